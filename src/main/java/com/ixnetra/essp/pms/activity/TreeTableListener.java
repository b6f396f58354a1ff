/*
 * Tree-table event handler that handles a selection change and a refresh request the same way, by
 * calling ActivityTab.instance.refresh(). The previous and new row ids and the selected data
 * object are not used.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.AbstractTreeTableEvent;
import com.ixnetra.component.treetable.DataObject;

public class TreeTableListener extends AbstractTreeTableEvent {

  public void selectionChanged(int preRowid,int rowid,DataObject obj) {
    ActivityTab.instance.refresh();
  }

  public void refresh(){
    ActivityTab.instance.refresh();
  }
}
