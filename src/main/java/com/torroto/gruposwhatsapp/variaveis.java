package com.torroto.gruposwhatsapp;

// Code module variaveis: the values that the screens share.
public class variaveis {
public static int _id_perfil = 0;
public static int _acesso = 0;
public static int _click = 0;
public static String _tela = "";
/**
 * Every shared value starts at zero or the empty string in a new process.
 */
public static String  _process_globals() throws Exception{
_id_perfil = (int) (0);
_acesso = (int) (0);
_click = (int) (0);
_tela = "";
return "";
}
}
