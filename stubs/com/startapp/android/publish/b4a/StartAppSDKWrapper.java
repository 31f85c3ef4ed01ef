// Stand-in for the StartApp SDK wrapper: initialises nothing.
package com.startapp.android.publish.b4a;

import anywheresoftware.b4a.BA;

public class StartAppSDKWrapper {
	public static void init(BA ba, String appId, boolean returnAds) {
	}
}
