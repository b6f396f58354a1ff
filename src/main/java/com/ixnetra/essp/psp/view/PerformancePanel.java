package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The measured performance of a PWP, which the PWP editor stores with it: the delivery point, the
 * productivity (actual size per actual work hour, in the PWP's measurement unit), and the time
 * point, the check points' on-time score (CheckPointPanel averages it into DeliveryTimeScore).
 */
public class PerformancePanel extends JPanel {
  /** On-time score of the check points of the PWP shown, 0 to 100. */
  public static int DeliveryTimeScore = 100;
  /** Name of the measurement unit of the PWP shown. */
  public static String MeasurementUnit = "";

  NumberFormat nf = NumberFormat.getInstance();
  JLabel lblDeliveryPoint = new JLabel();
  JTextField txtDeliveryPoint = new JTextField();
  JLabel lblUnit = new JLabel();
  JLabel lblTimePoint = new JLabel();
  JTextField txtTimePoint = new JTextField();
  PwpItem item;

  public PerformancePanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    // Up to two decimals and no grouping. For example, 1234.567 shows as "1234.57".
    nf.setMaximumFractionDigits(2);
    nf.setGroupingUsed(false);
    this.setLayout(new GridLayout(2, 1));
    lblDeliveryPoint.setPreferredSize(new Dimension(95, 16));
    lblDeliveryPoint.setText("Productivity");
    txtDeliveryPoint.setPreferredSize(new Dimension(140, 22));
    txtDeliveryPoint.setEditable(false);
    lblTimePoint.setPreferredSize(new Dimension(95, 16));
    lblTimePoint.setText("On Time");
    txtTimePoint.setPreferredSize(new Dimension(140, 22));
    txtTimePoint.setEditable(false);
    JPanel line1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    line1.add(lblDeliveryPoint);
    line1.add(txtDeliveryPoint);
    line1.add(lblUnit);
    JPanel line2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    line2.add(lblTimePoint);
    line2.add(txtTimePoint);
    this.add(line1);
    this.add(line2);
  }

  /**
   * Takes the stored time point of the PWP about to be shown as the on-time score, which its check
   * points then replace.
   */
  public static void setStandard(PwpItem item) {
    try {
      // "87.5" gives 87, because the cast truncates. A null or unparsable time point gives 100.
      DeliveryTimeScore = (int) Double.parseDouble(item.getTimePoint());
    } catch (Exception e) {
      DeliveryTimeScore = 100;
    }
    // Cleared, so the unit label reads "/hour" until MeasurementUnit is set again.
    MeasurementUnit = "";
  }

  public void setValue(PwpItem item) {
    this.item = item;
    // For example, size 30 over 12 hours gives 2.5. Zero, missing or unparsable hours give 0.
    txtDeliveryPoint.setText(nf.format(productivity(item)));
    lblUnit.setText(MeasurementUnit + "/hour");
    // This is the shared static score as it stands when the call is made.
    txtTimePoint.setText(DeliveryTimeScore + "");
  }

  static double productivity(PwpItem item) {
    try {
      double hours = Double.parseDouble(item.getActualWorkHours());
      return hours == 0 ? 0 : Double.parseDouble(item.getActualSize()) / hours;
    } catch (Exception e) {
      return 0;
    }
  }

  public void writeData() {
    // setValue must come first; otherwise item is null here.
    item.setDeliveryPoint(txtDeliveryPoint.getText());
    item.setTimePoint(txtTimePoint.getText());
  }
}
