/*
 * Flips the tapped entry's "<packageName>selector" preference and sets its button to the on or off
 * image.
 */
package com.selsanex.hibermate;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

class SelectorToggleListener implements View.OnClickListener {
	final ItemAdapter adapter;

	SelectorToggleListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The position comes from the tag that ItemAdapter.getView puts on the button. Divider
		// rows and entries without a label are ignored.
		int position = (Integer) v.getTag(); // <-- take out the tag
		if ((((AppEntry) adapter.getItem(position)).label != null) &&
				!(((AppEntry) adapter.getItem(position)).label.startsWith("my_divider")))
				{
			SharedPreferences.Editor edit = adapter.preferences.edit();
			edit.putBoolean((((AppEntry) adapter.getItem(position)).packageName + "selector"), !adapter.preferences.getBoolean((((AppEntry) adapter.getItem(position)).packageName + "selector"), false));
			edit.commit();
			// Reading the value back after commit picks the image for the new state; for example,
			// false becomes true and shows the on image.
			if (adapter.preferences.getBoolean((((AppEntry) adapter.getItem(position)).packageName +"selector") , false)) {
				((ImageButton) v).setImageResource(R.drawable.on);
			} else {
				((ImageButton) v).setImageResource(R.drawable.off);
			}
		}
	}

}
