// Stand-in for the host's ENOVIBaseCommand and its server: prints the request, and refuses a date after now.
package com.lanvebex.vpm.infra;

import com.lanvebex.vpm.infrastructure.ENOVIAppCommand;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ENOVIBaseCommand implements ENOVIAppCommand {

	private final String name;
	private final Map<String, Object> parameters = new LinkedHashMap<>();
	private final List<String> messages = new ArrayList<>();

	public ENOVIBaseCommand(String name) {
		this.name = name;
	}

	public void setParameter(String key, Object value) {
		parameters.put(key, value);
	}

	public boolean execute() {
		System.out.println(name + " " + parameters);
		LocalDateTime since = LocalDateTime.of(value("Year"), value("Month"), value("Day"), value("Hour"), value("Minute"), value("Second"));
		if (since.isAfter(LocalDateTime.now())) {
			messages.add("Nothing can be exported as changed since " + since + ": that time is in the future.");
			return false;
		}
		return true;
	}

	public List<String> getMessages() {
		return messages;
	}

	private int value(String key) {
		return (Integer) parameters.get(key);
	}
}
