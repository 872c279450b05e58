/*
 * Toggles the boolean preference, keyed by package name, of the first of the four entries on the
 * current AppHibernationView page, then redraws the page.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class ToggleSlot0Listener implements View.OnClickListener {
    final Context context;

    ToggleSlot0Listener( Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
				// A true result from checkAutoLock leaves the preference unchanged, and the entry
				// at pageIndex must exist in appList.
				if (!AppHibernationView.checkAutoLock(AppHibernationView.prefs.getBoolean(AppHibernationView.appList.get(AppHibernationView.pageIndex).packageName, false), context)) {
					SharedPreferences.Editor edit = AppHibernationView.prefs.edit();
					edit.putBoolean(AppHibernationView.appList.get(AppHibernationView.pageIndex).packageName, !AppHibernationView.prefs.getBoolean(AppHibernationView.appList.get(AppHibernationView.pageIndex).packageName, false));
					edit.commit();
					AppHibernationView.updatePage(AppHibernationView.prefs);
				}
			}
		
	}
