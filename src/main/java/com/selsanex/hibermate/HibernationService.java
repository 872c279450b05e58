package com.selsanex.hibermate;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while hibernation is on: when the screen goes off it switches off the chosen radios and ends
 * the hibernated apps; when the screen comes on it brings the radios back.
 */
public class HibernationService extends Service {
	private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		// With the filter in onCreate, this receiver gets only screen off and screen on.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				NetworkToggles.saveStateAndDisable(HibernationService.this);
				ProcessKiller.killHibernatedApps(HibernationService.this);
			} else {
				// Any action but screen off counts as screen on and brings back the radio states
				// saved at screen off.
				NetworkToggles.restoreRadios(HibernationService.this);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// Screen on and off reach only receivers registered in code, so the receiver is registered
		// here rather than in the manifest.
		registerReceiver(screenReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Sticky, so the system restarts the service after ending it, and onCreate registers the
		// receiver again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
