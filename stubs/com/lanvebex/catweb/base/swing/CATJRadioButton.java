// Stand-in for the host's CATJRadioButton: a plain JRadioButton.
package com.lanvebex.catweb.base.swing;

import javax.swing.JRadioButton;

public class CATJRadioButton extends JRadioButton {

	public CATJRadioButton(String text) {
		super(text);
	}
}
