/*
 * Represents one row of project status data as strings: a deliverable, a person, a status, planned
 * and actual dates, and the tree fields FATHER_ID, DISPLAY, CHILD_ISSESECTED and HAVECHILD. getAll
 * loads every row through a Castor OQL query sorted by ID. DealChild reads ID and FATHER_ID from
 * these objects and sets DISPLAY and CHILD_ISSESECTED to "0" across a subtree.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class ProjectStatus
{  

	private String ID;

	private String DELIVERABLES;
   	private String FUNCTIONARY;

	private String STATUS;
	
	private String CLASS;
    private String DISPLAY;
    /**
     * Holds the parent item's ID; DealChild treats items whose FATHER_ID equals an ID as that
     * item's children, and checks this field for null first.
     */
    private String FATHER_ID;
    private String CHILD_ISSESECTED;
    private String HAVECHILD;
	

	private String ACTUAL_DATE;
	private String PLANNED_DATE;

	public String getID()
	{
		return this.ID;
	}
	public void setID(String ID)
	{
		this.ID=ID;
	}
	public String getDELIVERABLES()
	{
			return this.DELIVERABLES;
	}

	public void setDELIVERABLES(String DELIVERABLES)
	{
			this.DELIVERABLES=DELIVERABLES;
	}
	public String getFUNCTIONARY()
	{
		return this.FUNCTIONARY;
	}

	public void setFUNCTIONARY(String FUNCTIONARY)
	{
		this.FUNCTIONARY=FUNCTIONARY;
	}
	public String getSTATUS()
	{
		return this.STATUS;
	}

	public void setSTATUS(String STATUS)
	{
		this.STATUS=STATUS;
	}
	public String getPLANNED_DATE()
	{
		return this.PLANNED_DATE;
	}

	public void setPLANNED_DATE(String PLANNED_DATE)
	{
		this.PLANNED_DATE=PLANNED_DATE;
	}
	public String getACTUAL_DATE()
	{
			return this.ACTUAL_DATE;
	}
	public void setACTUAL_DATE(String ACTUAL_DATE)
	{
			this.ACTUAL_DATE=ACTUAL_DATE;
	}
	
	public String getCLASS()
    {
            return this.CLASS;
    }
    public void setCLASS(String CLASS)
    {
            this.CLASS=CLASS;
    }
    public String getDISPLAY()
    {
            return this.DISPLAY;
    }
    public void setDISPLAY(String DISPLAY)
    {
            this.DISPLAY=DISPLAY;
    }
    
    public String getFATHER_ID()
    {
            return this.FATHER_ID;
    }

    public void setFATHER_ID(String FATHER_ID)
    {
            this.FATHER_ID=FATHER_ID;
    }
    public String getCHILD_ISSESECTED()
    {
            return this.CHILD_ISSESECTED;
    }
    public void setCHILD_ISSESECTED(String CHILD_ISSESECTED)
    {
            this.CHILD_ISSESECTED=CHILD_ISSESECTED;
    }
    public String getHAVECHILD()
    {
            return this.HAVECHILD;
    }
    public void setHAVECHILD(String HAVECHILD)
    {
            this.HAVECHILD=HAVECHILD;
    }
    
    public static Vector getAll()
	{
            Vector result=new Vector();
            Database db=null;
            try
			{
                DBConnection conn=new DBConnection();
                db=conn.getDB();
                db.begin();
        		// Loads every row with no filter, sorted by ID, so the Vector's order follows the
        		// IDs as the database compares them.
        		OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.crm.databean.ProjectStatus q order by q.ID" );
        	    QueryResults results = oql.execute();
        	    while(results.hasMore())
        	    {
        	    	// Each result is added as an Object; callers such as DealChild cast it to
        	    	// ProjectStatus.
        	    	Object s = results.next();
        	        result.add(s);
        	    }
        	    // Skipped when the query throws; the finally block then rolls back and closes the database.
        	    db.commit();
        	    db.close();
            } catch(Exception e)
            {
            	// Failures are printed to standard output only; the method then returns the rows
            	// read so far, or an empty Vector.
            	e.printStackTrace(System.out);
            } finally
            {
                DBConnection.release(db);
            }
            return result;
		}
    
    public static void main(String[] args) 
    {
    	// Runs one load and drops the result, so its only effect is any error output.
    	getAll();
    }
}
