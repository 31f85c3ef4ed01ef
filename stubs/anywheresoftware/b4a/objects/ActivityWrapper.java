// Stand-in for the B4A runtime's ActivityWrapper: the activity's root layout, its layouts and its menu.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public static final int ACTION_MOVE = android.view.MotionEvent.ACTION_MOVE;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(ba.vg);
	}

	/* Reads the asset <name lower-case>.bal: one view a line, "#" lines are comments:
	   name wrapperClass parent(- for the activity) left top width height visible [colour or icon]
	   Sizes are dip, or a percent of the activity's width (%x) or height (%y) plus an optional dip offset, e.g. 100%y-56.
	   The optional last field is the view's background colour (#AARRGGBB), or a FloatingActionButton's icon drawable.
	   Each view gets the event name of its name and is set in the module's field _<name>; then the designer script runs. */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		String lname = name.toLowerCase(BA.cul);
		Class<?> module = ba.activity.getClass();
		float scale = ba.context.getResources().getDisplayMetrics().density;
		int width = ba.vg.getWidth(), height = ba.vg.getHeight();
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		// Read as lines of text here, unlike B4A, whose .bal files are binary layouts saved by its
		// visual designer.
		BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(lname + ".bal"), "UTF-8"));
		for (String line; (line = r.readLine()) != null; ) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			String[] f = line.split("\\s+");
			ViewWrapper<View> vw = (ViewWrapper<View>) Class.forName(f[1]).getDeclaredConstructor().newInstance();
			vw.Initialize(ba, f[0]);
			ViewGroup parent = f[2].equals("-") ? ba.vg : (ViewGroup) views.get(f[2]).vw.getObject();
			parent.addView(vw.getObject(), new BALayout.LayoutParams(size(f[3], width, height, scale), size(f[4], width, height, scale),
					size(f[5], width, height, scale), size(f[6], width, height, scale)));
			vw.setVisible(Boolean.parseBoolean(f[7]));
			if (f.length > 8 && vw.getObject() instanceof FloatingActionButton)
				((FloatingActionButton) vw.getObject()).setImageDrawable(new XmlLayoutBuilder().GetDrawable(f[8]));
			else if (f.length > 8)
				vw.setColor(Color.parseColor(f[8]));
			try {
				Field field = module.getDeclaredField("_" + f[0].toLowerCase(BA.cul));
				if (field.getType().isInstance(vw)) {
					field.setAccessible(true);
					field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.activity, vw);
				}
			} catch (NoSuchFieldException e) {
			}
			views.put(f[0].toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		r.close();
		String pkg = module.getName().substring(0, module.getName().lastIndexOf('.'));
		try {
			Class.forName(pkg + ".designerscripts.LS_" + lname).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, scale);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	private static int size(String s, int width, int height, float scale) {
		int i = s.indexOf('%');
		if (i < 0)
			return (int) (Float.parseFloat(s) * scale);
		int px = (int) (Float.parseFloat(s.substring(0, i)) * (s.charAt(i + 1) == 'x' ? width : height) / 100);
		return s.length() > i + 2 ? px + (int) (Float.parseFloat(s.substring(i + 2)) * scale) : px;
	}

	public void AddView(View v, int left, int top, int width, int height) {
		getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
