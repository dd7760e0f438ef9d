/*
 * Saves what the app shows on a phone. start sizes the wallpaper to the display, opens the main
 * activity and, after idle time for drawing, shoots the first tab and then the second. screenshot
 * paints the wallpaper's bitmap before the decor view, so the window's see-through parts show the
 * wallpaper beneath. save writes each picture as lossless PNG and prints its path.
 */
package com.velvarel.extremeclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

// The README's start: runs the app on a phone-sized screen and writes screenshots of its two tabs and a wallpaper frame under target/.
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends AppTestBase {
	@Test
	public void start() throws Exception {
		setLiveWallpaper();
		DisplayMetrics dm = app.getResources().getDisplayMetrics();
		// At w360dp-h640dp and xhdpi (density 2), the wallpaper frame comes out at 720 by 1280
		// pixels.
		startWallpaper(dm.widthPixels, dm.heightPixels);
		launchMain();
		idle(500);
		screenshot("preview");
		activity._tabhost1.getObject().setCurrentTab(1);
		idle(100);
		screenshot("settings");
		save("wallpaper", engine.bitmap);
	}

	// What the user sees: the wallpaper's last frame behind the activity's window.
	private void screenshot(String name) throws Exception {
		android.view.View decor = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(shot);
		c.drawBitmap(engine.bitmap, 0, 0, null);
		decor.draw(c);
		save(name, shot);
	}

	private static void save(String name, Bitmap picture) throws Exception {
		// The target folder must already exist, because FileOutputStream throws rather than create
		// it.
		File f = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + f.getAbsolutePath());
	}
}
