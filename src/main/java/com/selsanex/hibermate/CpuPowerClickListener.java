/*
 * Sends a tap on the power button to CpuLockView.toggleCpuState, using the prefs that
 * CpuLockView.createView sets.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.view.View;

final class CpuPowerClickListener implements View.OnClickListener {
	final Context appContext;

	CpuPowerClickListener(Context cnt) {
		appContext = cnt;
	}

	@Override
	public void onClick(View v) {
		CpuLockView.toggleCpuState(appContext, CpuLockView.prefs);

	}
}
