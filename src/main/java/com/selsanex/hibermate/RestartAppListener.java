/*
 * Relaunches the app on click: it schedules MainActivity through AlarmManager about 100 ms ahead,
 * then ends the process with System.exit. MainActivity.instance must be non-null.
 */
package com.selsanex.hibermate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class RestartAppListener implements View.OnClickListener {
	final ListActivity activity;

	RestartAppListener(ListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mStartActivity = new Intent(MainActivity.instance.getBaseContext(), MainActivity.class);
		int mPendingIntentId = 123456;
		// FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 123456, so the
		// alarm carries this fresh intent.
		PendingIntent mPendingIntent = PendingIntent.getActivity(MainActivity.instance.getBaseContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) MainActivity.instance.getBaseContext().getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
		System.exit(0);
	}
}
