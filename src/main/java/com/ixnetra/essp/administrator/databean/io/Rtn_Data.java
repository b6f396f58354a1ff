package com.ixnetra.essp.administrator.databean.io;

import java.io.Serializable;
import java.util.Vector;

/**
 * This is an Object Data I/O Class
 */
public class Rtn_Data
    implements Serializable
{

    /**
     * return data
     */
    private Vector RTN_DATABEAN = null;

    /**
     * Method setRTN_DATABEAN
     *
     */
    public void setRTN_DATABEAN(Vector rtn_data)
    {
        RTN_DATABEAN = rtn_data;
    }


    /**
     * Method getRTN_DATABEAN
     *
     */
    public Vector getRTN_DATABEAN()
    {
        // Null until set. The caller's Vector is stored without a copy, and its items must be
        // Serializable too.
        return (this.RTN_DATABEAN);
    }

}
