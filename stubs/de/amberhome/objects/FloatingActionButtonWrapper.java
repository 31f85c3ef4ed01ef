// Stand-in for the Design library's FloatingActionButton wrapper, on the design FloatingActionButton.
package de.amberhome.objects;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FloatingActionButtonWrapper extends ViewWrapper<FloatingActionButton> {
	@Override
	protected FloatingActionButton createView(Context context) {
		return new FloatingActionButton(context);
	}
}
