/*
 * Serializable contract for string-keyed access to String properties and to arbitrary objects,
 * implemented by ReturnValue over one map.
 */
package com.ixnetra.essp.calendar.valueobject;

import java.io.Serializable;

abstract public class Transfer implements Serializable {
    abstract public String getProperity(String val);
    abstract public Object getObject(String val);
    abstract public void setProperity(String val, String v1);
    abstract public void setObject(String val, Object v1);
}
