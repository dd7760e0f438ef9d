package com.velvarel.extremeclock;

/**
 * Code module that makes the texts the wallpaper shows: time, day, date and battery level.
 */
public class timeanddate {
public static String  _process_globals() throws Exception{
return "";
}
}
