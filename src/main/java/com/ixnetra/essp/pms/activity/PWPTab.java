/*
 * Swing panel that lists the PWP items of the activity selected in the activity tree table and
 * lets the user add, remove, view or close an item and move rows up or down. Rows come from
 * PmsTool.instance's shared map, under "ActivityTab/PWPTab/table/" plus the activity id. Each row
 * is an Object[] of seven entries with a PwpItem at index 0. open() copies these rows into
 * model.value, putting the item's name in column 0, and the Up, Down and Remove handlers edit
 * model.value and the shared vector together so both keep the same order. When the map has no
 * rows, open() sends the whole activity map to the configured servlet and replaces it with the map
 * sent back. The last panel built is kept in the static field instances.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.NetConnector;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;
import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.essp.psp.view.PWPPanel;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

public class PWPTab extends JPanel implements PmsFunction {

	/**
	 * Configuration read from "db"; it supplies the servlet addresses by key.
	 */
	private static Config cfg = new Config("db");
	/**
	 * Copy of the row vector taken on each open() call.
	 */
	Vector tempVec = new Vector();
	JTreeTable treeTable = null;
	WBSTreeRow dataObject = null;

	/**
	 * Set in jbInit to the last panel built; CloseCurrentPwpItem and ListButton_actionPerformed
	 * read the selected row through it, not through this.
	 */
	public static PWPTab instances;

	ObjectInputStream is = null;
	ObjectOutputStream os = null;

	// table+scrollpane
	PWPTableRender tableRender = new PWPTableRender();
	PWPTableModel model = new PWPTableModel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * The table shows model.value, which open() and the button handlers replace or change, and
	 * then call fireTableDataChanged.
	 */
	JTable jTable1 = new JTable(model);
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JButton DownButton = new JButton();
	JButton UpButton = new JButton();
	JButton RemoveButton = new JButton();
	JButton AddButton = new JButton();
	JButton ListButton = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
	ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
	ImageIcon ListImg = new ImageIcon(getClass().getResource("list.png"));
	ImageIcon UpImg = new ImageIcon(getClass().getResource("up.png"));
	ImageIcon DownImg = new ImageIcon(getClass().getResource("down.png"));

	JEditorPane DescEditor1 = new JEditorPane();
	Border raiseBorder = BorderFactory.createRaisedBevelBorder();
	/**
	 * Set by open() when an activity node is selected; the Up, Down and Remove handlers use it to
	 * find the row vector in the shared map. It stays "" until then.
	 */
	String activityid = "";

	public PWPTab() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Records this panel in the static field before building the components.
		instances = this;

		setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);

		DownButton.setBorder(raiseBorder);
		DownButton.setMaximumSize(new Dimension(30, 25));
		DownButton.setMinimumSize(new Dimension(30, 25));
		DownButton.setPreferredSize(new Dimension(30, 25));
		DownButton.setToolTipText("Down");
		DownButton.setActionCommand("DownButton");
		DownButton.setIcon(DownImg);
		DownButton.setText("");
		DownButton.addActionListener(new PWPTab_DownButton_actionAdapter(this));

		UpButton.setBorder(raiseBorder);
		UpButton.setMaximumSize(new Dimension(30, 25));
		UpButton.setMinimumSize(new Dimension(30, 25));
		UpButton.setPreferredSize(new Dimension(30, 25));
		UpButton.setToolTipText("Up");
		UpButton.setActionCommand("UpButton");
		UpButton.setIcon(UpImg);
		UpButton.addActionListener(new PWPTab_UpButton_actionAdapter(this));
		UpButton.setText("");
		ListButton.setMaximumSize(new Dimension(30, 25));
		ListButton.setMinimumSize(new Dimension(30, 25));
		ListButton.setPreferredSize(new Dimension(30, 25));
		ListButton.setIcon(ListImg);
		ListButton.setText("");
		ListButton.setBorder(raiseBorder);
		ListButton.setToolTipText("List");
		ListButton.setActionCommand("ListButton");
		ListButton.addActionListener(new PWPTab_ListButton_actionAdapter(this));

		RemoveButton.setBorder(raiseBorder);
		RemoveButton.setMaximumSize(new Dimension(30, 25));
		RemoveButton.setMinimumSize(new Dimension(30, 25));
		RemoveButton.setPreferredSize(new Dimension(30, 25));
		RemoveButton.setIcon(DelImg);
		RemoveButton.setText("");
		RemoveButton.setToolTipText("Remove");
		RemoveButton.setActionCommand("RemoveButton");
		RemoveButton.addActionListener(new PWPTab_RemoveButton_actionAdapter(this));

		AddButton.setMaximumSize(new Dimension(30, 25));
		AddButton.setMinimumSize(new Dimension(30, 25));
		AddButton.setPreferredSize(new Dimension(30, 25));
		AddButton.setIcon(AddImg);
		AddButton.setText("");
		AddButton.setBorder(BorderFactory.createRaisedBevelBorder());
		AddButton.setToolTipText("Add");
		AddButton.setActionCommand("AddButton");
		AddButton.addActionListener(new PWPTab_AddButton_actionAdapter(this));

		jPanel2.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		DescEditor1.setText("");

		jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(AddButton, null);
		jPanel2.add(RemoveButton, null);
		jPanel2.add(ListButton, null);
		jPanel2.add(UpButton, null);
		jPanel2.add(DownButton, null);
		PWPTableRender.assignTo(jTable1);
		jScrollPane1.getViewport().add(jTable1, null);

		// 为ＰＷＰ状态列设置编辑器
		TableColumn dateColumnStatus = jTable1.getColumnModel().getColumn(5);
		SelectStatusCellEditor dateEditorStatus = new SelectStatusCellEditor();
		dateColumnStatus.setCellEditor(dateEditorStatus);

	}

	// 上移ＰＷＰ
	void UpButton_actionPerformed(ActionEvent e) {
		// getSelectedRow returns -1 with no selection, which gives -2 here; the first row gives
		// -1. Both fail the check, so nothing moves.
		int upRowIndex = jTable1.getSelectedRow() - 1;

		if (upRowIndex >= 0) {
			// Both copies are swapped: with row 2 selected, vec.remove(2) takes that row out and
			// add(1, ...) puts it back above row 1, matching the swap in model.value.
			Object[] temp = model.value[upRowIndex]; // 保存上一行数据
			model.value[upRowIndex] = model.value[upRowIndex + 1]; // 交换两行数据
			model.value[upRowIndex + 1] = temp;
			Vector vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityid);
			vec.add(upRowIndex, vec.remove(upRowIndex + 1));
			model.fireTableDataChanged(); // 通知表格数据已经改变
		}
	}

	void DownButton_actionPerformed(ActionEvent e) {
		int rowCount = jTable1.getRowCount();
		int upRowIndex = jTable1.getSelectedRow() + 1;

		// 未选中行时不移动
		if (upRowIndex > 0 && upRowIndex < rowCount) {
			Object[] temp = model.value[upRowIndex]; // 保存下一行数据
			model.value[upRowIndex] = model.value[upRowIndex - 1]; // 交换两行数据
			model.value[upRowIndex - 1] = temp;
			Vector vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityid);
			// With row 1 selected, remove(2) takes the row below and add(1, ...) puts it above,
			// which swaps rows 1 and 2 as model.value does.
			vec.add(upRowIndex - 1, vec.remove(upRowIndex));
			model.fireTableDataChanged(); // 通知表格数据已经改变
		}
	}

	void AddButton_actionPerformed(ActionEvent e) {

		String activityID = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
		String userid = PmsTool.instance.getFromMap("ActivityTab/userid").toString();
		Account account = (Account) PmsTool.instance.getFromMap("PmsCurrentAccount");

		PWPPanel pwpPanel = new PWPPanel();
		pwpPanel.setPreferredSize(new Dimension(800, 480));
		String serverURL = HandleServlet.getServerURL();
		System.out.println("serverURL PWPTab 190||" + serverURL);
		// The static server address is set before the panel is configured with the same address.
		Account.SREVERURL = serverURL;
		PWPPanel.setPermission(true);
		pwpPanel.setComponentProperties(serverURL, account, null, userid, activityID, true);

		int iRtn = JOptionPane.showConfirmDialog(null, pwpPanel, "New PWP", JOptionPane.OK_CANCEL_OPTION);

		if (iRtn == JOptionPane.OK_OPTION) {
			// After OK, the panel writes the new item. The "pwprecord" flag then goes with the
			// whole activity map to the servlet, the reply replaces the map, and open() rebuilds
			// the table from the new rows.
			pwpPanel.updateData();

			PmsTool.instance.saveToMap("ActivityTab/condition/flag", "pwprecord");
			PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityServlet.url")));
			
			// 刷新table
			open();

		}

	}

	void RemoveButton_actionPerformed(ActionEvent e) {

		// The prompt says "Activity", but what is removed is the selected PWP row.
		int iRtn = JOptionPane.showConfirmDialog(null, "A Activity Will Be Deleted,Sure?", "ESSP",
				JOptionPane.OK_CANCEL_OPTION);
		if (iRtn == JOptionPane.OK_OPTION) {

			int rowIndex = jTable1.getSelectedRow();
			int rowCount = jTable1.getRowCount();
			try {
				// Builds an array one row shorter: rows before the selection are copied as they
				// are and later rows move up by one. With no selection (-1) or an empty table, the
				// copy throws, the catch prints it, and neither model.value nor the vector
				// changes.
				Object[][] cloneValue = new Object[rowCount - 1][];

				// 从表格数据中删除选中行
				for (int i = 0; i < rowIndex; ++i)
					cloneValue[i] = model.value[i];
				for (int i = rowIndex; i < rowCount - 1; ++i)
					cloneValue[i] = model.value[i + 1];
				model.value = cloneValue;

				Vector vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityid);
				Object[] delvalue = (Object[]) vec.elementAt(rowIndex);
				PwpItem item = (PwpItem) delvalue[0];
				vec.remove(rowIndex);

				// Nothing is deleted on the server here; the deletion is recorded in the shared
				// map under a key made from the item's id.
				PmsTool.instance.saveToMap("ActivityTab/PWPTab/table/delete/" + item.getPwpID(), item.getPwpID());

			} catch (Exception ex) {
				System.out.println(ex.getCause() + "PWPTab 243  ||  " + ex.getMessage() + "||" + rowCount);
			}
			// Runs even when the removal failed, so the table is repainted either way.
			model.fireTableDataChanged(); // 通知表格数据已经改变

		}
		return;

	}

	// 关闭ＰＷＰ
	void CloseCurrentPwpItem() {

		// Takes the activity id from the shared map rather than the activityid field. With no
		// selection, currentRow is -1 and elementAt throws, and this method does not catch it.
		String activityID = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
		String serverURL = HandleServlet.getServerURL();
		Account account = (Account) PmsTool.instance.getFromMap("PmsCurrentAccount");
		int currentRow = instances.jTable1.getSelectedRow();

		String userid = PmsTool.instance.getFromMap("ActivityTab/userid").toString();
		Vector vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityID);
		Object[] curValue = (Object[]) vec.elementAt(currentRow);

		PwpItem item = (PwpItem) curValue[0];
		// Marks the item closed and writes it through a panel that is never shown, so no dialog
		// appears.
		item.setStatus("closed_status");

		PWPPanel.setPermission(true);
		PWPPanel pwpPanel = new PWPPanel();
		pwpPanel.setComponentProperties(serverURL, account, item, userid, activityID, false);
		pwpPanel.updateData();

	}

	void ListButton_actionPerformed(ActionEvent e) {

		String activityID = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
		Account account = (Account) PmsTool.instance.getFromMap("PmsCurrentAccount");
		PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();

		String serverURL = HandleServlet.getServerURL();
		Account.SREVERURL = serverURL;
		PWPPanel.setPermission(true);
		PWPPanel pwpPanel = new PWPPanel();
		int selectNo = instances.jTable1.getSelectedRow();
		String userid = PmsTool.instance.getFromMap("ActivityTab/userid").toString();
		Vector vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityID);
		// With no row selected, selectNo is -1 and elementAt throws
		// ArrayIndexOutOfBoundsException, which this method does not catch.
		Object[] curValue = (Object[]) vec.elementAt(selectNo);

		PwpItem item = (PwpItem) curValue[0];
		System.out.println("serverURL PWPTab 241||" + serverURL);
		pwpPanel.setPreferredSize(new Dimension(700, 400));
		pwpPanel.setComponentProperties(serverURL, account, item, userid, activityID, false);

		int iRtn = JOptionPane.showConfirmDialog(null, pwpPanel, "New PWP", JOptionPane.OK_CANCEL_OPTION);

		if (iRtn == JOptionPane.OK_OPTION) {
			pwpPanel.updateData();
			// Puts the item edited in the dialog back into the stored row. Column 5 is relabelled
			// only for rejected or closed status; any other status keeps the previous label.
			curValue[0] = pwpPanel.getSelPwpItem();
			String status = pwpPanel.getSelPwpItem().getStatus();
			if (status.equals("rejected_status")) {
				curValue[5] = "Rejected";
			} else if (status.equals("closed_status")) {
				curValue[5] = "Closed";
			}
			// Copies the new label into the displayed row, whose column 5 lines up with the stored
			// row's.
			model.value[selectNo][5] = curValue[5];

			model.fireTableDataChanged();

		}

	}

	/**
	 * The mouse handlers show a raised bevel while the pointer is over a button and remove the
	 * border when it leaves.
	 */
	void AddButton_mouseEntered(MouseEvent e) {
		AddButton.setBorder(raiseBorder);
	}

	void AddButton_mouseExited(MouseEvent e) {
		AddButton.setBorder(null);
	}

	void RemoveButton_mouseEntered(MouseEvent e) {
		RemoveButton.setBorder(raiseBorder);
	}

	void RemoveButton_mouseExited(MouseEvent e) {
		RemoveButton.setBorder(null);
	}

	void ListButton_mouseEntered(MouseEvent e) {
		ListButton.setBorder(raiseBorder);
	}

	void ListButton_mouseExited(MouseEvent e) {
		ListButton.setBorder(null);
	}

	void UpButton_mouseEntered(MouseEvent e) {
		UpButton.setBorder(raiseBorder);
	}

	void UpButton_mouseExited(MouseEvent e) {
		UpButton.setBorder(null);
	}

	void DownButton_mouseEntered(MouseEvent e) {
		DownButton.setBorder(raiseBorder);
	}

	void DownButton_mouseExited(MouseEvent e) {
		DownButton.setBorder(null);
	}

	// 显示所选activity的pwp列表
	public void open() {

		Vector vec = new Vector();
		treeTable = ActivityTab.instance.TreeTable.TreeTable;
		dataObject = (WBSTreeRow) treeTable.getSelectData();

		// For any node that is not an activity, the buttons are hidden and the table is emptied to
		// zero rows of seven columns.
		if (!dataObject.getNodeType().equals("activity")) {
			panelDisable();
			Object[][] ttt = new Object[0][7];
			model.value = ttt;
			model.fireTableDataChanged();
			return;
		}

		try {
			panelEnable();
			activityid = dataObject.getActivityInnerId();
			// If this lookup throws, the catch below fetches the rows from the servlet.
			vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityid);

		} catch (Exception ex) {

			try {
				System.out.println("PWPTab 296||" + activityid);
				// The activity id and the "pwprecord" flag tell the servlet which rows to return.
				// The whole activity map is serialized out, and the map read back replaces it.
				PmsTool.instance.saveToMap("ActivityTab/condition/activityid", activityid);
				PmsTool.instance.saveToMap("ActivityTab/condition/flag", "pwprecord");
				NetConnector netConn = new NetConnector();

				if (!netConn.open(PmsTool.instance,cfg.getValue("PmsActivityServlet.url"))) {
					System.out.println("连接servlet失败!");
					return;
				}
				os = new ObjectOutputStream(netConn.getOutputStream());
				HashMap conditionMap = PmsTool.instance.getActivityMap();
				os.writeObject(conditionMap);
				os.flush();
				// The request stream is closed before the reply is read, so the request is fully
				// sent first.
				os.close();

				is = new ObjectInputStream(netConn.getInputStream());
				HashMap tempMap = (HashMap) is.readObject();
				PmsTool.instance.setActivityMap(tempMap);
				is.close();
				vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityid);

			} catch (Exception e) {
				System.out.println("PWPTab 322 " + e.getMessage());

			}

		}

		// Covers the case where the lookup returned null without throwing; it makes the same round
		// trip to the servlet.
		if (vec == null) {
			try {
				PmsTool.instance.saveToMap("ActivityTab/condition/activityid", activityid);
				PmsTool.instance.saveToMap("ActivityTab/condition/flag", "pwprecord");
				NetConnector netConn = new NetConnector();

				if (!netConn.open(PmsTool.instance,cfg.getValue("PmsActivityServlet.url"))) {
					System.out.println("连接servlet失败!");
					return;
				}
				os = new ObjectOutputStream(netConn.getOutputStream());
				HashMap conditionMap = PmsTool.instance.getActivityMap();
				os.writeObject(conditionMap);
				os.flush();
				os.close();

				is = new ObjectInputStream(netConn.getInputStream());
				HashMap tempMap = (HashMap) is.readObject();
				PmsTool.instance.setActivityMap(tempMap);
				is.close();
				vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/PWPTab/table/" + activityid);

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

		// If every fetch failed, an empty vector gives an empty table.
		if (vec == null) {
			vec = new Vector();
		}
		Object[][] ddt = new Object[vec.size()][7];
		tempVec = new Vector();
		tempVec.addAll(vec);
		int defectCount = 0;
		String defect = "";
		// 将该activity添加的PWPItem放入到model中
		for (int j = 0; j < vec.size(); j++) {

			Object[] bbs = new Object[7];
			// Each stored row is an Object[7] with a PwpItem at index 0. Its defect score is
			// parsed as an int, so scores "2" and "3" give 5, and a score that is not an integer
			// throws NumberFormatException.
			ddt[j] = (Object[]) vec.elementAt(j);
			bbs[0] = ((PwpItem) ddt[j][0]).getName();
			defect = ((PwpItem) ddt[j][0]).getDefectScore();
			defectCount = defectCount + Integer.parseInt(defect);
			for (int i = 1; i < 7; i++) {
				// ddt[j] is still the stored row here, so "" in columns 1 to 6 becomes "All Team"
				// in the shared vector too. Then a new display array with the item's name in
				// column 0 takes its place, and the stored row keeps its PwpItem.
				if ("".equals(ddt[j][i])) {
					ddt[j][i] = "All Team";
				}
				bbs[i] = ddt[j][i];
			}
			ddt[j] = bbs;
		}
		// Saves the summed defect score as text under a key for this activity.
		PmsTool.instance.saveToMap("ActivityTab/PWPTab/defect/count/" + activityid, defectCount+"");

		model.value = ddt;
		model.fireTableDataChanged(); // 通知表格数据已经改变

	}

	/**
	 * Hiding every button leaves the table read-only for non-activity nodes; panelEnable shows
	 * them again.
	 */
	public void panelDisable() {

		AddButton.setVisible(false);
		ListButton.setVisible(false);
		RemoveButton.setVisible(false);
		UpButton.setVisible(false);
		DownButton.setVisible(false);

	}

	public void panelEnable() {

		AddButton.setVisible(true);
		ListButton.setVisible(true);
		RemoveButton.setVisible(true);
		UpButton.setVisible(true);
		DownButton.setVisible(true);

	}

	/**
	 * save, load and submit do nothing in this panel.
	 */
	public void save() {

	}

	public void load() {

	}

	public void submit() {

	}

	// 更新对应activity的completion
	public void changePwpCompleteRate(String pwpid) {

		try {
			// The pwp id and the "changecompleterate" flag go with the whole activity map to the
			// servlet named by this configuration key, and its reply replaces the map. A failure
			// is printed and the map stays as it was.
			PmsTool.instance.saveToMap("ActivityTab/condition/pwpid", pwpid);
			PmsTool.instance.saveToMap("ActivityTab/condition/flag", "changecompleterate");
			PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityTreeServlet")));

		} catch (Exception ex) {
			System.out.println(ex.getMessage() + ex.getClass());
		}

	}

}
