/*
 * Switches the CPU panel's description between a collapsed title and the full text of entry 2 of
 * the string array. It reads and flips the static CpuLockView.expanded flag and writes into
 * CpuLockView.expandText, so CpuLockView.createView must have bound that view first. When
 * expanding, the span offsets are chosen by the device language's English display name, because
 * each translation puts its title, body and italic footnote at different character positions.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.Locale;

final class CpuExpandClickListener implements View.OnClickListener {
	final Context appContext;
CpuExpandClickListener(Context cnt)
{
	appContext = cnt;
}
	@Override
	public void onClick(View v) {

		// Collapsing restores the 17-character title and the down arrow that createView first
		// shows.
		if (CpuLockView.expanded) {
			String[] tekst = appContext.getResources()
					.getStringArray(R.array.array);
			SpannableString spann = new SpannableString(tekst[2].substring(0,
					17));
			spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);
			CpuLockView.expandText.setText(spann);
			CpuLockView.expandText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.down, 0, 0, 0);
			CpuLockView.expanded = false;
		} else {
			String[] tekst = appContext.getResources()
					.getStringArray(R.array.array);
			SpannableString spann = new SpannableString(tekst[2]);

			// Only English, Portuguese, Italian, Spanish, Russian and German get sizing; any other
			// language shows the full text with no spans. The comparison ignores case, so
			// "Russian" matches like the lower-case names.
			if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
					.equalsIgnoreCase("english")) {

				// The title stays at full size, the body is scaled to 0.93, and the footnote, up
				// to one character before the end, is scaled to 0.87 and set in italics. The text
				// must be longer than every offset used here, or setSpan throws
				// IndexOutOfBoundsException.
				spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);
				spann.setSpan(new RelativeSizeSpan(0.93f), 18, 160, 0);
				spann.setSpan(new RelativeSizeSpan(0.87f), 161,
						spann.length() - 1, 0);
				spann.setSpan(new StyleSpan(Typeface.ITALIC), 161,
						spann.length() - 1, 0);
			}
			if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
					.equalsIgnoreCase("portuguese")) {

				spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);
				spann.setSpan(new RelativeSizeSpan(0.93f), 18, 175, 0);
				spann.setSpan(new RelativeSizeSpan(0.87f), 176,
						spann.length() - 1, 0);
				spann.setSpan(new StyleSpan(Typeface.ITALIC), 176,
						spann.length() - 1, 0);
			}
			if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
					.equalsIgnoreCase("italian")) {

				spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);
				spann.setSpan(new RelativeSizeSpan(0.93f), 18, 152, 0);
				spann.setSpan(new RelativeSizeSpan(0.87f), 153,
						spann.length() - 1, 0);
				spann.setSpan(new StyleSpan(Typeface.ITALIC), 153,
						spann.length() - 1, 0);
			}
			if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
					.equalsIgnoreCase("spanish")) {

				spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);
				spann.setSpan(new RelativeSizeSpan(0.93f), 18, 197, 0);
				spann.setSpan(new RelativeSizeSpan(0.87f), 198,
						spann.length() - 1, 0);
				spann.setSpan(new StyleSpan(Typeface.ITALIC), 145,
						spann.length() - 1, 0);
			}
			if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
					.equalsIgnoreCase("Russian")) {

				spann.setSpan(new RelativeSizeSpan(1), 0, 17, 0);
				spann.setSpan(new RelativeSizeSpan(0.93f), 18, 160, 0);
				spann.setSpan(new RelativeSizeSpan(0.87f), 161,
						spann.length() - 1, 0);
				spann.setSpan(new StyleSpan(Typeface.ITALIC), 161,
						spann.length() - 1, 0);
			}
			if (Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
					.equalsIgnoreCase("german")) {

				// The German title span ends at 20 rather than 17.
				spann.setSpan(new RelativeSizeSpan(1), 0, 20, 0);
				spann.setSpan(new RelativeSizeSpan(0.93f), 21, 147, 0);
				spann.setSpan(new RelativeSizeSpan(0.87f), 148,
						spann.length() - 1, 0);
				spann.setSpan(new StyleSpan(Typeface.ITALIC), 174,
						spann.length() - 1, 0);
			}

			// The up arrow marks the expanded state until the next click.
			CpuLockView.expandText.setText(spann);
			CpuLockView.expandText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.up, 0, 0, 0);
			CpuLockView.expanded = true;
		}

	}
}
