/*
 * Stand-in for the ad service's full-screen ad. There is no network and nothing to show: an ad is
 * ready as soon as it is asked for, and showing it closes it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private a_2 listener = new a_2();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
	}

	/** Loaded. */
	public boolean a() {
		return loaded;
	}

	/** Loading: never, as loading takes no time here. */
	public boolean b() {
		return false;
	}

	/** Shows the ad, which closes at once. */
	public void c() {
		// Reports a close even when nothing was loaded, unlike the real ad, which then shows
		// nothing.
		loaded = false;
		listener.c();
	}
}
