/*
 * Sends a HashMap to a servlet and returns the HashMap it replies with. ComunicateWithDb opens a
 * NetConnector for the given url using PmsTool.instance, writes the map as one serialized object,
 * closes that stream, then reads a single object back as the reply.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.pms.NetConnector;
import com.ixnetra.essp.pms.PmsTool;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class InterChangeWithDb {
  // 把 map 序列化发送到 url 指定的 servlet，返回 servlet 回传的 map
  // 连接失败时返回 null
  public static HashMap ComunicateWithDb(HashMap map, String url) {
    HashMap tempMap = null;
    ObjectOutputStream os = null;
    try {
      NetConnector netConn = new NetConnector();
      if (!netConn.open(PmsTool.instance, url)) {
        System.out.println("连接servlet失败!");
        return null;
      }
      os = new ObjectOutputStream(netConn.getOutputStream());
      os.writeObject(map);
      os.flush();
      os.close();
      ObjectInputStream is = new ObjectInputStream(netConn.getInputStream());
      // A reply that is not a HashMap throws ClassCastException, which the catch below prints, so
      // the method returns null as it does for any other failure.
      tempMap = (HashMap) is.readObject();
      is.close();
    }
    catch (Exception e) {
      System.out.println("InterChangeWithDb 44  ||" + e.getMessage());
      e.printStackTrace();
    }

    return tempMap;
  }

  public static void main(String[] args) {
    InterChangeWithDb interchangewithdb = new InterChangeWithDb();
  }
}
