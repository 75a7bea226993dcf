// Stand-in for the host's AttributsCustoModel: reads objects from the properties file named by vpm.objects.
package com.lanvebex.vpm.command.model;

import com.lanvebex.vpm.editor.object.UUIDObject;
import com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes.XNode;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class AttributsCustoModel {

	public AttributsCustoModel(String clientId, String serverHost) {
	}

	public XNode getXNode(byte[] uuid, String attributes) throws IOException {
		Properties objects = new Properties();
		try (FileReader reader = new FileReader(System.getProperty("vpm.objects", "stubs/objects.properties"))) {
			objects.load(reader);
		}
		String entry = objects.getProperty(UUIDObject.seqToString(uuid));
		if (entry == null) {
			return null;
		}
		String[] typeAndName = entry.split(" ", 2);
		XNode node = new XNode();
		node.Type = typeAndName[0];
		node.Name = typeAndName[1];
		return node;
	}
}
