/*
 * Shows the project-type accounts in a table above a tabbed pane of detail panels, and keeps their
 * customer and environment records in step with the database. Account, customer and environment
 * data come from a servlet as one serialized HashMap, which replaces dataMapSource on each getData
 * call. The customer and environment records are then regrouped per account into the static
 * dataMap. Choosing a table row first saves any pending edits, then reloads data for the new
 * account and hands that account to every tab. Pending edits wait in six static vectors (added,
 * modified and deleted customers and environments). save() writes them through Account.MySqlExec,
 * then empties them.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.budget.MyColorCellRender;
import com.ixnetra.essp.ebs.ebs.Budget;
import com.ixnetra.essp.ebs.ebs.GeneralPanel;
import com.ixnetra.essp.ebs.ebs.Personal;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class ProjectTab extends JPanel implements
		PmsFunction, ListSelectionListener {
	/**
	 * Set to the panel under construction in jbInit; the insert and update helpers read its
	 * account to fill in a record whose account ID is blank.
	 */
	public static ProjectTab instance;

	/**
	 * Customers queued for insertion; saveCustomersToDB inserts each one, and save() empties the
	 * vector afterwards.
	 */
	public static Vector addedCustomerVector = new Vector();

	/**
	 * Customers queued for deletion by ID; emptied by save() after the delete statements run.
	 */
	public static Vector deletedCustomerVector = new Vector();

	/**
	 * Customers queued for update by ID; emptied by save() after the update statements run.
	 */
	public static Vector modifiedCustomerVector = new Vector();;

	/**
	 * Environment items queued for insertion, written by saveEnvionmentsToDB and then emptied by
	 * save().
	 */
	public static Vector addedEnvironmentVector = new Vector();

	/**
	 * Environment items queued for deletion by id, emptied by save() after the deletes run.
	 */
	public static Vector deletedEnvironmentVector = new Vector();

	/**
	 * Environment items queued for update by id, emptied by save() after the updates run.
	 */
	public static Vector modifiedEnvironmentVector = new Vector();;

	/**
	 * Gate for save(): nothing is written while this is false, and a successful pass through
	 * save() sets it back to false.
	 */
	boolean isChanged = false;

    /**
     * Account whose details the tabs show; replaced when the table selection changes.
     */
    public Account account = new Account();

	private static Config cfg = new Config("db");

	DefaultTableCellRenderer myColorCellRender = new MyColorCellRender();

	Border border1;

	BorderLayout borderLayout9 = new BorderLayout();

	JScrollPane jScrollPaneAccountList = new JScrollPane();

	BorderLayout borderLayout1 = new BorderLayout();

	JSplitPane jSplitPane1 = new JSplitPane();

	JTable jTableAccountlList = new JTable();

	JTabbedPane jTabbedPaneAccount = new JTabbedPane();

	/**
	 * Its vectorAccount holds only accounts of type "3", and valueChanged uses the selected table
	 * row directly as an index into that vector.
	 */
	AccountTableModel accountTableModel = new AccountTableModel();

	public HashMap tabbedPanelMap = new HashMap();

    /**
     * Replaced as a whole by each successful getData call; the keys read here are "Account_List",
     * "Customer_Model" and "Environment_Detail".
     */
    public HashMap dataMapSource = new HashMap();

	/**
	 * Static per-account groupings keyed "Customer_Model_" or "Environment_List_" plus the account
	 * ID; entries are overwritten by later calls but never removed here.
	 */
	public static HashMap dataMap = new HashMap();
    
	/**
	 * ID of the first project account in the list, which is selected when the panel opens.
	 */
	static String defaultAccount ;

	/**
	 * Default tab instances; jbInit replaces them with the reflectively created panels of matching
	 * type, when the config lists such panels.
	 */
	CustomerTab custTab = new CustomerTab();

	EnvironmentTab envTab = new EnvironmentTab();

	GeneralPanel gerTab = new GeneralPanel();

	Personal perTab = new Personal();

	Budget budTab = new Budget();

	public void setIsChanged(boolean ischanged) {
		isChanged = ischanged;
	}

	public boolean isChanged() {
		return isChanged;
	}

	/**
	 * Any exception from jbInit, such as a missing bundle key or an empty servlet reply, is only
	 * printed, which can leave the panel partly built.
	 */
	public ProjectTab() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skips events that are still adjusting, so the save-and-reload below runs once per finished
	 * selection change.
	 */
	public void valueChanged(ListSelectionEvent select) {
		if (select.getValueIsAdjusting() == true) {
			return;
		}
		Color color = new Color(215, 215, 215);
		jTableAccountlList.setSelectionBackground(color);
		// Saving before this.account is replaced means queued records with a blank account ID are
		// still written under the previously shown account.
		save();
		int selected = jTableAccountlList.getSelectedRow();
		// A negative row means the selection was cleared; pending edits have already been saved,
		// but nothing is reloaded.
		if (selected < 0) {
			return;
		}
		AccountData accD0 = (AccountData) accountTableModel.vectorAccount.get(selected);
		String accountStr = accD0.getAccountID();
		if (accountStr != null) {
			Account acc = Account.getAccountById(accountStr);
			account = acc;
			// An empty user ID with an account ID asks the servlet for that account's data, and
			// makeCustomer and makeEnvironment then rebuild dataMap from the new reply.
			getData("", account.getAccountId());
			makeCustomer();
			makeEnvironment();
		}
		// Tabs are matched by exact title, and each cast relies on the config pairing that title
		// with the matching panel class; ExpensePanel is matched by type instead.
		int tabCount = jTabbedPaneAccount.getTabCount();
		for (int i = 0; i < tabCount; i++) {
			Component component = jTabbedPaneAccount.getComponent(i);
			String comName = jTabbedPaneAccount.getTitleAt(i);
			if (comName != null) {
				if (comName.equals("Environment")) {
					envTab = (EnvironmentTab) component;
					envTab.setAccount(account);
				}
				if (comName.equals("Customer")) {
					custTab = (CustomerTab) component;
					custTab.setAccount(account);
				}
				if (comName.equals("General")) {
					gerTab = (GeneralPanel) component;
					gerTab.setAccount(account);
					gerTab.setDisable();
				}
				if (comName.equals("Personnel")) {
					perTab = (Personal) component;
					perTab.setAccount(account);
					perTab.callByPms = "yes";
				}
				if (comName.equals("Budget")) {
					budTab = (Budget) component;
					budTab.setDisable();
                    budTab.setAccount(account);
					budTab.setEditable(false);
				}
				if (component instanceof ExpensePanel) {
					ExpensePanel expPanel = (ExpensePanel) component;
					expPanel.setAccount(account);
				}
			}
		}
		// These run even when the selected row has a null account ID, passing that null on.
		envTab.accountChanged(accountStr);
		custTab.accountChanged(accountStr);
	}

	/**
	 * Order matters: the account list is fetched and filtered, the first account is selected and
	 * its data loaded, and the layout is built. The listener is attached only after the initial
	 * row selection, so opening the panel does not trigger valueChanged. The configured tabs are
	 * created last.
	 */
	private void jbInit()
	throws Exception {
		instance = this;
		// A non-empty user ID with an empty account ID returns the map that holds "Account_List".
		getData(PmsTool.userId, "");
		System.out.println("ProjectTab line 151 debugInformation || now userID is:"+PmsTool.userId);
		Vector tempVect = (Vector)dataMapSource.get("Account_List");
		Vector projectAccountVec = new Vector();
		for(int i=0;i<tempVect.size();i++){
			AccountData acc = (AccountData)tempVect.get(i);
			// Only accounts whose type is "3" are kept; a null type is skipped.
			if(acc.getAccountType() != null && acc.getAccountType().equals("3")){
				projectAccountVec.add(acc);
			}
		}
		accountTableModel.vectorAccount = projectAccountVec;
		if (accountTableModel.vectorAccount.size() != 0) {
			// Marks the first row as the selected account in the model, matching the table row
			// selected further down.
			accountTableModel.setSelectedAccount(0, new Boolean(true));
			AccountData acData = (AccountData) accountTableModel.vectorAccount.get(0);
			defaultAccount = acData.getAccountID();
			if (defaultAccount != null) {
				account = Account.getAccountById(defaultAccount);
				// Shares the default account through PmsTool's store map under two keys and also
				// saves its ID as the ActivityTab account condition.
				HashMap storeMap = PmsTool.instance.getStoreMap();
                storeMap.put("PmsCurrentAccount", account);
                storeMap.put("PmsCurrentAccountId", defaultAccount);
				PmsTool.instance.saveToMap("ActivityTab/condition/accountid", defaultAccount);
				custTab.setAccount(account);
				envTab.setAccount(account);
				if (null != account) {
					if (account.getAccountId() != null) {
						// This second fetch replaces dataMapSource, so the account list read above
						// is no longer held once the account's own data arrives.
						getData("", account.getAccountId());
					}
				}
			}

		}
		makeCustomer();
		makeEnvironment();

		border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
				Color.white, Color.white, new Color(124, 124, 124), new Color(
						178, 178, 178));
		jScrollPaneAccountList.setPreferredSize(new Dimension(700, 220));
		jScrollPaneAccountList.setOpaque(true);
		jScrollPaneAccountList.setMinimumSize(new Dimension(0, 0));
		jScrollPaneAccountList.setMaximumSize(new Dimension(32767, 32767));
		jScrollPaneAccountList.setDoubleBuffered(false);
		jScrollPaneAccountList.setForeground(Color.black);
		jScrollPaneAccountList.setBorder(BorderFactory.createEtchedBorder());
		jScrollPaneAccountList.setEnabled(true);
		this.setMinimumSize(new Dimension(750, 100));
		this.setPreferredSize(new Dimension(850, 500));
		this.setLayout(borderLayout9);
		jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane1.setPreferredSize(new Dimension(700, 530));
		jSplitPane1.setTopComponent(jScrollPaneAccountList);
		// objectClass is resolved once through classForName and cached, so the colour renderer
		// becomes the default for every column of type Object.
		jTableAccountlList.setDefaultRenderer((objectClass == null ? (objectClass = classForName("java.lang.Object"))
				: objectClass), myColorCellRender);
		jTableAccountlList.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
		jTableAccountlList.setDoubleBuffered(false);
		jTableAccountlList.setDebugGraphicsOptions(0);
		jTableAccountlList.setEnabled(true);
		jTableAccountlList.setPreferredSize(new Dimension(450, 224));
		jTableAccountlList.setToolTipText("");
		jTableAccountlList.setCellSelectionEnabled(false);
		jTableAccountlList.setGridColor(Color.gray);
		jTableAccountlList.setModel(accountTableModel);
		if (jTableAccountlList.getRowCount() != 0) {
			jTableAccountlList.setRowSelectionInterval(0, 0);
		}
		// Rows are 16 pixels high, so the preferred height grows only past 130: 10 rows give 160,
		// which replaces the starting 224, while 8 rows give 128 and the 224 is kept.
		int height = accountTableModel.vectorAccount.size() * 16;
		if (height > 130) {
			Dimension di = jTableAccountlList.getPreferredSize();
			di.height = height;
			jTableAccountlList.setPreferredSize(di);
		}
		jTableAccountlList.setRowHeight(16);
		jTableAccountlList.setRowMargin(1);
		jTableAccountlList.setRowSelectionAllowed(true);
		jTableAccountlList.setShowVerticalLines(true);
		jTabbedPaneAccount.setBorder(BorderFactory.createEtchedBorder());
		jTabbedPaneAccount.setPreferredSize(new Dimension(700, 220));
		jSplitPane1.add(jScrollPaneAccountList, JSplitPane.TOP);
		jSplitPane1.add(jTabbedPaneAccount, JSplitPane.BOTTOM);
		jScrollPaneAccountList.getViewport().add(jTableAccountlList, null);
		this.add(jSplitPane1, java.awt.BorderLayout.CENTER);
		jSplitPane1.setDividerLocation(180);
		ListSelectionModel selectionModel = jTableAccountlList
				.getSelectionModel();
		selectionModel.addListSelectionListener(this);
		// The bundle lists tabs as TabbedPanel.count, then TabbedPanel.N.title and
		// TabbedPanel.N.class for N from 1; a count of 3 reads keys 1 to 3. A missing count key
		// throws outside the try.
		ResourceBundle res = ResourceBundle.getBundle("ProjectConfig");
		String tabCountString = res.getString("TabbedPanel.count");
		int tabCount = 0;
		// Any failure inside the loop, such as a missing key, an unknown class or a class that is
		// not a JPanel, stops the loop, and the tabs already added are kept.
		try {
                      tabCount = Integer.parseInt(tabCountString);
			for (int i = 1; i <= tabCount; i++) {
				String tabTitle = res.getString("TabbedPanel." + i + ".title");
				String tabClass = res.getString("TabbedPanel." + i + ".class");
				// The class needs a public no-argument constructor and must extend JPanel for this
				// cast.
				JPanel panel = (JPanel) (Class.forName(tabClass).newInstance());
				if (panel instanceof Budget) {
					((Budget) panel).setEditable(false);
					budTab = ((Budget) panel);
				}
				// Every panel that implements the ebs PmsFunction interface receives the current
				// account at creation.
				if (panel instanceof com.ixnetra.essp.ebs.PmsFunction) {
					((com.ixnetra.essp.ebs.PmsFunction) panel)
							.setAccount(account);
				}
				if (panel instanceof GeneralPanel) {
					((GeneralPanel) panel).setDisable();
					gerTab = ((GeneralPanel) panel);
				}
				if (panel instanceof Budget) {

					((Budget) panel).setDisable();
				}
				if (panel instanceof Personal) {
					((Personal) panel).callByPms = "yes";
					perTab = ((Personal) panel);
				}

				if (panel instanceof CustomerTab) {
					custTab = (CustomerTab) panel;
				}
				if (panel instanceof EnvironmentTab) {
					envTab = (EnvironmentTab) panel;
				}

				// Tabs appear in config number order under the configured titles, which
				// valueChanged later matches by exact text.
				jTabbedPaneAccount.add(panel, tabTitle);
				tabbedPanelMap.put("tabCount", panel);

			}
		} catch (Exception ex) {
                     System.out.println("error while adding tab");
                     ex.printStackTrace();
		}
	}

	/**
	 * Splits the "Customer_Model" records by account: every listed account gets a dataMap entry,
	 * an empty vector when it has no customers. When the source holds no customers, dataMap is
	 * left as it was, and one new CustomerModel is put into the vector, which is stored back under
	 * "Customer_Model".
	 */
	public void makeCustomer() {
		int accountNum = 0;
		Vector custVector = (Vector) dataMapSource.get("Customer_Model");
		if (custVector == null) {
			custVector = new Vector();
		}
		if (accountTableModel.vectorAccount != null) {
			accountNum = accountTableModel.vectorAccount.size();
		}
		if (custVector.size() != 0) {
			for (int i = 0; i < accountNum; i++) {
				AccountData accDt = (AccountData) accountTableModel.vectorAccount.get(i);
				String accCode = accDt.getAccountID();
				Vector v = new Vector();
				for (int j = 0; j < custVector.size(); j++) {
					CustomerData custData = (CustomerData) custVector.get(j);
					// Each customer record must carry a non-null accountID, because equals is
					// called on it.
					if (custData.accountID.equals(accCode)) {
						v.add(custData);
					}
				}
				dataMap.put("Customer_Model_" + accCode, v);
			}
		} else {
			CustomerModel customerModel = new CustomerModel();
			custVector.add(customerModel);
			dataMapSource.put("Customer_Model", custVector);
		}
	}

	/**
	 * For each listed account, collects its environment items, finds the distinct listName values
	 * in first-seen order, and builds one EnvironmentTable per name. For example, items named A,
	 * B, A give tables A (two items) and B (one). Accounts with no items get no new entry, so an
	 * earlier entry stays.
	 */
	public void makeEnvironment() {
		int accountNum = 0;

		Vector envVector = (Vector) dataMapSource.get("Environment_Detail");
		// Returns without changes when there is no account vector or no "Environment_Detail" entry
		// in the reply.
		if (accountTableModel.vectorAccount == null) {
			return;
		}
		accountNum = accountTableModel.vectorAccount.size();
		if(envVector==null){
			return;
		}
		if (envVector.size() != 0) {
			for (int i = 0; i < accountNum; i++) {
				AccountData accountData = (AccountData) accountTableModel.vectorAccount.get(i);
				String accountCode = accountData.getAccountID();
				Vector envSameAccount = new Vector();
				for (int j = 0; j < envVector.size(); j++) {
					EnvironmentItemData da = (EnvironmentItemData) envVector
							.get(j);
					// The account ID must be non-null, because equals is called on it.
					if (accountCode.equals(da.accountID)) {
						envSameAccount.add(da);
					}
				}
				if (envSameAccount.size() != 0) {
					Vector tablNameV = new Vector();
					// The list starts with the first item's name, so the loop below, which starts
					// at index 0, finds that name already present.
					EnvironmentItemData envDa = (EnvironmentItemData) envSameAccount.get(0);
					tablNameV.add(envDa.listName);
					for (int k = 0; k < envSameAccount.size(); k++) {
						EnvironmentItemData enDa = (EnvironmentItemData) envSameAccount.get(k);
						String name = enDa.listName;
						boolean isNew = true;
						for (int m = 0; m < tablNameV.size(); m++) {
							String nameStr = (String) tablNameV.get(m);
							if (nameStr.equals(name)) {
								isNew = false;
								break;
							}
						}
						if (isNew == true) {
							tablNameV.add(name);
						}
					}
					EnvironmentList environList = new EnvironmentList();
					for (int q = 0; q < tablNameV.size(); q++) {
						String tableName = (String) tablNameV.get(q);
						EnvironmentTable envTabl = new EnvironmentTable();
						for (int j = 0; j < envSameAccount.size(); j++) {
							EnvironmentItemData dataEnv = (EnvironmentItemData) envSameAccount.get(j);
							if (tableName.equals(dataEnv.listName)) {
								envTabl.environmentItemVector.add(dataEnv);
							}
						}
						environList.enListVector.add(envTabl);
					}
					dataMap.put("Environment_List_" + accountCode, environList);
				}
			}
		}
	}

	public void open() {
	}

	/**
	 * The two tabs' own save runs first, then the database writes, then the six queues are
	 * emptied. The queues are emptied even when a statement failed, because the helpers catch
	 * their own exceptions.
	 */
	public void save() {
		if (isChanged() == true) {
			envTab.save();
			custTab.save();
			saveCustomersToDB();
			saveEnvionmentsToDB();
			setIsChanged(false);
			addedCustomerVector.removeAllElements();
			addedEnvironmentVector.removeAllElements();
			deletedCustomerVector.removeAllElements();
			deletedEnvironmentVector.removeAllElements();
			modifiedCustomerVector.removeAllElements();
			modifiedEnvironmentVector.removeAllElements();
		}
	}

	/**
	 * Writes run in a fixed order (inserts, then updates, then deletes), and the helpers' return
	 * values are ignored.
	 */
	public void saveCustomersToDB() {
		for (int i = 0; i < addedCustomerVector.size(); i++) {
			CustomerData cData = (CustomerData) addedCustomerVector.get(i);
			insertOneCustToDB(cData);
		}
		for (int i = 0; i < modifiedCustomerVector.size(); i++) {
			CustomerData cData = (CustomerData) modifiedCustomerVector.get(i);
			updateOneCustToDB(cData);
		}
		for (int i = 0; i < deletedCustomerVector.size(); i++) {
			CustomerData cData = (CustomerData) deletedCustomerVector.get(i);
			deleteOneCustToDB(cData.ID);
		}
	}

	public void saveEnvionmentsToDB() {
		for (int i = 0; i < addedEnvironmentVector.size(); i++) {
			EnvironmentItemData eData = (EnvironmentItemData) addedEnvironmentVector
					.get(i);
			insertOneEnvironToDB(eData);
		}
		for (int i = 0; i < modifiedEnvironmentVector.size(); i++) {
			EnvironmentItemData eData = (EnvironmentItemData) modifiedEnvironmentVector
					.get(i);
			updateOneEnvironToDB(eData);
		}
		for (int i = 0; i < deletedEnvironmentVector.size(); i++) {
			EnvironmentItemData eData = (EnvironmentItemData) deletedEnvironmentVector
					.get(i);
			deleteOneEnvionToDB(eData.id);
		}
	}

	/**
	 * Null fields are sent as empty strings and a null enable as "No". A blank account ID takes
	 * the current panel's account ID. On failure an error dialog is shown and null is returned;
	 * otherwise MySqlExec's result is returned.
	 */
	public String insertOneCustToDB(CustomerData cData) {
		try {
			String sql = "insert into ESSP_SYS_PROJECT_CUSTOMER "
					+ " (NAME ,ORGANIZATION ,TITLE ,IS_MANAGER ,PHONE ,FAX ,EMAIL ,USER_NAME ,PASSWORD ,ACCOUNTID ,ID ,ENABLE ) "
					+ " values(?,?,?,?,?,?,?,?,?,?,?,?)";
			Object[] params = new Object[12];
			params[0]  = (cData.name == null) ? "" : cData.name.toString();
			params[1]  = (cData.organization == null) ? "" : cData.organization.toString();
			params[2]  = (cData.title == null) ? "" : cData.title.toString();
			params[3]  = (cData.is_manager == null) ? "" : cData.is_manager.toString();
			params[4]  = (cData.phone == null) ? "" : cData.phone.toString();
			params[5]  = (cData.fax == null) ? "" : cData.fax.toString();
			params[6]  = (cData.email == null) ? "" : cData.email.toString();
			params[7]  = (cData.userName == null) ? "" : cData.userName.toString();
			params[8]  = (cData.password == null) ? "" : cData.password.toString();		
			params[9]  = (cData.accountID == null || cData.accountID.equals("")) ? instance.account.getAccountId() :  cData.accountID.toString();		
			params[10] = (cData.ID == null) ? "" : cData.ID.toString();		
			params[11] = (cData.enable == null) ? "No" : cData.enable.toString();		

			String sRtn = Account.MySqlExec(sql, params);
			return sRtn;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), "ESSP", JOptionPane.ERROR_MESSAGE);

		}
		return null;

	}

	/**
	 * ID is set to its own value, and the thirteenth parameter repeats it for the WHERE clause, so
	 * a record with a null ID is matched against an empty ID.
	 */
	public String updateOneCustToDB(CustomerData cData) {
		try {
			String sql = "update ESSP_SYS_PROJECT_CUSTOMER "
					+ " set  NAME = ?,ORGANIZATION = ?,TITLE =?,IS_MANAGER = ?,PHONE = ?,FAX = ?,EMAIL = ?,USER_NAME = ?,PASSWORD = ?,ACCOUNTID = ?,ID = ?,ENABLE = ? "
					+ " where ID = ?";
			Object[] params = new Object[13];
			params[0]  = (cData.name == null) ? "" : cData.name.toString();
			params[1]  = (cData.organization == null) ? "" : cData.organization.toString();
			params[2]  = (cData.title == null) ? "" : cData.title.toString();
			params[3]  = (cData.is_manager == null) ? "" : cData.is_manager.toString();
			params[4]  = (cData.phone == null) ? "" : cData.phone.toString();
			params[5]  = (cData.fax == null) ? "" : cData.fax.toString();
			params[6]  = (cData.email == null) ? "" : cData.email.toString();
			params[7]  = (cData.userName == null) ? "" : cData.userName.toString();
			params[8]  = (cData.password == null) ? "" : cData.password.toString();		
			params[9]  = (cData.accountID == null || cData.accountID.equals("")) ? instance.account.getAccountId() :  cData.accountID.toString();
			params[10] = (cData.ID == null) ? "" : cData.ID.toString();		
			params[11] = (cData.enable == null) ? "No" : cData.enable.toString();		
			params[12] = (cData.ID == null) ? "" : cData.ID.toString();		

			String sRtn = Account.MySqlExec(sql, params);
			return sRtn;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), "ESSP", JOptionPane.ERROR_MESSAGE);

		}
		return null;

	}

	/**
	 * Unlike insert and update, a failure here is only printed and shows no dialog; null is
	 * returned.
	 */
	public String deleteOneCustToDB(String custID) {
		try {

			String sql = "delete from ESSP_SYS_PROJECT_CUSTOMER WHERE ID = ? ";
			Object[] pa = new Object[1];
			pa[0] = custID;

			String sRtn = Account.MySqlExec(sql, pa);
			return sRtn;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;

	}

	/**
	 * A blank list name is stored as "New Environment", so makeEnvironment later groups the item
	 * under that name.
	 */
	public String insertOneEnvironToDB(EnvironmentItemData cData) {
		try {
			String sql = "insert into ESSP_PMS_ENVIRONMENT "
					+ " (ACCOUNTID ,NAME ,ITEM_NAME ,ITEM_CATEGORY ,ITEM_REQUIREMENT ,ITEM_START ,ITEM_FINISH ,ITEM_NUMBRE ,ITEM_REMARK ,MANAGER ,ID ) "
					+ " values(?,?,?,?,?,?,?,?,?,?,?)";
			Object[] params = new Object[11];
			params[0]  = (cData.accountID == null || cData.accountID.equals("")) ? instance.account.getAccountId() :  cData.accountID.toString();
			params[1]  = (cData.listName == null || cData.listName.equals("")) ? "New Environment" : cData.listName.toString();
			params[2]  = (cData.name == null) ? "" : cData.name.toString();
			params[3]  = (cData.category == null) ? "" : cData.category.toString();
			params[4]  = (cData.requirement == null) ? "" : cData.requirement.toString();
			params[5]  = (cData.start == null) ? "" : cData.start.toString();
			params[6]  = (cData.finish == null) ? "" : cData.finish.toString();
			params[7]  = (cData.number == null) ? "" : cData.number.toString();
			params[8]  = (cData.remark == null) ? "" : cData.remark.toString();
			params[9]  = (cData.manager == null) ? "" : cData.manager.toString();
			params[10] = (cData.id == null) ? "" : cData.id.toString();

			String sRtn = Account.MySqlExec(sql, params);
			return sRtn;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), "ESSP", JOptionPane.ERROR_MESSAGE);

		}
		return null;

	}

	/**
	 * Same defaults as the insert; the id is both set and used as the WHERE key, so a null id is
	 * matched as empty.
	 */
	public String updateOneEnvironToDB(EnvironmentItemData cData) {
		try {
			String sql = "update ESSP_PMS_ENVIRONMENT "
					+ " set  ACCOUNTID =?,NAME =?,ITEM_NAME =?,ITEM_CATEGORY =?,ITEM_REQUIREMENT =?,ITEM_START =?,ITEM_FINISH =?,ITEM_NUMBRE =?,ITEM_REMARK =?,MANAGER =?,ID =? "
					+ " where ID = ?";
			Object[] params = new Object[12];
			params[0]  = (cData.accountID == null || cData.accountID.equals("")) ? instance.account.getAccountId() :  cData.accountID.toString();
			params[1]  = (cData.listName == null || cData.listName.equals("")) ? "New Environment" : cData.listName.toString();			
			params[2]  = (cData.name == null) ? "" : cData.name.toString();
			params[3]  = (cData.category == null) ? "" : cData.category.toString();
			params[4]  = (cData.requirement == null) ? "" : cData.requirement.toString();
			params[5]  = (cData.start == null) ? "" : cData.start.toString();
			params[6]  = (cData.finish == null) ? "" : cData.finish.toString();
			params[7]  = (cData.number == null) ? "" : cData.number.toString();
			params[8]  = (cData.remark == null) ? "" : cData.remark.toString();
			params[9]  = (cData.manager == null) ? "" : cData.manager.toString();		
			params[10] = (cData.id == null) ? "" : cData.id.toString();
			params[11] = (cData.id == null) ? "" : cData.id.toString();

			String sRtn = Account.MySqlExec(sql, params);
			return sRtn;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), "ESSP", JOptionPane.ERROR_MESSAGE);

		}
		return null;

	}

	/**
	 * A failure is only printed, with no dialog, and null is returned.
	 */
	public String deleteOneEnvionToDB(String environId) {
		try {

			String sql = "delete from ESSP_PMS_ENVIRONMENT WHERE ID = ? ";
			Object[] pa = new Object[1];
			pa[0] = environId;

			String sRtn = Account.MySqlExec(sql, pa);
			return sRtn;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;

	}

	/**
	 * Sends a serialized Vector [user_id, account_id] to the account servlet under
	 * Account.SREVERURL and reads back a HashMap that replaces dataMapSource. The request is
	 * written and flushed before the input stream is opened, because the reply is read only after
	 * the request is sent. On any exception the stack trace is printed and dataMapSource keeps its
	 * previous value.
	 */
	public void getData(String user_id, String account_id) {
		String connStr = "/servlet/com.ixnetra.essp.pms.servlet.PmsAccountServlet";
        URLConnection  urlConn = null;
		ObjectInputStream objectInput = null;
		ObjectOutputStream objectOutput = null;
		
		String PmsAccountServleturl = Account.SREVERURL + connStr;		
		Vector params = new Vector();
		params.add(user_id);
		params.add(account_id);		
		try {
			URL url = new URL(PmsAccountServleturl);
			urlConn = url.openConnection();
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			OutputStream outStream = urlConn.getOutputStream();
			objectOutput = new ObjectOutputStream(outStream);
			objectOutput.writeObject(params);
			objectOutput.flush();
			InputStream inStream = urlConn.getInputStream();
			objectInput = new ObjectInputStream(inStream);
            
			dataMapSource = (HashMap)objectInput.readObject();
			objectInput.close();
			objectOutput.close();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void load() {
	}

	public void submit() {
	}

	/**
	 * Cache for the Object class used as the renderer key in jbInit; filled the first time it is
	 * needed.
	 */
	static Class objectClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can be
	 * used inside an expression without a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
