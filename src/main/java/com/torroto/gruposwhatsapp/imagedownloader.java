/*
 * Downloads images for ImageViews, requesting each address only once, keeps the bitmaps in memory
 * and sets them on the views that wait for them. _download records which link each view wants,
 * serves cached bitmaps at once and starts an httpjob only for links not already in flight.
 * _jobdone then caches the bitmap and sets it on every waiting view. The three maps are shared
 * static state and are initialized in _service_create, so that must run before _download.
 * _activityispaused forgets the waiting views but keeps the cache.
 */
package com.torroto.gruposwhatsapp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;

// Service imagedownloader: downloads each image address once, caches the bitmap and shows it on every view that waits for it.
public class imagedownloader extends android.app.Service {
public static BA processBA;
public static Map _cache = null;
public static Map _tasks = null;
public static Map _ongoingtasks = null;
public static Class<?> getObject() {
return imagedownloader.class;
}
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}
@Override
public void onCreate() {
super.onCreate();
processBA = new BA(this, null, null, "com.torroto.gruposwhatsapp", "com.torroto.gruposwhatsapp.imagedownloader");
processBA.loadHtSubs(this.getClass());
main.initializeProcessGlobals();
BA.LogInfo("** Service (imagedownloader) Create **");
processBA.raiseEvent(null, "service_create");
processBA.setActivityPaused(false);
}
public static String  _process_globals() throws Exception{
_cache = new Map();
_tasks = new Map();
_ongoingtasks = new Map();
return "";
}
public static String  _service_create() throws Exception{
_cache.Initialize();
_tasks.Initialize();
_ongoingtasks.Initialize();
return "";
}
public static String  _download(Map _imageviewsmap) throws Exception{
int _i = 0;
String _link = "";
httpjob _j = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
for (_i = 0; _i <= _imageviewsmap.getSize()-1; _i++) {
_link = BA.ObjectToString(_imageviewsmap.GetValueAt(_i));
// _tasks is keyed by the view, so a view that asks for a new link drops its old one, and a late
// job for the old link no longer changes it.
_tasks.Put(_imageviewsmap.GetKeyAt(_i),(Object)(_link));
if (_cache.ContainsKey((Object)(_link))) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_imageviewsmap.GetKeyAt(_i)));
_iv.setBitmap((android.graphics.Bitmap)(_cache.Get((Object)(_link))));
 }else if (!_ongoingtasks.ContainsKey((Object)(_link))) { 
// Only the key matters here: it marks the link as in flight so that other views asking for it
// start no second request.
_ongoingtasks.Put((Object)(_link),(Object)(""));
_j = new httpjob();
// The job's name is the link itself, and _jobdone uses it to find the cache entry and the waiting
// views.
_j._initialize(processBA,_link,imagedownloader.getObject());
_j._download(_link);
 };
 }
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
int _i = 0;
android.graphics.Bitmap _bmp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// This runs before the success check, so a link that failed can be requested again by a later
// _download.
_ongoingtasks.Remove((Object)(_job._jobname));
if (_job._success) { 
_bmp = _job._getbitmap().getObject();
_cache.Put((Object)(_job._jobname),(Object)(_bmp));
// Several views may wait for the same link, so every entry is scanned, not just the first match.
for (_i = 0; _i <= _tasks.getSize()-1; _i++) {
if ((BA.ObjectToString(_tasks.GetValueAt(_i))).equals(_job._jobname)) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_tasks.GetKeyAt(_i)));
_iv.setBitmap(_bmp);
 };
 }
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error downloading image: "+_job._jobname+" "+_job._errormessage);
 };
return "";
}
public static String  _activityispaused() throws Exception{
// Once the views are gone, jobs that finish later still fill the cache but set no view.
_tasks.Clear();
return "";
}
public static String  _clearcache() throws Exception{
_cache.Clear();
return "";
}
}
