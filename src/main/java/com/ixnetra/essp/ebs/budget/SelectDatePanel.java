/*
 * A date field for use inside a cell editor. A disabled text field shows a yyyy-MM-dd date, today
 * at first, and an arrow button opens a calendar in an OK/Cancel dialog. On OK the chosen date is
 * formatted into the field. A property change named Date Selected stops editing on the editor
 * passed to the constructor.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.common.calendar.PanelCalendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.plaf.basic.BasicArrowButton;

public class SelectDatePanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField txtSelectDate = new JTextField();
  BasicArrowButton arrowButtonSelectDate = new BasicArrowButton(BasicArrowButton.SOUTH);
  PanelCalendar winSelectDate = new PanelCalendar();
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  protected AbstractCellEditor dateEditor ;
  public SelectDatePanel(AbstractCellEditor dateEditor) {
    this.dateEditor  = dateEditor;

    try {
      jbInit();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Component initialization
   *
   * @throws java.lang.Exception
   */
  void jbInit() throws Exception {
    Date defaultDate = Calendar.getInstance().getTime();
    // Disabled so the date is changed only through the calendar dialog.
    txtSelectDate.setEnabled(false);
    txtSelectDate.setText(df.format(defaultDate));
    setLayout(borderLayout1);
    arrowButtonSelectDate.setPreferredSize(new Dimension(25, 25));
    // The ancestor listener forwards to this_ancestorAdded, which has an empty body.
    addAncestorListener(new PanelSelectDate_this_ancestorAdapter(this));
    add(txtSelectDate, BorderLayout.CENTER);
    add(arrowButtonSelectDate, BorderLayout.EAST);
    arrowButtonSelectDate.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        arrowButtonSelectDate_actionPerformed(e);
      }
    });
  }

  void arrowButtonSelectDate_actionPerformed(ActionEvent e) {
    if (winSelectDate == null) {
      winSelectDate = new PanelCalendar();
      winSelectDate.addPropertyChangeListener(new PanelSelectDate_this_propertyChangeAdapter(this));
    }
    // Cancelling or closing the dialog leaves the field's text unchanged.
    int iRtn = JOptionPane.showConfirmDialog(null, winSelectDate, "ESSP",
                                             JOptionPane.OK_CANCEL_OPTION);
    if (iRtn == JOptionPane.OK_OPTION) {
      // Formatting with df drops the time of day, so only year, month and day reach the field.
      Date selectedDate = winSelectDate.getSelectCalendar().getTime();
      String dateString = df.format(selectedDate);
      txtSelectDate.setText(dateString);
    }
  }
  public static void main(String[] args) {
   
  }

  void this_propertyChange(PropertyChangeEvent e) {
    // Only the property named Date Selected ends editing; every other property change is ignored.
    if (e.getPropertyName().equals("Date Selected")) {
      dateEditor.stopCellEditing();
    }
  }

  void this_ancestorAdded(AncestorEvent e) {}
}
