/*
 * Stand-in for the root-shell library that CpuGovernor uses. There is no rooted device here, so
 * the shell runs nothing: see Shell.
 */
package com.c.a;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class a_2 {
	private static final Shell shell = new Shell();

	/** Gives the (root) shell; the real library throws com.c.a.a.a_2 when root is refused. */
	public static Shell a(boolean root) throws IOException, TimeoutException, com.c.a.a.a_2 {
		return shell;
	}
}
