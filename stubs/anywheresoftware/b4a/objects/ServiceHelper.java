// Stand-in for the B4A runtime's ServiceHelper: an activity waits for the starter service before it goes on.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;

public class ServiceHelper {
	public static class StarterHelper {
		// true when the starter already runs; else starts it and runs waitForLayout once it has been created
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean unused) {
			try {
				Class<?> starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
				Field f = starter.getDeclaredField("mostCurrent");
				f.setAccessible(true);
				if (f.get(null) != null)
					return true;
				BA.runWhenServiceCreated(starter.getName(), waitForLayout);
				BA.applicationContext.startService(new Intent(BA.applicationContext, starter));
				return false;
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
