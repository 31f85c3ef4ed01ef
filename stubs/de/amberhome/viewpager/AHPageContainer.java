// Stand-in for the AHViewPager library's page container: the pages (views) and their titles.
package de.amberhome.viewpager;

import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<ArrayList<View>> {
	final ArrayList<String> titles = new ArrayList<String>();

	public void Initialize(BA ba) {
		setObject(new ArrayList<View>());
		titles.clear();
	}

	public void AddPage(View page, String title) {
		getObject().add(page);
		titles.add(title);
	}
}
