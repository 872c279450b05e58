/*
 * Stores 333 as dialogCount, the one value at which PromptDialog.showPromptIfDue builds nothing,
 * then calls b() on PromptDialog.dialog, which must already be built.
 */
package com.selsanex.hibermate;

import android.content.SharedPreferences;
import android.view.View;

final class NeverAskListener implements View.OnClickListener {
    final SharedPreferences preferences;

    NeverAskListener( SharedPreferences prefs) {
		this.preferences = prefs;
	}

		@Override
		public void onClick(View v) {
				SharedPreferences.Editor edit = preferences.edit();
				edit.putInt("dialogCount", 333);
				edit.commit();
				PromptDialog.dialog.b();
			}
		}
