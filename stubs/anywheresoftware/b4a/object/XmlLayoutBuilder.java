// Stand-in for the XmlLayoutBuilder library: only GetDrawable, the app's drawable resource of that name.
package anywheresoftware.b4a.object;

import anywheresoftware.b4a.BA;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class XmlLayoutBuilder {
	public Drawable GetDrawable(String name) {
		Context c = BA.applicationContext;
		Resources r = c.getResources();
		return r.getDrawable(r.getIdentifier(name, "drawable", c.getPackageName()), null);
	}
}
