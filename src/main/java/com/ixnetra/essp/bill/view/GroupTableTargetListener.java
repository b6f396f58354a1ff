package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.BillGroup;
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
 * Drop target for the person bill-group table: dropping a PWP row assigns its account and activity
 * to the bill group under the pointer.
 */
class GroupTableTargetListener implements DropTargetListener
{
	private JTable tableBill;
	public GroupTableTargetListener(JTable aTable)
	{
		tableBill = aTable;
	}
	public void dragEnter(DropTargetDragEvent event) {
		int action = event.getDropAction();
		if ((action & DnDConstants.ACTION_COPY) != 0)
			System.out.println("ACTION_COPY\n");
		if ((action & DnDConstants.ACTION_MOVE) != 0)
			System.out.println("ACTION_MOVE\n");
		if ((action & DnDConstants.ACTION_LINK) != 0)
			System.out.println("ACTION_LINK\n");

		// Only copy or move drops are accepted; link-only drags are refused.
		if (!isDragAcceptable(event)) {
			event.rejectDrag();
			return;
		}
	}

	public void dragExit(DropTargetEvent event) {
	}

	public void dragOver(DropTargetDragEvent event) {
	}

	public void dropActionChanged(DropTargetDragEvent event) {
		if (!isDragAcceptable(event)) {
			event.rejectDrag();
			return;
		}
	}

	public void drop(DropTargetDropEvent event) {
		if (!isDropAcceptable(event)) {
			event.rejectDrop();
			return;
		}
		event.acceptDrop(event.getDropAction());

		Transferable transferable = event.getTransferable();
		Point location = event.getLocation();

		System.out.println("drop to:" + tableBill);
		// The row is taken from the drop point; outside any row this is -1 and the drop is
		// completed as failed.
		int dropRow = tableBill.rowAtPoint(location);
		if (dropRow < 0) {
			event.dropComplete(false);
			return;
		}

		//read the pwp id and name from the dropped string data
		String item = "";
		String pwpID = "";
		String pwpName = "";
		DataFlavor[] flavors = transferable.getTransferDataFlavors();
		for (int i = 0; i < flavors.length; i++) {
			DataFlavor flavor = flavors[i];
			try {
				if (flavor.equals(DataFlavor.stringFlavor)) {
					item = (String) transferable.getTransferData(flavor);
					// Dropped text is "PWP;pwpID;pwpName" (the PWP list's drag); a shorter text makes
					// nextToken throw and the catch leaves the id or name empty.
					StringTokenizer st = new StringTokenizer(item, ";");
					if (st.hasMoreTokens()) {
						st.nextToken(); // the drag source's flag, "PWP"
						pwpID = st.nextToken();
						pwpName = st.nextToken();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//assign the dropped pwp's account and activity to the bill group
		if (!item.equals("") && !pwpID.equals("")) {
			PwpItem dragPwp = null;
			if(JPanelMyWpList.instance==null){
				return;//should not happen
			}
			Vector vPwp = JPanelMyWpList.instance.getTblModel().getPwpList();
			Enumeration enumeration = vPwp.elements();
			while (enumeration.hasMoreElements()) {
				PwpItem aPwpitem = (PwpItem)enumeration.nextElement();
				// All items are scanned, so with duplicate ids the last match wins.
				if (aPwpitem.getPwpID().equals(pwpID)) {
					dragPwp = aPwpitem;
				}
			}	
			if(dragPwp == null){
				//should not happen
				return;
			}
			TableModelPersonBillGroup tblModel = (TableModelPersonBillGroup)tableBill.getModel();
			BillGroup aBill = (BillGroup) tblModel.getBillGroupDatas().get(dropRow);
			// Audited groups keep their assignment; only the user is warned.
			if(!aBill.isAudited()){
				aBill.setAccountId(dragPwp.getAccountID());
				aBill.setActivityId(dragPwp.getActivityID());	
				tblModel.fireTableRowsUpdated(dropRow,dropRow);
			}else{
				JOptionPane.showMessageDialog(tableBill,"Can't Reassign PWP to this billing!");	
			}
			event.dropComplete(true);
			return;
		}
		
	}

	public boolean isDragAcceptable(DropTargetDragEvent event) {
		//Check the drop action
		return (event.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0;
	}

	public boolean isDropAcceptable(DropTargetDropEvent event) {
		//Check the drop action
		return (event.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0;
	}

}
