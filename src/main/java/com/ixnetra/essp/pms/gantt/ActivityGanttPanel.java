/*
 * Supplies a Gantt chart with row dates, tooltips and dependency links, all taken from a JTree of
 * WBSTreeRow nodes. A row flagged "wbs" carries its own planned start and finish strings. Any
 * other row gets the earliest start and latest finish among its descendants, computed recursively
 * on each call. Links come from two static maps, loaded once from the server and shared by all
 * instances. When the tree's model is replaced, those maps are dropped, the date range is reset
 * from the current account, and activity ids are re-indexed against tree nodes.
 */
package com.ixnetra.essp.pms.gantt;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ActivityGanttPanel extends AbstractGanttPanel
{
    /**key = String, massive activity id; value = Set, has all the massive successor activity id(s)*/
    protected static HashMap actIdToSuccIdsMap;

    /**key = String, massive successor activity id; value = Set, has all the massive activity id(s)*/
    protected static HashMap succIdToPreIds;

    /**
     * Maps an activity inner id to the tree node that shows it; filled by refurbishLinks.
     * getRowLinks uses it to find the row of a predecessor.
     */
    protected HashMap actIdTreeNodeMap = new HashMap();

    /**
     * The reverse of actIdTreeNodeMap: it maps a tree node to its activity id, so a row can be
     * turned into an activity id.
     */
    protected HashMap treeNodeActIdMap = new HashMap();

    /**
     * Parses the "Planned Start" and "Planned Finish" strings in yyyy-MM-dd form; text that fails
     * to parse makes that date null.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Reused by getEndDateOfWbs for each leaf it parses. Each result is taken with getTime, so
     * reusing the Calendar later does not change a Date already returned.
     */
    private Calendar cal = Calendar.getInstance();

    public ActivityGanttPanel(JTree aTree)
    {
        super();
        // The tree must be set before the listener is added. Only later model replacements trigger
        // the link and date-range refresh, not the model the tree already has.
        setTree(aTree);
        tree.addPropertyChangeListener(new ActivityGanttPanel_tree_propertyChangeAdapter(this));
    }

    public ActivityGanttPanel()
    {
        setMinDate(new GregorianCalendar(2004, 4, 20).getTime());
        setMaxDate(new GregorianCalendar(2005, 1, 1).getTime());
    }

    /**
     * getToolTip
     *
     * @return String
     */
    public String getToolTip()
    {
        return "test";
    }

    /**
     * getToolTipText
     *
     * @param e MouseEvent
     * @return String
     */
    public String getToolTipText(MouseEvent e)
    {
        final Point p = e.getPoint();
        int iRow = getRowAtPoint(p);
        if (iRow >= getRowCount())
            return null;
        int x0 = getBeginPosX(iRow);
        int x1 = getEndPosX(iRow);

        // Only a point inside the horizontal span of the row's bar, ends included, shows the
        // node's text.
        if ((p.x >= x0) && (p.x <= x1))
        {
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                           getPathForRow(iRow).
                                           getLastPathComponent();
            return aNode.toString();
        }

        return null;
    }

    /**
     * setBeginDate
     *
     * @param row int
     * @param date Date
     */
    public void setBeginDate(int row, Date date)
    {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                       getPathForRow(row).getLastPathComponent();
        // Unlike the getters, this expects the node's user object to be a Calendar array, with
        // element 0 as the begin date.
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        dates[0].setTime(date);
        dates[0].set(Calendar.HOUR_OF_DAY, 0);
        repaint();
        tree.repaint();
    }

    /**
     * setEndDate
     *
     * @param row int
     * @param date Date
     */
    public void setEndDate(int row, Date date)
    {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                       getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        dates[1].setTime(date);
        // Moves the end to 23:59:58 of the given day: the maximum hour is 23, the maximum minute
        // is 59, and the maximum second, 59, less 1 gives 58.
        dates[1].set(Calendar.HOUR_OF_DAY, dates[1].getActualMaximum(Calendar.HOUR_OF_DAY));
        dates[1].set(Calendar.MINUTE, dates[1].getActualMaximum(Calendar.MINUTE));
        dates[1].set(Calendar.SECOND, dates[1].getActualMaximum(Calendar.SECOND) - 1);
        repaint();
        tree.repaint();
    }

    /**
     * For a "wbs" row, returns the end of its planned finish day; for any other row, returns the
     * latest end among its descendants. Returns null when nothing parses or no dated descendant
     * exists.
     */
    protected Date getEndDateOfWbs(DefaultMutableTreeNode aNode)
    {
        WBSTreeRow dates = (WBSTreeRow) aNode.getUserObject();
        if (dates.getData().getFlag().equals("wbs"))
        {
            String strDate = (String) dates.getRealValue("Planned Finish");
            if (strDate == null)
                return null;
            try
            {
                Date date = df.parse(strDate);
                cal.setTime(date);
                cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND) - 1);
                return cal.getTime();
            }
            catch (ParseException ex)
            {
                ex.printStackTrace();
                return null;
            }
        }
        else
        {
            int iCount = aNode.getChildCount();
            Date maxDate = null;
            for (int i = 0; i < iCount; i++)
            {
                // Null results from children are skipped. For example, child ends on day 10 and
                // day 20 of a month give day 20, and a parent with no dated descendants gives
                // null.
                Date aDate = getEndDateOfWbs( (DefaultMutableTreeNode) aNode.
                    getChildAt(i));
                if (aDate != null)
                {
                    if (maxDate == null)
                        maxDate = aDate;
                    else
                        maxDate = maxDate.compareTo(aDate) < 0 ? aDate : maxDate;
                }
            }
            return maxDate;
        }
    }

    /**
     * Mirrors getEndDateOfWbs: a "wbs" row's planned start at the time of day the parse gives, or
     * the earliest start among descendants, or null.
     */
    protected Date getBeginDateOfWbs(DefaultMutableTreeNode aNode)
    {
        WBSTreeRow dates = (WBSTreeRow) aNode.getUserObject();
        if (dates.getData().getFlag().equals("wbs"))
        {
            String strDate = (String) dates.getRealValue("Planned Start");
            if (strDate == null)
                return null;
            try
            {
                return df.parse(strDate);
            }
            catch (ParseException ex)
            {
                ex.printStackTrace();
                return null;
            }
        }
        else
        {
            int iCount = aNode.getChildCount();
            Date minDate = null;
            for (int i = 0; i < iCount; i++)
            {
                Date aDate = getBeginDateOfWbs( (DefaultMutableTreeNode) aNode.
                    getChildAt(i));
                if (aDate != null)
                {
                    if (minDate == null)
                        minDate = aDate;
                    else
                        minDate = minDate.compareTo(aDate) > 0 ? aDate : minDate;
                }
            }
            return minDate;
        }
    }

    /**
     * getBeginDate
     *
     * @param row int
     * @return Date
     */
    public Date getBeginDate(int row)
    {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                       getPathForRow(row).getLastPathComponent();
        // Rows whose user object is not a WBSTreeRow, and rows with no dated descendants, fall
        // back to the current time, so the caller gets a date rather than null.
        if (! (aNode.getUserObject() instanceof WBSTreeRow))
            return new Date();
        Date dRtn = getBeginDateOfWbs(aNode);
        if (dRtn == null)
            dRtn = new Date();
        return dRtn;
    }

    /**
     * getEndDate
     *
     * @param row int
     * @return Date
     */
    public Date getEndDate(int row)
    {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                       getPathForRow(row).getLastPathComponent();
        if (! (aNode.getUserObject() instanceof WBSTreeRow))
            return new Date();
        Date dRtn = getEndDateOfWbs(aNode);
        if (dRtn == null)
            dRtn = new Date();
        return dRtn;
    }

    /**
     * isLeaf
     *
     * @param row int
     * @return boolean
     */
    public boolean isLeaf(int row)
    {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                       getPathForRow(row).getLastPathComponent();
        if (! (aNode.getUserObject() instanceof WBSTreeRow))
            return false;
        WBSTreeRow dates = (WBSTreeRow) aNode.getUserObject();
        // Here a leaf means a row with its own planned dates, not a node without children. A "wbs"
        // row that has children still counts as a leaf, and a summary row without children does
        // not.
        if (dates.getData().getFlag().equals("wbs"))
            return true;
        else
            return false;
    }

    /**
     * isEditable
     *
     * @param row int
     * @return boolean
     */
    public boolean isEditable(int row)
    {
        return false;
    }

    /**
     * getRowHeight
     *
     * @return int
     */
    public int getRowHeight()
    {
        // Uses the tree's row height, so each chart row matches its tree row.
        return tree.getRowHeight();
    }

    /**
     * getRowLinks
     *
     * @param row int
     * @return int[]
     */
    public int[] getRowLinks(int row)
    {
        // Returns the rows of the activity's predecessors. With links A to C and B to C, C's row
        // yields the rows of A and B, in no fixed order.
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                                       getPathForRow(row).getLastPathComponent();
        String actId = (String) treeNodeActIdMap.get(aNode);
        // Rows that refurbishLinks did not index, and activities with no predecessors, have no
        // links.
        if (actId == null)
            return null;
        Set linksSet = getSuccIdToPreIds(actId);
        if (linksSet == null)
            return null;
        Object[] actIds = linksSet.toArray();
        int[] rows = new int[actIds.length];
        for (int i = 0; i < rows.length; i++)
        {
            DefaultMutableTreeNode aLinkNode = (DefaultMutableTreeNode)
                actIdTreeNodeMap.get(actIds[i]);
            // -1 marks a predecessor that is not in this tree; getRowForPath also gives -1 when
            // the node is hidden under a collapsed ancestor.
            if (aLinkNode == null)
                rows[i] = - 1;
            else
            {
                TreePath aPath = new TreePath(aLinkNode.getPath());
                rows[i] = tree.getRowForPath(aPath);
            }
        }
        return rows;
    }

    public void tree_propertyChange(PropertyChangeEvent e)
    {
        // Order matters here. Clearing the static maps makes the next link lookup query the server
        // again, and then the date range and node index are rebuilt for the new model.
        if (e.getPropertyName().equals("model"))
        {
            clearLinksBuf();
            setMaxMinDateByAccount();
            refurbishLinks();
        }
    }

    /**
     * Widens the chart range around the current account's plan: one week before the planned start
     * and two weeks after the planned finish.
     */
    private void setMaxMinDateByAccount()
    {
        HashMap storeMap = PmsTool.instance.getStoreMap();
        Account account = (Account) storeMap.get("PmsCurrentAccount");
        Calendar cal = Calendar.getInstance();

        cal.setTime(account.getPlanStart());
        // The day arithmetic relies on the lenient Calendar: a start on day 3 gives day -4, which
        // rolls back into the previous month.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 7);
        setMinDate(cal.getTime());
        cal.setTime(account.getPlanFinish());
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 14);
        setMaxDate(cal.getTime());
    }

    public void refurbishLinks()
    {
        // Walks every node of the model depth first and indexes only "wbs" rows, the rows that
        // carry an activity.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().
                                      getRoot();
        Enumeration enumeration = root.depthFirstEnumeration();
        while (enumeration.hasMoreElements())
        {
            DefaultMutableTreeNode item = (DefaultMutableTreeNode) enumeration.
                nextElement();
            Object oUserObj = item.getUserObject();
            if (! (oUserObj instanceof WBSTreeRow))
                continue;
            WBSTreeRow aRow = (WBSTreeRow) oUserObj;
            if (aRow.getData().getFlag().equals("wbs"))
            {
                String actId = aRow.getActivityInnerId();
                this.actIdTreeNodeMap.put(actId, item);
                treeNodeActIdMap.put(item, actId);
            }
        }
    }

    /**
     *
     * @param actId String Massive activity id
     * @return Set has all the massive successor activity id(s)
     */
    public static Set getActIdToSuccIdsMap(String actId)
    {
        if (actIdToSuccIdsMap == null)
            loadSuccMap();
        return (Set) actIdToSuccIdsMap.get(actId);
    }


    /**
     *
     * @param actId String the massive successor activity id
     * @return Set has all the massive activity id(s)
     */
    public static Set getSuccIdToPreIds(String actId)
    {
        if (succIdToPreIds == null)
            loadSuccMap();
        return (Set) succIdToPreIds.get(actId);
    }

    static void loadSuccMap()
    {
        String sql = "select SUCC_TASK_ID, TASK_SUCC_ID " +
                     " from ESSP_PMS_ACTIVITY_TASKSUCC_T ";
        try
        {
            Vector vData = SavableUtil.queryFromServer(Account.SREVERURL, sql,
                new Object[] {});
            // Both maps are created before the rows are read, so even an empty result leaves them
            // non-null and prevents further queries until clearLinksBuf.
            actIdToSuccIdsMap = new HashMap();
            succIdToPreIds = new HashMap();

            // the first row holds the column headers
            if (vData.size() <= 1)
                return;

            Vector vHead = (Vector) vData.get(0);
            for (int i = 1; i < vData.size(); i++)
            {
                // Each data row is an Object array: column 0 holds the predecessor activity id and
                // column 1 its successor.
                Object[] arrData = (Object[]) vData.get(i);
                String aActId = (String) arrData[0];
                String aSuccActId = (String) arrData[1];
                addALink(aActId, aSuccActId);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // On any failure both maps become empty, so lookups return no links instead of
            // failing, and no retry happens until the buffers are cleared.
            actIdToSuccIdsMap = new HashMap();
            succIdToPreIds = new HashMap();
        }
    }

    /**
     * Add a link, input the massive activity id and the massive successor activity id.
     * @param aActId String, The massive activity id
     * @param aSuccActId String, The massive successor activity id of aActId.
     */
    public static void addALink(String aActId, String aSuccActId)
    {
        // Expects both maps to exist, as they do after loadSuccMap. Example: addALink("A", "B")
        // puts B in A's successor set and A in B's predecessor set; adding the same pair again
        // changes nothing, because both are sets.
        HashSet succSet = (HashSet) actIdToSuccIdsMap.get(aActId);
        if (succSet == null)
        {
            succSet = new HashSet();
            actIdToSuccIdsMap.put(aActId, succSet);
        }
        succSet.add(aSuccActId);

        HashSet preSet = (HashSet) succIdToPreIds.get(aSuccActId);
        if (preSet == null)
        {
            preSet = new HashSet();
            succIdToPreIds.put(aSuccActId, preSet);
        }
        preSet.add(aActId);
    }

    public static void clearLinksBuf()
    {
        // Setting the maps to null, rather than emptying them, makes the next getter call reload
        // both from the server. The maps are static, so this affects every panel.
        actIdToSuccIdsMap = null;
        succIdToPreIds = null;
    }
}
