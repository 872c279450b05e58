/*
 * Stand-in for the expandable-list library's view holder (ItemHolder extends it): the row's layout.
 */
package com.b.a.a;

import android.widget.RelativeLayout;

public class d {
	RelativeLayout layout;

	public void attach(RelativeLayout layout) {
		this.layout = layout;
	}
}
