/*
 * Shows one user's sales opportunities as an expandable tree table, with tabbed opportunity
 * details below it. jbInit lays out the table above four tabs, and setUserId loads the tree model
 * for a user id, expands every row and installs the renderers. updateTable reinstalls that same
 * model, then sets column resizing and per-column alignment. Clicking a row whose data is an
 * Opportunity passes it to all four tabs. setUserId has to run before updateTable, because
 * dataModel stays null until then.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.component.treetable.TableRender;
import com.ixnetra.essp.orgcoll.sales.Opportunity;
import com.ixnetra.essp.orgcoll.sales.PanelActivity;
import com.ixnetra.essp.orgcoll.sales.PanelContact;
import com.ixnetra.essp.orgcoll.sales.PanelCustomer;
import com.ixnetra.essp.orgcoll.sales.PanelOppGeneral;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeModel;

public class PanelAccOppsStat extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();
	JTreeTable jTreeTable1 = new JTreeTable();
	JTree jTreeGroup;

	JPanel jPanelDetail = new JPanel();
	PanelActivity panelActivity = new PanelActivity();
	PanelContact panelContact = new PanelContact();
	PanelCustomer panelCustomer = new PanelCustomer();
	PanelOppGeneral panelOppGeneral = new PanelOppGeneral();
	BorderLayout borderLayout2 = new BorderLayout();
	PanelAccountDetail jPanelAccountDetail = new PanelAccountDetail();
	PanelGroupDetail jPanelGroupTotal = new PanelGroupDetail();

	Border border1;
	/**
	 * Filled by setUserId and reinstalled by updateTable; it is null before the first setUserId
	 * call.
	 */
	DefaultTreeModel dataModel;
	JTabbedPane jTabbedPane1 = new JTabbedPane();

	/**
	 * An Exception from jbInit is printed rather than thrown, so the panel can come back only
	 * partly laid out.
	 */
	public PanelAccOppsStat() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts the scrolled tree table in the centre and the detail panel at the south, 300 pixels
	 * tall by preference, with the General, Customer, Contact and Activity tabs in that order.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(165,
				163, 151));
		this.setLayout(borderLayout1);
		jPanelDetail.setLayout(borderLayout2);
		jPanelDetail.setPreferredSize(new Dimension(10, 300));
		jPanelGroupTotal.setBorder(border1);
		jPanelGroupTotal.setPreferredSize(new Dimension(14, 3));
		jPanelGroupTotal.setRequestFocusEnabled(true);

		// The listener goes on the table rather than the tree, so row clicks reach
		// jTreeTable1_mouseClicked.
		jTreeTable1.addMouseListener(new PanelAccOppsStat_jTreeTable1_mouseAdapter(this));

		this.add( new JScrollPane(jTreeTable1), BorderLayout.CENTER);
		this.add(jPanelDetail, BorderLayout.SOUTH);
		jPanelDetail.add(jTabbedPane1, BorderLayout.CENTER);

		jTabbedPane1.add(panelOppGeneral, "General");
		jTabbedPane1.add(panelCustomer, "Customer");
		jTabbedPane1.add(panelContact, "Contact");
		jTabbedPane1.add(panelActivity, "Activity");

		jTreeGroup = jTreeTable1.getTree();
	}

	public void setUserId(String aId) {

		// The root is hidden further down, so each of its children shows as a top-level row with
		// its own expand handle.
		dataModel = SalesAccOppTableRow.getAccOppTreeModelByUserId(aId);
		jTreeTable1.setTreeModel(dataModel);

		jTreeTable1.setRootVisible(false);
		jTreeTable1.getTree().setShowsRootHandles(true);

		JTree tree = jTreeTable1.getTree();

		// getRowCount is read again on every pass, so rows revealed by expanding row i are also
		// visited in this loop and every level ends up open. For example, a parent at row 0 with
		// two children raises the count from 1 to 3, and rows 1 and 2 are then checked too.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}

		// Left alignment becomes the default for all cells; updateTable later sets alignment
		// column by column.
		TableRender render = (TableRender) jTreeTable1.getDefaultRenderer(Object.class);
		if(render!=null){
			render.defaultAlig = SwingConstants.LEFT;
		}
		
		jTreeGroup = jTreeTable1.getTree();
		// Tree clicks go to jTreeGroup_mouseClicked, apart from the table listener added in
		// jbInit.
		jTreeGroup.addMouseListener(new PanelAccOppsStat_jTreeGroup_mouseAdapter(this));
		
		// set the header renderer
		OppStatistHeaderRenderer headerRender = new OppStatistHeaderRenderer();
		// Used for every header column that has no renderer of its own.
		jTreeTable1.getTableHeader().setDefaultRenderer(headerRender);	
	}
	
	public void updateTable(){
		
		// Reinstalling the model makes the table read its rows and columns again before the column
		// count below is checked.
		jTreeTable1.setTreeModel(dataModel);
		
		// With seven or more columns, auto-resize is off, so columns keep their widths and the
		// scroll pane scrolls sideways. With six or fewer, the columns are fitted to the view
		// width.
		if (jTreeTable1.getColumnCount()>6){
			jTreeTable1.setAutoResizeMode(jTreeTable1.AUTO_RESIZE_OFF);
		}else{
			jTreeTable1.setAutoResizeMode(jTreeTable1.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		}

		
		TableRender render = (TableRender) jTreeTable1.getDefaultRenderer(Object.class);
		// Alignment follows the order of the statistic methods, shifted by one: with three
		// methods, columns 1, 2 and 3 get their alignment and column 0 is left as it is.
		Vector statistMeth = SalesAccOppTableRow.getStatistMeths();
		for (int i = 0; i < statistMeth.size(); i++) {
			render.setAColumnAlig(i + 1,
					((InterfaceStatist) statistMeth.get(i)).getAlig());
		}
	}

	/**
	 * Manual test that applies the system look and feel and the shared UI settings, shows the
	 * panel for a fixed user id in a modal dialog, and exits once the dialog closes.
	 */
	public static void main(String[] args) {
		// test...
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			UISetting.SettingUIManager();
		} catch (Exception e) {
			e.printStackTrace();
		}

		PanelAccOppsStat a = new PanelAccOppsStat();
		a.setUserId("000002");
		a.setPreferredSize(new Dimension(800, 600));
		JOptionPane.showMessageDialog(null, a, "Organization Collaboration",
				JOptionPane.INFORMATION_MESSAGE, null);
		System.exit(0);
	}

	void jTreeGroup_mouseClicked(MouseEvent e) {
	}

	/**
	 * Does nothing if no row is selected. A row holding other data leaves the tabs on the previous
	 * opportunity, but the detail panel is still revalidated and repainted.
	 */
	void jTreeTable1_mouseClicked(MouseEvent e) {

		SalesAccOppTableRow selectedRow = (SalesAccOppTableRow) jTreeTable1
				.getSelectData();

		if (selectedRow == null) {
			return;
		}

		if (selectedRow.getData() instanceof Opportunity) {
			Opportunity data = (Opportunity) selectedRow.getData();
			panelActivity.setOpportunity(data);
			panelContact.setOpportunity(data);
			panelCustomer.setOpportunity(data);
			panelOppGeneral.setOpportunity(data);

		} else if (selectedRow.getData() instanceof String) {
		}

		jPanelDetail.validate();
		jPanelDetail.repaint();
	}
}
