// Stand-in for the host's ENOVAppCommandFactory: creates a server command by name.
package com.lanvebex.vpm.infrastructure;

import com.lanvebex.vpm.infra.ENOVIBaseCommand;

public class ENOVAppCommandFactory {

	public static ENOVIAppCommand createCommand(String name) {
		return new ENOVIBaseCommand(name);
	}
}
