// Stand-in for the host's EnoviaURL: reads the hex UUID=... parameter of an object's URL.
package com.lanvebex.vpm.util;

import com.lanvebex.catweb.base.net.url.PortalURL;

import java.util.HexFormat;

public class EnoviaURL {

	public static byte[] getUUID(PortalURL url) {
		String text = url.toString();
		return HexFormat.of().parseHex(text.substring(text.indexOf("UUID=") + 5).split("&")[0]);
	}
}
