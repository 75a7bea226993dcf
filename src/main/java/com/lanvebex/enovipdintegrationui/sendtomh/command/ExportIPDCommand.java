/*
 * Starts an export for objects picked as portal URLs. handlePortalURL looks up each URL's UUID as
 * an XNode and, when several are picked, stops if their types differ. For each product root object
 * it builds the panel once with createPanel, shows a modal dialog and stores the object's UUID in
 * objectUUID. Other object types go straight to exportIPDDriver.runPPRHub. The dialog buttons and
 * both radio buttons report to actionPerformed, which reads the widgets and objectUUID. In
 * incremental mode it first sends the chosen date to a server command, and runs the export only if
 * that command succeeds.
 */
package com.lanvebex.enovipdintegrationui.sendtomh.command;

import com.lanvebex.catweb.base.catlet.command.Command;
import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.catweb.base.net.url.PortalURLHandler;
import com.lanvebex.catweb.base.swing.CATButtonGroup;
import com.lanvebex.catweb.base.swing.CATJCalendarTextField;
import com.lanvebex.catweb.base.swing.CATJLabel;
import com.lanvebex.catweb.base.swing.CATJPanel;
import com.lanvebex.catweb.base.swing.CATJRadioButton;
import com.lanvebex.catweb.base.util.CommonSupport;
import com.lanvebex.catweb.base.util.Trace;
import com.lanvebex.catweb.exportIPD.exportIPDDriver;
import com.lanvebex.vpm.base.awt.OKCancelCommandDialog;
import com.lanvebex.vpm.base.util.VpmLanguage;
import com.lanvebex.vpm.base.util.VpmUtilities;
import com.lanvebex.vpm.command.model.AttributsCustoModel;
import com.lanvebex.vpm.editor.object.UUIDObject;
import com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes.XNode;
import com.lanvebex.vpm.infra.ENOVIBaseCommand;
import com.lanvebex.vpm.infrastructure.ENOVAppCommandFactory;
import com.lanvebex.vpm.util.EnoviaURL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;

public class ExportIPDCommand extends Command implements PortalURLHandler, ActionListener {

	/**
	 * Static, so every instance of this command writes to the same "ExportIPD" trace.
	 */
	protected static Trace exportIPDTrace = Trace.getInstance("ExportIPD");

	protected XNode[] selectedData;

	/**
	 * The panel is built once and reused, while a new dialog is created for each product root
	 * object.
	 */
	private CATJPanel thePanel = null;
	private OKCancelCommandDialog theDialog = null;

	private CATJRadioButton rbFull = null;

	private CATJRadioButton rbInc = null;

	private CATJLabel labelDate = null;

	private CATJCalendarTextField textDate = null;

	/**
	 * String form of the UUID of the product root object being shown. actionPerformed passes it to
	 * runPPRHub when OK is pressed.
	 */
	private String objectUUID = null;
	
	public ExportIPDCommand() {
		exportIPDTrace.println("ExportIPD - constructor");
	}

	public void initialize() {
	}
	public void start() {
		exportIPDTrace.println("ExportIPD - start");
	}
	public void stop() {
	}
	public void cleanup() {

	}
	public void suspend() {
	}

	public void resume() {
	}

	public void handlePortalURL (final PortalURL urls[]) {

		try 
		{

			//Multiselection case
			boolean bDifferentObjectType = false;			

			// The type check runs only for more than one URL. With one URL it is skipped, and with
			// an empty array neither loop does anything.
			if(urls.length > 1)
			{
				exportIPDTrace.println("Multiselection case - Retrieving first object type");

				// Get the UUID from the URL
				//---------------------------
				byte[] uuid = EnoviaURL.getUUID(urls[0]);  

				AttributsCustoModel model = new AttributsCustoModel(CommonSupport.getClientId(), CommonSupport.getServerHost());
				XNode node = model.getXNode(uuid, "");
				String firstObjectType = null;

				// If the first lookup fails, no type is compared and the flag stays false, so all
				// URLs still go on to the export loop below.
				if ((node != null) && (node.Name != null)) 
				{
					firstObjectType  = node.Type;
					
					// Starts at 1 because index 0 supplies the reference type. A failed lookup is
					// only logged and does not count as a mismatch.
					for (int k=1; k<urls.length; k++) 
					{		
						// Get the UUID from the URL
						//---------------------------
						byte[] tmp_uuid = EnoviaURL.getUUID(urls[k]);  

						node = new AttributsCustoModel(CommonSupport.getClientId(), CommonSupport.getServerHost()).getXNode(tmp_uuid, "");
	
						if ((node != null) && (node.Name != null))
						{
							String objectType = node.Type;
							// compareTo returns 0 only for equal strings. For types A, A, B the
							// flag is set at k=2 and the loop breaks, so no URL is exported.
							if(objectType.compareTo(firstObjectType) != 0)
							{
								exportIPDTrace.println("Multiselection case - Different object types are selected");
								bDifferentObjectType = true;
								CommonSupport.sendNonAckMessage(1, VpmLanguage.ExportIpdRB.getString ("MultiSelectError")); 
								break;
							}
						}
						else
							exportIPDTrace.println("Failed to get XNode");
					}
				}
				else
					exportIPDTrace.println("Failed to get the first selected object type");
			}

			// Each URL is handled on its own. Every product root object opens its own modal dialog,
			// one after the other, and overwrites objectUUID. Any other type goes straight to runPPRHub.
			if(!bDifferentObjectType)
			{
				for (int k=0; k<urls.length; k++) 
				{			
					// Get the UUID from the URL
					//---------------------------
					byte[] uuid = EnoviaURL.getUUID(urls[k]);  
					String str_uuid = UUIDObject.seqToString(uuid);

					exportIPDTrace.println("str_uuid : " + str_uuid);

					AttributsCustoModel model = new AttributsCustoModel(CommonSupport.getClientId(), CommonSupport.getServerHost());
					XNode node = model.getXNode(uuid, "");

					if ((node != null) && (node.Name != null)) {
						String objectType = node.Type;
						exportIPDTrace.println("objectType : " + objectType);
						// Only an exact match on this type opens the dialog. Every other type is
						// exported at once with no mode or date.
						if(objectType.compareTo("ENOVIA_VPMProductRootClass") == 0) {
							objectUUID = str_uuid;
							// createPanel builds widgets only on its first call, so later dialogs
							// get the same radio buttons and date field.
							createPanel();
							final String title = VpmLanguage.ExportIpdRB.getString ("ExportIpdDialog.Title");
							theDialog = new OKCancelCommandDialog(CommonSupport.getMainFrame(), title);
							// The listener is added to the buttons of each new dialog, so OK and
							// Cancel events reach actionPerformed.
							theDialog.OKButton.addActionListener(this);
							theDialog.cancelButton.addActionListener(this);
							theDialog.cancelButton.setEnabled(true);
							theDialog.cancelButton.setVisible(true);		
							theDialog.getContentPane().add(thePanel);
							theDialog.setSize(new java.awt.Dimension(400, 150));
							theDialog.centerDialog();
							theDialog.setModal(true);

							// to automatically select full export
							rbFull.doClick();
							theDialog.show();
						}
						else {
							String appName = "EnoviaV5DELMIA";
							exportIPDTrace.println("Launching runPPRHub ..." );
							String referenceId = "";
							String referenceStamp = "";
							// The reference id and stamp are passed as empty strings.
							exportIPDDriver.runPPRHub( str_uuid, appName, referenceId, referenceStamp );						
						}
					}
					else
						exportIPDTrace.println("Failed to get XNode");
				}
			}
		}
		catch (Exception e)
		{
			System.out.println(" **** ExportIPD - EXCEPTION ***");
			// Any exception ends the whole loop, so URLs after the failing one are not handled.
			e.printStackTrace();
			CommonSupport.sendNonAckMessage(1, e.toString());
		}
	}


	public void createPanel()
	{
		exportIPDTrace.println("ExportIpdView - createPanel");    

		if (thePanel == null)
		{
			// This GridLayout is replaced by the GridBagLayout set just below.
			thePanel = new CATJPanel(new GridLayout(1,1));

			GridBagLayout gbl = new GridBagLayout();
			thePanel.setLayout (gbl);

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(20, 30, 20, 30);
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;

			// These 5-pixel insets are the ones every component gets, since the earlier value is
			// replaced before anything is added.
			gbc.insets = new Insets(5, 5, 5, 5);

			////////////////////
			// rbFull
			gbc.gridx = 0; 
			// The grid has two rows: the two radio buttons in row 0, and the date label and date
			// field in row 1.
			gbc.gridy = 0;

			final  String rbFullLabel = VpmLanguage.ExportIpdRB.getString ("ExportIpdDialog.fullRadioLabel");
			rbFull = new CATJRadioButton(rbFullLabel);
			rbFull.addActionListener(this);
			thePanel.add(rbFull, gbc);

			////////////////////
			// rbInc
			gbc.gridx = 1; 
			gbc.gridy = 0;

			final String rbIncLabel = VpmLanguage.ExportIpdRB.getString ("ExportIpdDialog.incRadioLabel");
			rbInc = new CATJRadioButton(rbIncLabel);
			rbInc.addActionListener(this);
			thePanel.add(rbInc, gbc);

			// Grouping the buttons makes the choice exclusive, so isSelected on rbInc alone tells
			// the mode.
			ButtonGroup buttonGroup = new CATButtonGroup();
			buttonGroup.add(rbFull);
			buttonGroup.add(rbInc);

			////////////////////
			// labelDate
			gbc.gridx = 0;
			gbc.gridy = 1;

			labelDate = new CATJLabel(VpmLanguage.ExportIpdRB.getString ("ExportIpdDialog.dateLabel"));
			thePanel.add(labelDate, gbc);

			////////////////////
			// textDate
			gbc.gridx = 1;
			gbc.gridy = 1;

			textDate = new CATJCalendarTextField();
			textDate.setDateStyle(DateFormat.MEDIUM);
			thePanel.add(textDate, gbc);
		}
	}

	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();

		// Sources are compared by reference. theDialog is assigned before rbFull.doClick or any
		// dialog button can fire.
		if (source == theDialog.OKButton)
		{
			exportIPDTrace.println("ExportIpdView - actionPerformed - OK");

			try
			{
				// Sent only in the incremental branch. A full export never contacts this server
				// command.
				String commandName = "INCREMENTAL_EXPORT";
				
				// Get mode from GUI
				final String mode = rbInc.isSelected() ? "INC" :  "FULL";
				exportIPDTrace.println("export mode : "+ mode);

				if(mode.compareTo("INC") == 0)
				{
					// Get date from GUI
					boolean bValid = textDate.isDisplayedDateValid();
					// An invalid date clears the field and exports nothing. No server command is
					// sent.
					if(bValid)
					{
						Calendar gc = Calendar.getInstance();
						final Date date = textDate.getDate();
						gc.setTime(date);
						int year = gc.get(Calendar.YEAR);
						// Calendar.MONTH counts from 0, so March reads as 2 and is sent as 3.
						int month = gc.get(Calendar.MONTH) + 1;
						int day = gc.get(Calendar.DAY_OF_MONTH);
						int hour = gc.get(Calendar.HOUR_OF_DAY);
						int minute = gc.get(Calendar.MINUTE);
						int second = gc.get(Calendar.SECOND);
						// The fields are joined with no separators, so a time of 14:07:09 logs as
						// the digits 1479.
						exportIPDTrace.println("yyyy-mm-dd.hh.MM.ss : " +  year + "" + month + "" + day + "" + hour + "" + minute + "" + second );

						ENOVIBaseCommand ENOViCommand = (ENOVIBaseCommand) ENOVAppCommandFactory.createCommand("EII_ENOVIpdCommand");
						ENOViCommand.setParameter("CommandName", commandName);
						ENOViCommand.setParameter("Mode", mode);
						ENOViCommand.setParameter("Year", year);
						ENOViCommand.setParameter("Month", month);
						ENOViCommand.setParameter("Day", day);
						ENOViCommand.setParameter("Hour", hour);
						ENOViCommand.setParameter("Minute", minute);
						ENOViCommand.setParameter("Second", second);

						CommonSupport.showWaitingCursor();
						// runPPRHub runs only if execute returns true. Otherwise the command's
						// messages are shown in an error dialog.
						if(!ENOViCommand.execute())
						{
							exportIPDTrace.println("Sending information to server failed");
							VpmUtilities.displayVPMErrorDialog(ENOViCommand.getMessages());
						}
						else
						{
							String appName = "EnoviaV5DELMIA";
							exportIPDTrace.println("Launching runPPRHub ..." );
							String referenceId = "";
							String referenceStamp = "";
							exportIPDDriver.runPPRHub( objectUUID, appName, referenceId, referenceStamp );						
						}
					}
					else
					{
						exportIPDTrace.println("Date format is not correct");						
						textDate.clearDateAndField();
					}
				}
				else {
					String appName = "EnoviaV5DELMIA";
					exportIPDTrace.println("Launching runPPRHub ..." );
					String referenceId = "";
					String referenceStamp = "";
					exportIPDDriver.runPPRHub( objectUUID, appName, referenceId, referenceStamp );						
				}

			}
			catch (Exception e){
				e.printStackTrace();
				CommonSupport.sendNonAckMessage(1, e.toString());
			}
			catch (Throwable t){
				t.printStackTrace();
				CommonSupport.sendNonAckMessage(1, t.toString());
			}
			finally {
				// Runs on every path of the OK branch, including full mode, where the waiting
				// cursor was never shown.
				CommonSupport.hideWaitingCursor();    
			}
		}

		// Cancel is only logged here.
		if (source == theDialog.cancelButton)
		{
			exportIPDTrace.println("ExportIpdView - actionPerformed - CANCEL");
		}

		if (source == rbFull)
		{
			exportIPDTrace.println("ExportIpdView - actionPerformed - FULL");
			// Switching to full mode drops any date already typed, hides its label and makes the
			// field read-only.
			textDate.clearDateAndField();
			labelDate.setVisible(false);
			textDate.setEditable(false);
		}

		if (source == rbInc)
		{
			exportIPDTrace.println("ExportIpdView - actionPerformed - INC");
			// Switching back to incremental mode does not restore the date that was cleared, so it
			// must be entered again.
			labelDate.setVisible(true);
			textDate.setEditable(true);
		}
	}
}
