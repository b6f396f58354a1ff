/*
 * Adapts a Pbs record to a three-column, read-only tree table row, and builds an account's PBS
 * tree from its records. getPbsTreeModel wraps each record in a row and node, links nodes by
 * parent id, and creates a fallback root record when none lacks a parent.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.treetable.AbstractDataObject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class PBSTreeRow extends AbstractDataObject {

	private Pbs data;

	  protected Vector columnValue = new Vector();
	  /**
	   * Leaves data unset; toString and getValue need data assigned first.
	   */
	  protected PBSTreeRow(){
	  this.setColumnCount(3);
	  this.setColumnName(0, "Title");
	  this.setColumnName(1, "Status");
	  this.setColumnName(2, "Work Standard");

	  }

	  public String toString()
	  {
	  	return data.getTitle();
	  }

	  /**
	   * Columns outside 0 to 2 give an empty string, as does a missing work standard.
	   */
	  public Object getValue(int column) {
		  String sRtn = "";
		    switch (column) {
		    case 0:
		      sRtn = data.getTitle();
		      break;
		    case 1:
		      sRtn = data.getStatusName();
		      break;
		    case 2:
		      sRtn = (data.getWorkStandard()!=null)?data.getWorkStandard():"";
		      break;
		    }
		    return sRtn;
	    }


	  public PBSTreeRow(Pbs data) {
	  	this();
	    this.data = data;
	  }

	  public JComponent getRender(int columnIndex) {
	    return new JLabel(this.getValue(columnIndex) + "");
	  }

	  public CellEditor getEditor(int columnIndex) {
	    return null;

	  }

	  public boolean isCellEditable(int columnIndex) {
	    return false;
	  }


	  /**
	   * Returns null if anything throws, for example a parent id with no matching record, whose
	   * lookup yields null so the add fails.
	   */
	  public static DefaultTreeModel getPbsTreeModel(String accId){
	  	try{
	  		TreeMap accPbsMap=Pbs.getPbsByAccId(accId);

	  		// Keyed by Pbs id, so a repeated id keeps only the later node.
	  		TreeMap rowMap=new TreeMap();
	  		Object[] pbses=accPbsMap.values().toArray();





	  		for(int i=0;i<pbses.length;i++){
	  			Pbs aPbs=(Pbs)pbses[i];
	  			PBSTreeRow aRow=new PBSTreeRow(aPbs);
	  			DefaultMutableTreeNode aNode=new DefaultMutableTreeNode(aRow);
				rowMap.put(aPbs.getPbsId(),aNode);

	  		}


	  		// link each node to its parent; a node without parent becomes the root
	  		DefaultMutableTreeNode root=null;
	  		// Records come in the key order of the account map; if several lack a parent, the last
	  		// one visited becomes root and earlier ones stay detached.
	  		for(int i=0;i<pbses.length;i++){
	  			Pbs aPbs=(Pbs)pbses[i];
	  			String upId=aPbs.getUpPbsId();
				String nodeId=aPbs.getPbsId();
				DefaultMutableTreeNode aNode=(DefaultMutableTreeNode)rowMap.get(nodeId);
				if(upId==null|| upId.length()==0){
					root=aNode;
				}else{
					DefaultMutableTreeNode upNode=(DefaultMutableTreeNode)rowMap.get(upId);
					upNode.add(aNode);
				}
	  		}


	  		// Example: with no records, root is a new Pbs titled with the current account's name,
	  		// or with root PBS of account followed by the id when no account or name is stored.
	  		if(root==null){
	  			Pbs aPbs=new Pbs(accId);
	  			HashMap storeMap = PmsTool.instance.getStoreMap();
	  			Account ac = (Account)storeMap.get("PmsCurrentAccount");
	  			aPbs.setTitle(ac!=null && ac.getAaccountName()!= null?ac.getAaccountName():"root PBS of account "+accId);
				root=crtNode(aPbs);
	  		}

		    DefaultTreeModel treeModel = new DefaultTreeModel(root);

		    return treeModel;
	  	}catch (Exception ex){
	  		return null;
	  	}
	  }
	  static DefaultMutableTreeNode crtNode(Pbs aPbs){
		  PBSTreeRow aRow=new PBSTreeRow(aPbs);
		  DefaultMutableTreeNode aNode=new DefaultMutableTreeNode(aRow);
		  return aNode;
	  }
	/**
	 * @return Returns the data.
	 */
	public Pbs getData() {
		return data;
	}
	/**
	 * @param data The data to set.
	 */
	public void setData(Pbs data) {
		this.data = data;
	}

}
