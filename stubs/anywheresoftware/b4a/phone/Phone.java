// Stand-in for B4A's Phone library: the content chooser and the browser intent.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		// Raises NAME_result(success, dir, fileName) once the activity is back; the file is File.ContentDir and the Uri.
		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((resultCode, data) -> BA.handler.post(() -> {
				boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
				ba.raiseEvent2(null, true, eventName + "_result", false, ok, ok ? File.ContentDir : "", ok ? data.getData().toString() : "");
			}), Intent.createChooser(i, title));
		}
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
