/*
 * Holds one WBS row of an account and keeps a per-account cache of them, keyed by WBS id, which
 * loads from and writes back to the ESSP_PMS_WBS_T table through SavableUtil. A new instance takes
 * its id from a database sequence and joins the cache. Setters mark the row changed, delToBuf
 * moves it to a delete buffer, and commit then inserts, updates or deletes rows before committing
 * the related defect log, budget log and milestone data. Three static roll-ups walk the Swing tree
 * of WBSTreeRow nodes depth first: children's budgets and defects are summed into each parent's
 * distributed value, and status becomes a weighted average over child WBS and activity weights.
 * Every cache access uses the account id stored under "PmsCurrentAccountId" in PmsTool's store
 * map, not the id a caller passes.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityDefectData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class Wbs implements Serializable {
    /**
     * Builds a row that is not yet stored: the id comes from getNextPmsId, the numeric fields
     * start at "0" and weight at "1" so the roll-ups can parse them, and the row then joins the
     * current account's cache (addNewInst ignores accId for that). isChanged stays false, so
     * commit inserts the row only after some setter has marked it changed.
     */
    public Wbs(String accId) {
    	accountID = accId;
    	orderNo = "0";
    	wbsID = Wbs.getNextPmsId();
    	// getNextPmsId returns an empty string when the sequence query fails; throwing here keeps
    	// a row without an id out of the cache.
    	if (wbsID.length() == 0) {
    		throw new IllegalStateException("No WBS id available");
    	}
    	currentBudget = "0";
    	distributedBudget = "0";
    	originalBudget = "0";
    	currentDefect = "0";
    	distributedDefect = "0";
    	originalDefect = "0";
    	weight = "1";
    	status = "0";
    	isNewInst = true;
    	
        Wbs.addNewInst(this, accId);
    }
    
    public void setFlag(String flag){
    	this.flag=flag;
    }
    public String getFlag(){
    	return flag;
    }
    
    /**
     * Used by loadFromServer, which fills the fields itself; this constructor registers nothing in
     * any cache.
     */
    public Wbs() {
    }
    //把每个子wbs的当前预算统计到父wbs的分配预算下
    public static void statBudgetDistributed(){
    	// WBSTab.instance and its tree table must already exist; the roll-up starts at the model
    	// root.
    	DefaultTreeModel  wbsTreeModel=WBSTab.instance.TreeTable.TreeTable.getTreeModel();
    	DefaultMutableTreeNode root=(DefaultMutableTreeNode)wbsTreeModel.getRoot();
    	stat(root);
    }
    
    /**
     * Works depth first: a node's distributedBudget becomes the sum of its direct children's
     * currentBudget, not of their distributed values, and leaves are reset to "0". Example:
     * children with currentBudget "100" and "50" give the parent "150.0", since the float is
     * turned into text with +"". Each setDistributedBudget call marks the row changed, so the next
     * commit saves every visited node.
     */
    public static void stat(DefaultMutableTreeNode nowNode){
        if (!(nowNode instanceof DefaultMutableTreeNode)) return;
 
        // A node without a user object, such as an empty root, is left untouched together with its
        // whole subtree.
        if(nowNode!=null && nowNode.getUserObject()!=null){
        	WBSTreeRow wbsTreeRow11=(WBSTreeRow)nowNode.getUserObject();
	    	wbsTreeRow11.getData().setDistributedBudget("0");//node初始化
        	if (nowNode.isLeaf()){//最底层的节点对象，分配预算为0
        		WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
            	nowwbsTreeRow.getData().setDistributedBudget("0");//leaf为0
        	}else{//不是最底层的节点对象，递归
	        	Enumeration enumer = nowNode.children();
	        	while (enumer.hasMoreElements()) {
	    			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) enumer.nextElement();
	    			if (childNode.isLeaf()){//如果是leaf节点，把预算相加到父节点上
	    				WBSTreeRow childwbsTreeRow=(WBSTreeRow)childNode.getUserObject();
	    				childwbsTreeRow.getData().setDistributedBudget("0");//child为0
	    				WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
	    				float nowdistributeBudget=Float.parseFloat("0");//parent初始为0
						float childCurrenBudget=Float.parseFloat("0");//child初始为0
						
						// Budgets go through Float.parseFloat, so each must be plain numeric text;
						// a null budget becomes the text "null" and throws NumberFormatException.
						nowdistributeBudget=Float.parseFloat(nowwbsTreeRow.getData().getDistributedBudget()+"");//获取现有父节点的预算
    		  			childCurrenBudget=Float.parseFloat(childwbsTreeRow.getData().getCurrentBudget()+"");//获取现有子节点的预算
		  			  
		  			  	nowdistributeBudget+=childCurrenBudget;
		  			  	nowwbsTreeRow.getData().setDistributedBudget(nowdistributeBudget+"");
		    			
	    			}else{//如果不是leaf节点，对该子节点递归预算加在父节点上
	    				// The child's subtree is finished before the parent adds the child's
	    				// currentBudget, so one call from the root refreshes the whole tree.
	    				stat(childNode);
	    				
    			 		WBSTreeRow childwbsTreeRow=(WBSTreeRow)childNode.getUserObject();
    			 		WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
    			  
    			  		float nowdistributeBudget=Float.parseFloat("0");//parent初始为0
    			  		float childCurrenBudget=Float.parseFloat("0");//child初始为0
    			  
    			  		nowdistributeBudget=Float.parseFloat(nowwbsTreeRow.getData().getDistributedBudget()+"");//获取现有父节点的预算
    		  			childCurrenBudget=Float.parseFloat(childwbsTreeRow.getData().getCurrentBudget()+"");//获取现有子节点的预算
		  			  
		  			  	nowdistributeBudget+=childCurrenBudget;
		    			nowwbsTreeRow.getData().setDistributedBudget(nowdistributeBudget+"");

    			 		
    			 	}
	    		}
	        }
    	}else return;
    }
    //把每个wbs的activity缺陷及子wbs的当前缺陷统计到该wbs的分配缺陷下
    public static void statDefectDistributed(){
    	DefaultTreeModel  wbsTreeModel=WBSTab.instance.TreeTable.TreeTable.getTreeModel();
    	DefaultMutableTreeNode root=(DefaultMutableTreeNode)wbsTreeModel.getRoot();
    	statDefect(root);
    }
    
    /**
     * Uses the same depth-first walk as stat, but each node first takes the defect total that
     * ActivityDefectData reports for its own WBS id and then adds each direct child's
     * currentDefect. Example: own activities report "3" and the children have currentDefect "2"
     * and "4", so distributedDefect becomes "9.0". A reported value of null, "" or "0" counts as
     * zero; any other text must parse as a float.
     */
    public static void statDefect(DefaultMutableTreeNode nowNode){
        if (!(nowNode instanceof DefaultMutableTreeNode)) return;
 
        if(nowNode!=null && nowNode.getUserObject()!=null){
        	WBSTreeRow wbsTreeRow11=(WBSTreeRow)nowNode.getUserObject();
	    	wbsTreeRow11.getData().setDistributedDefect("0");//node初始化
    		
    		Wbs w=wbsTreeRow11.getData();
			//查找activity中的缺陷
			String activityDefects="0";
			float activiryDeff=Float.parseFloat("0");
			if(w!=null && w.getWbsID()!=null){
		    	String defs=ActivityDefectData.statActivityDefectsOfWbs(w.getWbsID());
		    	if( defs!=null && !defs.equals("") && !defs.equals("0")){
					activiryDeff+=Float.parseFloat(defs);
		    	}
			}
		    activityDefects=activiryDeff+"";
			wbsTreeRow11.getData().setDistributedDefect(activityDefects);
        	
    		
    		
    		// Only a leaf root reaches this return, because leaf children are handled inline by
    		// the loop below and never get a recursive call.
    		if (nowNode.isLeaf()){
        		return;
        	}else{//不是最底层的节点对象，递归
	        	Enumeration enumer = nowNode.children();
	        	while (enumer.hasMoreElements()) {
	        		
	    			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) enumer.nextElement();
	    			if (childNode.isLeaf()){//如果是leaf节点，把缺陷相加到父节点上
	    				WBSTreeRow childwbsTreeRow=(WBSTreeRow)childNode.getUserObject();
	    				w=childwbsTreeRow.getData();
	    				//查找activity中的缺陷
	    		    	activityDefects="0";
	    				activiryDeff=Float.parseFloat("0");
	    				if(w!=null && w.getWbsID()!=null){
	    			    	String defs=ActivityDefectData.statActivityDefectsOfWbs(w.getWbsID());
	    			    	if( defs!=null && !defs.equals("") && !defs.equals("0")){
	    						activiryDeff+=Float.parseFloat(defs);
	    			    	}
	    				}
	    			    activityDefects=activiryDeff+"";
	    				childwbsTreeRow.getData().setDistributedDefect(activityDefects);
	    				WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
	    				float nowdistributeDefect=Float.parseFloat("0");//parent初始为0
						float childCurrenDefect=Float.parseFloat("0");//child初始为0
						
						nowdistributeDefect=Float.parseFloat(nowwbsTreeRow.getData().getDistributedDefect()+"");//获取现有父节点的缺陷
    		  			childCurrenDefect=Float.parseFloat(childwbsTreeRow.getData().getCurrentDefect()+"");//获取现有子节点的缺陷
		  			  
		  			  	nowdistributeDefect+=childCurrenDefect;
		  			  	nowwbsTreeRow.getData().setDistributedDefect(nowdistributeDefect+"");
		    			
	    			}else{//如果不是leaf节点，对该子节点递归缺陷加在父节点上
	    				statDefect(childNode);
	    				
    			 		WBSTreeRow childwbsTreeRow=(WBSTreeRow)childNode.getUserObject();
    			 		WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
    			  
    			  		float nowdistributeDefect=Float.parseFloat("0");//parent初始为0
    			  		float childCurrenDefect=Float.parseFloat("0");//child初始为0
    			  
    			  		nowdistributeDefect=Float.parseFloat(nowwbsTreeRow.getData().getDistributedDefect()+"");//获取现有父节点的缺陷
    		  			childCurrenDefect=Float.parseFloat(childwbsTreeRow.getData().getCurrentDefect()+"");//获取现有子节点的缺陷
		  			  
		  			  	nowdistributeDefect+=childCurrenDefect;
		    			nowwbsTreeRow.getData().setDistributedDefect(nowdistributeDefect+"");

    			 		
    			 	}
	    		}
	        }
    	}else return;
    }
    
    /**
     * Shared by dividedByAllWeight and statStatusNode, which both set its fraction digits to 0, so
     * formatted statuses are rounded to whole numbers. It follows the default locale for parsing
     * and formatting.
     */
    static NumberFormat nf = NumberFormat.getInstance();
    /**
     * Divides the status by the weight sum from getAllWeightOfWbs, which covers child WBS weights
     * plus activity weights. Example, with a locale that uses a point for decimals: status "200"
     * and weights "1" and "3" give "4.0", so status becomes "50". The division is skipped when the
     * sum's integer part is 0, so totals such as "0.0" or "0.5" leave the status as it is.
     */
    public static void dividedByAllWeight(Wbs wb){
    	nf.setMaximumFractionDigits(0);//数据格式，精确到0小数位
    	nf.setMinimumFractionDigits(0);
    	
    	// getAllWeightOfWbs reads the current account's cache, whatever account this row holds.
    	String allWeight=getAllWeightOfWbs(wb.getAccountID(),wb.getWbsID());
    	if( allWeight==null || allWeight.equals("")){
    	}else{
	    	try {
	    		if(!(nf.parse(allWeight).intValue()==0)){
		        	float st;
		        	try {
	    				st=nf.parse(wb.getStatus()).floatValue();
	    			} catch (ParseException e) {
	    				// An unparseable status counts as 9999 before the division, and an
	    				// unparseable weight counts as 1.
	    				st=9999;
	    			}
	    			float wei;
		        	try {
	    				wei=nf.parse(allWeight).floatValue();
	    			} catch (ParseException e) {
	    				wei=1;
	    			}
		    		st=st/wei;
		    		wb.setStatus(nf.format(st));
		    		
		    	}
	    	} catch (NumberFormatException e) {
	    		e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	}
    }
    
    /**
     * Rolls status up from the model root; statStatusNode does the work.
     */
    public static void statStatus(){
    	DefaultTreeModel  wbsTreeModel=WBSTab.instance.TreeTable.TreeTable.getTreeModel();
    	DefaultMutableTreeNode root=(DefaultMutableTreeNode)wbsTreeModel.getRoot();
    	statStatusNode(root);
    }
    /**
     * A node's status is its own activity status plus each direct child's status times that
     * child's weight, divided at the end by the total weight. Children are finished first, so
     * averages propagate upward. Example: with no activity status or weight of its own, child A at
     * 80 with weight 1 and child B at 40 with weight 3 give 80 + 120 = 200, and dividing by 4.0
     * gives 50. setStatus does not mark the row changed and status is not stored, so this roll-up
     * on its own leaves nothing for commit.
     */
    public static void statStatusNode(DefaultMutableTreeNode nowNode){
    	nf.setMaximumFractionDigits(0);//数据格式，精确到0小数位
    	nf.setMinimumFractionDigits(0);
    	// Without grouping, a large status formats as "1234" with no separator, which the
    	// Float.parseFloat calls below can read back.
    	nf.setGroupingUsed(false);
        	// Unlike stat, there is no null check here, so every node, the root included, must
        	// carry a WBSTreeRow.
        	WBSTreeRow wbsTreeRow11=(WBSTreeRow)nowNode.getUserObject();
	    	wbsTreeRow11.getData().setStatus("0");//node初始化
    		Wbs w=wbsTreeRow11.getData();
			//查找activity中的状态st
			String activityStatus="0";
			float activityStatusf=Float.parseFloat("0");
			if(w!=null && w.getWbsID()!=null){
		    	String statuss=ActivityDefectData.statStatusOfWbs(w.getWbsID());
		    	if( statuss!=null && !statuss.equals("") && !statuss.equals("0")){
					activityStatusf+=Float.parseFloat(statuss);
		    	}
		    }
		    
			activityStatus=nf.format(activityStatusf)+"";
			wbsTreeRow11.getData().setStatus(activityStatus);
        	
    		if (nowNode.isLeaf()){
    			dividedByAllWeight(wbsTreeRow11.getData());
        		// Hands the updated Wbs back to its tree row through setWbs once its status is
        		// final.
        		wbsTreeRow11.setWbs(wbsTreeRow11.getData());
        		return;
        	}else{//不是最底层的节点对象，递归
	        	Enumeration enumer = nowNode.children();
	        	while (enumer.hasMoreElements()) {
	        		
	    			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) enumer.nextElement();
	    			// Leaf children are finished here instead of by recursion: own activity
	    			// status, division by weight, then handed back to the row, all before the
	    			// parent adds the child's share.
	    			if (childNode.isLeaf()){//如果是leaf节点，把状态相加到父节点上
	    				WBSTreeRow childwbsTreeRow=(WBSTreeRow)childNode.getUserObject();
	    				w=childwbsTreeRow.getData();
	    				//查找activity中的状态sts
	    				activityStatus="0";
	    				activityStatusf=Float.parseFloat("0");
	    				if(w!=null && w.getWbsID()!=null){
	    			    	String sts=ActivityDefectData.statStatusOfWbs(w.getWbsID());
	    			    	if( sts!=null && !sts.equals("") && !sts.equals("0")){
	    			    		try {
	    			    			activityStatusf+=nf.parse(sts).floatValue();
								} catch (ParseException e) {
									activityStatusf=9999;
								}
	    			    	}
	    				}
	    			    activityStatus=nf.format(activityStatusf);
	    			    activityStatus=nf.format(activityStatusf)+"";
	    				childwbsTreeRow.getData().setStatus(activityStatus);
	    				dividedByAllWeight(childwbsTreeRow.getData());
	    				childwbsTreeRow.setWbs(childwbsTreeRow.getData());
	    				
	    				WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
	    				float nowST=Float.parseFloat("0");//parent初始为0
						float childST=Float.parseFloat("0");//child初始为0
						float childWT=Float.parseFloat("0");//child weight初始为0
						
						// The parent's running sum is read back from its status string for every
						// child, so the whole-number rounding of each format call carries into the
						// next step.
						nowST=Float.parseFloat(nowwbsTreeRow.getData().getStatus()+"");//获取现有父节点的状态
    		  			childST=Float.parseFloat(childwbsTreeRow.getData().getStatus()+"");//获取现有子节点的状态
    		  			childWT=Float.parseFloat(childwbsTreeRow.getData().getWeight()+"");//获取现有子节点的权重
		  			  
		  			  	//把child的状态*权重加到parent上
		  			  	nowST+=childST*childWT;
		  			    activityStatus=nf.format(nowST)+"";
						nowwbsTreeRow.getData().setStatus(activityStatus);
		    			
	    			}else{//如果不是leaf节点，对该子节点递归状态加在父节点上
	    				statStatusNode(childNode);
	    				
    			 		WBSTreeRow childwbsTreeRow=(WBSTreeRow)childNode.getUserObject();
    			 		WBSTreeRow nowwbsTreeRow=(WBSTreeRow)nowNode.getUserObject();
    			  
    			 		float nowST=Float.parseFloat("0");//parent初始为0
						float childST=Float.parseFloat("0");//child初始为0
						float childWT=Float.parseFloat("0");//child weight初始为0
						
						nowST=Float.parseFloat(nowwbsTreeRow.getData().getStatus()+"");//获取现有父节点的状态
    		  			childST=Float.parseFloat(childwbsTreeRow.getData().getStatus()+"");//获取现有子节点的状态
    		  			childWT=Float.parseFloat(childwbsTreeRow.getData().getWeight()+"");//获取现有子节点的权重
		  			  
		  			  	//把child的状态*权重加到parent上
		  			  	nowST+=childST*childWT;
		  			  	activityStatus=nf.format(nowST)+"";
		    			nowwbsTreeRow.getData().setStatus(activityStatus);

    			 		
    			 	}
	    		}
	        }
    		// The parent is divided only after every child has been added, so its status ends as a
    		// weighted average rather than a sum.
    		dividedByAllWeight(wbsTreeRow11.getData());
    		wbsTreeRow11.setWbs(wbsTreeRow11.getData());
    }
    
    
    
    
    
    
    /* Fields */
    static HashMap accWbsBuffer = new HashMap();
    /**
     * Flat map from WBS id to each Wbs that addNewInst registered, across all accounts; delToBuf
     * takes an entry back out. The accWbsBuffer declared just before it maps an account id to a
     * TreeMap of WBS id to Wbs.
     */
    static HashMap accWbsAddBuffer = new HashMap();
    /**
     * Maps an account id to a TreeMap of the rows that delToBuf removed; commit deletes the stored
     * ones from the table and then clears the map.
     */
    static HashMap accWbsDelBuffer = new HashMap();

    /**
     * Both flags are transient, so after deserialization they are false whatever these
     * initializers say, and the row counts as stored and unchanged. isNewInst makes saveToServer
     * choose INSERT over UPDATE; isChanged makes commit save the row.
     */
    private transient boolean isNewInst = true;
    private transient boolean isChanged = false;

    private String accountID;
    /**
     * Key in every cache map; TreeMap orders these strings as text, so "10" comes before "9" and
     * iteration does not follow orderNo.
     */
    private String wbsID;
    private String wbsCode;
    private String wbsName;
    private String managerCode;
    private String brief;
    private String anticipatedStart;
    private String anticipatedFinish;
    private String originalBudget;
    private String currentBudget;
    private String distributedBudget;
    private String unallocatedBudget;//未分配预算
    
    private String currentDefect;
    private String distributedDefect;
    private String originalDefect;
    private String unallocatedDefect;//未分配缺陷
    
    
    private String milestoneCompleted;
    
    private String managerName;
    /**
     * Defaults to "wbs" and is never written to the table.
     */
    private String flag="wbs";
    
    private String upWbsID;
    /**
     * Kept as text; loadFromServer sorts by ORDER_NO, but the cache then re-sorts the rows by id.
     */
    private String orderNo;
    /**
     * This row's share in its parent's status average; statStatusNode reads it with
     * Float.parseFloat, so it must be numeric text.
     */
    private String weight;
    /**
     * Set only by the status roll-up; it is not among the stored columns, and loadFromServer
     * resets it to "0".
     */
    private String status;
    
    private HashMap budgetLogMap;//预算
    private HashMap milestoneMap;//里程碑
    public String sumOfWbsBudgetLogAmount="0";//预算扣减值
    public String sumOfWbsChildrenCurrenBudget="0";
    private HashMap defectLogMap;//缺陷
    public String sumOfWbsDefectLogAmount="0";//缺陷扣减值
    public String sumOfWbsChildrenCurrenDefect="0";

    /* Methods */
    protected static void addNewInst(Wbs wbs, String accId) {
    	accId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        if (wbs == null || wbs.getWbsID() == null || accId == null) {
            System.out.println("add wbs failure!");
            return;
        }
        TreeMap accWbsMap = (TreeMap) accWbsBuffer.get(accId);
        if (accWbsMap == null) {
            accWbsMap = new TreeMap();
            accWbsBuffer.put(accId, accWbsMap);
        }
        Object key;
        for (Iterator iter = accWbsMap.keySet().iterator(); iter.hasNext();) {
            key = iter.next();
            	key.toString();
            	key.getClass().toString();
        }
        accWbsMap.put(wbs.getWbsID(), wbs);
        accWbsAddBuffer.put(wbs.getWbsID(), wbs);
        
    }
    /**
     * Moves this row from the current account's cache to that account's delete buffer and drops it
     * from the add buffer; nothing reaches the server until commit. The account's cache map must
     * already exist, as getWbsByAccId or addNewInst create it. accountID is overwritten with the
     * current account id.
     */
    public void delToBuf() {
    	accountID = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        TreeMap accWbsMap = (TreeMap) accWbsBuffer.get(accountID);
        accWbsMap.remove(wbsID);

        TreeMap accWbsDelMap = (TreeMap) accWbsDelBuffer.get(accountID);
        if (accWbsDelMap == null) {
            accWbsDelMap = new TreeMap();
            accWbsDelBuffer.put(accountID, accWbsDelMap);
        }
        accWbsDelMap.put(wbsID, this);

        accWbsAddBuffer.remove(wbsID);
    }
    /**
     * Writes the current account's pending work, and accId is ignored. Changed cached rows are
     * saved first, as inserts or updates per isNewInst. Deleted rows that had been stored are then
     * removed from the table, while rows created and deleted before any save are just dropped. A
     * server exception stops the pass and leaves the delete buffer uncleared; the defect log,
     * budget log and milestone data are committed last.
     */
    public static void commit(String accId) throws Exception {
    	accId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");

        TreeMap accWbsMap = (TreeMap) accWbsBuffer.get(accId);
        if (accWbsMap != null) {
            for (Iterator iter = accWbsMap.values().iterator(); iter.hasNext();) {
                Wbs item = (Wbs) iter.next();
                if (item.isChanged) {
                    item.saveToServer();
                }
            }
        }
        TreeMap accWbsDelMap = (TreeMap) accWbsDelBuffer.get(accId);
        if (accWbsDelMap != null) {
            for (Iterator iter = accWbsDelMap.values().iterator(); iter.hasNext();) {
                Wbs item = (Wbs) iter.next();
                if (!item.isNewInst()) {
                    item.deleteFromServer();
                }
            }
            accWbsDelMap.clear();
        }
        WbsDefectLog.commit();
        WbsBudgetLog.commit();
        WbsMilestoneData.commit();
    }

    public void deleteFromServer() throws Exception {
        deleteFromServer(AccountGroup.getDefServerUrl());
    }

    /**
     * After the delete the row counts as new again, so a later save would insert it rather than
     * update it.
     */
    public void deleteFromServer(String serverUrl) throws Exception {
        String sql = "delete ESSP_PMS_WBS_T where WBS_ID = ? ";
        Object[] para = { wbsID };
        
        SavableUtil.updateToServer(serverUrl, sql, para);
        this.isChanged = false;
        this.isNewInst = true;
    }

    public void saveToServer() throws Exception {
        saveToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Writes only the persisted columns; status, flag, managerName, milestoneCompleted and the
     * unallocated values are not among them. If the server call throws, both flags keep their
     * values, so the next commit tries again.
     */
    public void saveToServer(String serverUrl) throws Exception {
        Wbs aWbs = this;

        String sql;
        Object[] para;
        // An insert happens only while isNewInst is true; it is cleared after the call succeeds,
        // so a failed insert is tried again on the next save.
        if (aWbs.isNewInst) {
            // Values are bound by position, so the array below must follow this column list: 17
            // columns and 17 values.
            sql = "insert into " + " ESSP_PMS_WBS_T" + " ( ACCOUNT_ID , WBS_ID ,UP_WBS_ID, ORDER_NO," +
            		"WBS_CODE, WBS_NAME ,  MANAGER_CODE ,BRIEF ," +
            		"ANTICIPATED_START,ANTICIPATED_FINISH,ORIGINAL_BUDGET,CURRENT_BUDGET,DISTRIBUTE_BUDGET ," +
            		"ORIGINAL_DEFECT,CURRENT_DEFECT,DISTRIBUTE_DEFECT,WEIGHT ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,? ) ";
            		
            para = new Object[] { aWbs.accountID, aWbs.wbsID, aWbs.upWbsID, aWbs.orderNo,
            			aWbs.wbsCode, aWbs.wbsName, aWbs.managerCode, aWbs.brief,
            			aWbs.anticipatedStart, aWbs.anticipatedFinish, aWbs.originalBudget, aWbs.currentBudget, aWbs.distributedBudget,
            					aWbs.originalDefect, aWbs.currentDefect, aWbs.distributedDefect, aWbs.weight};
        } else {
            sql = "update " + " ESSP_PMS_WBS_T " + " set ACCOUNT_ID = ? , WBS_ID = ?, UP_WBS_ID = ?, ORDER_NO = ?, WBS_CODE = ? , WBS_NAME = ? , " +
            		"MANAGER_CODE = ? ,BRIEF = ?, ANTICIPATED_START = ? , ANTICIPATED_FINISH = ? , ORIGINAL_BUDGET = ? ,CURRENT_BUDGET = ?, DISTRIBUTE_BUDGET = ? ," +
            		"ORIGINAL_DEFECT = ? ,CURRENT_DEFECT = ?, DISTRIBUTE_DEFECT = ? ,WEIGHT = ? where WBS_ID = ? ";
            		
            // Holds 18 values: the 17 columns, then the id for the WHERE clause, which also sets
            // WBS_ID to its own value.
            para = new Object[] { aWbs.accountID, aWbs.wbsID, aWbs.upWbsID, aWbs.orderNo,
            			aWbs.wbsCode, aWbs.wbsName, aWbs.managerCode, aWbs.brief,
            			aWbs.anticipatedStart, aWbs.anticipatedFinish, aWbs.originalBudget, aWbs.currentBudget, aWbs.distributedBudget,
            					aWbs.originalDefect, aWbs.currentDefect, aWbs.distributedDefect, aWbs.weight,
            					aWbs.wbsID };
        }

        SavableUtil.updateToServer(serverUrl, sql, para);
        aWbs.isChanged = false;
        aWbs.isNewInst = false;
    }
    /**
     * Sums the weight of each cached row of the current account whose upWbsID equals wbsid, then
     * adds the activity weight total for wbsid. Example: child weights "1" and "2" plus activity
     * weight "0.5" give "3.5". The accountID argument does not change which cache is read. Empty
     * weights are skipped, non-numeric ones throw NumberFormatException, and with no matches the
     * result is "0.0".
     */
    public static String getAllWeightOfWbs(String accountID,String wbsid){//返回子节点weight与activity weight之和
    	String allWeight="0";
    	float allWeightFloat=Float.parseFloat("0");
		// This may load the cache from the server; if the load fails it returns null, and then
		// only activity weights count.
		TreeMap thiswbsTreeMap = Wbs.getWbsByAccId(accountID!=null?accountID:"");
		if( thiswbsTreeMap == null ){
			
		}else{
			Iterator iter = thiswbsTreeMap.values().iterator();
			while( iter.hasNext() ){
				Wbs thewbs =(Wbs) iter.next();
				if( thewbs.getUpWbsID()==null ){
				}else{
					
					if( thewbs.getUpWbsID().equals(wbsid) ){
						if( thewbs.getWeight()==null || thewbs.getWeight().equals("") ){
						}else
						allWeightFloat=allWeightFloat+Float.parseFloat(thewbs.getWeight());
					}
				}
				
				
			}
		}
		
		String allActivityWeights=ActivityDefectData.statActivityWeightOfWbs(wbsid);
		if(allActivityWeights!=null){
			allWeightFloat=allWeightFloat+Float.parseFloat(allActivityWeights);
		}
		allWeight=allWeightFloat+"";
		
    	return allWeight;
    }
        
    /**
     * Drops the current account's cached rows so the next getWbsByAccId reloads them from the
     * server. The add and delete buffers are kept, but uncommitted changes in the dropped rows are
     * no longer reached by commit.
     */
    public static void clearWbsByAccId() {
    	String accId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        try {
            if (accWbsBuffer.containsKey(accId)) {
            	accWbsBuffer.remove(accId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the current account's cache, loading it from the server on first use; the accId
     * argument is replaced and has no effect. The same TreeMap comes back on each call, so callers
     * change the cache directly. A load failure, including when no current account is set, is
     * printed and null is returned.
     */
    public static  TreeMap getWbsByAccId(String accId) {
    	accId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
    	 TreeMap aRtn = null;
        try {
            if (!accWbsBuffer.containsKey(accId)) {
                Wbs[] Wbses = Wbs.loadFromServer(accId);
                TreeMap WbsMap = new TreeMap();
                for (int i = 0; i < Wbses.length; i++) {
                    WbsMap.put(Wbses[i].wbsID, Wbses[i]);
                }
                accWbsBuffer.put(accId, WbsMap);
            }
            aRtn = (TreeMap) accWbsBuffer.get(accId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return aRtn;
    }
    public static Wbs[] loadFromServer(String accId) throws Exception {
    	System.out.println(AccountGroup.getDefServerUrl());
        return loadFromServer(AccountGroup.getDefServerUrl(), accId);
    }

    /**
     * Row 0 of the query result is the column header, so data rows start at index 1 and the array
     * is one shorter than the result. Numeric columns come back as Number; budgets are kept as plain
     * decimal strings, the others as float strings: a stored 12 becomes "12.0". A missing weight
     * defaults to "1", other numbers to "0".
     */
    public static Wbs[] loadFromServer(String serverUrl, String accId) throws Exception {
        // Without an account there is nothing to query, so callers get null instead of an array.
        if (accId == null){
        	System.out.println("Wbs load from db ,accountId is null!");
        	return null;
        }

        String sql = "select  " + " ACCOUNT_ID , WBS_ID ,UP_WBS_ID, ORDER_NO,WBS_CODE, WBS_NAME ,  MANAGER_CODE ," +
        		"BRIEF ,ANTICIPATED_START,ANTICIPATED_FINISH,ORIGINAL_BUDGET,CURRENT_BUDGET,DISTRIBUTE_BUDGET," +
        		"ORIGINAL_DEFECT,CURRENT_DEFECT,DISTRIBUTE_DEFECT ,WEIGHT" +
        		" from" + " ESSP_PMS_WBS_T" + " where ACCOUNT_ID = ? order by  ORDER_NO ";
        		
        Object[] para = { accId };

        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);

        Wbs[] aRtn = new Wbs[vData.size() - 1];

        for (int i = 1; i < vData.size(); i++) {
            Wbs aWbs = new Wbs();
            Object[] rowData = (Object[]) vData.get(i);
            
            aWbs.accountID = (String) rowData[0];
            aWbs.wbsID = (String) rowData[1];
            aWbs.upWbsID = (String) rowData[2];
            aWbs.orderNo = (String) rowData[3];
            
            aWbs.wbsCode = (String) rowData[4];
            aWbs.wbsName = (String) rowData[5];
            aWbs.managerCode = (String) rowData[6];
            aWbs.brief = (String) rowData[7];
            
            aWbs.anticipatedStart = (String) rowData[8];
            aWbs.anticipatedFinish = (String) rowData[9];
            aWbs.originalBudget = ( rowData[10]!=null ? new BigDecimal(rowData[10].toString()).toPlainString() : "0" );
		    aWbs.currentBudget =( rowData[11]!=null ? new BigDecimal(rowData[11].toString()).toPlainString() : "0" );
		    aWbs.distributedBudget =( rowData[12]!=null ? new BigDecimal(rowData[12].toString()).toPlainString() : "0" );
		    
	        aWbs.originalDefect = ( rowData[13]!=null ? ((Number)rowData[13]).floatValue()+"" : "0" );
		    aWbs.currentDefect =( rowData[14]!=null ? ((Number)rowData[14]).floatValue()+"" : "0" );
		    aWbs.distributedDefect =( rowData[15]!=null ? ((Number)rowData[15]).floatValue()+"" : "0" );
		    
		    aWbs.weight =( rowData[16]!=null ? ((Number)rowData[16]).floatValue()+"" : "1" );

		    aWbs.status="0";
		    // managerName is not a column; it is looked up from the manager code for each row and
		    // stays null when the code or the person is missing.
		    String personcode=aWbs.managerCode;
		    if(personcode!=null){
		   	 AccountPerson person=AccountPerson.getPersonById(accId, personcode);
		   	 if(person!=null){
		   		aWbs.managerName=person.getNAME();//manager人员名称
		   	 }
		    }
            
            // Rows read from the table count as stored and unchanged, so commit updates them only
            // after a setter has run.
            aWbs.isChanged = false;
            aWbs.isNewInst = false;
            aRtn[i - 1] = aWbs;
        }

        return aRtn;
    }
    
    /**
     * Returns an empty string when the sequence query fails; the Wbs constructor then throws.
     */
    public static String getNextPmsId() {
    	String newModelId="";
    	try {
	        String serverUrl = AccountGroup.getDefServerUrl();
	        String sql = "select ESSP_PMS_SEQ.NEXTVAL from dual";
	        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, new Object[] {});
	        // Row 0 is the query header, so the sequence value sits in row 1, column 0.
	        newModelId = ((Object[]) vData.get(1))[0].toString();
    	} catch (Exception ex) {
	    ex.printStackTrace();
    	}
        return newModelId;
    }
    public static void main(String args[]) {
        Wbs aWbs = new Wbs();
    }
    public String getAccountID() {
		return accountID;
	}

	/**
	 * Unlike most setters, setAccountID and setWbsID do not mark the row changed.
	 */
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getWbsID() {
		return wbsID;
	}

	public void setWbsID(String wbsID) {
		this.wbsID = wbsID;
	}

	public String getWbsCode() {
		return wbsCode;
	}

	public void setWbsCode(String wbsCode) {
		 this.isChanged = true;
		this.wbsCode = wbsCode;
	}

	public String getWbsName() {
		return wbsName;
	}

	public void setWbsName(String wbsName) {
		 this.isChanged = true;
		this.wbsName = wbsName;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public void setManagerCode(String managerCode) {
		 this.isChanged = true;
		this.managerCode = managerCode;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		 this.isChanged = true;
		this.brief = brief;
	}

	public String getAnticipatedStart() {
		return anticipatedStart;
	}

	public void setAnticipatedStart(String anticipatedStart) {
		 this.isChanged = true;
		this.anticipatedStart = anticipatedStart;
	}

	public String getAnticipatedFinish() {
		return anticipatedFinish;
	}

	public void setAnticipatedFinish(String anticipatedFinish) {
		 this.isChanged = true;
		this.anticipatedFinish = anticipatedFinish;
	}

	public String getOriginalBudget() {
		return originalBudget;
	}

	public void setOriginalBudget(String originalBudget) {
		 this.isChanged = true;
		this.originalBudget = originalBudget;
	}

	public String getCurrentBudget() {
		return currentBudget;
	}

	public void setCurrentBudget(String currentBudget) {
		 this.isChanged = true;
		this.currentBudget = currentBudget;
	}

	public String getDistributedBudget() {
		return distributedBudget;
	}

	public void setDistributedBudget(String distributedBudget) {
		 this.isChanged = true;
		this.distributedBudget = distributedBudget;
	}

	public String getUpWbsID() {
		return upWbsID;
	}

	public void setUpWbsID(String upWbsID) {
		 this.isChanged = true;
		this.upWbsID = upWbsID;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		 this.isChanged = true;
		this.orderNo = orderNo;
	}

	public boolean isChanged() {
		return isChanged;
	}
	public boolean isNewInst() {
	        return isNewInst;
    }

	/**
	 * Lets callers force a save on the next commit or cancel one.
	 */
	public void setChanged(boolean changed) {
		isChanged = changed;
	}
	
	public String getCurrentDefect(){
		return this.currentDefect;
	}
	
	public  void setCurrentDefect(String CurrentDefect){
		 this.isChanged = true;
		this.currentDefect=CurrentDefect;
	}
	public void setDistributedDefect(String  DistributedDefect){
		 this.isChanged = true;
		 this.distributedDefect=DistributedDefect;
	}	
	
	public String getMilestoneCompleted() {
		return milestoneCompleted;
	}
	/**
	 * Not stored and does not mark the row changed, the same as the unallocated setters and
	 * setStatus.
	 */
	public void setMilestoneCompleted(String milestoneCompleted) {
		this.milestoneCompleted = milestoneCompleted;
	}
	public String getOriginalDefect(){
		return this.originalDefect;
	}
	
	public void setOriginalDefect(String OriginalDefect){
		this.isChanged= true;
		this.originalDefect=OriginalDefect;
	}
	
	public String getUnallocatedBudget() {
		return unallocatedBudget;
	}
	public void setUnallocatedBudget(String unallocatedBudget) {
		this.unallocatedBudget = unallocatedBudget;
	}
	public String getUnallocatedDefect() {
		return unallocatedDefect;
	}
	public void setUnallocatedDefect(String UnallocatedDefect) {
		this.unallocatedDefect = UnallocatedDefect;
	}
	public String getManagerName() {
		return managerName;
	}
	/**
	 * Marks the row changed even though managerName is not stored, so commit issues an update of
	 * the other columns.
	 */
	public void setManagerName(String managerName) {
		 this.isChanged = true;
		this.managerName = managerName;
	}
	public String getDistributedDefect() {
		return distributedDefect;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		 this.isChanged = true;
		this.weight = weight;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
   
}
