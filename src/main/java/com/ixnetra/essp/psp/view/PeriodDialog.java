/*
 * Dialog that shows a JPanelPeriodDef above OK, Delete Period and Cancel buttons, and records
 * which one closed it. OK asks the panel for its save strings and closes only if they parse; the
 * other two buttons close at once. Each closing path sets operationType before the dialog is
 * hidden and disposed. After it closes, a caller can read getOperationType, and after OK also
 * getMode.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Dialog around a JPanelPeriodDef. After it closes, getOperationType() tells what the user chose:
 * "OKPERIOD" (getMode() then holds the time mode and repeat range), "DELETEPERIOD", or
 * "CANCEL".
 */
public class PeriodDialog extends JDialog {
  public static final String OK_PERIOD = "OKPERIOD";
  public static final String DELETE_PERIOD = "DELETEPERIOD";
  public static final String CANCEL = "CANCEL";

  JPanelPeriodDef panelPeriodDef = new JPanelPeriodDef();
  JPanel panelButtons = new JPanel();
  JButton buttonOK = new JButton();
  JButton buttonDeletePeriod = new JButton();
  JButton buttonCancel = new JButton();

  /**
   * Stays CANCEL if the window is closed without a button.
   */
  private String operationType = CANCEL;
  /**
   * Null until an OK succeeds; a later OK replaces it.
   */
  private String[] mode;

  public PeriodDialog() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.getContentPane().setLayout(new BorderLayout());
    panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
    buttonOK.setText("OK");
    buttonOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOK_actionPerformed(e);
      }
    });
    buttonDeletePeriod.setText("Delete Period");
    buttonDeletePeriod.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        close(DELETE_PERIOD);
      }
    });
    buttonCancel.setText("Cancel");
    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        close(CANCEL);
      }
    });
    this.getContentPane().add(panelPeriodDef, BorderLayout.CENTER);
    this.getContentPane().add(panelButtons, BorderLayout.SOUTH);
    panelButtons.add(buttonOK);
    panelButtons.add(buttonDeletePeriod);
    panelButtons.add(buttonCancel);
  }

  /**
   * Keeps the dialog open while the input does not parse.
   */
  void buttonOK_actionPerformed(ActionEvent e) {
    try {
      // On a ParseException from the panel, a message is shown and the method returns. The dialog
      // stays open and mode keeps its earlier value.
      mode = panelPeriodDef.getSaveToDbString();
    } catch (ParseException ex) {
      JOptionPane.showMessageDialog(this, "Format Error: " + ex.getMessage());
      return;
    }
    close(OK_PERIOD);
  }

  /**
   * Sets the result before hiding, so code resumed by the hide sees it, then releases the window's
   * resources.
   */
  private void close(String operationType) {
    this.operationType = operationType;
    setVisible(false);
    dispose();
  }

  public String getOperationType() {
    return operationType;
  }

  /**
   * {time mode, repeat range} as entered, after OK.
   */
  public String[] getMode() {
    return mode;
  }
}
