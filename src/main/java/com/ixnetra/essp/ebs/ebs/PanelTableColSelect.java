/*
 * Swing panel that lets the user choose which table columns are shown and in what order.
 * fullVector holds the display order, with previously shown columns first in their given order
 * followed by the remaining ones, and selectSet holds the shown subset. Show, Hide, Up and Down
 * are available from a right-click popup and from matching buttons, and each changes these two
 * collections and then repaints the list. The cell renderer reads selectSet to pick each row's
 * icon, and getShowObjects returns the shown columns in their current order.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class PanelTableColSelect extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JList jListMain = new JList();

	JPopupMenu jPopupMenu1 = new JPopupMenu();

	JMenuItem jMenuItemShow = new JMenuItem();
	JMenuItem jMenuItemHide = new JMenuItem();

	/**
	 * Columns currently shown; membership uses equals and hashCode, so the column objects must
	 * implement them consistently.
	 */
	HashSet selectSet = new HashSet();

	/**
	 * Display order of every column. It backs jListMain directly, so reordering it changes what
	 * the list shows without any new model.
	 */
	Vector fullVector = new Vector();
	JMenuItem jMenuItemUp = new JMenuItem();
	JMenuItem jMenuItemDown = new JMenuItem();
	SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
	JPanel jPanelFunc = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButtonUp = new JButton();
	JButton jButtonDown = new JButton();
	JButton jButtonShow = new JButton();
	JButton jButtonHide = new JButton();

	/**
	 * Example: fullObjects [A,B,C,D] with oldSelects [C,A] gives fullVector [C,A,B,D] and
	 * selectSet {C,A}.
	 */
	public PanelTableColSelect(Object [] fullObjects, Object [] oldSelects)
	{
		try
	{
			// build up vector...
			for(int i = 0; i < oldSelects.length; i ++)
			{
				fullVector.add(oldSelects [i]);
			}

			for(int i = 0; i < fullObjects.length; i ++)
			{
				if(!fullVector.contains(fullObjects [i]))
					fullVector.add(fullObjects [i]);
			}

			// Replaces the initializer's empty list with one backed by fullVector. This must
			// happen before jbInit, which attaches the listener and renderer to jListMain.
			jListMain = new JList(fullVector);

			for(int i = 0; i < oldSelects.length; i ++)
			{
				selectSet.add(oldSelects [i]);
			}

			jbInit();
		}
		catch(Exception ex)
	{
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the live set, so later Show and Hide actions are visible through the returned
	 * reference.
	 */
	public Set getShowSet()
	{
		return selectSet;
	}

	/**
	 * Filters fullVector by selectSet, keeping display order. With fullVector [C,A,B,D] and
	 * selectSet {C,A} the result is [C,A]; after Down on C it becomes [A,C].
	 */
	public Object [] getShowObjects()
	{
		Vector v = new Vector();
		for(int i = 0; i < fullVector.size(); i ++)
		{
			Object aObj = fullVector.get(i);
			if(selectSet.contains(aObj))
				v.add(aObj);
		}

		Object [] arrRtn = new Object [v.size()];
		v.toArray(arrRtn);

		return arrRtn;
	}

	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jMenuItemShow.setText("Show");
		jMenuItemShow.addActionListener(new PanelTableColSelect_jMenuItemShow_actionAdapter(this));
		jMenuItemHide.setText("Hide");
		jMenuItemHide.addActionListener(new PanelTableColSelect_jMenuItemHide_actionAdapter(this));
		jListMain.addMouseListener(new PanelTableColSelect_jListMain_mouseAdapter(this));
		jMenuItemUp.setText("Up");
		jMenuItemUp.addActionListener(new PanelTableColSelect_jMenuItemUp_actionAdapter(this));
		jMenuItemDown.setText("Down");
		jMenuItemDown.addActionListener(new PanelTableColSelect_jMenuItemDown_actionAdapter(this));
		jPanelFunc.setLayout(flowLayout1);
		flowLayout1.setVgap(1);
		jButtonUp.setMargin(new Insets(0, 8, 0, 8));
		jButtonUp.setText("Up");
		jButtonUp.addActionListener(new PanelTableColSelect_jButtonUp_actionAdapter(this));
		jButtonDown.setMargin(new Insets(0, 5, 0, 5));
		jButtonDown.setText("Down");
		jButtonDown.addActionListener(new PanelTableColSelect_jButtonDown_actionAdapter(this));
		jButtonShow.setMargin(new Insets(0, 5, 0, 5));
		jButtonShow.setText("Show");
		jButtonShow.addActionListener(new PanelTableColSelect_jButtonShow_actionAdapter(this));
		jButtonHide.setMargin(new Insets(0, 5, 0, 5));
		jButtonHide.setText("Hide");
		jButtonHide.addActionListener(new PanelTableColSelect_jButtonHide_actionAdapter(this));

		this.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.setSideComp(jPanelFunc);
		jPanelFunc.add(jButtonUp, null);
		jPanelFunc.add(jButtonDown, null);
		jPanelFunc.add(jButtonShow, null);
		jPanelFunc.add(jButtonHide, null);
		jTabbedPane1.add(jScrollPane1, "Columns");

		jScrollPane1.getViewport().add(jListMain, null);
		jPopupMenu1.add(jMenuItemShow);
		jPopupMenu1.add(jMenuItemHide);
		jPopupMenu1.add(jMenuItemUp);
		jPopupMenu1.add(jMenuItemDown);
		jListMain.setCellRenderer(new SelectColumnCellRenderer(this));
	}

	/**
	 * isMetaDown is true for the right mouse button, so only right clicks open the popup, at the
	 * click point.
	 */
	void jListMain_mouseClicked(MouseEvent e)
{
		if(e.isMetaDown())
			jPopupMenu1.show(jListMain, e.getX(), e.getY());
	}

	/**
	 * Adds every selected row to the shown set; rows already shown stay as they are.
	 */
	void jMenuItemShow_actionPerformed(ActionEvent e)
{
		Object [] objSels = jListMain.getSelectedValues();
		for(int i = 0; i < objSels.length; i ++)
		{
			selectSet.add(objSels [i]);
		}

		// Changing selectSet fires no list event, so updateUI forces the rows to re-render with
		// new icons.
		jListMain.updateUI();
	}

	void jMenuItemHide_actionPerformed(ActionEvent e)
{
		Object [] objSels = jListMain.getSelectedValues();
		for(int i = 0; i < objSels.length; i ++)
		{
			selectSet.remove(objSels [i]);
		}

		jListMain.updateUI();
	}

	/**
	 * Swaps the selected row with the one above and moves the selection with it, so repeated
	 * clicks keep moving the same column. With no selection (-1) or the top row (0), nothing
	 * happens; with several rows selected, only the lowest index moves.
	 */
	void jMenuItemUp_actionPerformed(ActionEvent e)
{
		int index = jListMain.getSelectedIndex();
		Vector list = fullVector;
		if((index > 0) && (index < list.size()))
		{
			Object objSel = list.get(index);
			Object exgObj = list.get(index - 1);
			list.set(index, exgObj);
			list.set(index - 1, objSel);
			jListMain.setSelectedIndex(index - 1);
			// Direct set calls on the backing Vector notify no listeners, hence the explicit
			// repaint.
			jListMain.updateUI();
		}
	}

	/**
	 * Swaps the selected row with the one below; in a 4-row list index 3 is the last and is
	 * skipped, as is -1 for no selection.
	 */
	void jMenuItemDown_actionPerformed(ActionEvent e)
{
		int index = jListMain.getSelectedIndex();
		Vector list = fullVector;
		if((index >= 0) && (index < (list.size() - 1)))
		{
			Object objSel = list.get(index);
			Object exgObj = list.get(index + 1);
			list.set(index, exgObj);
			list.set(index + 1, objSel);
			jListMain.setSelectedIndex(index + 1);
			jListMain.updateUI();
		}
	}

	/**
	 * Each button reuses its menu item's handler, so the two paths always behave the same.
	 */
	void jButtonUp_actionPerformed(ActionEvent e)
{
		jMenuItemUp_actionPerformed(e);
	}

	void jButtonDown_actionPerformed(ActionEvent e)
{
		jMenuItemDown_actionPerformed(e);
	}

	void jButtonShow_actionPerformed(ActionEvent e)
{
		jMenuItemShow_actionPerformed(e);
	}

	void jButtonHide_actionPerformed(ActionEvent e)
{
		jMenuItemHide_actionPerformed(e);
}

	/**
	 * Shows each column with a show or hide icon, depending on whether it is selected.
	 */
	static class SelectColumnCellRenderer extends DefaultListCellRenderer
	{
		/**
		 * Both icons load from hide.gif and show.gif, found relative to PanelTableColSelect's
		 * package.
		 */
		public Icon hideIcon;
		public Icon showIcon;
		private final PanelTableColSelect panel;

		SelectColumnCellRenderer(PanelTableColSelect panel)
	{
			this.panel = panel;

			hideIcon = new ImageIcon(PanelTableColSelect.class.getResource("hide.gif"));
			showIcon = new ImageIcon(PanelTableColSelect.class.getResource("show.gif"));
		}

		/**
		 * The renderer reuses this one label for every row, so colours, icon, text, font and
		 * border are all reset on each call to stop one row's state leaking into the next.
		 */
		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index
				,boolean isSelected, boolean cellHasFocus)
	{
			setComponentOrientation(list.getComponentOrientation());

			if(isSelected)
		{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else
		{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			if(panel.selectSet.contains(value))
				this.setIcon(showIcon);
			else
				this.setIcon(hideIcon);

			// A null value renders as an empty label rather than the text "null".
			setText((value == null) ? "" : value.toString());

			setEnabled(list.isEnabled());
			setFont(list.getFont());
			// The focused row gets the look-and-feel focus border; every other row gets the
			// default empty border.
			setBorder((cellHasFocus) ? UIManager
							.getBorder("List.focusCellHighlightBorder")
							: noFocusBorder);
			return this;
		}
	}
}
