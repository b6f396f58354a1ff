/*
 * Collects text written to it as a StringWriter. On each flush, it sends everything buffered so
 * far to a log4j Category as one message at the given Priority, then empties the buffer.
 */
package com.ixnetra.essp.common.util;

import java.io.StringWriter;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class is a implementation for JDO local
 * logging to Log4J.
 */
public class JdoLogAdapter
             extends StringWriter {

  private Category cat;
  private Priority pri;

  public JdoLogAdapter(Category cat, Priority pri) {
    super();
    this.cat = cat;
    this.pri = pri;
  }

  public JdoLogAdapter(Category cat, Priority pri, int initialSize) {
    super(initialSize);
    this.cat = cat;
    this.pri = pri;
  }

  public void flush() {
    super.flush();
    cat.log(pri, super.toString());
    // Clearing the buffer keeps the next flush from logging the same text again. A flush with
    // nothing written still logs an empty message.
    super.getBuffer().setLength(0);
  }

  public static void main(String[] args) {



  }

}
