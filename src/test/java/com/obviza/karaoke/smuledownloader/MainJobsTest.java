/*
 * Tests the jobs of main against SmuleServer and the app's two databases. Each test launches main,
 * drives it as a user would through the AppCase helpers, and checks toasts, list rows, the
 * database rows, the saved files under external storage's SmuleDownloadSave folder and the intents
 * main sends. Some tests write database rows directly or set module statics to reach a state
 * quickly.
 */
package com.obviza.karaoke.smuledownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The jobs of the launcher activity main. */
public class MainJobsTest extends AppCase {
	static File save(String name) {
		// Downloads are expected under SmuleDownloadSave in external storage, one folder per
		// account.
		return new File(Environment.getExternalStorageDirectory(), "SmuleDownloadSave/" + name);
	}

	/**
	 * Queries the download database that main keeps open.
	 */
	static Cursor query(String sql) {
		return (Cursor) main._dbsql_download.ExecQuery(sql);
	}

	@Test
	public void startShowsTabsAndWhatTheDatabasesHold() throws Exception {
		main m = Host.launch(main.class);
		assertNotNull(m.getSupportActionBar());
		assertEquals("Smule Downloader", m._toolbar.getTitle().toString());
		assertEquals("User List", m._tablayout.getObject().getTabAt(0).getText());
		assertEquals("Downloaded", m._tablayout.getObject().getTabAt(1).getText());
		assertTrue(save("").isDirectory());
		assertEquals("", rows(m._ulvuser.getObject()) + rows(m._ulvlagu.getObject()));
		// Rows written straight into save_user and save_data must show once main is reset and
		// launched again, which shows both lists are read from the databases at start.
		SQLiteDatabase u = SQLiteDatabase.openDatabase(m.getFilesDir() + "/save_user", null, 0);
		u.execSQL("INSERT INTO Save_User VALUES(Null,'x','bob','7')");
		u.close();
		SQLiteDatabase d = SQLiteDatabase.openDatabase(m.getFilesDir() + "/save_data", null, 0);
		d.execSQL("INSERT INTO hidden_176330 VALUES(Null,'x','Tune','bob','f.m4a','audio/mp4','u')");
		d.close();
		Host.reset();
		main again = Host.launch(main.class);
		// The user row shows only the name column, and the download row shows the title and
		// account columns.
		assertEquals("bob", rows(again._ulvuser.getObject()));
		assertEquals("Tune bob", rows(again._ulvlagu.getObject()));
	}

	@Test
	public void addAccountSavesWhatTheProfileSays() throws Exception {
		main m = addAccount(Host.launch(main.class), "alice");
		assertEquals("User Added", toast());
		assertEquals("alice", rows(m._ulvuser.getObject()));
		Cursor c = (Cursor) main._dbsql_user.ExecQuery("SELECT * FROM Save_User");
		assertTrue(c.moveToFirst());
		assertEquals("https://www.smule.com/alice/avatar.png", c.getString(1));
		assertEquals("alice", c.getString(2));
		// The account column and the number column must match what the profile served by
		// SmuleServer reports for alice, a non-negative value from its hashCode.
		assertEquals(String.valueOf("alice".hashCode() & 0x7fffffff), c.getString(3));
	}

	@Test
	public void addAccountRules() throws Exception {
		main m = Host.launch(main.class);
		// An empty id must start no service and show no toast.
		type("");
		m._tombol_user.getObject().performClick();
		Host.run(200);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertNull(toast());
		// An account the site does not know gives the failure toast and leaves the list empty.
		addAccount(m, "nobody");
		assertEquals("Failed to add user", toast());
		assertEquals("", rows(m._ulvuser.getObject()));
	}

	@Test
	public void removeAccountAfterConfirming() throws Exception {
		main m = addAccount(Host.launch(main.class), "alice");
		// The confirmation is answered yes before the row's delete control, its third child, is
		// clicked.
		press(DialogInterface.BUTTON_POSITIVE);
		row(m._ulvuser.getObject(), 0).getChildAt(2).performClick();
		assertEquals("Delete User \"alice\" ?", shadowOf(dialog()).getMessage().toString());
		assertEquals("", rows(m._ulvuser.getObject()));
		assertEquals(0, ((Cursor) main._dbsql_user.ExecQuery("SELECT * FROM Save_User")).getCount());
	}

	@Test
	public void openAccountStartsItsRecordings() throws Exception {
		main m = addAccount(Host.launch(main.class), "alice");
		ListView l = m._ulvuser.getObject();
		// Opening a row must start user_performances with main._selected_user set to that account.
		l.performItemClick(row(l, 0), 0, 1);
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(user_performances.class.getName(), i.getComponent().getClassName());
		assertEquals("alice", main._selected_user);
	}

	@Test
	public void downloadFromRecordingLink() throws Exception {
		main m = Host.launch(main.class);
		File f = save("alice/First Song (alice)_a1.m4a");
		f.getParentFile().mkdirs();
		// A one-byte file left at the target name must be fully replaced by the downloaded bytes.
		Files.write(f.toPath(), new byte[] {9}); // what an earlier try left
		downloadLink(m, "https://www.smule.com/recording/alice/a1");
		assertEquals("Download Finish", toast());
		assertArrayEquals(Files.readAllBytes(new File(site, "alice/a1.m4a").toPath()), Files.readAllBytes(f.toPath()));
		// After a finished download the bar must read 100 and the label must still name the song.
		assertEquals(100, m._progressbar1.getObject().getProgress());
		assertTrue(m._label1.getObject().getText().toString().startsWith("Downloading - First Song"));
		assertEquals("First Song alice", rows(m._ulvlagu.getObject()));
		Cursor c = query("SELECT * FROM hidden_176330");
		assertTrue(c.moveToFirst());
		// Column 5 holds the media type and column 6 the media url of the recording.
		assertEquals("audio/mp4", c.getString(5));
		assertEquals("https://www.smule.com/alice/a1.m4a", c.getString(6));
		// The saved file must be handed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(f.getPath()));
	}

	@Test
	public void linkWithoutTheSiteFetchesNothing() throws Exception {
		main m = Host.launch(main.class);
		// A link on another host must be rejected before any service starts, leaving
		// main._lagi_download false.
		type("https://example.org/recording/x");
		m._tombol_download.getObject().performClick();
		Host.run(200);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertFalse(main._lagi_download);
	}

	@Test
	public void playOrSendADownload() throws Exception {
		main m = Host.launch(main.class);
		downloadLink(m, "https://www.smule.com/recording/alice/v1");
		ListView l = m._ulvlagu.getObject();
		// Each item click shows a list dialog, so the choice is queued before every click.
		choose("Play");
		l.performItemClick(row(l, 0), 0, 1);
		player p = (player) Host.launchStarted(m);
		File f = save("alice/Some Video (alice)_v1.mp4");
		// The path is compared with "//" collapsed, because folder and name are joined with a
		// doubled slash.
		assertEquals(f.getPath(), shadowOf(p._videoview1.getObject()).getVideoPath().replace("//", "/"));
		choose("Send File");
		l.performItemClick(row(l, 0), 0, 1);
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		// Send must attach the saved file as EXTRA_STREAM in an ACTION_SEND intent.
		assertEquals(Uri.parse("file://" + f.getParent() + "//" + f.getName()).getPath().replace("//", "/"),
				((Uri) i.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().replace("//", "/"));
	}

	@Test
	public void deleteADownloadAfterConfirming() throws Exception {
		main m = Host.launch(main.class);
		downloadLink(m, "https://www.smule.com/recording/alice/a2");
		press(DialogInterface.BUTTON_POSITIVE);
		// The row's fifth child is its delete control, and the confirmation names the song title.
		row(m._ulvlagu.getObject(), 0).getChildAt(4).performClick();
		assertEquals("Delete File \"Third Song\" ?", shadowOf(dialog()).getMessage().toString());
		assertEquals("File Deleted", toast());
		assertFalse(save("alice/Third Song (alice)_a2.m4a").exists());
		assertEquals("", rows(m._ulvlagu.getObject()));
	}

	@Test
	public void tabsReloadDownloadsAndSwitchButtons() throws Exception {
		main m = Host.launch(main.class);
		// A row added behind main's back appears only because switching to tab 1 reloads the list.
		main._dbsql_download.ExecNonQuery("INSERT INTO hidden_176330 VALUES(Null,'x','Tune','bob','f.m4a','audio/mp4','u')");
		user_performances._dari_sebelah = true;
		m._vp.getObject().setCurrentItem(1);
		Host.run(100);
		assertEquals("Tune bob", rows(m._ulvlagu.getObject()));
		// The tab switch must also clear user_performances._dari_sebelah and hide
		// main._tombol_user, and going back to tab 0 shows it again.
		assertFalse(user_performances._dari_sebelah);
		assertEquals(View.GONE, m._tombol_user.getObject().getVisibility());
		m._vp.getObject().setCurrentItem(0);
		Host.run(100);
		assertEquals(View.VISIBLE, m._tombol_user.getObject().getVisibility());
	}

	@Test
	public void rateAppOpensTheMarketOrThanks() throws Exception {
		main m = Host.launch(main.class);
		Menu menu = shadowOf(m).getOptionsMenu();
		assertEquals("Rate App", menu.getItem(0).getTitle().toString());
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		Host.run(50);
		// The first rate sends a market intent and thanks the user.
		assertEquals("market://details?id=com.obviza.karaoke.smuledownloader", shadowOf(m).getNextStartedActivity().getDataString());
		assertEquals("Thanks For Rate :)", toast());
		// With checkActivities on, starting an intent no activity handles throws, so the second
		// rate takes the app's other toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		Host.run(50);
		assertEquals("Thanks, please go to our page", toast());
	}

	@Test
	public void backIsIgnoredWhileADownloadRuns() throws Exception {
		main m = Host.launch(main.class);
		// An account page without a recording ends with the fetch failure and main._lagi_download
		// false.
		type("https://www.smule.com/alice"); // a page with no recording on it
		m._tombol_download.getObject().performClick();
		Host.until(() -> toast() != null);
		assertEquals("Failed to fetch data", toast());
		assertFalse(main._lagi_download);
		type("https://www.smule.com/recording/alice/a1");
		m._tombol_download.getObject().performClick();
		// Back is ignored while main._lagi_download is true, and main finishes once the flag is
		// cleared.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.run(20);
		assertFalse(m.isFinishing());
		main._lagi_download = false;
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.run(20);
		assertTrue(m.isFinishing());
	}
}
