/*
 * Tests main's start-up and saving: the two tabs and the controls set from stored values, the
 * redirect to the system wallpaper picker when another wallpaper is current, and saving on pause
 * and on the back key, each checked by reloading the file.
 */
package com.velvarel.extremeclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;

import anywheresoftware.b4a.BA;

// Opening the settings, with and without this wallpaper, saving and the back key.
public class MainTest extends AppTestBase {
	@Test
	public void opensSettingsWithSlidersAtTheStoredValues() throws Exception {
		setLiveWallpaper();
		wallpaperservice._timesize = 50;
		wallpaperservice._lowbat = 0;
		wallpaperservice._blendscreen = true;
		wallpaperservice._bgiscolor = 0;
		// Values are set before launch, so main's controls must reflect them.
		launchMain();
		TabWidget tabs = activity._tabhost1.getObject().getTabWidget();
		assertEquals(2, tabs.getTabCount());
		assertEquals("PREVIEW", ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
		assertEquals("SETTINGS", ((TextView) tabs.getChildTabViewAt(1).findViewById(android.R.id.title)).getText().toString());
		assertEquals(20, activity._seekbar1.getObject().getProgress());
		assertEquals(25, activity._seekbar7.getObject().getProgress());
		// lowbat 0 shows Off, blendscreen true shows Screen, and an image background labels
		// button24 Load image.
		assertEquals("  Off", text(activity._label32));
		assertEquals("Screen", text(activity._button4));
		assertEquals("Load image", text(activity._button24));
		assertEquals(activity._panel2.getHeight(), activity._sv2.getPanel().getHeight());
	}

	@Test
	public void withoutThisWallpaperSendsTheUserToThePicker() {
		// Only created: setLiveWallpaper is not called, so main finds another wallpaper current.
		controller = org.robolectric.Robolectric.buildActivity(main.class).create();
		activity = controller.get();
		// Due with main's first layout check and posted after it, so it runs inside the message box's loop.
		BA.handler.postDelayed(() -> dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(), 5);
		controller.start().resume().visible();
		assertFalse(dialog().isShowing());
		assertEquals("android.intent.action.SET_WALLPAPER", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsSurviveARestart() throws Exception {
		setLiveWallpaper();
		startWallpaper(480, 800);
		launchMain();
		activity._seekbar1.setValue(50);
		activity._button4.getObject().performClick();
		// Pausing main saves the settings file.
		controller.pause();
		wallpaperservice._process_globals();
		// Defaults restored and the BA dropped, as in a new process; setting up the service again
		// loads the file.
		wallpaperservice.processBA = null;
		org.robolectric.Robolectric.setupService(wallpaperservice.class);
		assertEquals(95, wallpaperservice._timesize);
		// blendscreen starts false and the button turned it on, so true can only come from the
		// file.
		assertTrue(wallpaperservice._blendscreen);
	}

	@Test
	public void backKeyFinishesAndSaves() throws Exception {
		setLiveWallpaper();
		launchMain();
		activity._seekbar3.setValue(30);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		controller.pause();
		// Zeroed so only the file can give back the 35 that slider value 30 saved.
		wallpaperservice._datesize = 0;
		settings._loadsettings(null);
		assertEquals(35, wallpaperservice._datesize);
	}
}
