// Stand-in for the WebViewExtras library's JavaScript interface: the page's CallSub runs a sub of the module.
package uk.co.martinpearman.b4a.webkit;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import anywheresoftware.b4a.BA;
import java.util.concurrent.FutureTask;

public class DefaultJavascriptInterface {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	@JavascriptInterface
	public String CallSub(final String sub, boolean callUIThread, final String arg) throws Exception {
		FutureTask<Object> call = new FutureTask<Object>(() -> ba.raiseEvent(this, sub, arg));
		if (callUIThread && Looper.myLooper() != Looper.getMainLooper())
			BA.handler.post(call);
		else
			call.run();
		Object r = call.get();
		return r == null ? null : r.toString();
	}
}
