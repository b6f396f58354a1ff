/*
 * Edits a status cell with a combo box whose list depends on the current value. setValue chooses
 * one of two shared models, and getCellEditorValue maps the selected position back to a stored
 * value of that model's group, so a shown label can differ from the stored one.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class StatusCellEditor extends DefaultCellEditor {
  /**
   * Display and value arrays pair up by index, so each pair must keep the same length and order;
   * here Submit is shown for the stored Waiting.
   */
  static final Object[] arrShow1 = {"Created","Submit"};
  static final Object[] arrValue1 = {"Created","Waiting"};
  static final Object[] arrShow2 = {"Accepted","Closed"};
  static final Object[] arrValue2 = {"Accepted","Closed"};

  static final Vector vShow1 = convertToVector(arrShow1);
  static final Vector vShow2 = convertToVector(arrShow2);
  static final Vector vValue1 = convertToVector(arrValue1);
  static final Vector vValue2 = convertToVector(arrValue2);

  /**
   * These models are static, so all instances of this editor share them and their selection.
   */
  static final DefaultComboBoxModel comboModel1 = new DefaultComboBoxModel(vShow1);
  static final DefaultComboBoxModel comboModel2 = new DefaultComboBoxModel(vShow2);

  protected static Vector convertToVector(Object[] anArray) {
    if (anArray == null) {
      return null;
    }
    Vector v = new Vector(anArray.length);
    for (int i=0; i<anArray.length; i++) {
      v.addElement(anArray[i]);
    }
    return v;
  }


  public StatusCellEditor() {
    this(new JComboBox());
  }

  public StatusCellEditor(final JComboBox comboBox) {
    super(comboBox);
    this.delegate = new DefaultCellEditor.EditorDelegate() {
      public void setValue(Object value) {
        if(vValue1.contains(value)) {
          comboBox.setModel(comboModel1);
          // Example: Waiting sits at index 1 of vValue1, so index 1, the label Submit, is
          // selected.
          comboBox.setSelectedIndex(vValue1.indexOf(value));
        }else {
          comboBox.setModel(comboModel2);
          comboBox.setSelectedItem(value);
        }
      }
      public Object getCellEditorValue() {
        if (comboBox.getModel()==comboModel1) {
          return vValue1.get(comboBox.getSelectedIndex());
        } else {
          return vValue2.get(comboBox.getSelectedIndex());
        }
      }
      public boolean shouldSelectCell(EventObject anEvent) {
        if (anEvent instanceof MouseEvent) {
          MouseEvent e = (MouseEvent)anEvent;
          // Drag events do not select the cell.
          return e.getID() != MouseEvent.MOUSE_DRAGGED;
        }
        return true;
      }
      public boolean stopCellEditing() {
        if (comboBox.isEditable()) {
          comboBox.actionPerformed(new ActionEvent(StatusCellEditor.this,0,""));
        }
        return super.stopCellEditing();
      }
    };
    // Choosing an item fires the delegate's actionPerformed, which stops editing.
    comboBox.addActionListener(delegate);
  }
}
