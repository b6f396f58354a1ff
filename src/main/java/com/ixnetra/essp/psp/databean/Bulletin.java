/*
 * Holds one bulletin row as a serializable bean of string fields and reads a receiver's bulletins
 * through Castor JDO. getAll gets a Database from DBConnection and runs an OQL query inside one
 * transaction. It copies every result into a Vector and then commits. A failure is printed to
 * standard output, and the Vector is still returned, holding whatever was read before the failure.
 */
package com.ixnetra.essp.psp.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class Bulletin implements java.io.Serializable {
	private String ID;
	/**
	 * The OQL in getAll refers to RECEIVER and CHECKINTIME by name, so renaming either field means
	 * changing that query too.
	 */
	private String  RECEIVER ;
	private String  PROMULGATOR ;
	private String  CONTENT ;
	private String  TITLE  ;
	private String  VISIBLEROLE  ;
	private String  CHECKINTIME  ;
	private String  CHECKOUTTIME  ;
	private String  TYPE  ;
	private String  EXECUTETIME ;
	private String EXECUTEENDTIME;
	private String  PARTICIPANTS  ;
	
	public Bulletin(){}
	
	public String getID(){
	return this.ID;	
	}
	
	public void setID(String ID){
		this.ID = ID;
	}
	
	public String getRECEIVER() {
		return this.RECEIVER;
	}

	public void setRECEIVER(String RECEIVER) {
		this.RECEIVER = RECEIVER;
	}
	
	public String getPROMULGATOR() {
		return this.PROMULGATOR;
	}

	public void setPROMULGATOR(String PROMULGATOR) {
		this.PROMULGATOR = PROMULGATOR;
	}
	
	public String getCONTENT() {
		return this.CONTENT;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}
	
	public String getTITLE() {
		return this.TITLE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}
	
	public String getVISIBLEROLE() {
		return this.VISIBLEROLE;
	}

	public void setVISIBLEROLE(String VISIBLEROLE) {
		this.VISIBLEROLE = VISIBLEROLE;
	}
	
	public String getCHECKINTIME() {
		return this.CHECKINTIME;
	}

	public void setCHECKINTIME(String CHECKINTIME) {
		this.CHECKINTIME = CHECKINTIME;
	}
	
	public String getCHECKOUTTIME() {
		return this.CHECKOUTTIME;
	}

	public void setCHECKOUTTIME(String CHECKOUTTIME) {
		this.CHECKOUTTIME = CHECKOUTTIME;
	}
	
	public String getTYPE() {
		return this.TYPE;
	}

	public void setTYPE(String TYPE) {
		this.TYPE = TYPE;
	}
	
	public String getEXECUTETIME() {
		return this.EXECUTETIME;
	}

	public void setEXECUTETIME(String EXECUTETIME) {
		this.EXECUTETIME = EXECUTETIME;
	}
	
	public String getEXECUTEENDTIME() {
		return this.EXECUTEENDTIME;
	}

	public void setEXECUTEENDTIME(String EXECUTEENDTIME) {
		this.EXECUTEENDTIME = EXECUTEENDTIME;
	}
	
	public String getPARTICIPANTS() {
		return this.PARTICIPANTS;
	}

	public void setPARTICIPANTS(String PARTICIPANTS) {
		this.PARTICIPANTS = PARTICIPANTS;
	}

	/**
	 * Returns every bulletin whose RECEIVER equals receiver_id, ordered by CHECKINTIME descending.
	 * No match gives an empty Vector; the result is never null.
	 */
	public static Vector getAll(String receiver_id) {
		Vector result = new Vector();
		Database db = null;
		try {
			DBConnection dbcon = new DBConnection();
			db = DBConnection.getDB();
			db.begin();
			OQLQuery oql = db.getOQLQuery(
					"select q from com.ixnetra.essp.psp.databean.Bulletin q where q.RECEIVER = $1 order by q.CHECKINTIME desc");
			// The id is bound as parameter $1 rather than spliced into the query text.
			oql.bind(receiver_id);
			QueryResults results = oql.execute();
			// All results are read inside the open transaction, before commit runs.
			while (results.hasMore()) {
				result.add(results.next());
			}
			db.commit();
			// Runs only on success. When an exception is thrown, the catch block rolls back and
			// closes instead.
			db.close();
		} catch (Exception e) {
			// Rows added before the failure stay in result, so a caller may get a partial list
			// with no sign of the error.
			e.printStackTrace(System.out);
			DBConnection.release(db);
		}
		return result;

	} 
}
