/*
 * Start button handler that first toggles the service through MainActivity.toggleService. Then,
 * only when billing.a(...) for the full product returns false, it calls loadAd() if app_running is
 * true and interstitialAd.b() is false, or calls scheduleRefresh with zero if app_running is
 * false.
 */
package com.selsanex.hibermate;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class StartClickListener implements OnClickListener {
	final MainActivity activity;
	
	StartClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.toggleService(activity.preferences, activity);
		if (!activity.billing.a("com.selsanex.hibermate.full")) {
			if (activity.preferences.getBoolean("app_running", false)) {
				 if (!activity.interstitialAd.b()){
					 Log.v("ad is not loading ", "requesting for new ad");
					 System.out.println("ad is not loading requesting for new ad");
					 activity.loadAd();
				 }
			} else {
				activity.scheduleRefresh(0);
			}
		}
	}
}
