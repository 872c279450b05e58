/*
 * ArrayAdapter over ListItem rows that picks one of five row layouts from each item's text prefix.
 * getItemViewType classifies the item, and getView inflates the matching layout only when no
 * recycled view is passed in. getView also wraps the row's text view in an ItemHolder kept as the
 * view's tag and hands the holder to the item. ListView recycles views only within one type, so
 * getViewTypeCount must cover every value getItemViewType returns.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter {

	private ArrayList items;
	private Context context;

	public SettingsAdapter(Context context, int textViewResourceId,
			ArrayList items) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
	}

	// 0 = divider, 1 = cpu, 2 = settings, 3 = hibernate, 4 = plain item
	@Override
	public int getItemViewType(int position) {
		// Any text with none of these prefixes, including empty text, falls through to 4.
		ListItem item = (ListItem) items.get(position);
		if (item.getText().toString().startsWith("divider")) {
			return 0;
		} else if (item.getText().toString().startsWith("cpu")) {
			return 1;
		} else if (item.getText().toString().startsWith("settings")) {
			return 2;
		} else if (item.getText().toString().startsWith("hibernate")) {
			return 3;
		}
		
		return 4;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View v = convertView;

		LayoutInflater vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ItemHolder holder;
		ListItem item = (ListItem) items.get(position);
		// A new view is built only when ListView has none to recycle; otherwise the holder stored
		// as its tag is reused.
		if (v == null) {
			
			switch (type) {
			case 0:
				v = vi.inflate(R.layout.list_divider, null);
				break;
			case 1:
				v = CpuLockView.createView(vi, context);
				break;
			case 2:
				v = SettingsPanel.createView(vi, context);
				break;
			case 3:
				v = AppHibernationView.createView(vi, context);
				break;
			default:
				v = vi.inflate(R.layout.fragment_list_item, null);
			}
			
			RelativeLayout textWrap = (RelativeLayout) v.findViewById(R.id.text_wrap);

			TextView text = (TextView) v.findViewById(R.id.text);
			text.setGravity(Gravity.CENTER);
			holder = new ItemHolder(text);
			holder.attach(textWrap);
		} else {
			holder = (ItemHolder) v.getTag();
		}

		if (!item.getText().toString().startsWith("divider") || type != 8) {
			holder.getTextView().setVisibility(View.GONE);
		}
		
		// Setting the tag on every call keeps the holder attached to the view for the next
		// recycle.
		v.setTag(holder);
		item.a(holder);

		return v;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values 0 to 4 returned by getItemViewType.
		return 5;
	}
}
