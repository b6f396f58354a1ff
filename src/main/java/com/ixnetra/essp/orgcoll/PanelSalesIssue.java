/*
 * Lists the sales issues of one user in a table, with General and Note detail tabs below it.
 * Clicking a row loads that issue into both tabs. The Add, Delete and Save buttons sit beside the
 * tab strip, are shown only while the Note tab is selected, and forward to panelNote. setUserId
 * creates the table model and the renderers that updateTable and the click handler rely on, so it
 * has to be called first.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.component.treetable.TableRender;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.orgcoll.sales.PanelNote;
import com.ixnetra.essp.orgcoll.sales.PanelSalesIssueGeneral;
import com.ixnetra.essp.orgcoll.sales.SalesIssue;
import com.ixnetra.essp.orgcoll.sales.SalesIssueTableModel;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PanelSalesIssue extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();

	JTable jTable1 = new JTable();

	JPanel jPanelDetail = new JPanel();

	PanelNote panelNote = new PanelNote();

	PanelSalesIssueGeneral panelGeneral = new PanelSalesIssueGeneral();

	BorderLayout borderLayout2 = new BorderLayout();

	PanelAccountDetail jPanelAccountDetail = new PanelAccountDetail();

	PanelGroupDetail jPanelGroupTotal = new PanelGroupDetail();

	Border border1;

	JPanel panelToolComponent = new JPanel();

	FlowLayout flowLayout1 = new FlowLayout();

	JButton buttonSave = new JButton();

	JButton buttonAdd = new JButton();

	JButton buttonDelete = new JButton();

	SalesIssueTableModel dataModel;

	SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();

	public PanelSalesIssue() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(165,
				163, 151));

		this.setLayout(borderLayout1);
		jPanelDetail.setLayout(borderLayout2);
		jPanelDetail.setPreferredSize(new Dimension(10, 300));
		jPanelGroupTotal.setBorder(border1);
		jPanelGroupTotal.setPreferredSize(new Dimension(14, 3));
		jPanelGroupTotal.setRequestFocusEnabled(true);
		jTable1.addMouseListener(new PanelSalesIssue_jTable1_mouseAdapter(this));

		this.add(new JScrollPane(jTable1), BorderLayout.CENTER);
		this.add(jPanelDetail, BorderLayout.SOUTH);
		jPanelDetail.add(jTabbedPane1, BorderLayout.CENTER);

		jTabbedPane1.add(panelGeneral, "General");
		jTabbedPane1.add(panelNote, "Note");

		
		panelToolComponent.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(1);
		buttonSave.setMargin(new Insets(0, 2, 0, 2));
		buttonSave.setText("Save");
		buttonSave
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						buttonSave_actionPerformed(e);
					}
				});
		buttonAdd.setMargin(new Insets(0, 2, 0, 2));
		buttonAdd.setText("Add");
		buttonAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonAdd_actionPerformed(e);
			}
		});
		buttonDelete.setMargin(new Insets(0, 2, 0, 2));
		buttonDelete.setText("Delete");
		buttonDelete
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						buttonDelete_actionPerformed(e);
					}
				});
		buttonSave.setVisible(false);
		buttonAdd.setVisible(false);
		buttonDelete.setVisible(false);
		panelToolComponent.add(buttonAdd, null);
		panelToolComponent.add(buttonDelete, null);
		panelToolComponent.add(buttonSave, null);
		
		jTabbedPane1.setSideComp(panelToolComponent);
		jTabbedPane1.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tabbedPanelMain_stateChanged(e);
			}
		});

	}

	/**
	 * Builds the table model for the user and installs a left-aligned TableRender for Object
	 * cells. updateTable later casts that renderer back to TableRender, so it depends on this
	 * call. The header renderer is given column indices 0 through 5. The user id is also passed to
	 * the Note tab.
	 */
	public void setUserId(String userId) {
		dataModel = new SalesIssueTableModel(userId);
		jTable1.setModel(dataModel);
		TableRender rend = new TableRender();
		rend.defaultAlig = JLabel.LEFT;
		jTable1
				.setDefaultRenderer((objectClass == null) ? (objectClass = classForName("java.lang.Object"))
						: objectClass, rend);

		DiferentAligHeaderCellRenderer headerRender = new DiferentAligHeaderCellRenderer(
				new int[] { 0, 1, 2, 3, 4, 5 }, null, null);
		jTable1.getTableHeader().setDefaultRenderer(headerRender);
		jTable1.addMouseListener(new PanelSalesIssue_jTreeGroup_mouseAdapter(
				this));

		panelNote.setUserId(userId);

	}

	/**
	 * Re-sets the model, then sizes the columns. Above six columns auto-resize is turned off, so
	 * columns keep their widths and the scroll pane scrolls sideways. Otherwise later columns
	 * absorb width changes.
	 */
	public void updateTable() {
		jTable1.setModel(dataModel);

		if (jTable1.getColumnCount() > 6) {
			jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		} else {
			jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		}

		TableRender cellRend = (TableRender) jTable1
				.getDefaultRenderer((objectClass == null) ? (objectClass = classForName("java.lang.Object"))
						: objectClass);

		// Statistic i sets the alignment of column i+1, so column 0 keeps the left default. With
		// three statistics, columns 1, 2 and 3 take their alignments.
		Vector methods = SalesAccOppTableRow.getStatistMeths();
		for (int loop = 0; loop < methods.size(); loop++) {
			InterfaceStatist mth = (InterfaceStatist) methods.get(loop);
			cellRend.setAColumnAlig(loop + 1, mth.getAlig());
		}

	}

	void jTreeGroup_mouseClicked(MouseEvent e) {
	}

	void jTable1_mouseClicked(MouseEvent e) {
		int row = jTable1.getSelectedRow();
		// getSelectedRow returns -1 when nothing is selected; that case and a stale index both
		// leave the detail tabs unchanged.
		if (row < 0 || row >= jTable1.getRowCount()) {
			return;
		}
		SalesIssue issue = dataModel.getData(row);

		panelNote.setIssue(issue);
		panelGeneral.setIssue(issue);
		// Re-lays out and repaints the detail area so the tabs show the new issue at once.
		this.jPanelDetail.validate();
		this.jPanelDetail.repaint();

	}



	void tabbedPanelMain_stateChanged(ChangeEvent e) {
		// Index 1 is the Note tab, given the order in which the tabs are added in jbInit.
		if (jTabbedPane1.getSelectedIndex() == 1) {
			buttonSave.setVisible(true);
			buttonAdd.setVisible(true);
			buttonDelete.setVisible(true);
		} else {
			buttonSave.setVisible(false);
			buttonAdd.setVisible(false);
			buttonDelete.setVisible(false);
		}
	}

	void buttonAdd_actionPerformed(ActionEvent e) {
		panelNote
				.jMenuItemNew_actionPerformed(e);
	}

	void buttonDelete_actionPerformed(ActionEvent e) {
		panelNote
		.jMenuItemDelete_actionPerformed(e);
	}

	void buttonSave_actionPerformed(ActionEvent e) {
		JTable table = panelNote
				.getTable();
		// Ends editing of the cell being edited so its typed value is committed before the save.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		// 由panelNote统一保存
		panelNote.jMenuItemSave_actionPerformed(e);
	}

	/**
	 * Opens the panel for a fixed sample user id in a modal message dialog and exits the JVM once
	 * the dialog closes.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			UISetting.SettingUIManager();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		PanelSalesIssue jpanel = new PanelSalesIssue();
		jpanel.setUserId("000001");
		jpanel.setPreferredSize(new Dimension(800, 600));
		JOptionPane.showMessageDialog(null, jpanel, "Organization Collaboration", JOptionPane.INFORMATION_MESSAGE, null);
		System.exit(0);
	}

	/**
	 * Cached result of classForName for java.lang.Object, filled on first use by setUserId or
	 * updateTable so the lookup runs once.
	 */
	static Class objectClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
	 * exception as its cause, so callers need no try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
