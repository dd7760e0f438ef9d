/*
 * Drives each control of main's settings screen and checks the wallpaperservice field it sets and
 * the controls that follow. A tap that opens a modal dialog blocks until the dialog closes, so
 * each answer is posted to BA.handler before the tap and runs inside the dialog's own message
 * loop. Sliders are moved with arrow keys, and every change must also clear lasttime so the
 * wallpaper repaints.
 */
package com.velvarel.extremeclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

// Each control of the settings screen, tapped as a user would, dialogs answered from the main looper.
public class SettingsScreenTest extends AppTestBase {
	/**
	 * Web form of the store address, used when only a browser can open links.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.velvarel.extremeclockpro";

	private void open() throws Exception {
		setLiveWallpaper();
		launchMain();
	}

	private static void tap(ViewWrapper<?> view) {
		view.getObject().performClick();
	}

	private static void clickItem(int item) {
		ListView lv = dialog().getListView();
		// Clicks through the adapter's view, as a touch would, so the dialog's own item listener
		// runs.
		lv.performItemClick(lv.getAdapter().getView(item, null, lv), item, item);
	}

	// Answers a list dialog with an item, then OK when it has one.
	private static void pick(int item) {
		BA.handler.post(() -> {
			clickItem(item);
			// A single-choice list closes on the click; one still showing needs OK to confirm.
			if (dialog().isShowing())
				dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
	}

	private static void cancel() {
		BA.handler.post(() -> dialog().cancel());
	}

	private static float width(Typeface t) {
		Paint p = new Paint();
		p.setTypeface(t);
		// Fixed text whose width differs between typefaces, used to tell which font is loaded.
		return p.measureText("12:00 SUNDAY");
	}

	@Test
	public void fontDialogChoosesAFontAndLinksToTheStore() throws Exception {
		open();
		int[] colors = new int[2];
		BA.handler.post(() -> {
			ViewGroup list = (ViewGroup) activity._lbl[0].getObject().getParent();
			// Ten font labels plus the store label.
			assertEquals(11, list.getChildCount());
			assertEquals("Get 40 more fonts !!", text(activity._lbl[10]));
			tap(activity._lbl[3]);
			// Read inside the dialog after tapping label 3: the tapped label is highlighted and
			// the others stay white.
			colors[0] = activity._lbl[0].getObject().getCurrentTextColor();
			colors[1] = activity._lbl[3].getObject().getCurrentTextColor();
			dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		tap(activity._button3);
		assertEquals(Color.WHITE, colors[0]);
		assertEquals(Color.rgb(50, 180, 230), colors[1]);
		assertEquals(3, wallpaperservice._fontnum);
		// The loaded typeface must measure like fontlist[3] and unlike fontlist[0], so the font
		// itself was reloaded, not just fontnum set.
		assertEquals(width(activity._fontlist[3].getObject()), width(wallpaperservice._selfont.getObject()), 0);
		assertTrue(width(activity._fontlist[0].getObject()) != width(wallpaperservice._selfont.getObject()));

		BA.handler.post(() -> {
			// The store label opens the store instead of choosing a font; fontnum stays 3.
			tap(activity._lbl[10]);
			dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		tap(activity._button3);
		assertEquals("market://details?id=com.velvarel.extremeclockpro", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(3, wallpaperservice._fontnum);
	}

	@Test
	public void colourDialogsKeepThePickOnOkOnly() throws Exception {
		// A colour background makes button24 a colour chooser, the fourth of the buttons below.
		wallpaperservice._bgiscolor = 1;
		open();
		ViewWrapper<?>[] buttons = {activity._button1, activity._button2, activity._button30, activity._button24};
		// All four start red, which opens the three bars at 0, 100 and 100.
		wallpaperservice._fontcolor = wallpaperservice._shadowcolor = wallpaperservice._lowbatcolor = wallpaperservice._bgcolor = Color.RED;
		for (ViewWrapper<?> button : buttons) {
			int[] opened = new int[3];
			BA.handler.post(() -> {
				ViewGroup hsv = (ViewGroup) shadowOf(dialog()).getView();
				for (int i = 0; i < 3; i++)
					opened[i] = ((SeekBar) hsv.getChildAt(i + 1)).getProgress();
				((SeekBar) hsv.getChildAt(1)).setProgress(120);
				// With the first bar moved to 120, OK turns each colour GREEN.
				dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			});
			tap(button);
			assertEquals(0, opened[0]);
			assertEquals(100, opened[1]);
			assertEquals(100, opened[2]);
			BA.handler.post(() -> {
				((SeekBar) ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(1)).setProgress(240);
				// A second change closed with the neutral button must leave GREEN in place.
				dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			});
			tap(button);
		}
		assertEquals(Color.GREEN, wallpaperservice._fontcolor);
		assertEquals(Color.GREEN, wallpaperservice._shadowcolor);
		assertEquals(Color.GREEN, wallpaperservice._lowbatcolor);
		assertEquals(Color.GREEN, wallpaperservice._bgcolor);
	}

	@Test
	public void listsSetTheirSettingsAndTheControlsFollow() throws Exception {
		wallpaperservice._bgiscolor = 0;
		open();
		// Item 1 of button19's list is layout 2, which disables seekbar2 and seekbar7; item 0
		// enables seekbar7 again.
		pick(1);
		tap(activity._button19);
		assertEquals(2, wallpaperservice._layout);
		assertFalse(activity._seekbar2.getObject().isEnabled());
		assertFalse(activity._seekbar7.getObject().isEnabled());
		pick(0);
		tap(activity._button19);
		assertTrue(activity._seekbar7.getObject().isEnabled());
		pick(2);
		tap(activity._button21);
		assertEquals(2, wallpaperservice._tmformat);
		pick(4);
		tap(activity._button22);
		assertEquals(4, wallpaperservice._dtformat);
		pick(3);
		tap(activity._button25);
		// Item 3 of the quality list gives 30; seekbar10 is enabled only while the background is
		// an image.
		assertEquals(30, wallpaperservice._imagequality);
		assertTrue(activity._seekbar10.getObject().isEnabled());
		pick(1);
		tap(activity._button23);
		assertEquals(1, wallpaperservice._bgiscolor);
		assertEquals("Choose color", text(activity._button24));
		assertFalse(activity._seekbar10.getObject().isEnabled());
		pick(0);
		tap(activity._button23);
		assertTrue(activity._seekbar10.getObject().isEnabled());
		// A cancelled list keeps the previous choice.
		cancel();
		tap(activity._button21);
		assertEquals(2, wallpaperservice._tmformat);
	}

	@Test
	public void showItemsUnchecksTheDay() throws Exception {
		open();
		BA.handler.post(() -> {
			// Unchecking the day and then cancelling leaves showday set; only OK applies it.
			clickItem(1);
			dialog().cancel();
		});
		tap(activity._button20);
		assertTrue(wallpaperservice._showday);
		pick(1);
		tap(activity._button20);
		assertFalse(wallpaperservice._showday);
		assertTrue(wallpaperservice._showtime && wallpaperservice._showdate && wallpaperservice._showbat);
		// seekbar2 is the day size slider, disabled while the day is hidden.
		assertFalse(activity._seekbar2.getObject().isEnabled());
	}

	@Test
	public void backgroundImageIsSavedAtScreenSizeTimesQuality() throws Exception {
		open();
		// Where main saves the chosen picture, under the name wallpaperservice loads.
		File saved = new File(app.getFilesDir(), wallpaperservice._imagename);
		File picture = picture(Bitmap.createBitmap(2000, 3000, Bitmap.Config.ARGB_8888));
		Intent chooser = chooseImage(Activity.RESULT_CANCELED, picture);
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		assertFalse(saved.exists());
		// A cancelled chooser writes nothing and shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		chooseImage(Activity.RESULT_OK, picture);
		assertEquals("Background changed", ShadowToast.getTextOfLatestToast());
		byte[] png = java.nio.file.Files.readAllBytes(saved.toPath());
		Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
		// The saved width is the screen width times imagequality 60 percent: a 480 px screen gives
		// 288, with 1 px allowed for rounding.
		int w = app.getResources().getDisplayMetrics().widthPixels * 60 / 100;
		assertEquals(w, b.getWidth(), 1);
		File text = new File(app.getCacheDir(), "notes.txt");
		new FileOutputStream(text).close();
		// An empty file can't be decoded, which main reports with a toast.
		chooseImage(Activity.RESULT_OK, text);
		assertEquals("Sorry, can't load image", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void blendButtonToggles() throws Exception {
		open();
		tap(activity._button4);
		assertTrue(wallpaperservice._blendscreen);
		assertEquals("Screen", text(activity._button4));
		tap(activity._button4);
		assertFalse(wallpaperservice._blendscreen);
		assertEquals("Normal", text(activity._button4));
	}

	// Moves a slider as the user does, with the arrow keys, by steps of 5.
	private static void slide(SeekBarWrapper bar, int steps) {
		// Set non-empty so the check below proves the slider cleared it.
		wallpaperservice._lasttime = "12:00";
		// Each arrow key then moves the bar by 5.
		bar.getObject().setKeyProgressIncrement(5);
		for (int i = 0; i < Math.abs(steps); i++) {
			int key = steps > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
			bar.getObject().onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
		assertEquals("", wallpaperservice._lasttime);
	}

	@Test
	public void slidersSetTheirSettings() throws Exception {
		wallpaperservice._bgiscolor = 0;
		open();
		slide(activity._seekbar1, 1);
		assertEquals(87, wallpaperservice._timesize);
		slide(activity._seekbar2, 1);
		assertEquals(32, wallpaperservice._daysize);
		slide(activity._seekbar3, -1);
		assertEquals(27, wallpaperservice._datesize);
		slide(activity._seekbar4, 1);
		assertEquals(33, wallpaperservice._batsize);
		slide(activity._seekbar5, 1);
		assertEquals(35, wallpaperservice._tpad);
		slide(activity._seekbar6, 1);
		assertEquals(5, wallpaperservice._padding);
		slide(activity._seekbar7, 1);
		assertEquals(1.05f, wallpaperservice._xscale, 1e-6);
		slide(activity._seekbar8, -1);
		assertEquals(242, wallpaperservice._textopacity);
		slide(activity._seekbar9, 1);
		assertEquals(2, wallpaperservice._shadowsize);
		slide(activity._seekbar10, -1);
		assertEquals(242, wallpaperservice._bgopacity);
		// Moving down shows Off; three steps back up give lowbat 5, shown as a percentage.
		slide(activity._seekbar30, -6);
		assertEquals("  Off", text(activity._label32));
		slide(activity._seekbar30, 3);
		assertEquals(5, wallpaperservice._lowbat);
		assertEquals("  5%", text(activity._label32));
		// In circle layout the day slider also moves the date slider, keeping both sizes equal.
		wallpaperservice._layout = 3;
		slide(activity._seekbar2, 2);
		assertEquals(35, activity._seekbar3.getObject().getProgress());
		assertEquals(wallpaperservice._daysize, wallpaperservice._datesize);
	}

	@Test
	public void settingsTabShowsTheAd() throws Exception {
		open();
		View ad = activity._adview1.getObject();
		activity._tabhost1.getObject().getTabWidget().getChildTabViewAt(1).performClick();
		// The ad shows, and the tab host turns black, only on the settings tab.
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals(Color.BLACK, ((ColorDrawable) activity._tabhost1.getObject().getBackground()).getColor());
		activity._tabhost1.getObject().getTabWidget().getChildTabViewAt(0).performClick();
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity._tabhost1.getObject().getBackground()).getColor());
	}

	@Test
	public void storeLinkFallsBackToTheBrowser() throws Exception {
		open();
		tap(activity._label19);
		assertEquals("market://details?id=com.velvarel.extremeclockpro", shadowOf(activity).getNextStartedActivity().getDataString());
		// From here an intent starts only if something resolves it; only the browser is
		// registered, for the web address, so the store link falls back to it.
		shadowOf(app).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
		tap(activity._label19);
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
