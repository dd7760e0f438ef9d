/*
 * Builds the four strings the wallpaper draws from a time in milliseconds, using the format
 * indexes and battery level kept in static fields.
 */
package com.velvarel.extremeclock;

import anywheresoftware.b4a.BA;

/**
 * Code module that makes the texts the wallpaper shows: time, day, date and battery level.
 */
public class timeanddate {
public static String[] _timeformats = null;
public static String[] _dateformats = null;
public static int _batlevel = 0;
public static String  _process_globals() throws Exception{
// In the order of main's button21 and button22 lists: tmformat and dtformat index them.
_timeformats = new String[]{"HH:mm","h:mm","h:mm a"};
_dateformats = new String[]{"dd MMM yyyy","MMM dd, yyyy","dd/MM/yy","MM/dd/yy","dd.MM.yyyy","MM.dd.yyyy","MM-dd-yy","dd-MM-yy"};
// Shown until the first battery event from wallpaperservice replaces it.
_batlevel = 100;
return "";
}
// Time, day, date and battery level, in that order.
public static String[]  _gettexts(long _now) throws Exception{
java.util.Date _d = new java.util.Date(_now);
// tmformat must stay within 0 to 2 and dtformat within 0 to 7, or the array access throws.
return new String[]{_format(_timeformats[wallpaperservice._tmformat],_d),_format("EEEE",_d),_format(_dateformats[wallpaperservice._dtformat],_d),BA.NumberToString(_batlevel)+"%"};
}
public static String  _format(String _pattern,java.util.Date _d) throws Exception{
// A new SimpleDateFormat per call; the result is upper-cased in the same locale, so "EEEE" gives
// the day name in capitals.
return new java.text.SimpleDateFormat(_pattern,BA.cul).format(_d).toUpperCase(BA.cul);
}
}
