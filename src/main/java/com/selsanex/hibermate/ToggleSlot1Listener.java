/*
 * Toggles the boolean preference, keyed by package name, of the second of the four entries on the
 * current AppHibernationView page, then redraws the page.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class ToggleSlot1Listener implements View.OnClickListener {
    final Context context;

    ToggleSlot1Listener( Context context) {
		this.context = context;
	}

			@Override
			public void onClick(View v) {
				// A true result from checkAutoLock leaves the preference unchanged, and
				// pageIndex+1 must be a valid index in appList.
				if (!AppHibernationView.checkAutoLock(AppHibernationView.prefs.getBoolean(AppHibernationView.appList.get(AppHibernationView.pageIndex+1).packageName, false), context)) {
					SharedPreferences.Editor edit = AppHibernationView.prefs.edit();
					edit.putBoolean(AppHibernationView.appList.get(AppHibernationView.pageIndex+1).packageName, !AppHibernationView.prefs.getBoolean(AppHibernationView.appList.get(AppHibernationView.pageIndex+1).packageName, false));
					edit.commit();
					AppHibernationView.updatePage(AppHibernationView.prefs);
				}
			}
		
	}
