/*
 * Follows the screens reached from the main one: the app picker, the about screen and the rate
 * prompt. The picker loads on a paused executor, so the progress bar can be checked both before
 * and after loading. Picks made in the picker and the running-app preselection both write
 * "<package>selector" keys, which the next start() reads into the applications panel. The rate
 * prompt keeps its state in the "dialogCount" preference.
 */
package com.selsanex.hibermate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestCase {

	@Test
	public void appListLoadsItsRowsAndItsSelectorListsTheAppOnTheMainScreen() {
		install("com.example.beta", "Beta", false);
		install("com.example.alpha", "Alpha", false);
		install("com.example.sys", "Sys", true);
		PausedExecutorService executor = new PausedExecutorService();
		// AsyncTasks go to this executor and wait until runAll, so the list is still loading right
		// after setup.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		start();
		panel("APPLICATIONS").findViewById(R.id.settings).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), open.getComponent().getClassName());

		ListActivity list = Robolectric.buildActivity(ListActivity.class, open).setup().get();
		assertEquals(View.VISIBLE, list.progressBar.getVisibility());
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, list.progressBar.getVisibility());
		List<String> labels = new ArrayList<String>();
		for (Object row : ListActivity.apps)
			labels.add(((AppEntry) row).label);
		// HiberMate, this app itself, is not a system package here, so it sorts among the
		// downloaded apps.
		assertEquals(Arrays.asList("my_dividerDownloaded apps", "Alpha", "Beta", "HiberMate",
				"my_dividerSystem apps", "Sys"), labels);
		// The divider's row shows its label without the "my_divider" prefix.
		assertEquals("Downloaded apps", text(list.listView.getChildAt(0), R.id.text));

		View alpha = list.listView.getChildAt(1);
		alpha.findViewById(R.id.button).performClick();
		// Choosing an app stores "<package>selector" as true and switches its button image on.
		assertTrue(prefs.getBoolean("com.example.alphaselector", false));
		assertEquals(R.drawable.on, drawable(alpha, R.id.button));
		list.listView.getChildAt(0).findViewById(R.id.button).performClick();
		// A divider row's button writes no key.
		assertFalse(prefs.contains("my_dividerDownloaded appsselector"));

		start();
		assertEquals("Alpha", text(panel("APPLICATIONS"), R.id.tv1));
		// The fresh start reads the new selector, so Alpha fills a single page.
		assertEquals("1/1", text(panel("APPLICATIONS"), R.id.currText));
	}

	@Test
	public void aboutScreenEmailsAndOpensTheStorePage() {
		start();
		activity.findViewById(R.id.about).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainFragmentAbout.class.getName(), open.getComponent().getClassName());
		MainFragmentAbout about = Robolectric.buildActivity(MainFragmentAbout.class, open).setup().get();

		about.findViewById(R.id.email).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		// Email goes out as a SENDTO mailto intent wrapped in a chooser.
		assertEquals("mailto", email.getData().getScheme());

		about.findViewById(R.id.rate).performClick();
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.selsanex.hibermate", store.getDataString());
	}

	@Test
	public void ratePromptCountsStartsPreselectsRunningAppsAndYesStopsItForGood() {
		install("com.example.running", "Running", false);
		install("com.example.system", "System", true);
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = "running";
		// One process carries a user app, a system app and this app; only the user app may be
		// preselected.
		process.pkgList = new String[] { "com.example.running", "com.example.system", app.getPackageName() };
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Arrays.asList(process));

		start();
		assertTrue(prefs.getBoolean("com.example.runningselector", false));
		assertFalse(prefs.contains("com.example.systemselector"));
		assertFalse(prefs.contains(app.getPackageName() + "selector"));
		start();
		start();
		// Each start adds one to dialogCount, and the first three starts show no dialog.
		assertEquals(3, prefs.getInt("dialogCount", 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The start that finds the count at 3 shows the prompt.
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		// Yes sets the count to 333 and opens this app's store page.
		assertEquals(333, prefs.getInt("dialogCount", 0));
		assertEquals("market://details?id=com.selsanex.hibermate",
				shadowOf(activity).getNextStartedActivity().getDataString());
		start();
		// With 333 stored, start shows no new dialog, so the latest one is still the old one.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratePromptNoStopsItForGood() {
		// Starting from 3, the very first start shows the prompt.
		prefs.edit().putInt("dialogCount", 3).commit();
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
		// No stores 333, just as yes does.
		assertEquals(333, prefs.getInt("dialogCount", 0));
		start();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
