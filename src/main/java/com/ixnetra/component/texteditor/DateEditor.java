/*
 * Adds a calendar chooser to BtnTextEditor's "..." button. The no-argument constructor first runs
 * the parent's layout build through the implicit super() call. It then registers a listener that
 * shows a PanelCalendar in an OK/Cancel dialog. On OK, it writes the chosen date into the text
 * field as yyyy-MM-dd.
 */
package com.ixnetra.component.texteditor;

import com.ixnetra.common.calendar.PanelCalendar;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

public class DateEditor extends BtnTextEditor {
	/**
	 * One chooser instance is reused by every click of this editor's button.
	 */
	PanelCalendar dateChooser = new PanelCalendar();
	public DateEditor() {
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A null parent makes the dialog use a default frame; Cancel or closing the dialog
				// leaves the current text unchanged.
				int iRtn = JOptionPane.showConfirmDialog(null, dateChooser, "ESSP", JOptionPane.OK_CANCEL_OPTION);
				if (iRtn == JOptionPane.OK_OPTION) {
					Date selectedDate = dateChooser.getSelectCalendar().getTime();
					if(selectedDate != null){
						String DateValue = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
						if( DateValue!= null ){
							setValue(DateValue);
						}
					}
				}
				
			}
		});
		
	}

	/**
	 * These constructors register no listener, so the button does nothing in panels made through
	 * them.
	 */
	public DateEditor(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public DateEditor(LayoutManager layout) {
		super(layout);
	}

	public DateEditor(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public static void main(String[] args) {
		new DateEditor();
	}
	
}
