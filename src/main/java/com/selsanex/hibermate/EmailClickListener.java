/*
 * Opens a chooser to compose an email with the subject "Hibernate" to a fixed address, started
 * from the MainFragmentAbout it was given.
 */
package com.selsanex.hibermate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class EmailClickListener implements OnClickListener {
	final MainFragmentAbout about;
	
	EmailClickListener(MainFragmentAbout about) {
		this.about = about;
	}
	
	@Override
	public void onClick(View v) {
		// ACTION_SENDTO with a mailto Uri limits the choices to apps that handle email.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hibernate");
		about.startActivity(Intent.createChooser(emailIntent, "Send email..."));
	}
}
