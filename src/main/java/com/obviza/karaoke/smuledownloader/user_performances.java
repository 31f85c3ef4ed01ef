/*
 * Shows the performances of one Smule account as a paged list and lets the user stream or download
 * each one. The Android lifecycle methods create a process-wide BA. Once the first layout pass
 * gives the root view a size, they create a per-activity BA and raise named events such as
 * activity_create, activity_resume, activity_pause, the key events and the menu events, which the
 * static underscore methods below handle. _activity_create builds the list and a hidden WebView,
 * then _download_json fetches a JSON page whose entries _jobdone appends to seven parallel lists
 * indexed by item id. Tapping a row or its download icon loads the shared script into the WebView
 * with that item's media URL. When the page finishes, document.title goes to _proses_convert,
 * which either opens the streaming player or hands the URL to the download service, whose
 * callbacks arrive in _dd_progress and _dd_complete.
 */
package com.obviza.karaoke.smuledownloader;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class user_performances extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose callbacks are live. onCreate and onResume set it and onPause clears it,
	 * so the static handlers reach views through it and the posted Runnables use it to drop work
	 * meant for an instance that has gone.
	 */
	public static user_performances mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width. It keeps the polling
	 * Runnable from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds a
	 * new processBA and is passed to activity_create as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Lives for the whole process and is created only on the first onCreate. Events and hooks are
	 * raised through it in every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so only one copy of this screen stays open.
     */
    public static WeakReference<Activity> previousOne;
		/**
		 * Caches the result of subExists("activity_keypress") after the first key press, so the
		 * lookup runs once per instance. onKeyUpSubExist does the same for activity_keyup.
		 */
		private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Static fields keep their values across instances of this screen. The values stored here are the
 * URL last returned by the script and the flags and file data of the download in progress.
 */
public static String _streaming_url = "";
public static anywheresoftware.b4a.objects.Timer _loadingtimer = null;
public static boolean _dari_sebelah = false;
/**
 * True from the moment a download is chosen until _dd_complete, or a failure in _proses_convert,
 * clears it. While it is true, _activity_keypress swallows the back key.
 */
public static boolean _lagi_download = false;
public static String _url_asli = "";
/**
 * Chooses what _proses_convert does with the converted URL. _ulv_itemclick sets it to true to
 * stream, and _download_lagu_click sets it to false to download.
 */
public static boolean _play_stream = false;
public static String _jenis_url = "";
public static String _coverurl = "";
public static String _nama_file = "";
public static String _songtitle = "";
/**
 * Paging offset sent to the JSON endpoint. _jobdone replaces it with the page's next_offset, and a
 * value of -1 makes _download_json stop and show "end of list".
 */
public static int _next_offset = 0;
public static boolean _scrolledtoend = false;
public static String _accountname = "";
/**
 * Script text copied from main._decrypted_text in _globals. The code appends a convert('...') call
 * and a closing script tag to it before loading it as HTML.
 */
public static String _java_script = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _songlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel12 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_list = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public com.obviza.karaoke.smuledownloader.clsbitmapprocessor _bitmapprocessor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smallerrorbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largeerrorbitmap = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _bold = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public anywheresoftware.b4a.objects.WebViewWrapper _vdl_webview = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
/**
 * These seven lists run in parallel: index i in each one holds a field of the same JSON entry.
 * List item ids equal that index, so _item_filler and the click handlers read all seven lists with
 * one id.
 */
public anywheresoftware.b4a.objects.collections.List _row_list = null;
public anywheresoftware.b4a.objects.collections.List _listcover = null;
public anywheresoftware.b4a.objects.collections.List _judul_lagu = null;
public anywheresoftware.b4a.objects.collections.List _tipe_lagu = null;
public anywheresoftware.b4a.objects.collections.List _url_lagu = null;
public anywheresoftware.b4a.objects.collections.List _media_url = null;
public anywheresoftware.b4a.objects.collections.List _video_mp4 = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public com.obviza.karaoke.smuledownloader.main _main = null;
public com.obviza.karaoke.smuledownloader.downloadservice _downloadservice = null;
public com.obviza.karaoke.smuledownloader.httputils2service _httputils2service = null;
public com.obviza.karaoke.smuledownloader.starter _starter = null;
public com.obviza.karaoke.smuledownloader.player _player = null;
public com.obviza.karaoke.smuledownloader.streaming_player _streaming_player = null;

@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick handler exists. Any reflection failure is printed and
            // the rest of the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
            e.printStackTrace();
            }
			// A hook that returns true takes over menu creation, and the items in menuItems are
			// not added.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is reached through reflection and only on Honeycomb or later, where
            // the action bar exists.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul because event lookups use lower-case sub
			// names. A click raises <eventName>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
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
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids a failed lookup on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On the first creation the process BA is built and its subs loaded. On a later creation
		// the paused instance recorded in previousOne is finished unless it is this same object.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.user_performances");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (user_performances).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
                
		mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout makes a new one. Code running in
        // between therefore cannot reach the old activity's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check runs 5 ms later, and only when startFromActivity returns true.
        // When it returns false, the wait Runnable is handed to the starter helper instead.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and runs afterFirstLayout once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened, so the Runnable reposts
			// itself instead of creating views with no size.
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
	/**
	 * Builds the activity BA and ActivityWrapper, runs the process globals and then _globals, and
	 * raises activity_create followed by activity_resume. _globals must run before activity_create
	 * because it creates the view wrappers that _activity_create initializes.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.user_performances");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode setup runs only when the runtime check reports shell mode. The SHELL event is
        // raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obviza.karaoke.smuledownloader.user_performances", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (user_performances) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one. In that case mostCurrent
		// has changed and the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (user_performances) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
// The menu is rebuilt after create, because menu items added during activity_create must reach
// onCreateOptionsMenu.
Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook then receives only the request and result
		// codes, not the Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
            }
private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals on the instance that mostCurrent points
		// to.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// Raises one event per permission. Any result but PERMISSION_GRANTED is reported as false.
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
	 * Forwards to main's initializeProcessGlobals by reflection on the package name. Any failure
	 * there becomes a RuntimeException, which stops activity creation.
	 */
	public static void initializeProcessGlobals() {
		try {
                    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
    }
public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new Intent is stored so that later getIntent calls see it and not the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has created _activity raises no events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing state. _activity_pause clears the list and
        // finishes only when that value is true.
        BA.LogInfo("** Activity (user_performances) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }
	 @Override
	 public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, so it runs after onResume returns.
        // ResumeMessage drops it if another instance became current in the meantime.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    
            @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On Jelly Bean MR2 and later, the back key is handled in a posted Runnable and
            // reported as consumed right away. Other keys, and back on older versions, are handled
            // inline, and their result decides whether the framework also sees the key.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
            else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A handler result of null or true consumes the key. Only an explicit false lets the
			// framework process it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
/**
 * Raises <eventName>_click with the item title as sender and always reports the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
     * Returns the class object. HTTP jobs and download data use it as their event target.
     */
    public static Class<?> getObject() {
		return user_performances.class;
	}
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // Does nothing if the activity it was posted for is no longer mostCurrent, for example
        // after a quick pause and a new creation.
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (user_performances) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * Raises activity_keypress. If the handler returns false for the back key, the activity
	 * finishes here, and the method still reports the key as consumed.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
        return false;
		
	}
	
}
/**
 * Runs on every creation, after _globals has built fresh wrappers. It loads both layouts, prepares
 * the hidden WebView and the list view, resets the seven parallel lists and the offset, and
 * requests the first page for the account chosen in main.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface _jsi = null;
uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient _chromeclient = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
mostCurrent._activity.LoadLayout("layout_performances",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("LDownload",mostCurrent.activityBA);
// One-second timer. _ulv_touch enables it, and _loadingtimer_tick disables it again after fetching
// one more page.
_loadingtimer.Initialize(processBA,"LoadingTimer",(long) (1000));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Black});
mostCurrent._vdl_webview.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webviewextras.Initialize((android.webkit.WebView)(mostCurrent._vdl_webview.getObject()));
mostCurrent._webviewextras.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
_jsi = new uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface();
_jsi.Initialize(mostCurrent.activityBA);
// The JavaScript interface is registered as "B4A", the object that _webview1_pagefinished calls
// B4A.CallSub on.
mostCurrent._webviewextras.AddJavascriptInterface(_jsi,"B4A");
_chromeclient = new uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient();
_chromeclient.Initialize(mostCurrent.activityBA,"DefaultWebChromeClient1");
mostCurrent._webviewextras.SetWebChromeClient((android.webkit.WebChromeClient)(_chromeclient.getObject()));
mostCurrent._bitmapprocessor._initialize(mostCurrent.activityBA);
// _minoffset is set to -25 and _maxoffset to 25 on the bitmap processor before it creates any
// bitmap.
mostCurrent._bitmapprocessor._minoffset /*int*/  = (int) (-25);
mostCurrent._bitmapprocessor._maxoffset /*int*/  = (int) (25);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png");
// Both error bitmaps come from icon.png at 50 dip. They differ only in the fourth argument of
// _createbitmap, which is False for the small one and True for the large one.
mostCurrent._smallerrorbitmap = mostCurrent._bitmapprocessor._createbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ (_b,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._largeerrorbitmap = mostCurrent._bitmapprocessor._createbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ (_b,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._songlist.Initialize(mostCurrent.activityBA,(byte) (50),(int) (10),"","ULV");
mostCurrent._songlist.SetStyle(mostCurrent.activityBA,(byte) (21));
mostCurrent._songlist.setDividerHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._songlist.setDividerDrawable((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._songlist.FastScroller(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songlist.setNumberOfAsyncLoaders((int) (3));
mostCurrent._songlist.SetLoadImageCallbacks("Bmp_Placeholder","","Bmp_PostLoad","Bmp_LoadingError");
// Each row uses the LISTLAGU layout, 60 dip high, built by _item_layoutcreator and filled by
// _item_filler.
mostCurrent._songlist.AddLayout("LISTLAGU","Item_LayoutCreator","Item_Filler",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.True);
// The list view spans the full width and the current height of _panel_list, so that panel must
// already be sized by the loaded layout.
mostCurrent._panel_list.AddView((android.view.View)(mostCurrent._songlist.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel_list.getHeight());
_accountname = com.obviza.karaoke.smuledownloader.main._selected_user /*String*/ ;
_next_offset = (int) (0);
mostCurrent._listcover.Initialize();
mostCurrent._judul_lagu.Initialize();
mostCurrent._tipe_lagu.Initialize();
mostCurrent._url_lagu.Initialize();
mostCurrent._row_list.Initialize();
mostCurrent._media_url.Initialize();
mostCurrent._video_mp4.Initialize();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_accountname));
mostCurrent._toolbar.setTitleTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.setLogoBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
// Requests offset 0, the first page. _jobdone appends the results when the HTTP job finishes.
_download_json(_accountname,BA.NumberToString(_next_offset));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// swallow the back key while a download is running
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _lagi_download;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user close clears the list and marks _dari_sebelah. A pause without finishing keeps the
// list content.
if (_userclosed) { 
mostCurrent._songlist.ClearContent(mostCurrent.activityBA);
_dari_sebelah = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp_loadingerror(String _id,int _requiredwidth,int _requiredheight) throws Exception{
// The small error bitmap is used only when both required sizes are under 150 dip. A request of 100
// by 100 dip gets the small one, while 200 by 100 dip gets the large one.
if (_requiredwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)) && _requiredheight<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))) { 
return mostCurrent._smallerrorbitmap;
 }else {
return mostCurrent._largeerrorbitmap;
 }
}
/**
 * The placeholder is a black ColorDrawable with a corner radius of 0, shown while a cover loads.
 */
public static Object  _bmp_placeholder(int _requiredwidth,int _requiredheight) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (0));
return _cd.getObject();
}
/**
 * Receives each cover after asynchronous loading and rescales it with the bitmap processor.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp_postload(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _id,int _requiredwidth,int _requiredheight) throws Exception{
int _size = 0;
_size = mostCurrent._bitmapprocessor._measuresize /*int*/ (_bmp,_requiredwidth,_requiredheight);
// The sample size is the measured size divided by 150 and rounded up. A measured size of 400 gives
// ceil(2.67), which is 3, and a size of 150 gives 1.
mostCurrent._bitmapprocessor._samplesize /*int*/  = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_size/(double)150));
// Ids built in _item_filler start with "gambar_lagu".
if (_id.startsWith("gambar_lagu")) { 
return mostCurrent._bitmapprocessor._createbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ (_bmp,_size,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
return mostCurrent._bitmapprocessor._createbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ (_bmp,_size,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Handles a finished download. _proses_convert gives the download service EventName "dd" and this
 * class as Target, which matches the dd_ prefix of this handler.
 */
public static String  _dd_complete(com.obviza.karaoke.smuledownloader.httpjob2 _job) throws Exception{
boolean _ok = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
anywheresoftware.b4a.objects.collections.List _args = null;
// Cleared first, so the back key works again whether or not the save below succeeds.
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
_ok = false;
try {
// When the SDK version is exactly KitKat, the file goes to the app's default external folder
// without an account subfolder. On every other version it goes to the external root under
// SmuleDownloadSave/<account>/.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"SmuleDownloadSave/"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"SmuleDownloadSave/");
 };
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file name is the title with "/" removed, the account in parentheses and "_" plus the name
// taken from the URL. Title "My/Song", account "abc" and name "x.m4a" give "MySong (abc)_x.m4a".
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/",_songtitle.replace("/","")+" ("+_accountname+")_"+_nama_file,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream /*anywheresoftware.b4a.objects.streams.File.InputStreamWrapper*/ ().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
_job._release /*String*/ ();
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SmuleDownloadSave/"+_accountname))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SmuleDownloadSave/"+_accountname);
 };
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+_accountname+"/",_songtitle.replace("/","")+" ("+_accountname+")_"+_nama_file,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream /*anywheresoftware.b4a.objects.streams.File.InputStreamWrapper*/ ().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
_job._release /*String*/ ();
 };
// values are bound as parameters so quotes in titles or names cannot break the statement
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_coverurl));
_args.Add((Object)(_songtitle.replace("/","")));
_args.Add((Object)(_accountname));
_args.Add((Object)(_songtitle.replace("/","")+" ("+_accountname+")_"+_nama_file));
_args.Add((Object)(_jenis_url));
_args.Add((Object)(_url_asli));
// The first column is Null and the six values fill the remaining columns in order: cover, title,
// account, file name, media type and source URL.
com.obviza.karaoke.smuledownloader.main._dbsql_download /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("INSERT INTO "+com.obviza.karaoke.smuledownloader.main._nama_tabel_download /*String*/ +" VALUES(Null,?,?,?,?,?,?)",_args);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download Finish"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_ok = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to download"),anywheresoftware.b4a.keywords.Common.False);
// The output stream is closed only if it was opened, since the failure can come before OpenOutput.
if (_outstream != null && _outstream.getObjectOrNull() != null) _outstream.Close();
_job._release /*String*/ ();
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
// The media scan runs only after a successful save. It scans the same folder and file name chosen
// above.
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()==android.os.Build.VERSION_CODES.KITKAT) { 
_scanmediafile(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/SmuleDownloadSave/",_songtitle.replace("/","")+" ("+_accountname+")_"+_nama_file);
 }else {
_scanmediafile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SmuleDownloadSave/"+_accountname+"/",_songtitle.replace("/","")+" ("+_accountname+")_"+_nama_file);
 };
 };
// Both progress panels are hidden after success and after failure.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows progress for the running download, using the panels that _dd_complete hides.
 */
public static String  _dd_progress(long _downloadedbytes,long _totalbytes) throws Exception{
int _pc = 0;
String _s = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Percentage of bytes received. 51200 of 204800 bytes gives 25.
_pc = (int) ((_downloadedbytes/(double)_totalbytes)*100);
mostCurrent._progressbar1.setProgress(_pc);
// Both sizes are shown in whole kilobytes, so the example above reads "50KB / 200KB".
_s = anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_downloadedbytes/(double)1024),(int) (0),(int) (0))+"KB"+" / "+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_totalbytes/(double)1024),(int) (0),(int) (0))+"KB";
mostCurrent._label1.setTextSize((float) (13));
mostCurrent._label1.setText(BA.ObjectToCharSequence("Downloading - "+_songtitle+"  "+_s));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._label1.getObject());
// The label is set by reflection to show at most 3 lines and to truncate at the start, so a long
// title loses its beginning.
_r.RunMethod2("setMaxLines",BA.NumberToString(3),"java.lang.int");
_r.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_r.RunMethod2("setEllipsize","START","android.text.TextUtils$TruncateAt");
return "";
}
/**
 * Starts the HTTP job named downloadJSON for one page, and _jobdone handles the result. The
 * _offset argument builds the URL, while the -1 check reads the static _next_offset.
 */
public static String  _download_json(String _accountname,String _offset) throws Exception{
com.obviza.karaoke.smuledownloader.httpjob2 _j = null;
if (_next_offset!=-1) { 
_j = new com.obviza.karaoke.smuledownloader.httpjob2();
_j._initialize /*String*/ (processBA,"downloadJSON",user_performances.getObject());
_j._download /*String*/ ("https://www.smule.com/"+_accountname+"/performances/json?offset="+_offset);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving Data..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("end of list"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs when a row's download icon is tapped. It finds the row from the tapped view, offers audio,
 * or both audio and video for video items, and starts conversion of the chosen URL in the WebView.
 */
public static String  _download_lagu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _b = null;
int _item = 0;
String _sidx = "";
anywheresoftware.b4a.objects.collections.List _menu = null;
int _p = 0;
String _result = "";
// False makes _proses_convert download the converted URL instead of opening the streaming player.
_play_stream = anywheresoftware.b4a.keywords.Common.False;
_b = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_item = (int) (mostCurrent._songlist.FindIDInVisibleItems((android.view.View)(_b.getObject())));
// The position is turned into a string and parsed back with Double.parseDouble before each list
// access. For position 3 this gives "3", then 3.0, then index 3.
_sidx = BA.NumberToString(mostCurrent._songlist.GetPositionForID(_item,anywheresoftware.b4a.keywords.Common.False));
_songtitle = BA.ObjectToString(mostCurrent._judul_lagu.Get((int)(Double.parseDouble(_sidx))));
_coverurl = BA.ObjectToString(mostCurrent._listcover.Get((int)(Double.parseDouble(_sidx))));
_menu = new anywheresoftware.b4a.objects.collections.List();
_menu.Initialize();
// An item whose type is neither "audio" nor "video" gets an empty menu.
if ((mostCurrent._tipe_lagu.Get((int)(Double.parseDouble(_sidx)))).equals((Object)("audio"))) { 
_menu.Add((Object)("Download Audio"));
 }else if((mostCurrent._tipe_lagu.Get((int)(Double.parseDouble(_sidx)))).equals((Object)("video"))) { 
_menu.Add((Object)("Download Audio"));
_menu.Add((Object)("Download Video"));
 };
_p = com.tchart.inputmenu.InputMenuWrapper.Show(_menu,BA.ObjectToString(mostCurrent._judul_lagu.Get((int)(Double.parseDouble(_sidx)))),mostCurrent.activityBA);
// A cancelled menu clears the download flag and loads nothing.
if (_p==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
 }else {
_result = "";
_result = BA.ObjectToString(_menu.Get(_p));
if (_result.equals("Download Audio")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving Data..."),anywheresoftware.b4a.keywords.Common.False);
_jenis_url = "audio";
// The URL is escaped by jsStringContent before it is placed inside the single-quoted
// convert('...') call, and the closing script tag follows it.
mostCurrent._vdl_webview.LoadHtml(_java_script+"convert('"+jsStringContent(BA.ObjectToString(mostCurrent._media_url.Get((int)(Double.parseDouble(_sidx)))))+"');\n</script>");
_lagi_download = anywheresoftware.b4a.keywords.Common.True;
 }else if(_result.equals("Download Video")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving Data..."),anywheresoftware.b4a.keywords.Common.False);
_jenis_url = "video";
mostCurrent._vdl_webview.LoadHtml(_java_script+"convert('"+jsStringContent(BA.ObjectToString(mostCurrent._video_mp4.Get((int)(Double.parseDouble(_sidx)))))+"');\n</script>");
_lagi_download = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Makes a saved file visible to media apps, with one way to do it before KitKat and another from
 * KitKat on.
 */
public static String  _scanmediafile(String _dir,String _name) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _context = null;
String[] _files = null;
anywheresoftware.b4j.object.JavaObject _scanner = null;
// A new Phone wrapper is stored in the field, and nothing else in this method reads it.
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<android.os.Build.VERSION_CODES.KITKAT) { 
// older devices: ask the media scanner through a broadcast
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_MOUNTED","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_name));
anywheresoftware.b4a.phone.Phone.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
 }else {
// MediaScannerConnection.scanFile(applicationContext, files, null, null)
_context = new anywheresoftware.b4j.object.JavaObject();
// The application context is read from BA's static applicationContext field through JavaObject.
_context.setObject(_context.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_files = new String[(int) (1)];
_files[(int) (0)] = anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_name);
_scanner = new anywheresoftware.b4j.object.JavaObject();
_scanner.InitializeStatic("android.media.MediaScannerConnection");
_scanner.RunMethod("scanFile",new Object[]{_context.getObject(),_files,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null});
 };
return "";
}
/**
 * Runs through the "globals" event before each activity_create. It replaces every view wrapper and
 * list on mostCurrent with a new, uninitialized object, and resets the per-screen state.
 */
public static String  _globals() throws Exception{
_play_stream = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._songlist = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._panel12 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_list = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._bitmapprocessor = new com.obviza.karaoke.smuledownloader.clsbitmapprocessor();
mostCurrent._smallerrorbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._largeerrorbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Loads the bold typeface that _item_layoutcreator applies to each row title.
mostCurrent._bold.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("Roboto-Bold.ttf"));
_jenis_url = "";
_coverurl = "";
_nama_file = "";
mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._vdl_webview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_songtitle = "";
mostCurrent._row_list = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listcover = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._judul_lagu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._tipe_lagu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._url_lagu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._media_url = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._video_mp4 = new anywheresoftware.b4a.objects.collections.List();
_next_offset = 0;
_scrolledtoend = anywheresoftware.b4a.keywords.Common.False;
_accountname = "";
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
// Taken from main at each creation, so _java_script holds whatever main has stored in
// _decrypted_text at that moment.
_java_script = com.obviza.karaoke.smuledownloader.main._decrypted_text /*String*/ ;
return "";
}
/**
 * Fills a row for list item _itemid, which is also the index into the parallel lists. Child views
 * are read by index 0 to 3 in the order _item_layoutcreator added them.
 */
public static String  _item_filler(long _itemid,String _templatename,anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _position) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _m = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
_m = new anywheresoftware.b4a.objects.ImageViewWrapper();
_m.setObject((android.widget.ImageView)(_itempanel.GetView((int) (0)).getObject()));
// Starts an asynchronous load of the cover URL. The image id is "gambar_lagu", then the entry's
// key, then the item id, which the prefix check in _bmp_postload relies on.
mostCurrent._songlist.LoadImageAsync(mostCurrent.activityBA,_m.getObject(),BA.ObjectToString(mostCurrent._listcover.Get((int)(_itemid))),"gambar_lagu"+BA.ObjectToString(mostCurrent._row_list.Get((int)(_itemid)))+BA.NumberToString(_itemid),(int) (0));
_t = new anywheresoftware.b4a.objects.LabelWrapper();
_t.setObject((android.widget.TextView)(_itempanel.GetView((int) (1)).getObject()));
_t.setText(BA.ObjectToCharSequence(mostCurrent._judul_lagu.Get((int)(_itemid))));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_itempanel.GetView((int) (2)).getObject()));
// "audio" and any type other than "video" get the music icon, and only "video" gets the camera
// icon.
if ((mostCurrent._tipe_lagu.Get((int)(_itemid))).equals((Object)("audio"))) { 
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_library_music_black_24dp.png").getObject()));
 }else if((mostCurrent._tipe_lagu.Get((int)(_itemid))).equals((Object)("video"))) { 
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_videocam_black_24dp.png").getObject()));
 }else {
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_library_music_black_24dp.png").getObject()));
 };
_img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2.setObject((android.widget.ImageView)(_itempanel.GetView((int) (3)).getObject()));
_img2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_get_app_black_24dp.png").getObject()));
// The tag carries the item id, while _download_lagu_click finds the row by locating the tapped
// view among the visible items.
_img2.setTag((Object)("DOWNLOAD_LAGU"+BA.NumberToString(_itemid)));
return "";
}
/**
 * Builds the four child views of a row once per recycled panel: the cover image, the title, the
 * type icon and the download button, in that order.
 */
public static String  _item_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdmp3 = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img3 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The cover image sits at 40 dip from the left and is 58 dip square, just under the 60 dip row
// height.
_itempanel.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_itempanel.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_gdmp3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdmp3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Black});
_t = new anywheresoftware.b4a.objects.LabelWrapper();
_t.Initialize(mostCurrent.activityBA,"");
_t.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_t.setTextSize((float) (14));
_t.setTypeface(mostCurrent._bold.getObject());
_t.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The title starts at 100 dip and its width is the full width minus 139 dip. On a 360 dip screen
// that is 221 dip, which ends just before the 40 dip download icon.
_itempanel.AddView((android.view.View)(_t.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (139))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"");
_img2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_img2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_itempanel.AddView((android.view.View)(_img2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_img3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Only this view has an event name. Taps on it raise DOWNLOAD_LAGU_Click, which
// _download_lagu_click handles.
_img3.Initialize(mostCurrent.activityBA,"DOWNLOAD_LAGU");
_img3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img3.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_img3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The download icon is right-aligned, placed at the full width minus its own 40 dip.
_itempanel.AddView((android.view.View)(_img3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_t.getObject());
// Row titles are set by reflection to at most 2 lines and truncate at the start.
_r.RunMethod2("setMaxLines",BA.NumberToString(2),"java.lang.int");
_r.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_r.RunMethod2("setEllipsize","START","android.text.TextUtils$TruncateAt");
return "";
}
/**
 * Handles HTTP job results. For a successful downloadJSON job it stores next_offset, appends each
 * entry's fields to the seven lists and adds only the new indexes to the list view.
 */
public static String  _jobdone(com.obviza.karaoke.smuledownloader.httpjob2 _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _songs = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
int _i = 0;
int _j = 0;
int _k = 0;
if (_job._success /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname /*String*/ .equals("downloadJSON")) { 
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job._getstring /*String*/ ());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_songs = new anywheresoftware.b4a.objects.collections.List();
_songs.setObject((java.util.List)(_m.Get((Object)("list"))));
// Read before the entries are added. A value of -1 makes the next _download_json call stop paging.
_next_offset = (int) (BA.ObjectToNumber(_m.Get((Object)("next_offset"))));
_mm = new anywheresoftware.b4a.objects.collections.Map();
{
final int step13 = 1;
final int limit13 = (int) (_songs.getSize()-1);
// Every entry adds one value to each of the seven lists, including a null for a missing field,
// which keeps all lists the same length so one index serves all of them.
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_songs.Get(_i)));
mostCurrent._row_list.Add(_mm.Get((Object)("key")));
mostCurrent._listcover.Add(_mm.Get((Object)("cover_url")));
mostCurrent._judul_lagu.Add(_mm.Get((Object)("title")));
mostCurrent._tipe_lagu.Add(_mm.Get((Object)("type")));
mostCurrent._url_lagu.Add(_mm.Get((Object)("web_url")));
mostCurrent._media_url.Add(_mm.Get((Object)("media_url")));
mostCurrent._video_mp4.Add(_mm.Get((Object)("video_media_mp4_url")));
 }
};
// Rows are added only when the lists hold at least one entry. Otherwise the dialog is just hidden.
if (mostCurrent._row_list.getSize()>0 && mostCurrent._judul_lagu.getSize()>0 && mostCurrent._url_lagu.getSize()>0) { 
_j = (int) (mostCurrent._row_list.getSize()-1);
// only items not yet in the list view are appended
{
final int step24 = 1;
final int limit24 = _j;
// The loop starts at the count already shown. With 20 rows shown and 35 entries stored, it adds
// ids 20 to 34.
_k = mostCurrent._songlist.NumberOfItems() ;
for (;(step24 > 0 && _k <= limit24) || (step24 < 0 && _k >= limit24) ;_k = ((int)(0 + _k + step24)) ) {
mostCurrent._songlist.AddItem("LISTLAGU",_k);
 }
};
mostCurrent._songlist.RefreshContent();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
 };
// The job is released on every path, after its string has been read.
_job._release /*String*/ ();
return "";
}
/**
 * Fetches the next page and disables the timer, so each enable from _ulv_touch leads to one
 * request.
 */
public static String  _loadingtimer_tick() throws Exception{
_download_json(_accountname,BA.NumberToString(_next_offset));
_loadingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panel2_click() throws Exception{
return "";
}
public static String  _panel2_longclick() throws Exception{
return "";
}
/**
 * Runs once per process. It resets the static download state and creates the timer that
 * _activity_create initializes.
 */
public static String  _process_globals() throws Exception{
_streaming_url = "";
_loadingtimer = new anywheresoftware.b4a.objects.Timer();
_dari_sebelah = false;
_lagi_download = false;
_url_asli = "";
return "";
}
/**
 * Receives the converted URL from the WebView script. It either opens the streaming player or
 * starts a download through the download service, and _streaming_url is set before either branch.
 */
public static String  _proses_convert(String _url) throws Exception{
com.obviza.karaoke.smuledownloader.downloadservice._downloaddata _d = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _match = null;
_streaming_url = _url;
if (_play_stream==anywheresoftware.b4a.keywords.Common.False) { 
// Only URLs ending in mp4, m4a, mp3 or m3u8 are downloaded. Any other result shows a message and
// clears the download flag.
if (_url.endsWith("mp4") || _url.endsWith("m4a") || _url.endsWith("mp3") || _url.endsWith("m3u8")) { 
try {
_url_asli = _url;
_match = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// file name: the last "name.ext" part of the url
_match = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(?=\\w+\\.\\w{3,4}$).+",_url);
// If nothing matches, _nama_file keeps its previous value.
if (_match.Find()==anywheresoftware.b4a.keywords.Common.True) { 
_nama_file = _match.Group((int) (0));
 };
_d = new com.obviza.karaoke.smuledownloader.downloadservice._downloaddata();
_d.url /*String*/  = _url;
_d.EventName /*String*/  = "dd";
_d.Target /*Object*/  = user_performances.getObject();
// The download starts through CallSubDelayed2, so StartDownload runs in the download service and
// not inside this call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(com.obviza.karaoke.smuledownloader.downloadservice.getObject()),"StartDownload",(Object)(_d));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry,download failed"),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry,cannot download"),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_lagi_download = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// In streaming mode the URL extension is not checked, and the streaming player is started for any
// result.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.obviza.karaoke.smuledownloader.streaming_player.getObject()));
 };
return "";
}
/**
 * A row tap converts the item's media URL, or its mp4 URL for video, with _play_stream set to
 * true, so _proses_convert opens the player. Other types do nothing.
 */
public static String  _ulv_itemclick(long _itemid,int _position,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
_play_stream = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._tipe_lagu.Get(_position)).equals((Object)("audio"))) { 
mostCurrent._vdl_webview.LoadHtml(_java_script+"convert('"+jsStringContent(BA.ObjectToString(mostCurrent._media_url.Get(_position)))+"');\n</script>");
 }else if((mostCurrent._tipe_lagu.Get(_position)).equals((Object)("video"))) { 
mostCurrent._vdl_webview.LoadHtml(_java_script+"convert('"+jsStringContent(BA.ObjectToString(mostCurrent._video_mp4.Get(_position)))+"');\n</script>");
 };
return "";
}
/**
 * Records whether the list is at its bottom for _ulv_touch to check.
 */
public static String  _ulv_scrolled(int _firstvisibleitem,int _visibleitemcount,int _totalitemcount,boolean _allitemsvisible,boolean _atbottom) throws Exception{
if (_atbottom) { 
_scrolledtoend = anywheresoftware.b4a.keywords.Common.True;
 }else {
_scrolledtoend = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static boolean  _ulv_touch(int _action,int _x,int _y,Object _motionevent) throws Exception{
// dragging at the end of the list starts loading the next page
if (mostCurrent._activity.ACTION_MOVE==_action && _scrolledtoend==anywheresoftware.b4a.keywords.Common.True) { 
_loadingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Returning false leaves the touch unconsumed.
return false;
}
/**
 * Runs when the HTML loaded by a click finishes. Through the "B4A" interface it passes
 * document.title as the URL argument of Proses_Convert.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._webviewextras.ExecuteJavascript("B4A.CallSub('Proses_Convert', false, document.title)");
return "";
}
private static String jsStringContent(String s) {
StringBuilder sb = new StringBuilder(s.length());
for (int i = 0; i < s.length(); i++) {
char c = s.charAt(i);
if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
String h = Integer.toHexString(c);
sb.append("\\u").append("0000".substring(h.length())).append(h);
} else {
sb.append(c);
}
}
return sb.toString();
}
}
