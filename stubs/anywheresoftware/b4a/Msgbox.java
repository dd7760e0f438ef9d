// Stand-in for B4A's Msgbox: shows a dialog and runs the main thread's messages until it closes.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	// Buttons with an empty text are left out; the answer is the DialogResponse of the button.
	public static int show(AlertDialog.Builder b, String positive, String cancel, String negative) {
		final int[] result = {Common.DialogResponse.CANCEL};
		android.content.DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		AlertDialog previous = current;
		AlertDialog d = current = b.show();
		while (d.isShowing())
			runNextMessage();
		current = previous;
		return result[0];
	}

	public static void dismiss(boolean closeAll) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	public static void runNextMessage() {
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(q);
			m.getTarget().dispatchMessage(m);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
