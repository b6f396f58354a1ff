/*
 * Supplies a fallback for every CoordinateModel method, so a subclass overrides only what it
 * needs: fixed axis and title text, zero tick counts, tick labels that are just the index as text,
 * no line keys and no points.
 */
package com.ixnetra.essp.pwp.draw;

import java.util.Vector;

public abstract class AbstractCoordinateModel implements CoordinateModel
{
    public String getXAxisLabel()
    {
        return "X Axis";
    }
    public String getYAxisLabel()
    {
        return "Y Axis";
    }
    public int getXAxisCount()
    {
        return 0;
    }
    public int getYAxisCount()
    {
        return 0;
    }
    public String getXAxisDotLabel(int xIndex)
    {
        return xIndex+"";
    }
    public String getYAxisDotLabel(int yIndex)
    {
        return yIndex+"";
    }
    public String[] getKeys()
    {
        return new String[0];
    }
    /**
     * Returns a new empty Vector rather than null, because Coordinate calls size() on the result
     * without a check.
     */
    public java.util.Vector getLinePoints(String key)
    {
        java.util.Vector vec=new java.util.Vector();
        return vec;
    }
    public String getTitleName()
    {
        return "Performance Statistics";
    }
}
