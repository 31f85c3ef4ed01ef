// Stand-in for the AHViewPager library's pager view: a support ViewPager showing the pages of an AHPageContainer.
package de.amberhome.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
	@Override
	protected ViewPager createView(Context context) {
		ViewPager vp = new ViewPager(context);
		vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				ba.raiseEvent(getObject(), eventName + "_pagechanged", position);
			}
		});
		return vp;
	}

	public void setPageContainer(final AHPageContainer pc) {
		getObject().setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pc.getObject().size();
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return pc.titles.get(position);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = pc.getObject().get(position);
				container.addView(page);
				ba.raiseEvent(getObject(), eventName + "_pagecreated", position, page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object o) {
				container.removeView((View) o);
			}
		});
	}
}
