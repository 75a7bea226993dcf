// Stand-in for the host's CATJLabel: a plain JLabel.
package com.lanvebex.catweb.base.swing;

import javax.swing.JLabel;

public class CATJLabel extends JLabel {

	public CATJLabel(String text) {
		super(text);
	}
}
