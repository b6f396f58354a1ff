/*
 * Lays out one left-aligned row of labelled fields and fills it from a PwpItem with setValue.
 * writeData copies back only the complete rate; the status field is read-only and is never written
 * back. setValue must run first, because writeData writes to the item that setValue stored.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The schedule line of the PWP editor's General tab: the complete rate (in %) the worker reports,
 * and the PWP's status.
 */
public class SchedulePanel extends JPanel {
  /**
   * Horizontal gap of 5 and vertical gap of 0 between components.
   */
  FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT, 5, 0);
  JLabel lblCompleteRate = new JLabel();
  public JTextField txtCompleteRate = new JTextField();
  JLabel lblPercent = new JLabel();
  JLabel lblStatus = new JLabel();
  JTextField txtStatus = new JTextField();
  PwpItem item;

  public SchedulePanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Fixed preferred widths (95+120+15+85+140 = 455) keep the row aligned regardless of the text.
   */
  void jbInit() throws Exception {
    this.setLayout(flowLayout1);
    lblCompleteRate.setPreferredSize(new Dimension(95, 16));
    lblCompleteRate.setText("Complete Rate");
    txtCompleteRate.setPreferredSize(new Dimension(120, 22));
    lblPercent.setPreferredSize(new Dimension(15, 16));
    lblPercent.setText("%");
    lblStatus.setPreferredSize(new Dimension(85, 16));
    lblStatus.setText("Status");
    txtStatus.setPreferredSize(new Dimension(140, 22));
    txtStatus.setEditable(false);
    this.add(lblCompleteRate, null);
    this.add(txtCompleteRate, null);
    this.add(lblPercent, null);
    this.add(lblStatus, null);
    this.add(txtStatus, null);
  }

  public void setValue(PwpItem item) {
    this.item = item;
    txtCompleteRate.setText(item.getCompleteRate());
    txtStatus.setText(item.getStatus());
    // Editability is read from PWPPanel.isEditable() each time a new item is shown, so a later
    // change only applies on the next setValue.
    txtCompleteRate.setEditable(PWPPanel.isEditable());
  }

  public void writeData() {
    // Trimming stores " 50 " as "50"; the text is not checked for being numeric here.
    item.setCompleteRate(txtCompleteRate.getText().trim());
  }
}
