/*
 * Manual check of SessionVarUtil against a running session server: test stores "testvalue" under
 * "test" for session SESSION_TEST, and a timer task reads the same name back six seconds later
 * through the shared util field and prints it.
 */
package com.ixnetra.essp.common.util;

import java.util.Timer;
import java.util.TimerTask;

public class TestSessionServer {
  SessionVarUtil util = null;

  public void test() {
    try {
      util = new SessionVarUtil();
	  util.setSessionID("SESSION_TEST");
	  util.setValue("test","testvalue");
      Timer timer=new Timer();
      MyTask mytask=new MyTask(this);
      // The delay is in milliseconds, and the timer's thread runs the task after test has
      // returned.
      timer.schedule(mytask,6000);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void main(String[] args) {
    TestSessionServer testsessionserver = new TestSessionServer();
    testsessionserver.test();
  }
  static class MyTask extends TimerTask{
	private final TestSessionServer outer;
	public MyTask(TestSessionServer outer) {
		this.outer = outer;
	}

	public void run(){
     try {
        System.out.println("get test = " + outer.util.getValue("test"));
      }
      catch (Exception ex) {
	      ex.printStackTrace();
      }
    }
  }
}
