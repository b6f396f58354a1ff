package com.ixnetra.essp.pms.gantt;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node whose user object is a Calendar array; parent ranges are computed from the children.
 */
class CalTreeNode extends DefaultMutableTreeNode
{
    Vector links = new Vector();

    double finRate = 0;

    public CalTreeNode(Calendar[] cals)
    {
        super(cals);
    }

    /**
     * finRate is a fraction; 0.5 displays as 50.0%.
     */
    public CalTreeNode(Calendar[] cals, double finRate)
    {
        super(cals);
        this.finRate = finRate;
    }

    /**
     * Adds a directed link from this node to aLink
     * @param aLink CalTreeNode
     * for example, if A.addLink(B), then A -> B; if both A.addLink(B)
     * and B.addLink(A), then A <-> B.
     */
    public void addLink(CalTreeNode aLink)
    {
        if (!links.contains(aLink))
            links.add(aLink);
    }

    public void removeLink(CalTreeNode aLink)
    {
        links.remove(aLink);
    }

    public CalTreeNode[] getLinks()
    {
        CalTreeNode[] arrRtn = new CalTreeNode[links.size()];
        links.toArray(arrRtn);
        return arrRtn;
    }

    public double getFinRate()
    {
        return finRate;
    }

    public void setFinRate(double rate)
    {
        // Caps the rate at 1 only; negative values are kept as given.
        if (rate > 1)
            rate = 1;
        this.finRate = rate;
    }

    /**
     * getUserObject
     *
     * @return Object  Return{0} is the Begin Date.
     *                 Return{1} is the End Date.
     *                 Return{2(Optional)} is the Early Start Date.
     *                 Return{3(Optional)} is the Early Finish Date.
     *                 Return{4(Optional)} is the Actual Start Date.
     *                 Return{5(Optional)} is the Actual Finish Date.
     */
    public Object getUserObject()
    {
        // For a parent, the stored array is overwritten in place with the children's earliest
        // begin and latest end, so its own dates are lost.
        if (isLeaf())
            return super.getUserObject();
        else
        {
            Calendar[] cals = (Calendar[]) super.getUserObject();
            int iCount = 0;
            Enumeration enumeration = super.children();
            while (enumeration.hasMoreElements())
            {
                CalTreeNode item = (CalTreeNode) enumeration.nextElement();
                Calendar[] subCals = (Calendar[]) item.getUserObject();
                // The first child always sets the bounds, so the parent's earlier values are never
                // used in the comparison.
                if (iCount == 0 ||
                    cals[0].getTimeInMillis() > subCals[0].getTimeInMillis())
                {
                    cals[0].setTimeInMillis(subCals[0].getTimeInMillis());
                }
                if (iCount == 0 ||
                    cals[1].getTimeInMillis() < subCals[1].getTimeInMillis())
                {
                    cals[1].setTimeInMillis(subCals[1].getTimeInMillis());
                }
                iCount++;
            }
            return cals;
        }
    }

    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    NumberFormat nf = new DecimalFormat("#0.0");

    public String toString()
    {
        Calendar[] dates = (Calendar[]) getUserObject();
        String sRtn = df.format(dates[0].getTime()) + "~" +
            df.format(dates[1].getTime());
        // Delay compares the early finish, index 3, with the end date. Because of the else,
        // percentages show only for arrays shorter than four.
        if (dates.length >= 4)
        {
            if (dates[3].after(dates[1]))
                sRtn = sRtn + " (Delayed)";
            if (dates[3].before(dates[1]))
                sRtn = sRtn + " (Aheaded)";
        }
        else
        if (finRate > 0.000001)
            sRtn = sRtn + " (" + nf.format(finRate * 100) + "%)";

        return sRtn;
    }
}
