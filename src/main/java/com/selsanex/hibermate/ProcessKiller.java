package com.selsanex.hibermate;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;

/**
 * Picks the apps that run in the background, and ends the hibernated ones.
 */
class ProcessKiller {

	/** Lists ("<package>selector") each app running now, leaving out this app and system apps. */
	static void selectBackgroundApps(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = context.getPackageManager();
		SharedPreferences.Editor edit = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
		// Can be null, hence the check below.
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// One process can host several packages; each one is checked by itself.
				for (String packageName : process.pkgList) {
					if (packageName.equals(context.getPackageName()))
						continue;
					try {
						ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
						// Only downloaded apps are marked, and marks are never cleared here, so a
						// listed app stays listed.
						if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
							edit.putBoolean(packageName + "selector", true);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
		edit.commit();
	}

	/** Ends each listed app whose hibernation flag (the bare package name) is on. */
	static void killHibernatedApps(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			String key = entry.getKey();
			// getAll mixes value types, so only a Boolean true counts.
			if (key.endsWith("selector") && Boolean.TRUE.equals(entry.getValue())) {
				String packageName = key.substring(0, key.length() - "selector".length());
				if (prefs.getBoolean(packageName, false))
					am.killBackgroundProcesses(packageName);
			}
		}
	}
}
