/*
 * RMI server that keeps one HashMap of named values per session ID in the static values map, plus
 * one MonitorThread per session in monitors. The first put for a session creates its map and
 * starts its monitor. Each later put or get refreshes the last-access time. The monitor's
 * MonitorTask checks every second, starting one timeout after creation, and deletes the session
 * once it has been idle for timeout milliseconds. Session and monitor maps are changed only while
 * holding the values lock. main creates a registry on the given port and binds the server under
 * "SessionServer".
 */
package com.ixnetra.essp.common.util;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SessionServerImp
    extends UnicastRemoteObject
    implements SessionServer, java.lang.Runnable {

    /**
     * Static, so every instance in the JVM shares the same sessions.
     */
    private static HashMap values = new HashMap();
    private static HashMap monitors = new HashMap();
    /**
     * Default 600000 ms (10 minutes). The inner classes read this field each time they run, so
     * later changes affect new schedules and checks.
     */
    private long timeout = 10 * 60 * 1000;

    class MonitorTask extends TimerTask {
    Date beginTime;
    String SessionID;
    Timer timer;
    MonitorThread monitor;

    public synchronized void setLastTime(Date beginTime) {
      this.beginTime = beginTime;
    }

    public void run() {
      synchronized (values) {
      Date nowtime = new Date();
      // With timeout 600000 and last access 601000 ms ago, the session is removed.
      if ( (nowtime.getTime() - this.beginTime.getTime()) >= timeout) {
        System.out.println("Timeout: session(" + SessionID +
                           ") will be deleted!");

        HashMap Session = (HashMap) values.get(SessionID);
        Session.clear();
        values.remove(SessionID);
        System.out.println("Old session(" + SessionID + ") finished!\n\n");

        // Cancelling the timer ends the checks, and removing the monitor lets a later put for the
        // same ID start a fresh session.
        timer.cancel();
        this.monitor.stop();
        monitors.remove(SessionID);
      }
      }

    }

    public MonitorTask(String SessionID, Date beginTime, Timer timer,
                       MonitorThread monitor) {
      this.beginTime = null;
      this.SessionID = null;
      this.timer = null;
      this.monitor = null;

      this.beginTime = beginTime;
      this.SessionID = SessionID;
      this.timer = timer;
      this.monitor = monitor;
    }
  }

  // MonitorThread ----------------------------------------------------------
  class MonitorThread
      extends Thread {
    Timer timer;
    String SessionID;
    Date beginTime;
    MonitorTask monitorTask;

    public synchronized void setLastTime() {
      this.beginTime = new Date();
      // Whichever of run or an access calls first creates the task; later calls only update its
      // time.
      if (this.monitorTask == null) {
        this.monitorTask = new MonitorTask(this.SessionID, this.beginTime,
                                           this.timer, this);
      }
      this.monitorTask.setLastTime(this.beginTime);
    }

    public void run() {
      System.out.println("New session(" + SessionID + ") started!");
      setLastTime();
      // First check comes timeout ms after start, then every 1000 ms on the Timer's own thread.
      timer.schedule(monitorTask, timeout, 1000);
    }

    public MonitorThread(String SessionID) {
      this.timer = new Timer();
      this.SessionID = "";
      this.beginTime = null;
      this.monitorTask = null;

      this.SessionID = SessionID;
    }

  }

  /**
   * add the value to Session list
   *
   * @param name Object
   * @param value Object
   */
  public void put(String SessionID, Object name, Object value) throws
      RemoteException {
    synchronized (values) {
    // get Session for the Session ID
    HashMap Session = (HashMap) values.get(SessionID);
    // A new session gets its monitor started and registered before the value is stored.
    if (Session == null) {
      Session = new HashMap();

      //Add the current session monitor after rebooting the server OR first loading
      MonitorThread monitor = new MonitorThread(SessionID);
      monitor.start();
      monitors.put(SessionID, monitor);
    }
    else {
      //Set current LastTime for the session while accessing.
      MonitorThread monitor = (MonitorThread) monitors.get(SessionID);
      monitor.setLastTime();
    }

    System.out.println("put value:SessionID=" + SessionID + ",name=" + name +
                       ",value=" + value);
    Session.put(name, value);
    // Needed for a new session; for an existing one it stores the same map again.
    values.put(SessionID, Session);
    }
  }

  /**
   * get the value from Session list.
   *
   * @param name Object
   * @return Object
   */
  public Object get(String SessionID, Object name) throws RemoteException {
    synchronized (values) {
    // get Session for the Session ID

    HashMap Session = (HashMap) values.get(SessionID);
    // An unknown ID returns null without creating a session or monitor.
    if (Session == null) {
      System.out.println("get value:SessionID=" + SessionID + ",name=" + name +
                         ".\n\t Can't find this session(" + SessionID +
                         ") !!!");
      return null;
    }
    else {
      //Set current LastTime for the session while accessing.
      MonitorThread monitor = (MonitorThread) monitors.get(SessionID);
      monitor.setLastTime();
    }

    // A missing name also yields null, so callers cannot tell it from a stored null.
    Object value = Session.get(name);
    System.out.println("get value:SessionID=" + SessionID + ",name=" + name +
                       ",value=" + value);
    return value;
    }
  }

  public SessionServerImp() throws RemoteException {

  }

  public void run() {
    boolean flag = true;

    while (flag) {
    }

  }

  /**
   * Period is in milliseconds.
   */
  public void setTimeout(long period) {
    this.timeout = period;
  }

  public static void main(String args[]) {
    // Host and port are required; fewer than two arguments throws before the try block.
    String host = args[0];
    String port = args[1];

    String timeoutString = null;
    if (args.length >= 3)
      timeoutString = args[2];

    System.setSecurityManager(new RMISecurityManager());

    try {
      System.out.println(
          "\n\t\t\tSesssion Server Ver 1.1 \n\tCopyright © 2003 Acme Systems, " +
          "Ltd. All rights reserved\n");
      System.out.println("SessionServer.main: creating registry");
      LocateRegistry.createRegistry(Integer.parseInt(port));
      System.out.println("SessionServer.main: creating server");
      SessionServerImp server = new SessionServerImp();
      System.out.println("SessionServer.main: binding server ");
      // rebind replaces any object already bound under //host:port/SessionServer.
      Naming.rebind("//" + host + ":" + port + "/" + "SessionServer", server);
      System.out.println("SessionServer.main: done");

      // set Timeout if supplied
      if (timeoutString != null) {
        // The optional third argument is in seconds, e.g. "30" becomes 30000 ms. It is applied
        // after binding, and a non-numeric value is caught below, leaving the default.
        long timeout = Long.parseLong(timeoutString);
        server.timeout = timeout * 1000;
      }
      System.out.println("SessionServer: set Timeout = " + (server.timeout / 1000) + "(seconds)");
    }
    catch (Exception e) {
      System.out.println("SessionServer.main: an exception occurred: "
                         + e.getMessage());
      e.printStackTrace();
    }

  }
}
