package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog whose content area holds a single DefectLogPanel.
 */
public class DefectLogDlg extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel panelDefectLog  = new DefectLogPanel();

  /**
   * Construct a dialog with a given parent, title and modality.
   */
  public DefectLogDlg(Frame parentFrame, String title, boolean modal) {
    super(parentFrame, title, modal);
    try {
      jbInit();
      // pack sizes the dialog to the panel's preferred size, so it must run after jbInit.
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Construct a dialog without parent, title, and a non-modal model.
   */
  public DefectLogDlg() {
    this(null, "", false);
  }

  /**
   * add the components to the panel
   * @throws Exception
   */
  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
     getContentPane().add(panel1);

     panel1.add(panelDefectLog, BorderLayout.CENTER);

  }


}
