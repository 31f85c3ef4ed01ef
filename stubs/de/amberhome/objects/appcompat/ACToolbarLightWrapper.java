// Stand-in for the AppCompat library's light toolbar wrapper, on the support Toolbar.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	@Override
	protected Toolbar createView(Context context) {
		return new Toolbar(context);
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	public CharSequence getTitle() {
		return getObject().getTitle();
	}

	public void setTitleTextColor(int color) {
		getObject().setTitleTextColor(color);
	}

	public void setLogoBitmap(Bitmap bmp) {
		getObject().setLogo(new BitmapDrawable(getObject().getResources(), bmp));
	}
}
