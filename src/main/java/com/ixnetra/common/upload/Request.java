package com.ixnetra.common.upload;

import java.util.Hashtable;

/**
 * The text fields of an uploaded multipart form (SmartUpload.getRequest()).
 */
public class Request {
    private final Hashtable parameters = new Hashtable();

    void putParameter(String name, String value) {
        // Later values of a repeated field are dropped; the first one sent is kept.
        if (!parameters.containsKey(name)) {
            parameters.put(name, value);
        }
    }

    /** The first value of the field, or null if the form has no such field. */
    public String getParameter(String name) {
        return (String) parameters.get(name);
    }
}
