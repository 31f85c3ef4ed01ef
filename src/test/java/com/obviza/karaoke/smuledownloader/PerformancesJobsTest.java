/*
 * Tests the user_performances screen under Robolectric. open() launches main, picks the account
 * "alice" through main's static field, then starts user_performances and waits for the first page
 * of rows. Downloads and playback go through the web view: the activity loads a converter script
 * for a row's url, and converted() answers by calling Proses_Convert on the JavaScript interface
 * named B4A, as the page would. Static fields of main and user_performances carry state that the
 * tests read between steps.
 */
package com.obviza.karaoke.smuledownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** The jobs of user_performances, opened for an account from main. */
public class PerformancesJobsTest extends AppCase {
	/**
	 * Returns only once the list has rows, so callers can use rows 0 and 1 at once; the toolbar
	 * title then shows the chosen account.
	 */
	static user_performances open() throws Exception {
		Host.launch(main.class);
		main._selected_user = "alice";
		user_performances u = Host.launch(user_performances.class);
		Host.until(() -> u._songlist.NumberOfItems() > 0);
		return u;
	}

	/** What the web view does once the converter script has run: it calls Proses_Convert with the url. */
	static void converted(user_performances u, String url) throws Exception {
		((DefaultJavascriptInterface) shadowOf(u._vdl_webview.getObject()).getJavascriptInterface("B4A"))
				.CallSub("Proses_Convert", false, url);
	}

	/**
	 * choose(choice) runs before the click on the row's child at index 3, so the answer is set up
	 * before anything the click shows.
	 */
	static void downloadIcon(user_performances u, int position, String choice) {
		choose(choice);
		row(u._songlist.getObject(), position).getChildAt(3).performClick();
	}

	/** A drag at the bottom of the list, then the timer's second. */
	static void dragAtBottom(user_performances u) {
		ListView l = u._songlist.getObject();
		row(l, 0);
		l.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
		Host.run(1100);
	}

	@Test
	public void listsTheAccountsRecordings() throws Exception {
		user_performances u = open();
		assertEquals("alice", u._toolbar.getTitle().toString());
		assertEquals("First Song |Third Song", rows(u._songlist.getObject()));
	}

	@Test
	public void dragAtTheBottomLoadsTheNextPageUntilTheEnd() throws Exception {
		user_performances u = open();
		// The first drag fetches the last page: a third row appears and _next_offset becomes -1,
		// so the second drag only shows the "end of list" toast and adds no rows.
		dragAtBottom(u);
		Host.until(() -> u._songlist.NumberOfItems() == 3);
		assertEquals("First Song |Third Song |Some Video", rows(u._songlist.getObject()));
		assertEquals(-1, user_performances._next_offset);
		dragAtBottom(u);
		assertEquals("end of list", toast());
		assertEquals(3, u._songlist.NumberOfItems());
	}

	@Test
	public void downloadARecording() throws Exception {
		user_performances u = open();
		// The target file is created beforehand with one byte, so the byte-for-byte check below
		// passes only if the download replaces it whole.
		File f = new File(Environment.getExternalStorageDirectory(), "SmuleDownloadSave/alice/First Song (alice)_a1.m4a");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[] {9}); // what an earlier try left
		downloadIcon(u, 0, "Download Audio");
		// A download first makes the web view load the converter for the row's url; converted()
		// then supplies the url it returns.
		assertTrue(shadowOf(u._vdl_webview.getObject()).getLastLoadDataWithBaseURL().data.contains("convert('https://www.smule.com/alice/a1.m4a');"));
		converted(u, "https://www.smule.com/alice/a1.m4a");
		Host.until(() -> "Download Finish".equals(toast()));
		assertArrayEquals(Files.readAllBytes(new File(site, "alice/a1.m4a").toPath()), Files.readAllBytes(f.toPath()));
		assertEquals(100, u._progressbar1.getObject().getProgress());
		// The finished download is recorded in main's database as title, user, file name and type
		// "audio", and its path is passed to the media scanner.
		Cursor c = (Cursor) main._dbsql_download.ExecQuery("SELECT list_TITLE, list_USER, list_FILE, list_TYPE FROM hidden_176330");
		assertTrue(c.moveToFirst());
		assertEquals("First Song|alice|First Song (alice)_a1.m4a|audio", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(f.getPath()));
	}

	@Test
	public void downloadRules() throws Exception {
		user_performances u = open();
		downloadIcon(u, 1, "Download Audio");
		// Back during a download does not finish the activity; a dialog comes up and is answered
		// with its positive button.
		u.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.run(20);
		assertFalse(u.isFinishing());
		press(DialogInterface.BUTTON_POSITIVE);
		// A url containing /recording/ is refused with a message and leaves _lagi_download false;
		// a .m4a url the site lacks ends in the "Failed to download" toast.
		converted(u, "https://www.smule.com/recording/alice/a2");
		assertEquals("Sorry,cannot download", shadowOf(dialog()).getMessage().toString());
		assertFalse(user_performances._lagi_download);
		converted(u, "https://www.smule.com/alice/gone.m4a");
		Host.until(() -> "Failed to download".equals(toast()));
	}

	@Test
	public void playARecording() throws Exception {
		user_performances u = open();
		ListView l = u._songlist.getObject();
		// Clicking the row itself, not its icon, loads the same converter, and its answer starts
		// streaming_player with that url as the video path.
		l.performItemClick(row(l, 1), 1, 1);
		assertTrue(shadowOf(u._vdl_webview.getObject()).getLastLoadDataWithBaseURL().data.contains("convert('https://www.smule.com/alice/a2.m4a');"));
		converted(u, "https://www.smule.com/alice/a2.m4a");
		streaming_player p = (streaming_player) Host.launchStarted(u);
		assertEquals("https://www.smule.com/alice/a2.m4a", shadowOf(p._videoview1.getObject()).getVideoPath());
	}

	@Test
	public void backClosesAndFlagsTheDownloadsForReload() throws Exception {
		Host.launch(main.class);
		main._selected_user = "alice";
		// Built with an ActivityController instead of open() so the test can pause the activity
		// after back has finished it; _dari_sebelah is checked after that pause.
		ActivityController<user_performances> c = Robolectric.buildActivity(user_performances.class).setup();
		Host.run(300);
		c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.run(20);
		assertTrue(c.get().isFinishing());
		c.pause();
		assertTrue(user_performances._dari_sebelah);
	}
}
