// Stand-in for the WebViewExtras library's chrome client: a plain WebChromeClient.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient extends AbsObjectWrapper<WebChromeClient> {
	public void Initialize(BA ba, String eventName) {
		setObject(new WebChromeClient());
	}
}
