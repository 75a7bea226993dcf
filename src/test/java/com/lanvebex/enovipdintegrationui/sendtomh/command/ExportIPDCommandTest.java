/*
 * Drives the export command end to end against the stubs. Each test hands object UUIDs to a fresh
 * command on a separate thread, waits for the dialog it shows, clicks that dialog's controls, and
 * checks what the stubs printed to the captured standard output. select starts the command,
 * nextDialog polls the open windows and keeps the most recently found dialog in the dialog field,
 * and count tallies printed markers. Capture is installed before each test and undone after it,
 * and a dialog still open is disposed so that later tests do not pick it up.
 */
package com.lanvebex.enovipdintegrationui.sendtomh.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.catweb.base.swing.CATJCalendarTextField;
import com.lanvebex.catweb.base.swing.CATJLabel;
import com.lanvebex.catweb.base.swing.CATJRadioButton;
import com.lanvebex.vpm.base.awt.OKCancelCommandDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExportIPDCommandTest {

	/**
	 * Collects everything the command and the stubs print during one test; count searches it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so closeDialog can put the real standard output back.
	 */
	private final PrintStream console = System.out;
	private OKCancelCommandDialog dialog;
	/**
	 * The thread running handlePortalURL; nextDialog stops waiting once it has ended.
	 */
	private Thread portal;

	@Before
	public void captureOutput() {
		// Autoflush is on, so each println reaches out at once, before an assertion reads it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void closeDialog() {
		System.setOut(console);
		// A dialog already closed by OK or Cancel is no longer displayable and needs no dispose.
		if (dialog != null && dialog.isDisplayable()) {
			dialog.dispose();
		}
	}

	/** Hands the objects of stubs/objects.properties to a new command on the portal's thread, as the portal does. */
	private void select(String... uuids) {
		PortalURL[] urls = new PortalURL[uuids.length];
		for (int k = 0; k < uuids.length; k++) {
			urls[k] = new PortalURL("vpm://localhost/object?UUID=" + uuids[k]);
		}
		// Running the command on its own thread lets this thread keep polling and clicking while
		// the command is busy.
		portal = new Thread(() -> new ExportIPDCommand().handlePortalURL(urls));
		portal.start();
		nextDialog();
	}

	/** Waits until the command is done or shows a dialog other than the current one. */
	private void nextDialog() {
		// Remembered so that a dialog still showing from an earlier step is not taken as the next
		// one.
		OKCancelCommandDialog shown = dialog;
		// Polls at most 100 times at 50 ms each, about 5 seconds in all, and stops early when the
		// command thread ends or a new dialog is found; on timeout, dialog is left unchanged.
		for (int wait = 0; wait < 100 && portal.isAlive() && dialog == shown; wait++) {
			LockSupport.parkNanos(50000000L);
			for (Window window : Window.getWindows()) {
				// If several new dialogs are showing, the last one in the window list wins.
				if (window instanceof OKCancelCommandDialog && window.isShowing() && window != shown) {
					dialog = (OKCancelCommandDialog) window;
				}
			}
		}
	}

	/**
	 * Depth-first search in component order, so the tests can pick by index, for example radio
	 * button 0 for a full export and 1 for an incremental one.
	 */
	private <T extends Component> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	private int count(String text) {
		// A limit of -1 keeps trailing empty pieces, so n occurrences give n+1 pieces; for
		// example, text found twice gives 3 pieces and a count of 2. Pattern.quote makes
		// characters such as { and = match literally.
		return out.toString().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	private void exportIncremental(String date) {
		// select returns only after the dialog has been found, so the clicks below act on it.
		select("0a01");
		find(dialog, CATJRadioButton.class).get(1).doClick();
		find(dialog, CATJCalendarTextField.class).get(0).setText(date);
		dialog.OKButton.doClick();
	}

	private static String mediumDate(Calendar calendar) {
		// Uses the default locale, so the text follows the machine's locale settings.
		return DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
	}

	@Test
	public void plainObjectsAreExportedAndUnknownOnesSkipped() {
		// ffff is not in the objects file, so it is skipped while each of the two others is
		// exported once.
		select("0b01", "ffff", "0b02");
		assertEquals(1, count("export: uuid=0b01 appName=EnoviaV5DELMIA "));
		assertEquals(1, count("export: uuid=0b02 appName=EnoviaV5DELMIA "));
		assertEquals(2, count("PPR Hub export"));
	}

	@Test
	public void mixedSelectionIsRefusedOnce() {
		// The duplicate 0c01 checks that the refusal is printed once, not once per object.
		select("0b01", "0c01", "0c01");
		assertEquals(1, count("The selected objects must all be of one type."));
		assertEquals(0, count("PPR Hub export"));
	}

	@Test
	public void productRootFullExport() {
		select("0a01", "0a02");
		assertTrue(find(dialog, CATJRadioButton.class).get(0).isSelected());
		assertFalse(find(dialog, CATJLabel.class).get(0).isVisible());
		dialog.OKButton.doClick();
		assertEquals(1, count("PPR Hub export: uuid=0a01 "));
		// The second product root gets its own dialog once the first one is closed.
		nextDialog();
		dialog.OKButton.doClick();
		assertEquals(1, count("PPR Hub export: uuid=0a02 "));
		// A full export sends no server command.
		assertEquals(0, count("EII_ENOVIpdCommand"));
	}

	@Test
	public void incrementalExportSendsTheDateFirst() {
		exportIncremental(mediumDate(new GregorianCalendar(2020, Calendar.MARCH, 15)));
		// Month is expected as 3 although Calendar.MARCH is 2, so the request carries a one-based
		// month.
		assertEquals(1, count("EII_ENOVIpdCommand {CommandName=INCREMENTAL_EXPORT, Mode=INC, Year=2020, Month=3, Day=15, "));
		// The server command has to be printed before the PPR Hub export starts.
		assertTrue(out.toString().indexOf("EII_ENOVIpdCommand") < out.toString().indexOf("PPR Hub export: uuid=0a01 "));
		assertEquals(1, count("PPR Hub export"));
	}

	@Test
	public void incrementalExportRefusedByTheServer() {
		Calendar tomorrow = Calendar.getInstance();
		// A date after now makes the server stub refuse the request, so nothing is exported.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		exportIncremental(mediumDate(tomorrow));
		assertEquals(1, count("Error: Nothing can be exported"));
		assertEquals(0, count("PPR Hub export"));
	}

	@Test
	public void dateThatDoesNotParseSendsNothing() {
		exportIncremental("not a date");
		// A date that does not parse is expected to be cleared from the field.
		assertEquals("", find(dialog, CATJCalendarTextField.class).get(0).getText());
		assertEquals(0, count("EII_ENOVIpdCommand"));
		assertEquals(0, count("PPR Hub export"));
	}

	@Test
	public void cancelExportsNothingAndClosesTheDialog() {
		select("0a01");
		dialog.cancelButton.doClick();
		// Cancel has to close the dialog, leaving it no longer displayable.
		assertFalse(dialog.isDisplayable());
		assertEquals(0, count("PPR Hub export"));
	}
}
