// The app's starter service module: started before an activity goes on; its subs are empty.
package com.obviza.karaoke.smuledownloader;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service {
	public static starter mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is rebuilt on every creation, and mostCurrent is set before service_create is
		// raised.
		processBA = new BA(this, null, null, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.starter");
		processBA.loadHtSubs(this.getClass());
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "service_create", false);
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
		iw.setObject(intent);
		processBA.raiseEvent2(null, true, "service_start", false, iw);
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mostCurrent = null;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Raised once per creation from onCreate, after main's process globals are initialized; it is
 * empty, like _service_start.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
