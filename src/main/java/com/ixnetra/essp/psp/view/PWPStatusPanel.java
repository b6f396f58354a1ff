/*
 * Shows the current owner's assigned PWPs that have the status "closed_status" as a tree, with
 * accounts under the root and PWPs under their account, and shows details for the selected node in
 * the right side of a split pane. Root and account nodes get a summary: a table built through the
 * customizable column model over all PWPs below the node, plus line charts. A PWP leaf gets a
 * read-only PWPPanel instead. set() is the single place that decides which view to show, and it is
 * called once at startup and again on every tree selection.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class PWPStatusPanel extends JPanel {
  /**
   * Last PWP leaf that set() displayed; it stays an empty PwpItem until a leaf is selected, and it
   * is not cleared when a summary node is chosen later.
   */
  PwpItem oldItem = new PwpItem();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel panelMain = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane scrollPane = new JScrollPane();
  JSplitPane splitPane = new JSplitPane();
  JTree treePWP = new JTree();
  TotalPwpViewTableModel totalPwpViewTableModel = new TotalPwpViewTableModel();
  /**
   * Rebuilt by set() on every summary selection so that the current account type's columns apply.
   */
  CustomizeColumnViewTableModel customizeColumnViewTableModel = null;  
  StatisticsTableHeadCellRenderer renderer = new StatisticsTableHeadCellRenderer();
  StatisticsTableCellRenderer contentRenderer = new StatisticsTableCellRenderer();
  JPanel panelBlank = new JPanel();
  PWPPanel pwpPanel = new PWPPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane scrollPanePwpView = new JScrollPane();
  JTable tableTotalPwpView = new JTable();
  BorderLayout borderLayout5 = new BorderLayout();
  JScrollPane scrollPaneChart = new JScrollPane();
  /**
   * Chart panels are recreated on each summary selection; the month and quarter charts are only
   * built for the root summary.
   */
  LineChartPanel panelChart = null;  
  JScrollPane scrollPaneMonthChart = new JScrollPane();
  LineChartPanel panelMonthChart = null;
  JScrollPane scrollPaneQuarterChart = new JScrollPane();
  LineChartPanel panelQuarterChart = null;
  JTabbedPane chartTabbedPane = new JTabbedPane();
  public PWPStatusPanel() {
    try {
        customizeColumnViewTableModel =
            new CustomizeColumnViewTableModel(totalPwpViewTableModel);    	
      jbInit();
    }
    catch(Exception ex) {
    	// Any failure while building is only printed, which can leave the panel partly laid out.
    	ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    splitPane.setLastDividerLocation(250);
    splitPane.setLeftComponent(treePWP);
    
    setLayout(borderLayout2);
    panelMain.setLayout(borderLayout4);
    panelBlank.setLayout(borderLayout5);
    scrollPanePwpView.setPreferredSize(new Dimension(454, 180));
    scrollPane.setMinimumSize(new Dimension(250, 24));
    scrollPane.setPreferredSize(new Dimension(250, 324)); 

    this.add(panelMain, BorderLayout.CENTER);
    panelMain.add(splitPane,BorderLayout.CENTER);
    
    splitPane.add(scrollPane, "left");
    splitPane.add(this.pwpPanel, "right");
    

    treePWP.setModel(this.getDefaultTreeMode());
    treePWP.setRootVisible(true);
    // With the root visible and every account collapsed, the row count is 1 plus the number of
    // accounts.
    int count = treePWP.getRowCount(); 
    //count==1说明节点下没有叶子
    if(count>1){
    	// Expanding the first account puts its first PWP at row 2. For example, with rows root,
    	// AccA (2 PWPs), AccB, the rows become root, AccA, PWP1, PWP2, AccB, and row 2 is PWP1.
    	// Every account node has at least one PWP child, so row 2 always exists here.
    	treePWP.expandRow(1);
    	treePWP.setSelectionRow(2);
    }else{
    	// Only the root exists, so it is selected and set() shows an empty summary.
    	treePWP.setSelectionRow(0);
    }
    // The listener is attached after the initial selection, so that selection does not trigger it;
    // set() is called directly further down once the table renderers are in place.
    treePWP.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        treePWP_valueChanged(e);
      }
    });
    scrollPane.getViewport().add(treePWP, null);
    panelBlank.add(scrollPanePwpView, BorderLayout.NORTH);
    
    scrollPanePwpView.getViewport().add(tableTotalPwpView, null);
    // Static call, so it affects the editability shared by PWPPanel rather than only this
    // instance.
    PWPPanel.setEditable(false);
    tableTotalPwpView.getTableHeader().setDefaultRenderer(renderer);
    tableTotalPwpView.setDefaultRenderer(Object.class,contentRenderer); 
    set();    
    splitPane.setDividerLocation(250);
    
  }

  /**
   * 设置JTree的model，按Account分组显示已分派的PWP
   * @return TreeModel
   */
  protected TreeModel getDefaultTreeMode() {
    // Returns a root-only model when the server returns nothing. Otherwise, accounts appear in the
    // order their first PWP arrives, not in TreeMap key order, because the children are added by
    // walking keyList.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("MyPwpList");
    String serverURL = HandleServlet.getServerURL();
    String userID = HandleServlet.getOwnerID();
    
    String pwpStatus = "closed_status";
    
    Vector pwpList = HandlePwpItem.getAssignedPwpList(serverURL, userID,pwpStatus);
    if (pwpList == null || pwpList.size() == 0)
    	return new DefaultTreeModel(root);
    
    // keyList records each account ID once, in first-seen order, and treePwp maps each ID to the
    // Vector of its PWPs. Each item is found by a linear scan of keyList.
    TreeMap treePwp = new TreeMap();
    Vector keyList = new Vector();
    for (int i = 0; i < pwpList.size(); i++){
    	PwpItem item = (PwpItem) pwpList.get(i);
    	String accountID = item.getAccountID();
    	boolean findKey = false;
    	for (int j = 0; j < keyList.size();j++){
    		String key = (String) keyList.get(j);
    		if (accountID.equals(key)){
    			findKey = true;
    			Vector pwpListByKey = (Vector) treePwp.get(key);
    			pwpListByKey.add(item);
    			break;    		
    		}
    	}
    	if (!findKey){
    		keyList.add(accountID);
    		Vector vecPWP = new Vector();
    		vecPWP.add(item);
    		treePwp.put(accountID,vecPWP);
    	}
    }

    for (int i = 0; i < keyList.size(); i++) {
    	String key = (String) keyList.get(i);
    	// PWPs whose account cannot be resolved are left out of the tree, and only a console
    	// message notes this.
    	Account account = Account.getAccountById(key);
    	if(account != null){
	    	Vector value = (Vector) treePwp.get(key);
	    	// Account nodes hold the Account object and leaves hold the PwpItem; set() casts the
	    	// user objects back by tree level.
	    	DefaultMutableTreeNode parent = new DefaultMutableTreeNode(account);
	    	root.add(parent);
	    	for (int j = 0; j < value.size(); j++){
	    		PwpItem pwpItem = (PwpItem) value.get(j);
	    		parent.add(new DefaultMutableTreeNode(pwpItem));
	    	}
    	}else{
    		System.out.println("ID="+key+"的Account不存在，\n"
                                         +"请检查存储PwpItem与Account的表的中的AccountID是否一致");
    	}
    }        
    
    return new DefaultTreeModel(root);
  }

  /**
   * Runs set() first so oldItem is current. If the owner has permission, it then reloads pwpPanel
   * with that item, which is the previous leaf when a summary node was selected.
   */
  public void treePWP_valueChanged(TreeSelectionEvent e) {
    set();
    String userID = HandleServlet.getOwnerID();
    if (PWPPanel.getPermission(userID)){    	
    	pwpPanel.setSelPwpItem(oldItem);
    	pwpPanel.updateData();    			
    }
  }

  /**
   * Auto-resize is turned off so that the fixed widths hold: 200 for the first column and 130 for
   * each other column. This has to run after every setModel, because a new model rebuilds the
   * columns.
   */
  public void setColumnWidth() {
	  tableTotalPwpView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);          
	  int colCount = tableTotalPwpView.getColumnCount();
	  for (int i = 0; i < colCount; i++) {
		  TableColumn column = tableTotalPwpView.getColumnModel().getColumn(i);
	      if (i == 0) {
	      	column.setPreferredWidth(200);
	      } else{
	      	column.setPreferredWidth(130);
	      }       	    	
	  }
  }
  
  /**
   * 基于选择树节点设置
   */
  protected void set() {
    // Returns without doing anything when nothing is selected.
    DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) treePWP.
        getLastSelectedPathComponent();
    if (selNode == null) {
      return;
    }
    // Root and account nodes always take the summary branch, because account nodes always have
    // children. The row-count test also sends a root-only tree, where the root is itself a leaf,
    // into the summary branch.
    if (!selNode.isLeaf() || treePWP.getRowCount() <= 1) {
      String typeID = null;
      // The type ID selects the column customization and is passed to the charts: "root_type" for
      // the root, otherwise the type of the selected account.
      if (selNode.isRoot()) {
        typeID = "root_type";
      }
      else {
        Account account = (Account) selNode.getUserObject();
        typeID = account.getAccountType();
      }

      Vector pwpList = new Vector();
      // Collects every PWP below the node: all PWPs for the root, or that account's PWPs for an
      // account node.
      Enumeration enumeration = selNode.depthFirstEnumeration();
      while (enumeration.hasMoreElements()) {
        DefaultMutableTreeNode item = (DefaultMutableTreeNode)
            enumeration.nextElement();
        // In a root-only tree the root itself counts as a leaf; the root test stops it from
        // being added as a PWP.
        if (item.isLeaf() && !item.isRoot()) {
          pwpList.add(item.getUserObject());
        }
      }
      totalPwpViewTableModel.setPwpList(pwpList);
      //增加客户化显示列信息的功能
      customizeColumnViewTableModel = new CustomizeColumnViewTableModel(totalPwpViewTableModel);
      customizeColumnViewTableModel.setAccountType(typeID);
      tableTotalPwpView.setModel(customizeColumnViewTableModel);
      customizeColumnViewTableModel.updateModel();
      setColumnWidth();      
      // The root summary gets three tabbed charts (pwp, month, quarter) 230 high, while an account
      // summary gets a single pwp chart 300 high.
      if (selNode.isRoot() || treePWP.getRowCount() == 1) {
        // removeAll also drops the table's scroll pane, so it is added back in the NORTH position
        // below.
        panelBlank.removeAll();
        panelChart = new LineChartPanel(typeID, pwpList, "pwp");
        panelChart.setPreferredSize(new Dimension(100, 230));
        // Adding to a viewport replaces its current view, so the chart from the previous selection
        // is discarded.
        scrollPaneChart.getViewport().add(panelChart, null);

        panelMonthChart = new LineChartPanel(typeID, pwpList, "month");
        panelMonthChart.setPreferredSize(new Dimension(100, 230));
        panelQuarterChart = new LineChartPanel(typeID, pwpList, "quarter");
        panelQuarterChart.setPreferredSize(new Dimension(100, 230));
        scrollPaneMonthChart.getViewport().add(panelMonthChart, null);
        scrollPaneQuarterChart.getViewport().add(panelQuarterChart, null);
        chartTabbedPane.add("PWP",scrollPaneChart);
        chartTabbedPane.add("Month",scrollPaneMonthChart);
        chartTabbedPane.add("Quarter",scrollPaneQuarterChart);
        panelBlank.add(scrollPanePwpView,BorderLayout.NORTH);
        panelBlank.add(chartTabbedPane,BorderLayout.CENTER);
      }
      else {
        panelBlank.removeAll();
        panelChart = new LineChartPanel(typeID, pwpList, "pwp");
        panelChart.setPreferredSize(new Dimension(100, 300));
        scrollPaneChart.getViewport().add(panelChart, null);
        panelBlank.add(scrollPanePwpView,BorderLayout.NORTH);
        panelBlank.add(scrollPaneChart,BorderLayout.CENTER);
      }
      // The right side is swapped to the summary, and the split pane is refreshed so that the
      // rebuilt content appears.
      splitPane.setRightComponent(this.panelBlank);
      splitPane.updateUI();
      splitPane.validate();
      // The option button is shown only in summary views and is hidden again for a PWP leaf.
      if (JPanelMain.instance != null)
        JPanelMain.instance.buttonOption.setVisible(true);
    }
    else {
      // Leaf branch: the parent node is the PWP's Account, and the shared permission and edit
      // flags are forced off before the panel is filled, so the detail is read-only.
      splitPane.setRightComponent(this.pwpPanel);
      PwpItem pwpItem = (PwpItem) selNode.getUserObject();
      PerformancePanel.setStandard(pwpItem);
      oldItem = pwpItem;
      DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selNode.
          getParent();
      Account account = (Account) parentNode.getUserObject();
      String userID = HandleServlet.getOwnerID();
      String serverURL = HandleServlet.getServerURL();
      PWPPanel.setPermission(false);
      PWPPanel.setEditable(false);
      pwpPanel.setComponentProperties(serverURL, account, pwpItem, userID, "",
                                      false);
      if (JPanelMain.instance != null)
        JPanelMain.instance.buttonOption.setVisible(false);
    }
    // Reapplying the current location keeps the divider where the user left it after the right
    // component was swapped.
    splitPane.setDividerLocation(splitPane.getDividerLocation());
  }
}
