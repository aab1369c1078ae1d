// Stand-in for Bukkit's CommandSender: keeps and prints the messages it gets.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final String name;
	final boolean op;
	public final List<String> perms = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String text) {
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public boolean hasPermission(String permission) {
		// Ops pass every check here; Bukkit honours each permission's default.
		return op || perms.contains(permission);
	}

	public boolean isOp() {
		return op;
	}
}
