/*
 * Generates formatted identifiers from named counters stored as Castor-persisted rows keyed by
 * type, four of which are named by the SEQ_ constants. Each counter holds a DecimalFormat pattern
 * and a long current value. The instance getNext increments the value and formats it, while
 * getCurrent formats it unchanged. The static helpers each load the row by type inside one
 * transaction and commit it, so the increment done by getNext(String) is written back. create
 * parses the start value with the same pattern and inserts a new row.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;

import org.exolab.castor.jdo.Database;

public class Sequence
    implements Serializable {

  public static final String SEQ_UNIT = "SEQ_UNIT";
  public static final String SEQ_EMPLOYEE = "SEQ_EMPLOYEE";
  public static final String SEQ_ROLE = "SEQ_ROLE";
  public static final String SEQ_MENU = "SEQ_MENU";
  private String type;
  private String formater;
  /**
   * The last value issued. getNext increments it before formatting, so the first call after create
   * yields the begin value plus one.
   */
  private long current_value;

  public String getType() {
  	return type;
  }
  public void setType(String type) {
  	this.type = type;
  }
  public String getFormater() {
  	return formater;
  }
  public void setFormater(String formater) {
  	this.formater = formater;
  }
  public long getCurrent_value() {
  	return current_value;
  }
  public void setCurrent_value(long current_value) {
  	this.current_value = current_value;
  }

  public String getNext() {
  	DecimalFormat df = new DecimalFormat(formater);
  	// Example: with pattern "MEN00000000" and current value 1, the value becomes 2 and formats as
  	// "MEN00000002".
  	current_value++;
  	StringBuffer result = new StringBuffer();
  	// This format overload requires a FieldPosition; the position it records is not read.
  	df.format(current_value, result, new FieldPosition(0));
  	return result.toString();
  }
  public String getCurrent() {
  	DecimalFormat df = new DecimalFormat(formater);
  	StringBuffer result = new StringBuffer();
  	df.format(current_value, result, new FieldPosition(0));
  	return result.toString();
  }

  public Sequence() {
  }

  public static Sequence getSequence(String TYPE) {
      try {

          DBConnection connection = new DBConnection();
          Database db = DBConnection.getDB();
          db.begin();
          Sequence seq = null;
          seq = (Sequence) db.load(Sequence.class, TYPE);
          db.commit();
          db.close();
          return seq;
      }
      catch (Exception e) {
          e.printStackTrace(System.out);
          return null;
      }
  }

  public static String getNext(String TYPE) {
      String result = null;
      try {
          DBConnection connection = new DBConnection();
          Database db = DBConnection.getDB();
          db.begin();
          Sequence seq = null;
          // The row is loaded inside the open transaction, so the increment done by seq.getNext()
          // is saved at commit. If TYPE has no row, load throws and null is returned.
          seq = (Sequence) db.load(Sequence.class, TYPE);

          result = seq.getNext();
          db.commit();
          db.close();
      }
      catch (Exception e) {
          e.printStackTrace(System.out);
      }
      return result;
  }

  public static String getCurrent(String TYPE) {
         String result = null;
         try {
             DBConnection connection = new DBConnection();
             Database db = DBConnection.getDB();
             db.begin();
             Sequence seq = null;
             seq = (Sequence) db.load(Sequence.class, TYPE);
             // Reads only: the stored value is left unchanged.
             result = seq.getCurrent();
             db.commit();
             db.close();
         }
         catch (Exception e) {
             e.printStackTrace(System.out);
         }
         return result;
     }

  public static boolean create(String TYPE, String format, String beginValue) {

      DecimalFormat df = new DecimalFormat(format);
      // Parses the start text with the same pattern, so "MEN00000001" with "MEN00000000" gives 1.
      // If the text does not match, parse returns null and longValue throws here, outside the try,
      // so the exception reaches the caller instead of false being returned.
      long value = df.parse(beginValue, new ParsePosition(0)).longValue();

      try {
          DBConnection connection = new DBConnection();
          Database db = DBConnection.getDB();
          db.begin();
          Sequence seq = new Sequence();
          seq.setType(TYPE);
          seq.setFormater(format);
          seq.setCurrent_value(value);
          // If a row for TYPE already exists, the insert fails, the error is printed and false is
          // returned.
          db.create(seq);
          db.commit();
          db.close();
          return true;
      }
      catch (Exception e) {
          e.printStackTrace(System.out);
          return false;
      }
  }

  public static void main(String[] args) {
  	// Sets up the menu counter at 1, so its first getNext returns "MEN00000002".
  	Sequence.create(Sequence.SEQ_MENU, "MEN00000000", "MEN00000001");
  }
}
