/*
 * Stand-in for the ad service's banner: an empty view that reports itself loaded when asked to
 * load. No network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private a_2 listener = new a_2();

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.a();
	}
}
