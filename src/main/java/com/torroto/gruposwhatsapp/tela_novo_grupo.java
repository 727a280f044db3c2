/*
 * Shows the form for a new group and sends it to the server. onCreate waits until the layout has
 * been measured. afterFirstLayout then raises activity_create, which loads the "novo_grupo" layout
 * and posts a request for the categories. _jobdone fills the spinner from that reply. The send
 * button posts the URL-encoded fields. _jobdone closes the form on "sucesso" and shows the
 * server's message otherwise. The static subs reach the views through mostCurrent, and processBA
 * stays marked paused whenever no instance is in front.
 */
package com.torroto.gruposwhatsapp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;

// Activity tela_novo_grupo: the form that sends a new group to the server.
public class tela_novo_grupo extends Activity implements B4AActivity {
    /**
     * This is the instance in front, and the static subs go through it. onPause sets it to null,
     * so they must only run while one is showing.
     */
    public static tela_novo_grupo mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	/**
	 * It is true only for the first activity_create in the process, where it is passed on as
	 * _firsttime.
	 */
	static boolean isFirst = true;
	static boolean afterFirstLayout;
	BALayout layout;
    /**
     * Both jobs are created once per process and re-initialized before each request. _jobdone
     * tells them apart by the job names "categorias" and "envia_grupo".
     */
    public static httpjob _categorias = null;
    public static httpjob _envia_grupo = null;
    public EditTextWrapper _txtnome = null;
    public EditTextWrapper _txtdescricao = null;
    public EditTextWrapper _txtlink = null;
    public SpinnerWrapper _spncategoria = null;
    public ButtonWrapper _btnenviar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA outlives the instances and is created by the first one only.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.torroto.gruposwhatsapp", "com.torroto.gruposwhatsapp.tela_novo_grupo");
			processBA.loadHtSubs(this.getClass());
		}
		// It stays paused until afterFirstLayout has run activity_create.
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check runs again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.torroto.gruposwhatsapp", "com.torroto.gruposwhatsapp.tela_novo_grupo");
        // It is held through a WeakReference, so the process BA does not keep a destroyed
        // activity's BA alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        BA.LogInfo("** Activity (tela_novo_grupo) Create, isFirst = " + isFirst + " **");
        // allowDuringPause is true because processBA is still marked paused at this point.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance took the front while activity_create ran, this one leaves the pause
		// flag alone.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return tela_novo_grupo.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout, or of an instance no longer in front, changes nothing.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
        	BA.handler.post(() -> { if (mostCurrent == this) processBA.setActivityPaused(false); });
	}
public static String  _process_globals() throws Exception{
_categorias = new httpjob();
_envia_grupo = new httpjob();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("novo_grupo",mostCurrent.activityBA);
_categorias._initialize(processBA,"categorias",tela_novo_grupo.getObject());
_categorias._poststring(main._servidor+"list-categorias.php?acao=1","acao=1");
return "";
}
public static String  _show(String _valor) throws Exception{
mostCurrent._txtnome.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtdescricao.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtlink.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _btnenviar_click() throws Exception{
_envia_grupo._initialize(processBA,"envia_grupo",tela_novo_grupo.getObject());
// Each value is URL-encoded so that its text cannot split the body. For example, "Samba & pagode"
// is sent as "Samba+%26+pagode".
_envia_grupo._poststring(main._servidor+"novo-grupo.php?acao=1","acao=1&nome="+_codifica(mostCurrent._txtnome.getText())+"&descricao="+_codifica(mostCurrent._txtdescricao.getText())+"&link="+_codifica(mostCurrent._txtlink.getText())+"&cat="+_codifica(mostCurrent._spncategoria.getSelectedItem()));
return "";
}
public static String  _codifica(String _texto) throws Exception{
return java.net.URLEncoder.encode(_texto,"UTF-8");
}
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _json = null;
List _lista = null;
Map _map1 = null;
int _i = 0;
// A failed request only shows its error message, and no reply is parsed.
if (!_job._success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_json = new JSONParser();
_json.Initialize(_job._getstring());
// Both replies are read as a top-level JSON array of objects; for envia_grupo only the first
// element is used.
_lista = _json.NextArray();
_map1 = new Map();
// switchObjectToInt gives the name's position in the list: 0 for the categories and 1 for the
// send. Any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"categorias","envia_grupo")) {
case 0: {
// The spinner is cleared first, so that loading the categories again does not duplicate them.
mostCurrent._spncategoria.Clear();
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
_map1.setObject((Map.MyMap)(_lista.Get(_i)));
mostCurrent._spncategoria.Add(BA.ObjectToString(_map1.Get((Object)("nome"))));
 }
break; }
case 1: {
_map1.setObject((Map.MyMap)(_lista.Get(0)));
if ((BA.ObjectToString(_map1.Get((Object)("resultado")))).equals("sucesso")) { 
// The shared variable records that a group was sent before the form closes.
variaveis._tela = "novo_grupo";
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_map1.Get((Object)("msg"))),anywheresoftware.b4a.keywords.Common.True);
 };
break; }
}
return "";
}
}
