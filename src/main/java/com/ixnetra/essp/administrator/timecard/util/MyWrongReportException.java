/*
 * Checked date-format exception whose message constructor also prints the message to standard
 * output.
 */
package com.ixnetra.essp.administrator.timecard.util;

class MyWrongReportException extends Exception {
    public MyWrongReportException(  ) {  }

    public MyWrongReportException(  String message  ) {
        super(  message  );
        System.out.println(  message  );
    }
}
