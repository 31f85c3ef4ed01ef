// Stand-in for the AdMob library's banner and interstitial: never shows an ad (an empty view; never ready).
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String unitId, Object size) {
		setObject(new View(ba.context));
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		public void Initialize(BA ba, String eventName, String unitId) {
		}

		public void LoadAd() {
		}

		/**
		 * Always false in this stub; AdMob's interstitial becomes ready once an ad loads.
		 */
		public boolean getReady() {
			return false;
		}

		public void Show() {
		}
	}
}
