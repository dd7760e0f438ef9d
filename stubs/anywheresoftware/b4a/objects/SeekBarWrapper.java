// Stand-in for B4A's SeekBarWrapper: raises NAME_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar sb, int value, boolean fromUser) {
				ba.raiseEvent(sb, SeekBarWrapper.this.eventName + "_valuechanged", value, fromUser);
			}

			public void onStartTrackingTouch(SeekBar sb) {
			}

			public void onStopTrackingTouch(SeekBar sb) {
			}
		});
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
