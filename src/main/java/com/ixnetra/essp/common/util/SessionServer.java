/*
 * Remote interface for storing and reading named values per session ID over RMI.
 */
package com.ixnetra.essp.common.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SessionServer extends Remote {

  public void put(String SessionID, Object name, Object value) throws
      RemoteException;

  public Object get(String SessionID, Object name) throws RemoteException;

}
