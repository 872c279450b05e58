/*
 * Walks the launched activity's view tree depth-first and prints one line for each visible view
 * with text or a drawable, indented by depth, so the main screen can be read as text.
 */
package com.selsanex.hibermate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the launcher in Robolectric and prints what the main screen shows.
 * Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestCase {
	@Test
	public void printMainScreen() {
		start();
		// Advances the Robolectric main looper by one second, so work posted for that time runs
		// before the tree is printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		print(activity.getWindow().getDecorView(), "");
	}

	private void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Newlines become " / " so each view prints on a single line.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ ((TextView) view).getText().toString().replace("\n", " / "));
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			// Robolectric records the resource id a drawable was loaded from; when it is not
			// positive, "(image)" is printed instead.
			int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ (id > 0 ? view.getResources().getResourceEntryName(id) : "(image)"));
		}
		// Each level down adds two spaces, so a child of the decor view prints at two spaces, and
		// its child at four.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
