/*
 * Counts calls in the "dialogCount" preference. The first three calls only increment it, and the
 * very first also calls ProcessKiller.selectBackgroundApps. Each later call builds an a_2 with the
 * title, text and yes/no listeners and calls a() on it, unless the count is 333.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;

import a.a.a.a_2;

public class PromptDialog {
	static a_2 dialog = null;
	private static a_2 savedDialog = null;

	public static void showPromptIfDue(final Context context, final SharedPreferences prefs) {
		int dialogCount = prefs.getInt("dialogCount", 0);
		
		if (dialogCount < 3) {
			if (dialogCount == 0)
				ProcessKiller.selectBackgroundApps(context);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("dialogCount", dialogCount + 1);
			edit.commit();
		}
		
		else if (dialogCount != 333) {
			dialog = new a_2(context)
			.a(R.string.title)
			.b(R.string.text)
			.a(R.string.yes, new YesClickListener(context, prefs))
			.b(R.string.no, new NeverAskListener(prefs));
		
			dialog.a();
		}
	}
}
