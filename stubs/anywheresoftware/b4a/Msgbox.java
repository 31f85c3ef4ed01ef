// Stand-in for the B4A runtime's Msgbox: modal dialogs that return only once they have been answered.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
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
