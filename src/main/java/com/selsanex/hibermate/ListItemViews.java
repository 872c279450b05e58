/*
 * Plain holder of an icon, a title and a button view for one row.
 */
package com.selsanex.hibermate;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemViews {
	ImageView icon;
	TextView title;
	ImageButton button;
}
