// Stand-in for B4A's live-wallpaper host: each engine draws into a bitmap that Refresh posts to its surface.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public class LiveWallpaperService extends WallpaperService {
	static final ArrayList<LWEngine> engines = new ArrayList<LWEngine>();

	// Starts the app's service module that draws, named wallpaperservice.
	@Override
	public void onCreate() {
		super.onCreate();
		startService(new Intent().setClassName(this, getPackageName() + ".wallpaperservice"));
	}

	@Override
	public Engine onCreateEngine() {
		return new LWEngine();
	}

	public class LWEngine extends Engine {
		public Bitmap bitmap;
		public Canvas canvas;
		boolean visible;
		private SurfaceHolder holder;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			holder = surfaceHolder;
			engines.add(this);
		}

		@Override
		public void onDestroy() {
			engines.remove(this);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			LWManager.raise("sizechanged", this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			LWManager.raise("visibilitychanged", this, visible);
		}

		// Posts the drawn bitmap to the surface, when there is one.
		public void Refresh() {
			Canvas c = holder.lockCanvas();
			if (c != null) {
				c.drawBitmap(bitmap, 0, 0, null);
				holder.unlockCanvasAndPost(c);
			}
		}
	}
}
