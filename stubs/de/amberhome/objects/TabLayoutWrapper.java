// Stand-in for the AppCompat/Design library's TabLayout wrapper, on the design TabLayout.
package de.amberhome.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.AHViewPager;

public class TabLayoutWrapper extends ViewWrapper<TabLayout> {
	@Override
	protected TabLayout createView(Context context) {
		return new TabLayout(context);
	}

	public void setTabIndicatorHeight(int height) {
		getObject().setSelectedTabIndicatorHeight(height);
	}

	public void SetViewPager(AHViewPager vp) {
		getObject().setupWithViewPager(vp.getObject());
	}

	public void SetTabIcon(int index, Drawable icon) {
		getObject().getTabAt(index).setIcon(icon);
	}

	public void SetTabText(int index, String text) {
		getObject().getTabAt(index).setText(text);
	}

	public void SetTabTextColors(int normal, int selected) {
		getObject().setTabTextColors(normal, selected);
	}
}
