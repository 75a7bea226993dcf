// Stand-in for the host's CommonSupport: the client's identity, its main window and its messages.
package com.lanvebex.catweb.base.util;

import java.awt.Frame;

public class CommonSupport {

	public static String getClientId() {
		return System.getProperty("vpm.clientId", "localhost");
	}

	public static String getServerHost() {
		return System.getProperty("vpm.serverHost", "localhost");
	}

	// The host's main window: there is none without the portal.
	public static Frame getMainFrame() {
		return null;
	}

	public static void sendNonAckMessage(int level, String message) {
		System.out.println(message);
	}

	// The waiting cursor is set on the main window, so both do nothing while there is none.
	public static void showWaitingCursor() {
	}

	public static void hideWaitingCursor() {
	}
}
