/*
 * Reposts itself every second and shows CpuLockView.targetFreq minus a random 0 to 4.
 */
package com.selsanex.hibermate;

final class CpuRefreshTask implements Runnable {
	@Override
	public void run() {

		CpuLockView.handler.postDelayed(CpuLockView.refreshTask, 1000);
		CpuLockView.freqText
		.setText(CpuLockView.targetFreq - (int) (5 * Math.random()) + " Mhz");
	}
}
