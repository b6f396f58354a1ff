package com.ixnetra.essp.wealth.databean;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: TRMS</p>
 * <p>Description: <User Interfaces Layer> JAVA DataBean
 * TRMS 电脑资产</p>
 */
public class Admin_Computer extends DefaultMutableTreeNode implements Serializable 
{		
        //电脑ID
		private String COMPUTER_ID; 	
		//采购日期
		private  Date PURCHASE_DATE; 
		//采购科目
		private Admin_Computer_Subject SUBJECT_ID; 	
		//单位命名编号
		private String OS_NO;
		//服务编号
		private String SERVICE_TAG;	
		//电脑项
		private Vector COMPUTER_ITEM=new Vector();
		//电脑使用记录
		private Vector COMPUTER_USE=new Vector();	
		//电脑维护记录
        private Vector COMPUTER_MAINTAIN =new Vector();	
        //注册标志 0--未注册；
        private String REGISTER_FLAG;
        //电脑状态 0--可分配；1--已分配
        private String STATE; 
        //资产编号
        private String COMPUTER_SNO;
        //价格
		private String PRICE; 
		//使用者登录名
		private String USER_ID;
        /**
         * Each child collection starts as an empty Vector, so the add and remove methods work on a
         * fresh instance.
         */
        public Admin_Computer() 
        {
        }        

		public String getCOMPUTER_ID() 
		{
			   return COMPUTER_ID;
		}		
		public void setCOMPUTER_ID(String COMPUTER_ID) 
		{
			this.COMPUTER_ID = COMPUTER_ID;
		}
		public String getPRICE() 
		{
		  return PRICE;
		}		
	    public void setPRICE(String PRICE) 
	   {
		 this.PRICE = PRICE;
		}
	    public  Date getPURCHASE_DATE() 
	    {
	      return PURCHASE_DATE;
	    }	
		public void setPURCHASE_DATE( Date PURCHASE_DATE) 
		{
			 this.PURCHASE_DATE = PURCHASE_DATE;    
		}
		public Admin_Computer_Subject getSUBJECT_ID() 
		{
		    return SUBJECT_ID;
		}
			
		public void setSUBJECT_ID(Admin_Computer_Subject SUBJECT_ID) 
		{
			this.SUBJECT_ID =SUBJECT_ID;   
			
		}
		public String getOS_NO() 
		{
			return OS_NO;
		}		
		public void setOS_NO(String OS_NO) 
		{
			this.OS_NO = OS_NO;
		}	
		public String getSERVICE_TAG() 
		{
			return SERVICE_TAG;
		}		
		public void setSERVICE_TAG(String SERVICE_TAG) 
		{
			this.SERVICE_TAG = SERVICE_TAG;
		}
		public String getREGISTER_FLAG() 
		{
			return REGISTER_FLAG;
		}		
		public void setREGISTER_FLAG(String REGISTER_FLAG) 
		{
			this.REGISTER_FLAG = REGISTER_FLAG;
		}		
		
		public String getSTATE() 
		{
			return STATE;
		}		
		public void setSTATE(String STATE) 
		{
			this.STATE = STATE;
		}
		public String getUSER_ID() 
		{
			return USER_ID;
		}		
		public void setUSER_ID(String USER_ID)
		{
			this.USER_ID = USER_ID;
		}
		
		/**
		 * Returns the live Vector; adding through it skips setting the item's back-reference to
		 * this computer.
		 */
		public Vector getCOMPUTER_ITEM() 
		{			
			return COMPUTER_ITEM;
			
		}		
		/**
		 * Replaces the whole collection; items in the new Vector keep whatever computer reference
		 * they already had.
		 */
		public void setCOMPUTER_ITEM(Vector COMPUTER_ITEM) 
		{
			
			this.COMPUTER_ITEM = COMPUTER_ITEM;
			
		}
		/**
		 * Keeps both sides linked: the item is stored here and points back to this computer. A
		 * null item is added to the Vector before the back-reference call throws
		 * NullPointerException.
		 */
		public void addCOMPUTER_ITEM(Admin_Computer_Item COMPUTER_ITEM) 
		{
			this.COMPUTER_ITEM.add(COMPUTER_ITEM); 
			COMPUTER_ITEM.setCOMPUTER_ID(this);
		}

		/**
		 * Clears the item's back-reference even when the item was not in the Vector; only the
		 * first equal element is removed.
		 */
		public void removeCOMPUTER_ITEM(Admin_Computer_Item COMPUTER_ITEM)
		{ 
			this.COMPUTER_ITEM.remove(COMPUTER_ITEM); 
			COMPUTER_ITEM.setCOMPUTER_ID(null);
		}
	    /**
	     * Like the item list, this is the live Vector, and the same two-way linking applies to use
	     * and maintenance records.
	     */
	    public Vector getCOMPUTER_USE() 
	    {			
	   	       return COMPUTER_USE;
	    }		

	    public void setCOMPUTER_USE(Vector COMPUTER_USE) 
	    {			
	   	     this.COMPUTER_USE = COMPUTER_USE;			
	    } 		
		public void addCOMPUTER_USE(Admin_Computer_Use COMPUTER_USE) 
		{	
			this.COMPUTER_USE.add(COMPUTER_USE);					
		    COMPUTER_USE.setCOMPUTER_ID(this);
		}	

		public void removeCOMPUTER_USE(Admin_Computer_Use COMPUTER_USE) 
		{
			this.COMPUTER_USE.remove(COMPUTER_USE);		
			COMPUTER_USE.setCOMPUTER_ID(null);
		}	
		public Vector getCOMPUTER_MAINTAIN() 
		{			
				return COMPUTER_MAINTAIN;
			
		}		

		public void setCOMPUTER_MAINTAIN(Vector  COMPUTER_MAINTAIN) 
		{			
			 this.COMPUTER_MAINTAIN =  COMPUTER_MAINTAIN;		
		} 		
		public void addCOMPUTER_MAINTAIN(Admin_Computer_Maintain  COMPUTER_MAINTAIN) 
		{	
			this.COMPUTER_MAINTAIN.add( COMPUTER_MAINTAIN);						
			COMPUTER_MAINTAIN.setCOMPUTER_ID(this);               
		}
		public void removeCOMPUTER_MAINTAIN(Admin_Computer_Maintain  COMPUTER_MAINTAIN) 
		{
			this.COMPUTER_MAINTAIN.remove( COMPUTER_MAINTAIN);
			COMPUTER_MAINTAIN.setCOMPUTER_ID(null);
		}
		public String getCOMPUTER_SNO() 
		{
			return COMPUTER_SNO;
		}		
		
		public void setCOMPUTER_SNO(String COMPUTER_SNO) 
		{
			this.COMPUTER_SNO = COMPUTER_SNO;
		}

	/** @serialField COMPUTER_ID java.lang.String*/
	/** @serialField PURCHASE_DATE java.util.Date*/
	/** @serialField SUBJECT_ID com.ixnetra.essp.wealth.databean.Admin_Computer_Subject*/
	/** @serialField OS_NO java.lang.String*/
	/** @serialField SERVICE_TAG java.lang.String*/
	/** @serialField USER_ID java.lang.String*/
	/** @serialField COMPUTER_ITEM java.util.Vector*/
	/** @serialField COMPUTER_USE java.util.Vector*/
	/** @serialField COMPUTER_MAINTAIN java.util.Vector*/
	/** @serialField PRICE java.lang.String*/
	/** @serialField REGISTER_FLAG java.lang.String*/
	/** @serialField STATE java.lang.String*/
	/** @serialField TYPE java.lang.String*/
	/** @serialField COMPUTER_SNO java.lang.String*/
	private static final java.io.ObjectStreamField[] serialPersistentFields = {
		new java.io.ObjectStreamField("COMPUTER_ID", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("PURCHASE_DATE", 
			(Admin_Computer.dateClass == null) 
				? (Admin_Computer.dateClass = classForName("java.util.Date"))
				: Admin_Computer.dateClass),
		new java.io.ObjectStreamField("SUBJECT_ID", 
			(Admin_Computer.subjectClass == null) 
				? (Admin_Computer.subjectClass = classForName("com.ixnetra.essp.wealth.databean.Admin_Computer_Subject"))
				: Admin_Computer.subjectClass),
		new java.io.ObjectStreamField("OS_NO", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("SERVICE_TAG", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("USER_ID", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("COMPUTER_ITEM", 
			(Admin_Computer.vectorClass == null) 
				? (Admin_Computer.vectorClass = classForName("java.util.Vector"))
				: Admin_Computer.vectorClass),
		new java.io.ObjectStreamField("COMPUTER_USE", 
			(Admin_Computer.vectorClass == null) 
				? (Admin_Computer.vectorClass = classForName("java.util.Vector"))
				: Admin_Computer.vectorClass),
		new java.io.ObjectStreamField("COMPUTER_MAINTAIN", 
			(Admin_Computer.vectorClass == null) 
				? (Admin_Computer.vectorClass = classForName("java.util.Vector"))
				: Admin_Computer.vectorClass),
		new java.io.ObjectStreamField("PRICE", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("REGISTER_FLAG", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("STATE", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("TYPE", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass),
		new java.io.ObjectStreamField("COMPUTER_SNO", 
			(Admin_Computer.stringClass == null) 
				? (Admin_Computer.stringClass = classForName("java.lang.String"))
				: Admin_Computer.stringClass)
	};
	/**
	 * serialPersistentFields decides by name and type which fields default serialization writes.
	 * These caches are filled while that array is built; since these declarations have no
	 * initializers, the values set there are not reset when class initialization reaches them.
	 */
	static Class stringClass;
	static Class dateClass;
	static Class subjectClass;
	static Class vectorClass;
	/**
	 * Turns a missing class into an Error because a static field initializer cannot throw the
	 * checked ClassNotFoundException; during class setup it surfaces as
	 * ExceptionInInitializerError.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage());}
	}
}
