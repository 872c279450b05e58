/*
 * Runnable that wraps activity.spannable in a ListItem, sets its two sizes from the text's prefix,
 * appends it to activity.rows and notifies the shared listAdapter. It then calls
 * activity.setSummary with index + 1, unless index is the last position in items.
 */
package com.selsanex.hibermate;

import android.content.Context;

class ItemSizer implements Runnable{
	final MainActivity activity;
	final Context context;
	final int index;
	final String[] items;

	ItemSizer(MainActivity activity, Context context, int index, String[] items) {
		this.activity = activity;
		this.context = context;
		this.index =  index;
		this.items = items;
	}

	public void run() {
		ListItem item = new ListItem(activity.spannable);

		// The prefix order matches SettingsAdapter.getItemViewType, so a row's size and its view
		// type come from the same test.
		if (activity.spannable.toString().startsWith("divider")) {
			if (activity.spannable.toString().equals("divider")) {
				// A bare "divider" gets 15 dp for both sizes.
				item.a(MainActivity.dpToPx(15, context), MainActivity.dpToPx(15, context), false);
			} else {
				// A divider with extra text gets measureTextView's height plus 15 dp, which leaves
				// room for a label.
				item.a(MainActivity.measureTextView.getHeight() + MainActivity.dpToPx(15, context), MainActivity.measureTextView
						.getHeight() + MainActivity.dpToPx(15, context), false);
			}

		} else if (activity.spannable.toString().startsWith("cpu")) {
			item.a(MainActivity.dpToPx(64, context), MainActivity.dpToPx(64, context), false);
		} else if (activity.spannable.toString().startsWith("settings")) {
			item.a(MainActivity.dpToPx(94, context), MainActivity.dpToPx(94, context), false);
		} else if (activity.spannable.toString().startsWith("hibernate")) {
			item.a(MainActivity.dpToPx(191, context), MainActivity.dpToPx(191, context), false);
		} else {
			// Plain items: the first size is 40 dp and the second is 20 dp plus measureTextView's
			// height.
			item.a(MainActivity.dpToPx(40, context), MainActivity.dpToPx(20, context) + MainActivity.measureTextView.getHeight(), false);
		}

		activity.rows.add(item);
		MainActivity.listAdapter.notifyDataSetChanged();

		// With 5 items, index 4 makes no further call, which ends the chain.
		if (index < items.length - 1) {
			activity.setSummary(context, items, index + 1);
		}
	}
}
