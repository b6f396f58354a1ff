/*
 * Renders a cell of a table whose model is TableModelActivityToMe. The cell shows its own value as
 * text. Its tooltip shows the row's activity name, followed by the activity's WBS name in
 * parentheses, which is looked up through HandleWBS by the activity's WBS id.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.databean.WBS;
import com.ixnetra.essp.pwp.handledatabean.HandleWBS;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class ActCellRenderer extends DefaultTableCellRenderer
{
  public ActCellRenderer()
  {
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                           int column)
  {
    this.setValue(value);
    TableModelActivityToMe tblModel = (TableModelActivityToMe) table.
        getModel();

    Vector activityList = tblModel.getActivityList();
    // The view row indexes the model's activity list directly, so view rows must line up one to
    // one with model rows.
    Activity activity = (Activity) activityList.get(row);
    HandleServlet.getServerURL();
    String wbsID = activity.getWbsID();
    WBS wbs = HandleWBS.getWBSByID(wbsID);

    String display = activity.getName();
    // If the WBS is not found or has no name, the tooltip is just the activity name; otherwise it
    // reads like "Design(Module A)".
    if (wbs != null)
    {
      String wbsName = wbs.getWbsName();
      if (wbsName != null)
        display = new StringBuffer().append(display).append("(").append(wbsName).append(")").toString();
    }
    this.setToolTipText(display);
    return this;
  }
}
