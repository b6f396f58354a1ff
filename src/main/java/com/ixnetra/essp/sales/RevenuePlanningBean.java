/*
 * Holds one plan row and turns two packed strings into lookup tables. setMANPOWER1 splits a
 * manpower string into per-type level maps, a type list and a rebuilt type string, and
 * setDescStruct splits a description string into a key map. getMPjc and getDesc read those tables
 * with defaults, so they see empty maps until the setters have run.
 */
package com.ixnetra.essp.sales;

import java.util.HashMap;
import java.util.Hashtable;

public class RevenuePlanningBean {
    private String REVENUE1 = "0";
    private String MANPOWER1 = "";

    private String Region = "";
    private String Project = "";
    private String Month = "";
    /**
     * Maps a type code to a map from level to value, and is filled only by setMANPOWER1.
     */
    private HashMap MANPOWER=new HashMap();
    private Hashtable AllSkill = new Hashtable();
    private String typeStruct = "";
    private String descStruct = "";
    private HashMap descHash = new HashMap();

    public RevenuePlanningBean() {
    }

    public String getMANPOWER1() {
    	return MANPOWER1;
    }

    public String getProject() {
        return Project;
    }

    public String getRegion() {
        return Region;
    }

    public String getREVENUE1() {
        return REVENUE1;
    }

    /**
     * For example, "21J0B1J1B2C22J0B3" gives typeStruct "21J0J1C22J0", MANPOWER {21:{0:1, 1:2},
     * 22:{0:3}} and AllSkill {"0":"21", "1":"22"}. Every entry after the group code must contain
     * "B", because otherwise str3[1] throws ArrayIndexOutOfBoundsException, and a repeated level
     * overwrites the earlier one.
     */
    public void setMANPOWER1(String MANPOWER1) {
        this.MANPOWER1 = MANPOWER1;
		String[] str = null;
		String[] str2 = null;
		int nLen = 0;
		int nLen2 = 0;
		if (MANPOWER1 != null) {
			str = MANPOWER1.split("C");
			nLen = str.length;
		}
		for (int i = 0; i < nLen; i++) {
			str2 = null;
			nLen2 = 0;
			if (str[i] != null) {
				str2 = str[i].split("J");
				nLen2 = str2.length;
			}
			if (i==0) typeStruct = str2[0];
			else typeStruct = typeStruct + "C" + str2[0];
			
			HashMap h=new HashMap();
			for (int j=0;j<nLen2;j++){
				String[] str3 = null;
				if (j>0){		    
					if (str2[j]!=null) {
						str3 = str2[j].split("B");
						h.put(str3[0],str3[1]);
						typeStruct = typeStruct + "J" + str3[0];
					}
				}
			}
			// A group with no entries still goes into typeStruct but not into MANPOWER or
			// AllSkill, so AllSkill keys can skip positions. Repeated calls add to both maps
			// without clearing them, while typeStruct is rebuilt from scratch.
			if (nLen2 > 1) {
				MANPOWER.put(str2[0],h);
				AllSkill.put(String.valueOf(i),str2[0]);
			}
		}
    }

    public void setProject(String Project) {
        this.Project = Project;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public void setREVENUE1(String REVENUE1) {
        this.REVENUE1 = REVENUE1;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

	/**
	 * Returns the value for a type code and level, or "0" when either is missing. With the example
	 * above, getMPjc("21", "1") returns "2".
	 */
	public String getMPjc(String jc,String lv) {

		String mp = "0";
		HashMap mapHash= (HashMap) MANPOWER.get(jc);
		if (mapHash!=null)
		  mp=(String) mapHash.get(lv);
		if (mp==null) mp = "0";
		
		return mp;
	}

	/**
	 * Returns "" for a key that setDescStruct never stored.
	 */
	public String getDesc(String strural) {
		String mp = (String) descHash.get(strural);
		if (mp==null) mp = "";
		
		return mp;
	}
	

	public Hashtable getAllSkill() {
		return this.AllSkill;
	}

	public HashMap getMANPOWER() {
		return this.MANPOWER;
	}

	public String getTypeStruct() {
		return this.typeStruct;
	}

	/**
	 * Entries are separated by "#%&", and each splits on "#_!" into a key and a value. Entries
	 * without that separator are ignored, parts after the second are dropped, and a later
	 * duplicate key overwrites an earlier one.
	 */
	public void setDescStruct(String descStruct) {
		this.descStruct = descStruct;
		String[] str = null;
		String[] str2 = null;
		int nLen = 0;
		int nLen2 = 0;
		if (descStruct != null) {
			str = descStruct.split("#%&");
			nLen = str.length;
		}
		for (int i = 0; i < nLen; i++) {
			str2 = str[i].split("#_!");
			if (str2.length > 1) descHash.put(str2[0],str2[1]);
		}
	}

}
