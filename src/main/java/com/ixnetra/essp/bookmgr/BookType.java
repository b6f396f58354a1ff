/*
 * Builds a table of book types keyed by id from the instances getExistInstances returns, once, and
 * main prints each id and description.
 */
package com.ixnetra.essp.bookmgr;

import java.util.Hashtable;

public class BookType extends Type {
	private static Hashtable htSysBookType;
	static {
        // Runs at class load, so an unchecked failure here surfaces as a class initialization
        // error.
        getSysBookType();
     }
	public BookType() {		
    }
	public static Hashtable getSysBookType(){
		if(htSysBookType==null){
			BookType[] types=(BookType[])new BookType().getExistInstances();
			htSysBookType =new Hashtable(types.length);
			for(int i=0;i<types.length;i++){
				htSysBookType.put(types[i].getId(),types[i]);
			}
		}
		return htSysBookType;
	}
	
    public static void main(String[] args) {
    	BookType[] types=(BookType[])new BookType().getExistInstances();
    	for(int i=0;i<types.length;i++){
    		System.out.println(new StringBuffer().append("type[").append(i).append("].id=").append(types[i].getId()).
    		append("type[").append(i).append("].desc=").append(types[i].getDesc()).toString());
    	}
    }

}
