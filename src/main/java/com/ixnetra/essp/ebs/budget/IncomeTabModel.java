/*
 * Holds one account's income rows as a Swing table model, computes a running subtotal per row, and
 * saves rows through serialized SQL calls to a JdbcExec servlet. setAccount loads the account's
 * income vector into data; element 0 of that vector is a header row and each later element is an
 * Object[] row. Edits, added rows and deleted rows go back to that account. The static save walks
 * the added, modified and deleted account lists. For each account it deletes all of the account's
 * income rows on the server and then inserts the current ones.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.ebs.Budget;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class IncomeTabModel extends AbstractTableModel
{
    Object[][] data = new Object[0][];
    /**
     * Both vectors are static, so every IncomeTabModel shares one header and one data vector; the
     * latest setAccount, addRow or deleteRow on any instance replaces them.
     */
    static Vector vHead = new Vector();
    static Vector vData = new Vector();
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String serverUrl = Account.SREVERURL;
	static String fields =
		           " ID,NAME,ACCOUNTS,INCOMEDATE,SUBJECT,TYPE,MEMO,SUBTOTAL";
    /**
     * The eight selected fields match the row layout used throughout: index 2 is the amount, 3 the
     * date, 6 the memo and 7 the subtotal.
     */
    static String query_sql = "select "+fields+" from ESSP_SYS_ACCOUNT_INCOME_T  where ACCOUNT_ID=? order by ID" ;
    boolean isEditable = true;

    Account account = new Account();

    public void setAccount(Account account)
    {
        this.account = account;
        this.refresh();
    }

    void refresh()
    {
        // data holds the same row arrays as the account's vector, shifted by one to skip the
        // header, so changing data[i] changes element i + 1 of the vector. A vector with only a
        // header gives zero rows.
        vData = account.getIncomeData();
        vHead=(Vector)vData.get(0);
        data = new Object[vData.size() - 1][vHead.size()];
        for (int i = 0; i < data.length; i++)
        {
            data[i] = (Object[]) vData.get(i + 1);
        }
         setSubtotal();
    }

    /**
     * Each row's subtotal is its own amount plus the amounts of all earlier rows, recomputed from
     * the start for every row. For amounts "10", "20" and "5", the stored subtotals are "10.0",
     * "30.0" and "35.0". Empty or null amounts count as 0, and both String and Number cells are
     * read.
     */
    public void setSubtotal()
    {
    	float foo = Float.parseFloat("0");
        String incomeAll = "0";
        float value1 = 0.0f;
        float value2 = 0.0f;
        for(int i = 0;i<data.length;i++)
        {

            if (data[i][2] instanceof String)
             	value1 = data[i][2] == null || data[i][2].equals("")  ? foo :Float.parseFloat(data[i][2]+"");

            else
              	value1 = data[i][2] == null   ? foo :Float.parseFloat(((Number)data[i][2]).floatValue()+"");

           for(int j = 0;j<i;j++)
           {
                if (data[j][2] instanceof String)
                    value2 = data[j][2] == null  || data[j][2].equals("")? foo :Float.parseFloat(data[j][2]+"");
                else
                    value2 = data[j][2] == null   ? foo :Float.parseFloat(((Number)data[j][2]).floatValue()+"");

                value1=value2+value1;
           }
           data[i][7]= value1+"";
        }
        // After the loop, value1 holds the last row's running sum, which is the total of all
        // amounts; with no rows it stays 0.0, so the total is "0.0".
        incomeAll = value1+"";
        account.setIncomeTotal(incomeAll);
        Budget.setSumofIncome(incomeAll);
    }


    /**
     * Appends three placeholder names to the shared static header, so each new instance grows it
     * by three until a refresh or deleteRow replaces it with the account's header row.
     */
    public IncomeTabModel()
    {
        vHead.add("Account");
        vHead.add("HR");
        vHead.add("Role");
    }

	public static Vector getIncomeDataFromServer(String accountId) throws Exception
	{
		return SavableUtil.queryFromServer(Account.SREVERURL, query_sql, new Object[]{accountId});
	}

	public void addRow()
    {
        vData = account.getIncomeData();
        Object[] ndata = new Object[vHead.size()];
        // The new ID is the vector size including the header, which is the next 1-based position:
        // with a header and three rows it is "4". Cells after the date stay null, and no subtotal
        // is computed for the new row.
        ndata[0] =  (vData.size())+"";
        ndata[1] = "incomeName";
        ndata[2] = "0";

        Calendar today = Calendar.getInstance();
        ndata[3] = df.format(today.getTime());
        vData.add(ndata);
        account.setIncomeData(vData);
        this.data = new Object[vData.size() - 1][vHead.size()];
        for (int i = 0; i < data.length; i++)
        {
            data[i] = (Object[]) vData.get(i + 1);
        }
        this.fireTableRowsInserted(data.length - 1, data.length - 1);
    }

    public void deleteRow(int[] selectedRows)
    {
        vData = account.getIncomeData();
        vHead = (Vector)vData.get(0);
        Vector newvData = new Vector();
        newvData.add(vHead);
        int length = vData.size() - 1;
        int delLenget = selectedRows.length;
        // selectedRows holds 0-based data indices that must be distinct and in range, because the
        // new array is sized as the old row count minus their count.
        this.data = new Object[length - delLenget][vHead.size()];
        int pointer =0;
        boolean isvaild = true;
        for (int i = 0; i < length; i++)
        {
            isvaild = true;
            for (int j = 0; j < selectedRows.length; j++)
            {
                if (i == selectedRows[j])
                {
                    isvaild = false;
                }
            }
            if (isvaild)
            {
                this.data[pointer] = (Object[]) vData.get(i + 1);
                // Kept rows are renumbered in place, so deleting index 1 from four rows leaves IDs
                // "1", "2" and "3"; the new vector holds those same arrays.
                this.data[pointer][0] = (pointer+1)+"";
                pointer++;
                newvData.add(vData.get(i + 1));
            }
        }
        account.setIncomeData(newvData);
        vData = newvData;
        this.fireTableDataChanged();
    }

	/**
	 * Sends the delete statement and account id as serialized objects to the JdbcExec servlet;
	 * failures are printed and thrown as IOException.
	 */
	public static void DeleteByAccount(String accountId) throws IOException
	{

		String sql =
				   "delete  from ESSP_SYS_ACCOUNT_INCOME_T    where ACCOUNT_ID=? ";

		String updateRtn = "";
		String rtninfo = "";
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;

		try
		{
			URL url =
					new URL(Account.SREVERURL +
							"/servlet/com.ixnetra.essp.common.servlet.JdbcExec");

			URLConnection urlcon = url.openConnection();
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);
			urlcon.setUseCaches(false);
			urlcon.setRequestProperty("Content_type",
									  "application/x-www-form-urlencoded");
			oos = new ObjectOutputStream(urlcon.getOutputStream());

			// The request body is the SQL followed by its parameters in placeholder order, here
			// only the account id, each sent as a serialized object.
			oos.writeObject(sql);
			oos.writeObject(accountId);

			ois = openResponseStream(urlcon.getInputStream());
			// The reply is two Strings: a status that is "true" on success, followed by either an
			// info message or the error text used for the thrown IOException.
			updateRtn = (String) ois.readObject();

			if (updateRtn.equalsIgnoreCase("true"))
			{
				rtninfo = (String) ois.readObject();

			}
			else
			{
				throw new IOException((String) ois.readObject());
			}

		} catch (Exception ex) {
			// Other failures, such as ClassNotFoundException, are rewrapped as IOException
			// carrying the exception text, so callers handle a single type.
			ex.printStackTrace();
			if (ex instanceof IOException)
				throw (IOException) ex;
			throw new IOException(ex.toString());
		} finally {
			if (oos != null)
				oos.close();
			if (ois != null)
				ois.close();
		}
	}

    /**
     * Income changes are written by delete-then-insert per account; the change flag is cleared
     * before saveOne runs, and saveOne sets it again when saving fails.
     */
    public static void save()
    {
        Account acc = new Account();
        Vector v = Account.addedAccount;
        acc = new Account();
        for (int i = 0; i < v.size(); i++)
        {
            acc = (Account) v.get(i);
            if (acc.getIsIncomeChanged() == true)
            {
                acc.setIsIncomeChanged(false);
               saveOne(acc);
            }
        }

        v = Account.modifiedAccount;
        for (int i = 0; i < v.size(); i++)
        {
            acc = (Account) v.get(i);
            if (acc.getIsIncomeChanged() == true)
            {
                acc.setIsIncomeChanged(false);
               saveOne(acc);
            }
        }

        // Deletion failures for removed accounts are dropped here after DeleteByAccount prints
        // them, and no retry flag is set for those accounts.
        v = Account.deletedAccount;
        for (int i = 0; i < v.size(); i++)
        {
        	acc = (Account) v.get(i);
            try
            {
               DeleteByAccount(acc.getAccountId());
            }
            catch (IOException ex){
            }
       }
    }

    /**
     * With delete-then-insert, a failure after some inserts leaves a partial set of rows on the
     * server. The flag set on failure makes the next save delete and insert the full set again.
     */
    public static void saveOne(Account accou)
    {
        try
        {
            DeleteByAccount(accou.getAccountId());
            insertData(accou);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            accou.setIsIncomeChanged(true);
        }
    }

    public static void insertData(Account accou) throws IOException
    {
        Vector vData2 = accou.getIncomeData();
        // An empty vector saves nothing. A vector holding only the header gives zero rows, so
        // under saveOne the account ends with no income rows on the server after the preceding
        // delete.
        if(vData2.size()>0)
        {
            Vector vHead2 = (Vector) accou.getIncomeData().get(0);
            Object[][] data2 = new Object[vData2.size() - 1][vHead2.size()];
            for (int i = 0; i < data2.length; i++)
            {
                data2[i] = (Object[]) vData2.get(i + 1);
            }

            Object[] dataRow = new Object[] {};
            for (int i = 0; i < data2.length; i++)
            {
                dataRow = data2[i];
                insertDataRow(dataRow, accou);
            }
        }
    }


    public static void insertDataRow(Object[] dataRow, Account acc) throws
            IOException
    {
        String account_id = acc.getAccountId();

        String sql =
                "insert into ESSP_SYS_ACCOUNT_INCOME_T " +
                " (ACCOUNT_ID ,ID ,NAME  ,ACCOUNTS ,INCOMEDATE, SUBJECT  ,TYPE  ,MEMO  ,SUBTOTAL ) "+
                "  values(?,?,?,?,?,?,?,?,?)";

	    	String dateTime = dataRow[3].toString();


        String updateRtn = "";
        String rtninfo = "";
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;

        try
        {
            URL url =
                    new URL(Account.SREVERURL +
                            "/servlet/com.ixnetra.essp.common.servlet.JdbcExec");

            URLConnection urlcon = url.openConnection();
            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type",
                                      "application/x-www-form-urlencoded");
            oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(sql);
            oos.writeObject(account_id);

            // Sends the account id, then the first eight row cells, ID through SUBTOTAL, to fill
            // the nine placeholders; each row needs at least eight elements.
            for (int i = 0; i < 8; i++)
            {
                oos.writeObject(dataRow[i]);
            }

            ois = openResponseStream(urlcon.getInputStream());
            updateRtn = (String) ois.readObject();
            if (updateRtn.equalsIgnoreCase("true"))
            {
                rtninfo = (String) ois.readObject();
            }
            else
            {
                throw new IOException((String) ois.readObject());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            if (ex instanceof IOException)
                throw (IOException) ex;
            throw new IOException(ex.toString());
        } finally {
            if (oos != null)
                oos.close();
            if (ois != null)
                ois.close();

        }
    }


    /**
     * Wraps the reply stream so it deserializes only java.lang.String. Any other class, or a
     * dynamic proxy, fails with InvalidClassException, which the callers rethrow as IOException.
     */
    private static ObjectInputStream openResponseStream(InputStream in) throws IOException
    {
        return new ObjectInputStream(in)
        {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                if (!String.class.getName().equals(desc.getName()))
                    throw new InvalidClassException(desc.getName(), "Unexpected response type");
                return super.resolveClass(desc);
            }

            protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
            {
                throw new InvalidClassException("Unexpected response type");
            }
        };
    }

    /**
     * Titles cover the seven visible columns; the memo at index 6 has no visible column.
     */
    public String getColumnName(int column)
    {
        switch (column)
        {
            case 0:
                return "ID";
            case 1:
                return "Title";
            case 2:
                return "Amount";
            case 3:
                return "Date";
            case 4:
                return "Subject";
            case 5:
                return "Pipeline";
            case 6:
                return "Subtotal";
            default:
                return "Other";
        }
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        // One less than the header length, so an eight-field header yields seven columns, 0 to 6.
        return vHead.size()-1;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // column 6 shows the subtotal stored at index 7
        if(columnIndex==6)
        {	return data[rowIndex][7];}
        else{
        	return data[rowIndex][columnIndex];
        }
        }

    public boolean isCellEditable(int row, int column)
    {
	    	// ID and subtotal are set by the model itself and are never editable; other columns
	    	// follow isEditable.
	    	if (column == 0 || column == 6)
	    		return false;
	    	else
	    		return isEditable;
    }

    /**
     * Nothing sets isEditable back to true, so the model stays read-only after this call.
     */
    public void setDisable()
    {
        isEditable =  false;
    }

    public void setValueAt(Object newvalue, int row, int column)
    {
        Object oldValue = this.data[row][column];
        Object value = newvalue;
        // Amounts must parse as a double; otherwise the old value is kept and an error dialog is
        // shown over IncomePanel.instance.
        if (column == 2)
        {
            try
            {
                double foo = Double.parseDouble(newvalue + "");
            }
            catch (Exception ex)
            {
                value = oldValue;
                JOptionPane.showMessageDialog(IncomePanel.instance,
                                              "Must input a number!",
                                              "ESSP",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }

        if (column == 1)
        {
            if (newvalue == null || newvalue.toString().equals(""))
            {
                value = oldValue;
                JOptionPane.showMessageDialog(IncomePanel.instance,
                                              "Must input a name!",
                                              "ESSP",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }

        // Writes into the row array shared with the account's vector. Subtotals are not recomputed
        // here, so they change only on the next refresh.
        this.data[row][column] = value;
        this.fireTableCellUpdated(row, column);
    }



}
