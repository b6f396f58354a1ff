/*
 * Holds a role: id, name, grade, description, status and a list of functions. Name and description
 * pass through BytesConverter.gb2asc when set. Java serialization is customised to write exactly
 * the six fields named in serialPersistentFields, so employees is never written. Two roles are
 * equal when their ROLE_ID values are equal. getFuncs(String) returns a filtered copy of the
 * function list, while getFuncs() returns the live list itself.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.BytesConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Vector;

public class upms_role implements Serializable{
	  private String ROLE_ID;
	  private String NAME;
	  private int GRADE;
	  private String DESCRIPTION;
	  private String STATUS;
	  private Vector employees = new Vector();
	  /**
	   * Its elements are upms_function objects, as the cast in getFuncs(String) requires. It is
	   * serialized under the lowercase name "funcs".
	   */
	  private Vector Funcs = new Vector();

	  // fields written by writeObject / read by readObject
	  private static final ObjectStreamField[] serialPersistentFields = {
		  new ObjectStreamField("ROLE_ID", String.class),
		  new ObjectStreamField("NAME", String.class),
		  new ObjectStreamField("GRADE", int.class),
		  new ObjectStreamField("DESCRIPTION", String.class),
		  new ObjectStreamField("funcs", Vector.class),
		  new ObjectStreamField("STATUS", String.class)
	  };
	  

	  public upms_role() {
		 
	  }

	  
	  public String getROLE_ID(){
		return ROLE_ID;
	  }

	  
	  public void setROLE_ID(String ROLE_ID){
		this.ROLE_ID=ROLE_ID;
	  }

	  
	  public String getNAME(){
		return NAME;
	  }

	  
	  /**
	   * The stored NAME is the gb2asc result, not the raw argument, and getNAME returns that
	   * converted form.
	   */
	  public void setNAME(String _NAME){
		  NAME=BytesConverter.gb2asc(_NAME);
	  }

	  
	  public int getGRADE(){
		return GRADE;
	  }

	  
	  public void setGRADE(int _GRADE){
		GRADE=_GRADE;
	  }

	  
	  public String getDESCRIPTION(){
		return DESCRIPTION;
	  }

	  
	  public void setDESCRIPTION(String _DESCRIPTION){
		DESCRIPTION=BytesConverter.gb2asc(_DESCRIPTION);
	  }

	  /**
	   * Returns NAME unchanged, which is null until setNAME is called.
	   */
	  public String toString(){
		 return NAME;
	  }
	  
	  /**
	   * Each name passed to put must exactly match one in serialPersistentFields, including the
	   * lowercase "funcs". PutField.put throws IllegalArgumentException for any other name.
	   */
	  private void writeObject(ObjectOutputStream out) throws IOException{
		      ObjectOutputStream.PutField   fields   =   out.putFields();
		      fields.put("ROLE_ID",ROLE_ID);
			  fields.put("NAME",NAME);
			  fields.put("GRADE",GRADE);
			  fields.put("DESCRIPTION",DESCRIPTION);
			  fields.put("funcs",Funcs);
			  fields.put("STATUS",STATUS);
			  out.writeFields();
	  }

	  
	  /**
	   * Fields missing from the stream take the defaults given here: ROLE_ID and DESCRIPTION
	   * become "", NAME, Funcs and STATUS become null, and GRADE becomes 0. Field initializers do
	   * not run during deserialization, so employees is null afterwards.
	   */
	  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{ 
		  ObjectInputStream.GetField fields = in.readFields();
		  ROLE_ID = (String) fields.get("ROLE_ID","");
		  NAME = (String) fields.get("NAME", null);
		  GRADE = fields.get("GRADE",0);
		  DESCRIPTION = (String) fields.get("DESCRIPTION", "");
		  Funcs = (Vector) fields.get("funcs", null);
		  STATUS = (String) fields.get("STATUS", null);
	  }
	  
	  /**
	   * Only ROLE_ID is compared, and two roles whose ids are both null count as equal.
	   */
	  public boolean equals(Object other)
	  {
		 if (!(other instanceof upms_role))
		 {
			 return false;
		 }
		 String otherId = ((upms_role)other).getROLE_ID();
		 if (this.ROLE_ID == null ? otherId != null : !this.ROLE_ID.equals(otherId))
		 {
			 return false;
		 }
		 else
		 {
			 return true;
		 }
	  }
	  
	  public Vector getFuncs()
	  {
	    return Funcs;	
	  }
	  
	  
	  /**
	   * The clone is shallow, so the returned Vector shares its upms_function elements with this
	   * role. The loop runs backward so that remove(i) never shifts an index not yet visited.
	   * Example: with types [A, B, A] and kind A, i=2 keeps, i=1 removes B, i=0 keeps, giving [A,
	   * A].
	   */
	  public Vector getFuncs(String FuncKind)
	  {
	    Vector Funcs = (Vector)this.Funcs.clone();
	    if (Funcs.size()==0)			return Funcs;
	    for(int i=Funcs.size()-1;i>=0;i--)
	    {
	    if (!(  ((upms_function)Funcs.get(i)).getTYPE().equals(FuncKind)  ))
	    	Funcs.remove(i);
	    }
	    return Funcs;	
	  }	  
	  
	  
	  /**
	   * The given Vector itself is stored, not a copy, so the caller's later changes show up in
	   * this role.
	   */
	  public void setFuncs(Vector Funcs)
	  {
	    this.Funcs = Funcs;
	  }


	public String getSTATUS() {
		return STATUS;
	}


	public void setSTATUS(String status) {
		STATUS = status;
	}

}
