package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter with two row types: dividers, whose label starts with "my_divider", and app rows with an
 * on or off selector.
 */
public class ItemAdapter extends ArrayAdapter {
	private ArrayList items;
	SharedPreferences preferences;

	public ItemAdapter(Context context, int textViewResourceId,
			ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.items = objects;
		preferences = context.getSharedPreferences("prefs",Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		AppEntry i = (AppEntry) getItem(position);
		// A null label counts as an app row (type 1).
		return (i.label != null && i.label.startsWith("my_divider")) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns.
		return 2;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ListItemViews holder;

		// When view is not null, we can reuse it directly, there is no need to
		// re-inflate it.
		// We only inflate a new View when the view supplied by ListView is
		// null.
		if (v == null) {
			holder = new ListItemViews();

			// Get the row type of the current position
			int itemViewType = getItemViewType(position);

			// Depending on the item type, we need to inflate different layout
			// xml
			if (itemViewType == 0) {
				v = LayoutInflater.from(getContext()).inflate(
						R.layout.main_item_divider, null);
			} else {
				v = LayoutInflater.from(getContext()).inflate(
						R.layout.main_item, null);
			}
			holder.button = (ImageButton) v.findViewById(R.id.button);
			holder.title = (TextView) v.findViewById(R.id.text);
			holder.icon = (ImageView) v.findViewById(R.id.imageView);

			v.setTag(holder);
		} else {

			holder = (ListItemViews) v.getTag();

		}

		// Reads the list given in the constructor, the same list getCount uses.
		AppEntry i = (AppEntry) items.get(position);
		// App rows only; a null label falls to the divider branch, whose replace call would throw.
		if (i.label != null && !i.label.startsWith("my_divider")) {
			holder.title.setText(i.label);

			if (i.icon != null) {
				holder.icon.setImageDrawable(i.icon);
			}
			
			// Keyed by package name plus "selector", separate from the page toggles' bare package
			// keys.
			if (preferences.getBoolean((i.packageName +"selector"), false)) {
				holder.button.setImageResource(R.drawable.on);
			} else {
				holder.button.setImageResource(R.drawable.off);
			}
		} else {
			// Divider row: show the title without the marker prefix
			holder.title.setText(i.label.replace("my_divider", ""));
		}

		// The tag carries the current position, since recycled rows change position.
		holder.button.setTag(position); // <-- tag the view!
		holder.button.setOnClickListener(new SelectorToggleListener(this));

		return v;
	}

}
