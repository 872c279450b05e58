package com.selsanex.hibermate;

import android.util.Log;

/**
 * A root-shell command that logs itself and what the shell reports about it.
 */
class ShellCommandLogger extends com.c.a.Command {
	final String command;

	ShellCommandLogger(int id, String[] commands, String command) {
		super(id, commands);
		this.command = command;
		// Logged when the command is built, before the shell runs it.
		Log.e("EVENT", "SHELL " + command);
	}

	@Override
	public void commandTerminated(int id, String reason) {
		Log.e("EVENT", "SHELL " + id + " ended: " + reason + "\n");
	}
}
