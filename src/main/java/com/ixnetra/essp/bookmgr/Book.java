/*
 * Holds one book row of ESSP_ADMIN_BOOK_MAIN_T in memory. Queries turn each row into a Book, and
 * the row constructor relies on the column order of the select list. Most setters raise a dirty
 * flag when the value differs, and saveToServer writes the book back with an insert or an update,
 * then stores any new StatusChangedItem entries from the lazily loaded history. A static map
 * caches all books by id once loaded, and addChanged is how an action such as a lend updates
 * status, owner and dates together.
 */
package com.ixnetra.essp.bookmgr;

import com.ixnetra.essp.administrator.subject.BookSubject;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Book implements Serializable, Cloneable{
	/**
	 * Shared cache of books keyed by id, filled once by getBookBuf and walked by saveBufToServer.
	 */
	static HashMap booksBuf;
	private String id;
	private String code="ENO-Xnnn-X";
	private String name  ;
	private String publisher ;
	private String version;
	private Date   purchaseDate=new Date();
	private String memo        ;
	private String subjectId;
	private String summary;
	private double price;
	private double leavePrice;
	private Date   lstChgDate  =new Date();
	private String lstOwnerName;
	private String status;
	/**
	 * Stays null until getChangeHistory loads it, so saveToServer skips history for a book whose
	 * history was never read.
	 */
	private Vector changeHistory;
	private NumberFormat nf=NumberFormat.getInstance();
	/**
	 * Transient, so a deserialized book starts with changed and checked false, while newInst
	 * survives.
	 */
	private transient boolean changed;
	private transient boolean checked;
	private boolean newInst;
	private String place1,place2,place3;//地点
	private String moneyType="￥";//货币种类
	private Date   expectReturn;	//借出物归还时间
	private boolean locked;		//锁定
    /**
     * Each new Book costs one sequence query for its id; it starts new and dirty so the first save
     * inserts it.
     */
    public Book() {
    	id=Book.getNextBookId();
    	name="<Not Name>";
    	newInst=true;
		changed=true;
    }
    public String toString(){
    	return name;
    }
    /**
     * Object.clone is shallow, so the copy shares changeHistory with the source and keeps its
     * flags; only the id is replaced. Returns null only if the clone call throws.
     */
    public Object clone(){
    	try {
			Book newBook=(Book)super.clone();
			newBook.id=Book.getNextBookId();
			return newBook;
		} catch (CloneNotSupportedException ex) {
		}
		return null;
    }
    /**
     * Row 0 of the result is the header, so the sequence value is the first column of row 1; any
     * failure is printed and an empty id returned instead of an exception.
     */
    protected static String getNextBookId() {
		try {
			String serverUrl = AccountGroup.getDefServerUrl();
			Vector vData = SavableUtil.queryFromServer(serverUrl,
					"select ESSP_BOOK_ID_SEQ.NEXTVAL from dual", new Object[0]);
			String newModelId = ((Object[]) vData.get(1))[0].toString();
			return newModelId;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}
    /**
     * Indexes follow the select list in getAllBookFromDbByCondition, 0 for MATERIAL_SEQ through 18
     * for LOCK_FLAG.
     */
    protected Book(Object[] rowData){
    	id                    =(String)rowData[0];
		code                  =(String)rowData[1];
		name                  =(String)rowData[2];
		publisher             =(String)rowData[3];
		version               =(String)rowData[4];		
		subjectId		      =(String)rowData[5];
		price				  =((Number)rowData[6]).doubleValue();
		summary			      =(String)rowData[7];
		memo                  =(String)rowData[8];
		purchaseDate          =(Date)  rowData[9];
		status				  =(String)rowData[10];
		lstChgDate			  =(Date)rowData[11];		
		lstOwnerName		  =(String)rowData[12];
		// These setters may raise changed, so the flags are set last to leave a loaded book
		// neither new nor dirty.
		setPlace1((String)rowData[13]);
		setPlace2((String)rowData[14]);
		setPlace3((String)rowData[15]);
		setMoneyType((String)rowData[16]);
		setExpectReturn((Date)rowData[17]);
		String lockFlag		  =(String)rowData[18];
		// Only the string "1" means locked; null or anything else leaves it unlocked.
		if(lockFlag!=null && lockFlag.equals("1"))locked=true;
		else locked=false;
		newInst=false;
		changed=false;
    }
    /**
     * Saves in array order, skipping nulls and clean books; the first failing save stops the loop,
     * and earlier saves stay written.
     */
    public static void saveAllToServer(Book[] datas) throws Exception {
		for (int i = 0; i < datas.length; i++) {
			Book item = datas[i];
			if(item!=null&&item.isChanged()){
				item.saveToServer();
			}
		}
	}
    public static void saveBufToServer() throws Exception {
		HashMap bookMap = getBookBuf();
		Iterator iter = bookMap.values().iterator();
		while (iter.hasNext()) {
			Book item = (Book)iter.next();
			if(item!=null&&item.isChanged()){
				item.saveToServer();
			}
		}
	}
    /**
     * The map is assigned before the query, so after a failed load the empty or partial map is
     * returned on later calls without a retry.
     */
    public static HashMap getBookBuf(){
		if (booksBuf == null) {
			try {
				booksBuf = new HashMap();
				Book[] books = Book.getAllBookFromDb();
				for (int i = 0; i < books.length; i++) {
					booksBuf.put(books[i].id, books[i]);
				}
			} catch (Exception ex) {
				ex.printStackTrace();

			}
		}
		return booksBuf;
	}
    public static Book[] getAllBookFromDb() throws Exception {
		return getAllBookFromDbByCondition(Account.SREVERURL, null, null);
	}
	public static Book[] getAllBookFromDbByCondition(String condition,
			Object[] para) throws Exception {
		return getAllBookFromDbByCondition(Account.SREVERURL, condition, para);
	}
	/**
	 * condition is appended after where as raw SQL, with its ? placeholders bound from para; a
	 * null condition ignores para and reads the whole table. One header row plus three data rows
	 * gives an array of three books.
	 */
	protected static Book[] getAllBookFromDbByCondition(String serverUrl,
			String condition, Object[] para) throws Exception {
		String sql;
		if (condition == null){
			sql="select  MATERIAL_SEQ, MATERIAL_CODE , MATERIAL_NAME, PUBLISHER , MATERIAL_VERSION , SUBJECT_ID , PRICE ,MATERIAL_ABSTRACT , MEMO ,  PURCHASE_DATE  , STATUS , STATUS_DATE, STATUS_OWNER, PLACE1, PLACE2, PLACE3, MONEY_TYPE, EXPECT_RETURN, LOCK_FLAG " +
	    		" from ESSP_ADMIN_BOOK_MAIN_T ";
			para = new Object[] {};
		}else{
			sql = new StringBuffer().append("select   MATERIAL_SEQ, MATERIAL_CODE , MATERIAL_NAME, PUBLISHER , MATERIAL_VERSION ,  SUBJECT_ID , PRICE ,MATERIAL_ABSTRACT , MEMO ,  PURCHASE_DATE  , STATUS ,  STATUS_DATE, STATUS_OWNER, PLACE1, PLACE2, PLACE3, MONEY_TYPE, EXPECT_RETURN, LOCK_FLAG ").append(" from ESSP_ADMIN_BOOK_MAIN_T where ").append(condition).toString();
		}

		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
		Vector vHead = (Vector) vData.get(0);
		Book[] aRtn = new Book[vData.size() - 1];
		for (int i = 1; i < vData.size(); i++) {
			Object[] rowData = (Object[]) vData.get(i);
			Book aBook = new Book(rowData);
			aRtn[i - 1] = aBook;
		}
		return aRtn;
	}
	
	/**
	 * Deletes only the server row; this object, its flags and any cache entry stay as they are.
	 */
	public void delete() throws Exception{
		String serverUrl =AccountGroup.getDefServerUrl();
		String sql;
		Object[] para;

		sql = " delete  ESSP_ADMIN_BOOK_MAIN_T "+
			"  where  MATERIAL_SEQ=? ";
		para = new Object[] { id };
		SavableUtil.updateToServer(serverUrl, sql, para);
	    
	}
    public void saveToServer() throws Exception {
		String serverUrl = AccountGroup.getDefServerUrl();
		String sql;
		Object[] para;
		// Both statements bind the same 19 values in the same order, with id last to match
		// MATERIAL_SEQ in the insert columns and in the update's where clause; locked is stored as
		// "1" or "0".
		if (newInst) {
			sql = " insert into  ESSP_ADMIN_BOOK_MAIN_T"+
			" (  MATERIAL_CODE , MATERIAL_NAME, PUBLISHER , MATERIAL_VERSION , SUBJECT_ID , PRICE , MATERIAL_ABSTRACT , MEMO ,  PURCHASE_DATE  , STATUS , STATUS_DATE, STATUS_OWNER,  " +
					"PLACE1, PLACE2, PLACE3, MONEY_TYPE, EXPECT_RETURN, LOCK_FLAG, MATERIAL_SEQ" +
					") values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
			para = new Object[] { code,name,publisher,version,subjectId, new Double(price) , summary, memo ,purchaseDate,status,lstChgDate,lstOwnerName,
					place1, place2, place3, moneyType, expectReturn, locked?"1":"0", id };

		}else{
			sql = "update  ESSP_ADMIN_BOOK_MAIN_T "+
			" set MATERIAL_CODE =?,  MATERIAL_NAME=?, PUBLISHER =?,  MATERIAL_VERSION =?,  SUBJECT_ID =?, PRICE=?, MATERIAL_ABSTRACT =?,  MEMO =?,   PURCHASE_DATE  =?,  STATUS =?,  STATUS_DATE=?,  STATUS_OWNER=?, " +
					"PLACE1=?, PLACE2=?, PLACE3=?, MONEY_TYPE=?, EXPECT_RETURN=?, LOCK_FLAG=?  "+
					" where MATERIAL_SEQ = ? ";
			para = new Object[] { code,name,publisher,version,subjectId, new Double(price) , summary, memo ,purchaseDate,status,lstChgDate,lstOwnerName,
					place1, place2, place3, moneyType, expectReturn, locked?"1":"0", id };
		}
		// Flags clear only after the write returns, so a failed save leaves the book dirty and, if
		// new, still due for insert.
		SavableUtil.updateToServer(serverUrl, sql, para);
		changed = false;
		newInst = false;
		// History is written after the book row; stored items are skipped by their own newInst
		// flag.
		if (changeHistory != null) {
			for (int i = 0; i < changeHistory.size(); i++) {
				StatusChangedItem item = (StatusChangedItem) changeHistory
						.get(i);
				if (item.isNewInst()) {
					item.addToDb();
				}
			}
		}
    }
    public String getName() {
		return name;
	}
    public void setName(String name) {
    	// Setters compare with == or != and only raise changed, never clear it; for strings and
    	// dates that compares references, so an equal but distinct value still marks the book
    	// changed.
    	if(!changed)changed=(this.name==name?false:true);
		this.name = name;
	}
    public String getPublisher() {
		return publisher;
	}
    public void setPublisher(String publisher) {
    	if(!changed)changed=(this.publisher!=publisher);
		this.publisher = publisher;
	}
    public String getVersion() {
		return version;
	}
    public void setVersion(String version) {
    	if(!changed)changed=(this.version!=version);
		this.version = version;
	}
    public Date getCreateDate() {
		return purchaseDate;
	}
    public void setCreateDate(Date createDate) {
    	// Writes the same field as setPurchaseDate, but compares references.
    	if(!changed)changed=(this.purchaseDate!=createDate);
		this.purchaseDate = createDate;
	}
    public String getMemo() {
		return memo;
	}
    public void setMemo(String memo) {
    	if(!changed)changed=(this.memo!=memo);
		this.memo = memo;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		if(!changed)changed=(this.price!=price);
		this.price = price;
	}
	public double getLeavePrice() {
		return leavePrice;
	}
	public void setLeavePrice(double leavePrice) {
		if(!changed)changed=(this.leavePrice!=leavePrice);
		this.leavePrice = leavePrice;
	}
	
	public static void main(String[] args) {
	}
	public String getId() {
		return id;
	}
	public Date getLstChgDate() {
		return lstChgDate;
	}
	protected void setId(String id) {
		if(!changed)changed=(id!=this.id);
		this.id = id;
	}
	protected void setLstChgDate(Date lstChgDate) {
    	if(!changed)changed=(this.lstChgDate!=lstChgDate);
		this.lstChgDate = lstChgDate;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public BookSubject getSubject(){
		return BookSubject.getSubjectById(subjectId);
	}
    public void setSubjectId(String subjectId) {
    	if(!changed)changed=(this.subjectId!=subjectId);
		this.subjectId = subjectId;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
    	if(!changed)changed=(this.code!=code);
		this.code = code;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
    	if(!changed)changed=(this.status!=status);
		this.status = status;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
    	if(!changed)changed=(this.summary!=summary);
		this.summary = summary;
	}
   
	public Date getPurchaseDate() {
		return purchaseDate;
	}
	public void setPurchaseDate(Date purchaseDate) {
    	// Marks changed only when an old date exists and differs by equals; setting a date over
    	// null leaves changed as it was.
    	if(!changed)changed=((this.purchaseDate!=null&&!this.purchaseDate.equals(purchaseDate)));
		this.purchaseDate = purchaseDate;
	}
	public String getLstOwnerName() {
		return lstOwnerName;
	}
	public void setLstOwnerName(String lstOwnerName) {
    	// Marks changed when the old owner is null, even if the new one is null too, or when the
    	// names differ by equals.
    	if(!changed)changed=((this.lstOwnerName==null||!this.lstOwnerName.equals(lstOwnerName)));
		this.lstOwnerName = lstOwnerName;
	}
	public boolean isNewInst() {
		return newInst;
	}
	public boolean isChanged() {
		return changed;
	}
	/**
	 * The new status comes from actionStatusMap by action name, e.g. "lend" gives "loan", and an
	 * action missing from the map yields a null status. The item is queued for saveToServer, and
	 * changed is forced true.
	 */
	public void addChanged(StatusChangedItem aItem){
		setLstChgDate(aItem.getDate());
		setLstOwnerName(aItem.getOwner());
		setStatus((String)StatusChangedItem.actionStatusMap.get(aItem.getActName()));
		setExpectReturn(aItem.getExpectReturn());
		Vector vHistory=getChangeHistory();
		vHistory.add(aItem);
		changed=true;
	}
	/**
	 * Loads once from the server; on failure it prints the error and returns null, leaving the
	 * field null so the next call tries again.
	 */
	public Vector getChangeHistory(){
		if(changeHistory==null){
			try {
				StatusChangedItem[] items=StatusChangedItem.getBookHistory(this);
				changeHistory=new Vector();
				for(int i=0;i<items.length;i++){
					changeHistory.add(items[i]);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		return  changeHistory;
	}
	public String getPlace1() {
		if(place1==null)return "";
		return place1;
	}
	public void setPlace1(String place1) {
		if(place1==null)place1="";
		if(!changed)changed=(this.place1!=place1);
		this.place1 = place1;
	}
	public String getPlace2() {
		if(place2==null)return "";
		return place2;
	}
	public void setPlace2(String place2) {
		if(place2==null)place2="";
		if(!changed)changed=(this.place2!=place2);
		this.place2 = place2;
	}
	public String getPlace3() {
		if(place3==null)return "";
		return place3;
	}
	public void setPlace3(String place3) {
		if(place3==null)place3="";
		if(!changed)changed=(this.place3!=place3);
		this.place3 = place3;
	}
	/**
	 * place1 "A" with the other two unset gives "A--".
	 */
	public String getPlace() {
		return new StringBuffer().append(getPlace1()).append("-").append(getPlace2()).append("-").append(getPlace3()).toString();
	}
	/**
	 * 当前状态时间(天)
	 */
    public int getStateDays(){
		Calendar  cal=Calendar.getInstance();
		cal.set(Calendar.HOUR,cal.getMinimum(Calendar.HOUR));
		cal.set(Calendar.MINUTE,cal.getMinimum(Calendar.MINUTE));
		// Non-negative spans truncate, so 36 hours gives 1; a future change date subtracts one
		// before truncating toward zero, so -0.5 days gives -1 and -1.2 gives -2.
		long minSec=(new Date()).getTime()-getLstChgDate().getTime();
		if(minSec>=0)return (int)((minSec/(1000d*3600*24))+0.0);
		else return (int)((minSec/(1000d*3600*24))-1.0);
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	/**
	 * Lets a caller force the flag, either marking a book for the bulk saves or dropping it from
	 * them.
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}
	public String getMoneyType() {
		return moneyType;
	}
	public void setMoneyType(String moneyType) {
		if(!changed)changed=(this.moneyType!=moneyType);
		this.moneyType = moneyType;
	}
	public String getPriceStr(){
		// The default-locale NumberFormat keeps at most three decimals; 1234.5 gives "￥1,234.5" in
		// an English locale.
		return new StringBuffer().append(getMoneyType()).append(nf.format(getPrice())).toString();
	}
	public Date getExpectReturn() {
		return expectReturn;
	}
	public void setExpectReturn(Date expectReturn) {
		if(!changed)changed=(this.expectReturn!=expectReturn);
		this.expectReturn = expectReturn;
	}
	public boolean isLocked() {
		return locked;
	}
	public void setLocked(boolean locked) {
		if(!changed)changed=(this.locked!=locked);
		this.locked = locked;
	}

}
