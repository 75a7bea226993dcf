// Stand-in for the host's CATJPanel: a plain JPanel.
package com.lanvebex.catweb.base.swing;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class CATJPanel extends JPanel {

	public CATJPanel(LayoutManager layout) {
		super(layout);
	}
}
