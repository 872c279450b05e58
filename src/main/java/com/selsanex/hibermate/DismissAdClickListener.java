/*
 * Hides the warning layout, then calls scheduleRefresh with zero when billing.a(...) for the full
 * product id returns false.
 */
package com.selsanex.hibermate;

import android.view.View;
import android.view.View.OnClickListener;

class DismissAdClickListener implements OnClickListener {
	final MainActivity activity;
	
	DismissAdClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.warningLayout.setVisibility(View.GONE);
		if (!activity.billing.a("com.selsanex.hibermate.full")) {
			activity.scheduleRefresh(0);
		}
	}
}
