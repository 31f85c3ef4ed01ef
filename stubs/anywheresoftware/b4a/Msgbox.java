// Stand-in for the B4A runtime's Msgbox: modal dialogs that return only once they have been answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	public static void dismiss(boolean closedByPause) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	// a button with an empty text is left out; the answer is the id of the button pressed, CANCEL when the dialog is cancelled
	public static int ask(AlertDialog.Builder b, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		if (icon != null)
			b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		waitFor(b.create());
		return result[0];
	}

	// shows the dialog and runs the main queue's messages here until the dialog has been dismissed
	public static void waitFor(Dialog d) {
		final boolean[] done = {false};
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		Dialog previous = current;
		current = d;
		if (!d.isShowing())
			d.show();
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				if (Thread.interrupted()) {
					d.dismiss();
					throw new RuntimeException("Interrupted while waiting for a dialog.");
				}
				if (q.isIdle()) {
					SystemClock.sleep(10);
					continue;
				}
				Message m = (Message) next.invoke(q);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			current = previous;
		}
	}
}
