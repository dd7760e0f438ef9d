// Stand-in for B4A's PhoneEvents: raises NAME_batterychanged(level, scale, plugged, intent) from the system's broadcast.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;

public class PhoneEvents {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_batterychanged";
		BroadcastReceiver r = new BroadcastReceiver() {
			public void onReceive(Context c, Intent i) {
				ba.raiseEvent(null, event, i.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), i.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
						i.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, i);
			}
		};
		// Only battery changes are raised, unlike B4A's PhoneEvents, which raises many other
		// system events.
		Intent sticky = ba.context.registerReceiver(r, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (sticky != null)
			r.onReceive(ba.context, sticky);
	}
}
