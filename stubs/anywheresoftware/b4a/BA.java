// Stand-in for the B4A runtime's BA: raises events by calling the module's static _subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA = new SharedProcessBA();
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private final HashMap<Integer, IOnActivityResult> waitingResults = new HashMap<Integer, IOnActivityResult>();
	// An activity's process is paused until its first resume; a service has no pause.
	private boolean paused;
	private Object sender;
	private Exception lastException;
	private int lastRequestCode;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.paused = !(context instanceof Service);
		applicationContext = context.getApplicationContext();
	}

	private BA proc() {
		return processBA == null ? this : processBA;
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return proc().htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA p = proc();
		if (p.paused && !allowDuringPause)
			return null;
		Method m = p.htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object old = p.sender;
		p.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			p.sender = old;
		}
	}

	public Object getSender() {
		return proc().sender;
	}

	public void setActivityPaused(boolean value) {
		proc().paused = value;
	}

	public void setLastException(Exception e) {
		proc().lastException = e;
	}

	public Exception getLastException() {
		return proc().lastException;
	}

	// Starts the intent from the current activity; its result goes to the caller.
	public void startActivityForResult(IOnActivityResult caller, Intent intent) {
		BA p = proc();
		int requestCode = ++p.lastRequestCode;
		p.waitingResults.put(requestCode, caller);
		p.sharedProcessBA.activityBA.get().activity.startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult caller = proc().waitingResults.remove(requestCode);
		if (caller != null)
			caller.ResultArrived(resultCode, data);
	}

	// No B4A debug shell runs here.
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		android.util.Log.i("B4A", msg);
	}

	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
		return Enum.valueOf(c, name);
	}
}
