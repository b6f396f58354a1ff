/*
 * Lists the activities assigned to the current owner in a single-selection table without a visible
 * header, placed on one tab, and lets the user drag a row out of it. A drag starts only when a row
 * is selected, and it carries a semicolon-separated text of the flag, the activity ID and the
 * name, wrapped in an ActTransferable.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.Activity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Activity面板，显示所有分派给自己的Activity。
 */
public class PanelActivityToMe extends JPanel {
  /**
   * First field of every dragged string, placed ahead of the activity ID and name.
   */
  public static String ActivityFlag = "ACTIVITY";
  BorderLayout borderLayout1 = new BorderLayout();
  TableModelActivityToMe model = new TableModelActivityToMe();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
  JScrollPane scrollPaneActivityList = new JScrollPane();
  JTable tableActivityList = new JTable();

  public PanelActivityToMe() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // A header height of 0 hides the table's column header.
    tableActivityList.getTableHeader().setPreferredSize(new Dimension(100, 0));
    tableActivityList.setModel(model);

    tableActivityList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tableActivityList.setDefaultRenderer(Object.class, new ActCellRenderer());
    scrollPaneActivityList.setPreferredSize(new Dimension(210, 200));
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(scrollPaneActivityList, "Activity To Me");
    scrollPaneActivityList.getViewport().add(tableActivityList, null);
    DragSource  dragSource = DragSource.getDefaultDragSource();
    // Drags are recognized on the table for both move and copy actions.
    dragSource.createDefaultDragGestureRecognizer(
        tableActivityList,
        DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY,
        new DragGestureListener() {
	public void dragGestureRecognized(DragGestureEvent dragEvent) {
	  // The selected row is used directly as an index into the model's activity list, which relies
	  // on table rows matching the list order.
	  int selRow = tableActivityList.getSelectedRow();
	  if (selRow < 0) {
	    return;
	  }
	  Activity activity = (Activity) model.getActivityList().get(selRow);
          // For example, activity ID "A1" named "Design" produces "ACTIVITY;A1;Design".
          String draggedValue = (ActivityFlag+";" + activity.getActivityID()+";" +activity.getName());
	  Transferable transferable = new ActTransferable(draggedValue);
	  dragEvent.startDrag(null, transferable,new ActDragSourceListener(PanelActivityToMe.this));
	}
    });
  }

  /**
   * Stand-alone demo that sets a fixed owner and shows the panel in a dialog.
   */
  public static void main(String[] args) {
      HandleServlet.setOwnerID("000018");
    PanelActivityToMe frm = new PanelActivityToMe();
      JOptionPane.showMessageDialog(null,frm);
  }
  /**
   * Drag source listener given to each drag that starts here; it keeps a reference to the
   * originating panel.
   */
  private static class ActDragSourceListener extends DragSourceAdapter {
    private final PanelActivityToMe panel;
    private ActDragSourceListener(PanelActivityToMe panel) {
        this.panel = panel;
    }
    public void dragDropEnd(DragSourceDropEvent dsde) {
        // Only drops that succeeded are looked at.
        if (dsde.getDropSuccess()) {
            int action = dsde.getDropAction();
        }
    }
  }
}
