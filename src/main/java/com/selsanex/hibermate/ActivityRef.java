/*
 * Implements com.b.a.a.b and keeps a MainActivity reference, with no methods of its own.
 */
package com.selsanex.hibermate;

class ActivityRef implements com.b.a.a.b {
	final MainActivity activity;
	
	ActivityRef(MainActivity activity) {
		this.activity = activity;
	}
}
