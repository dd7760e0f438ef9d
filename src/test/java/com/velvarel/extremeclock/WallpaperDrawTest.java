/*
 * Tests set the wallpaper service's static settings directly, then read pixels from the engine's
 * bitmap. open shows the wallpaper at 200 by 300 pixels before it launches the main activity.
 * frame is how the tests force a redraw, and they compare its frames with each other or check
 * single pixels against a setting.
 */
package com.velvarel.extremeclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;

import org.junit.Test;

import java.util.GregorianCalendar;

// The live wallpaper draws the clock from the settings, and redraws after a new background image.
public class WallpaperDrawTest extends AppTestBase {
	private void open() throws Exception {
		setLiveWallpaper();
		startWallpaper(200, 300);
		launchMain();
	}

	// Asks for a redraw as main does after a change, then lets one tick run.
	private Bitmap frame() {
		wallpaperservice._lasttime = "";
		idle(50);
		// A copy, because every later draw goes into the same engine bitmap and would change a
		// kept frame.
		return engine.bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	private static int count(Bitmap b, int color) {
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				n += b.getPixel(x, y) == color ? 1 : 0;
		return n;
	}

	@Test
	public void frameFollowsTheSettings() throws Exception {
		open();
		Bitmap vertical = frame();
		wallpaperservice._showtime = false;
		assertFalse(vertical.sameAs(frame()));
		// _showtime goes back on, so this frame differs from the first through _layout alone.
		wallpaperservice._showtime = true;
		wallpaperservice._layout = 2;
		assertFalse(vertical.sameAs(frame()));
		wallpaperservice._bgcolor = Color.rgb(0, 128, 0);
		assertEquals(Color.rgb(0, 128, 0), frame().getPixel(0, 299));
	}

	@Test
	public void textsFollowTheFormats() throws Exception {
		// Months count from 0, so this is Thursday 30 January 2014 at 15:05 in the default time
		// zone.
		long date = new GregorianCalendar(2014, 0, 30, 15, 5).getTimeInMillis();
		String[] times = {"15:05", "3:05", "3:05 PM"};
		String[] dates = {"30 JAN 2014", "JAN 30, 2014", "30/01/14", "01/30/14", "30.01.2014", "01.30.2014", "01-30-14", "30-01-14"};
		for (int i = 0; i < dates.length; i++) {
			// Time formats cycle 0, 1, 2 beside the eight date formats, so every format of both
			// kinds is checked at least once; at i = 4 the texts must be 3:05, THURSDAY,
			// 30.01.2014 and 100%.
			wallpaperservice._tmformat = i % 3;
			wallpaperservice._dtformat = i;
			assertArrayEquals(new String[] {times[i % 3], "THURSDAY", dates[i], "100%"}, timeanddate._gettexts(date));
		}
	}

	@Test
	public void batteryLineTurnsLowBatteryColourAtTheLimit() throws Exception {
		wallpaperservice._showtime = wallpaperservice._showday = wallpaperservice._showdate = false;
		wallpaperservice._shadowsize = 0;
		open();
		// 15 and 16 sit on either side of the limit: at 15 of 100 the frame must hold red and no
		// white, and at 16 white and no red.
		for (int level : new int[] {15, 16}) {
			app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
			idle(0);
			Bitmap b = frame();
			assertEquals(level == 15, count(b, Color.RED) > 0);
			assertEquals(level == 16, count(b, Color.WHITE) > 0);
		}
	}

	@Test
	public void redrawsOnlyWhenAskedOrTheTextChanges() throws Exception {
		long now = System.currentTimeMillis();
		// With under 5 s left in the minute, it sleeps until 0.5 s into the next; at 57000 ms into
		// the minute, that is a 3500 ms sleep.
		if (now % 60000 > 55000)
			Thread.sleep(60500 - now % 60000); // keeps the minute from changing during the test
		open();
		frame();
		// Only a redraw paints over this mark, so its surviving 100 ms of ticks shows that
		// unchanged text drew nothing; frame's requested redraw then covers it with the
		// background.
		engine.bitmap.setPixel(0, 0, Color.MAGENTA);
		idle(100);
		assertEquals(Color.MAGENTA, engine.bitmap.getPixel(0, 0));
		assertEquals(wallpaperservice._bgcolor, frame().getPixel(0, 0));
	}

	@Test
	public void newBackgroundImageIsDrawn() throws Exception {
		wallpaperservice._bgiscolor = 0;
		open();
		chooseImage(Activity.RESULT_OK, picture(Bitmap.createBitmap(new int[] {Color.GREEN}, 1, 1, Bitmap.Config.ARGB_8888)));
		idle(50);
		assertEquals(Color.GREEN, engine.bitmap.getPixel(0, 299));
	}
}
