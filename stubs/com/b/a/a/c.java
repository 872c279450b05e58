/*
 * Stand-in for the expandable-list library's item (ListItem extends it): a collapsed and an
 * expanded height, and which one applies.
 */
package com.b.a.a;

public class c {
	private int collapsedHeight;
	private int expandedHeight;
	private boolean expanded;

	public void a(int collapsedHeight, int expandedHeight, boolean expanded) {
		this.collapsedHeight = collapsedHeight;
		this.expandedHeight = expandedHeight;
		this.expanded = expanded;
	}

	/** Gives the holder's layout the item's current height as its minimum height. */
	public void a(d holder) {
		holder.layout.setMinimumHeight(expanded ? expandedHeight : collapsedHeight);
	}
}
