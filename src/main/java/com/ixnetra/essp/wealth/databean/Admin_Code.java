package com.ixnetra.essp.wealth.databean;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: TRMS</p>
 * <p>Description: <User Interfaces Layer> JAVA DataBean
 * TRMS 系统编码表</p>
 */

public class Admin_Code extends DefaultMutableTreeNode implements Serializable {
	//编码类别	
	private String KIND_CODE;
	//编码值	
	private String CODE;
	//中文名	
	private String NAME_CHINESE;
	//英文名	
	private String NAME_ENGLISH;
	//状态:0--正常;1--缺省	
	private String DEL_FLAG;
	//编码ID	
	private int CODE_ID;
	/**
	 * No setters exist and nothing here assigns the fields, so a new instance returns null for
	 * every string and 0 for CODE_ID.
	 */
	public Admin_Code() {
	}

	public String getKIND_CODE() {
		return KIND_CODE;
	}
	public String getCODE() {
		return CODE;
	}
	public String getNAME_CHINESE() {
		return NAME_CHINESE;
	}	
	public String getNAME_ENGLISH() {
		return NAME_ENGLISH;
	}	
	public String getDEL_FLAG() {
		return DEL_FLAG;
	}	
	public int getCODE_ID() {
		return CODE_ID;
	}	
}
