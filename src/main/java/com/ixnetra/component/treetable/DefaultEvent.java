/*
 * A minimal event that prints a fixed line to standard output on each selection change; main only
 * constructs one.
 */
package com.ixnetra.component.treetable;

public class DefaultEvent extends com.ixnetra.component.treetable.AbstractTreeTableEvent {
  public DefaultEvent() {
  }

  public static void main(String[] args) {
    new DefaultEvent();
  }

  public void selectionChanged(int preRowid, int rowid, DataObject obj){
       System.out.println("tets default event");
  }
}
