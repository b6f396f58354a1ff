/*
 * test logs one debug and one info message through the class's log4j logger, and main only
 * constructs the object.
 */
package com.ixnetra.essp.common.util;

import org.apache.log4j.Logger;

public class JLogTest {
  static Logger logger = Logger.getLogger(JLogTest.class);

  public void test() {
   logger.debug("Hello world.");
   logger.info("What a beatiful day.");
  }

  public static void main(String[] args) {
   new JLogTest();
  }
}
