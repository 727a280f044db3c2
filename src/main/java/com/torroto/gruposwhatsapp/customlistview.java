/*
 * Wraps a vertical LinearLayout in a ScrollView and lets a module stack card panels in it.
 * _initialize must run first, because every other method uses the views it creates.
 * _designercreateview then makes the scroller fill the designer's base view. Each scroll change is
 * checked against the panel's height.
 */
package com.torroto.gruposwhatsapp;

import anywheresoftware.b4a.BA;

// Class customlistview: the scrolling list of cards; scrolled to its end it calls <event>_reachend on its module.
public class customlistview {
public BA ba;
public Object _callback = null;
public String _eventname = "";
public android.widget.ScrollView _sv = null;
public android.widget.LinearLayout _pnlitens = null;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
this._callback = _callback;
this._eventname = _eventname;
_sv = new android.widget.ScrollView(ba.context);
_pnlitens = new android.widget.LinearLayout(ba.context);
_pnlitens.setOrientation(android.widget.LinearLayout.VERTICAL);
_sv.addView(_pnlitens);
_sv.setOnScrollChangeListener((v, x, y, oldx, oldy) -> _sv_scrollchanged(y));
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
((android.view.ViewGroup) _base).addView(_sv, -1, -1);
return "";
}
public String  _sv_scrollchanged(int _position) {
// The end is reached when the scroll offset plus the visible height covers the whole panel. For
// example, an offset of 600 on a 400-high scroller over a 1000-high panel fires the event. Every
// later scroll change at the end fires it again.
if (_position + _sv.getHeight() >= _pnlitens.getHeight()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_reachend");
 };
return "";
}
public String  _clear() throws Exception{
_pnlitens.removeAllViews();
return "";
}
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _height,Object _value) throws Exception{
// Each panel fills the width (-1 is MATCH_PARENT) and gets the given fixed height.
_pnlitens.addView(_pnl.getObject(), new android.widget.LinearLayout.LayoutParams(-1, _height));
return "";
}
}
