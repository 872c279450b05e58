/*
 * Runs the CPU lock panel: it reads the lowest and highest used CPU frequencies from the kernel's
 * cpufreq statistics, shows an on/off switch with a ticking frequency readout, and stores the
 * switch in the "cpuState" preference. createView reads the frequencies, binds the widgets into
 * static fields and starts the one-second refresh loop. The click listeners call toggleCpuState,
 * which checks MainActivity's limit, redraws through updateButtons, commits the state and calls
 * CpuGovernor.initGovernor. updateButtons sets targetFreq and lockLevel, which CpuRefreshTask and
 * MainActivity read.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.RandomAccessFile;

public class CpuLockView {
	private static ImageButton cpuToggleButton;
	private static TextView headerText;
	static SharedPreferences prefs;
	static Button freqText;

	private static ImageButton powerButton;
	public static int maxFreq;
	public static int minFreq;
	private static SharedPreferences.Editor prefsEditor;
	public static int targetFreq;
	static Handler handler;
	static TextView expandText;
	private static ItemHolder expander;
	static boolean expanded = false;
	public static int lockLevel = 0;

	/**
	 * Each line of time_in_state holds a frequency in kHz and the time spent at it. A line with
	 * nonzero time counts as its frequency in MHz (1512000 becomes 1512), and a line with zero
	 * time counts as 0. Returns the largest value, 0 if every time is zero, or -1 if the file is
	 * empty or fails to open. A non-numeric field throws NumberFormatException out of the method.
	 */
	public static int readMaxFreq() {

		int m = -1;
		RandomAccessFile input;
		String s;
		try {

			input = new RandomAccessFile(
					"/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state",
					"r");
			while (true) {
				s = input.readLine();
				if (s == null)
					break;
				String[] fs = s.split("\\s+");

				assert (fs.length == 2);
				int freq = 0;
				if (Integer.parseInt(fs[1]) > 0)
					freq = Integer.parseInt(fs[0]) / 1000;

				m = freq > m ? freq : m;
			}
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return m;
	}

	/**
	 * Returns the lowest frequency in MHz that has nonzero time recorded, or Integer.MAX_VALUE if
	 * the file can't be read.
	 */
	public static int readMinFreq() {

		int m = Integer.MAX_VALUE;
		RandomAccessFile input;
		String s;
		try {

			input = new RandomAccessFile(
					"/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state",
					"r");
			while (true) {
				s = input.readLine();
				if (s == null)
					break;
				String[] fs = s.split("\\s+");

				assert (fs.length == 2);
				// Zero-time lines are skipped rather than counted as 0, which would otherwise
				// always be the minimum.
				if (Integer.parseInt(fs[1]) == 0)
					continue;
				int freq = Integer.parseInt(fs[0]) / 1000;

				m = freq < m ? freq : m;
			}
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return m;
	}

	public static View createView(LayoutInflater layoutInflater,
			final Context appContext) {
		prefs = appContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		maxFreq = readMaxFreq();
		minFreq = readMinFreq();
		// A value under 100 is multiplied by 100, so 15 becomes 1500; the -1 from an unreadable
		// file becomes -100.
		if (maxFreq < 100)
			maxFreq *= 100;
		View view = layoutInflater.inflate(R.layout.button_cpu, null);
		cpuToggleButton = (ImageButton) view.findViewById(R.id.b1); 
		freqText = (Button) view.findViewById(R.id.b2);
		 

		powerButton = (ImageButton) view.findViewById(R.id.b3);

		Typeface tf = Typeface.createFromAsset(appContext.getAssets(),
				"fonts/DS-DIGI.ttf");

		freqText.setTypeface(tf, Typeface.BOLD);
		headerText = (TextView) view.findViewById(R.id.header);
		headerText.setTypeface(Typeface.createFromAsset(appContext.getAssets(),
				"fonts/RobotoCondensed-Bold.ttf"));

		headerText.setText("CPU HIBERNATION LOCK");
		// Runs before the listeners are attached, so the widgets, targetFreq and lockLevel match
		// the saved state when the panel first appears.
		updateButtons(prefs.getBoolean("cpuState", false), appContext);
		cpuToggleButton.setOnClickListener(new CpuToggleClickListener(appContext));

		freqText.setOnClickListener(new CpuFreqClickListener(appContext));

		powerButton.setOnClickListener(new CpuPowerClickListener(appContext));

		RelativeLayout rl;
		rl = (RelativeLayout) view.findViewById(R.id.rl);
		expandText = (TextView) view.findViewById(R.id.tt);
		String[] tekst = appContext.getResources().getStringArray(R.array.array);
		expander = new ItemHolder(expandText);
		expander.attach(rl);
		// The first 17 characters of entry 2 are the same title that CpuExpandClickListener
		// restores on collapse.
		String title = tekst[2].substring(0, 17);
		SpannableString spann = new SpannableString(title);
		spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);

		expandText.setText(title);
		expandText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down, 0,
				0, 0);

		expandText.setOnClickListener(new CpuExpandClickListener(appContext));

		scheduleRefresh();
		return view;
	}

	/**
	 * Only switching on is checked. If MainActivity.updatePercent() plus 33, the lockLevel that
	 * updateButtons assigns when on, exceeds percentLimit, the warning is shown and the state
	 * stays off: 40 + 33 = 73 > 70. Switching off is always allowed. The new state is committed
	 * synchronously before CpuGovernor.initGovernor is called.
	 */
	static void toggleCpuState(Context appContext, SharedPreferences prefs) {

		Boolean cpuState = prefs.getBoolean("cpuState", false);
		boolean newState;

		// if we are switching from 'off' to 'on' we chech whether it is allowed
		if (!cpuState)
			// is this allowed in energy risk sense?
			if (MainActivity.updatePercent() + 33 > MainActivity.percentLimit) {
				MainActivity.showWarning(appContext);
				newState = false;
			} else
				newState = true;
		else
			newState = false;

		updateButtons(newState, appContext);

		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("cpuState", newState);
		prefsEditor.commit();

		CpuGovernor.initGovernor(appContext);
	}

	/**
	 * On gives a green readout, a target of minFreq and a lockLevel of 33. Off gives a faded
	 * readout, a target of maxFreq and a lockLevel of 0. In both cases
	 * MainActivity.updatePercent() is called after lockLevel changes.
	 */
	private static void updateButtons(Boolean cpuState, Context appContext) {
		if (cpuState) {
			cpuToggleButton.setImageResource(R.drawable.cpu_on1);
			freqText.setTextColor(appContext.getResources().getColor(
					R.color.green_light));

			powerButton.setImageResource(R.drawable.on_btn);
			targetFreq = minFreq;
			lockLevel = 33;
			MainActivity.updatePercent();
		} else {
			cpuToggleButton.setImageResource(R.drawable.cpu_off1);
			freqText.setTextColor(Color.parseColor("#60000000"));
			powerButton.setImageResource(R.drawable.off_btn);
			targetFreq = maxFreq;
			lockLevel = 0;
			MainActivity.updatePercent();
			
		}

	}

	/**
	 * Removes the pending task from the previous handler before creating a new one, so repeated
	 * createView calls don't leave two self-reposting loops. The no-argument Handler binds to the
	 * calling thread's Looper, so this must run on a thread that has one.
	 */
	public static void scheduleRefresh() {

		if (refreshTask != null && handler != null)
			handler.removeCallbacks(refreshTask);
		handler = new Handler();
		handler.postDelayed(refreshTask, 1000);
	}

	/**
	 * One shared task that reposts itself through handler, so removing it from that handler stops
	 * the loop.
	 */
	static Runnable refreshTask = new CpuRefreshTask();

}
