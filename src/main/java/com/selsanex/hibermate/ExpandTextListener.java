/*
 * Styles AppHibernationView.summaryText on each click. The collapsed heading gets a down arrow as
 * its compound icon, and the full text gets an up arrow with size and italic spans chosen by
 * device language. The string array is read again on every click, so the listener holds no text of
 * its own and reflects the current resources.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.Locale;

/**
 * Toggles summaryText between a 17-char heading and the full text of string_array[5], flipping
 * expanded each click.
 */
final class ExpandTextListener implements View.OnClickListener {
    final Context context;

    ExpandTextListener( Context context) {
		this.context = context;
	}

		
			@Override
			public void onClick(View v) {
				// expanded true means the full text is showing, so this click collapses it.
				if (AppHibernationView.expanded) {
					String[] string_array = context.getResources().getStringArray(R.array.array);
					// Collapsing keeps the first 17 characters, so string_array[5] must have at
					// least 17 characters or substring throws.
					SpannableString s = new SpannableString(string_array[5].substring(0, 17));
					s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
					AppHibernationView.summaryText.setText(s);
					AppHibernationView.summaryText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down, 0, 0, 0);
					AppHibernationView.expanded = false;
				} else {
					String[] string_array = context.getResources().getStringArray(R.array.array);
					SpannableString s = new SpannableString(string_array[5]);
					// The English display name of the default locale's language picks the
					// hard-coded offsets for that translation. A language that matches none of the
					// six tests shows the full text with no spans.
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("english")) {
						// The offsets split the text into a full-size heading, a body at 0.93 and
						// a tail at 0.87 in italics. For English these are 0-17, 18-93, then 94 to
						// length-1. Editing the string resource needs matching offsets here, and
						// an end past the length makes setSpan throw.
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 93, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 94, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 94, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("portuguese")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 106, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 107, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 107, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("italian")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 90, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 91, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 91, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("spanish")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 113, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 114, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 198, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("Russian")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 160, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 161, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 161, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("german")) {
						// The German heading is longer, so its first span ends at 20 instead of 17
						// and the body starts at 21.
						s.setSpan(new RelativeSizeSpan(1f), 0, 20, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 21, 114, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 115, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 115, s.length() - 1, 0);
					}
					AppHibernationView.summaryText.setText(s);
					AppHibernationView.summaryText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up, 0, 0, 0);
					AppHibernationView.expanded = true;
				}
			}

		}
