/*
 * Runs the main screen of an Android app that lists groups loaded from a remote server, with a
 * sliding left menu of categories and paged loading as the list reaches its end. The lifecycle
 * overrides pass Android callbacks to the BA event runtime, which calls the underscore-prefixed
 * static handlers such as _activity_create, _activity_resume and _jobdone by event name.
 * Process-wide state lives in static fields: a local SQLite config table, four reusable httpjob
 * objects, the _links list of parsed rows, and the counters _qtd_lista and _qtd_retorno. Each HTTP
 * request carries a job name, and _jobdone branches on that name to rebuild the group list, open a
 * join link, fill the category menu or store a profile id. Creation waits until the root layout
 * has a nonzero width; then globals are set up, activity_create runs and activity_resume follows.
 */
package com.torroto.gruposwhatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity {
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance pauses without finishing, and cleared in onDestroy. A
     * later onCreate finishes that older instance if it still exists and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The instance that last ran onCreate or onResume; onPause sets it to null. The static
     * handlers reach every view through it, so they only work while an instance is current.
     */
    public static main mostCurrent;
    /**
     * Results of subExists lookups, cached per instance. They stay null until the first key event,
     * so each lookup runs at most once.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	/**
	 * Process-wide runtime context. It is built only on the first onCreate and kept across
	 * activity instances, while activityBA is rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed as
	 * its firsttime argument. Because of this, the database and access-record set-up in
	 * _activity_create happens once per process.
	 */
	static boolean isFirst = true;
	/**
	 * Reset in every onCreate. WaitForLayout sets it once the layout has a size, which stops the
	 * polling.
	 */
	static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BALayout layout;
    public static SQL _sql1 = null;
    public static httpjob _lista_galerias = null;
    public static httpjob _link_participar = null;
    public static httpjob _lista_categorias = null;
    public static httpjob _grava_acesso = null;
    /**
     * Rows from the latest list response. Each row is one string of six fields joined by the °
     * character, which _builditems splits again.
     */
    public static List _links = null;
    public static String _servidor = "";
    /**
     * Page counter sent as qtd with each list request. It is reset to 1 for a fresh list and
     * raised by one after each lista_galerias response.
     */
    public static int _qtd_lista = 0;
    /**
     * Set to 1 while a request from _clv_reachend is still pending, and set back to 0 by
     * _builditems. This stops repeated end-of-list events from sending duplicate requests.
     */
    public static int _qtd_retorno = 0;
    /**
     * 1 when the list is filtered by _cat_selecionada (acao=2); 0 for all groups (acao=1).
     * _clv_reachend reads it to choose which request to send.
     */
    public static int _carregamento_cat = 0;
    public static String _cat_selecionada = "";
    public Common __c = null;
    public customlistview _clv = null;
    public LabelWrapper _lbltitulo = null;
    public ACToolbarLightWrapper _pnltopo = null;
    public ACActionBar _toolbarhelper = null;
    public SlidingMenuWrapper _sm = null;
    public ListViewWrapper _listview1 = null;
    public ButtonWrapper _btnaddgrup = null;
    public TypefaceWrapper _ubuntu = null;
    public PanelWrapper _pnlbtnpart = null;
    public LabelWrapper _lbldesc = null;
    public LabelWrapper _lblnumclick = null;
    public ImageViewWrapper _imggrupo = null;
    public LabelWrapper _lblcategoria = null;
    public httputils2service _httputils2service = null;
    public tela_novo_grupo _tela_novo_grupo = null;
    public imagedownloader _imagedownloader = null;
    public variaveis _variaveis = null;
    public starter _starter = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout, ResumeMessage and the static handlers all see this
        // instance.
        mostCurrent = this;
		// processBA lasts as long as the process. Only the first creation builds it and records
		// the display density used for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.torroto.gruposwhatsapp", "com.torroto.gruposwhatsapp.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the instance kept by onPause, so an older paused copy of this screen is not
			// left behind the new one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);

		// Android requires requestFeature to be called before any content view is set, so this
		// must stay above setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
		// Drops the shared activity context of any earlier instance until afterFirstLayout links
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true; wl is
        // handed to that helper in both cases.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms until the root layout has a nonzero width. It then copies the measured
	 * size into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the first layout was already handled, or if the activity paused in the
			// meantime (mostCurrent is null).
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the root keeps exactly
			// this width and height from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Ignores a late callback for an instance that is no longer current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torroto.gruposwhatsapp", "com.torroto.gruposwhatsapp.main");
		
        // Shared as a weak reference, so holding it in process state does not keep this activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torroto.gruposwhatsapp.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run only once per process. Instance globals run on every creation and
        // build fresh view wrappers before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs app code first; resume is raised only if this
		// instance is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so menu items added
        // during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects items that onCreateOptionsMenu turns into real menu entries; the list is created on
	 * the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android not to show the options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM: an item marked addToBar appears in
				        // the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in the
			// form the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar's home/up button. It is reported as handled after
    // raising the event.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself. It is passed to httpjob._initialize and CallSub calls as the
     * reference to this module.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any app handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is reported as consumed right away and handled on
			// a later message-loop pass; runDirectly then decides whether to finish.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Any other key is handled synchronously; it falls through to the default handling
				// only when runDirectly returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into key handling. A null result (no return
	 * value) or true consumes the key. False on the back key finishes the activity and still
	 * counts as consumed. False on any other key is passed on.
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
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key press: null or true consumes the key, and false falls back to the
			// default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout has run; then no
        // pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box, because the activity is leaving the foreground.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Null tells WaitForLayout, ResumeMessage and the static handlers that no instance is
        // active.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted so it runs after this callback returns. ResumeMessage skips it if
        	// another instance became current or this one paused first.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak reference, so a queued message does not keep a destroyed activity alive.
    	 */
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime sends the result to whatever is waiting for it; hooks receive only the
		// codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its own
        // event with a granted flag; for example, permissions [CAMERA] with results [-1] raises
        // (CAMERA, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when this screen or tela_novo_grupo has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (tela_novo_grupo.mostCurrent != null);
return vis;}
public static String _activity_create(boolean _firsttime) throws Exception{
int _behindoffset = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
// Runs once per process: it opens or creates the database in internal storage, loads the saved
// profile id and reports an access with it. Any failure is logged and the layout set-up below
// continues.
if (_firsttime) { 
try {
// The True argument creates the database file if it does not exist yet.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gruposwhatsapp.db",anywheresoftware.b4a.keywords.Common.True);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS config (id INTEGER DEFAULT 0,url TEXT, id_perfil INTEGER DEFAULT 0)");
_qtd_lista = (int) (1);
// Must run before the access request, because the URL carries variaveis._id_perfil. With no saved
// row, that value is left as it was.
_buscaidperfil();
// The job name grava_acesso is the key that _jobdone branches on when the response arrives.
_grava_acesso._initialize(processBA,"grava_acesso",main.getObject());
_grava_acesso._poststring(_servidor+"grava_acesso.php?acao=1&id_perfil="+BA.NumberToString(mostCurrent._variaveis._id_perfil),"acao=1");
} 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
mostCurrent._activity.LoadLayout("principal",mostCurrent.activityBA);
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbarhelper.setUpIndicatorDrawable((android.graphics.drawable.Drawable)(_bitmaptobitmapdrawable(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hamburger.png")).getObject()));
mostCurrent._pnltopo.InitMenuListener();
mostCurrent._sm.Initialize(mostCurrent.activityBA,"sm");
// Leaves 100 dip of the main screen visible when the menu is open; at density 2 that is 200 px.
_behindoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._sm.setBehindOffset(_behindoffset);
mostCurrent._sm.setMode(SlidingMenuWrapper.LEFT);
// Container for the Left layout. For example, on a 1080 px wide screen at density 2 it is 1080 -
// 200 = 880 px wide and full height.
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
// The left menu panel fills the screen width minus the behind offset
mostCurrent._sm.getMenu().AddView((android.view.View)(_panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_behindoffset,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_panel1.LoadLayout("Left",mostCurrent.activityBA);
_links.Initialize();
// The category response fills the menu list and then requests the first page of groups.
_lista_categorias._initialize(processBA,"lista_categorias",main.getObject());
_lista_categorias._poststring(_servidor+"list-categorias.php?acao=1","acao=1");
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (18));
mostCurrent._listview1.getSingleLineLayout().Label.setTypeface(mostCurrent._ubuntu.getObject());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Both subs are called on every pause, whether or not the user closed the screen.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._imagedownloader.getObject()),"ClearCache");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._imagedownloader.getObject()),"ActivityIsPaused");
return "";
}
public static String  _activity_resume() throws Exception{
// Runs only when variaveis._tela is "novo_grupo". It clears the marker so the reload happens once,
// closes the menu, empties both lists and reloads categories. Clearing _listview1 first avoids a
// second set of category lines.
if ((mostCurrent._variaveis._tela).equals("novo_grupo")) { 
mostCurrent._variaveis._tela = "";
mostCurrent._sm.HideMenus();
mostCurrent._listview1.Clear();
_qtd_lista = (int) (1);
mostCurrent._clv._clear();
_lista_categorias._initialize(processBA,"lista_categorias",main.getObject());
_lista_categorias._poststring(_servidor+"list-categorias.php?acao=1","acao=1");
 };
return "";
}
/**
 * Wraps a loaded bitmap in a drawable so it can be used as the toolbar's up indicator.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _bitmaptobitmapdrawable(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(_b.getObject()));
return _d;
}
public static String  _btnaddgrup_click() throws Exception{
// Calls the "show" sub of tela_novo_grupo with an empty argument after the current event;
// CallSubDelayed starts that activity if needed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._tela_novo_grupo.getObject()),"show","");
return "";
}
/**
 * Builds one list row per entry in _links and sends all image URLs to the downloader in one call.
 * Any exception is logged, and _qtd_retorno is reset afterwards so paging can request again.
 */
public static String  _builditems() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pa = null;
anywheresoftware.b4a.objects.collections.Map _images = null;
int _i = 0;
String _valor = "";
String[] _dados = null;
String _categoria = "";
String _imagem = "";
try { 
if (_links.getSize()==0) { 
return "";};
if (_qtd_lista==1) { 
mostCurrent._clv._clear();
 };
// Maps each row's image view to its image URL.
_images = new anywheresoftware.b4a.objects.collections.Map();
_images.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_links.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_valor = BA.ObjectToString(_links.Get(_i));
_pa = new anywheresoftware.b4a.objects.PanelWrapper();
// Each row gets its own panel with the event prefix painel_carro.
_pa.Initialize(mostCurrent.activityBA,"painel_carro");
// Each row is 65% of the screen height, and the raw row string is stored as the item's value.
mostCurrent._clv._add(_pa,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA),(Object)(_valor));
// After LoadLayout, fields such as _lbltitulo and _pnlbtnpart refer to this row's new views, which
// is why they are set right after each load.
_pa.LoadLayout("item_galeria",mostCurrent.activityBA);
// Fields: id, nome, descricao, click, categoria_id, categoria
_dados = anywheresoftware.b4a.keywords.Common.Regex.Split("°",_valor);
// For example, "7°Nome°Texto°12°3°esportes" gives tag 7, title Nome, click count 12, label
// ESPORTES and image imagens/cat_3.jpg. A row with fewer than six fields throws here and ends the
// whole build.
mostCurrent._pnlbtnpart.setTag((Object)(_dados[(int) (0)]));
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence(_dados[(int) (1)]));
mostCurrent._lbldesc.setText(BA.ObjectToCharSequence(_dados[(int) (2)]));
mostCurrent._lblnumclick.setText(BA.ObjectToCharSequence(_dados[(int) (3)]));
_categoria = _dados[(int) (5)].toUpperCase();
mostCurrent._lblcategoria.setText(BA.ObjectToCharSequence(_categoria));
_imagem = _servidor+"imagens/cat_"+_dados[(int) (4)]+".jpg";
// The map key is the image view itself, so each URL stays tied to the row it belongs to.
_images.Put(mostCurrent._imggrupo.getObject(),(Object)(_imagem));
 }
};
// Delayed, so the download starts after this event ends.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._imagedownloader.getObject()),"Download",(Object)(_images));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
} 
       catch (Exception e41) {
			processBA.setLastException(e41);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_qtd_retorno = (int) (0);
return "";
}
/**
 * Reads id_perfil from config row 1 into variaveis. With no row the loop runs zero times and the
 * value stays unchanged. The text is parsed as a double and truncated, for example "42.0" gives
 * 42. Errors are logged, not thrown.
 */
public static String  _buscaidperfil() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
try { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT id_perfil,id FROM config WHERE id = 1")));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
mostCurrent._variaveis._id_perfil = (int)(Double.parseDouble(_rs.GetString("id_perfil")));
 }
};
_rs.Close();
} 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Raised when the list reaches its end. It requests the next page only when none is pending, using
 * the filtered form (acao=2 with cat) or the unfiltered form (acao=1) to match the last selection.
 * For example, after two pages qtd=3 is sent.
 */
public static String  _clv_reachend() throws Exception{
if (_qtd_retorno==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando mais grupos"),anywheresoftware.b4a.keywords.Common.False);
if (_carregamento_cat==1) { 
_lista_galerias._initialize(processBA,"lista_galerias",main.getObject());
_lista_galerias._poststring(_servidor+"lista-grupos.php?acao=2","acao=2&cat="+_cat_selecionada+"&qtd="+BA.NumberToString(_qtd_lista));
_qtd_retorno = (int) (1);
 }else {
_lista_galerias._initialize(processBA,"lista_galerias",main.getObject());
_lista_galerias._poststring(_servidor+"lista-grupos.php?acao=1","acao=1&qtd="+BA.NumberToString(_qtd_lista));
_qtd_retorno = (int) (1);
 };
 };
return "";
}
/**
 * Raised through initializeGlobals on each activity creation. It resets the server base, paging
 * counters and category state, and creates fresh view wrappers and the Ubuntu typeface for this
 * instance.
 */
public static String  _globals() throws Exception{
_servidor = "";
_servidor = "http://servidor-grupos.example/";
_qtd_lista = (int) (0);
_qtd_lista = (int) (1);
mostCurrent._clv = new customlistview();
mostCurrent._lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltopo = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._sm = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnaddgrup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ubuntu = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._ubuntu.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("ubuntu-b.ttf"));
mostCurrent._pnlbtnpart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnumclick = new anywheresoftware.b4a.objects.LabelWrapper();
_qtd_lista = (int) (0);
_qtd_lista = (int) (1);
_qtd_retorno = (int) (0);
_qtd_retorno = (int) (0);
_carregamento_cat = (int) (0);
_carregamento_cat = (int) (0);
_cat_selecionada = "";
mostCurrent._imggrupo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblcategoria = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _gravaacesso(int _acesso,int _click,String _msg) throws Exception{
// With no profile id yet, it stores _msg as the new id in config row 1 and in variaveis; for
// example, msg "57" gives 57. Otherwise it only records the access and click counts.
if (mostCurrent._variaveis._id_perfil==0) { 
try { 
_sql1.ExecNonQuery2("INSERT INTO config(id,url,id_perfil) VALUES (1,'',?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_msg}));
} 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// Runs even if the insert failed, so the in-memory id is set either way. Text that is not a number
// throws back to the caller.
mostCurrent._variaveis._id_perfil = (int)(Double.parseDouble(_msg));
 }else {
mostCurrent._variaveis._acesso = _acesso;
mostCurrent._variaveis._click = _click;
 };
return "";
}
public static void  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
// Starts the resumable sub at state 0. This returns when the sub first sleeps or ends, and later
// steps run from the message loop.
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
// State machine for JobDone; each Sleep suspends it and it resumes at the stored state.
public static class ResumableSub_JobDone extends BA.ResumableSub {
/**
 * parent is passed as null. Every parent.x used in resume is a static member, so those accesses go
 * through the class.
 */
public ResumableSub_JobDone(main parent,anywheresoftware.b4a.samples.httputils2.httpjob _job) {
this.parent = parent;
this._job = _job;
}
main parent;
anywheresoftware.b4a.samples.httputils2.httpjob _job;
/**
 * Locals are kept as fields so their values survive each Sleep between resume calls.
 */
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _lista = null;
int _i = 0;
String _linkgrupo = "";
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
String _msg = "";
String _resultado = "";
int _acesso = 0;
int _click = 0;
/**
 * Step and limit for each of the four loops, also kept as fields for the same reason.
 */
int step12;
int limit12;
int step31;
int limit31;
int step53;
int limit53;
int step74;
int limit74;
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case runs one step and sets the next state. The loop runs until a Sleep returns out of
    // resume or the state reaches -1. catchState is where an exception jumps; 0 means rethrow.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Log("Nome = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
break;

case 1:
this.state = 60;
// A failed job goes to 59, which only logs the error message.
if (_job._success) { 
this.state = 3;
}else {
this.state = 59;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 57;
// Branches on the job name: 0 lista_galerias, 1 link_participar, 2 lista_categorias, 3
// grava_acesso. Any other name goes straight to 57 and ends.
switch (BA.switchObjectToInt(_job._jobname,"lista_galerias","link_participar","lista_categorias","grava_acesso")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 18;
break;
case 2:
this.state = 30;
break;
case 3:
this.state = 42;
break;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 16;
this.catchState = 15;
// The later assignment wins: the body starts at 9, exceptions go to 15, and both paths end at 16.
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 15;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// The response must be a JSON array of objects; anything else throws into catch state 15.
_json.Initialize(_job._getstring());
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = _json.NextArray();
// Cleared so _builditems builds only this response's rows.
parent._links.Clear();
break;

case 10:
this.state = 13;
step12 = 1;
// An empty array gives limit -1, so the loop test sends control straight to 13.
limit12 = (int) (_lista.getSize()-1);
_i = (int) (0) ;
this.state = 61;
break;

case 12:
this.state = 62;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lista.Get(_i)));
// Joins six fields with ° in the order that _builditems indexes them.
parent._links.Add(BA.ObjectToString(_map1.Get((Object)("id")))+"°"+BA.ObjectToString(_map1.Get((Object)("nome")))+"°"+BA.ObjectToString(_map1.Get((Object)("descricao")))+"°"+BA.ObjectToString(_map1.Get((Object)("click")))+"°"+BA.ObjectToString(_map1.Get((Object)("categoria_id")))+"°"+BA.ObjectToString(_map1.Get((Object)("categoria"))));
// Sleep(0) yields to the message loop after each row and continues at state 63.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 63;
return;
case 63:
this.state = 62;
break;

case 13:
this.state = 16;
// The page counter goes up before the build, so the next _clv_reachend asks for the following
// page.
parent._qtd_lista = (int) (parent._qtd_lista+1);
parent._builditems();
break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage());
break;

case 16:
this.state = 57;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 28;
this.catchState = 27;
this.state = 21;
break;

case 21:
this.state = 22;
this.catchState = 27;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_job._getstring());
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = _json.NextArray();
parent._links.Clear();
break;

case 22:
this.state = 25;
step31 = 1;
limit31 = (int) (_lista.getSize()-1);
_i = (int) (0) ;
this.state = 64;
break;

case 24:
this.state = 65;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lista.Get(_i)));
_linkgrupo = "";
_linkgrupo = BA.ObjectToString(_map1.Get((Object)("link")));
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the group's link with ACTION_VIEW; only objects that have a "link" field give a usable
// URL.
_intent1.Initialize(_intent1.ACTION_VIEW,_linkgrupo);
// Targets the system resolver activity, so Android offers a choice of apps to open the link.
_intent1.SetComponent("android/com.android.internal.app.ResolverActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_intent1.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 66;
return;
case 66:
this.state = 65;
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage());
break;

case 28:
this.state = 57;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 40;
this.catchState = 39;
this.state = 33;
break;

case 33:
this.state = 34;
this.catchState = 39;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_job._getstring());
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = _json.NextArray();
parent.mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Todos"));
break;

case 34:
this.state = 37;
step53 = 1;
limit53 = (int) (_lista.getSize()-1);
_i = (int) (0) ;
this.state = 67;
break;

case 36:
this.state = 68;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lista.Get(_i)));
parent.mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_map1.Get((Object)("nome"))));
break;

case 37:
this.state = 40;
// After the category loop, it sleeps once, then (state 69) shows the progress dialog and requests
// the first unfiltered page with the current _qtd_lista.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 69;
return;
case 69:
this.state = 40;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando mais grupos"),anywheresoftware.b4a.keywords.Common.False);
parent._lista_galerias._initialize(processBA,"lista_galerias",main.getObject());
parent._lista_galerias._poststring(parent._servidor+"lista-grupos.php?acao=1","acao=1&qtd="+BA.NumberToString(parent._qtd_lista));
break;

case 39:
this.state = 40;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage());
break;

case 40:
this.state = 57;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 56;
this.catchState = 55;
this.state = 45;
break;

case 45:
this.state = 46;
this.catchState = 55;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_job._getstring());
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = _json.NextArray();
_msg = "";
_resultado = "";
_acesso = (int) (0);
_click = (int) (0);
break;

case 46:
this.state = 53;
step74 = 1;
limit74 = (int) (_lista.getSize()-1);
_i = (int) (0) ;
this.state = 70;
break;

case 48:
this.state = 49;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lista.Get(_i)));
// Each object carries resultado, acesso, click and msg; only objects whose resultado is "sucesso"
// reach _gravaacesso.
_resultado = BA.ObjectToString(_map1.Get((Object)("resultado")));
_acesso = (int) (BA.ObjectToNumber(_map1.Get((Object)("acesso"))));
_click = (int) (BA.ObjectToNumber(_map1.Get((Object)("click"))));
_msg = BA.ObjectToString(_map1.Get((Object)("msg")));
break;

case 49:
this.state = 52;
if ((_resultado).equals("sucesso")) {
this.state = 51;
}
break;

case 51:
this.state = 52;
parent._gravaacesso(_acesso,_click,_msg);
break;

case 52:
this.state = 71;
break;

case 53:
this.state = 56;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 72;
return;
case 72:
this.state = 56;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando mais grupos"),anywheresoftware.b4a.keywords.Common.False);
break;

case 55:
this.state = 56;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage());
break;

case 56:
this.state = 57;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 57:
this.state = 60;
break;

case 59:
this.state = 60;
// Failed jobs are logged and produce no change on screen.
anywheresoftware.b4a.keywords.Common.Log(_job._errormessage);
break;

case 60:
this.state = -1;
break;

case 61:
this.state = 13;
// Loop test. The step is always 1, so this is simply i <= limit, and exit goes to the state after
// the loop.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 12;
break;

case 62:
this.state = 61;
// Advances the index and returns to the loop test.
_i = ((int)(0 + _i + step12)) ;
break;

case 64:
this.state = 25;
if ((step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31)) this.state = 24;
break;

case 65:
this.state = 64;
_i = ((int)(0 + _i + step31)) ;
break;

case 67:
this.state = 37;
if ((step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53)) this.state = 36;
break;

case 68:
this.state = 67;
_i = ((int)(0 + _i + step53)) ;
break;

case 70:
this.state = 53;
if ((step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74)) this.state = 48;
break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + step74)) ;
break;
}
        }
        catch (Exception e) {
            // With no active catch state the exception leaves resume. Otherwise control jumps to
            // the catch state and the exception is stored for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Clicked: "+BA.ObjectToString(_value));
if ((_value).equals((Object)("Todos"))) { 
_carregamento_cat = (int) (0);
_qtd_lista = (int) (1);
mostCurrent._clv._clear();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando mais grupos"),anywheresoftware.b4a.keywords.Common.False);
_lista_galerias._initialize(processBA,"lista_galerias",main.getObject());
_lista_galerias._poststring(_servidor+"lista-grupos.php?acao=1","acao=1&qtd="+BA.NumberToString(_qtd_lista));
 }else {
_carregamento_cat = (int) (1);
_qtd_lista = (int) (1);
_cat_selecionada = BA.ObjectToString(_value);
mostCurrent._clv._clear();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Grupos"),anywheresoftware.b4a.keywords.Common.False);
_lista_galerias._initialize(processBA,"lista_galerias",main.getObject());
anywheresoftware.b4a.keywords.Common.Log(_servidor+"lista-grupos.php?acao=2&cat="+BA.ObjectToString(_value)+"&qtd="+BA.NumberToString(_qtd_lista));
// The category name is appended to the POST body as it is, with no escaping.
_lista_galerias._poststring(_servidor+"lista-grupos.php?acao=2","acao=2&cat="+BA.ObjectToString(_value)+"&qtd="+BA.NumberToString(_qtd_lista));
 };
mostCurrent._sm.HideMenus();
return "";
}
public static String  _pnlbtnpart_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
String _cod = "";
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender's tag is the group id that _builditems set. The join link comes back in _jobdone as
// link_participar.
_s.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cod = BA.ObjectToString(_s.getTag());
_link_participar._initialize(processBA,"link_participar",main.getObject());
_link_participar._poststring(_servidor+"participar-grupos.php?acao=1&cod="+_cod,"acao=1");
return "";
}
public static String  _pnltopo_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Clicked: "+_item.getTitle());
return "";
}
public static String  _pnltopo_navigationitemclick() throws Exception{
// Raised by the toolbar's navigation (hamburger) icon; opens the sliding category menu.
mostCurrent._sm.ShowMenu();
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a failure is thrown once as a RuntimeException and is
    // not retried.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
main._process_globals();
tela_novo_grupo._process_globals();
imagedownloader._process_globals();
variaveis._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String  _process_globals() throws Exception{
// Creates the process-wide database handle, jobs and list before any activity_create uses them;
// _links is initialized later, in activity_create.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_lista_galerias = new anywheresoftware.b4a.samples.httputils2.httpjob();
_link_participar = new anywheresoftware.b4a.samples.httputils2.httpjob();
_lista_categorias = new anywheresoftware.b4a.samples.httputils2.httpjob();
_grava_acesso = new anywheresoftware.b4a.samples.httputils2.httpjob();
_links = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public boolean _onCreateOptionsMenu(Menu menu) {
    // Raises activity_createmenu with the menu wrapped for the app code when that handler exists;
    // returns false otherwise.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
