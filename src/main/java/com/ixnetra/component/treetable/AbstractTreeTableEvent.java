/*
 * Binds this event object to a tree table: it keeps the table in treeTable and registers itself
 * through setEvent.
 */
package com.ixnetra.component.treetable;

public abstract class AbstractTreeTableEvent implements JTreeTableEvent {

  protected JTreeTable treeTable = null;

  public AbstractTreeTableEvent() {
  }

  /**
   * assignTo
   *
   * @param treeTable JTreeTable
   */
  public void assignTo(JTreeTable treeTable) {
    this.treeTable = treeTable;
    treeTable.setEvent(this);
  }
  public void assignTo(JScrollTreeTable treeTable) {
        // For the scroll wrapper, the inner table is stored but registration goes through the
        // wrapper.
        this.treeTable = treeTable.getTreeTable();
        treeTable.setEvent(this);
  }
}
