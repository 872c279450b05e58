/*
 * Stand-in for the root-shell library's shell. A rooted device is a device: nothing runs here. The
 * shell keeps each command that it is handed, in order, and tells the command that it finished.
 */
package com.c.a;

import java.util.ArrayList;
import java.util.List;

public class Shell {
	/** Every command handed to the shell, oldest first. */
	public static final List<Command> commands = new ArrayList<Command>();

	/** Takes a command. */
	public Command a(Command command) {
		commands.add(command);
		command.commandTerminated(command.id, "no rooted device: nothing ran");
		return command;
	}
}
