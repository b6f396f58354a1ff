/*
 * Stores and fetches wfadvice records through a Castor JDO database obtained from DBConnection,
 * with each call in its own transaction. Both methods log failures at debug level and do not
 * rethrow, so a caller cannot tell a failed write from a successful one.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class SetAdvice {
	static Logger logger =  Logger.getLogger(SetAdvice.setAdviceClass == null ? (SetAdvice.setAdviceClass = classForName("com.ixnetra.essp.common.workflow.SetAdvice")) : SetAdvice.setAdviceClass);

	public SetAdvice() {
	}
	public static void main(String args[]) {
	  new SetAdvice();
	}



	public static void setCommonAdvice(wfadvice advice) {
	    Database database = null;
	    try {
	      DBConnection dbconn = new DBConnection();
	      database = dbconn.getDB();
	      database.begin();
	      // The record becomes permanent only when the commit below succeeds.
	      database.create(advice);
	      database.commit();
	      database.close();
	    }
	    catch (Exception ex) {
	      logger.debug("setCommonAdvice error is " + ex.getMessage());
	    }
	    finally {
	      DBConnection.release(database);
	    }
	}

	/**
	 * Returns every advice whose requestid equals the argument. The vector is empty when none
	 * match or when the query fails, and it can be partial if iteration fails partway.
	 */
	public static Vector getCommonAdvice(String requestid) {
	    Vector adviceList = new Vector();
	    Database database = null;
	    try {
	      DBConnection dbconn = new DBConnection();
	      database = dbconn.getDB();
	      database.begin();
	      OQLQuery oql = database.getOQLQuery(
	          "SELECT p FROM com.ixnetra.essp.common.workflow.wfadvice p where (p.requestid = $1)");
	      // Binds requestid to the $1 placeholder, so the value is passed as a parameter rather
	      // than spliced into the OQL text.
	      oql.bind(requestid);
	      QueryResults result = oql.execute();
	      while (result.hasMore()) {
	        wfadvice wfa = new wfadvice();
	        wfa = (wfadvice) result.next();
	        adviceList.addElement(wfa);
	      }
	      database.commit();
	      database.close();
	    }

	    catch (Exception ex) {
	      logger.debug("getCommonAdvice error is " + ex.getMessage());
	   }
	    finally {
	      DBConnection.release(database);
	    }
	return adviceList;
	}


	static Class classForName(String s) {
	    try {
	      return Class.forName(s);
	    } catch (ClassNotFoundException ex) {
	      throw (NoClassDefFoundError) new NoClassDefFoundError() .
	          initCause(ex);
	    }
	}

	static Class setAdviceClass;

}
