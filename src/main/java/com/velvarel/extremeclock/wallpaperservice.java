package com.velvarel.extremeclock;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * Service module of the live wallpaper. It holds every setting that main changes and settings saves,
 * and draws the clock on the live-wallpaper engines.
 */
public class wallpaperservice extends android.app.Service {
	public static BA processBA;

	public static Class<?> getObject() {
		return wallpaperservice.class;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.velvarel.extremeclock", "com.velvarel.extremeclock.wallpaperservice");
			processBA.loadHtSubs(this.getClass());
		}
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (wallpaperservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
public static anywheresoftware.b4a.objects.LWManager _lwm = null;
public static String[] _fontstr = null;
public static int _fontnum = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _selfont = null;
public static String _lasttime = "";
public static int _layout = 0;
public static int _tmformat = 0;
public static int _dtformat = 0;
public static boolean _showtime = false;
public static boolean _showday = false;
public static boolean _showdate = false;
public static boolean _showbat = false;
public static int _timesize = 0;
public static int _daysize = 0;
public static int _datesize = 0;
public static int _batsize = 0;
public static int _tpad = 0;
public static int _padding = 0;
public static float _xscale = 0f;
public static int _textopacity = 0;
public static int _shadowsize = 0;
public static int _fontcolor = 0;
public static int _shadowcolor = 0;
public static int _lowbat = 0;
public static int _lowbatcolor = 0;
public static boolean _blendscreen = false;
public static int _bgiscolor = 0;
public static int _bgcolor = 0;
public static int _bgopacity = 0;
public static int _imagequality = 0;
public static String _imagename = "";
public static String  _process_globals() throws Exception{
_lwm = new anywheresoftware.b4a.objects.LWManager();
_fontstr = new String[]{"sans.ttf","sansbold.ttf","condensed.ttf","condensedbold.ttf","serif.ttf","serifbold.ttf","serifitalic.ttf","mono.ttf","monobold.ttf","extralight.ttf"};
_fontnum = (int) (0);
_selfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lasttime = "";
// 1 Vertical, 2 Block, 3 Circle
_layout = (int) (1);
_tmformat = (int) (0);
_dtformat = (int) (0);
_showtime = anywheresoftware.b4a.keywords.Common.True;
_showday = anywheresoftware.b4a.keywords.Common.True;
_showdate = anywheresoftware.b4a.keywords.Common.True;
_showbat = anywheresoftware.b4a.keywords.Common.True;
_timesize = (int) (80);
_daysize = (int) (30);
_datesize = (int) (30);
_batsize = (int) (26);
_tpad = (int) (30);
_padding = (int) (4);
_xscale = (float) (1);
_textopacity = (int) (255);
_shadowsize = (int) (2);
_fontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_shadowcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_lowbat = (int) (15);
_lowbatcolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_blendscreen = anywheresoftware.b4a.keywords.Common.False;
// 0 image, 1 solid color
_bgiscolor = (int) (1);
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (20),(int) (40),(int) (80));
_bgopacity = (int) (255);
_imagequality = (int) (60);
_imagename = "background.png";
return "";
}
public static String  _service_create() throws Exception{
settings._loadsettings(processBA);
_selfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fontstr[_fontnum])));
_lwm.Initialize(processBA,"lwm");
return "";
}
}
