/*
 * Click handler that opens MainFragmentAbout by starting it as an activity from the MainActivity
 * it was built with.
 */
package com.selsanex.hibermate;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AboutClickListener implements OnClickListener {
	final MainActivity activity;
	
	AboutClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent about = new Intent(activity, MainFragmentAbout.class);
		activity.startActivity(about);
	}
}
