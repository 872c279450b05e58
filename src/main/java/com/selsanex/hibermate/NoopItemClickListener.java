/*
 * Item click listener whose handler does nothing, so tapping a list row triggers no action here.
 */
package com.selsanex.hibermate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NoopItemClickListener implements OnItemClickListener {
	final MainActivity activity;
	
	NoopItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
