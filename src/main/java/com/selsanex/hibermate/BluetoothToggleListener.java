/*
 * Flips the "Sbt" preference on click and redraws the settings icons through
 * SettingsPanel.updateIcons, using the shared SettingsPanel.prefs.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class BluetoothToggleListener implements View.OnClickListener {
    final Context context;

    BluetoothToggleListener( Context context) {
		this.context = context;
	}

	
			@Override
			public void onClick(View v) {
				// The current value goes to tryHibernate, so only a false-to-true switch can be
				// refused, and a refusal leaves the flag unchanged.
				if (!SettingsPanel.tryHibernate(SettingsPanel.prefs.getBoolean("Sbt", false), context)) {
					SharedPreferences.Editor edit = SettingsPanel.prefs.edit();
					edit.putBoolean("Sbt", !SettingsPanel.prefs.getBoolean("Sbt", false));
					edit.commit();
					SettingsPanel.updateIcons(SettingsPanel.prefs, context);
				}
			}
		}
