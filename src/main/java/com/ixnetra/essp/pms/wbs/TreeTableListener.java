/*
 * Provides a tree-table selection handler with an empty body, so selection changes cause no work.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.AbstractTreeTableEvent;
import com.ixnetra.component.treetable.DataObject;

public class TreeTableListener extends AbstractTreeTableEvent {
  public void selectionChanged(int preRowid, int rowid, DataObject obj) {
  }
}
