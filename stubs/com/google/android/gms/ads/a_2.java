/*
 * Stand-in for the ad service's listener (FooterAdListener and AdClosedListener extend it).
 */
package com.google.android.gms.ads;

public class a_2 {
	/** An ad was loaded. */
	public void a() {
	}

	/** An ad was closed. */
	public void c() {
	}
}
