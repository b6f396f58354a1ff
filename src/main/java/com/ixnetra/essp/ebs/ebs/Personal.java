/*
 * A Swing panel that lists the persons of one account in a table under a "Labor Resources" tab,
 * with buttons to request resource allocation, open resource planning and choose the shown
 * columns. setAccount stores the account, and refresh then loads it into an EBSPersonalTableModel.
 * It wraps that model in a TableModelColDisplay limited to the account's saved show fields,
 * installs the view in the table and attaches date editors to the Start Time and Finish Time
 * columns. Allocation and planning requests go through tools_ebs.instance, or through this class's
 * own methods when callByPms is not "no"; those methods drive the host web page by evaluating
 * JavaScript escaped with jsString. An allocation request sets isAllocated, which makes the next
 * refresh call refreshAfterAllocation once.
 */
package com.ixnetra.essp.ebs.ebs;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.essp.ebs.PmsFunction;
import com.ixnetra.essp.ebs.budget.DateSelectBoxCellEditor;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.ebs.budget.MyColorCellRender;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class Personal extends JPanel implements PmsFunction, HrAllocateSponsor
{
	DiferentAligHeaderCellRenderer headRender = new DiferentAligHeaderCellRenderer();
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	boolean isAllocated = false; //用来判断是否分配过人，若没有分配过就不做一些操作了
	/**
	 * Static handle that jbInit points at the most recently constructed Personal, so each new
	 * panel replaces it.
	 */
	public static Personal instance;
	Vector modifiedPersonVect = new Vector();
	SideCompTabbedPane tabbedPane = new SideCompTabbedPane();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	FlowLayout flowLayout1 = new FlowLayout();
	JButton AllocationButton = new JButton();
	JButton PlanningButton = new JButton();
	JButton DisplayButton = new JButton();
	JPanel jPanel3 = new JPanel();
	DefaultTableCellRenderer renderPersonal = new MyColorCellRender();
	DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
	DateSelectBoxCellEditor dateEditor2 = new DateSelectBoxCellEditor();
	/**
	 * The default "no" routes allocation and planning requests through tools_ebs.instance; any
	 * other value uses this class's own requestHrAllocAccountPersonal and requestHrPlan.
	 */
	public String callByPms = "no";
	boolean isChanged = false;
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	BorderLayout borderLayout2 = new BorderLayout();
	EBSPersonalTableModel perTabMod = new EBSPersonalTableModel();
	/**
	 * The column-filtering view that the table actually shows; setNewData and refresh replace it,
	 * so this field and the table's model have to stay in step.
	 */
	TableModelColDisplay showTblModel = new TableModelColDisplay(perTabMod);
	Account account;

	public boolean isChanged()
	{
		return this.isChanged;
	}

	/**
	 * Reports no earlier allocation rows, so a request sponsored by this panel sends an empty
	 * oldData array to the page.
	 */
	public String[][] getOldData()
	{
		return new String[0][];
	}

	/**
	 * Ignores newData: clears the person buffer for the current account, reloads perTabMod from
	 * account, and rebuilds the filtered view and date editors as refresh does, without the header
	 * renderer or column widths.
	 */
	public void setNewData(String[][] newData)
	{
		if (account != null)
		{
			AccountPerson.clearBuf(account.getAccountId());
		}
		try
		{
			// Waits half a second before reloading; an interrupt only ends the wait early, and the
			// reload still runs.
			Thread.sleep(500);
		} catch (InterruptedException ex)
		{
		}
		perTabMod.setAccount(account);
		showTblModel = new TableModelColDisplay(perTabMod);
		// A null or empty saved field list falls back to the model's default columns; otherwise
		// Account.toShowFieldArray splits the saved string into column names.
		if (account.getShowFields() == null || account.getShowFields().equals(""))
		{
			showTblModel.setShowColumns(perTabMod.defaultShowFields);
		} else
		{
			showTblModel.setShowColumns(Account.toShowFieldArray(account.getShowFields()));
		}
		jTable1.setModel(showTblModel);

		// JTable.getColumn throws IllegalArgumentException for a name that is not shown, so both
		// date columns must be visible here.
		TableColumn sm = jTable1.getColumn("Start Time");
		TableColumn fm = jTable1.getColumn("Finish Time");
		sm.setCellEditor(dateEditor);
		fm.setCellEditor(dateEditor2);
	}


	/**
	 * The handlers for all three buttons read account, so this has to run before any of them is
	 * used.
	 */
	public void setAccount(Object obj)
	{
		account = (Account) obj;
		refresh();
	}

	/**
	 * Uses refreshAfterAllocation instead of setAccount only when an allocation was requested
	 * since the last refresh, then installs a fresh filtered view with left-aligned headers.
	 */
	void refresh()
	{
		if (isAllocated)
		{
			perTabMod.refreshAfterAllocation(account);
		} else perTabMod.setAccount(account); //set account object for this tabpanel
		showTblModel = new TableModelColDisplay(perTabMod);
		if (account.getShowFields() == null || account.getShowFields().equals(""))
		{
			showTblModel.setShowColumns(perTabMod.defaultShowFields);
		} else
		{
			showTblModel.setShowColumns(Account.toShowFieldArray(account.getShowFields()));
		}

		jTable1.setModel(showTblModel);
		headRender.defaultAlig = SwingConstants.LEFT;
		jTable1.getTableHeader().setDefaultRenderer(headRender);
		TableColumn sm = jTable1.getColumn("Start Time");
		TableColumn fm = jTable1.getColumn("Finish Time");
		sm.setCellEditor(dateEditor);
		fm.setCellEditor(dateEditor2);
		// Example: 12 shown columns at 80 pixels each make the table 960 pixels wide, wider than
		// the 800-pixel scroll pane, so a horizontal scroll bar appears; with 10 or fewer columns,
		// neither the resize mode nor the widths are changed here.
		int columnsCount = showTblModel.getShowColumns().length;
		//判断是否显示滚动条
		if (columnsCount > 10)
		{
			jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			//设置列宽属性
			for (int i = 0; i < columnsCount; i++)
			{
				String colName = jTable1.getColumnName(i);
				int colWidth = 80;
				jTable1.getColumn(colName).setPreferredWidth(colWidth);
			}
		}

		// Clears the one-shot flag, so later refreshes call setAccount again until the next
		// allocation request.
		this.isAllocated = false;
	}

	public Personal()
	{
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void submit()
	{

	}

	private void jbInit() throws Exception
	{
		instance = this;
		// Replaces the pane created with the field before anything has been added to it.
		tabbedPane = new SideCompTabbedPane();
		border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
		this.setLayout(borderLayout2);
		jPanel1.setLayout(borderLayout1);
		this.setOpaque(true);
		this.setPreferredSize(new Dimension(800, 235));
		jPanel1.setForeground(Color.black);
		jPanel1.setPreferredSize(new Dimension(800, 180));
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(3);
		flowLayout1.setVgap(0);
		AllocationButton.setDoubleBuffered(false);
		AllocationButton.setMargin(new Insets(0, 10, 0, 10));
		AllocationButton.setText("Resource");
		AllocationButton.addActionListener(new Personal_AllocationButton_actionAdapter(this));
		DisplayButton.setMargin(new Insets(0, 10, 0, 10));
		DisplayButton.setText("Display");
		showTblModel = new TableModelColDisplay(perTabMod);
		jTable1.setModel(showTblModel);
		jTable1.setDefaultRenderer(Object.class, renderPersonal);
		jPanel3.setAlignmentY((float) 0.5);
		jPanel3.setMaximumSize(new Dimension(450, 33));
		jPanel3.setMinimumSize(new Dimension(450, 33));
		jPanel3.setOpaque(true);
		jPanel3.setPreferredSize(new Dimension(450, 33));
		jPanel3.setLayout(flowLayout1);
		jScrollPane1.setPreferredSize(new Dimension(800, 180));
		PlanningButton.setMaximumSize(new Dimension(140, 25));
		PlanningButton.setMargin(new Insets(0, 10, 0, 10));
		PlanningButton.setText("Resource Planning");
		PlanningButton.addActionListener(new Personal_PlanningButton_actionAdapter(this));
		// The table sits in a scroll pane inside jPanel1, the only tab; jPanel3, which holds the
		// three right-aligned buttons, becomes the tabbed pane's side component.
		tabbedPane.add(jPanel1, "Labor Resources");
		this.add(tabbedPane, BorderLayout.CENTER);
		tabbedPane.setSideComp(jPanel3);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel3.add(AllocationButton, null);
		jPanel3.add(PlanningButton, null);
		jPanel3.add(DisplayButton, null);
		DisplayButton.addActionListener(new Personal_DisplayButton_actionAdapter(this));
	}

	/**
	 * Hands the request to the host page through LiveConnect: it sets the page globals account_id
	 * and res_id, builds oldData from the first two entries of each sponsor row, then calls
	 * HrAlloc. A JSException is only logged.
	 */
	void requestHrAlloc(HrAllocateSponsor sponsor, String accountId, String type)
	{

		try
		{
			JSObject win = JSObject.getWindow(Global.applet);

			win.eval("account_id = '" + jsString(accountId) + "'");
			win.eval("res_id = '" + jsString(type) + "'");
			String[][] data = sponsor.getOldData();

			// Rows {a,b} and {c,d} build "new Array( new Array('a', 'b') ,new Array('c', 'd') ,",
			// and deleteCharAt drops the final comma. With no rows it drops the trailing space
			// instead, giving "new Array();".
			StringBuffer oldDataStr = new StringBuffer("new Array( ");
			for (int i = 0; i < data.length; i++)
			{
				oldDataStr.append("new Array('").append(jsString(data[i][0])).append("', '").append(jsString(data[i][1])).append("') ,");
			}

			oldDataStr.deleteCharAt(oldDataStr.length() - 1);
			oldDataStr.append(");");

			win.eval("oldData =" + oldDataStr.toString());
			win.eval("HrAlloc();");
		} catch (JSException ex)
		{
			System.out.println("requestHrAlloc error:" + ex.getMessage());
		}
	}

	void requestHrAllocAccountPersonal(HrAllocateSponsor sponsor, String accountId, String accountType)
	{
		// Sends the account type wrapped as "41_" + type + "1"; for example, type T becomes
		// "41_T1".
		requestHrAlloc(sponsor, accountId,"41_"+accountType+"1");
	}

	void AllocationButton_actionPerformed(ActionEvent e)
	{
		// Marks the request so that the next refresh calls refreshAfterAllocation.
		this.isAllocated = true;
		if (callByPms.equals("no"))
		{
			tools_ebs.instance.requestHrAllocAccountPersonal(this, account.getAccountId(), account.getAccountType());
		} else
		{
			requestHrAllocAccountPersonal(this, account.getAccountId(), account.getAccountType());
		}
	}

	/**
	 * Sends the same request as the Resource button. It then stores the code of the first person
	 * found with role "1" as the account manager, and clears that account's person buffer.
	 */
	public void allocation()
	{
		isAllocated = true;
		if (callByPms.equals("no"))
		{
			tools_ebs.instance.requestHrAllocAccountPersonal(this, account.getAccountId(), account.getAccountType());
		} else
		{
			requestHrAllocAccountPersonal(this, account.getAccountId(), account.getAccountType());
		}
		Hashtable hash = new Hashtable();
		Collection values = AccountPerson.getPersonsByAccountId(account.getAccountId()).values();
		for (Iterator it = values.iterator(); it.hasNext();)
		{
			AccountPerson person = (AccountPerson) it.next();
			if (person.getROLE().equals("1"))
			{
				account.setManager(person.getCODE());
				break;
			}
		}
		if (account != null)
		{
			AccountPerson.clearBuf(account.getAccountId());
		}
	}

	/**
	 * Hiding jPanel3 also hides the Planning button inside it.
	 */
	public void hiddenButton()
	{
		jPanel3.setVisible(false);
		DisplayButton.setVisible(false);
		AllocationButton.setVisible(false);
	}

	/**
	 * The dialog's result is not checked, so after a cancel the unchanged column list is saved
	 * back onto the account; the model is then reinstalled and the date editors reattached.
	 */
	public void display()
	{
		showTblModel.showSelectDialog(this);
		String s = Account.toShowFieldString(showTblModel.getShowColumns());
		account.setShowFields(s);
		jTable1.setModel(showTblModel);
		TableColumn sm = jTable1.getColumn("Start Time");
		TableColumn fm = jTable1.getColumn("Finish Time");
		sm.setCellEditor(dateEditor);
		fm.setCellEditor(dateEditor2);
		int columnsCount = showTblModel.getShowColumns().length;
		//判断是否显示滚动条
		if (columnsCount > 10)
		{
			jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			//设置列宽属性
			for (int i = 0; i < columnsCount; i++)
			{
				String colName = jTable1.getColumnName(i);
				int colWidth = 80;
				jTable1.getColumn(colName).setPreferredWidth(colWidth);
			}
		}
	}

	/**
	 * Reuses the installed model; on OK, the structure-change event from the dialog has already
	 * made the table rebuild its columns.
	 */
	void DisplayButton_actionPerformed(ActionEvent e)
	{
		showTblModel.showSelectDialog(this);
		String s = Account.toShowFieldString(showTblModel.getShowColumns());
		account.setShowFields(s);
		// A date column the user hid has no editor to attach.
		if (showTblModel.findColumn("Start Time") >= 0)
			jTable1.getColumn("Start Time").setCellEditor(dateEditor);
		if (showTblModel.findColumn("Finish Time") >= 0)
			jTable1.getColumn("Finish Time").setCellEditor(dateEditor2);
		int columnsCount = showTblModel.getShowColumns().length;
		//判断是否显示滚动条
		if (columnsCount > 10)
		{
			jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			//设置列宽属性
			for (int i = 0; i < columnsCount; i++)
			{
				String colName = jTable1.getColumnName(i);
				int colWidth = 80;
				jTable1.getColumn(colName).setPreferredWidth(colWidth);
			}
		}
	}

	public static void main(String args[])
	{
		Personal per = new Personal();
		String[][] str = new String[1][2];
		// setNewData never reads the array's contents.
		per.setNewData(str);

	}

	/**
	 * Opens the account's resource planning page in a 740×450 popup at 150,150 by evaluating
	 * window.open in the host page, with the URL escaped as a double-quoted literal and an empty
	 * window name.
	 */
	void requestHrPlan(HrAllocateSponsor sponsor, String accountId, String type)
	{

		try
		{
			JSObject win = JSObject.getWindow(Global.applet);
			String url = Global.appRoot + "/hr/res_account/res_account_personnel_index.jsp?alloc_code=" + accountId;
			win.eval("window.open(\"" + jsString(url) + "\", \"" + "" + "\", \""
					+ "width=740,height=450,top=150,left=150" + "\");");
		} catch (JSException ex)
		{
			System.out.println("requestHrAlloc error:" + ex.getMessage());
		}
	}


	/**
	 * Escapes a value for use inside a single- or double-quoted JavaScript string literal; a null
	 * value becomes the text "null".
	 */
	private static String jsString(String value)
	{
		String s = String.valueOf((Object) value);
		StringBuffer sb = new StringBuffer(s.length() + 16);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029')
					{
						String hex = Integer.toHexString(c);
						sb.append("\\u");
						for (int p = hex.length(); p < 4; p++)
						{
							sb.append('0');
						}
						sb.append(hex);
					} else
					{
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}

	void PlanningButton_actionPerformed(ActionEvent e)
	{
		// Routes the request like the Resource button does, passing an empty type.
		if (callByPms.equals("no"))
		{
			tools_ebs.instance.requestHrPlan(this, account.getAccountId(), "");
		} else
		{
			requestHrPlan(this, account.getAccountId(), "");
		}
	}

}
