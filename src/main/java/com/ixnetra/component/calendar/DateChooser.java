package com.ixnetra.component.calendar;

import com.ixnetra.common.calendar.PanelCalendar;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Modal date chooser: showChooser returns once a day is clicked or the dialog is closed, then
 * getDate gives the day chosen, or null when none was.
 */
public class DateChooser {
  PanelCalendar panelCalendar = new PanelCalendar();
  JDialog dialog;
  Date date;

  public DateChooser() {
    panelCalendar.getJTableMain().addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        Calendar cal = panelCalendar.getSelectCalendar();
        // dialog is null outside showChooser, so a click then changes nothing.
        if (cal != null && dialog != null) {
          date = cal.getTime();
          dialog.dispose();
        }
      }
    });
  }

  /** Opens the chooser at (x, y) in comp's coordinates and waits for the choice. */
  public void showChooser(Component comp, int x, int y) {
    // Reset, so a dialog closed without a click yields null, not the previous choice.
    date = null;
    dialog = new JDialog(SwingUtilities.getWindowAncestor(comp));
    dialog.setModal(true);
    // The same panel moves into each new dialog and keeps its month and selection.
    dialog.getContentPane().add(panelCalendar);
    dialog.pack();
    Point p = new Point(x, y);
    SwingUtilities.convertPointToScreen(p, comp);
    dialog.setLocation(p);
    // Modal: blocks until dispose() from a click, or until the user closes the dialog.
    dialog.show();
    dialog = null;
  }

  public Date getDate() {
    return date;
  }
}
