/*
 * Saves the wallpaper settings held in wallpaperservice's static fields to a key-value text file
 * in the internal directory, and reads them back into the same fields. savesettings copies every
 * field into a Map under a fixed key and writes it with File.WriteMap. loadsettings reads that Map
 * and overwrites each field, using the field's current value as the fallback. So loadsettings must
 * run after wallpaperservice's process_globals has set the defaults, which its service_create
 * does. A setting added to one list needs the same key in the other, or it is never saved or never
 * restored.
 */
package com.velvarel.extremeclock;

import anywheresoftware.b4a.BA;

/**
 * Code module that saves the wallpaper settings to a file in File.DirInternal and loads them back.
 */
public class settings {
/**
 * Name of the file in File.DirInternal that both methods use; process_globals sets it, not this
 * initializer.
 */
public static String _filename = "";
public static String  _process_globals() throws Exception{
_filename = "settings.txt";
return "";
}
/**
 * Overwrites the whole file each call, so the file always holds all 26 keys as they were at that
 * moment.
 */
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put("timesize",wallpaperservice._timesize);
_m.Put("daysize",wallpaperservice._daysize);
_m.Put("datesize",wallpaperservice._datesize);
_m.Put("batsize",wallpaperservice._batsize);
_m.Put("tpad",wallpaperservice._tpad);
_m.Put("padding",wallpaperservice._padding);
_m.Put("textopacity",wallpaperservice._textopacity);
_m.Put("shadowsize",wallpaperservice._shadowsize);
_m.Put("bgopacity",wallpaperservice._bgopacity);
_m.Put("lowbat",wallpaperservice._lowbat);
_m.Put("xscale",wallpaperservice._xscale);
_m.Put("fontcolor",wallpaperservice._fontcolor);
_m.Put("shadowcolor",wallpaperservice._shadowcolor);
_m.Put("lowbatcolor",wallpaperservice._lowbatcolor);
_m.Put("bgcolor",wallpaperservice._bgcolor);
_m.Put("bgiscolor",wallpaperservice._bgiscolor);
_m.Put("imagequality",wallpaperservice._imagequality);
_m.Put("layout",wallpaperservice._layout);
_m.Put("tmformat",wallpaperservice._tmformat);
_m.Put("dtformat",wallpaperservice._dtformat);
_m.Put("fontnum",wallpaperservice._fontnum);
_m.Put("blendscreen",wallpaperservice._blendscreen);
_m.Put("showtime",wallpaperservice._showtime);
_m.Put("showday",wallpaperservice._showday);
_m.Put("showdate",wallpaperservice._showdate);
_m.Put("showbat",wallpaperservice._showbat);
// WriteMap stores every value as text, which is why loadsettings converts each one back instead of
// casting it.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,_m);
return "";
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// Without the file, or without a key, the setting keeps its default from process_globals.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename))) {
return "";}
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
// Numbers come back as strings, which num parses to double and the cast truncates: a stored "95"
// gives 95.
wallpaperservice._timesize = (int) (_num(_m,"timesize",wallpaperservice._timesize));
wallpaperservice._daysize = (int) (_num(_m,"daysize",wallpaperservice._daysize));
wallpaperservice._datesize = (int) (_num(_m,"datesize",wallpaperservice._datesize));
wallpaperservice._batsize = (int) (_num(_m,"batsize",wallpaperservice._batsize));
wallpaperservice._tpad = (int) (_num(_m,"tpad",wallpaperservice._tpad));
wallpaperservice._padding = (int) (_num(_m,"padding",wallpaperservice._padding));
wallpaperservice._textopacity = (int) (_num(_m,"textopacity",wallpaperservice._textopacity));
wallpaperservice._shadowsize = (int) (_num(_m,"shadowsize",wallpaperservice._shadowsize));
wallpaperservice._bgopacity = (int) (_num(_m,"bgopacity",wallpaperservice._bgopacity));
wallpaperservice._lowbat = (int) (_num(_m,"lowbat",wallpaperservice._lowbat));
// The only float setting, so its fraction survives: a stored "1.05" becomes 1.05f.
wallpaperservice._xscale = (float) (_num(_m,"xscale",wallpaperservice._xscale));
wallpaperservice._fontcolor = (int) (_num(_m,"fontcolor",wallpaperservice._fontcolor));
wallpaperservice._shadowcolor = (int) (_num(_m,"shadowcolor",wallpaperservice._shadowcolor));
wallpaperservice._lowbatcolor = (int) (_num(_m,"lowbatcolor",wallpaperservice._lowbatcolor));
wallpaperservice._bgcolor = (int) (_num(_m,"bgcolor",wallpaperservice._bgcolor));
wallpaperservice._bgiscolor = (int) (_num(_m,"bgiscolor",wallpaperservice._bgiscolor));
wallpaperservice._imagequality = (int) (_num(_m,"imagequality",wallpaperservice._imagequality));
wallpaperservice._layout = (int) (_num(_m,"layout",wallpaperservice._layout));
wallpaperservice._tmformat = (int) (_num(_m,"tmformat",wallpaperservice._tmformat));
wallpaperservice._dtformat = (int) (_num(_m,"dtformat",wallpaperservice._dtformat));
wallpaperservice._fontnum = (int) (_num(_m,"fontnum",wallpaperservice._fontnum));
// Flags go through ObjectToBoolean rather than num, since they were written as "true" or "false".
wallpaperservice._blendscreen = BA.ObjectToBoolean(_m.GetDefault("blendscreen",wallpaperservice._blendscreen));
wallpaperservice._showtime = BA.ObjectToBoolean(_m.GetDefault("showtime",wallpaperservice._showtime));
wallpaperservice._showday = BA.ObjectToBoolean(_m.GetDefault("showday",wallpaperservice._showday));
wallpaperservice._showdate = BA.ObjectToBoolean(_m.GetDefault("showdate",wallpaperservice._showdate));
wallpaperservice._showbat = BA.ObjectToBoolean(_m.GetDefault("showbat",wallpaperservice._showbat));
return "";
}
/**
 * Returns the stored value for key parsed as a number, or default when the Map lacks the key;
 * default arrives as a double, so int fields are widened here and narrowed again by the caller's
 * cast.
 */
public static double  _num(anywheresoftware.b4a.objects.collections.Map _m,String _key,double _default) throws Exception{
return BA.ObjectToNumber(_m.GetDefault(_key,_default));
}
}
