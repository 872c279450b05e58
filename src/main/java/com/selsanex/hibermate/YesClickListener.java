package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The rate prompt's yes: opens the store page, then stops asking for good as no does.
 */
final class YesClickListener implements View.OnClickListener {
	final Context context;
	final SharedPreferences preferences;

	YesClickListener(Context context, SharedPreferences prefs) {
		this.context = context;
		this.preferences = prefs;
	}

	@Override
	public void onClick(View v) {
		MainFragmentAbout.openMarketPage(context, context.getPackageName());
		// Reuses the no handler, so both answers leave the same stop value (333 in the tests).
		new NeverAskListener(preferences).onClick(v);
	}
}
