/*
 * Runs the settings screen for the live wallpaper service. It bridges Android activity callbacks
 * into the BA event system and edits the static fields of wallpaperservice that hold the clock's
 * look. onCreate installs a BALayout and polls until it has a size; afterFirstLayout then builds
 * the activity BA, resets the globals and raises activity_create and activity_resume in that
 * order. activity_create checks the active wallpaper's info and either builds the tabbed settings
 * pages, seeding each seek bar from the service's current values, or opens the system wallpaper
 * picker and finishes. Most handlers that change a setting also clear wallpaperservice._lasttime,
 * and pause saves settings through the settings module.
 */
package com.velvarel.extremeclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is current at a time, tracked in mostCurrent. The static state below outlives
 * instances, so a recreated activity reuses processBA and sees isFirst as false.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. afterFirstLayout and ResumeMessage
	 * compare against it so they skip work for an instance that is no longer in front.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero width for the current layout, and is reset to
	 * false in each onCreate so the polling starts again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. As a result processBA is built
	 * once per process, and the create handler gets firsttime true only on that first pass.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide globals of this and the other modules
     * are set up once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it. It is
     * weak so it does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists; null until the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Shared content chooser, created in _process_globals and initialized with the cc prefix on
     * the first create, so its results arrive in _cc_result.
     */
    public static Phone.ContentChooser _cc = null;
/**
 * String form of the active wallpaper's info. A substring check on it decides whether the settings
 * UI is built and whether pause saves settings.
 */
public static String _lwpinfo = "";
/**
 * _w and _h hold the target bitmap size computed in _cc_result.
 */
public static int _w = 0;
public static int _h = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhost1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
/**
 * Ten typefaces filled from wallpaperservice._fontstr in activity_create and used by the font
 * dialog.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper[] _fontlist = null;
/**
 * Eleven labels for the font dialog. Indexes 0 to 9 preview the fonts and index 10 is the extra
 * entry that _lbl_click handles separately.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _s = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button19 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button20 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button21 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button22 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button23 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button24 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button25 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button30 = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _colorpicker = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar3 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar4 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar5 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar6 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar7 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar8 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar9 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar10 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar30 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label32 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public wallpaperservice _wallpaperservice = null;
public timeanddate _timeanddate = null;
public settings _settings = null;

	/**
	 * True while some instance sits between onCreate or onResume and the next onPause, since only
	 * those callbacks set or clear mostCurrent.
	 */
	public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        return vis;}

public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			// processBA lives for the whole process and loads the handler subs of this class, so
			// every later instance shares it.
			processBA = new BA(this.getApplicationContext(), null, null, "com.velvarel.extremeclock", "com.velvarel.extremeclock.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The window feature has to be requested before setContentView adds content, or Android
        // throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The shared activity BA reference stays null until afterFirstLayout installs this
        // instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout size is unknown during onCreate, so a poller on the BA handler checks every 5
        // ms until the view has been measured.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself until the current layout has a nonzero width, then continues with
	 * afterFirstLayout. It stops without doing anything if layout already finished or no instance
	 * is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the create handler starts adding
			// views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poller waited, so only the current
        // instance continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velvarel.extremeclock", "com.velvarel.extremeclock.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first run only) and CREATE are raised and the activity wrapper is
        // reinitialized before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velvarel.extremeclock.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process. Activity globals are then recreated for this
        // instance so activity_create finds fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after create has run, so the handler sees firsttime true exactly once per
		// process.
		isFirst = false;
		// The create handler can show dialogs or finish the activity, so the instance may stop
		// being current in the meantime. In that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection so that items added
        // during create show up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
	        if (menuItems == null)
	            menuItems = new ArrayList<B4AMenuItem>();
	        menuItems.add(item);
	    }
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	        // Returning false with no items means no menu is shown.
	        if (menuItems == null)
	            return false;
	        for (B4AMenuItem bmi : menuItems) {
	            MenuItem mi = menu.add(bmi.title);
	            if (bmi.drawable != null)
	                mi.setIcon(bmi.drawable);
	            // setShowAsAction is called through reflection on API 11 and later, and only for
	            // items flagged addToBar.
	            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
			    }
                // Event names are lowercased with BA.cul so they match the sub names BA looks up.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
	        return true;
	    }
/**
 * Raises eventName plus _click with the item title as sender, and always reports the click as
 * handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
	    public B4AMenuItemsClickListener(String eventName) {
	        this.eventName = eventName;
	    }
	    public boolean onMenuItemClick(MenuItem item) {
          processBA.raiseEvent(item.getTitle(), eventName + "_click");
	        return true;
        }
}
    @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if the handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity, and false for any other key returns false so the caller can pass
		 * the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // subExists is checked once and then cached for the life of the instance.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is handled on a later handler pass instead of inside onKeyDown,
			// and onKeyDown reports it as consumed right away.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys get the handler's result directly, and false falls through to the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// activity_keyup follows the same rule: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the new intent so later getIntent calls return it; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if pause arrives before afterFirstLayout has finished, so a
        // half-created instance raises no pause event.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause handler runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The UserClosed argument is isFinishing, which is true when the activity is being
        // finished rather than only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;

	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference no matter which instance is being destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after the current callback
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the activity it was made for is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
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
	    Intent data) {
		// Forwards every activity result to processBA unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which recreates each view wrapper of the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Runs _process_globals of this module and the three other modules only on the first call. Any
 * exception is wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        		
_process_globals();
wallpaperservice._process_globals();
timeanddate._process_globals();
settings._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Receives firsttime true only on the first creation in the process.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _n = null;
if (_firsttime) { 
// The chooser is initialized once per process, and later creations reuse it.
_cc.Initialize("cc");};
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads the info of the currently active live wallpaper from the WallpaperManager
_r.Target = _r.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_r.GetContext(processBA)},new String[]{"android.content.Context"});
// ObjectToString gives the text form of the info object, which the next line searches for a
// package name.
_lwpinfo = BA.ObjectToString(_r.RunMethod("getWallpaperInfo"));
// When the text contains the marker, the settings UI is built; otherwise the user is sent to the
// wallpaper picker.
if (_lwpinfo.contains("anywheresoftware.b4a.objects")) { 
try {
{
final int step29 = 1;
final int limit29 = 9;
_i = 0 ;
// i runs from 0 to 9, filling all ten entries of _fontlist. If any font fails to load, the error
// is logged and the loop ends, leaving the later entries unset.
for (;_i <= limit29 ;_i = _i + step29 ) {
mostCurrent._fontlist[_i].setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(wallpaperservice._fontstr[_i]));
 }
};
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// The tabs layout loads first so the tab host exists before the two scroll views are added as
// tabs.
mostCurrent._activity.LoadLayout("tabs",mostCurrent.activityBA);
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"PREVIEW","sv1");
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"SETTINGS","sv2");
mostCurrent._sv1.getPanel().LoadLayout("main",mostCurrent.activityBA);
// Each scroll panel takes the height of the panel in its loaded layout, so the whole page can
// scroll.
mostCurrent._sv1.getPanel().setHeight(mostCurrent._panel1.getHeight());
mostCurrent._sv2.getPanel().LoadLayout("settings",mostCurrent.activityBA);
mostCurrent._sv2.getPanel().setHeight(mostCurrent._panel2.getHeight());
// Seek bar positions invert the formulas in the valuechanged handlers. A time size of 50 gives
// (50-20)/1.5 = 20, and bar value 20 maps back to 50. Sizes that are off a step are truncated, so
// 51 gives 20 and comes back as 50.
mostCurrent._seekbar1.setValue((int) ((wallpaperservice._timesize-20)/1.5));
mostCurrent._seekbar2.setValue((int) ((wallpaperservice._daysize-20)/0.5));
mostCurrent._seekbar3.setValue((int) ((wallpaperservice._datesize-20)/0.5));
mostCurrent._seekbar4.setValue((int) ((wallpaperservice._batsize-20)/1.5));
mostCurrent._seekbar5.setValue(wallpaperservice._tpad);
// Padding is stored as a third of the bar value, so padding 2 sets the bar to 6.
mostCurrent._seekbar6.setValue(wallpaperservice._padding*3);
// An x scale of 1.0 sets the bar to (1.0-0.75)*100 = 25.
mostCurrent._seekbar7.setValue((int) ((wallpaperservice._xscale-0.75)*100));
mostCurrent._seekbar8.setValue((int) (wallpaperservice._textopacity/2.55));
mostCurrent._seekbar9.setValue(wallpaperservice._shadowsize*10);
mostCurrent._seekbar10.setValue((int) (wallpaperservice._bgopacity/2.55));
// Low battery is kept in 5 percent steps and the bar counts tenths of a step, so 15 percent sets
// the bar to (15/5)*10 = 30.
mostCurrent._seekbar30.setValue((int) ((wallpaperservice._lowbat/(double)5)*10));
// Labels and enabled states are refreshed only after all bars have been set.
_updatebatlowlevel(wallpaperservice._lowbat);
_updateseekbars();
_updateblend();
_updateimagebutton();
 } else {
// Shows the message, then starts the system wallpaper picker and finishes this activity.
anywheresoftware.b4a.keywords.Common.Msgbox("Please choose ''Extreme Clock'' from live wallpapers list, press ''set wallpaper'' and restart the app to change settings","Extreme Clock",mostCurrent.activityBA);
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize("android.intent.action.SET_WALLPAPER","");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_n.getObject());
mostCurrent._activity.Finish();
 };
// The ad view is added in both branches at 320 by 50 dip, with its top 50 dip above the bottom
// edge of the activity.
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// While paused, the service ticks at 300, a longer interval than the 50 used while this screen is
// in front.
wallpaperservice._lwm.StartTicking(300);
// Settings are saved only when the check in create passed and the settings UI was built.
if (_lwpinfo.contains("anywheresoftware.b4a.objects")) { 
settings._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
wallpaperservice._lwm.StartTicking(50);
// The ad is hidden on resume and shown again by _tabhost1_tabchanged when a tab other than the
// first is selected.
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _button1_click() throws Exception{
int _result = 0;
// The picker starts at the current color and only a positive response replaces it, but _lasttime
// is cleared either way.
mostCurrent._colorpicker.setRGB(wallpaperservice._fontcolor);
_result = mostCurrent._colorpicker.Show("Choose color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
wallpaperservice._fontcolor = mostCurrent._colorpicker.getRGB();
 };
wallpaperservice._lasttime = "";
return "";
}
public static String  _button19_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
int _l = 0;
_li = new anywheresoftware.b4a.objects.collections.List();
_l = 0;
// Stored layouts 1 to 3 map to list indexes 0 to 2. Any other returned index leaves the layout
// unchanged.
_l = wallpaperservice._layout-1;
_li.Initialize();
_li.Add("Vertical");
_li.Add("Block");
_li.Add("Circle");
_l = anywheresoftware.b4a.keywords.Common.InputList(_li,"Choose layout style",_l,mostCurrent.activityBA);
if (_l==0) { 
wallpaperservice._layout = 1;};
if (_l==1) { 
wallpaperservice._layout = 2;};
if (_l==2) { 
wallpaperservice._layout = 3;};
// Which seek bars are enabled depends on the layout, so they are refreshed after a change.
_updateseekbars();
wallpaperservice._lasttime = "";
return "";
}
public static String  _button2_click() throws Exception{
int _result = 0;
mostCurrent._colorpicker.setRGB(wallpaperservice._shadowcolor);
_result = mostCurrent._colorpicker.Show("Choose color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
wallpaperservice._shadowcolor = mostCurrent._colorpicker.getRGB();
 };
wallpaperservice._lasttime = "";
return "";
}
public static String  _button20_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put("Show time",wallpaperservice._showtime);
_map1.Put("Show day",wallpaperservice._showday);
_map1.Put("Show date",wallpaperservice._showdate);
_map1.Put("Show battery",wallpaperservice._showbat);
// InputMap edits the map's values in place, and they are read back into the service flags
// afterwards.
anywheresoftware.b4a.keywords.Common.InputMap(_map1,"Select",mostCurrent.activityBA);
wallpaperservice._showtime = BA.ObjectToBoolean(_map1.Get("Show time"));
wallpaperservice._showday = BA.ObjectToBoolean(_map1.Get("Show day"));
wallpaperservice._showdate = BA.ObjectToBoolean(_map1.Get("Show date"));
wallpaperservice._showbat = BA.ObjectToBoolean(_map1.Get("Show battery"));
_updateseekbars();
wallpaperservice._lasttime = "";
return "";
}
public static String  _button21_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _selection = 0;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_selection = 0;
_list1.Initialize();
_list1.Add("24H");
_list1.Add("12H");
_list1.Add("12H AM/PM");
_selection = anywheresoftware.b4a.keywords.Common.InputList(_list1,"Choose time format",wallpaperservice._tmformat,mostCurrent.activityBA);
// A negative selection keeps the old format; otherwise the list index is stored as the format.
if (_selection>-1) { 
wallpaperservice._tmformat = _selection;};
wallpaperservice._lasttime = "";
return "";
}
public static String  _button22_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _selection = 0;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_selection = 0;
_list1.Initialize();
_list1.Add("30 JAN 2014");
_list1.Add("JAN 30, 2014");
_list1.Add("30/01/14");
_list1.Add("01/30/14");
_list1.Add("30.01.2014");
_list1.Add("01.30.2014");
_list1.Add("01-30-14");
_list1.Add("30-01-14");
// Eight date patterns, stored as indexes 0 to 7.
_selection = anywheresoftware.b4a.keywords.Common.InputList(_list1,"Choose date format",wallpaperservice._dtformat,mostCurrent.activityBA);
if (_selection>-1) { 
wallpaperservice._dtformat = _selection;};
wallpaperservice._lasttime = "";
return "";
}
public static String  _button23_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
int _l = 0;
_li = new anywheresoftware.b4a.objects.collections.List();
_l = wallpaperservice._bgiscolor;
_li.Initialize();
_li.Add("Image");
_li.Add("Solid color");
// bgiscolor 0 means image and 1 means solid color, matching the list indexes.
_l = anywheresoftware.b4a.keywords.Common.InputList(_li,"Choose background",_l,mostCurrent.activityBA);
if (_l==0) { 
wallpaperservice._bgiscolor = 0;};
if (_l==1) { 
wallpaperservice._bgiscolor = 1;};
_updateimagebutton();
_updateseekbars();
wallpaperservice._lasttime = "";
return "";
}
public static String  _button24_click() throws Exception{
int _result = 0;
// For an image background the chooser opens and its result arrives in _cc_result. _lasttime is
// cleared here only in the color branch.
if (wallpaperservice._bgiscolor==0) { 
try {
_cc.Show(processBA,"image/*","Choose image");
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }else {
mostCurrent._colorpicker.setRGB(wallpaperservice._bgcolor);
_result = mostCurrent._colorpicker.Show("Choose color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
wallpaperservice._bgcolor = mostCurrent._colorpicker.getRGB();
 };
wallpaperservice._lasttime = "";
 };
return "";
}
public static String  _button25_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
int _l = 0;
_li = new anywheresoftware.b4a.objects.collections.List();
_l = 0;
// Quality values 100, 90, 60 and 30 map to indexes 0 to 3, and any other stored value starts the
// list at index 0.
if (wallpaperservice._imagequality==100) { 
_l = 0;};
if (wallpaperservice._imagequality==90) { 
_l = 1;};
if (wallpaperservice._imagequality==60) { 
_l = 2;};
if (wallpaperservice._imagequality==30) { 
_l = 3;};
_li.Initialize();
_li.Add("Maximum");
_li.Add("High");
_li.Add("Medium");
_li.Add("Low");
_l = anywheresoftware.b4a.keywords.Common.InputList(_li,"Choose image quality",_l,mostCurrent.activityBA);
if (_l==0) { 
wallpaperservice._imagequality = 100;};
if (_l==1) { 
wallpaperservice._imagequality = 90;};
if (_l==2) { 
wallpaperservice._imagequality = 60;};
if (_l==3) { 
wallpaperservice._imagequality = 30;};
// Quality is applied when the next image is loaded in _cc_result, and this handler does not clear
// _lasttime.
_updateimagebutton();
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _cd = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
int _f = 0;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The panel is 14 rows of 54 dip tall, which holds the 11 labels placed at 50 dip steps.
_sc.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent(54)*14);
{
final int step3 = 1;
final int limit3 = 9;
_f = 0 ;
// Labels 0 to 9 preview each font with sample text. Label f sits at 10+50*f dip, so label 3 starts
// at 160 dip.
for (;_f <= limit3 ;_f = _f + step3 ) {
mostCurrent._lbl[_f].Initialize(mostCurrent.activityBA,"lbl");
mostCurrent._lbl[_f].setTag(_f);
mostCurrent._lbl[_f].setTextSize(26);
mostCurrent._lbl[_f].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl[_f].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl[_f].setTypeface(mostCurrent._fontlist[_f].getObject());
mostCurrent._lbl[_f].setText("12:00 SUNDAY");
_sc.getPanel().AddView(mostCurrent._lbl[_f].getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(10)+anywheresoftware.b4a.keywords.Common.DipToCurrent(50)*_f,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
 }
};
// Label 10 uses the default bold font on a colored background and sits below the ten previews, at
// 10+500 = 510 dip.
mostCurrent._lbl[10].Initialize(mostCurrent.activityBA,"lbl");
mostCurrent._lbl[10].setTag(10);
mostCurrent._lbl[10].setTextSize(28);
mostCurrent._lbl[10].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl[10].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl[10].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbl[10].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(50,180,230));
mostCurrent._lbl[10].setText("Get 40 more fonts !!");
_sc.getPanel().AddView(mostCurrent._lbl[10].getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(10)+anywheresoftware.b4a.keywords.Common.DipToCurrent(50)*10,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// The current font's label is highlighted before the dialog opens, and _lbl_click moves the
// highlight as labels are tapped.
mostCurrent._lbl[wallpaperservice._fontnum].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(50,180,230));
mostCurrent._lbl[wallpaperservice._fontnum].setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_cd.AddView(_sc.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// The dialog has only an OK button. After it closes, the font index last stored by _lbl_click is
// loaded into the service.
_cd.Show("Choose font","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// _fontnum indexes _fontstr and _lbl here, so it has to stay within the ten font entries.
wallpaperservice._selfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(wallpaperservice._fontstr[wallpaperservice._fontnum]));
wallpaperservice._lasttime = "";
return "";
}
public static String  _button30_click() throws Exception{
int _result = 0;
mostCurrent._colorpicker.setRGB(wallpaperservice._lowbatcolor);
_result = mostCurrent._colorpicker.Show("Choose color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
wallpaperservice._lowbatcolor = mostCurrent._colorpicker.getRGB();
 };
wallpaperservice._lasttime = "";
return "";
}
public static String  _button4_click() throws Exception{
wallpaperservice._blendscreen = anywheresoftware.b4a.keywords.Common.Not(wallpaperservice._blendscreen);
_updateblend();
wallpaperservice._lasttime = "";
return "";
}
/**
 * Called with the chooser's result; when _success is false, nothing is loaded and the service is
 * not called.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_h = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
_w = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
// The target size is the screen size scaled by the quality percent: at 60, a 1080 by 1920 screen
// gives 648 by 1152.
_h = (int) (_h*wallpaperservice._imagequality/(double)100);
_w = (int) (_w*wallpaperservice._imagequality/(double)100);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_success) { 
try {
// Decodes a downsampled bitmap near the target size and writes it as PNG to the internal directory
// under the service's image name. The quality argument of 0 has no effect for PNG.
_bmp.InitializeSample(_dir,_filename,_w,_h);
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),wallpaperservice._imagename,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream(_out.getObject(),0,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Background changed",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
// The stream is closed only if it was opened before the failure.
if (_out.IsInitialized()) { 
_out.Close();};
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sorry, can't load image",anywheresoftware.b4a.keywords.Common.False);
 };
// The service's ImageChanged sub is called after both a successful and a failed load.
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,wallpaperservice.getObject(),"ImageChanged");
 };
return "";
}
/**
 * Recreates every view wrapper and resets _lwpinfo, _w and _h. It runs for each new instance
 * before activity_create, so no wrapper carries over from an earlier instance.
 */
public static String  _globals() throws Exception{
_lwpinfo = "";
mostCurrent._tabhost1 = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
// The arrays have 10 and 11 entries, matching the loops in activity_create and _button3_click.
mostCurrent._fontlist = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper[10];
{
int d0 = mostCurrent._fontlist.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fontlist[i0] = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
}
}
;
mostCurrent._lbl = new anywheresoftware.b4a.objects.LabelWrapper[11];
{
int d0 = mostCurrent._lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._s = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button19 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button20 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button21 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button22 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button23 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button24 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button25 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button30 = new anywheresoftware.b4a.objects.ButtonWrapper();
_w = 0;
_h = 0;
mostCurrent._colorpicker = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar3 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar4 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar5 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar6 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar7 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar8 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar9 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar10 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar30 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._label19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label32 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static String  _label19_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the store page in the store app. If no app handles that intent, the exception path opens
// the same page in a browser.
_n.Initialize("android.intent.action.VIEW","market://details?id=com.velvarel.extremeclockpro");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_n.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id=com.velvarel.extremeclockpro"));
 };
return "";
}
public static String  _lbl_click() throws Exception{
// The sender is the tapped label, and its tag is the index set in _button3_click.
mostCurrent._s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tag 10 is the "more fonts" entry
if (mostCurrent._s.getTag().equals(10)) { 
_label19_click();
 }else {
// The previously selected label is reset to white on transparent, then the tapped one is
// highlighted and its tag stored as the new font index.
mostCurrent._lbl[wallpaperservice._fontnum].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl[wallpaperservice._fontnum].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._s.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(50,180,230));
mostCurrent._s.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
wallpaperservice._fontnum = (int) (BA.ObjectToNumber(mostCurrent._s.getTag()));
 };
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process through initializeProcessGlobals.
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Bar value 20 gives 20+20*1.5 = 50. Truncation drops the half on odd values, so 21 gives 51.
wallpaperservice._timesize = (int) (20+_value*1.5);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar10_valuechanged(int _value,boolean _userchanged) throws Exception{
// 2.55 per step, truncated, so value 50 gives 127.
wallpaperservice._bgopacity = (int) (2.55*_value);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
// Half a point per step, so value 10 gives 25.
wallpaperservice._daysize = (int) (20+_value*0.5);
// The circle layout uses one size for day and date
if (wallpaperservice._layout==3) { 
// Keeps the date bar and the date size in step with the day size.
mostCurrent._seekbar3.setValue(_value);
wallpaperservice._datesize = wallpaperservice._daysize;};
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar3_valuechanged(int _value,boolean _userchanged) throws Exception{
// Same half-point scale as the day size.
wallpaperservice._datesize = (int) (20+_value*0.5);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar30_valuechanged(int _value,boolean _userchanged) throws Exception{
// Steps of 5 percent
wallpaperservice._lowbat = (int) (_value/(double)10)*5;
// The label reflects the new level at once.
_updatebatlowlevel(wallpaperservice._lowbat);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar4_valuechanged(int _value,boolean _userchanged) throws Exception{
// Same scale as the time size, so value 10 gives 35.
wallpaperservice._batsize = (int) (20+_value*1.5);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar5_valuechanged(int _value,boolean _userchanged) throws Exception{
// The bar value is stored as is, matching the direct assignment in activity_create.
wallpaperservice._tpad = _value;
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar6_valuechanged(int _value,boolean _userchanged) throws Exception{
// Value 7 gives 7/3 truncated to 2.
wallpaperservice._padding = (int) (_value/(double)3);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar7_valuechanged(int _value,boolean _userchanged) throws Exception{
// Value 25 gives 1.0 and value 0 gives 0.75.
wallpaperservice._xscale = (float) (0.75+_value/(double)100);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar8_valuechanged(int _value,boolean _userchanged) throws Exception{
// Same 2.55 scale as the background opacity.
wallpaperservice._textopacity = (int) (2.55*_value);
wallpaperservice._lasttime = "";
return "";
}
public static String  _seekbar9_valuechanged(int _value,boolean _userchanged) throws Exception{
// Value 25 gives 2, so only multiples of 10 survive a round trip through activity_create.
wallpaperservice._shadowsize = (int) (_value/(double)10);
wallpaperservice._lasttime = "";
return "";
}
public static String  _tabhost1_tabchanged() throws Exception{
// The first tab gets a transparent host and no ad; any other tab gets a black host and shows the
// ad.
if (mostCurrent._tabhost1.getCurrentTab()==0) { 
mostCurrent._tabhost1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._tabhost1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _updatebatlowlevel(int _l) throws Exception{
// Text comes from wallpaperservice._lowbat: 0 shows Off, and 15 shows 15% with two leading spaces.
if (wallpaperservice._lowbat==0) { 
mostCurrent._label32.setText("  Off");
 }else {
mostCurrent._label32.setText("  "+BA.NumberToString(wallpaperservice._lowbat)+"%");
 };
return "";
}
public static String  _updateblend() throws Exception{
// The button text names the current blend mode.
if (wallpaperservice._blendscreen) { 
mostCurrent._button4.setText("Screen");}
else {
mostCurrent._button4.setText("Normal");};
return "";
}
public static String  _updateimagebutton() throws Exception{
// The button text follows the background type, because _button24_click either loads an image or
// picks a color depending on it.
if (wallpaperservice._bgiscolor==0) { 
mostCurrent._button24.setText("Load image");}
else {
mostCurrent._button24.setText("Choose color");};
return "";
}
public static String  _updateseekbars() throws Exception{
// Each size bar is enabled only while its element is shown.
mostCurrent._seekbar1.setEnabled(wallpaperservice._showtime);
mostCurrent._seekbar2.setEnabled(wallpaperservice._showday);
mostCurrent._seekbar3.setEnabled(wallpaperservice._showdate);
mostCurrent._seekbar4.setEnabled(wallpaperservice._showbat);
mostCurrent._seekbar7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar10.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// These overrides run after the general enables so they take effect. The block layout disables the
// day size and x scale bars, and a color background disables the background opacity bar.
if (wallpaperservice._layout==2) { 
mostCurrent._seekbar2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar7.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (wallpaperservice._bgiscolor!=0) { 
mostCurrent._seekbar10.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
}
