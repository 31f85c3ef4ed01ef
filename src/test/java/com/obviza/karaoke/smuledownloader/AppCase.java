/*
 * Base of the app tests: before each test it resets the modules, fills a temporary site folder
 * with three recordings of account alice and serves it with SmuleServer. Helpers queue answers to
 * the next dialog (type, choose, press), drive whole user steps that wait on toasts or flags
 * (addAccount, downloadLink), and read lists back as text (rows) or as laid-out row views (row).
 * Dialog answers must be queued before the click that shows the dialog.
 */
package com.obviza.karaoke.smuledownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SmuleServer;

/** The www.smule.com stand-in on a folder the test fills, and the user's moves on the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File site;
	SmuleServer server;

	@Before
	public void up() throws Exception {
		// Reset comes first so that module statics left by an earlier test cannot leak in.
		Host.reset();
		site = tmp.newFolder("site");
		// Two audio recordings and one video under one account, with keys a1, v1 and a2 that the
		// tests' links and saved file names use.
		recording("alice", "a1", "m4a", "First Song");
		recording("alice", "v1", "mp4", "Some Video");
		recording("alice", "a2", "m4a", "Third Song");
		// The server starts only after the folder is filled.
		server = SmuleServer.start(site, 443);
	}

	@After
	public void down() throws Exception {
		// lets the lists' image loads end here rather than in the next test
		Thread.sleep(150);
		// Looper time is run after the real-time sleep so that callbacks the image threads posted
		// are delivered before the server goes away.
		Host.run(20);
		server.stop();
	}

	/** A recording of an account: media bytes of its own, a cover and a title. */
	void recording(String account, String key, String ext, String title) throws Exception {
		File a = new File(site, account);
		a.mkdirs();
		Files.write(new File(a, "avatar.png").toPath(), new byte[] {1, 2, 3});
		Files.write(new File(a, key + ".png").toPath(), new byte[] {4, 5, 6});
		Files.write(new File(a, key + ".txt").toPath(), title.getBytes("UTF-8"));
		// At 150000 bytes the media spans three 64 KiB reads, so a download reports progress three
		// times; the key's hashCode seeds the bytes so each recording differs.
		byte[] media = new byte[150000];
		for (int i = 0; i < media.length; i++)
			media[i] = (byte) (key.hashCode() + i);
		Files.write(new File(a, key + "." + ext).toPath(), media);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Answers the next dialog with a typed text and its positive button. */
	static void type(String text) {
		Host.answer(d -> {
			((EditText) shadowOf(d).getView()).setText(text);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
	}

	/** Answers the next list dialog by choosing the item. */
	static void choose(String item) {
		Host.answer(d -> {
			for (int i = 0; i < d.getListView().getCount(); i++)
				if (item.equals(d.getListView().getItemAtPosition(i)))
					shadowOf(d).clickOnItem(i);
		});
	}

	static void press(int button) {
		Host.answer(d -> d.getButton(button).performClick());
	}

	static main addAccount(main m, String id) throws Exception {
		type(id);
		m._tombol_user.getObject().performClick();
		// Waits for any toast, success or failure alike; callers check its text.
		Host.until(() -> toast() != null);
		return m;
	}

	/** The link dialog, then the web view's page, as the web view would finish it. */
	static void downloadLink(main m, String link) throws Exception {
		type(link);
		m._tombol_download.getObject().performClick();
		WebView w = m._webview.getObject();
		// Stops early on a toast, which is how a link that is rejected before loading ends.
		Host.until(() -> shadowOf(w).getLastLoadedUrl() != null || toast() != null);
		// Robolectric's web view loads nothing, so the page-finished callback is made here with
		// the last url.
		shadowOf(w).getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl());
		// The download ends when a toast shows and main._lagi_download has dropped back to false.
		Host.until(() -> toast() != null && !main._lagi_download);
	}

	/** The texts of each row the list shows. */
	static String rows(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			texts(list.getAdapter().getView(i, null, list), s.append(i == 0 ? "" : "|"));
		return s.toString().trim();
	}

	private static void texts(View v, StringBuilder out) {
		if (v instanceof TextView)
			out.append(((TextView) v).getText()).append(' ');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	/** The row view the list shows at position, laid out as on the screen. */
	static ViewGroup row(ListView list, int position) {
		// Measuring and laying out at 1080x1500 makes the list create its child views, and
		// children are indexed from the first visible position.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1500);
		return (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static AlertDialog dialog() {
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}
}
