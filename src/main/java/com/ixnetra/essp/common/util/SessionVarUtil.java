/*
 * Gives callers a local handle for reading and writing named session values held by a remote
 * SessionServer found through RMI. Both constructors resolve the server name from the
 * SessionServer parameter and look the server up once. The stored SessionID is then used by the
 * two-argument getValue and setValue overloads, which delegate to the explicit three-argument
 * forms.
 */
package com.ixnetra.essp.common.util;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * Reads and writes session variables through the remote SessionServer
 * configured by the SessionServer parameter.
 */
public class SessionVarUtil {
  SessionServer ss = null;
  String        serverName = null;
  String        SessionID = null;
  public SessionVarUtil() throws
      RemoteException,
      NotBoundException,
      MalformedURLException {
    ss = null;
    // A null result means the parameter is not configured and is reported as a RemoteException;
    // otherwise the string is used as the RMI naming URL.
    serverName = ParameterUtil.transform("@{SessionServer}");
    if (serverName==null)
      throw new RemoteException("在parameter.properties文件中找不到SessionServer的配置");

    ss = (SessionServer) Naming.lookup(serverName);
  }

  public SessionVarUtil(String sessionID) throws
      RemoteException,
      NotBoundException,
      MalformedURLException {
    SessionID = sessionID;

    ss = null;
    serverName = ParameterUtil.transform("@{SessionServer}");
    if (serverName==null)
      throw new RemoteException("在parameter.properties文件中找不到SessionServer的配置");

    ss = (SessionServer) Naming.lookup(serverName);
  }

  public void setSessionID(String sessionID) {
    System.out.println("Set SessionID="+sessionID);
    SessionID = sessionID;
  }

  public String  getSessionID() {
    return SessionID;
  }

  public Object getValue(String SessionID,
                         String name) throws RemoteException {
    return ss.get(SessionID, name);
  }

  public void setValue(String SessionID,
                       String name,
                       Object value) throws RemoteException {
    ss.put(SessionID, name, value);
  }

  /**
   * Uses the stored SessionID, which stays null until the constructor or setSessionID sets it.
   */
  public Object getValue(String name) throws RemoteException {
    return getValue(SessionID,name);
  }

  public void setValue(String name,
                       Object value) throws RemoteException {
    setValue(SessionID,name,value);
  }
}
