/*
 * Adapts two label arrays and a Hashtable of line key to Vector of points to the CoordinateModel
 * view that Coordinate paints. The tick counts are the array lengths, or zero for a null array.
 * Tick labels are looked up by index, and a bad index gives an empty string. The keys are read
 * from the table on each call, and getLinePoints uses them to check a key before fetching its
 * points. The axis and title text are fixed.
 */
package com.ixnetra.essp.pwp.draw;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DefaultCoordinateModel extends AbstractCoordinateModel
{
    protected String[] xLabels;//x轴上刻度数据
    protected String[] yLabels;//y轴上刻度数据
    protected Hashtable tablePoints;//所有点的集合
    public DefaultCoordinateModel(String[] xLabels,String[] yLabels,Hashtable tablePoints)
    {
        this.xLabels=xLabels;
        this.yLabels=yLabels;
        this.tablePoints=tablePoints;
    }

    public String getXAxisLabel()
    {
        return "Time";
    }
    public String getYAxisLabel()
    {
        return "Score";
    }
    public String getTitleName()
    {
        return "Performance Statistics";
    }

    public int getXAxisCount()
    {
        if (xLabels != null)
            return xLabels.length;
        return 0;
    }
    public int getYAxisCount()
    {
        if(yLabels!=null)
            return yLabels.length;
        return 0;
    }

    public String getXAxisDotLabel(int xIndex)
    {
        if(xLabels==null||xIndex<0||xIndex>=xLabels.length)
            return "";
        return xLabels[xIndex];
    }
    public String getYAxisDotLabel(int yIndex)
    {
        if(yLabels==null||yIndex<0||yIndex>=yLabels.length)
            return "";
        return yLabels[yIndex];
    }
    public String[] getKeys()
    {
        if (tablePoints == null)
            return null;
        // Hashtable enumeration order is not insertion order, so lines and legend entries may be
        // drawn in any order.
        Enumeration enumeration = tablePoints.keys();
        Vector keys = new Vector();
        while (enumeration.hasMoreElements())
            {
            String key = (String) enumeration.nextElement();
            keys.add(key);
        }
        String[] key = new String[keys.size()];
        for(int i = 0; i < keys.size(); i++)
            key[i] = (String) keys.get(i);
        return key;
    }

    public Vector getLinePoints(String key)
    {
        String[] keys=getKeys();
        Vector vec=new Vector();
        // A null key, or one not in the table, never matches, so the result is a new empty Vector.
        if (keys != null)
        {
            for(int i = 0; i < keys.length; i++)
            {
                if(keys[i].equals(key))
                {
                    // Returns the stored Vector itself, so changes made through the result change
                    // the model's points.
                    vec=(Vector)tablePoints.get(key);
                    return vec;
                }
            }
        }
        return vec;
    }

}
