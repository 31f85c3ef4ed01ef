// Stand-in for the WebViewExtras library: JavaScript settings, interfaces and chrome client of a WebView.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
	public void Initialize(WebView wv) {
		setObject(wv);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}

	public void AddJavascriptInterface(DefaultJavascriptInterface jsi, String name) {
		getObject().addJavascriptInterface(jsi, name);
	}

	public void SetWebChromeClient(WebChromeClient client) {
		getObject().setWebChromeClient(client);
	}

	public void ExecuteJavascript(String script) {
		getObject().evaluateJavascript(script, null);
	}
}
