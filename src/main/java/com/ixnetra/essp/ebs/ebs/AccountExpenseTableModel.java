/*
 * A table model filled from a server query. flashFromServer sends a query and two parameters to a
 * JDBC query servlet and replaces the header and rows with the reply. Column names and the column
 * count come from vHead, and the rows come from data. Until a fetch succeeds, the model has the
 * three default headers and no rows.
 */
package com.ixnetra.essp.ebs.ebs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class AccountExpenseTableModel
    extends AbstractTableModel {
  Object data[][] = new Object[0][];
  Vector vHead = new Vector();
  public AccountExpenseTableModel() {
    vHead.add("Account");
    vHead.add("HR");
    vHead.add("Role");
  }

  /**
   * The request is three serialized strings, in the order sql, accountId, monthNo. The reply
   * starts with a String flag. Only when that flag equals "true", ignoring case, does a Vector
   * follow: element 0 is the header Vector and each later element is one Object[] row. A reply
   * Vector of size 4 therefore gives 3 rows. Any exception is printed and swallowed, and only
   * failures while closing the streams reach the caller as IOException.
   */
  public void flashFromServer(String serverUrl, String sql, String accountId,
                              String monthNo) throws IOException {
    Vector vData = new Vector();
    String updateRtn = "";
    ObjectOutputStream oos = null;
    ObjectInputStream ois = null;

    try {
      //New a URL object
      URL url = new URL(serverUrl +
                        "/servlet/com.ixnetra.essp.common.servlet.JdbcQuery");

      //New a Connection object
      URLConnection urlcon = url.openConnection();
      //Sets the configuration and entrance parameters
      urlcon.setDoOutput(true);
      urlcon.setDoInput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      // All three objects must be written before getInputStream is called, because opening the
      // input stream sends the request.
      oos = new ObjectOutputStream(urlcon.getOutputStream());
      oos.writeObject(sql);
      oos.writeObject(accountId);
      oos.writeObject(monthNo);

      ois = new ObjectInputStream(urlcon.getInputStream());
      updateRtn = (String) ois.readObject();
      if (updateRtn.equalsIgnoreCase("true")) {
        vData = (Vector) ois.readObject();
        // vHead is replaced before data, so an exception while copying rows leaves the new header
        // paired with the old rows.
        vHead = (Vector) vData.get(0);
        data = new Object[vData.size() - 1][vHead.size()];
        for (int i = 0; i < data.length; i++) {
          data[i] = (Object[]) vData.get(i + 1);
        }

      }
    }

    catch (Exception ex) {
      ex.printStackTrace();
    }
    finally {
      if (oos != null)
        oos.close();
      if (ois != null)
        ois.close();

    }

  }

  public String getColumnName(int column) {
    return vHead.get(column).toString();
  }

  public int getRowCount() {

    return data.length;
  }

  public int getColumnCount() {
    return vHead.size();
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    return data[rowIndex][columnIndex];
  }

}
