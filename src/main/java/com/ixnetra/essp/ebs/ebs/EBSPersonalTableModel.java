/*
 * Table model that lists the people of one account: a refresh reads the account's persons,
 * translates each role code to a name through the system parameters, and fills one row per person
 * with forty columns, formatting dates as text. The model starts with a six-column header and no
 * rows, and setAccount or refreshAfterAllocation replace both the header and the rows. Only the
 * Start Time and Finish Time cells accept edits, and an edit is written to the database at once,
 * keyed by the row's Code column and the current account id.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.ebs.SystemParamters;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EBSPersonalTableModel extends AbstractTableModel {

	String[] rightAligCols = {};
	String[] defaultShowFields = { "Name", "Role", "Start Time", "Finish Time",
			"Cell_Phone", 	"E_Mail" };
	/**
	 * Parameter list used for role lookups; refreshAfterAllocation makes it the same Vector held
	 * in SystemParamters.allParams, while refresh loads its own when it is null or empty, without
	 * touching the static field.
	 */
	java.util.Vector allParameters = new java.util.Vector();
	/**
	 * Shared by the refreshes, which turn dates into text cells, and by setValueAt, which parses
	 * edited text back; SimpleDateFormat is lenient by default, so a month of 13 rolls into the
	 * next year rather than failing.
	 */
	java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Account whose persons are shown; setValueAt uses its id in the where clause of each update.
	 */
	private Account account;   

	/**
	 * One row per person and one column per entry of vHead, in the same order; getRowCount is its
	 * length.
	 */
	Object[][] data = new Object[][] {};
	/**
	 * Column names in display order; getColumnName and getColumnCount read it, and isCellEditable
	 * and setValueAt pick columns by these names rather than by index.
	 */
	Vector vHead = new Vector();

	/**
	 * Reloads header and rows for the given account, reading its persons afresh through
	 * AccountPerson.getPersonsByAccountId instead of the account's own persons table that refresh
	 * uses.
	 */
	public void refreshAfterAllocation(Account account_Aftr) {
		account = account_Aftr;
		String accountRoleField = "";

		// Parameters load lazily, once per model: when the local list is empty the shared static
		// cache is filled if it is null or empty and is then adopted, so later models reuse it. A
		// failed load is only printed.
		if (allParameters.size() == 0) {
			if (SystemParamters.allParams == null||SystemParamters.allParams.size()==0) {
				try {
					SystemParamters.allParams = SystemParamters.getAllParameters();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			allParameters = SystemParamters.allParams;
		}

		// With no account the role field stays empty, and that empty field is what the role name
		// lookup below receives.
		if(account!=null){
			String accountTypeCode = account.getAccountType();
			accountRoleField = SystemParamters.getRoleFieldByAccountType(allParameters, accountTypeCode);
		}
		// Clearing first keeps exactly forty names however often this runs; each name's position
		// must match the data index written for it in the loop below, since the row width is
		// vHead.size().
		vHead.clear();

		vHead.add("Name");
		vHead.add("Role");
		vHead.add("Start Time");
		vHead.add("Finish Time");
		vHead.add("Code");
		vHead.add("EMP_Code");
		vHead.add("Sex");
		vHead.add("Birth");
		vHead.add("Nationality");
		vHead.add("ID");
		vHead.add("Social_Security_ID");
		vHead.add("Social_Security_Description");
		vHead.add("Native_Place");
		vHead.add("Marry");
		vHead.add("RPR_Address");
		vHead.add("Cell_Phone");
		vHead.add("Call");
		vHead.add("Home_Phone");
		vHead.add("E_Mail");
		vHead.add("PostalCode");
		vHead.add("Address");
		vHead.add("Familila_Name1");
		vHead.add("Familila_Nexus1");
		vHead.add("Familila_Contact1");
		vHead.add("Familila_Name2");
		vHead.add("Familila_Nexus2");
		vHead.add("Familila_Contact2");
		vHead.add("Familila_Name3");
		vHead.add("Familila_Nexus3");
		vHead.add("Familila_Contact3");
		vHead.add("Pass_NO");
		vHead.add("Visa_NO");
		vHead.add("Visa_Period");
		vHead.add("Visa_Nation");
		vHead.add("Dimission_Flag");
		vHead.add("Types");
		vHead.add("Dept");
		vHead.add("Position_Level");
		vHead.add("Status");
		vHead.add("Company");
 
		// Resetting first means that if the person lookup throws, the model shows no rows instead
		// of rows from the previous account.
		data = new Object[0][0];
		java.util.Hashtable accountPersonHashTable = new java.util.Hashtable();
		accountPersonHashTable = AccountPerson.getPersonsByAccountId(account.getAccountId());

		data = new Object[accountPersonHashTable.size()][vHead.size()];

		// Rows follow the Hashtable's value iteration order, which has no defined ordering by name
		// or key.
		Iterator iter = accountPersonHashTable.values().iterator();
		int j = 0;
		while (iter.hasNext()) {
			AccountPerson item = (AccountPerson) iter.next();
			data[j][0] = (item.getNAME() != null ? item.getNAME() : null);
			// Role cells hold the display name found for the person's role code within the kind
			// named by the account's role field, not the code itself.
			data[j][1] = SystemParamters.getNameByCodeKind(allParameters, accountRoleField, item.getROLE());
			
			// Dates become yyyy-MM-dd text here, which is the form setValueAt parses when these
			// two columns are edited.
			data[j][2] = (item.getSTARTDATE() != null ? df.format(item.getSTARTDATE()) : null);
			data[j][3] = (item.getFINISHDATE() != null ? df.format(item.getFINISHDATE()): null );
			// Column 4 holds the person code that setValueAt later reads and binds as HR_CODE.
			data[j][4] = (item.getCODE() != null ? item.getCODE() : null);			                     
			data[j][5] = (item.getEMP_CODE() != null ? item.getEMP_CODE() : null);
			data[j][6] = (item.getSEX() != null ? item.getSEX() : null);
			data[j][7] = (item.getBIRTH() != null ? df.format(item.getBIRTH()) : null);
			data[j][8] = (item.getNATIONALITY() != null ? item.getNATIONALITY() : null );
			data[j][9] = (item.getID() != null ? item.getID() : null );		
			data[j][10] = (item.getSOCIAL_SECURITY_ID() != null ? item.getSOCIAL_SECURITY_ID() : null );
			data[j][11] = (item.getSOCIAL_SECURITY_DESCRIPTION() != null ? item.getSOCIAL_SECURITY_DESCRIPTION() : null );
			data[j][12] = (item.getNATIVE_PLACE() != null ? item.getNATIVE_PLACE() : null );
			data[j][13] = (item.getMARRY() != null ? item.getMARRY() : null );
			data[j][14] = (item.getRPR_ADDRESS() != null ? item.getRPR_ADDRESS() : null );
			data[j][15] = (item.getCELL_PJONE() != null ? item.getCELL_PJONE() : null );
			data[j][16] = (item.getCALL() != null ? item.getCALL() : null );
			data[j][17] = (item.getHOME_PHONE() != null ? item.getHOME_PHONE() : null );
			data[j][18] = (item.getE_MAIL() != null ? item.getE_MAIL() : null );
			data[j][19] = (item.getPOSTALCODE() != null ? item.getPOSTALCODE() : null );
			data[j][20] = (item.getADDRESS() != null ? item.getADDRESS() : null );
			data[j][21] = (item.getFAMILILA_NAME1() != null ? item.getFAMILILA_NAME1() : null );
			data[j][22] = (item.getFAMILILA_NEXUS1() != null ? item.getFAMILILA_NEXUS1() : null );
			data[j][23] = (item.getFAMILILA_CONTACT1() != null ? item.getFAMILILA_CONTACT1() : null );
			data[j][24] = (item.getFAMILILA_NAME2() != null ? item.getFAMILILA_NAME2() : null );
			data[j][25] = (item.getFAMILILA_NEXUS2() != null ? item.getFAMILILA_NEXUS2() : null );
			data[j][26] = (item.getFAMILILA_CONTACT2() != null ? item.getFAMILILA_CONTACT2() : null );
			data[j][27] = (item.getFAMILILA_NAME3() != null ? item.getFAMILILA_NAME3() : null );
			data[j][28] = (item.getFAMILILA_NEXUS3() != null ? item.getFAMILILA_NEXUS3() : null );
			data[j][29] = (item.getFAMILILA_CONTACT3() != null ? item.getFAMILILA_CONTACT3() : null );
			data[j][30] = (item.getPASS_NO() != null ? item.getPASS_NO() : null );
			data[j][31] = (item.getVISA_NO() != null ? item.getVISA_NO() : null );
			data[j][32] = (item.getVISA_PERIOD() != null ? df.format(item.getVISA_PERIOD()) : null );
			data[j][33] = (item.getVISA_NATION() != null ? item.getVISA_NATION() : null );
			data[j][34] = (item.getDIMISSION_FLAG() != null ? item.getDIMISSION_FLAG() : null );
			data[j][35] = (item.getTYPES() != null ? item.getTYPES() : null );
			data[j][36] = (item.getDEPT() != null ? item.getDEPT() : null );
			data[j][37] = (item.getPOSITION_LEVEL() != null ? item.getPOSITION_LEVEL() : null );
			data[j][38] = (item.getSTATUS() != null ? item.getSTATUS() : null );
			data[j][39] = (item.getCOMPANY() != null ? item.getCOMPANY() : null );
 
			j++;
		}
	
	}

	public void setAccount(Account account) {
		this.account = account;
		refresh();
	}

	/**
	 * Same build as refreshAfterAllocation, but persons come from account.getPersons() and
	 * parameters are loaded into this model only, leaving SystemParamters.allParams unchanged.
	 */
	void refresh() {
		String accountRoleField = "";
		// If loading fails, allParameters may stay empty or null; the null check below then skips
		// the role field lookup, leaving the field empty.
		if (allParameters == null || allParameters.size() == 0) {
			try {
				allParameters = SystemParamters.getAllParameters();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (allParameters != null) {
			if (account != null) {
				String accountTypeCode = account.getAccountType();

				accountRoleField = SystemParamters.getRoleFieldByAccountType(allParameters, accountTypeCode);
			}
		}
		// As in refreshAfterAllocation, this header must stay in step with the data columns
		// written by index below.
		vHead.clear();
		
	
		
		vHead.add("Name");
		vHead.add("Role");
		vHead.add("Start Time");
		vHead.add("Finish Time");
		vHead.add("Code");
		vHead.add("EMP_Code");
		vHead.add("Sex");
		vHead.add("Birth");
		vHead.add("Nationality");
		vHead.add("ID");
		vHead.add("Social_Security_ID");
		vHead.add("Social_Security_Description");
		vHead.add("Native_Place");
		vHead.add("Marry");
		vHead.add("RPR_Address");
		vHead.add("Cell_Phone");
		vHead.add("Call");
		vHead.add("Home_Phone");
		vHead.add("E_Mail");
		vHead.add("PostalCode");
		vHead.add("Address");
		vHead.add("Familila_Name1");
		vHead.add("Familila_Nexus1");
		vHead.add("Familila_Contact1");
		vHead.add("Familila_Name2");
		vHead.add("Familila_Nexus2");
		vHead.add("Familila_Contact2");
		vHead.add("Familila_Name3");
		vHead.add("Familila_Nexus3");
		vHead.add("Familila_Contact3");
		vHead.add("Pass_NO");
		vHead.add("Visa_NO");
		vHead.add("Visa_Period");
		vHead.add("Visa_Nation");
		vHead.add("Dimission_Flag");
		vHead.add("Types");
		vHead.add("Dept");
		vHead.add("Position_Level");
		vHead.add("Status");
		vHead.add("Company");
 
		data = new Object[0][0];
		java.util.Hashtable accountPersonHashTable = new java.util.Hashtable();
		accountPersonHashTable = account.getPersons();

		data = new Object[accountPersonHashTable.size()][vHead.size()];

		Iterator iter = accountPersonHashTable.values().iterator();
		int j = 0;
		while (iter.hasNext()) {
			AccountPerson item = (AccountPerson) iter.next();
			data[j][0] = (item.getNAME() != null ? item.getNAME() : null);
			data[j][1] = SystemParamters.getNameByCodeKind(allParameters, accountRoleField, item.getROLE());
			
			data[j][2] = (item.getSTARTDATE() != null ? df.format(item.getSTARTDATE()) : null);
			data[j][3] = (item.getFINISHDATE() != null ? df.format(item.getFINISHDATE()): null );
			data[j][4] = (item.getCODE() != null ? item.getCODE() : null);			                     
			data[j][5] = (item.getEMP_CODE() != null ? item.getEMP_CODE() : null);
			data[j][6] = (item.getSEX() != null ? item.getSEX() : null);
			data[j][7] = (item.getBIRTH() != null ? df.format(item.getBIRTH()) : null);
			data[j][8] = (item.getNATIONALITY() != null ? item.getNATIONALITY() : null );
			data[j][9] = (item.getID() != null ? item.getID() : null );		
			data[j][10] = (item.getSOCIAL_SECURITY_ID() != null ? item.getSOCIAL_SECURITY_ID() : null );
			data[j][11] = (item.getSOCIAL_SECURITY_DESCRIPTION() != null ? item.getSOCIAL_SECURITY_DESCRIPTION() : null );
			data[j][12] = (item.getNATIVE_PLACE() != null ? item.getNATIVE_PLACE() : null );
			data[j][13] = (item.getMARRY() != null ? item.getMARRY() : null );
			data[j][14] = (item.getRPR_ADDRESS() != null ? item.getRPR_ADDRESS() : null );
			data[j][15] = (item.getCELL_PJONE() != null ? item.getCELL_PJONE() : null );
			data[j][16] = (item.getCALL() != null ? item.getCALL() : null );
			data[j][17] = (item.getHOME_PHONE() != null ? item.getHOME_PHONE() : null );
			data[j][18] = (item.getE_MAIL() != null ? item.getE_MAIL() : null );
			data[j][19] = (item.getPOSTALCODE() != null ? item.getPOSTALCODE() : null );
			data[j][20] = (item.getADDRESS() != null ? item.getADDRESS() : null );
			data[j][21] = (item.getFAMILILA_NAME1() != null ? item.getFAMILILA_NAME1() : null );
			data[j][22] = (item.getFAMILILA_NEXUS1() != null ? item.getFAMILILA_NEXUS1() : null );
			data[j][23] = (item.getFAMILILA_CONTACT1() != null ? item.getFAMILILA_CONTACT1() : null );
			data[j][24] = (item.getFAMILILA_NAME2() != null ? item.getFAMILILA_NAME2() : null );
			data[j][25] = (item.getFAMILILA_NEXUS2() != null ? item.getFAMILILA_NEXUS2() : null );
			data[j][26] = (item.getFAMILILA_CONTACT2() != null ? item.getFAMILILA_CONTACT2() : null );
			data[j][27] = (item.getFAMILILA_NAME3() != null ? item.getFAMILILA_NAME3() : null );
			data[j][28] = (item.getFAMILILA_NEXUS3() != null ? item.getFAMILILA_NEXUS3() : null );
			data[j][29] = (item.getFAMILILA_CONTACT3() != null ? item.getFAMILILA_CONTACT3() : null );
			data[j][30] = (item.getPASS_NO() != null ? item.getPASS_NO() : null );
			data[j][31] = (item.getVISA_NO() != null ? item.getVISA_NO() : null );
			data[j][32] = (item.getVISA_PERIOD() != null ? df.format(item.getVISA_PERIOD()) : null );
			data[j][33] = (item.getVISA_NATION() != null ? item.getVISA_NATION() : null );
			data[j][34] = (item.getDIMISSION_FLAG() != null ? item.getDIMISSION_FLAG() : null );
			data[j][35] = (item.getTYPES() != null ? item.getTYPES() : null );
			data[j][36] = (item.getDEPT() != null ? item.getDEPT() : null );
			data[j][37] = (item.getPOSITION_LEVEL() != null ? item.getPOSITION_LEVEL() : null );
			data[j][38] = (item.getSTATUS() != null ? item.getSTATUS() : null );
			data[j][39] = (item.getCOMPANY() != null ? item.getCOMPANY() : null );
 
			j++;
		}
	}

	/**
	 * Starts with six column names and an empty data array, so the table shows headers and zero
	 * rows until an account is loaded, which swaps in the forty-column header.
	 */
	public EBSPersonalTableModel() {

		vHead.add("Name");
		vHead.add("Role");
		vHead.add("Start Time");
		vHead.add("Finish Time");
		vHead.add("Cell Phone");
		vHead.add("E_mail");

	}

	/**
	 * Chosen by name, so the two date columns stay editable at indices 2 and 3 in both header
	 * sets, and every other cell is read-only.
	 */
	public boolean isCellEditable(int row, int column) {
		String columnName = this.getColumnName(column);
		if (columnName.equals("Start Time") || columnName.equals("Finish Time"))
			return true;
		else
			return false;
	}

	/**
	 * Only the two date columns act: the cell is updated and listeners notified before parsing,
	 * then STARTDATE or FINISHDATE is written with HR_CODE from column 4 and the current account
	 * id. Edits to other columns change nothing.
	 */
	public void setValueAt(Object newvalue, int row, int column) {
		String columnName = this.getColumnName(column);

		String sql = "";
		if (columnName.equals("Start Time")){
					// The person code is read before the cell is overwritten; column 4 is Code in
					// the forty-column layout.
					String personCode = data[row][4].toString();
					data[row][column] = newvalue;
					fireTableCellUpdated(row, column);
		
					// Parameters bind in order: new date, person code, account id.
					sql = " update ESSP_SYS_ACCOUNT_PERSONAL_T set STARTDATE=? where HR_CODE = ? and ACCOUNT_ID = ? ";
					Object[] params = new Object[3];
					java.util.Date da = null;
					try {
						// On a ParseException the update is skipped and the stored date is kept;
						// an emptied cell clears the date.
						da = df.parse(newvalue.toString());
					} catch (ParseException ex1) {
						ex1.printStackTrace();
						if (newvalue.toString().trim().length() > 0)
							return;
					}
		
					params[0] = da;
					params[1] = personCode;
					params[2] = account.getAccountId();
					// An exception from MySqlExec is printed and not rethrown, so the edited cell
					// keeps its new text either way.
					try {
					Account.MySqlExec(sql, params);
					} catch (Exception ex) {
					ex.printStackTrace();
					} 
		}
		// Same steps as the Start Time branch, writing FINISHDATE instead.
		if (columnName.equals("Finish Time")) {
					String personCode = data[row][4].toString();
					data[row][column] = newvalue;
					fireTableCellUpdated(row, column);
										
				
					sql = " update ESSP_SYS_ACCOUNT_PERSONAL_T set FINISHDATE = ?  where HR_CODE = ? and ACCOUNT_ID = ? ";
					Object[] params = new Object[3];
					java.util.Date da = null;
					try {
						da = df.parse(newvalue.toString());
					} catch (ParseException ex1) {
						ex1.printStackTrace();
						if (newvalue.toString().trim().length() > 0)
							return;
					}
					params[0] = da;
					params[1] = personCode;
					params[2] = account.getAccountId();
		
					try {
					Account.MySqlExec(sql, params);
					} catch (Exception ex) {
					ex.printStackTrace();
					}
		}

	}

	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException for a column outside the current header.
	 */
	public String getColumnName(int column) {
		return vHead.get(column).toString();
	}

	public int getRowCount() {
		return data.length;
	}

	public int getColumnCount() {
		return vHead.size();
	}

	/**
	 * Date columns hold the formatted text, not Date objects.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		return data[rowIndex][columnIndex];
	}

}
