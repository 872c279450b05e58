/*
 * Stand-in for the in-app billing service. Nothing is sold here: every product stays unpaid unless
 * a test's own call marks it purchased.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
	private static final Set<String> purchased = new HashSet<String>();

	public BillingProcessor(Context context) {
	}

	/** For tests only. */
	public static void setPurchasedForTest(String productId, boolean paid) {
		if (paid)
			purchased.add(productId);
		else
			purchased.remove(productId);
	}

	/** Whether the product is purchased. */
	public boolean a(String productId) {
		return purchased.contains(productId);
	}

	/** Whether billing is ready. */
	public boolean d() {
		return true;
	}

	/** The purchase flow: sells nothing, so the product stays unpaid. */
	public void a(Activity activity, String productId) {
	}
}
