// Stand-in for the host's XNode: the name and type of an object.
package com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes;

public class XNode {

	public String Name;
	public String Type;
}
