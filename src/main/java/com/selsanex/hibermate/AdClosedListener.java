/*
 * Listener whose c() logs a closed message and then asks MainActivity to load another ad through
 * loadAd().
 */
package com.selsanex.hibermate;

import android.util.Log;

class AdClosedListener extends com.google.android.gms.ads.a_2 {
	final MainActivity activity;
	
	AdClosedListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public void c() {
		Log.v("ad is", "closed");
		activity.loadAd();
	}
}
