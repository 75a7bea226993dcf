// Stand-in for the host's PortalURL: the URL of one selected object.
package com.lanvebex.catweb.base.net.url;

public class PortalURL {

	private final String text;

	public PortalURL(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
