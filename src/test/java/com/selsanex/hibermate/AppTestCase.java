/*
 * Shared base for the Robolectric tests. setUp opens the same "prefs" file the app uses and zeroes
 * AppHibernationView.lockLevel, a static that could still hold a value from an earlier test. start
 * launches MainActivity through create, start and resume, then idles the main looper so posted
 * work, such as the row-measuring chain, has run. panel, text and drawable read the laid-out
 * views, and install adds a fake package with a label and an icon.
 */
package com.selsanex.hibermate;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app's screens as the launcher does, on a screen tall enough for the whole list. */
@Config(qualifiers = "h1200dp")
abstract class AppTestCase {
	Context app;
	SharedPreferences prefs;
	MainActivity activity;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		AppHibernationView.lockLevel = 0;
	}

	MainActivity start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The main list's panel whose header starts with the given word. */
	View panel(String header) {
		// Only rows the ListView has laid out are children, which is why the config asks for a
		// 1200dp-tall screen.
		for (int i = 0; i < activity.listView.getChildCount(); i++) {
			View row = activity.listView.getChildAt(i);
			View title = row.findViewById(R.id.header);
			if (title != null && ((TextView) title).getText().toString().startsWith(header))
				return row;
		}
		throw new AssertionError("no panel " + header);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static int drawable(View parent, int id) {
		// Returns the resource id the image was loaded from, so tests compare it against
		// R.drawable values.
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	void install(String packageName, String label, boolean system) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		// FLAG_SYSTEM decides which group ListActivity and the background-app picker put the
		// package in.
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
	}
}
