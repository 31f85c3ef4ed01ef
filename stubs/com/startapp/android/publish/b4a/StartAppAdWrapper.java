// Stand-in for the StartApp SDK's ad wrapper: never shows an ad.
package com.startapp.android.publish.b4a;

import anywheresoftware.b4a.BA;

public class StartAppAdWrapper {
	public void initialize(BA ba) {
	}

	public static void showSplash(BA ba, boolean firstTime) {
	}

	public void loadAd(BA ba) {
	}

	public void showAd(BA ba) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
