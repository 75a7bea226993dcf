// Stand-in for the host's ENOVIAppCommand: a command sent to the server.
package com.lanvebex.vpm.infrastructure;

import java.util.List;

public interface ENOVIAppCommand {

	boolean execute();

	List<String> getMessages();
}
