// Stand-in for the B4A runtime's WebViewWrapper: a WebView raising <eventName>_pagefinished(url).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		// JavaScript stays off in this stub's WebView, while the library's WebView enables it by
		// default.
		WebView w = new WebView(context);
		w.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
		return w;
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///", html, "text/html", "UTF-8", null);
	}
}
