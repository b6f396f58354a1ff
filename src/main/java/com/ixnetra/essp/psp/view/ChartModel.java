/*
 * Coordinate model for a line chart of PWP scores. The constructor turns each PwpItem's five score
 * strings into points. Each point's x is the item's 1-based position in the list, and its y is the
 * score divided by 10. The points are stored in a hashtable under their line names. getKeys picks
 * which lines exist from the account type, and the axis methods supply labels and tick counts.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.draw.AbstractCoordinateModel;
import com.ixnetra.essp.pwp.draw.XYSerial;

import java.util.Hashtable;
import java.util.Vector;

public class ChartModel extends AbstractCoordinateModel
{
  private Vector pwpList = new Vector();
  private Hashtable tableXYSerial = new Hashtable();
  private String accountType;

  public ChartModel(String accountType, Vector pwpList)
  {
    this.accountType = accountType;
    this.pwpList = pwpList;
    set();
  }

  private void set()
  {
    if (pwpList == null)
      return;
    // points 的下标顺序与 getKeys() 返回的折线名称一致
    Vector[] points = new Vector[5];
    for (int i = 0; i < 5; i++)
    {
      points[i] = new Vector();
    }

    for (int i = 0; i < pwpList.size(); i++)
    {
      PwpItem item = (PwpItem) pwpList.get(i);
      // Each score must parse as an int, or a NumberFormatException ends the constructor; integer
      // division then drops the remainder, so 87 becomes 8.
      int deliveryScore = Integer.parseInt(item.getDeliveryScore());
      int timeScore = Integer.parseInt(item.getTimeScore());
      int costScore = Integer.parseInt(item.getCostScore());
      int defectsScore = Integer.parseInt(item.getDefectScore());
      int perScore = Integer.parseInt(item.getPerformanceScore());
      XYSerial xy = new XYSerial(i + 1, deliveryScore / 10);
      points[1].add(xy);

      xy = new XYSerial(i + 1, timeScore / 10);
      points[2].add(xy);

      xy = new XYSerial(i + 1, costScore / 10);
      points[3].add(xy);

      xy = new XYSerial(i + 1, defectsScore / 10);
      points[4].add(xy);

      xy = new XYSerial(i + 1, perScore / 10);
      points[0].add(xy);
    }

    String[] keys = getKeys();
    // Only as many lines as getKeys returns are stored; for an account type other than "3", only
    // points[0] (Performance) is kept.
    for (int i = 0; i < keys.length; i++)
    {

      tableXYSerial.put(keys[i], points[i]);
    }

  }

  /** X坐标轴的标签 */
  public String getXAxisLabel()
  {
    return "PWP NO.";
  }

  /** Y坐标轴的标签 */
  public String getYAxisLabel()
  {
    return "Score";
  }

  /** X坐标轴上一共有多少个坐标刻度点 */
  public int getXAxisCount()
  {
    int xCount = pwpList.size();
    // The axis always has at least 20 ticks: 5 items still give 20, while 25 items give 25.
    if (xCount < 20)
    {
      xCount = 20;
    }
    return xCount;

  }

  /** Y坐标轴上一共有多少个坐标刻度点 */
  public int getYAxisCount()
  {
    return 12;
  }

  /** 用字符串表示X坐标轴上第i个刻度点上的值 */
  public String getXAxisDotLabel(int xIndex)
  {
    return (new StringBuffer().append(xIndex + 1).append("").toString());
  }

  /** 用字符串表示Y坐标轴上第i个刻度点上的值 */
  public String getYAxisDotLabel(int yIndex)
  {
    // With 12 ticks, the labels run from "10" at index 0 to "120" at index 11.
    return (new StringBuffer().append( (yIndex + 1) * 10).append("").toString());
  }

  /** 根据帐户类型，返回折线名称 */
  public String[] getKeys()
  {
    // accountType must be non-null, or this comparison throws NullPointerException.
    if (accountType.equals("3"))
    {
      return
          new String[]
          {"Performance", "Delivery", "Time", "Cost", "Defects"};
    }
    else
      return new String[] {"Performance"};
  }

  /** 根据不同的Key值，返回折线上的点的坐标 */
  public Vector getLinePoints(String key)
  {
    String[] keys = getKeys();

    Vector vec = new Vector();
    if (keys != null)
    {
      for (int i = 0; i < keys.length; i++)
      {
        if (keys[i].equals(key))
        {
          // If pwpList was null, set stored nothing and this returns null; an unknown key returns
          // the empty Vector instead.
          vec = (Vector) tableXYSerial.get(key);
          return vec;
        }
      }

      return vec;

    }
    return vec;
  }

  /** 折线图名称 */
  public String getTitleName()
  {
    return "Performance Statistics";
  }

}
