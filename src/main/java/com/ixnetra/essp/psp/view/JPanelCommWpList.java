/*
 * Shows work packages in a one-tab table and lets the user act on a row. A right-click selects the
 * row under the pointer and opens a popup with three actions. Update refreshes the table. Reject
 * and Delivery change the row's PwpItem, send it with HandlePwpItem.updatePwp using the URL and
 * owner ID from HandleServlet, and reload the model if the call succeeds. A double-click opens the
 * row's PWP in a confirm dialog, and dragging a row exports text that names it. The popup,
 * double-click and drag code all use the table's single selected row as an index into the model's
 * PwpItem list.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleCheckPoint;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class JPanelCommWpList extends JPanel {

	/**
	 * Set to the most recent panel whose jbInit finished without an exception; if jbInit fails, it
	 * keeps its earlier value.
	 */
	public static JPanelCommWpList instance;
	/**
	 * First field of the drag text; it is not final, so changing it alters what every later drag
	 * exports.
	 */
	public static String PWPFlag = "PWP";

    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane tabbedPaneWpMain = new JTabbedPane();
    JPanel panelWpToMe = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane scrollPaneWpToMe = new JScrollPane();
    TableModelCommWpToMe tblModel = new TableModelCommWpToMe();
    /**
     * Each table row index is used directly as an index into tblModel.getPwpList(), so the list
     * order and the row order must match.
     */
    JTable tableWpToMe = new JTable(tblModel);

    JPanel panelButtonGroup = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Holds the text of the latest drag from the table; each new gesture replaces it.
     */
    private Object draggedValue;

    Border border1;

   /**
    * Exceptions from jbInit are printed rather than thrown, so a caller always gets a panel, even
    * one that is only partly built.
    */
   public   JPanelCommWpList() {
        try {
            jbInit();
            instance=this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * One popup serves all rows; its actions work on whatever row the table has selected when an
     * item is chosen.
     */
    JPopupMenu  popupMenu=new JPopupMenu(); 
    
    JMenuItem menuItemUpdate=new JMenuItem();
    JMenuItem menuItemReject=new JMenuItem();
    JMenuItem menuItemDelivery=new JMenuItem();
    
    
    void jbInit() throws Exception {
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                                  Color.lightGray,
                                                  Color.lightGray, new Color(115, 114, 105),
                                                  new Color(165, 163, 151));

        this.setLayout(borderLayout1);
        panelWpToMe.setLayout(borderLayout2);
        panelButtonGroup.setLayout(flowLayout1);
        flowLayout1.setHgap(5);
        flowLayout1.setVgap(2);
        this.scrollPaneWpToMe.setBorder(border1);
        scrollPaneWpToMe.addMouseListener(new
                                          JPanelCommWpList_scrollPaneWpToMe_mouseAdapter(this));
        tableWpToMe.addMouseListener(new JPanelCommWpList_jTableWpToMe_mouseAdapter(this));
        menuItemUpdate.setText("update");
        menuItemReject.setText("Reject");
        menuItemDelivery.setActionCommand("Delivery");
        menuItemDelivery.setText("Delivery");
        popupMenu.add(menuItemUpdate);
        popupMenu.add(menuItemReject);
        popupMenu.add(menuItemDelivery);
       

        // Update calls the model's updateModel and fires a full data change so every row redraws;
        // it calls no updatePwp here.
        menuItemUpdate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tblModel.updateModel();
				tblModel.fireTableDataChanged();
			}
		});
        
        menuItemReject.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selRowIndex = tableWpToMe.getSelectedRow();
				Vector pwpList = tblModel.getPwpList();
				PwpItem item = (PwpItem)pwpList.get(selRowIndex);
				// Reject sets the status and clears the work ID on the item object held in the
				// list, then posts the whole item; Delivery passes the three nulls and false the
				// same way.
				item.setStatus("rejected_status");
				item.setWorkID("");
				String userID = HandleServlet.getOwnerID();
				String serverURL = HandleServlet.getServerURL();
				boolean bRtn = HandlePwpItem.updatePwp(serverURL, userID,item,null,null,null,false);
				// On success the model is rebuilt so the table shows the change; on failure only a
				// message dialog appears.
				if(bRtn){
					JOptionPane.showMessageDialog(null, "提交成功");
					tblModel.updateModel();
					tblModel.fireTableDataChanged();
				}else{
					JOptionPane.showMessageDialog(null, "提交失败");
				}
				
			}
		});
        
        
        menuItemDelivery.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selRowIndex = tableWpToMe.getSelectedRow();
				Vector pwpList = tblModel.getPwpList();
				PwpItem item = (PwpItem)pwpList.get(selRowIndex);
				String completeRate = item.getCompleteRate();
				// Delivery needs a complete rate that is exactly the text 100 after trimming: "
				// 100 " passes, while "100.0" or "99" go to the warning in the else branch.
				if((completeRate != null) && completeRate.trim().equals("100")){
					String pwpID = item.getPwpID();
					String serverURL = HandleServlet.getServerURL();
					String userID = HandleServlet.getOwnerID();
					Vector checkPointList = HandleCheckPoint.getCheckPointListByPwpID(serverURL, pwpID);
					// A null checkpoint list is treated as empty, so a PWP with no checkpoints can
					// be delivered once its rate is 100.
					if(checkPointList == null)checkPointList = new Vector();
					boolean bDelivery = true;
					// Stops at the first checkpoint whose status is uncommit_status, and any such
					// checkpoint blocks delivery; for statuses [A, uncommit_status, B] the loop
					// ends at index 1.
					for(int i=0;i<checkPointList.size();i++){
						CheckPoint checkpoint = (CheckPoint) checkPointList.get(i);
						String status = checkpoint.getStatus();
						if(status.equals("uncommit_status")){
							bDelivery = false;
							break;
						}
					}
					if (bDelivery) {
						item.setStatus("delivery_status");
						boolean bRtn = HandlePwpItem.updatePwp(serverURL,
								userID, item, null, null, null, false);
						if (bRtn) {
							JOptionPane.showMessageDialog(null, "提交成功");
							tblModel.updateModel();
							tblModel.fireTableDataChanged();
						} else {
							JOptionPane.showMessageDialog(null, "提交失败");
						}
					} else {
						// Both refusal paths show the same warning, so the user is not told which
						// condition failed.
						JOptionPane
								.showMessageDialog(
										null,
										"所有的CheckPoint完成，且进度是100%才能提交这个PWP",
										"不能提交", JOptionPane.WARNING_MESSAGE);
					}
				}else{
					JOptionPane.showMessageDialog(null, "所有的CheckPoint完成，且进度是100%才能提交这个PWP", "不能提交", JOptionPane.WARNING_MESSAGE);
				}
				
			}
		});
        
        // The table sits in the scroll pane of the single tab, with panelButtonGroup below it;
        // this method adds no buttons to that group.
        this.add(tabbedPaneWpMain, BorderLayout.CENTER);
        tabbedPaneWpMain.add(panelWpToMe, "Work Package (WP)");
        panelWpToMe.add(scrollPaneWpToMe, BorderLayout.CENTER);
        panelWpToMe.add(panelButtonGroup, BorderLayout.SOUTH);
        scrollPaneWpToMe.getViewport().add(tableWpToMe, null);
       
            
        this.setPreferredSize(new Dimension(200, 200));
        // Single selection, which the popup and drag code rely on by reading only
        // getSelectedRow.
        tableWpToMe.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The Class for Object is looked up once and cached in objectClass. WpCellRenderer then
        // draws every column whose class has no more specific default renderer.
        tableWpToMe.setDefaultRenderer((objectClass == null) ?
                                       (objectClass = classForName("java.lang.Object")) : objectClass, new
                                       WpCellRenderer());

        DragSource dragSource = DragSource.getDefaultDragSource();

        // A preferred height of 0 keeps the header from taking visible space.
        tableWpToMe.getTableHeader().setPreferredSize(new Dimension(100, 0));  
       // A drag gesture builds text from the selected row as PWPFlag;pwpID;name, for example
       // PWP;42;Design, and offers it for copy or move.
       dragSource.createDefaultDragGestureRecognizer(tableWpToMe, DnDConstants.ACTION_COPY_OR_MOVE, new DragGestureListener() {
            public void dragGestureRecognized(DragGestureEvent event) {
            	
                PwpItem item = (PwpItem) tblModel.getPwpList().get(tableWpToMe.getSelectedRow());
                draggedValue = new StringBuffer().append(PWPFlag).append(";").append(item.getPwpID()).append(";").append(item.getName()).toString();
                Transferable transferable = new WPTransferable(draggedValue);
                // A null cursor lets the drag system choose its default drag cursor.
                event.startDrag(null, transferable, new WPDragSourceListener(JPanelCommWpList.this));
                
            }
        });

    }

    /**
     * Asks for an account and activity in a first dialog, then shows a new PWPPanel in a second
     * one; the table is reloaded only if both dialogs end with OK.
     */
    void buttonNewWp_actionPerformed(ActionEvent e) {
        NewPwpPanel selAccountPanel = new NewPwpPanel();
        Container parent = this.getParent();

        // Climbs to the top-level container so that both dialogs are placed over the whole window
        // rather than over this panel.
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }

        int iSelAccount = JOptionPane.showConfirmDialog(parent, selAccountPanel,
                                                        "Select Account",
                                                        JOptionPane.OK_CANCEL_OPTION);

        if (iSelAccount == JOptionPane.OK_OPTION) {
            Account account = (Account) selAccountPanel.cbbAccountName.
                              getSelectedItem();
            Activity activity = (Activity) selAccountPanel.cbbActivityName.
                                getSelectedItem();
            // Either combo box may have no selection; that case stops here with a message, before
            // any PWPPanel is built.
            if (account == null || activity == null) {
                JOptionPane.showMessageDialog(this,
                                              "Account and Activity can't be null");
                return;
                
            }
            PWPPanel pwpPanel = new PWPPanel();
            // setPermission is called on the class, not on the new panel; the double-click path
            // sets it to false.
            PWPPanel.setPermission(true);
            String serverURL = HandleServlet.getServerURL();
            String userID = HandleServlet.getOwnerID();
            String activityID = activity.getActivityID();
            pwpPanel.setComponentProperties(serverURL,account,null,userID,activityID,true);
            int iRtn = JOptionPane.showConfirmDialog(parent,
                                                     pwpPanel, " New PWP",
                                                     JOptionPane.OK_CANCEL_OPTION);
            if (iRtn == JOptionPane.OK_OPTION) {
               pwpPanel.updateData();
               tblModel.updateModel();
               tblModel.fireTableDataChanged();
            }
        }
    }

    void scrollPaneWpToMe_mouseClicked(MouseEvent e) {

    }

    void tableWpToMe_mouseClicked(MouseEvent e) {
        // A right-click on a row first selects that row, so the popup actions, which read
        // getSelectedRow, work on the row under the pointer; below the last row, rowAtPoint gives
        // -1 and no menu opens.
        if (e.getButton() == MouseEvent.BUTTON3 && tableWpToMe.rowAtPoint(e.getPoint()) >= 0) {
            int row = tableWpToMe.rowAtPoint(e.getPoint());
            tableWpToMe.setRowSelectionInterval(row, row);
            popupMenu.show(tableWpToMe, e.getX(), e.getY());
        }
        // A double left-click uses the selection made by its first click.
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
            int selRowIndex = tableWpToMe.getSelectedRow();
            Vector pwpList = tblModel.getPwpList();
            PwpItem item = (PwpItem)pwpList.get(selRowIndex);
            item.getPwpID();
            String activityID = item.getActivityID();
            String accountID = item.getAccountID();
            // The row's account must be found through Account.getAccountById; if that returns
            // null, the panel is not opened.
            Account account =Account.getAccountById(accountID);
            //check local whether the account is in account list..
            if(account == null){
            	JOptionPane.showMessageDialog(this, "Selected Account not exist");
            	return;
          
            }
            
            String serverURL = HandleServlet.getServerURL();
            String userID = HandleServlet.getOwnerID();
            PWPPanel.setPermission(false);
            PWPPanel.setEditable(true);
           PWPPanel pwpPanel = new PWPPanel();
           pwpPanel.setComponentProperties(serverURL,account,item,userID,activityID,false);
           // The opinion panel is hidden and the performance tab is removed, so this dialog shows
           // fewer parts than the new-PWP dialog.
           pwpPanel.opinionPanel.setVisible(false);
           pwpPanel.tabbedPanePwp.remove(pwpPanel.panelPerformance);
           Container  parent = this.getParent();
           while(parent.getParent() != null){
               parent = parent.getParent();
           }
           int iRtn = JOptionPane.showConfirmDialog(parent,
                                                    pwpPanel," PWP Description",
                                                    JOptionPane.OK_CANCEL_OPTION);
           // OK saves through updateData; unlike the new-PWP path, the table model is not reloaded
           // afterwards.
           if(iRtn == JOptionPane.OK_OPTION){
        	   pwpPanel.updateData();
          }
        }
    }
    
	public TableModelCommWpToMe getTblModel() {
		return tblModel;
	}
	
	   
    private static class WPDragSourceListener extends DragSourceAdapter {
        private final JPanelCommWpList panel;
        private WPDragSourceListener(JPanelCommWpList panel) {
            this.panel = panel;
        }
        public void dragDropEnd(DragSourceDropEvent e) {
            if (!e.getDropSuccess()) {
                return;
            }
            switch (e.getDropAction()) {
                case DnDConstants.ACTION_COPY:
                    break;
                case DnDConstants.ACTION_MOVE:
                    break;
                default:
                    return;
            }
        }
    }
    
    
	/**
	 * Cache for the Class of java.lang.Object, filled on first use in jbInit.
	 */
	static Class objectClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
     * block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
