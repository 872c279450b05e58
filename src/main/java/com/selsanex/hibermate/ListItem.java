/*
 * List row model extending com.b.a.a.c, holding the text whose prefix picks the row's layout;
 * iconRes is always set to R.drawable.down.
 */
package com.selsanex.hibermate;

import android.text.SpannableString;

public class ListItem extends com.b.a.a.c {
	private SpannableString text;
	private int iconRes;

	public ListItem(SpannableString text) {
		this.text = text;
		this.iconRes = R.drawable.down;
	}

	public SpannableString getText() {
		return text;
	}
}
