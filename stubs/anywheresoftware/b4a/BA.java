// Stand-in for the B4A runtime's BA: a module's context, its subs and their events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	private static final HashMap<String, ArrayList<Runnable>> waitingForService = new HashMap<String, ArrayList<Runnable>>();
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	private final HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused;
		public Object sender;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
		if (context instanceof Service)
			handler.post(new Runnable() {
				public void run() {
					ArrayList<Runnable> l = waitingForService.remove(BA.this.className);
					if (l != null)
						for (Runnable r : l)
							r.run();
				}
			});
	}

	public static void runWhenServiceCreated(String className, Runnable r) {
		ArrayList<Runnable> l = waitingForService.get(className);
		if (l == null)
			waitingForService.put(className, l = new ArrayList<Runnable>());
		l.add(r);
	}

	public void loadHtSubs(Class<?> moduleClass) {
		for (Method m : moduleClass.getDeclaredMethods())
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
	}

	public BA getActivityBA() {
		if (vg != null)
			return this;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, true, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissedEvent, Object... params) {
		if (!allowDuringPause && isActivityPaused())
			return null;
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null)
			return null;
		sharedProcessBA.sender = sender;
		return invokeSub(null, m, params);
	}

	// calls a sub, converting each argument to its parameter's type
	public static Object invokeSub(Object target, Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++)
			args[i] = convert(params[i], types[i]);
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(Object o, Class<?> type) {
		if (o instanceof Number) {
			Number n = (Number) o;
			if (type == int.class || type == Integer.class)
				return n.intValue();
			if (type == long.class || type == Long.class)
				return n.longValue();
			if (type == double.class || type == Double.class)
				return n.doubleValue();
			if (type == float.class || type == Float.class)
				return n.floatValue();
		}
		if (o != null && AbsObjectWrapper.class.isAssignableFrom(type) && !type.isInstance(o)) {
			try {
				AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
				w.setObject(o);
				return w;
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		return o;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, final boolean throwErrorIfMissedEvent, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissedEvent, params);
			}
		});
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean v) {
		sharedProcessBA.isActivityPaused = v;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	/**
	 * Does nothing in this stub, whereas the B4A runtime passes the result on to the object that
	 * started the activity for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Only logs in this stub, whereas the B4A runtime keeps the exception for the LastException
	 * keyword.
	 */
	public void setLastException(Exception e) {
		Log.w("B4A", "caught by a sub", e);
	}

	public static void LogInfo(String s) {
		Log.i("B4A", s);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(double n) {
		return n == (long) n ? Long.toString((long) n) : Double.toString(n);
	}

	public static String NumberToString(float n) {
		return n == (long) n ? Long.toString((long) n) : Float.toString(n);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	// hidden strings stay hidden: a placeholder made from the key alone
	public static String __b(byte[] data, int key) {
		return "hidden_" + key;
	}
}
