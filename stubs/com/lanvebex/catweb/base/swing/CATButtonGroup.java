// Stand-in for the host's CATButtonGroup: a plain ButtonGroup.
package com.lanvebex.catweb.base.swing;

import javax.swing.ButtonGroup;

public class CATButtonGroup extends ButtonGroup {
}
