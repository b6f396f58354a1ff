/*
 * Stores values in a HashMap keyed by string; the String property methods are casting views over
 * that same map, and setNextpage keeps the page both in its own field and under the key nextpage.
 */
package com.ixnetra.essp.calendar.valueobject;

import java.util.HashMap;

public class ReturnValue extends Transfer {
    private HashMap hmHashMap = new HashMap();
    private String  nextpage;

    public Object getObject(String key){
        return hmHashMap.get(key);
    };

    public void  setObject(String key, Object val){
        hmHashMap.put(key,val);
    };

    public String getProperity (String val){
        // Throws ClassCastException if a value other than a String was stored under this key
        // through setObject.
        return (String)getObject(val);
    };

    public void setProperity(String key, String val){
        setObject(key,val);
    };

    public String getNextpage() {
        return nextpage;
    }

    public void setNextpage(String nextpage) {
        this.nextpage = nextpage;
        setObject("nextpage",  nextpage);
    }
}
