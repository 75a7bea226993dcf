// Stand-in for the host's OKCancelCommandDialog: a dialog with OK and Cancel, each of which closes it.
package com.lanvebex.vpm.base.awt;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class OKCancelCommandDialog extends JDialog {

	public JButton OKButton = new JButton("OK");
	public JButton cancelButton = new JButton("Cancel");

	public OKCancelCommandDialog(Frame owner, String title) {
		super(owner, title, false);
		JPanel buttons = new JPanel();
		buttons.add(OKButton);
		buttons.add(cancelButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		OKButton.addActionListener(e -> dispose());
		cancelButton.addActionListener(e -> dispose());
	}

	public void centerDialog() {
		setLocationRelativeTo(getOwner());
	}
}
