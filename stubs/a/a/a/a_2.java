/*
 * Stand-in for the dialog library that PromptDialog uses: a title, a message and two buttons on an
 * android.app.AlertDialog. Only the members that the app calls.
 */
package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class a_2 {
	private final AlertDialog.Builder builder;
	private AlertDialog dialog;
	private View.OnClickListener positive;
	private View.OnClickListener negative;

	public a_2(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/** Title. */
	public a_2 a(int title) {
		builder.setTitle(title);
		return this;
	}

	/** Message. */
	public a_2 b(int message) {
		builder.setMessage(message);
		return this;
	}

	/** Positive button; the listener decides whether the dialog closes. */
	public a_2 a(int text, View.OnClickListener listener) {
		builder.setPositiveButton(text, null);
		positive = listener;
		return this;
	}

	/** Negative button; the listener decides whether the dialog closes. */
	public a_2 b(int text, View.OnClickListener listener) {
		builder.setNegativeButton(text, null);
		negative = listener;
		return this;
	}

	/** Shows the dialog. */
	public void a() {
		dialog = builder.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positive);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negative);
	}

	/** Dismisses the dialog. */
	public void b() {
		dialog.dismiss();
	}
}
