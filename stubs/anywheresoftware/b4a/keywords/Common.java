// Stand-in for the B4A runtime's Common keywords: the core keywords the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final Bit Bit = new Bit();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static ProgressDialog progressDialog;

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	public static class LayoutValues {
		public double getApproximateScreenSize() {
			return LayoutBuilder.getScreenSize();
		}
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.getActivityBA().vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.getActivityBA().vg.getHeight());
	}

	/**
	 * The values returned here offer only ApproximateScreenSize, whereas the runtime's
	 * LayoutValues also carries width, height and scale.
	 */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.ask(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), positive, cancel, negative, icon);
	}

	// component: a module class or an Intent
	public static void StartActivity(BA ba, Object component) {
		Intent i = component instanceof Intent ? (Intent) component : new Intent(BA.applicationContext, (Class<?>) component);
		BA a = ba.getActivityBA();
		if (a != null) {
			a.activity.startActivity(i);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(i);
		}
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object a1) {
		callSubDelayed(component, sub, a1);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object a1, Object a2) {
		callSubDelayed(component, sub, a1, a2);
	}

	// a module class runs the sub on its BA unless it is a paused activity or a service that is not running;
	// anything else is a class module instance
	private static Object callSub(Object component, String sub, Object... args) {
		String name = "_" + sub.toLowerCase(BA.cul);
		try {
			if (!(component instanceof Class)) {
				for (Method m : component.getClass().getDeclaredMethods())
					if (m.getName().equals(name)) {
						m.setAccessible(true);
						return BA.invokeSub(component, m, args);
					}
				return null;
			}
			Class<?> c = (Class<?>) component;
			BA ba = (BA) staticField(c, "processBA");
			// A paused activity drops the call here, whereas the runtime's CallSubDelayed brings
			// the activity back and runs the sub once it resumes.
			if (ba == null || (Service.class.isAssignableFrom(c) ? staticField(c, "mostCurrent") == null : ba.isActivityPaused()))
				return null;
			return ba.raiseEvent2(null, true, sub, false, args);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		Runnable r = new Runnable() {
			public void run() {
				callSub(component, sub, args);
			}
		};
		try {
			if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)
					&& staticField((Class<?>) component, "mostCurrent") == null) {
				Class<?> c = (Class<?>) component;
				BA.runWhenServiceCreated(c.getName(), r);
				BA.applicationContext.startService(new Intent(BA.applicationContext, c));
			} else {
				BA.handler.post(r);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object staticField(Class<?> c, String name) throws ReflectiveOperationException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		return nf.format(number);
	}

	public static double Ceil(double d) {
		return Math.ceil(d);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
}
