package com.selsanex.hibermate;

import android.graphics.drawable.Drawable;

/**
 * One row of the app lists; a divider row has a label starting with "my_divider", no package and
 * no icon.
 */
public class AppEntry {
	/**
	 * Shown as the row's text.
	 */
	String label;
	/**
	 * Null on a divider row, so code that reads it must allow for that.
	 */
	String packageName;
	Drawable icon;

	public AppEntry(String label, String packageName, Drawable icon) {
		this.label = label;
		this.packageName = packageName;
		this.icon = icon;
	}
}
