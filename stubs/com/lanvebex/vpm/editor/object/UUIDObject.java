// Stand-in for the host's UUIDObject: an object's UUID as text.
package com.lanvebex.vpm.editor.object;

import java.util.HexFormat;

public class UUIDObject {

	public static String seqToString(byte[] uuid) {
		return HexFormat.of().formatHex(uuid);
	}
}
