/*
 * Reads and sets the scaling governor of CPU 0 through sysfs, and remembers the device's
 * first-seen governor under defaultGovernor in the private "prefs" preferences. initGovernor is
 * the entry point: if no default is stored yet it saves the current governor, then either writes
 * the first available governor from a fixed candidate list (when cpuState is true) or writes the
 * stored default back. Writes go through a root shell with ShellCommandLogger, while reads run cat
 * as a normal process and give "" on failure.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class CpuGovernor {

	/**
	 * Candidates are tried in a fixed order and only the first one found is written; if none is
	 * found, nothing is written. The test is a substring match on the whole list, so a name that
	 * merely contains a candidate also matches.
	 */
	public static void setModifiedGovernor() {
		String availableGoverners = readAvailableGovernors();

		if (availableGoverners.contains("conservative")) {
			runShellCommand("echo \"conservative\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("wheatley")) {
			runShellCommand("echo \"wheatley\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("ondemandx")) {
			runShellCommand("echo \"ondemandx\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("smoothass")) {
			runShellCommand("echo \"smoothass\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("lagfree")) {
			runShellCommand("echo \"lagfree\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("scary")) {
			runShellCommand("echo \"scary\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("smartassV2")) {
			runShellCommand("echo \"smartassV2\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		} else if (availableGoverners.contains("powersave")) {
			runShellCommand("echo \"powersave\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
		}
	}

	public static void applySavedGovernor(final Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// Reads the value initGovernor saved; if none was ever saved, the fallback string "crash"
		// is what gets written.
		final String defaultGovernor = sharedPref.getString("defaultGovernor", "crash");
		
		runShellCommand("echo \"" + defaultGovernor + "\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
	}

	// Runs the command in a root shell.
	private static void runShellCommand(String command) {
		// Each failure is only printed, so callers get no signal that the write did not happen.
		try {
			com.c.a.a_2.a(true).a(new ShellCommandLogger(0, new String[] { command }, command));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (TimeoutException e2) {
			e2.printStackTrace();
		} catch (com.c.a.a.a_2 e3) {
			e3.printStackTrace();
		}
	}
	
	public static String readCurrentGovernor() {
		return runCommand("cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n");
	}
	
	// Runs the command and returns what it prints without the trailing newline, or "" on failure.
	private static String runCommand(String command) {
		try {
			// trim() removes the trailing newline that callers append for the root-shell path.
			Process process = Runtime.getRuntime().exec(command.trim());
			// The \A delimiter (start of input) makes next() return the whole stream as one token;
			// an empty stream makes hasNext() false, hence "".
			java.util.Scanner scanner = new java.util.Scanner(process.getInputStream()).useDelimiter("\\A");
			String output = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
			// Strips only trailing newlines: "ondemand\n\n" becomes "ondemand", while spaces stay.
			return output.replaceAll("\\n+$", "");
		} catch (IOException e) {
			return "";
		}
	}
	
	public static void initGovernor(final Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// Defaults to false, so with no saved state the saved default governor is applied.
		Boolean modified = sharedPref.getBoolean("cpuState", false);
		String defaultGovernor = sharedPref.getString("defaultGovernor", "crash");

		// "crash" marks that no default was saved yet; the current governor is captured before
		// this method changes anything, so the saved value is the one found on first run.
		if (defaultGovernor.equals("crash")) {
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("defaultGovernor", readCurrentGovernor());
			// commit() writes synchronously before applySavedGovernor below rereads the stored
			// value.
			editor.commit();
		}

		if (modified) {
			setModifiedGovernor();
			Log.e("EVENT", "MODIFIED\n");
		} else {
			Log.e("EVENT", "STOCK\n");
			applySavedGovernor(context);
		}
		Log.e("EVENT", "YOURGOV" + readCurrentGovernor() + "\n");
	}
	
	/**
	 * Returns the space-separated list from sysfs, or "" if cat fails, in which case
	 * setModifiedGovernor writes nothing.
	 */
	public static String readAvailableGovernors() {
		return runCommand("cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors\n");
	}
}
