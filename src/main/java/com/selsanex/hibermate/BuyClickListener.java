/*
 * Purchase button handler: hides the warning layout, then, unless the full-version preference flag
 * is already true, starts the purchase for the full product through billing when billing.d()
 * returns true, or shows a wait toast otherwise.
 */
package com.selsanex.hibermate;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class BuyClickListener implements OnClickListener {
	final MainActivity activity;
	
	BuyClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.warningLayout.setVisibility(View.GONE);
		// The flag defaults to false, so a missing preference counts as not purchased.
		if (!activity.preferences.getBoolean("com.selsanex.hibermate.full", false)) {
			if (activity.billing.d()) {
				activity.billing.a(activity, "com.selsanex.hibermate.full");
			} else {
				Toast.makeText(activity, "Please wait... Try it later",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
