// Stand-in for B4A's keywords (Common): the built-in subs and constants that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final File File = new File();

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK, White = android.graphics.Color.WHITE, Transparent = android.graphics.Color.TRANSPARENT, DarkGray = android.graphics.Color.DKGRAY, Red = android.graphics.Color.RED;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE, NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE, CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
	}

	public static class LayoutValues {
		public int Width, Height;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent * ba.vg.getWidth() / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent * ba.vg.getHeight() / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static void Log(String msg) {
		BA.LogInfo(msg);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ToastMessageShow(String msg, boolean longDuration) {
		Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only an Intent is taken in this stub, while B4A's StartActivity also accepts an activity
	 * module or its name.
	 */
	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	// Runs the messages that are due now, then returns.
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle())
			Msgbox.runNextMessage();
	}

	// Calls a sub of another module, when that module is running.
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
		// A target that is running but paused gives null here, from raiseEvent, where B4A's
		// CallSub gives an empty string.
		return target == null ? "" : target.raiseEvent(null, sub);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), "OK", "", "");
	}

	// The index of the chosen item, or DialogResponse.CANCEL.
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		final int[] chosen = {DialogResponse.CANCEL};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		b.setSingleChoiceItems(labels(items.getObject()), checkedItem, (d, which) -> {
			chosen[0] = which;
			d.dismiss();
		});
		Msgbox.show(b, "", "", "");
		return chosen[0];
	}

	// Check boxes for the map's keys; OK writes the checked states back into the map.
	public static void InputMap(Map map, String title, BA ba) {
		java.util.List<Object> keys = new ArrayList<Object>(map.getObject().keySet());
		boolean[] checked = new boolean[keys.size()];
		for (int i = 0; i < checked.length; i++)
			checked[i] = BA.ObjectToBoolean(map.Get(keys.get(i)));
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		b.setMultiChoiceItems(labels(keys), checked, (d, which, isChecked) -> checked[which] = isChecked);
		if (Msgbox.show(b, "OK", "", "") == DialogResponse.POSITIVE)
			for (int i = 0; i < checked.length; i++)
				map.Put(keys.get(i), checked[i]);
	}

	private static CharSequence[] labels(java.util.List<Object> items) {
		CharSequence[] s = new CharSequence[items.size()];
		for (int i = 0; i < s.length; i++)
			s[i] = String.valueOf(items.get(i));
		return s;
	}
}
