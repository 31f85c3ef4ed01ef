// The app's httputils2service module: runs httpjob2 GETs off the main thread, each body in a cache file.
package com.obviza.karaoke.smuledownloader;

import anywheresoftware.b4a.BA;

public class httputils2service extends android.app.Service {
	public static httputils2service mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		processBA = new BA(this, null, null, "com.obviza.karaoke.smuledownloader", "com.obviza.karaoke.smuledownloader.httputils2service");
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
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Entry point for httpjob2._download: it raises no progress events, and the finish goes to a
 * JobDone sub on the job's target.
 */
public static String  _submitjob(httpjob2 _job) throws Exception{
run(processBA,_job,null,"JobDone");
return "";
}
// GETs job._link on a new thread into a cache file (the job's body), then calls <done>(job) on job._target on
// the main thread; with progress set it calls <progress>(read, total) there after each 64 KiB read.
static void run(final BA ba, final httpjob2 job, final String progress, final String done) {
	new Thread(() -> {
		java.io.File f = null;
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(job._link).openConnection();
			c.setInstanceFollowRedirects(true);
			// Any status of 300 or more, including a redirect the connection did not follow, fails
			// the job before a cache file is made.
			if (c.getResponseCode() >= 300)
				throw new java.io.IOException("HTTP " + c.getResponseCode());
			// This is -1 when the server sends no length, and it is passed on unchanged as the
			// progress total.
			final long total = c.getContentLengthLong();
			f = java.io.File.createTempFile("job", null, BA.applicationContext.getCacheDir());
			try (java.io.InputStream in = c.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(f)) {
				byte[] b = new byte[65536];
				long read = 0;
				int n;
				// readNBytes fills the whole buffer unless the stream ends, and it returns 0 only
				// at the end: a 150000-byte body reports progress at 65536, 131072 and 150000.
				while ((n = in.readNBytes(b, 0, b.length)) > 0) {
					out.write(b, 0, n);
					read += n;
					if (progress != null)
						anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba, job._target, progress, read, total);
				}
			}
			job._bodyfile = f.getPath();
			job._success = true;
		} catch (Exception e) {
			// A partial file is removed, so a failed job leaves no cache file and keeps its
			// earlier _bodyfile.
			if (f != null)
				f.delete();
			job._errormessage = String.valueOf(e);
		}
		// Reached after success and after any caught Exception alike, so the target gets one done
		// call per run.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba, job._target, done, job);
	}).start();
}
}
