/*
 * Adapts IncomeSubjectPanel into a table cell editor. A single panel, built with this editor so
 * its button handler can stop editing, is reused for every edited cell, and the cell value is the
 * text in the panel's field.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class IncomeSubjectSelectCellEditor extends AbstractCellEditor implements TableCellEditor
{
	private IncomeSubjectPanel panelSelect = new IncomeSubjectPanel(this);

	public IncomeSubjectSelectCellEditor()
	{
	}

	public Object getCellEditorValue()
	{
		return panelSelect.txtSelectDate.getText();
	}

	public java.awt.Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
														  int row, int column)
	{
		// The incoming cell value is cast to String, so the column must hold String or null
		// values.
		panelSelect.txtSelectDate.setText((String)value);
		return panelSelect;
	}

	public static void main(String[] args)
	{
	}
}
