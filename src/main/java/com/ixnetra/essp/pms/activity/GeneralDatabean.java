/*
 * Asks a server whether an activity id is unique. ConfirmUnique serializes a HashMap holding flag
 * "activityid" and the id, posts it to the URL read from the "db" config under
 * PmsActivityUnique.url, and reads back one String. Only the reply "true" yields true; "false",
 * any other text, or any exception leaves the result false.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.util.Config;

import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class GeneralDatabean {
  private static Config cfg = new Config("db");

  public static boolean ConfirmUnique(String activityid) {
    boolean result = false;
    try {
      URL url = new URL(cfg.getValue("PmsActivityUnique.url"));
      URLConnection urlcon = url.openConnection();
      urlcon.setDoOutput(true);
      urlcon.setDoInput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());
      HashMap map = new HashMap();
      map.put("flag", "activityid");
      map.put("activityid", activityid);
      oos.writeObject(map);
      ObjectInputStream ois = new ObjectInputStream(urlcon.getInputStream());
      // The filter admits java.lang.String and rejects every other class, so a reply of any other
      // type makes readObject throw and the method return false.
      ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.String;!*"));
      String resultString = (String) ois.readObject();
      if (resultString.equals("true")) {
        result = true;
      }
      else if (resultString.equals("false")) {
        result = false;
      }
      oos.close();
      ois.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static void main(String[] args) {
    GeneralDatabean generaldatabean1 = new GeneralDatabean();
  }
}
