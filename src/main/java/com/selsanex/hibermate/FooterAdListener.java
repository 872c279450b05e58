package com.selsanex.hibermate;

class FooterAdListener extends com.google.android.gms.ads.a_2 {
	final MainActivity activity;
	
	FooterAdListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Guarded by bannerAdded so the ad layout goes in once; footer is re-added after it to stay
	 * last.
	 */
	public void a() {
		if (!activity.bannerAdded) {
			activity.listView.removeFooterView(activity.footer);
			activity.listView.addFooterView(activity.adLayout);
			activity.listView.addFooterView(activity.footer);
			activity.bannerAdded = true;
		}
	}
}
