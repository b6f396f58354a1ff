package com.ixnetra.essp.wealth.databean;

import java.io.Serializable;
import java.util.Date;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: TRMS</p>
 * <p>Description: <User Interfaces Layer> JAVA DataBean
 * TRMS 电脑项</p>
 */
public class Admin_Computer_Item  extends DefaultMutableTreeNode implements Serializable 
{	
		private String ITEM_ID;
		//电脑项类型		
		private  String ITEM_TYPE; 
		//采购日期		
		private  Date PURCHASE_DATE; 
		//备注		
		private String REMARK; 
		//电脑		
		private Admin_Computer COMPUTER_ID; 
		//卖出或送出	
		private  String STATE;
		//硬件
		private  String TYPE;
		//价格
		private String PRICE;
	/**
	 * Holds a back-reference to its computer; Admin_Computer's add and remove methods set and
	 * clear it.
	 */
	public Admin_Computer_Item() 
	{
	}	

	 public String getITEM_ID() 
	 {
         return ITEM_ID;
	 }		
	 public  void setITEM_ID(String ITEM_ID) 
	 {
        this.ITEM_ID =ITEM_ID;
	 }		
    public String getTYPE() 
    {
         return TYPE;
    }	
	public  void setTYPE(String TYPE) 
	{
		this.TYPE = TYPE;
	}
	public String getPRICE() 
	{
		return PRICE;
	}		
	public  void setPRICE(String PRICE)
	{
		this.PRICE =PRICE;
	}	
	public  Date getPURCHASE_DATE() 
	{
		return PURCHASE_DATE;
	}	
    public void setPURCHASE_DATE(Date PURCHASE_DATE) 
    {
		this.PURCHASE_DATE = PURCHASE_DATE;    
    }	
    public String getREMARK() 
    {
	    return REMARK;
    } 
	public void setREMARK(String REMARK) 
	{    
	   this.REMARK = REMARK;
	}

	public String getSTATE() 
	{ 
	   return STATE;
	}

	public void setSTATE(String STATE) 
	{   
	    this.STATE = STATE;
	}
	/**
	 * Serializing either side writes the linked computer and its items too; the cycle between them
	 * is resolved by the stream's shared-object handles.
	 */
	public Admin_Computer getCOMPUTER_ID() 
	{
	    return COMPUTER_ID;
	}

	/**
	 * Sets only this side of the link; the computer's COMPUTER_ITEM Vector is not updated.
	 */
	public void setCOMPUTER_ID(Admin_Computer COMPUTER_ID) 
	{
	    this.COMPUTER_ID=COMPUTER_ID;
	}

	public String getITEM_TYPE() 
	{
	   return ITEM_TYPE;
	}

	public void setITEM_TYPE(String ITEM_TYPE) 
	{
	    this.ITEM_TYPE =ITEM_TYPE;
	}	

	/** @serialField ITEM_ID java.lang.String*/
	/** @serialField PURCHASE_DATE java.util.Date*/
	/** @serialField REMARK java.lang.String*/
	/** @serialField COMPUTER_ID com.ixnetra.essp.wealth.databean.Admin_Computer*/
	/** @serialField ITEM_TYPE java.lang.String*/
	/** @serialField PRICE java.lang.String*/
	/** @serialField STATE java.lang.String*/
	/** @serialField TYPE java.lang.String*/
	private static final java.io.ObjectStreamField[] serialPersistentFields = {
		new java.io.ObjectStreamField("ITEM_ID", 
			(Admin_Computer_Item.stringClass == null) 
				? (Admin_Computer_Item.stringClass = classForName("java.lang.String"))
				: Admin_Computer_Item.stringClass),
		new java.io.ObjectStreamField("PURCHASE_DATE", 
			(Admin_Computer_Item.dateClass == null) 
				? (Admin_Computer_Item.dateClass = classForName("java.util.Date"))
				: Admin_Computer_Item.dateClass),
		new java.io.ObjectStreamField("REMARK", 
			(Admin_Computer_Item.stringClass == null) 
				? (Admin_Computer_Item.stringClass = classForName("java.lang.String"))
				: Admin_Computer_Item.stringClass),
		new java.io.ObjectStreamField("COMPUTER_ID", 
			(Admin_Computer_Item.computerClass == null) 
				? (Admin_Computer_Item.computerClass = classForName("com.ixnetra.essp.wealth.databean.Admin_Computer"))
				: Admin_Computer_Item.computerClass),
		new java.io.ObjectStreamField("ITEM_TYPE", 
			(Admin_Computer_Item.stringClass == null) 
				? (Admin_Computer_Item.stringClass = classForName("java.lang.String"))
				: Admin_Computer_Item.stringClass),
		new java.io.ObjectStreamField("PRICE", 
			(Admin_Computer_Item.stringClass == null) 
				? (Admin_Computer_Item.stringClass = classForName("java.lang.String"))
				: Admin_Computer_Item.stringClass),
		new java.io.ObjectStreamField("STATE", 
			(Admin_Computer_Item.stringClass == null) 
				? (Admin_Computer_Item.stringClass = classForName("java.lang.String"))
				: Admin_Computer_Item.stringClass),
		new java.io.ObjectStreamField("TYPE", 
			(Admin_Computer_Item.stringClass == null) 
				? (Admin_Computer_Item.stringClass = classForName("java.lang.String"))
				: Admin_Computer_Item.stringClass)
	};
	/**
	 * Assigned while serialPersistentFields is built; having no initializers, they are not reset
	 * later in class initialization.
	 */
	static Class stringClass;
	static Class dateClass;
	static Class computerClass;
	/**
	 * ClassNotFoundException becomes NoClassDefFoundError because a static initializer cannot
	 * throw a checked exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage());}
	}
}
