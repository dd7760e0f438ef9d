// Stand-in for B4A's CanvasWrapper; only its BitmapWrapper is used here.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		// Decodes a picture at about width x height: subsampled by powers of two, then scaled to cover that size.
		public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				BitmapFactory.decodeStream(in, null, o);
			}
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
				o.inSampleSize *= 2;
			Bitmap b;
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				b = BitmapFactory.decodeStream(in, null, o);
			}
			if (b == null)
				throw new IOException("Error loading bitmap: " + fileName);
			float scale = Math.max((float) width / b.getWidth(), (float) height / b.getHeight());
			if (scale < 1)
				b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
			setObject(b);
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
