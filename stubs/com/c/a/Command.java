/*
 * Stand-in for the root-shell library's command: an id and the lines to run. The shell reports
 * back through commandTerminated.
 */
package com.c.a;

public abstract class Command {
	public final int id;
	public final String[] commands;

	public Command(int id, String... commands) {
		this.id = id;
		this.commands = commands;
	}

	public abstract void commandTerminated(int id, String reason);
}
