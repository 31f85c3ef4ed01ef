// The app's player activity: plays the download main chose (main._dir_global, main._file_global) in layout "1".
package com.obviza.karaoke.smuledownloader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class player extends AppCompatActivity implements B4AActivity{
	public static player mostCurrent;
	/**
	 * This flag is static and so shared by every instance: each onCreate clears it, and
	 * WaitForLayout sets it once the first layout pass has sized the view.
	 */
	static boolean afterFirstLayout;
	/**
	 * This stays true until the process's first afterFirstLayout; it gates building processBA and
	 * is passed as activity_create's first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.player");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		mostCurrent = this;
		// Drops the link to an earlier instance's activity BA until afterFirstLayout makes a new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
	 * size and creates the screen. It stops when mostCurrent is null, as after onPause, or when
	 * the layout was already handled.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// An instance that is no longer current, because it was replaced or paused before its
		// layout came, does not create its screen.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.player");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// globals must be raised before activity_create, because _globals makes the _videoview1
		// wrapper that _activity_create loads and plays.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this == mostCurrent)
			processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return player.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// If the activity is paused before afterFirstLayout ran, there is nothing to pause, and
		// mostCurrent stays set so the pending WaitForLayout can still finish.
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}

public anywheresoftware.b4a.objects.VideoViewWrapper _videoview1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
// Reads main._dir_global and main._file_global only when the screen is created, so main must set
// both before starting this activity; later changes do not reach a running player.
mostCurrent._videoview1.LoadVideo(main._dir_global,main._file_global);
mostCurrent._videoview1.Play();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._videoview1 = new anywheresoftware.b4a.objects.VideoViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
