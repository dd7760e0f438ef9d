// Stand-in for the ad service's view: a grey box with the word Ad; no network.
package anywheresoftware.b4a.admobwrapper;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		setObject(new TextView(ba.context));
		getObject().setBackgroundColor(0xFF808080);
		getObject().setGravity(Gravity.CENTER);
		innerInitialize(ba, eventName);
	}

	// A loaded ad shows its word.
	public void LoadAd() {
		// Unlike the AdMob library, this raises no ReceiveAd event.
		getObject().setText("Ad");
	}
}
