/*
 * Flips the "Sdata" preference on click and redraws the settings icons through
 * SettingsPanel.updateIcons, using the shared SettingsPanel.prefs.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class DataToggleListener implements View.OnClickListener {
    final Context context;

    DataToggleListener( Context context) {
		this.context = context;
	}

			@Override
			public void onClick(View v) {
				// The current value goes to tryHibernate, so only a false-to-true switch can be
				// refused, and a refusal leaves the flag unchanged.
				if (!SettingsPanel.tryHibernate(SettingsPanel.prefs.getBoolean("Sdata", false), context)) {
					SharedPreferences.Editor edit = SettingsPanel.prefs.edit();
					edit.putBoolean("Sdata", !SettingsPanel.prefs.getBoolean("Sdata", false));
					edit.commit();
					SettingsPanel.updateIcons(SettingsPanel.prefs, context);
				}
			}
		}
