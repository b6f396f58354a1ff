/*
 * Serializable record for one environment item, with all fields held as strings. getValue and
 * setValue map column indices 0 to 6 onto name, category, requirement, start, finish, number and
 * remark; accountID, manager, listName and id are reached only as fields. An unknown index reads
 * as "", and writing to one clears name instead, so setValue("x", 7) leaves name as "".
 */
package com.ixnetra.essp.pms.project;

import java.io.Serializable;

public class EnvironmentItemData implements Serializable
{
  public String name;
  public String category;
  public String requirement;
  public String start;
  public String finish;
  public String number;
  public String remark;
  public String accountID;
  public String manager;
  public String listName = "New Environment";
  public String id;

  public String getValue(int index)
  {
    switch (index)
    {
      case 0:
        return name;
      case 1:
        return category;
      case 2:
        return requirement;
      case 3:
        return start;
      case 4:
        return finish;
      case 5:
        return number;
      case 6:
        return remark;
    }
    return "";
  }

  public void setValue(String value,int index)
  {
    switch (index)
    {
      case 0:
        name = value;
        return;
      case 1:
        category = value;
        return;
      case 2:
        requirement = value;
        return;
      case 3:
        start = value;
        return;
      case 4:
        finish = value;
        return;
      case 5:
        number = value;
        return;
      case 6:
        remark = value;
        return;
    }
    name = "";
  }
}
