/*
 * Static parsers for one packed text layout: groups are separated by "C", each group is a leading
 * code followed by "J"-separated entries, and an entry has the form "<index>B<value>". getStrucH
 * and getAllSkill index the groups, while getJobcodehm sums the values per index.
 */
package com.ixnetra.essp.sales;

import java.util.HashMap;
import java.util.Hashtable;

public class GetStructure {

	/**
	 * Maps each group's leading code to a map whose keys and values are both its raw entries, and
	 * leaves out any group with no "J" entry. For example, "21J0B1J1B2C22" gives {"21": {"0B1",
	 * "1B2"}} and drops "22". Null input gives an empty map.
	 */
	public static HashMap getStrucH(String strmp) {
		HashMap hspStruc = new HashMap();
		String str[] = null;
		String str2[] = null;
		int nLen = 0;
		int nLen2 = 0;

		if (strmp != null) {
			str = strmp.split("C");
			nLen = str.length;
		}

		for (int i = 0; i < nLen; i++) {
			str2 = null;
			nLen2 = 0;
			if (str[i] != null) {
				str2 = str[i].split("J");
				nLen2 = str2.length;
			}
			HashMap h = new HashMap();
			for (int j = 0; j < nLen2; j++) {
				if (j > 0) {
					if (str2[j] != null) {
						h.put(str2[j], str2[j]);
					}
				}
			}
			if (nLen2 > 1) {
				hspStruc.put(str2[0], h);
			}
		}
		return hspStruc;
	}
	
	/**
	 * Maps each group's position, as a string, to its leading code, whether or not the group has
	 * entries. For example, "21J0B1C22" gives {"0":"21", "1":"22"}.
	 */
	public static Hashtable getAllSkill(String strmp) {
		Hashtable ht = new Hashtable();
		String str[] = null;
		String str2[] = null;
		int nLen = 0;
		int nLen2 = 0;

		if (strmp != null) {
			str = strmp.split("C");
			nLen = str.length;
		}

		for (int i = 0; i < nLen; i++) {
			str2 = null;
			nLen2 = 0;
			if (str[i] != null) {
				str2 = str[i].split("J");
				ht.put(String.valueOf(i), str2[0]);
			}
		}
		
		return ht;
		
	}

	public static double[] getJobcodehm(String strmp) {
		double jobcodehm[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		
		String str[] = null;
		String str2[] = null;
		String str3[] = null;
		int nLen = 0;
		int nLen2 = 0;

		if (strmp != null) {
			str = strmp.split("C");
			nLen = str.length;
		}

		for (int i = 0; i < nLen; i++) {
			str2 = null;
			nLen2 = 0;
			if (str[i] != null) {
				str2 = str[i].split("J");
				nLen2 = str2.length;
			}
			
			for (int j = 0; j < nLen2; j++) {
				str3 = null;
				if (str2[j] != null) {
					str3 = str2[j].split("B");
					
					// only "<index>B<value>" pairs are summed up per index
					if (str3.length == 2) {
						int index = Integer.parseInt(str3[0]);
						double value = Double.parseDouble(str3[1]);
						jobcodehm[index] = jobcodehm[index] + value; 
					}

				}
			}
		}
		return jobcodehm;
	}

	public static void main(String[] args) {
		
		// This sample sums to {4,2,5,0,0,0,2,0,0,0}: index 0 gets 1 + 3, index 9 gets 0, and the
		// leading codes "21" and "22" are skipped.
		getJobcodehm("21J0B1J1B2J2B5J6B2C22J0B3J9B0");


	}

}
