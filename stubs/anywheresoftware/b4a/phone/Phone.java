// Stand-in for the B4A Phone library's Phone object.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;
import android.content.Intent;
import android.os.Build;

public class Phone {
	public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
	public static void SendBroadcastIntent(Intent intent) { BA.applicationContext.sendBroadcast(intent); }
}
