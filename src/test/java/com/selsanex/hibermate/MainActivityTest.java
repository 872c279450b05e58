/*
 * Checks the main screen through start(), reading the static MainActivity and panel fields and the
 * Shell.commands log of queued root commands. The percent cases rest on the levels these asserts
 * show: 33 for the CPU lock, 8 for each chosen setting and 8 for each hibernated app. The cap is
 * 50 unless the full purchase is present. The CPU case compares against whatever the host's
 * cpufreq files hold, empty where they are missing.
 */
package com.selsanex.hibermate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.c.a.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import billing.BillingProcessor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

	@Test
	public void startShowsThePanelsThePercentAndTheEmptyAppsMessage() {
		prefs.edit().putBoolean("Swifi", true).commit();
		start();
		// Counts only adapter rows; the footer views are not part of the adapter.
		assertEquals(9, MainActivity.listAdapter.getCount());
		assertEquals(MainActivity.dpToPx(64, activity), panel("CPU").getMinimumHeight());
		assertEquals(MainActivity.dpToPx(94, activity), panel("SETTINGS").getMinimumHeight());
		View apps = panel("APPLICATIONS");
		assertEquals("You have no battery drainging apps. installed", text(apps, R.id.pomText));
		assertEquals(View.GONE, apps.findViewById(R.id.l1).getVisibility());
		// Wifi is the only chosen setting, worth 8, and the CPU and apps locks are off.
		assertEquals("8%", text(activity.getWindow().getDecorView(), R.id.percent));
	}

	@Test
	public void cpuLockTurnsOnAndOffAndHandsTheSavedGovernorToTheShell() {
		// What the machine's files hold, empty where they are missing.
		String current = cpufreq("scaling_governor");
		List<String> available = Arrays.asList(cpufreq("scaling_available_governors").split("\\s+"));
		start();
		View cpu = panel("CPU");
		// Commands queued before the click are skipped, so only what the click added is checked.
		int handed = Shell.commands.size();
		cpu.findViewById(R.id.b1).performClick();
		assertTrue(prefs.getBoolean("cpuState", false));
		assertEquals(33, MainActivity.updatePercent());
		assertEquals(R.drawable.cpu_on1, drawable(cpu, R.id.b1));
		assertEquals(R.drawable.on_btn, drawable(cpu, R.id.b3));
		assertEquals(current, prefs.getString("defaultGovernor", null));
		assertTrue(Shell.commands.size() <= handed + 1);
		for (int c = handed; c < Shell.commands.size(); c++)
			assertTrue(available.contains(Shell.commands.get(c).commands[0].split("\"")[1]));
		assertTrue(CpuLockView.minFreq > 0);

		// One simulated second lets timed work run, so b2 shows a frequency.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String freq = text(cpu, R.id.b2);
		// The last four characters are dropped before parsing, and the shown value may trail
		// targetFreq by 0 to 4.
		int below = CpuLockView.targetFreq - Integer.parseInt(freq.substring(0, freq.length() - 4));
		assertTrue(freq, below >= 0 && below < 5);

		cpu.findViewById(R.id.b2).performClick();
		assertFalse(prefs.getBoolean("cpuState", false));
		assertEquals(0, CpuLockView.lockLevel);
		assertEquals(R.drawable.cpu_off1, drawable(cpu, R.id.b1));
		// Turning off writes the governor saved at turn-on back to cpu0's scaling_governor.
		assertEquals("echo \"" + current + "\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n",
				Shell.commands.get(Shell.commands.size() - 1).commands[0]);
		cpu.findViewById(R.id.b3).performClick();
		assertTrue(prefs.getBoolean("cpuState", false));
	}

	@Test
	public void settingsTogglesFlipTheirRadiosAndSetProgress() {
		start();
		View settings = panel("SETTINGS");
		settings.findViewById(R.id.b1).performClick();
		settings.findViewById(R.id.b4).performClick();
		assertTrue(prefs.getBoolean("Swifi", false));
		assertTrue(prefs.getBoolean("Ssync", false));
		assertEquals(R.drawable.wifi_on, drawable(settings, R.id.b1));
		// Wifi and sync give 2 × 8 = 16; b2 then makes 24, and dropping wifi returns to 16.
		assertEquals(16, SettingsPanel.progress);
		settings.findViewById(R.id.b2).performClick();
		assertEquals(24, SettingsPanel.progress);
		settings.findViewById(R.id.b1).performClick();
		assertFalse(prefs.getBoolean("Swifi", false));
		assertEquals(R.drawable.wifi_off, drawable(settings, R.id.b1));
		assertEquals(16, SettingsPanel.progress);
	}

	@Test
	public void eachLockIsRefusedWithTheWarningPastTheCap() {
		install("com.example.one", "One", false);
		prefs.edit().putBoolean("cpuState", true).putBoolean("Swifi", true).putBoolean("Sbt", true)
				.putBoolean("com.example.oneselector", true).commit();
		start();
		// The CPU lock's 33 plus wifi and bluetooth at 16 gives 49, so any further 8 would reach
		// 57, above 50.
		assertEquals(49, MainActivity.updatePercent());
		panel("SETTINGS").findViewById(R.id.b4).performClick();
		assertFalse(prefs.getBoolean("Ssync", false));
		assertEquals(View.VISIBLE, MainActivity.warningLayout.getVisibility());
		MainActivity.warningLayout.setVisibility(View.GONE);
		panel("APPLICATIONS").findViewById(R.id.b1).performClick();
		// The refused app is not written as hibernated, and the warning shows again.
		assertFalse(prefs.getBoolean("com.example.one", false));
		assertEquals(View.VISIBLE, MainActivity.warningLayout.getVisibility());

		View cpu = panel("CPU");
		cpu.findViewById(R.id.b1).performClick();
		panel("SETTINGS").findViewById(R.id.b4).performClick();
		// b1 turned the CPU lock off, leaving 16, and sync adds 8 for 24; turning the CPU lock
		// back on would make 57, so it is refused.
		assertEquals(24, MainActivity.updatePercent());
		MainActivity.warningLayout.setVisibility(View.GONE);
		cpu.findViewById(R.id.b1).performClick();
		assertFalse(prefs.getBoolean("cpuState", false));
		assertEquals(View.VISIBLE, MainActivity.warningLayout.getVisibility());
	}

	@Test
	public void appsPanelPagesBothWaysWithWrapAndTogglesAnApp() {
		// Five listed apps at four per page give two pages, the second holding only the fifth.
		for (int i = 1; i <= 5; i++) {
			install("com.example.app" + i, "App " + i, false);
			prefs.edit().putBoolean("com.example.app" + i + "selector", true).commit();
		}
		start();
		View apps = panel("APPLICATIONS");
		assertEquals("1/2", text(apps, R.id.currText));
		assertEquals(View.VISIBLE, apps.findViewById(R.id.l4).getVisibility());
		apps.findViewById(R.id.right).performClick();
		assertEquals("2/2", text(apps, R.id.currText));
		assertEquals(View.GONE, apps.findViewById(R.id.l2).getVisibility());
		// Paging right from the last page wraps to the first, and paging left from the first wraps
		// to the last.
		apps.findViewById(R.id.right).performClick();
		assertEquals("1/2", text(apps, R.id.currText));
		apps.findViewById(R.id.left).performClick();
		assertEquals("2/2", text(apps, R.id.currText));
		assertEquals(AppHibernationView.appList.get(4).label, text(apps, R.id.tv1));

		apps.findViewById(R.id.b1).performClick();
		assertTrue(prefs.getBoolean(AppHibernationView.appList.get(4).packageName, false));
		assertEquals(R.drawable.toggle_on, drawable(apps, R.id.b1));
		// One hibernated app adds 8 to the apps level.
		assertEquals(8, AppHibernationView.lockLevel);
		apps.findViewById(R.id.left).performClick();
		assertEquals("1/2", text(apps, R.id.currText));
		// The first page's b1 shows the first app, which is not hibernated.
		assertEquals(R.drawable.toggle_off, drawable(apps, R.id.b1));
	}

	@Test
	public void helpTextsExpandAndCollapse() {
		start();
		String[] rows = activity.getResources().getStringArray(R.array.array);
		String[] panels = { "CPU", "APPLICATIONS", "SETTINGS" };
		// Positions in R.array.array of each panel's help text, in the order of panels.
		int[] help = { 2, 5, 8 };
		for (int i = 0; i < 3; i++) {
			TextView tt = (TextView) panel(panels[i]).findViewById(R.id.tt);
			tt.performClick();
			assertEquals(rows[help[i]], tt.getText().toString());
			Spanned shown = (Spanned) tt.getText();
			StyleSpan note = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
			// The styled note starts on its own line, right after a newline.
			assertEquals('\n', shown.charAt(shown.getSpanStart(note) - 1));
			tt.performClick();
			// Collapsed, the text shows only its first 17 characters.
			assertEquals(rows[help[i]].substring(0, 17), tt.getText().toString());
		}
	}

	static String cpufreq(String file) {
		try {
			return new String(Files.readAllBytes(Paths.get("/sys/devices/system/cpu/cpu0/cpufreq", file))).trim();
		} catch (IOException e) {
			return "";
		}
	}

	@Test
	public void warningClosesIntoTheAdAndForwardsToTheUnpaidPurchase() {
		start();
		final int[] shown = { 0 };
		// Wraps the close listener to count how often its c runs.
		activity.interstitialAd.setAdListener(new AdClosedListener(activity) {
			@Override
			public void c() {
				shown[0]++;
				super.c();
			}
		});
		MainActivity.showWarning(activity);
		activity.findViewById(R.id.warning_close).performClick();
		assertEquals(View.GONE, MainActivity.warningLayout.getVisibility());
		shadowOf(activity.getMainLooper()).idle();
		// Closing the warning hides it and, once the looper runs, leads to exactly one c call.
		assertEquals(1, shown[0]);
		assertTrue(activity.interstitialAd.a());

		MainActivity.showWarning(activity);
		activity.findViewById(R.id.warning_unlock).performClick();
		assertEquals(View.GONE, MainActivity.warningLayout.getVisibility());
		// The unlock button hides the warning; with no purchase made, billing still reports unpaid
		// and the cap stays 50.
		assertFalse(activity.billing.a("com.selsanex.hibermate.full"));
		assertEquals(50, MainActivity.percentLimit);
	}

	@Test
	public void bannerJoinsAboveTheFooterOnce() {
		start();
		// The footer plus the banner's layout; a second a call adds no third view.
		assertEquals(2, activity.listView.getFooterViewsCount());
		new FooterAdListener(activity).a();
		assertEquals(2, activity.listView.getFooterViewsCount());
	}

	@Test
	public void onlyTheFullPurchaseLiftsTheCapAndDropsTheAds() {
		prefs.edit().putBoolean("com.selsanex.hibermate.full", true).commit();
		start();
		assertEquals(50, MainActivity.percentLimit);
		// A stored true is overwritten by the billing result on start.
		assertFalse(prefs.getBoolean("com.selsanex.hibermate.full", true));

		BillingProcessor.setPurchasedForTest("com.selsanex.hibermate.full", true);
		try {
			start();
		} finally {
			// Reset in finally so later tests see an unpaid state even when start throws.
			BillingProcessor.setPurchasedForTest("com.selsanex.hibermate.full", false);
		}
		assertEquals(100, MainActivity.percentLimit);
		assertTrue(prefs.getBoolean("com.selsanex.hibermate.full", false));
		assertNull(activity.interstitialAd);
		// Paid: only the footer remains, with no banner layout and no interstitial.
		assertEquals(1, activity.listView.getFooterViewsCount());
		assertEquals(View.GONE, MainActivity.unlockButton.getVisibility());
	}

	@Test
	public void startButtonStartsAndStopsTheService() {
		start();
		View start = activity.findViewById(R.id.start);
		start.performClick();
		assertTrue(prefs.getBoolean("app_running", false));
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(HibernationService.class.getName(), started.getComponent().getClassName());
		// The start button lives in the list footer, so it is looked up from the root view.
		assertEquals(R.drawable.on_btn, drawable(start.getRootView(), R.id.start));
		start.performClick();
		assertFalse(prefs.getBoolean("app_running", false));
		// The second click stops the same service component the first one started.
		assertEquals(started.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
	}
}
