/*
 * Builds a table of content classes keyed by id from the instances getExistInstances returns,
 * once, and main prints each id and description.
 */
package com.ixnetra.essp.bookmgr;

import java.util.Hashtable;

public class ContentClass extends Type {
	private static Hashtable htSysContClass;
	static {
        // Runs at class load, so an unchecked failure here surfaces as a class initialization
        // error when the class is first used.
        getSysContClass();
     }
	public ContentClass() {
    }
	public static Hashtable getSysContClass(){
		if(htSysContClass==null){
			ContentClass[] types=(ContentClass[])new ContentClass().getExistInstances();
			htSysContClass =new Hashtable(types.length);
			for(int i=0;i<types.length;i++){
				htSysContClass.put(types[i].getId(),types[i]);
			}
		}
		return htSysContClass;
	}

    public static void main(String[] args) {
    	ContentClass[] types=(ContentClass[])new ContentClass().getExistInstances();
    	for(int i=0;i<types.length;i++){
    		System.out.println(new StringBuffer().append("type[").append(i).append("].id=").append(types[i].getId()).
    		append("type[").append(i).append("].desc=").append(types[i].getDesc()).toString());
    	}
    }  
}
