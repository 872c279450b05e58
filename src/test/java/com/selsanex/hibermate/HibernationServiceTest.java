/*
 * Drives HibernationService through screen broadcasts and checks the effects on radios and apps
 * against the preference keys. "S<radio>" marks a chosen radio, and the bare radio name holds its
 * state as saved at screen off. "<package>selector" lists an app, and the bare package name marks
 * it hibernated.
 */
package com.selsanex.hibermate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class HibernationServiceTest extends AppTestCase {

	private void screen(String action) {
		app.sendBroadcast(new Intent(action));
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOffSwitchesTheChosenRadiosOffAndEndsHibernatedAppsScreenOnRestores() {
		// "bt" is left on from an earlier pause; bluetooth is off now and must stay off.
		prefs.edit().putBoolean("Swifi", true).putBoolean("Sbt", true).putBoolean("bt", true)
				.putBoolean("com.example.drainselector", true).putBoolean("com.example.drain", true)
				.putBoolean("com.example.listedselector", true).commit();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ServiceController<HibernationService> service = Robolectric.buildService(HibernationService.class)
				.create();

		screen(Intent.ACTION_SCREEN_OFF);
		assertFalse(wifi.isWifiEnabled());
		// Wifi was on, so it is saved as on and then switched off.
		assertTrue(prefs.getBoolean("wifi", false));
		// Saving writes bluetooth's current off state over the earlier on.
		assertFalse(prefs.getBoolean("bt", true));
		// Only drain has both its selector and its hibernation flag; listed lacks the flag, so it
		// is not ended.
		assertEquals("com.example.drain", shadowOf(am).getBackgroundPackage());

		screen(Intent.ACTION_SCREEN_ON);
		assertTrue(wifi.isWifiEnabled());
		assertFalse(NetworkToggles.isBluetoothOn());

		// Destroying the service unregisters the receiver, so the next screen-off leaves wifi on.
		service.destroy();
		screen(Intent.ACTION_SCREEN_OFF);
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void aRadioThatWasOffStaysOffOnScreenOn() {
		prefs.edit().putBoolean("Swifi", true).commit();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		Robolectric.buildService(HibernationService.class).create();
		screen(Intent.ACTION_SCREEN_OFF);
		// Wifi that was off before screen off is saved as off, so screen on leaves it off.
		assertFalse(prefs.getBoolean("wifi", true));
		screen(Intent.ACTION_SCREEN_ON);
		assertFalse(wifi.isWifiEnabled());
	}
}
