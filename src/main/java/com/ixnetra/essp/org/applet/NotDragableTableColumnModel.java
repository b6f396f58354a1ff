package com.ixnetra.essp.org.applet;

import javax.swing.table.DefaultTableColumnModel;

/**
 * Column model whose columns keep their positions whatever the user drags.
 */
public class NotDragableTableColumnModel extends DefaultTableColumnModel
{
  public NotDragableTableColumnModel()
  {
    super();
  }

  // column moves are ignored so columns cannot be dragged
  public void moveColumn(int columnIndex, int newIndex)
  {
    // Programmatic calls to moveColumn are ignored as well.
    return;
  }
}
