/*
 * Click handler that asks MainFragmentAbout to open the store page for this app's own package
 * name.
 */
package com.selsanex.hibermate;

import android.view.View;
import android.view.View.OnClickListener;

class RateAppClickListener implements OnClickListener {
	final MainFragmentAbout about;
	
	RateAppClickListener(MainFragmentAbout about) {
		this.about = about;
	}
	
	@Override
	public void onClick(View v) {
		about.openMarketPage(about.getPackageName());
	}
}
