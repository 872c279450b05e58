/*
 * Swaps SettingsPanel.tipText between the 17-character heading of string_array[8] and the full
 * text with locale-specific size and italic spans. The static SettingsPanel.infoExpanded flag
 * records which form is shown and is flipped on each click. The compound icon switches to a down
 * arrow when collapsed and an up arrow when expanded.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.Locale;

final class InfoExpandListener implements View.OnClickListener {
    final Context context;

    InfoExpandListener( Context context) {
		this.context = context;
	}

			@Override
			public void onClick(View v) {
				// A true flag means the full text is showing, so this click collapses it back to
				// the heading that SettingsPanel.createView first sets.
				if (SettingsPanel.infoExpanded) {
					String[] string_array = context.getResources().getStringArray(R.array.array);
					// string_array[8] needs at least 17 characters or substring throws
					// StringIndexOutOfBoundsException.
					String cut = string_array[8].substring(0, 17);
					SpannableString s = new SpannableString(cut);
					s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
					SettingsPanel.tipText.setText(s);
					SettingsPanel.tipText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down, 0, 0, 0);
					SettingsPanel.infoExpanded = false;
				} else {
					String[] string_array = context.getResources().getStringArray(R.array.array);
					SpannableString s = new SpannableString(string_array[8]);
					// The English display name of the default locale's language selects one offset
					// set. Each set marks a full-size heading, a 0.93 body and a 0.87 italic tail;
					// for English these are 0-17, 18-135, then 135 to length-1.
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("english")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 135, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 135, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 135, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("portuguese")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 125, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 126, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 161, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("italian")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 152, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 152, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 152, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("spanish")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 139, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 140, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 140, s.length() - 1, 0);
					}
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("Russian")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 17, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 18, 160, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 161, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 161, s.length() - 1, 0);
					}
					// German uses a 20-character heading, so its body starts at 21. Every end
					// offset must stay within the string's length, or setSpan throws.
					if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase("german")) {
						s.setSpan(new RelativeSizeSpan(1f), 0, 20, 0);
						s.setSpan(new RelativeSizeSpan(0.93f), 21, 147, 0);
						s.setSpan(new RelativeSizeSpan(0.87f), 148, s.length() - 1, 0);
						s.setSpan(new StyleSpan(Typeface.ITALIC), 148, s.length() - 1, 0);
					}
					SettingsPanel.tipText.setText(s);
					SettingsPanel.tipText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up, 0, 0, 0);
					SettingsPanel.infoExpanded = true;
				}
			}
		}
