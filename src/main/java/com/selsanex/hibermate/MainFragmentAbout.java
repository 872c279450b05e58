package com.selsanex.hibermate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The about screen: name, version, and buttons to email us and to rate the app.
 */
public class MainFragmentAbout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		try {
			((TextView) findViewById(R.id.version)).setText("Version "
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		findViewById(R.id.email).setOnClickListener(new EmailClickListener(this));
		findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this));
	}

	void openMarketPage(String packageName) {
		openMarketPage(this, packageName);
	}

	/** Opens the store page of the package. */
	static void openMarketPage(Context context, String packageName) {
		// Throws ActivityNotFoundException when no app handles market links.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
