// Stand-in for the host's Trace: a named trace printed to standard output.
package com.lanvebex.catweb.base.util;

public class Trace {

	private final String name;

	private Trace(String name) {
		this.name = name;
	}

	public static Trace getInstance(String name) {
		return new Trace(name);
	}

	public void println(String text) {
		System.out.println(name + ": " + text);
	}
}
