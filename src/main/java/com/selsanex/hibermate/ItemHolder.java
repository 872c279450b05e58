/*
 * Holds one row's TextView; SettingsAdapter stores it as each row view's tag for reuse.
 */
package com.selsanex.hibermate;

import android.widget.TextView;

public class ItemHolder extends com.b.a.a.d {
	private TextView textView;

	public ItemHolder(TextView textView) {
		this.textView = textView;
	}

	public TextView getTextView() {
		return textView;
	}
}
