/*
 * Builds the settings panel with four switches and an expandable tip, keeping its widgets and
 * preferences in static fields that the toggle and tip listeners read. createView must run first,
 * because it fills those fields, wires the listeners and draws the icons. updateIcons redraws the
 * switches and recomputes progress, and tryHibernate decides whether a switch may turn on.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingsPanel {
	
	/**
	 * Share of the four switches that are on, scaled to 0-33.
	 */
	public static int progress = 0;
	/**
	 * Set by createView and shared with the Wifi, Bluetooth, data and sync listeners.
	 */
	static SharedPreferences prefs;
	private static ImageButton wifiButton;
	private static ImageButton btButton;
	private static ImageButton dataButton;
	private static ImageButton syncButton;
	private static TextView dataText;
	private static TextView headerText;
	private static ItemHolder tipController;
	static TextView tipText;
	/**
	 * True while tipText shows the full tip; InfoExpandListener flips it.
	 */
	static boolean infoExpanded = false;

	public static View createView(LayoutInflater inflater, Context context) {
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		View settingsView = inflater.inflate(R.layout.button_settings, null);
		
		wifiButton = (ImageButton) settingsView.findViewById(R.id.b1);
		btButton = (ImageButton) settingsView.findViewById(R.id.b2);
		dataButton = (ImageButton) settingsView.findViewById(R.id.b3);
		syncButton = (ImageButton) settingsView.findViewById(R.id.b4);
		headerText = (TextView) settingsView.findViewById(R.id.header);
		headerText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Bold.ttf"));
		headerText.setText("SETTINGS HIBERNATION LOCK");
		dataText = (TextView) settingsView.findViewById(R.id.data);
		
		// On API 21 and above the data switch and its label are hidden, but its listener and its
		// share in progress remain.
		if (Build.VERSION.SDK_INT >= 21) {
			dataButton.setVisibility(View.GONE);
			dataText.setVisibility(View.GONE);
		}
		
		wifiButton.setOnClickListener(new WifiToggleListener(context));
		btButton.setOnClickListener(new BluetoothToggleListener(context));
		dataButton.setOnClickListener(new DataToggleListener(context));
		syncButton.setOnClickListener(new SyncToggleListener(context));

		RelativeLayout rl = (RelativeLayout) settingsView.findViewById(R.id.rl);
		tipText = (TextView) settingsView.findViewById(R.id.tt);
		tipController = new ItemHolder(tipText);
		tipController.attach(rl);
		String[] string_array = context.getResources().getStringArray(R.array.array);
		// The tip starts in the collapsed 17-character form with a down arrow, the same form
		// InfoExpandListener restores.
		SpannableString s = new SpannableString(string_array[8].substring(0, 17));
		s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
		tipController.getTextView().setText(s);
		tipText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down, 0, 0, 0);
		tipText.setOnClickListener(new InfoExpandListener(context));

		updateIcons(prefs, context);

		return settingsView;
	}

	static void updateIcons(SharedPreferences prefs, Context context) {
		int on = 0, off = 0;

		if (prefs.getBoolean("Swifi", false)) {
			wifiButton.setImageResource(R.drawable.wifi_on);
			on++;
		}
		else {
			wifiButton.setImageResource(R.drawable.wifi_off);
			off++;
		}

		if (prefs.getBoolean("Sbt", false)) {
			btButton.setImageResource(R.drawable.bt_on);
			on++;
		}
		else {
			btButton.setImageResource(R.drawable.bt_off);
			off++;
		}

		if (prefs.getBoolean("Sdata", false)) {
			dataButton.setImageResource(R.drawable.data_on);
			on++;
		}
		else {
			dataButton.setImageResource(R.drawable.data_off);
			off++;
		}

		if (prefs.getBoolean("Ssync", false)) {
			syncButton.setImageResource(R.drawable.sync_on);
			on++;
		}
		else {
			syncButton.setImageResource(R.drawable.sync_off);
			off++;
		}


		// on+off is always 4, so there is no division by zero. For example, 3 on gives 0.75*33 =
		// 24.75, truncated to 24.
		progress = (int) (((float) on / (float) (on+off)) * 33f);
		MainActivity.updatePercent();
	}

	static boolean tryHibernate(boolean isActive, Context context) {
		// Turning a switch off is always allowed. Turning one on is refused, with a warning, when
		// the current percent plus 8 exceeds MainActivity.percentLimit, and a true result tells
		// the caller to skip the toggle.
		if (!isActive && MainActivity.updatePercent() + 8 > MainActivity.percentLimit) {
			MainActivity.showWarning(context);
			return true;
		}
		else
			return false;
	}
}
