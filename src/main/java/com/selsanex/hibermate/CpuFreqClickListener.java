/*
 * Sends a tap on the frequency readout to CpuLockView.toggleCpuState, using the shared
 * CpuLockView.prefs.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.view.View;

final class CpuFreqClickListener implements View.OnClickListener {
	final Context appContext;

	CpuFreqClickListener(Context cnt) {
		appContext = cnt;
	}

	@Override
	public void onClick(View v) {
		CpuLockView.toggleCpuState(appContext, CpuLockView.prefs);

	}
}
