package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.psp.view.JPanelMyWpList;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

   /**
    * Drop target for the billing table: dropping a PWP row reassigns the account and activity of
    * the bill under the pointer.
    */
   class TableTargetListener implements DropTargetListener {
       private JTable tableBill;

       public TableTargetListener(JTable aTable) {
           tableBill = aTable;
       }


     public void dragEnter(DropTargetDragEvent event) {
       // debug

         int dropAction = event.getDropAction();

         // These prints only trace the offered actions; acceptance is decided by isDragAcceptable
         // below.
         if ((dropAction & DnDConstants.ACTION_COPY) != 0) {
             System.out.println("ACTION_COPY\n");
         }
         if ((dropAction & DnDConstants.ACTION_MOVE) != 0) {
             System.out.println("ACTION_MOVE\n");
         }
         if ((dropAction & DnDConstants.ACTION_LINK) != 0) {
             System.out.println("ACTION_LINK\n");
         }

         // is the drag acceptable
         if (!isDragAcceptable(event)) {
             event.rejectDrag();
             return;
         }
     } // dragEnter()

     public void dragExit(DropTargetEvent event) {
     }

       
     public void dragOver(DropTargetDragEvent event) {
     }

     public void dropActionChanged(DropTargetDragEvent event) {
       // is the drag acceptable
       if (! isDragAcceptable(event))
       {
         event.rejectDrag();
         return;
       }

     }


     public void drop(DropTargetDropEvent event) {
        
     // is the drop acceptable
     if (! isDropAcceptable(event))
       {
       event.rejectDrop();
       return;
       }

     // accept the drop with the requested action
     event.acceptDrop(event.getDropAction());

     // get the transfer which can provide the dropped
       // item data
     Transferable transferable = event.getTransferable();

     // get the drop location
       Point p = event.getLocation();

       System.out.println("drop to:"+tableBill);

       // Gives -1 when the point is not on a row; checked only after the PWP lookup.
       int dropRow = tableBill.rowAtPoint(p);

       String item = "";
       String pwpID = "";
       String pwpName = "";
       DataFlavor[] flavors = transferable.getTransferDataFlavors();

       for (int i = 0; i < flavors.length; i++) {
           DataFlavor flavor = flavors[i];
           try {
               // check for text
               if (flavor.equals(DataFlavor.stringFlavor)) {
                   item = (String) transferable.getTransferData(flavor);

                   // Text is "PWP;id;name" (the PWP list's drag). A shorter text makes nextToken
                   // throw, which the catch below only logs, leaving the id or name empty.
                   StringTokenizer st = new StringTokenizer(item , ";");
                   if ( st.hasMoreTokens()) {
                       st.nextToken(); // the drag source's flag, "PWP"
                       pwpID = st.nextToken();
                       pwpName = st.nextToken();

                   }
               }

           } catch (Exception e) {
               e.printStackTrace();
           }
       }//for

       // 如果没有拖入的PWP,则不作任何处理
       if ( item.equals("") || pwpID.equals("") ) return;

       PwpItem  dragPwp = null;

       // These early returns happen after acceptDrop without calling dropComplete.
       if (JPanelMyWpList.instance == null) return;


       Vector vPwp = JPanelMyWpList.instance.getTblModel().getPwpList();
       for (Enumeration en = vPwp.elements(); en.hasMoreElements();) {
           PwpItem aPwpitem = (PwpItem) en.nextElement();
           // No break, so if IDs repeat the last match wins.
           if (aPwpitem.getPwpID().equals(pwpID)) {
               dragPwp = aPwpitem;
           }
       }

       if (dragPwp == null) return;

       // 放在表格行之外时不作处理
       if (dropRow < 0) {
           event.dropComplete(false);
           return;
       }

       // 找到要拖放目标行对应的记录
       TableModelPersonBilling tblModel = (TableModelPersonBilling)tableBill.getModel();

       // The view row is used directly as a model index, which only holds while the table is not
       // sorted or filtered.
       Bill aBill = (Bill)tblModel.getBillDatas().get(dropRow);
       // Audited bills keep their PWP; the drop still completes with success below.
       if (!aBill.isAudited()) {
         // 重新指定PWP
           aBill.setAccId(dragPwp.getAccountID());
           aBill.setActivityId(dragPwp.getActivityID());
         tblModel.fireTableRowsUpdated(dropRow,dropRow);
       } else {
         JOptionPane.showMessageDialog(tableBill,"Can't Reassign PWP to this billing!");
       }

     // mark that the drop is complete
     event.dropComplete(true);

     // return to normal
     return;
   }

   /**
    * Link-only drags are rejected; move or copy is accepted.
    */
   public boolean isDragAcceptable(DropTargetDragEvent event) {
     // only accept the specified drag operations
       return ((event.getDropAction() & (DnDConstants.ACTION_MOVE|DnDConstants.ACTION_COPY) ) != 0);
   } // isDragAcceptable()

   public boolean isDropAcceptable(DropTargetDropEvent event) {
     // only accept the specified drag operations
       return ((event.getDropAction() & (DnDConstants.ACTION_MOVE|DnDConstants.ACTION_COPY) ) != 0);
   } // isDropAcceptable()

 } // end TableTargetListener
