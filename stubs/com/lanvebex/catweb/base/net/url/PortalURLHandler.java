// Stand-in for the host's PortalURLHandler: a command that the portal hands the selection to.
package com.lanvebex.catweb.base.net.url;

public interface PortalURLHandler {

	void handlePortalURL(PortalURL[] urls);
}
