/*
 * Colors and tooltips the cells of work-package tables by the state of the PwpItem in each row.
 * The item is taken from the model's list at the renderer's row index, so the view row must match
 * the list position. Colors are chosen in priority order: selection, then closed before the
 * required finish date, then overdue and not closed, then a fallback that every row of a
 * TableModelWpToMe receives; focus can then override the colors and border. The tooltip shows the
 * item name, followed by its activity name in parentheses when HandleActivity finds the activity.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleActivity;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class WpCellRenderer extends DefaultTableCellRenderer {

	/**
	 * 设置前置时间的完成任务的前景色
	 */
	private Color foreTimeFinishedForeground = Color.BLUE;

	/**
	 * 设置前置时间的完成任务的背景色
	 */
	private Color foreTimeFinishedBackground = Color.white;

	private Color delayForeground = Color.RED;

	private Color delayBackground = Color.white;

	private Color newWpForeground = Color.BLACK;

	private Color newWpBackground = Color.lightGray;

	public WpCellRenderer() {
		super();
	}

	/**
	 * 判断当前选中的单元是否要着色(前置时间完成的任务wp)
	 * 
	 * @param table
	 *            ：当前的table
	 * @param row
	 *            ：当前行
	 * @param column
	 *            ：当前列
	 * @return:boolean类型, true:要着色,false ：不要着色
	 */
	private boolean isForeTimeFinishedWp(JTable table, int row, int column) {
		// Only TableModelWpToMe rows are checked, so other models never get this color.
		if (!(table.getModel() instanceof TableModelWpToMe))
			return false;
		PwpItem pi = (PwpItem) ((TableModelWpToMe) table.getModel())
				.getPwpList().get(row);
		Date prerequiredFinish = pi.getRequiredFinish();
		Date currentDate = HandleServlet.getTodayDate().getTime();
		// Closed and due after today, e.g. closed with a required finish of tomorrow, counts as
		// finished ahead of time.
		if (pi.getStatus().equals("closed_status")
				&& prerequiredFinish.after(currentDate)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断当前选中的单元是否要着色(延期的任务wp)
	 * 
	 * @param table
	 *            ：当前的table
	 * @param row
	 *            ：当前行
	 * @param column
	 *            ：当前列
	 * @return:boolean类型, true:要着色,false ：不要着色
	 */
	private boolean isDelayWp(JTable table, int row, int column) {
		if (!(table.getModel() instanceof TableModelWpToMe))
			return false;
		PwpItem pi = (PwpItem) ((TableModelWpToMe) table.getModel())
				.getPwpList().get(row);
		Date requiredFinish = pi.getRequiredFinish();
		Date currentDate = HandleServlet.getTodayDate().getTime();
		// Not closed and due before today, e.g. still open with a required finish of yesterday,
		// counts as delayed.
		if (!pi.getStatus().equals("closed_status")
				&& requiredFinish.before(currentDate)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断当前选中的单元是否要着色(新下达的任务wp)
	 * 
	 * @param table
	 *            ：当前的table
	 * @param row
	 *            ：当前行
	 * @param column
	 *            ：当前列
	 * @return:boolean类型, true:要着色,false ：不要着色
	 */
	private boolean isNewWp(JTable table, int row, int column) {
		if (!(table.getModel() instanceof TableModelWpToMe))
			return false;
		// Any row of a TableModelWpToMe passes, so for that model the default-color branch is
		// never reached.
		return true;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (isSelected) {
			super.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		} else if (isForeTimeFinishedWp(table, row, column)) {
			setForeground(foreTimeFinishedForeground);
			setBackground(foreTimeFinishedBackground);
		} else if (isDelayWp(table, row, column)) {
			setForeground(delayForeground);
			setBackground(delayBackground);
		} else if (isNewWp(table, row, column)) {
			setForeground(newWpForeground);
			setBackground(newWpBackground);
		} else {
			super.setForeground(table.getForeground());
			super.setBackground(table.getBackground());
		}

		setFont(table.getFont());
		// Focus is handled after the state colors, so a focused editable cell takes the UI focus
		// colors instead.
		if (hasFocus) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			if (table.isCellEditable(row, column)) {
				super.setForeground(UIManager
						.getColor("Table.focusCellForeground"));
				super.setBackground(UIManager
						.getColor("Table.focusCellBackground"));
			}
		} else {
			setBorder(noFocusBorder);
		}
		setValue(value);

		Vector pwpList;
		if (table.getModel() instanceof TableModelWpToMe) {
			pwpList = ((TableModelWpToMe) table.getModel()).getPwpList();
		} else { // table.getModel() instanceof TableModelCommWpToMe
			pwpList = ((TableModelCommWpToMe) table.getModel()).getPwpList();
		}
		PwpItem pwpItem = (PwpItem) pwpList.get(row);
		HandleServlet.getServerURL();
		// The activity lookup runs each time a cell is painted.
		Activity act = HandleActivity.getActivityByID(pwpItem.getActivityID());

		String tooltipText = pwpItem.getName();
		if (act != null) {
			String actName = act.getName();
			if (actName != null) {
				// E.g. name Spec with activity Review gives Spec(Review).
				tooltipText = tooltipText + "(" + actName + ")";
			}
		}
		setToolTipText(tooltipText);

		return this;
	}
}
