/*
 * Shows the installed apps as rows to pick from. onCreate sets up the list, the progress bar and
 * the restart button, then runs a LoadItemsTask. loadApps builds the rows, and setApps stores them
 * in the static apps field, which other code reads through the class rather than through an
 * instance.
 */
package com.selsanex.hibermate;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the installed apps, downloaded ones first, so the user picks which the apps panel shows.
 */
public class ListActivity extends Activity {
	/**
	 * Raw list of AppEntry rows, divider rows included; being static, it outlives the activity
	 * that filled it.
	 */
	static ArrayList apps;
	ItemAdapter adapter;
	ListView listView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		listView = (ListView) findViewById(R.id.list);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		findViewById(R.id.restart).setOnClickListener(new RestartAppListener(this));
		new LoadItemsTask(this).execute();
	}

	static void setApps(ListActivity activity, ArrayList list) {
		apps = list;
	}

	/** The installed apps sorted by label, each group under a divider row. */
	static ArrayList loadApps(ListActivity activity) {
		PackageManager pm = activity.getPackageManager();
		ArrayList<AppEntry> downloaded = new ArrayList<AppEntry>();
		ArrayList<AppEntry> system = new ArrayList<AppEntry>();
		for (ApplicationInfo app : pm.getInstalledApplications(0)) {
			AppEntry entry = new AppEntry(pm.getApplicationLabel(app).toString(), app.packageName,
					pm.getApplicationIcon(app));
			// Only FLAG_SYSTEM apps go to the second group; everything else, this app itself too,
			// counts as downloaded.
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				system.add(entry);
			else
				downloaded.add(entry);
		}
		Comparator<AppEntry> byLabel = new Comparator<AppEntry>() {
			@Override
			public int compare(AppEntry a, AppEntry b) {
				// Case is ignored, and Collections.sort is stable, so labels that differ only in
				// case keep their install order.
				return a.label.compareToIgnoreCase(b.label);
			}
		};
		Collections.sort(downloaded, byLabel);
		Collections.sort(system, byLabel);
		// Example: user apps Beta and Alpha plus system app Sys give divider, Alpha, Beta,
		// divider, Sys.
		ArrayList rows = new ArrayList();
		rows.add(new AppEntry("my_dividerDownloaded apps", null, null));
		rows.addAll(downloaded);
		rows.add(new AppEntry("my_dividerSystem apps", null, null));
		rows.addAll(system);
		return rows;
	}
}
