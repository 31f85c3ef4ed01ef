// The app's downloadservice module: downloads a url into a cache file, reporting <EventName>_Progress and _Complete.
package com.obviza.karaoke.smuledownloader;

import anywheresoftware.b4a.BA;

public class downloadservice extends android.app.Service {
	public static downloadservice mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return downloadservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// mostCurrent and processBA are set before service_create is raised; _startdownload hands
		// processBA to the job, so this service must have been created before a download starts.
		mostCurrent = this;
		processBA = new BA(this, null, null, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.downloadservice");
		processBA.loadHtSubs(this.getClass());
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "service_create", false);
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
/**
 * What a caller fills before _startdownload: EventName becomes the job name and prefixes the two
 * subs raised on Target.
 */
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public String EventName;
public Object Target;
public void Initialize() {
IsInitialized = true;
url = "";
EventName = "";
Target = new Object();
}
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets _link directly instead of calling _download, so SubmitJob and JobDone are skipped. Target
 * instead gets <EventName>_Progress(read, total) after each 64 KiB read and
 * <EventName>_Complete(job) once at the end, on failure too, where job._success tells which.
 */
public static String  _startdownload(_downloaddata _d) throws Exception{
httpjob2 _job = null;
_job = new httpjob2();
_job._initialize(processBA,_d.EventName,_d.Target);
_job._link = _d.url;
httputils2service.run(processBA,_job,_d.EventName+"_Progress",_d.EventName+"_Complete");
return "";
}
}
