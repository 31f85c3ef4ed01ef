/*
 * Starts SmuleServer on a site folder and then the launcher activity main through its lifecycle
 * under Robolectric. It prints the toolbar title, both tab labels and every row of the two lists
 * with the texts each row shows.
 */
package com.obviza.karaoke.smuledownloader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SmuleServer;

/**
 * Starts the app: the www.smule.com stand-in on stubs/site (or -Dsite=DIR), then the launcher activity
 * main through its lifecycle, and prints what its first screen shows. `mvn -B test -Dtest=StartApp`
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Port 443 serves the folder named by -Dsite or stubs/site, and the finally block stops it
		// even when the start fails.
		SmuleServer server = SmuleServer.start(new File(System.getProperty("site", "stubs/site")), 443);
		try {
			// Clears the module statics first so main starts as in a fresh process.
			Host.reset();
			main m = Host.launch(main.class);
			System.out.println("== " + m._toolbar.getTitle());
			System.out.println("tabs: " + m._tablayout.getObject().getTabAt(0).getText() + " | "
					+ m._tablayout.getObject().getTabAt(1).getText());
			print("User List", m._ulvuser.getObject());
			print("Downloaded", m._ulvlagu.getObject());
		} finally {
			server.stop();
		}
	}

	private static void print(String name, ListView list) {
		System.out.println(name + ": " + list.getAdapter().getCount() + " rows");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			StringBuilder row = new StringBuilder("  -");
			// getView with no old view builds each row afresh; texts then collects every
			// TextView's text depth first, with a space before each.
			texts(list.getAdapter().getView(i, null, list), row);
			System.out.println(row);
		}
	}

	private static void texts(View v, StringBuilder out) {
		if (v instanceof TextView)
			out.append(' ').append(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}
}
