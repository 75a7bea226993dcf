// Stand-in for the host's Command: the lifecycle that the portal calls on a plug-in command.
package com.lanvebex.catweb.base.catlet.command;

public abstract class Command {

	public abstract void initialize();
	public abstract void start();
	public abstract void stop();
	public abstract void cleanup();
	public abstract void suspend();
	public abstract void resume();
}
