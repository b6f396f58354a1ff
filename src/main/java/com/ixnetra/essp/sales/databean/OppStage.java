/*
 * Holds one sales stage: its ID, name and stage type. It also has three public static stage IDs,
 * which any code can reassign because they are not final.
 */
package com.ixnetra.essp.sales.databean;

public class OppStage {

	private int ID;
	private String Name;
	private int TypeID;

    public static int SALES_STAGE_ID_2 = 15;
    public static int SALES_STAGE_ID_4 = 7;
    public static int SALES_STAGE_ID_7 = 2;


	public OppStage() {
	}

	public int getID(){
		return this.ID;
	}

	public String getName(){
		return this.Name;
	}

	 public int getTypeID(){
		 return this.TypeID;
	 }

	public void setID(int id){
		this.ID =id;
	}

	public void setName(String name){
		this.Name = name;
	}

	 public void setTypeID(int typeid){
		 this.TypeID = typeid;
	 }


}
