// Stand-in for the host's VpmLanguage: the text bundles of the commands.
package com.lanvebex.vpm.base.util;

import java.util.ResourceBundle;

public class VpmLanguage {

	public static final ResourceBundle ExportIpdRB = ResourceBundle.getBundle("ExportIpd");
}
