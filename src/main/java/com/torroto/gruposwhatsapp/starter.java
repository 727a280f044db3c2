package com.torroto.gruposwhatsapp;

// Module starter: it has no process globals of its own.
public class starter {
/**
 * This module has nothing to set up, so the sub only returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
