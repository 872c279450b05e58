/*
 * Simulates a tap on MainActivity's static unlockButton, then hides the warning layout, so the
 * unlock handler runs first.
 */
package com.selsanex.hibermate;

import android.view.View;
import android.view.View.OnClickListener;

class ForwardClickListener implements OnClickListener {
	final MainActivity activity;
	
	ForwardClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.unlockButton.performClick();
		MainActivity.warningLayout.setVisibility(View.GONE);
	}
}
