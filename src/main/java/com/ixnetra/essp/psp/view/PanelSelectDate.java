/*
 * Provides a date field with an arrow button for use inside a cell editor. The button opens a
 * calendar window bound to the field, and when that window reports a date selection, the editor
 * passed to the constructor is told to stop editing.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.common.calendar.CalendarWin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicArrowButton;

public class PanelSelectDate extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField txtSelectDate = new JTextField();
  BasicArrowButton arrowButtonSelectDate = new BasicArrowButton(BasicArrowButton.
      SOUTH);
  CalendarWin winSelectDate ;
  DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Receives stopCellEditing when a date is chosen, so it must be non-null before a selection
   * event arrives.
   */
  protected AbstractCellEditor dateEditor;

  public PanelSelectDate(AbstractCellEditor dateEditor) {
    this.dateEditor=dateEditor;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  void jbInit() throws Exception {
    // The field starts with today's date from the server helper, formatted as yyyy-MM-dd.
    Date defaultDate=((Calendar)HandleServlet.getTodayDate().clone()).getTime();
    txtSelectDate.setText(df.format(defaultDate));
    this.setLayout(borderLayout1);
    arrowButtonSelectDate.setPreferredSize(new Dimension(25, 25));
    this.add(txtSelectDate, BorderLayout.CENTER);
    this.add(arrowButtonSelectDate, BorderLayout.EAST);
    arrowButtonSelectDate.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        arrowButtonSelectDate_actionPerformed(e);
      }
    });
  }

  void arrowButtonSelectDate_actionPerformed(ActionEvent e) {
    // the calendar window is created lazily on first use
    if (winSelectDate == null) {
      winSelectDate = new CalendarWin(txtSelectDate, arrowButtonSelectDate);
      // The listener is added only when the window is created, so repeated clicks reuse one window
      // with one listener.
      winSelectDate.addPropertyChangeListener(new
          PanelSelectDate_this_propertyChangeAdapter(this));
    }
    // Passes the field's current text so the window opens on the date already shown.
    winSelectDate.setSelectDate(txtSelectDate.getText());
    winSelectDate.show();
  }

  public static void main(String[] args) {
  }
  /**
   * Other property names are ignored; only Date Selected ends editing.
   */
  void this_propertyChange(PropertyChangeEvent e) {
    if(e.getPropertyName().equals("Date Selected")){
      dateEditor.stopCellEditing();
    }
  }
}
