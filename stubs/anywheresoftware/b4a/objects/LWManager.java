// Stand-in for B4A's live-wallpaper manager: raises the module's NAME_tick, NAME_sizechanged and NAME_visibilitychanged.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class LWManager {
	private static LWManager current;
	private BA ba;
	private String eventName;
	private int interval;
	private final Runnable tick = new Runnable() {
		public void run() {
			for (LiveWallpaperService.LWEngine e : new ArrayList<LiveWallpaperService.LWEngine>(LiveWallpaperService.engines))
				if (e.visible && e.bitmap != null)
					fire("tick", e);
			BA.handler.postDelayed(this, interval);
		}
	};

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		current = this;
	}

	// Ticks every interval ms, from now on.
	public void StartTicking(int interval) {
		this.interval = interval;
		BA.handler.removeCallbacks(tick);
		BA.handler.postDelayed(tick, interval);
	}

	private void fire(String event, Object... params) {
		if (ba != null)
			ba.raiseEvent(null, eventName + "_" + event, params);
	}

	static void raise(String event, Object... params) {
		if (current != null)
			current.fire(event, params);
	}
}
