// The app's httpjob2 class module: one GET whose body httputils2service keeps in a file.
package com.obviza.karaoke.smuledownloader;

import anywheresoftware.b4a.BA;

public class httpjob2 {
private BA ba;
public String _jobname = "";
/**
 * Set true by httputils2service.run only after the whole body is in _bodyfile; it stays false on
 * any failure.
 */
public boolean _success = false;
public Object _target = null;
public String _errormessage = "";
public String _link = "";
/**
 * Path of the cache file holding the body; it stays empty until a run succeeds.
 */
public String _bodyfile = "";
public String  _initialize(BA _ba,String _name,Object _vtarget) throws Exception{
ba = _ba;
_jobname = _name;
_target = _vtarget;
return "";
}
/**
 * Returns at once: the GET runs later through httputils2service's SubmitJob, and _target gets
 * JobDone(job) when it ends.
 */
public String  _download(String _vlink) throws Exception{
_link = _vlink;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",this);
return "";
}
/**
 * Reads the whole body file as UTF-8, so it needs a successful run and must come before _release
 * deletes the file.
 */
public String  _getstring() throws Exception{
return new String(java.nio.file.Files.readAllBytes(new java.io.File(_bodyfile).toPath()),"UTF-8");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject((java.io.InputStream)(new java.io.FileInputStream(_bodyfile)));
return _in;
}
public String  _release() throws Exception{
new java.io.File(_bodyfile).delete();
return "";
}
}
