/*
 * Sends a tap on the CPU switch to CpuLockView.toggleCpuState; CpuLockView.createView must have
 * set prefs first.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.view.View;

final class CpuToggleClickListener implements View.OnClickListener {
	final Context appContext;

	CpuToggleClickListener(Context cnt) {
		appContext = cnt;
	}

	@Override
	public void onClick(View v) {
		CpuLockView.toggleCpuState(appContext,
				CpuLockView.prefs);

	}

}
