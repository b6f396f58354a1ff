/*
 * Wraps a DefectRecordPanel in a dialog: JDialog sets owner, title and modality, jbInit builds the
 * layout, then pack sizes the window.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class DefectRecordDlg extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel defectRecordPanel = new DefectRecordPanel();

  public DefectRecordDlg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      // pack runs after jbInit because it sizes the window from the preferred sizes set there.
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public DefectRecordDlg() {
    // No owner, an empty title, and not modal.
    this(null, "", false);
  }
  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    defectRecordPanel.setPreferredSize(new Dimension(350,229));
    panel1.setPreferredSize(new Dimension(400,229));
    this.getContentPane().add(panel1);
    panel1.add(defectRecordPanel,  BorderLayout.CENTER);
  }

}
