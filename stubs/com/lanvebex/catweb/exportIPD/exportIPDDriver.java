// Stand-in for the host's exportIPDDriver: prints the PPR Hub export that it would launch.
package com.lanvebex.catweb.exportIPD;

public class exportIPDDriver {

	public static void runPPRHub(String uuid, String appName, String referenceId, String referenceStamp) {
		System.out.println("PPR Hub export: uuid=" + uuid + " appName=" + appName + " referenceId=" + referenceId + " referenceStamp=" + referenceStamp);
	}
}
