// Stand-in for the host's CATJCalendarTextField: a text field that holds a date in a DateFormat style.
package com.lanvebex.catweb.base.swing;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JTextField;

public class CATJCalendarTextField extends JTextField {

	private int dateStyle = DateFormat.DEFAULT;

	public void setDateStyle(int style) {
		dateStyle = style;
	}

	public boolean isDisplayedDateValid() {
		return getDate() != null;
	}

	public Date getDate() {
		DateFormat format = DateFormat.getDateInstance(dateStyle);
		format.setLenient(false);
		try {
			return format.parse(getText());
		}
		catch (ParseException e) {
			return null;
		}
	}

	public void clearDateAndField() {
		setText("");
	}
}
