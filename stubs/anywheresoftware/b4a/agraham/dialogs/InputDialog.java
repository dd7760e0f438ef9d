// Stand-in for the Dialogs library: the HSV colour dialog and a dialog around custom views.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	static int show(BA ba, View content, String title, String positive, String cancel, String negative, Bitmap icon) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(content);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.show(b, positive, cancel, negative);
	}

	// A colour swatch over hue, saturation and value sliders.
	public static class ColorDialogHSV {
		private int rgb;

		public void setRGB(int color) {
			rgb = color;
		}

		public int getRGB() {
			return rgb;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			LinearLayout l = new LinearLayout(ba.context);
			l.setOrientation(LinearLayout.VERTICAL);
			View swatch = new View(ba.context);
			swatch.setBackgroundColor(rgb);
			l.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48));
			float[] hsv = new float[3];
			Color.colorToHSV(rgb, hsv);
			float[] steps = {1, 100, 100};
			for (int i = 0; i < 3; i++) {
				final int k = i;
				SeekBar sb = new SeekBar(ba.context);
				sb.setMax(i == 0 ? 360 : 100);
				sb.setProgress(Math.round(hsv[i] * steps[i]));
				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
						hsv[k] = value / steps[k];
						rgb = Color.HSVToColor(Color.alpha(rgb), hsv);
						swatch.setBackgroundColor(rgb);
					}

					public void onStartTrackingTouch(SeekBar s) {
					}

					public void onStopTrackingTouch(SeekBar s) {
					}
				});
				l.addView(sb);
			}
			return show(ba, l, title, positive, cancel, negative, icon);
		}
	}

	public static class CustomDialog {
		private final PanelWrapper panel = new PanelWrapper();

		public void AddView(View view, int left, int top, int width, int height) {
			if (!panel.IsInitialized())
				panel.setObject(new BALayout(view.getContext()));
			panel.AddView(view, left, top, width, height);
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			return show(ba, panel.getObject(), title, positive, cancel, negative, icon);
		}
	}
}
