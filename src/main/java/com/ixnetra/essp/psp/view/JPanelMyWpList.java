/*
 * Shows the current user's personal work packages in a single-selection table on one tab, backed
 * by tblModel, and lets the user create, edit, reject, deliver and drag them. Changes go to the
 * server through HandlePwpItem or PWPPanel, using the server URL and owner ID from HandleServlet.
 * After a change, the table is reloaded with tblModel.updateModel() followed by
 * fireTableDataChanged(). Popup, double-click and drag code find their PwpItem by indexing
 * tblModel.getPwpList() with the selected table row, so row order must match list order.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleCheckPoint;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class JPanelMyWpList extends JPanel {
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane tabbedPaneWpMain = new JTabbedPane();
	JPanel panelWpToMe = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane scrollPaneWpToMe = new JScrollPane();
	/**
	 * The handlers below read the selected PwpItem by position in this model's list, so the table
	 * must show the list rows in the same order.
	 */
	TableModelWpToMe tblModel = new TableModelWpToMe();
	JTable tableWpToMe = new JTable(tblModel);
	JPanel panelButtonGroup = new JPanel();
	JButton buttonNewWp = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * Rebuilt on every drag gesture as "PWP;<pwpID>;<name>" and wrapped in a WPTransferable.
	 */
	private Object draggedValue;
	Border border1;
	JPopupMenu popupMenu = new JPopupMenu();

	JMenuItem menuItemUpdate = new JMenuItem();

	JMenuItem menuItemReject = new JMenuItem();

	JMenuItem menuItemDelivery = new JMenuItem();

	/**
	 * instance is assigned only after jbInit completes; if jbInit throws, the exception is printed
	 * and instance keeps whatever value it had before.
	 */
	public JPanelMyWpList() {
		try {
			jbInit();
			instance = this;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		this.border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, new Color(115, 114, 105), new Color(165, 163, 151));
		this.setLayout(borderLayout1);
		panelWpToMe.setLayout(borderLayout2);
		buttonNewWp.setMargin(new Insets(0, 2, 0, 2));
		buttonNewWp.setText("New PWP");
		buttonNewWp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonNewWp_actionPerformed(e);
			}
		});
		panelButtonGroup.setLayout(flowLayout1);
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(2);
		scrollPaneWpToMe.setBorder(border1);
		// Both adapters only forward mouseClicked to the matching method on this panel.
		scrollPaneWpToMe.addMouseListener(new JPanelMyWpList_scrollPaneWpToMe_mouseAdapter(this));
		tableWpToMe.addMouseListener(new JPanelMyWpList_jTableWpToMe_mouseAdapter(this));
		menuItemUpdate.setText("update");
		menuItemReject.setText("Reject");
		menuItemDelivery.setActionCommand("Delivery");
		menuItemDelivery.setText("Delivery");
		popupMenu.add(menuItemUpdate);
		popupMenu.add(menuItemReject);
		popupMenu.add(menuItemDelivery);

		// Reloads the list, then fires a full data change so the JTable re-reads every row and the
		// row count.
		menuItemUpdate.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				tblModel.updateModel();
				tblModel.fireTableDataChanged();
			}
		});

		// Marks the selected package as rejected, clears its work ID and sends it with updatePwp.
		// The list is reloaded only when the call returns true. A row is always selected here
		// because the right-click handler selects the clicked row before showing the popup.
		menuItemReject.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selRowIndex = tableWpToMe.getSelectedRow();
				Vector pwpList = tblModel.getPwpList();
				PwpItem item = (PwpItem) pwpList.get(selRowIndex);
				item.setStatus("rejected_status");
				item.setWorkID("");
				String userID = HandleServlet.getOwnerID();
				String serverURL = HandleServlet.getServerURL();
				boolean bRtn = HandlePwpItem.updatePwp(serverURL, userID, item, null, null, null, false);
				if (bRtn) {
					JOptionPane.showMessageDialog(null, "提交成功");
					tblModel.updateModel();
					tblModel.fireTableDataChanged();
				} else {
					JOptionPane.showMessageDialog(null, "提交失败");
				}

			}
		});

		// Delivery needs two conditions: a trimmed complete rate of exactly "100", and no
		// checkpoint with status "uncommit_status". For example, " 100 " passes the first check,
		// but "99" or "100.0" fails it. Both failures show the same warning dialog.
		menuItemDelivery.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selRowIndex = tableWpToMe.getSelectedRow();
				Vector pwpList = tblModel.getPwpList();
				PwpItem item = (PwpItem) pwpList.get(selRowIndex);
				String completeRate = item.getCompleteRate();
				if (completeRate != null && completeRate.trim().equals("100")) {
					String pwpID = item.getPwpID();
					String serverURL = HandleServlet.getServerURL();
					String userID = HandleServlet.getOwnerID();
					Vector checkPointList = HandleCheckPoint.getCheckPointListByPwpID(serverURL, pwpID);
					// A null checkpoint list is treated as empty, so a package with no checkpoints
					// can be delivered as soon as its rate is 100.
					if (checkPointList == null)
						checkPointList = new Vector();
					boolean bDelivery = true;
					// Stops at the first uncommitted checkpoint, because one is enough to block
					// delivery.
					for (int i = 0; i < checkPointList.size(); i++) {
						CheckPoint checkpoint = (CheckPoint) checkPointList.get(i);
						String status = checkpoint.getStatus();
						if (status.equals("uncommit_status")) {
							bDelivery = false;
							break;
						}
					}
					if (bDelivery) {
						item.setStatus("delivery_status");
						boolean bRtn = HandlePwpItem.updatePwp(serverURL, userID, item, null, null, null, false);
						if (bRtn) {
							JOptionPane.showMessageDialog(null, "提交成功");
							tblModel.updateModel();
							tblModel.fireTableDataChanged();
						} else {
							JOptionPane.showMessageDialog(null, "提交失败");
						}
					} else {
						JOptionPane.showMessageDialog(null, "所有的CheckPoint完成，且进度是100%才能提交这个PWP", "不能提交", JOptionPane.WARNING_MESSAGE);
					}
				} else {
					JOptionPane.showMessageDialog(null, "所有的CheckPoint完成，且进度是100%才能提交这个PWP", "不能提交", JOptionPane.WARNING_MESSAGE);
				}
			}
		});
		// Assembly: the tab holds panelWpToMe, which has the scrolling table in the center and the
		// New PWP button row along the bottom.
		this.add(tabbedPaneWpMain, BorderLayout.CENTER);
		tabbedPaneWpMain.add(panelWpToMe, "Personal Work Package (PWP)");
		panelWpToMe.add(scrollPaneWpToMe, BorderLayout.CENTER);
		panelWpToMe.add(panelButtonGroup, BorderLayout.SOUTH);
		panelButtonGroup.add(buttonNewWp, null);
		scrollPaneWpToMe.getViewport().add(tableWpToMe, null);
		this.setPreferredSize(new Dimension(200, 200));
		// Single selection, so every action and drag works on exactly
		// one row.
		tableWpToMe.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// One renderer is registered for Object, so it draws every column that has no more
		// specific class renderer.
		tableWpToMe.setDefaultRenderer(Object.class, new WpCellRenderer());

		DragSource dragSource = DragSource.getDefaultDragSource();
		// A preferred header height of 0 keeps the column header from taking any space above the
		// rows.
		tableWpToMe.getTableHeader().setPreferredSize(new Dimension(100, 0));
		// Drag gestures on the table carry the selected row's package as text. For example, with
		// id 17 and name Design, the payload is "PWP;17;Design".
		dragSource.createDefaultDragGestureRecognizer(tableWpToMe, DnDConstants.ACTION_COPY_OR_MOVE, new DragGestureListener() {
			public void dragGestureRecognized(DragGestureEvent event) {
				PwpItem item = (PwpItem) tblModel.getPwpList().get(tableWpToMe.getSelectedRow());
				draggedValue = PWPFlag + ";" + item.getPwpID() + ";" + item.getName();
				Transferable transferable = new WPTransferable(draggedValue);
				event.startDrag(null, transferable, new WPDragSourceListener());
			}
		});
	}

	/**
	 * Static reference to the most recently constructed panel whose jbInit finished;
	 * JPanelMyWpList has no code that clears it.
	 */
	public static JPanelMyWpList instance;

	/**
	 * Runs two modal dialogs. The first picks an account and activity, and both must be non-null.
	 * The second shows a PWPPanel in new-item mode (null item, last flag true). Only OK on the
	 * second dialog calls updateData and reloads the table; Cancel on either dialog does nothing.
	 */
	void buttonNewWp_actionPerformed(ActionEvent e) {
		NewPwpPanel selAccountPanel = new NewPwpPanel();
		// walk up to the top-level container to own the dialogs
		Container parent = this.getParent();
		while (parent.getParent() != null) {
			parent = parent.getParent();
		}
		int iSelAccount = JOptionPane.showConfirmDialog(parent, selAccountPanel, "Select Account", JOptionPane.OK_CANCEL_OPTION);
		if (iSelAccount == JOptionPane.OK_OPTION) {
			Account account = (Account) selAccountPanel.cbbAccountName.getSelectedItem();
			Activity activity = (Activity) selAccountPanel.cbbActivityName.getSelectedItem();
			if (account == null || activity == null) {
				JOptionPane.showMessageDialog(this, "Account and Activity can't be null");
				return;
			}
			PWPPanel pwpPanel = new PWPPanel();
			PWPPanel.setPermission(true);
			String serverURL = HandleServlet.getServerURL();
			String userID = HandleServlet.getOwnerID();
			String activityID = activity.getActivityID();
			pwpPanel.setComponentProperties(serverURL, account, null, userID, activityID, true);
			int iRtn = JOptionPane.showConfirmDialog(parent, pwpPanel, " New PWP", JOptionPane.OK_CANCEL_OPTION);
			if (iRtn == JOptionPane.OK_OPTION) {
				pwpPanel.updateData();
				tblModel.updateModel();
				tblModel.fireTableDataChanged();
			}
		}
	}

	void scrollPaneWpToMe_mouseClicked(MouseEvent e) {

	}

	/**
	 * Right-click on a row selects that row and then shows the popup, so the popup actions act on
	 * the clicked row. A right-click below the last row gives rowAtPoint -1 and is ignored. A left
	 * double-click opens the selected package for editing.
	 */
	void tableWpToMe_mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3 && tableWpToMe.rowAtPoint(e.getPoint()) >= 0) {
			int row = tableWpToMe.rowAtPoint(e.getPoint());
			tableWpToMe.setRowSelectionInterval(row, row);
			popupMenu.show(tableWpToMe, e.getX(), e.getY());
		}
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
			// The first press of the double-click has already selected the row under the mouse.
			int selRowIndex = tableWpToMe.getSelectedRow();
			Vector pwpList = tblModel.getPwpList();
			PwpItem item = (PwpItem) pwpList.get(selRowIndex);
			String pwpID = item.getPwpID();
			String activityID = item.getActivityID();
			String accountID = item.getAccountID();
			// The package's account is looked up by ID; if none is found, a message is shown and
			// no dialog opens.
			Account account = Account.getAccountById(accountID);
			if (account == null) {
				JOptionPane.showMessageDialog(this, "Selected Account not exist");
				return;
			}

			String serverURL = HandleServlet.getServerURL();
			String userID = HandleServlet.getOwnerID();
			// The static flags are set before the panel is built; the opinion panel is hidden and
			// the performance tab removed for this view.
			PWPPanel.setPermission(false);
			PWPPanel.setEditable(true);
			PWPPanel pwpPanel = new PWPPanel();
			pwpPanel.setComponentProperties(serverURL, account, item, userID, activityID, false);
			pwpPanel.opinionPanel.setVisible(false);
			pwpPanel.tabbedPanePwp.remove(pwpPanel.panelPerformance);
			Container parent = this.getParent();
			while (parent.getParent() != null) {
				parent = parent.getParent();
			}
			int iRtn = JOptionPane.showConfirmDialog(parent, pwpPanel, " PWP Description", JOptionPane.OK_CANCEL_OPTION);
			if (iRtn == JOptionPane.OK_OPTION) {
				pwpPanel.updateData();
			}
		}

	}

	/**
	 * Exposes the shared model so other code can read or reload the same list this table shows.
	 */
	public TableModelWpToMe getTblModel() {
		return tblModel;
	}

	/**
	 * Leading field of every drag payload built in this panel.
	 */
	public static String PWPFlag = "PWP";

	private static class WPDragSourceListener extends DragSourceAdapter {
		@Override
		public void dragDropEnd(DragSourceDropEvent event) {
			if (event.getDropSuccess()) {
				int dropAction = event.getDropAction();
			}
		}
	}

}
