// Stand-in for the host's VpmUtilities: its error dialog prints the server's messages.
package com.lanvebex.vpm.base.util;

import java.util.List;

public class VpmUtilities {

	public static void displayVPMErrorDialog(List<String> messages) {
		for (String message : messages) {
			System.out.println("Error: " + message);
		}
	}
}
