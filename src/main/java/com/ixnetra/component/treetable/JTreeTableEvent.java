/*
 * Callback for tree table selection changes, attachable to plain or scrolling tree tables.
 */
package com.ixnetra.component.treetable;

public interface JTreeTableEvent {
    void selectionChanged(int preRow,int curRow,DataObject obj);
    void assignTo(JTreeTable treeTable);
    void assignTo(JScrollTreeTable scrollTreeTable);
}
