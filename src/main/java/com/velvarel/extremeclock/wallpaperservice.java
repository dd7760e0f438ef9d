/*
 * Runs the live wallpaper: it holds every setting as a static field, loads the saved values, the
 * font and the background picture when the service is created, and repaints the engine's canvas.
 * Size, visibility and tick events all call draw with timeanddate's four texts; the tick only does
 * so when the joined texts differ from lasttime, so other code forces a repaint by clearing
 * lasttime. Battery events update timeanddate's level, which reaches the screen on the next tick
 * that sees the text change.
 */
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
		// The BA is made once per process and reused by later onCreate calls.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.velvarel.extremeclock", "com.velvarel.extremeclock.wallpaperservice");
			processBA.loadHtSubs(this.getClass());
		}
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (wallpaperservice) Create **");
		// Raising service_create runs _service_create, which must come after
		// initializeProcessGlobals has set the defaults it reads.
		processBA.raiseEvent(null, "service_create");
	}
public static anywheresoftware.b4a.objects.LWManager _lwm = null;
public static String[] _fontstr = null;
public static int _fontnum = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _selfont = null;
/**
 * Texts last drawn, joined with spaces; an empty string makes the next tick repaint.
 */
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
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
/**
 * Decoded background, or null when the file is missing or can't be decoded; draw then leaves the
 * screen black.
 */
public static android.graphics.Bitmap _bg = null;
public static String  _process_globals() throws Exception{
_lwm = new anywheresoftware.b4a.objects.LWManager();
_fontstr = new String[]{"sans.ttf","sansbold.ttf","condensed.ttf","condensedbold.ttf","serif.ttf","serifbold.ttf","serifitalic.ttf","mono.ttf","monobold.ttf","extralight.ttf"};
_fontnum = 0;
_selfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lasttime = "";
// 1 Vertical, 2 Block, 3 Circle
_layout = 1;
_tmformat = 0;
_dtformat = 0;
_showtime = anywheresoftware.b4a.keywords.Common.True;
_showday = anywheresoftware.b4a.keywords.Common.True;
_showdate = anywheresoftware.b4a.keywords.Common.True;
_showbat = anywheresoftware.b4a.keywords.Common.True;
_timesize = 80;
_daysize = 30;
_datesize = 30;
_batsize = 26;
_tpad = 30;
_padding = 4;
_xscale = 1;
_textopacity = 255;
_shadowsize = 2;
_fontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_shadowcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_lowbat = 15;
_lowbatcolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_blendscreen = anywheresoftware.b4a.keywords.Common.False;
// 0 image, 1 solid color
_bgiscolor = 1;
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB(20,40,80);
_bgopacity = 255;
_imagequality = 60;
_imagename = "background.png";
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_bg = null;
return "";
}
public static String  _service_create() throws Exception{
settings._loadsettings(processBA);
// Loaded after loadsettings so the saved fontnum picks the typeface; fontnum must index one of the
// ten fontstr assets.
_selfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fontstr[_fontnum]));
_loadbackground();
_pe.Initialize(processBA,"pe");
// The second arguments are event prefixes, so these events reach the pe_ and lwm_ subs below.
_lwm.Initialize(processBA,"lwm");
return "";
}
public static String  _pe_batterychanged(int _level,int _scale,boolean _plugged,android.content.Intent _intent) throws Exception{
// Converts to percent through a double: level 37 of scale 50 gives 74.0, stored as 74; fractions
// are dropped.
timeanddate._batlevel = (int) (_level*100/(double)_scale);
return "";
}
public static String  _lwm_sizechanged(anywheresoftware.b4a.objects.LiveWallpaperService.LWEngine _engine) throws Exception{
_draw(_engine,timeanddate._gettexts(System.currentTimeMillis()));
return "";
}
public static String  _lwm_visibilitychanged(anywheresoftware.b4a.objects.LiveWallpaperService.LWEngine _engine,boolean _visible) throws Exception{
if (_visible) {
_draw(_engine,timeanddate._gettexts(System.currentTimeMillis()));};
return "";
}
// Draws only when a text changed, or when main cleared lasttime after changing a setting.
public static String  _lwm_tick(anywheresoftware.b4a.objects.LiveWallpaperService.LWEngine _engine) throws Exception{
String[] _texts = timeanddate._gettexts(System.currentTimeMillis());
// Battery level is part of the joined text, so a level change repaints even within the same
// minute.
String _all = _texts[0]+" "+_texts[1]+" "+_texts[2]+" "+_texts[3];
if ((_all).equals(_lasttime) == false) {
_draw(_engine,_texts);
_lasttime = _all;};
return "";
}
public static String  _imagechanged() throws Exception{
_loadbackground();
// Cleared after the reload so the next tick draws the new picture even if no text changed.
_lasttime = "";
return "";
}
public static String  _loadbackground() throws Exception{
java.io.File _f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imagename);
// decodeFile returns null for a file it can't decode, so bg is null in both failure cases.
_bg = _f.exists() ? android.graphics.BitmapFactory.decodeFile(_f.getPath()) : null;
return "";
}
// Layout 1 Vertical: lines centred one under another from tpad percent down. 2 Block: the same, each line
// sized to the width of the first. 3 Circle: the lines centred on the screen inside a circle.
public static String  _draw(anywheresoftware.b4a.objects.LiveWallpaperService.LWEngine _engine,String[] _texts) throws Exception{
android.graphics.Canvas _c = _engine.canvas;
int _w = _engine.bitmap.getWidth();
int _h = _engine.bitmap.getHeight();
float _pad = anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding);
if (_bgiscolor==1) {
// SRC mode replaces every pixel, alpha included, so nothing of the previous frame remains.
_c.drawColor(_bgcolor, android.graphics.PorterDuff.Mode.SRC);
} else {
// The black under the picture shows through when bgopacity is below 255, darkening it.
_c.drawColor(anywheresoftware.b4a.keywords.Common.Colors.Black, android.graphics.PorterDuff.Mode.SRC);
if (_bg != null) {
android.graphics.Paint _bp = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
_bp.setAlpha(_bgopacity);
// A null source rect draws the whole picture stretched to the full bitmap, without keeping its
// aspect ratio.
_c.drawBitmap(_bg,null,new android.graphics.Rect(0,0,_w,_h),_bp);}
}
boolean[] _show = {_showtime,_showday,_showdate,_showbat};
float[] _size = {_timesize,_daysize,_datesize,_batsize};
android.graphics.Paint _p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
_p.setTypeface(_selfont.getObject());
_p.setTextAlign(android.graphics.Paint.Align.CENTER);
_p.setTextScaleX(_xscale);
if (_shadowsize > 0) {
_p.setShadowLayer(anywheresoftware.b4a.keywords.Common.DipToCurrent(_shadowsize),0,0,_shadowcolor);}
if (_blendscreen) {
_p.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SCREEN));}
float _first = 0;
float _widest = 0;
// Starts at minus one gap because each shown line adds its height plus a gap: lines of heights a,
// b and c give a+b+c+2*pad.
float _height = -_pad;
for (int _i = 0; _i < 4; _i++) {
if (_show[_i] == false) continue;
// Sizes are in dip and become pixels here; with Density 2, a timesize of 80 gives 160.
_p.setTextSize(_size[_i]*anywheresoftware.b4a.keywords.Common.Density);
if (_layout==2 && _first > 0) {
// Block layout rescales each line after the first to the first line's width: if the first is 300
// px wide and the day measures 150 px at 60 px, it becomes 120 px.
_p.setTextSize(_p.getTextSize()*_first/_p.measureText(_texts[_i]));}
// The pixel size is kept so the drawing loop needs no rescaling.
_size[_i] = _p.getTextSize();
float _linewidth = _p.measureText(_texts[_i]);
if (_first == 0) {
_first = _linewidth;}
_widest = Math.max(_widest,_linewidth);
// ascent is negative, so descent minus ascent is the full line height.
_height += _p.descent()-_p.ascent()+_pad;
}
// tpad is a percentage of the height: 30 on an 800 px screen puts the first line's top at 240.
float _y = _h*_tpad/100f;
if (_layout==3) {
// Circle layout ignores tpad and centres the text block vertically; the circle's radius is half
// the larger of the block's width and height, plus 20 dip.
_y = (_h-_height)/2;
android.graphics.Paint _cp = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
_cp.setStyle(android.graphics.Paint.Style.STROKE);
_cp.setStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
_cp.setColor(_fontcolor);
// setColor also sets alpha, so opacity is applied after it.
_cp.setAlpha(_textopacity);
_c.drawCircle(_w/2f,_h/2f,Math.max(_widest,_height)/2+anywheresoftware.b4a.keywords.Common.DipToCurrent(20),_cp);
}
for (int _i = 0; _i < 4; _i++) {
if (_show[_i] == false) continue;
_p.setTextSize(_size[_i]);
// The battery line turns lowbatcolor at or below lowbat; lowbat 0 is off.
_p.setColor(_i==3 && _lowbat!=0 && timeanddate._batlevel<=_lowbat ? _lowbatcolor : _fontcolor);
// Same order here: the line's colour first, then textopacity over its alpha.
_p.setAlpha(_textopacity);
// y is the line's top; subtracting ascent moves it down to the baseline that drawText expects.
_y -= _p.ascent();
_c.drawText(_texts[_i],_w/2f,_y,_p);
_y += _p.descent()+_pad;
}
_engine.Refresh();
return "";
}
}
