/*
 * Provides an empty Swing panel whose open, save, load and submit methods do nothing, and whose
 * main only constructs one.
 */
package com.ixnetra.essp.pms;

import javax.swing.JPanel;

public class SummaryTab extends JPanel implements PmsFunction{
  public SummaryTab() {
    super();
  }

  public void open() {

  }

  public void save() {

  }

  public void load() {

  }

  public void submit() {

  }

  public static void main(String[] args) {
      SummaryTab summarytab1 = new SummaryTab();
  }
}
