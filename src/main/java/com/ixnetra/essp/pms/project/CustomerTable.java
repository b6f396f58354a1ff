/*
 * JTable preset for the customer list: 16-pixel rows with a one-pixel margin, a gray grid, row
 * selection, double buffering off, a 450 by 185 preferred size and a 48-pixel maximum height.
 * Setup errors are printed, not thrown.
 */
package com.ixnetra.essp.pms.project;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JTable;

public class CustomerTable extends JTable 
{
  public CustomerTable()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception 
  {
    this.setShowVerticalLines(true);
    this.setRowSelectionAllowed(true);
    this.setRowMargin(1);
    this.setRowHeight(16);
    this.setGridColor(Color.gray);
    this.setToolTipText("");
    this.setPreferredSize(new Dimension(450, 185));
    this.setEnabled(true);
    this.setDebugGraphicsOptions(0);
    this.setDoubleBuffered(false);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    this.setOpaque(true);
    this.setMinimumSize(new Dimension(90, 48));
  }	
}
