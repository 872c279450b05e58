/*
 * Runnable that calls interstitialAd.c() when interstitialAd.a() returns true, and otherwise calls
 * scheduleRefresh with zero.
 */
package com.selsanex.hibermate;

class AdRunnable implements Runnable {
	final MainActivity activity;
	
	AdRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.c();
		} else {
			activity.scheduleRefresh(0);
		}
	}
}
