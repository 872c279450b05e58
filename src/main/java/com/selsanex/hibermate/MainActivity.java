/*
 * The main screen, whose state is mostly held in static fields so other classes can reach it.
 * onCreate stores the instance and reads the purchase state into percentLimit. It then wires the
 * warning and footer buttons, attaches an adapter that starts empty, and sets up ads only for
 * unpaid users. Last, it starts the setSummary chain at index 0 and the rate prompt. updatePercent
 * adds the three lock levels and shows the sum; it and showWarning need onCreate to have assigned
 * the static views first.
 */
package com.selsanex.hibermate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import billing.BillingProcessor;

/**
 * The launcher: the list of the three lock panels, the percent figure, the warning past the free
 * version's cap, the start button and the ads.
 */
public class MainActivity extends Activity {
	static MainActivity instance;
	static SettingsAdapter listAdapter;
	static TextView measureTextView;
	/** The free version's cap on the total percent; only the full purchase lifts it. */
	static int percentLimit = 50;
	static View warningLayout;
	static View unlockButton;
	private static TextView percentText;
	SharedPreferences preferences;
	BillingProcessor billing;
	InterstitialAd interstitialAd;
	boolean bannerAdded = false;
	ListView listView;
	View footer;
	LinearLayout adLayout;
	SpannableString spannable;
	/**
	 * Shared with listAdapter; starts empty and grows as each measured row is added.
	 */
	ArrayList rows = new ArrayList();
	private ImageButton startButton;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_main);
		preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		billing = new BillingProcessor(this);
		// The stored flag is rewritten from the billing result on every start, so a value saved
		// earlier never lifts the cap by itself; percentLimit becomes 100 when paid, else 50.
		boolean full = billing.a("com.selsanex.hibermate.full");
		preferences.edit().putBoolean("com.selsanex.hibermate.full", full).commit();
		percentLimit = full ? 100 : 50;

		listView = (ListView) findViewById(R.id.list);
		measureTextView = (TextView) findViewById(R.id.measure);
		percentText = (TextView) findViewById(R.id.percent);
		warningLayout = findViewById(R.id.warning);
		findViewById(R.id.warning_unlock).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.warning_close).setOnClickListener(new DismissAdClickListener(this));

		footer = getLayoutInflater().inflate(R.layout.footer, null);
		startButton = (ImageButton) footer.findViewById(R.id.start);
		startButton.setOnClickListener(new StartClickListener(this));
		updateStartButton();
		unlockButton = footer.findViewById(R.id.unlock);
		unlockButton.setOnClickListener(new BuyClickListener(this));
		footer.findViewById(R.id.about).setOnClickListener(new AboutClickListener(this));
		// The footer goes in before setAdapter, which older ListView versions require.
		listView.addFooterView(footer);

		listAdapter = new SettingsAdapter(this, R.layout.fragment_list_item, rows);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new NoopItemClickListener(this));

		// Paid users get no ad objects at all, so interstitialAd stays null and loadAd must not be
		// called then.
		if (full) {
			unlockButton.setVisibility(View.GONE);
		} else {
			adLayout = new LinearLayout(this);
			AdView banner = new AdView(this);
			adLayout.addView(banner);
			banner.setAdListener(new FooterAdListener(this));
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdListener(new AdClosedListener(this));
			// Both ads start loading only after their listeners are set, so no load event can
			// arrive before a listener exists.
			loadAd();
			banner.loadAd();
		}

		setSummary(this, getResources().getStringArray(R.array.array), 0);
		PromptDialog.showPromptIfDue(this, preferences);
	}

	static int dpToPx(int dp, Context context) {
		// Example: 64 dp at density 2.0 gives 128 px; at density 1.5 it gives 96, rounded to the
		// nearest pixel.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** Sums the three locks and shows the total as "N%". */
	public static int updatePercent() {
		// Example: lock levels 33, 16 and 0 show "49%" and return 49.
		int percent = CpuLockView.lockLevel + SettingsPanel.progress + AppHibernationView.lockLevel;
		percentText.setText(percent + "%");
		return percent;
	}

	static void showWarning(Context context) {
		warningLayout.setVisibility(View.VISIBLE);
	}

	/** Flips "app_running" and starts or stops the hibernation service to match. */
	static void toggleService(SharedPreferences prefs, MainActivity activity) {
		// A missing key counts as false, so the first call writes true and starts the service.
		boolean running = !prefs.getBoolean("app_running", false);
		prefs.edit().putBoolean("app_running", running).commit();
		Intent service = new Intent(activity, HibernationService.class);
		if (running)
			activity.startService(service);
		else
			activity.stopService(service);
		// The button image is read back from the stored flag rather than taken from running.
		activity.updateStartButton();
	}

	private void updateStartButton() {
		startButton.setImageResource(preferences.getBoolean("app_running", false) ? R.drawable.on_btn
				: R.drawable.off_btn);
	}

	/**
	 * Measures items[index] in measureTextView; ItemSizer then adds the row after layout and
	 * chains to the next index.
	 */
	void setSummary(Context context, String[] items, int index) {
		// index must lie inside items, or the array access throws before anything is shown.
		spannable = new SpannableString(items[index]);
		measureTextView.setText(spannable);
		// Posting defers the sizing until the view has processed the new text, so the measurement
		// sees it.
		measureTextView.post(new ItemSizer(this, context, index, items));
	}

	void scheduleRefresh(int delay) {
		// delay is in milliseconds; each call queues another AdRunnable on the main thread without
		// removing an earlier one.
		handler.postDelayed(new AdRunnable(this), delay);
	}

	void loadAd() {
		interstitialAd.loadAd();
	}
}
