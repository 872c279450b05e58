/*
 * Click handler that opens ListActivity, using the stored context both to build the explicit
 * intent and to start it.
 */
package com.selsanex.hibermate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class OpenListListener implements View.OnClickListener {
    final Context context;

    OpenListListener( Context context) {
		this.context = context;
	}


		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, ListActivity.class);
			context
					.startActivity(intent);
		}
		}
