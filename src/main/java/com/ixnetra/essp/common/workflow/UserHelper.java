package com.ixnetra.essp.common.workflow;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserHelper {


    public UserHelper() {
    }

    /**
     * Builds a request id from "req" and the current time (yyyyMMddHHmmss).
     *
     * @return String
     */
    public static String getReqId() {
        // The result is always 17 characters, "req" plus 14 digits in the default time zone. Calls
        // made within the same second return the same id.
        SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyyMMddHHmmss");
        StringBuffer newtime = new StringBuffer();
        newtime = sdf.format(new Date(), newtime,
                             new FieldPosition(0));
        return "req" + newtime.toString();
    }

    public static void main(String[] args) {


    }
}
