/*
 * Base for the Robolectric tests: each test starts from freshly reset static state, then uses
 * these helpers to make this app's live wallpaper current, start its engine and service module,
 * launch main, and drive its dialogs and the image chooser through the main looper. The engine a
 * test starts is destroyed after it.
 */
package com.velvarel.extremeclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import anywheresoftware.b4a.objects.LiveWallpaperService;
import anywheresoftware.b4a.objects.TextViewWrapper;

// Runs the app as Android would: the live wallpaper, its engine, the wallpaperservice module and main.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class AppTestBase {
	protected Application app;
	protected ActivityController<main> controller;
	protected main activity;
	// Set only by startWallpaper; null in tests that never start the wallpaper, which
	// destroyEngine checks.
	protected LiveWallpaperService.LWEngine engine;

	@Before
	public void resetProcess() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Statics outlive a test in Robolectric's class loader: start each one as a new process would.
		main.isFirst = true;
		main.previousOne = null;
		wallpaperservice.processBA = null;
		main.initializeProcessGlobals();
		// Resets the service's settings to their defaults, so values a test left behind don't leak
		// into the next.
		wallpaperservice._process_globals();
	}

	@After
	public void destroyEngine() {
		if (engine != null)
			engine.onDestroy();
	}

	// The user's step: this app's live wallpaper becomes the current one.
	protected void setLiveWallpaper() throws Exception {
		// Granted first because setWallpaperComponent requires it.
		shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));
	}

	// Android's part: the wallpaper service, an engine on a phone-sized surface, and the service module.
	protected void startWallpaper(int width, int height) {
		LiveWallpaperService lwp = Robolectric.setupService(LiveWallpaperService.class);
		engine = (LiveWallpaperService.LWEngine) lwp.onCreateEngine();
		SurfaceHolder holder = new android.view.SurfaceView(app).getHolder();
		engine.onCreate(holder);
		// The module's service starts after the engine exists and before the surface events that
		// draw on it.
		Robolectric.setupService(wallpaperservice.class);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}

	protected main launchMain() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		// main's setup may finish in posted messages, so the looper is advanced up to 20 times by
		// 5 ms until main's _activity is set.
		for (int i = 0; i < 20 && activity._activity == null; i++)
			idle(5);
		return activity;
	}

	protected static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected File picture(Bitmap b) throws Exception {
		File f = new File(app.getCacheDir(), "picture.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	// Taps the image button (with an image background) and answers the content chooser with the file.
	protected Intent chooseImage(int resultCode, File picture) {
		// With an image background, button24 opens the image chooser rather than a colour dialog.
		wallpaperservice._bgiscolor = 0;
		activity._button24.getObject().performClick();
		// The chooser wraps the request; the reply goes back to main with the given code and the
		// file's URI.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(chooser, resultCode, new Intent().setData(Uri.fromFile(picture)));
		// Runs the work main posts while handling the result.
		idle(0);
		return chooser;
	}

	protected static String text(TextViewWrapper<?> view) {
		return view.getObject().getText().toString();
	}

	protected static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
}
