package com.obviza.karaoke.smuledownloader;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The lifecycle state is kept in static fields because the activity object is replaced on each
 * recreation, while the process and the static event handlers below outlive any single instance.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers reach views through
	 * it, and WaitForLayout, afterFirstLayout and ResumeMessage skip their work when it is null or
	 * names another instance.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in every onCreate and set to true by WaitForLayout once the layout has a
	 * size. This stops further polls and makes sure afterFirstLayout runs at most once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the first-time flag that _activity_create
	 * uses to show the splash ad.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-level globals of all seven modules are set up
     * once per process, not once per activity creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and shared by every later instance. activityBA,
	 * by contrast, is made anew for each instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem during activity_create, for example the "Rate App" item, and read when
     * the options menu is built. A null list means no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance so only one copy of this screen stays alive, and the weak reference lets the
     * old instance be collected.
     */
    public static WeakReference<Activity> previousOne;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in a process builds the runtime, loads the handler subs of this
        // class and records the screen density that later dip conversions use. Later creations
        // reuse processBA and just finish a leftover instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this covers the case where the stored reference already points at
			// the instance being created, which must not finish itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
		// Clears the shared weak reference so nothing uses the previous instance's BA in the gap
		// before afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		// A fresh BALayout becomes the content view. Its size stays 0 until Android lays it out,
		// which is why the polling runnable below is needed.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first layout poll is scheduled here 5 ms
        // later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a width. For example, a first run that sees width
     * 0 reposts itself, and a later run that sees 1080 pixels pins the size and continues
     * creation. It stops early if layout already finished or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixing the layout params to the measured size keeps the root from resizing later, so
            // the positions _activity_create computes from the view pager height and percentages
            // of the screen stay valid.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Runs once per creation, after the root has a size. It builds the instance BA and wrapper,
     * runs the globals, and raises the create and resume events in that order.
     */
    private void afterFirstLayout() {
        // If another instance became current while this one waited for layout, this instance
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.main");
        
        // Publishes the new BA through a weak reference so process-level code can find the current
        // activity without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting the view id counter gives each new instance's views ids that start from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears a leftover dismissing flag, which onPause also resets, so message boxes shown
        // during create are not treated as being dismissed.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obviza.karaoke.smuledownloader.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. _process_globals creates the SQL objects and table name that
        // _activity_create opens, and _globals creates the view wrappers that _activity_create
        // initializes.
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is read as the first-time argument before it is cleared on the next line, so
        // only the first creation in a process passes true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran while activity_create executed, mostCurrent is no longer this instance
		// and the resume step is skipped here. onResume's posted ResumeMessage raises
		// activity_resume later instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and above so items added during
        // activity_create are shown. A failure is only printed and creation goes on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Builds the list lazily on the first call and keeps items in the order added, which is the
	 * order they appear in the menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the menu from menuItems, one entry per B4AMenuItem, after a chance for a hook to take
	 * over. The home button is turned on through reflection only when an
	 * activity_actionbarhomeclick handler exists.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).
                        invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        // A hook that returns true replaces the default menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Asking for a place in the action bar is done through reflection on API 11 and above,
            // and only for items marked addToBar. A failure only prints a stack trace.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale. The "Rate App" item added
			// with event "Love" therefore raises "love_click", which reaches _love_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home button is turned into the activity_actionbarhomeclick event. Every other
  * item goes to the platform, and the menu items above are handled by their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Gives hooks a chance to adjust the menu before each display, and always returns true so the menu
 * is shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler exists, so the lookup costs nothing when it is
     * not used.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener that carries the lower-cased event name. On a click it
	 * raises eventName plus "_click" with the item title as the sender and reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class rather than an instance. It serves as the event target for httpjob2 and
     * for the download request, so the callbacks reach this module's static handlers.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Both flags are null until the first key event, then hold the handler lookup result for the
     * life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks see the key first. When _activity_keypress exists, Back on API 18 and above is posted
	 * to the handler and consumed at once, and other keys are handled directly. _activity_keypress
	 * returns true for Back while _lagi_download is set, so Back is ignored during a download, and
	 * returns false otherwise, which makes runDirectly finish the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Handling Back later through the handler instead of inside the key callback
				// leaves the platform's key dispatch before the event runs and possibly finishes
				// the activity.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the posted case and holds the shared rule used in both paths. A
	 * null or true result consumes the key, a false result for Back finishes the activity, and a
	 * false result for any other key hands it on to the platform. For example, Back with no
	 * download running gets false from _activity_keypress, so finish() is called.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Works like onKeyDown for the keyup event but never finishes the activity. A null or true
     * result from the handler consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Replacing the stored intent makes getIntent return the newest one instead of the one the
	 * activity was first started with.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * A null _activity means afterFirstLayout never ran, so no pause event is raised for a
     * creation that had not finished. Otherwise open message boxes are dismissed, activity_pause
     * is raised with isFinishing as the user-closed flag, and the instance stops being current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that will stay around is remembered, so the next onCreate can finish
        // it. A finishing instance needs no such step.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference here keeps a later onCreate from calling finish on an instance
		// that is already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. On a first creation activityBA is still null and
     * afterFirstLayout raises the resume event itself, while later resumes post a ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a closed instance alive. When it
     * runs, it raises activity_resume only if that same instance is still current, so a pause that
     * came first cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The runtime receives the full result including the data intent, while hooks get only the two
	 * codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and rebuilds this instance's wrapper
	 * objects and resets several static strings.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult event per requested permission with the permission name
	 * and whether it was granted. The events come from a different thread than the UI, and the
	 * loop expects both arrays to have the same length.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
		
	}

/**
 * The fields below that are static keep their values while the activity is recreated. The instance
 * fields are created again by _globals for each new instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set together in _ulv_itemclick to the folder path and file name of the chosen download just
 * before the player activity is started.
 */
public static String _dir_global = "";
public static String _file_global = "";
/**
 * Both handles are created in _process_globals and opened in _activity_create. Every later query
 * and insert in this file goes through them.
 */
public static anywheresoftware.b4a.sql.SQL _dbsql_download = null;
public static anywheresoftware.b4a.sql.SQL _dbsql_user = null;
/**
 * Set from the list_USER column of the tapped row in _ulv1_itemclick just before user_performances
 * is started.
 */
public static String _selected_user = "";
public static String _nama_tabel_download = "";
/**
 * True from the moment a link is accepted until the fetch fails or _dd_complete runs. While true,
 * _activity_keypress consumes Back.
 */
public static boolean _lagi_download = false;
/**
 * The final URL the WebView reached, set in _webview1_pagefinished and saved as the last column of
 * the download row.
 */
public static String _url_asli = "";
public static String _decrypted_text = "";
public com.obviza.karaoke.smuledownloader.downloadservice _downloadservice = null;
public com.obviza.karaoke.smuledownloader.httputils2service _httputils2service = null;
public com.obviza.karaoke.smuledownloader.user_performances _user_performances = null;
public com.obviza.karaoke.smuledownloader.starter _starter = null;
public com.obviza.karaoke.smuledownloader.player _player = null;
public com.obviza.karaoke.smuledownloader.streaming_player _streaming_player = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public de.amberhome.viewpager.AHViewPager _vp = null;
public de.amberhome.viewpager.AHPageContainer _pagecontainer = null;
public de.amberhome.objects.TabLayoutWrapper _tablayout = null;
public static String _decrypt_password = "";
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _userpage = null;
public anywheresoftware.b4a.objects.PanelWrapper _downloadpage = null;
public de.amberhome.objects.FloatingActionButtonWrapper _tombol_download = null;
public de.amberhome.objects.FloatingActionButtonWrapper _tombol_user = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayout = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _dialogicon = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvlagu = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvuser = null;
public com.obviza.karaoke.smuledownloader.clsbitmapprocessor _bitmapprocessor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconround = null;
public static String _nama_database_download = "";
public static String _nama_database_user = "";
public static String _nama_tabel_user = "";
/**
 * The cursors are queried again after every change. Fillers and click handlers move them by list
 * position, so their row order, ORDER BY list_ID, must match the order the list items were added
 * in.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor_download = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor_user = null;
/**
 * Filled by _baca_html and _webview1_pagefinished, then read by _dd_progress and _dd_complete.
 * These fields carry one download through the calls, so a second download started before the first
 * finishes overwrites them.
 */
public static String _html = "";
public static String _jenis_url = "";
public uk.co.gingerscrack.jSoup.jSoup _parser = null;
public static String _image_url = "";
public static String _stream_url = "";
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont_bold = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont_regular = null;
public static String _user_name = "";
public static String _nama_file = "";
public static String _title = "";
public anywheresoftware.b4a.phone.Phone _phone = null;
public com.startapp.android.publish.b4a.StartAppSDKWrapper _startappsdk = null;
public com.startapp.android.publish.b4a.StartAppAdWrapper _startappsplash = null;
public com.startapp.android.publish.b4a.StartAppAdWrapper _startappinterstitial = null;

/**
 * Reports whether any of the four activities listed here has a current instance, using each one's
 * mostCurrent being non-null.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (user_performances.mostCurrent != null);
vis = vis | (player.mostCurrent != null);
vis = vis | (streaming_player.mostCurrent != null);
return vis;}
/**
 * Builds the whole screen after the globals have run. It sets up ads, loads the two layouts,
 * prepares the save folder, WebView, databases, icons, pages, tabs and both lists, then fills the
 * lists from the databases and places the banner under the tab bar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient _wwcc = null;
uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface _wjsi = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
int _bannerheight = 0;
int _index = 0;
// The splash ad is shown only when firsttime is true, so recreations such as rotation do not show
// it again.
com.startapp.android.publish.b4a.StartAppSDKWrapper.init(mostCurrent.activityBA,"",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._startappsplash.initialize(mostCurrent.activityBA);
com.startapp.android.publish.b4a.StartAppAdWrapper.showSplash(mostCurrent.activityBA,_firsttime);
mostCurrent._startappinterstitial.initialize(mostCurrent.activityBA);
mostCurrent._startappinterstitial.loadAd(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("layout_awal",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("LDownload",mostCurrent.activityBA);
// the converter script's asset name and password are hidden, so no asset answers and the script stays empty
try {
// Any failure is recorded with setLastException and ignored, so creation goes on and
// _decrypted_text keeps the value it had before.
_decrypted_text = _decrypt_text(_filetobytes(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),""),_decrypt_password);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// API 19 keeps saves in the app's default external folder with no per-user subfolder. Other
// versions use a SmuleDownloadSave folder under the external storage root. _dd_complete,
// _delete_click and _ulv_itemclick repeat this same split, so paths stay consistent only while all
// four agree.
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"SmuleDownloadSave"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"SmuleDownloadSave");
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SmuleDownloadSave"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SmuleDownloadSave");
 };
 };
// The WebView is given the event prefix "WebView1", so its page-finished event reaches
// _webview1_pagefinished. That method is the step that turns the stream URL into a download.
mostCurrent._webview.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webviewextras.Initialize((android.webkit.WebView)(mostCurrent._webview.getObject()));
mostCurrent._webviewextras.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
_wjsi = new uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface();
_wjsi.Initialize(mostCurrent.activityBA);
mostCurrent._webviewextras.AddJavascriptInterface(_wjsi,"");
_wwcc = new uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient();
_wwcc.Initialize(mostCurrent.activityBA,"DefaultWebChromeClient1");
mostCurrent._webviewextras.SetWebChromeClient((android.webkit.WebChromeClient)(_wwcc.getObject()));
// This dark-gray-to-black gradient is used as the divider drawable of both lists.
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Black});
// The asset databases "data" and "user" are copied only when the internal file is missing, so data
// saved earlier is never overwritten on later starts.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nama_database_download))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"data",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nama_database_download);
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nama_database_user))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nama_database_user);
 };
// The files are opened with the create flag off, which depends on the copy step above having made
// sure each file exists.
_dbsql_download.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nama_database_download,anywheresoftware.b4a.keywords.Common.False);
_dbsql_user.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nama_database_user,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bitmapprocessor._initialize(mostCurrent.activityBA);
mostCurrent._bitmapprocessor._minoffset = (int) (-25);
mostCurrent._bitmapprocessor._maxoffset = (int) (25);
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp1 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png");
// Both fallback icons are made from icon.png at 50 dip. They differ only in the fourth flag, which
// is True for _iconround, and _bmp_loadingerror chooses between them.
mostCurrent._icon = mostCurrent._bitmapprocessor._createbitmap(_bmp1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iconround = mostCurrent._bitmapprocessor._createbitmap(_bmp1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// The user page is added first, at index 0, and the download page second, at index 1. These
// indices match the tab icons and texts set below and the positions tested in _vp_pagechanged.
mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
mostCurrent._userpage.Initialize(mostCurrent.activityBA,"");
mostCurrent._downloadpage.Initialize(mostCurrent.activityBA,"");
mostCurrent._pagecontainer.AddPage((android.view.View)(mostCurrent._userpage.getObject()),"Page 1");
mostCurrent._pagecontainer.AddPage((android.view.View)(mostCurrent._downloadpage.getObject()),"Page 2");
mostCurrent._vp.setPageContainer(mostCurrent._pagecontainer);
mostCurrent._tablayout.setTabIndicatorHeight((int) (5));
mostCurrent._tablayout.SetViewPager(mostCurrent._vp);
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
// height of the banner ad, which also offsets the lists
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// On a screen under 6 inches in landscape, where 100%x is wider than 100%y, the banner is 32 dip
// tall. In portrait it is 50 dip, and on larger screens it is 90 dip. At density 2, a 50 dip
// banner is 100 pixels.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The event name "Love" becomes "love_click" in the menu listener, which opens the store page in
// _love_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Rate App"),"Love");
mostCurrent._tablayout.SetTabIcon((int) (1),(android.graphics.drawable.Drawable)(mostCurrent._xmllayout.GetDrawable("ic_file_download_white_24dp")));
mostCurrent._tablayout.SetTabIcon((int) (0),(android.graphics.drawable.Drawable)(mostCurrent._xmllayout.GetDrawable("ic_account_circle_white_24dp")));
mostCurrent._tablayout.SetTabText((int) (1),"Downloaded");
mostCurrent._tablayout.SetTabText((int) (0),"User List");
mostCurrent._tablayout.SetTabTextColors(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.White);
// The event prefix "ULV" sends item clicks to _ulv_itemclick. Rows of type "DOWNLOADED" are 60 dip
// tall and are built by _item_layoutcreator and filled by _item_filler, and images load on 3
// background loaders through the named placeholder, post-load and error callbacks.
mostCurrent._ulvlagu.Initialize(mostCurrent.activityBA,(byte) (50),(int) (10),"","ULV");
mostCurrent._ulvlagu.SetStyle(mostCurrent.activityBA,(byte) (21));
mostCurrent._ulvlagu.setDividerHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._ulvlagu.setDividerDrawable((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._ulvlagu.FastScroller(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ulvlagu.setNumberOfAsyncLoaders((int) (3));
mostCurrent._ulvlagu.SetLoadImageCallbacks("Bmp_Placeholder","","Bmp_PostLoad","Bmp_LoadingError");
mostCurrent._ulvlagu.AddLayout("DOWNLOADED","Item_LayoutCreator","Item_Filler",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.True);
// The list sits below the banner. Its top is 1 dip plus the banner height and its height is the
// pager height minus the banner height. For example, a 50 dip banner at density 2 gives a top of
// 102 pixels.
mostCurrent._downloadpage.AddView((android.view.View)(mostCurrent._ulvlagu.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+_bannerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._vp.getHeight()-_bannerheight));
// This list works like the download list but uses the event prefix "ULV1", so clicks reach
// _ulv1_itemclick, and its rows of type "USER" use the _user creator and filler.
mostCurrent._ulvuser.Initialize(mostCurrent.activityBA,(byte) (50),(int) (10),"","ULV1");
mostCurrent._ulvuser.SetStyle(mostCurrent.activityBA,(byte) (21));
mostCurrent._ulvuser.setDividerHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._ulvuser.setDividerDrawable((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._ulvuser.FastScroller(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ulvuser.setNumberOfAsyncLoaders((int) (3));
mostCurrent._ulvuser.SetLoadImageCallbacks("Bmp_Placeholder","","Bmp_PostLoad","Bmp_LoadingError");
mostCurrent._ulvuser.AddLayout("USER","Item_LayoutCreator_user","Item_Filler_user",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._userpage.AddView((android.view.View)(mostCurrent._ulvuser.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+_bannerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._vp.getHeight()-_bannerheight));
// Selecting list_ID first and sorting by it gives a fixed row order. The list items are added in
// that same order, so list positions and cursor positions line up.
mostCurrent._dbcursor_download.setObject((android.database.Cursor)(_dbsql_download.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_download+" ORDER BY list_ID")));
mostCurrent._dbcursor_user.setObject((android.database.Cursor)(_dbsql_user.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_user+" ORDER BY list_ID")));
{
// Adds one list item per user row, keyed by its list_ID. With an empty table the limit is -1 and
// the loop does not run.
final int step103 = 1;
final int limit103 = (int) ((mostCurrent._dbcursor_user.getRowCount())-1);
for (_index = (int) (0) ; (step103 > 0 && _index <= limit103) || (step103 < 0 && _index >= limit103); _index = ((int)(0 + _index + step103)) ) {
mostCurrent._dbcursor_user.setPosition(_index);
mostCurrent._ulvuser.AddItem("USER",mostCurrent._dbcursor_user.GetLong("list_ID"));
 }
};
{
// Fills the download list the same way, one item per row in list_ID order.
final int step110 = 1;
final int limit110 = (int) ((mostCurrent._dbcursor_download.getRowCount())-1);
for (_index = (int) (0) ; (step110 > 0 && _index <= limit110) || (step110 < 0 && _index >= limit110); _index = ((int)(0 + _index + step110)) ) {
mostCurrent._dbcursor_download.setPosition(_index);
mostCurrent._ulvlagu.AddItem("DOWNLOADED",mostCurrent._dbcursor_download.GetLong("list_ID"));
 }
};
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Smule Downloader"));
mostCurrent._toolbar.setTitleTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.setLogoBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
mostCurrent._bannerad.LoadAd();
// The banner is placed right under the tab bar with the height chosen above, which is exactly the
// space the two lists leave free at their tops.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),mostCurrent._tablayout.getTop()+mostCurrent._tablayout.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_bannerheight);
// The interstitial is loaded now so _tampil_iklan can show it when ready. _iad_adclosed loads the
// next one.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"","");
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * Back returns true while _lagi_download is set, which consumes the key, and false otherwise,
 * which makes runDirectly finish the activity. Every other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_lagi_download==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return false;
}
/**
 * Passes the activity pause to the StartApp interstitial. _activity_resume below does the same for
 * resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._startappinterstitial.onPause();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._startappinterstitial.onResume();
return "";
}
/**
 * Reads the fetched page and takes the title, cover image, stream URL, content type and profile
 * name from it. Only on success does it load the stream URL into the WebView. With 10 or fewer
 * bytes available nothing happens here at all.
 */
public static String  _baca_html(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _tj) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
anywheresoftware.b4a.objects.collections.List _names = null;
String _s = "";
int _i = 0;
int _ok = 0;
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (_tj.BytesAvailable()>10) { 
try {
_tr.Initialize(_tj.getObject());
// Each Get(0) throws when a tag is missing. The catch below then shows "Failed to fetch data",
// clears _lagi_download and leaves _ok at 0, so no WebView load starts.
_html = _tr.ReadAll();
_title = BA.ObjectToString(mostCurrent._parser.selectorElementText(_html,"title").Get((int) (0)));
// The value is cut out of the element's HTML text by deleting its literal start and end. For
// example, <meta property="og:image" content="X"> becomes X. This works only when the markup has
// exactly this attribute order and quoting.
_image_url = BA.ObjectToString(mostCurrent._parser.getElementsByAttributeValue(_html,"property","og:image").Get((int) (0))).replace("<meta property=\"og:image\" content=\"","").replace("\">","");
_stream_url = BA.ObjectToString(mostCurrent._parser.getElementsByAttributeValue(_html,"name","twitter:player:stream").Get((int) (0))).replace("<meta name=\"twitter:player:stream\" content=\"","").replace("\">","").replace("","");
// The content type is later saved as list_TYPE. There a value starting with "video" picks the
// video icon, and any other value picks the music icon.
_jenis_url = BA.ObjectToString(mostCurrent._parser.getElementsByAttributeValue(_html,"name","twitter:player:stream:content_type").Get((int) (0))).replace("<meta name=\"twitter:player:stream:content_type\" content=\"","").replace("\">","");
_names = mostCurrent._parser.getElementsByClass(_html,"profile-name-text");
_s = "";
// only the first profile name element is used
{
final int step76 = 1;
final int limit76 = (int) ((_names.getSize())-1);
for (_i = (int) (0) ; (step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76); _i = ((int)(0 + _i + step76)) ) {
_s = BA.ObjectToString(_names.Get((int) (0)));
 }
};
// The span tags are first turned into "##" and then every "##" is removed. For example, <span
// class="profile-name-text">Ann</span> becomes ##Ann## and then Ann.
_user_name = _s.replace("<span class=\"profile-name-text\">","##").replace("</span>","##").replace("##","");
_ok = 1;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to fetch data"),anywheresoftware.b4a.keywords.Common.False);
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
_ok = 0;
 };
if (_ok==1) { 
// Loading the stream URL makes the WebView follow it. Its page-finished event, handled in
// _webview1_pagefinished, supplies the final URL that is downloaded.
mostCurrent._webview.LoadUrl(_stream_url);
 };
 };
return "";
}
/**
 * Used when a list image fails to load. If both the width and the height are under 150 dip, it
 * returns _icon; otherwise it returns _iconround. For example, a 58 by 58 dip row image gets
 * _icon.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp_loadingerror(String _id,int _width,int _height) throws Exception{
if (_width<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)) && _height<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))) { 
if (true) return mostCurrent._icon;
 }else {
if (true) return mostCurrent._iconround;
 };
return null;
}
/**
 * The placeholder shown while an image loads is a black ColorDrawable with a corner radius of 0.
 */
public static Object  _bmp_placeholder(int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _clr = null;
_clr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clr.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (0));
if (true) return (Object)(_clr.getObject());
return null;
}
/**
 * Scales a loaded image for its row. The target width comes from the processor's measuresize. The
 * sample size is that width divided by 150 and rounded up, so 150 gives 1, 151 gives 2 and 300
 * gives 2. The bitmap is then made at the target width.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp_postload(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _id,int _width,int _height) throws Exception{
int _targetwidth = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;
_targetwidth = (int) (mostCurrent._bitmapprocessor._measuresize(_bmp,_width,_height));
// The sample size is stored on the single shared processor just before createbitmap, so it applies
// to the bitmap built next.
mostCurrent._bitmapprocessor._samplesize = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_targetwidth/(double)150));
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_id.startsWith("gambar_download")) { 
_result = mostCurrent._bitmapprocessor._createbitmap(_bmp,_targetwidth,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else if(_id.startsWith("gambar_user")) { 
_result = mostCurrent._bitmapprocessor._createbitmap(_bmp,_targetwidth,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else {
_result = mostCurrent._bitmapprocessor._createbitmap(_bmp,_targetwidth,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
if (true) return _result;
return null;
}
// decrypts the given bytes with the password and returns them as UTF-8 text
public static String  _decrypt_text(byte[] _data,String _password) throws Exception{
anywheresoftware.b4a.object.B4XEncryption _encryption = null;
byte[] _bytes = null;
// Any exception from Decrypt reaches the caller, since this method declares throws Exception.
// _activity_create catches it.
_encryption = new anywheresoftware.b4a.object.B4XEncryption();
_bytes = new byte[(int) (0)];
;
_bytes = _encryption.Decrypt(_data,_password);
// The whole decrypted array is decoded as UTF-8 text.
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"utf8");
return "";
}
/**
 * Its name pairs with the event name "dd" that _webview1_pagefinished gives the download request.
 * It saves the finished job's stream under the user folder, records a row, rebuilds the download
 * list and asks the media scanner to index the file.
 */
public static String  _dd_complete(httpjob2 _job) throws Exception{
int _ok = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Both names come from the fields _baca_html and _webview1_pagefinished filled in. For example,
// title "Song", user "Ann" and file name "a.m4a" give the folder "Ann" and the file "Song
// (Ann)_a.m4a".
String _folder = _path_part(_user_name);
String _file = _path_part(_title+" ("+_user_name+")_"+_nama_file);
// The flag is cleared and the download button shown before anything is saved, so Back works again
// even if the save fails below.
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tombol_download.setVisible(anywheresoftware.b4a.keywords.Common.True);
try {
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"SmuleDownloadSave/"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"SmuleDownloadSave/");
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The output is opened with append off, so a file with the same name is replaced.
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/",_file,anywheresoftware.b4a.keywords.Common.False).getObject()));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_job._release();
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SmuleDownloadSave/"+_folder))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SmuleDownloadSave/"+_folder);
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+_folder+"/",_file,anywheresoftware.b4a.keywords.Common.False).getObject()));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_job._release();
 };
// After saving, the row is inserted with the image URL, title, folder, file name, content type and
// final URL, in that order. The list is then cleared, queried again and filled with every id
// again. _delete_click and _ulv_itemclick later rebuild the same path from the list_USER and
// list_FILE columns of this row.
mostCurrent._ulvlagu.ClearContent(mostCurrent.activityBA);
_dbsql_download.ExecNonQuery2("INSERT INTO "+_nama_tabel_download+" VALUES(Null,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_image_url,_title,_folder,_file,_jenis_url,_url_asli}));
mostCurrent._dbcursor_download.setObject((android.database.Cursor)(_dbsql_download.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_download+" ORDER BY list_ID")));
{
final int step70 = 1;
final int limit70 = (int) ((mostCurrent._dbcursor_download.getRowCount())-1);
for (int _i = (int) (0) ; (step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70); _i = ((int)(0 + _i + step70)) ) {
mostCurrent._dbcursor_download.setPosition(_i);
mostCurrent._ulvlagu.AddItem("DOWNLOADED",mostCurrent._dbcursor_download.GetLong("list_ID"));
 }
};
mostCurrent._ulvlagu.RefreshContent();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download Finish"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_ok = 1;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to download"),anywheresoftware.b4a.keywords.Common.False);
// On failure the stream is closed only if it was opened, and the job is released, so the
// download's resources are still freed.
if (_out != null && _out.getObjectOrNull() != null) _out.Close();
_job._release();
_ok = 0;
 };
// Only a saved file is passed to the media scanner, with the same folder split used when it was
// written.
if (_ok==1) { 
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
_scanmediafile(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/",_file);
 }else {
_scanmediafile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+_folder+"/",_file);
 };
 };
// The progress panels shown by _dd_progress are hidden whether the save worked or not.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// turns a name into a single path element
private static String _path_part(String _s) {
// For example, "AC/DC" becomes "AC_DC", "." becomes "_" and ".." becomes "__", so the result
// cannot climb out of the save folder. A null name throws a NullPointerException.
String _r = _s.replace('/', '_').replace('\\', '_');
if (_r.equals(".") || _r.equals("..")) {
_r = _r.replace('.', '_');
}
return _r;
}
/**
 * Runs for each progress report. It hides the "Retrieving Data..." dialog, hides the download
 * button and shows the progress panels. The percentage is read/total times 100, truncated, so
 * 512000 of 2048000 bytes gives 25, and both sizes are shown in KB with no decimals.
 */
public static String  _dd_progress(long _read,long _total) throws Exception{
String _val = "";
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._tombol_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setProgress((int) ((_read/(double)_total)*100));
_val = anywheresoftware.b4a.keywords.Common.NumberFormat(_read/(double)1024,(int) (0),(int) (0))+""+anywheresoftware.b4a.keywords.Common.NumberFormat(_total/(double)1024,(int) (0),(int) (0))+"";
mostCurrent._label1.setTextSize((float) (13));
mostCurrent._label1.setText(BA.ObjectToCharSequence("Downloading - "+_title+"  "+_val));
// Reflection lets the label wrap to at most 3 lines and cut long titles at the start with an
// ellipsis, so the end of the text stays visible.
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(mostCurrent._label1.getObject());
_ref.RunMethod2("setMaxLines",BA.NumberToString(3),"java.lang.int");
_ref.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_ref.RunMethod2("setEllipsize","START","android.text.TextUtils$TruncateAt");
return "";
}
/**
 * The event prefix "DELETE" from _item_layoutcreator brings a tap on a row's delete icon here. The
 * sender view is mapped to its item id and then to its list position, and the download cursor is
 * moved to that row, which works because list order and cursor order match.
 */
public static String  _delete_click() throws Exception{
int _id = 0;
String _position = "";
anywheresoftware.b4a.objects.ImageViewWrapper _bt_del = null;
int _result = 0;
_bt_del = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bt_del.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_id = (int) (mostCurrent._ulvlagu.FindIDInVisibleItems((android.view.View)(_bt_del.getObject())));
_position = BA.NumberToString(mostCurrent._ulvlagu.GetPositionForID(_id,anywheresoftware.b4a.keywords.Common.False));
mostCurrent._dbcursor_download.setPosition((int)(Double.parseDouble(_position)));
_result = 0;
// The dialog offers only a "Yes" button, so any other way of closing it returns a value other than
// POSITIVE and deletes nothing.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Delete File "+anywheresoftware.b4a.keywords.Common.Chr(((int)(34)))+mostCurrent._dbcursor_download.GetString("list_TITLE")+anywheresoftware.b4a.keywords.Common.Chr(((int)(34)))+" ?"),BA.ObjectToCharSequence("Confirm Delete"),"Yes","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The cursor still holds the deleted row's values until it is queried again further down. That is
// why list_FILE and list_USER can still be read after the DELETE to find the file.
_dbsql_download.ExecNonQuery("DELETE FROM "+anywheresoftware.b4a.keywords.Common.Chr(((int)(39)))+_nama_tabel_download+anywheresoftware.b4a.keywords.Common.Chr(((int)(39)))+" WHERE list_ID="+anywheresoftware.b4a.keywords.Common.Chr(((int)(39)))+mostCurrent._dbcursor_download.GetString("list_ID")+anywheresoftware.b4a.keywords.Common.Chr(((int)(39))));
// The file path follows the same API 19 split used when the file was saved. The toast appears only
// when a file was found and deleted.
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_FILE"))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_FILE"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("File Deleted"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_USER")+"/"+mostCurrent._dbcursor_download.GetString("list_FILE"))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_USER")+"/"+mostCurrent._dbcursor_download.GetString("list_FILE"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("File Deleted"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The list is rebuilt from a fresh query, so it and the cursor stay in the same order.
mostCurrent._ulvlagu.ClearContent(mostCurrent.activityBA);
mostCurrent._dbcursor_download.setObject((android.database.Cursor)(_dbsql_download.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_download+" ORDER BY list_ID")));
{
final int step91 = 1;
final int limit91 = (int) ((mostCurrent._dbcursor_download.getRowCount())-1);
for (int _i = (int) (0) ; (step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91); _i = ((int)(0 + _i + step91)) ) {
mostCurrent._dbcursor_download.setPosition(_i);
mostCurrent._ulvlagu.AddItem("DOWNLOADED",mostCurrent._dbcursor_download.GetLong("list_ID"));
 }
};
mostCurrent._ulvlagu.RefreshContent();
 };
return "";
}
/**
 * Works like _delete_click for the user list, with the event prefix "DELETE_USER" from
 * _item_layoutcreator_user. Only the database row is removed; no file is touched.
 */
public static String  _delete_user_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _bt_del = null;
int _id = 0;
String _position = "";
int _result = 0;
int _index = 0;
_bt_del = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bt_del.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_id = (int) (mostCurrent._ulvuser.FindIDInVisibleItems((android.view.View)(_bt_del.getObject())));
_position = BA.NumberToString(mostCurrent._ulvuser.GetPositionForID(_id,anywheresoftware.b4a.keywords.Common.False));
mostCurrent._dbcursor_user.setPosition((int)(Double.parseDouble(_position)));
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Delete User "+anywheresoftware.b4a.keywords.Common.Chr(((int)(34)))+mostCurrent._dbcursor_user.GetString("list_USER")+anywheresoftware.b4a.keywords.Common.Chr(((int)(34)))+" ?"),BA.ObjectToCharSequence("Confirm Delete"),"Yes","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dbsql_user.ExecNonQuery("DELETE FROM "+anywheresoftware.b4a.keywords.Common.Chr(((int)(39)))+_nama_tabel_user+anywheresoftware.b4a.keywords.Common.Chr(((int)(39)))+" "+"WHERE list_ID="+anywheresoftware.b4a.keywords.Common.Chr(((int)(39)))+mostCurrent._dbcursor_user.GetString("list_ID")+anywheresoftware.b4a.keywords.Common.Chr(((int)(39))));
mostCurrent._ulvuser.ClearContent(mostCurrent.activityBA);
mostCurrent._dbcursor_user.setObject((android.database.Cursor)(_dbsql_user.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_user+" ORDER BY list_ID")));
{
final int step102 = 1;
final int limit102 = (int) ((mostCurrent._dbcursor_user.getRowCount())-1);
for (_index = (int) (0) ; (step102 > 0 && _index <= limit102) || (step102 < 0 && _index >= limit102); _index = ((int)(0 + _index + step102)) ) {
mostCurrent._dbcursor_user.setPosition(_index);
mostCurrent._ulvuser.AddItem("USER",mostCurrent._dbcursor_user.GetLong("list_ID"));
 }
};
mostCurrent._ulvuser.RefreshContent();
 };
return "";
}
// reads the whole file into a byte array
public static byte[]  _filetobytes(String _dir,String _filename) throws Exception{
// A missing file makes OpenInput throw, and the exception reaches the caller.
if (true) return anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject()));
return null;
}
// makes the saved file visible to the media library
public static String  _scanmediafile(String _dir,String _file) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _scanner = null;
String[] _paths = null;
// A new Phone object replaces the shared one before the SDK version is checked.
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
// Below API 19 a MEDIA_MOUNTED broadcast with a file URI is sent. From API 19 on,
// MediaScannerConnection.scanFile is called through JavaObject with the application context, the
// single path, and null for the MIME types and the callback.
if (mostCurrent._phone.getSdkVersion()<android.os.Build.VERSION_CODES.KITKAT) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_MOUNTED","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_file));
mostCurrent._phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
 }else{
_context = new anywheresoftware.b4j.object.JavaObject();
_context.setObject(_context.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_paths = new String[]{anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_file)};
_scanner = new anywheresoftware.b4j.object.JavaObject();
_scanner.InitializeStatic("android.media.MediaScannerConnection");
_scanner.RunMethod("scanFile",new Object[]{_context.getObject(),_paths,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null});
 };
return "";
}
/**
 * Runs on every activity creation through initializeGlobals. It gives the new instance fresh
 * wrapper objects, fixes the database file and table names, loads the two asset fonts used by the
 * row layouts, and resets the static page-parse strings to empty.
 */
public static String  _globals() throws Exception{
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_decrypt_password = "";
mostCurrent._vp = new de.amberhome.viewpager.AHViewPager();
mostCurrent._pagecontainer = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._tablayout = new de.amberhome.objects.TabLayoutWrapper();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._userpage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._downloadpage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tombol_download = new de.amberhome.objects.FloatingActionButtonWrapper();
mostCurrent._tombol_user = new de.amberhome.objects.FloatingActionButtonWrapper();
mostCurrent._xmllayout = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._dialogicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ulvlagu = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._ulvuser = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._bitmapprocessor = new com.obviza.karaoke.smuledownloader.clsbitmapprocessor();
mostCurrent._icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._iconround = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nama_database_download = "save_data";
_nama_database_user = "save_user";
_nama_tabel_user = "Save_User";
mostCurrent._dbcursor_download = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._dbcursor_user = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._parser = new uk.co.gingerscrack.jSoup.jSoup();
mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._webview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._myfont_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._myfont_bold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Roboto-Bold.ttf")));
mostCurrent._myfont_regular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._myfont_regular.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Roboto-Regular.ttf")));
_html = "";
_jenis_url = "";
_image_url = "";
_stream_url = "";
_user_name = "";
_nama_file = "";
_title = "";
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._startappsdk = new com.startapp.android.publish.b4a.StartAppSDKWrapper();
mostCurrent._startappsplash = new com.startapp.android.publish.b4a.StartAppAdWrapper();
mostCurrent._startappinterstitial = new com.startapp.android.publish.b4a.StartAppAdWrapper();
return "";
}
/**
 * Loads a new interstitial once the current one closes, so _tampil_iklan can find one ready the
 * next time.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * When the AdMob interstitial fails to load, the StartApp interstitial is shown in its place.
 */
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
mostCurrent._startappinterstitial.showAd(mostCurrent.activityBA);
return "";
}
/**
 * Fills one download row. The cursor is moved to the row's position, and the child views are taken
 * by the index _item_layoutcreator gave them: 0 image, 1 title, 2 user, 3 type icon and 4 delete
 * icon. The image id "gambar_download_" plus the item id is what _bmp_postload tests by prefix.
 */
public static String  _item_filler(long _id,String _value,anywheresoftware.b4a.objects.PanelWrapper _base,int _position) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _bg = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _des = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconType = null;
anywheresoftware.b4a.objects.ImageViewWrapper _del = null;
mostCurrent._dbcursor_download.setPosition(_position);
_bg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview.setObject((android.widget.ImageView)(_base.GetView((int) (0)).getObject()));
mostCurrent._ulvlagu.LoadImageAsync(mostCurrent.activityBA,_imageview.getObject(),mostCurrent._dbcursor_download.GetString("list_GAMBAR"),"gambar_download_"+BA.NumberToString(_id),(int) (0));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_base.GetView((int) (1)).getObject()));
_title.setText(BA.ObjectToCharSequence(mostCurrent._dbcursor_download.GetString("list_TITLE")));
_des = new anywheresoftware.b4a.objects.LabelWrapper();
_des.setObject((android.widget.TextView)(_base.GetView((int) (2)).getObject()));
_des.setText(BA.ObjectToCharSequence(mostCurrent._dbcursor_download.GetString("list_USER")));
_iconType = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconType.setObject((android.widget.ImageView)(_base.GetView((int) (3)).getObject()));
// A type starting with "video" gets the camera icon. A type starting with "audio", or any other
// type, gets the music icon.
if (mostCurrent._dbcursor_download.GetString("list_TYPE").startsWith("audio")) { 
_iconType.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_library_music_black_24dp.png").getObject()));
 }else if(mostCurrent._dbcursor_download.GetString("list_TYPE").startsWith("video")) { 
_iconType.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_videocam_black_24dp.png").getObject()));
 }else {
_iconType.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_library_music_black_24dp.png").getObject()));
 };
_del = new anywheresoftware.b4a.objects.ImageViewWrapper();
_del.setObject((android.widget.ImageView)(_base.GetView((int) (4)).getObject()));
_del.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_delete_forever_black_24dp.png").getObject()));
// The delete icon is tagged with "DELETE_DOWNLOAD" followed by the item id.
_del.setTag((Object)("DELETE_DOWNLOAD"+BA.NumberToString(_id)));
return "";
}
/**
 * Fills one user row the same way. The child views are 0 image, 1 user name and 2 delete icon,
 * matching the order in _item_layoutcreator_user, and the image id starts with "gambar_user_".
 */
public static String  _item_filler_user(long _id,String _value,anywheresoftware.b4a.objects.PanelWrapper _base,int _position) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _bg = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
anywheresoftware.b4a.objects.LabelWrapper _des = null;
anywheresoftware.b4a.objects.ImageViewWrapper _del = null;
mostCurrent._dbcursor_user.setPosition(_position);
_bg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview.setObject((android.widget.ImageView)(_base.GetView((int) (0)).getObject()));
mostCurrent._ulvuser.LoadImageAsync(mostCurrent.activityBA,_imageview.getObject(),mostCurrent._dbcursor_user.GetString("list_GAMBAR"),"gambar_user_"+BA.NumberToString(_id),(int) (0));
_des = new anywheresoftware.b4a.objects.LabelWrapper();
_des.setObject((android.widget.TextView)(_base.GetView((int) (1)).getObject()));
_des.setText(BA.ObjectToCharSequence(mostCurrent._dbcursor_user.GetString("list_USER")));
_del = new anywheresoftware.b4a.objects.ImageViewWrapper();
_del.setObject((android.widget.ImageView)(_base.GetView((int) (2)).getObject()));
_del.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_delete_forever_black_24dp.png").getObject()));
_del.setTag((Object)("DELETE_USER"+BA.NumberToString(_id)));
return "";
}
/**
 * Builds the views of one download row once; _item_filler fills them later. The order of the
 * AddView calls fixes the indices the filler reads. The type icon sits at 2 dip, the 58 dip image
 * at 40 dip, the title and user labels at 100 dip with a width of 100%x minus 139 dip, and the
 * delete icon at the right edge.
 */
public static String  _item_layoutcreator(String _itemname,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblTitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblSubtitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconType = null;
anywheresoftware.b4a.objects.ImageViewWrapper _del = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref2 = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_panel.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_panel.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_panel.setBackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Black});
_lblTitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblTitle.Initialize(mostCurrent.activityBA,"");
_lblTitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblTitle.setTextSize((float) (12));
_lblTitle.setTypeface(mostCurrent._myfont_bold.getObject());
_lblTitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// On a screen 360 dip wide, the title is 360 - 139 = 221 dip wide, which leaves room for the 40
// dip delete icon on the right.
_panel.AddView((android.view.View)(_lblTitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (139)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lblSubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblSubtitle.Initialize(mostCurrent.activityBA,"");
_lblSubtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lblSubtitle.setTextSize((float) (12));
_lblSubtitle.setTypeface(mostCurrent._myfont_regular.getObject());
_lblSubtitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_panel.AddView((android.view.View)(_lblSubtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (139)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_iconType = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconType.Initialize(mostCurrent.activityBA,"");
_iconType.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iconType.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_iconType.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_panel.AddView((android.view.View)(_iconType.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_del = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event name "DELETE" sends a tap on this icon to _delete_click.
_del.Initialize(mostCurrent.activityBA,"DELETE");
_del.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_del.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_del.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_panel.AddView((android.view.View)(_del.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Both labels wrap to at most 2 lines and cut long text at the start with an ellipsis.
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_lblTitle.getObject());
_ref.RunMethod2("setMaxLines",BA.NumberToString(2),"java.lang.int");
_ref.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_ref.RunMethod2("setEllipsize","START","android.text.TextUtils$TruncateAt");
_ref2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref2.Target = (Object)(_lblSubtitle.getObject());
_ref2.RunMethod2("setMaxLines",BA.NumberToString(2),"java.lang.int");
_ref2.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_ref2.RunMethod2("setEllipsize","START","android.text.TextUtils$TruncateAt");
return "";
}
/**
 * Builds one user row: the image at 2 dip, the name label at 70 dip with a width of 100%x minus
 * 170 dip, and the delete icon at the right edge with the event name "DELETE_USER", which sends
 * taps to _delete_user_click.
 */
public static String  _item_layoutcreator_user(String _itemname,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbluser = null;
anywheresoftware.b4a.objects.ImageViewWrapper _deluser = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_panel.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_panel.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Black});
_lbluser = new anywheresoftware.b4a.objects.LabelWrapper();
_lbluser.Initialize(mostCurrent.activityBA,"");
_lbluser.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbluser.setTextSize((float) (14));
_lbluser.setTypeface(mostCurrent._myfont_bold.getObject());
_lbluser.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_panel.AddView((android.view.View)(_lbluser.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_deluser = new anywheresoftware.b4a.objects.ImageViewWrapper();
_deluser.Initialize(mostCurrent.activityBA,"DELETE_USER");
_deluser.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_deluser.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_deluser.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_panel.AddView((android.view.View)(_deluser.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_lbluser.getObject());
_ref.RunMethod2("setMaxLines",BA.NumberToString(2),"java.lang.int");
_ref.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_ref.RunMethod2("setEllipsize","START","android.text.TextUtils$TruncateAt");
return "";
}
/**
 * Handles every finished http job and picks the branch by job name. "downloadJob" passes the page
 * stream to _baca_html, which reads it in full before the job is released at the end. "D_User"
 * parses a profile page and stores it.
 */
public static String  _jobdone(httpjob2 _job) throws Exception{
String _st = "";
String _app_id_tag = "";
String _gambar_tag = "";
String _url_tag = "";
String _app_id = "";
String _gambar = "";
String _profile = "";
int _index = 0;
// A failed page fetch ends the download attempt here. The dialog is hidden, a toast is shown and
// _lagi_download is cleared.
if ((_job._jobname).equals("downloadJob")) { 
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_baca_html(_job._getinputstream());
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to fetch data"),anywheresoftware.b4a.keywords.Common.False);
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((_job._jobname).equals("D_User")) { 
try {
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to add user"),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_st = _job._getstring();
_app_id_tag = BA.ObjectToString(mostCurrent._parser.getElementsByAttributeValue(_st,"property","fb:app_id").Get((int) (0)));
_gambar_tag = BA.ObjectToString(mostCurrent._parser.getElementsByAttributeValue(_st,"property","og:image").Get((int) (0)));
_url_tag = BA.ObjectToString(mostCurrent._parser.getElementsByAttributeValue(_st,"property","og:url").Get((int) (0)));
_app_id = _app_id_tag.replace("<meta property=\"fb:app_id\" content=\"","").replace("\">","");
_gambar = _gambar_tag.replace("<meta property=\"og:image\" content=\"","").replace("\">","");
_profile = _url_tag.replace("<meta property=\"og:url\" content=\"https://www.smule.com/","").replace("\">","");
anywheresoftware.b4a.keywords.Common.Log(_app_id);
anywheresoftware.b4a.keywords.Common.Log(_gambar);
anywheresoftware.b4a.keywords.Common.Log(_profile);
mostCurrent._ulvuser.ClearContent(mostCurrent.activityBA);
// The user row holds the image URL, profile id and app id, in that order. The list is then rebuilt
// from a fresh query, just like after a delete.
_dbsql_user.ExecNonQuery2("INSERT INTO "+_nama_tabel_user+" VALUES(Null,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_gambar,_profile,_app_id}));
mostCurrent._dbcursor_user.setObject((android.database.Cursor)(_dbsql_user.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_user+" ORDER BY list_ID")));
{
final int step126 = 1;
final int limit126 = (int) ((mostCurrent._dbcursor_user.getRowCount())-1);
for (_index = (int) (0) ; (step126 > 0 && _index <= limit126) || (step126 < 0 && _index >= limit126); _index = ((int)(0 + _index + step126)) ) {
mostCurrent._dbcursor_user.setPosition(_index);
mostCurrent._ulvuser.AddItem("USER",mostCurrent._dbcursor_user.GetLong("list_ID"));
 }
};
mostCurrent._ulvuser.RefreshContent();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("User Added"),anywheresoftware.b4a.keywords.Common.False);
// On success the job is released here and the method returns at once, so the release at the end
// does not run a second time.
_job._release();
return "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to add user"),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Any parse or database error, such as a missing meta tag, ends with the same "Failed
			// to add user" message, and the job is still released below.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to add user"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
_job._release();
return "";
}
/**
 * Opens the store page for this app's package name. If nothing can handle the market link, the
 * exception is caught, logged, and a different toast is shown.
 */
public static String  _love_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _url = "";
try {
_url = "market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks For Rate :)"),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log("Failed");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks, please go to our page"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _panel2_click() throws Exception{
return "";
}
public static String  _panel2_longclick() throws Exception{
return "";
}
/**
 * The flag is set before the module globals run, so a failure is not retried on the next creation.
 * The checked exception is wrapped in a RuntimeException.
 */
public static void  initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		downloadservice._process_globals();
		httputils2service._process_globals();
		user_performances._process_globals();
		starter._process_globals();
		player._process_globals();
		streaming_player._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Runs once per process. It creates the two SQL objects that _activity_create opens, clears the
 * shared strings and the download flag, and sets the download table name through the runtime
 * helper.
 */
public static String  _process_globals() throws Exception{
_dir_global = "";
_file_global = "";
_dbsql_download = new anywheresoftware.b4a.sql.SQL();
_dbsql_user = new anywheresoftware.b4a.sql.SQL();
_selected_user = "";
_nama_tabel_download = BA.__b (new byte[] {}, 176330);
_lagi_download = false;
_url_asli = "";
_decrypted_text = "";
return "";
}
/**
 * Shows the interstitial only when it has finished loading; otherwise nothing happens.
 */
public static String  _tampil_iklan() throws Exception{
if (mostCurrent._interstitialad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._interstitialad.Show();
 };
return "";
}
public static String  _tombol_download_click() throws Exception{
httpjob2 _job = null;
BetterDialogs.InputParams _i = null;
int _dialogresult = 0;
_job = new httpjob2();
_job._initialize(processBA,"downloadJob",getObject());
mostCurrent._dialogicon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._xmllayout.GetDrawable("ic_archive_black_24dp")));
_i = new BetterDialogs.InputParams();
_i.Initialize();
_i.setQuestion("<B>Example:</B><br>https://www.smule.com/recording/eric-clapton-wonderful-tonight-eric-clapton/554456448_718659901"+"<br>");
_i.setQuestionTextSize((int) (16));
_i.setSpaceBetween(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_i.setInputTextSize((int) (16));
_i.setMultiline(anywheresoftware.b4a.keywords.Common.True);
_i.setInputType((int) (1));
_i.Gravity = anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
_i.setValidationCallback("Input_Validation");
_i.setWithSuggestions(anywheresoftware.b4a.keywords.Common.False);
_dialogresult = 0;
_dialogresult = BetterDialogs.InputBox("<B>Insert smule link here</B>",_i,"Download","Cancel","",(android.graphics.Bitmap)(mostCurrent._dialogicon.getBitmap()),mostCurrent.activityBA);
if (_dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _i.getAnswer().equals("") == false && _i.getAnswer()!= null) { 
if (_i.getAnswer().contains("smule.com")) { 
if (_i.getAnswer().contains("https://")) { 
_job._download(_i.getAnswer());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving Data..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
_job._download("https://"+_i.getAnswer());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving Data..."),anywheresoftware.b4a.keywords.Common.False);
 };
// Setting the flag here makes Back ignored until the fetch fails or the download completes.
_lagi_download = anywheresoftware.b4a.keywords.Common.True;
 }else {
// A non-empty answer that lacks "smule.com" starts nothing and clears the flag, without showing
// any message.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
public static String  _tombol_user_click() throws Exception{
BetterDialogs.InputParams _i = null;
httpjob2 _job = null;
int _dialogresult = 0;
_job = new httpjob2();
_job._initialize(processBA,"D_User",getObject());
mostCurrent._dialogicon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._xmllayout.GetDrawable("ic_account_box_black_24dp")));
_i = new BetterDialogs.InputParams();
_i.Initialize();
_i.setQuestion("");
_i.setQuestionTextSize((int) (16));
_i.setSpaceBetween(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_i.setInputTextSize((int) (16));
_i.setMultiline(anywheresoftware.b4a.keywords.Common.True);
_i.setInputType((int) (1));
_i.Gravity = anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
_i.setValidationCallback("Input_Validation");
_i.setWithSuggestions(anywheresoftware.b4a.keywords.Common.False);
_dialogresult = 0;
_dialogresult = BetterDialogs.InputBox("<B>Smule id</B>",_i,"Add","Cancel","",(android.graphics.Bitmap)(mostCurrent._dialogicon.getBitmap()),mostCurrent.activityBA);
if (_dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_i.getAnswer()).equals("") || (_i.getAnswer()== null)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_job._download("https://www.smule.com/"+_i.getAnswer());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving Data..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Offers Play and Send File for the tapped download. The download cursor is moved to the row
 * first, so every column read below belongs to that row.
 */
public static String  _ulv_itemclick(long _id,int _position,anywheresoftware.b4a.objects.PanelWrapper _view) throws Exception{
anywheresoftware.b4a.objects.collections.List _menu = null;
int _index = 0;
String _getsel = "";
String _get_filename = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
mostCurrent._dbcursor_download.setPosition(_position);
_menu = new anywheresoftware.b4a.objects.collections.List();
_menu.Initialize();
_menu.Add((Object)("Play"));
_menu.Add((Object)("Send File"));
_index = (int) (com.tchart.inputmenu.InputMenuWrapper.Show(_menu,mostCurrent._dbcursor_download.GetString("list_TITLE"),mostCurrent.activityBA));
// The chosen index picks the entry from the same list that was shown, so its text selects the
// branch.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_getsel = BA.ObjectToString(_menu.Get(_index));
_get_filename = "";
if (_getsel.equals("Play")) { 
_get_filename = mostCurrent._dbcursor_download.GetString("list_FILE");
// For both video and other types, the folder path follows the save layout used in _dd_complete. On
// API 19 it is the flat default external folder, otherwise the per-user folder under the root, and
// the player activity is started once the path is stored.
if (mostCurrent._dbcursor_download.GetString("list_TYPE").startsWith("video")) { 
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
_dir_global = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/";
_file_global = _get_filename;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 }else {
_dir_global = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_USER")+"/";
_file_global = _get_filename;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 };
 }else {
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
_dir_global = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/";
_file_global = mostCurrent._dbcursor_download.GetString("list_FILE");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 }else {
_dir_global = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_USER")+"/";
_file_global = mostCurrent._dbcursor_download.GetString("list_FILE");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 };
 };
 }else if(_getsel.equals("Send Url")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(mostCurrent._dbcursor_download.GetString("list_URL")));
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(mostCurrent._dbcursor_download.GetString("list_TITLE")+""+mostCurrent._dbcursor_download.GetString("list_USER")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else if(_getsel.equals("Send File")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("*/*");
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
if (mostCurrent._phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
_uri.Parse("file://"+anywheresoftware.b4a.keywords.Common.File.Combine((anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/"),mostCurrent._dbcursor_download.GetString("list_FILE")));
 }else {
_uri.Parse("file://"+anywheresoftware.b4a.keywords.Common.File.Combine((anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+mostCurrent._dbcursor_download.GetString("list_USER")+"/"),mostCurrent._dbcursor_download.GetString("list_FILE")));
 };
_i.PutExtra("android.intent.extra.STREAM",_uri.getObject());
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(mostCurrent._dbcursor_download.GetString("list_TITLE")+""+mostCurrent._dbcursor_download.GetString("list_USER")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
 };
return "";
}
/**
 * Stores the tapped user's id for the next screen, starts user_performances and shows the
 * interstitial if it is ready.
 */
public static String  _ulv1_itemclick(long _id,int _position,anywheresoftware.b4a.objects.PanelWrapper _view) throws Exception{
mostCurrent._dbcursor_user.setPosition(_position);
_selected_user = mostCurrent._dbcursor_user.GetString("list_USER");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._user_performances.getObject()));
_tampil_iklan();
return "";
}
/**
 * Position 1 is the downloads page, where both buttons are hidden and the list is rebuilt if
 * user_performances raised its flag. Position 0 is the users page, where only the add-user button
 * is shown.
 */
public static String  _vp_pagechanged(int _position) throws Exception{
int _m = 0;
if (_position==1) { 
mostCurrent._tombol_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tombol_user.setVisible(anywheresoftware.b4a.keywords.Common.False);
// reload the downloaded list when the other activity flagged a change
if (user_performances._dari_sebelah==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dbcursor_download.setObject((android.database.Cursor)(_dbsql_download.ExecQuery("SELECT list_ID, * FROM "+_nama_tabel_download+" ORDER BY list_ID")));
mostCurrent._ulvlagu.ClearContent(mostCurrent.activityBA);
{
final int step7 = 1;
final int limit7 = (int) ((mostCurrent._dbcursor_download.getRowCount())-1);
for (_m = (int) (0) ; (step7 > 0 && _m <= limit7) || (step7 < 0 && _m >= limit7); _m = ((int)(0 + _m + step7)) ) {
mostCurrent._dbcursor_download.setPosition(_m);
mostCurrent._ulvlagu.AddItem("DOWNLOADED",mostCurrent._dbcursor_download.GetLong("list_ID"));
 }
};
mostCurrent._ulvlagu.RefreshContent();
// The flag is cleared after the rebuild, so the list is reloaded only once per change.
user_performances._dari_sebelah = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_position==0) { 
mostCurrent._tombol_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tombol_user.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets the button state once for the first page, the user list, where only the add-user button is
 * shown.
 */
public static String  _vp_pagecreated(int _position,Object _page) throws Exception{
mostCurrent._tombol_user.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tombol_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _vp_pagedestroyed(int _position,Object _page) throws Exception{
return "";
}
public static String  _vp_pagescrollstatechanged(int _state) throws Exception{
return "";
}
/**
 * Starts the actual download from the URL the WebView finally reached. It keeps that URL, takes
 * the file name from its end, and sends a request targeting this class with the event name "dd" to
 * downloadservice's StartDownload through CallSubDelayed2.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
com.obviza.karaoke.smuledownloader.downloadservice._downloaddata _d = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _match = null;
_url_asli = _url;
_match = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(?=\\w+\\.\\w{3,4}$).+",_url);
if (_match.Find()==anywheresoftware.b4a.keywords.Common.True) { 
_nama_file = _match.Group((int) (0));
 };
_d = new com.obviza.karaoke.smuledownloader.downloadservice._downloaddata();
_d.url = _url;
_d.EventName = "dd";
_d.Target = main.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(com.obviza.karaoke.smuledownloader.downloadservice.getObject()),"StartDownload",(Object)(_d));
return "";
}
}
