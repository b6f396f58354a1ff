/*
 * Handles drops onto the plan table. A string of the form source;id;name is dropped on a row, and
 * the PlanItem for that row takes the dropped work package or activity name and ID. dragEnter and
 * dropActionChanged reject any drag whose action has neither copy nor move, and drop repeats that
 * check before accepting. The table's model must be a TableModelDailyPlan whose data vector holds
 * PlanItem objects in row order, and only column 2 of the edited row is reported as changed.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.PlanItem;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

class TablePlanTargetListener implements DropTargetListener {

	/**
	 * Table whose TableModelDailyPlan is edited on drop; it is set once by the constructor.
	 */
	private JTable tablePlan;

	/**
	 * make default
	 * 
	 * @param tp
	 *            the plan table that receives the drop
	 */
	public TablePlanTargetListener(JTable tp) {
		tablePlan = tp;
	}

	/**
	 * Drag Enter Event
	 * 
	 * @param dtde
	 *            DropTargetDragEvent
	 */

	public void dragEnter(DropTargetDragEvent dtde) {
		// The action bits are only logged here and acceptance depends on isDragAcceptable alone,
		// so a link-only drag is logged and then rejected.
		int dropAction = dtde.getDropAction();
		if ((dropAction & DnDConstants.ACTION_COPY) != 0) {
			System.out.println("ACTION_COPY\n");
		}
		if ((dropAction & DnDConstants.ACTION_MOVE) != 0) {
			System.out.println("ACTION_MOVE\n");
		}
		if ((dropAction & DnDConstants.ACTION_LINK) != 0) {
			System.out.println("ACTION_LINK\n");
		}
		if (!isDragAcceptable(dtde)) {
			dtde.rejectDrag();
			return;
		}
	}

	/**
	 * Drag Exit Event
	 * 
	 * @param dte
	 *            DropTargetEvent
	 */
	public void dragExit(DropTargetEvent dte) {
	}

	/**
	 * Drag Over Event
	 * 
	 * @param event
	 *            DropTargetDragEvent
	 */

	public void dragOver(DropTargetDragEvent event) {
	}

	/**
	 * Drop Action Changed Event
	 * 
	 * @param dtde
	 *            DropTargetDragEvent
	 */
	public void dropActionChanged(DropTargetDragEvent dtde) {
		if (!isDragAcceptable(dtde)) {
			dtde.rejectDrag();
			return;
		}
	}

	/**
	 * Drop Event
	 * 
	 * @param dtde
	 *            DropTargetDropEvent
	 */
	public void drop(DropTargetDropEvent dtde) {
		if (!isDropAcceptable(dtde)) {
			dtde.rejectDrop();
			return;
		}
		
		// Accepting with the event's own action keeps the copy or move choice, which later decides
		// whether the row also gets the BrokenType_Self type.
		dtde.acceptDrop(dtde.getDropAction());

		Transferable tr = dtde.getTransferable();
		//坐标是相对tablePlan
		Point pp=dtde.getLocation();
		
		System.out.println("drop to:"+tablePlan.getComponentAt(pp));
		// rowAtPoint gives -1 when the point lies below the last row; that case returns further
		// down before anything is changed.
		int row = tablePlan.rowAtPoint(pp);

		//换成source信息用";"分开的数据片
		String strFinal = "";
		//针对PWP activity等标志
		String strSource = "";
		String strName = "";
		String strID = "";
		
		// Identify the defined data flavours
		DataFlavor[] df = tr.getTransferDataFlavors();
		for (int i = 0; i < df.length; i++) {
			DataFlavor d = df[i];
			try {
				// Only the plain string flavor is read; other flavors are ignored.
				if (d.equals(DataFlavor.stringFlavor)) {
					// Define the drop data format supported
					strFinal = (String) tr.getTransferData(d);
										
					//取得PWP或activity的来源信息，id等
					StringTokenizer strT = new StringTokenizer(strFinal, ";");
					// Three tokens are expected, e.g. flag;42;Spec gives source flag, ID 42 and
					// name Spec. With fewer tokens nextToken throws, the catch clears strFinal,
					// and the drop ends without changes.
					if (strT.hasMoreTokens()) {
						strSource = strT.nextToken();
						strID = strT.nextToken();
						strName = strT.nextToken();
					}
					
				}
			} catch (Exception e2) {
				strFinal = "";
				strName = "";
				strID = "";
				e2.printStackTrace();
			}
		}

		//无record或只取得异常信息，要直接返回？
		if (strFinal.equals("")) {
			// Empty or unreadable data leaves the table untouched.
			return;
		}
		
		int dropAction = dtde.getDropAction();
		
		//table model 
		TableModelDailyPlan tp = (TableModelDailyPlan) tablePlan
				.getModel();
		Vector vectPlan = tp.getData();
		if (vectPlan == null) {
			return;
		}
		// Guards both a miss (-1) and an index beyond the model data.
		if(row<0||row>=vectPlan.size())
			return;

		// 重复需要分析
		boolean repeat = true;

		PlanItem pi = (PlanItem) vectPlan.get(row);

		String strEntityID = "";
		//针对PWP activity等标志
		if (strSource.equals(JPanelMyWpList.PWPFlag)) {
			strEntityID = pi.getWpID();
		} else {
			strEntityID = pi.getActivityID();
		}
		// repeat becomes false only when the row already refers to the dropped ID, compared with
		// the WP ID for PWP sources and the activity ID otherwise; e.g. row activity 42 and
		// dropped 42 gives false.
		if(strEntityID!=null&&strEntityID.equals(strID)){
			repeat=false;
		}
		boolean b = pi.isCheckPoint();
		// The type is reset to plan before the action is examined, so it changes even when the
		// checks below leave the names alone.
		pi.setType("plan");
		// add a PWP
		if ((dropAction & DnDConstants.ACTION_COPY) != 0) {
			// Checkpoint rows are skipped unless they already hold the dropped ID, and then only
			// the name is refreshed; ordinary rows get both ID and name and, for copy, the
			// BrokenType_Self type.
			if (!(repeat == true && (b == true))) {

				if (b == true) {
					if (strSource.equals(JPanelMyWpList.PWPFlag)) {
						pi.setPwpName(strName);
					} else {
						pi.setActiviyName(strName);
					}
				} 
				else {
					if (strSource.equals(JPanelMyWpList.PWPFlag)) {
						pi.setPwpName(strName);
						pi.setWpID(strID);
					} else {
						pi.setActivityID(strID);
						pi.setActiviyName(strName);
					}					
					pi.setType("BrokenType_Self");
				}
			} 
		}

		// replace a PWP
		if ((dropAction & DnDConstants.ACTION_MOVE) != 0) {

			// Move follows the same rules as copy but leaves the type at plan.
			if (!(repeat == true && (b == true))) {
				if (b == true) {
					if (strSource.equals(JPanelMyWpList.PWPFlag)) {
						pi.setPwpName(strName);
					} else {
						pi.setActiviyName(strName);
					}
				} 
				else {

					if (strSource.equals(JPanelMyWpList.PWPFlag)) {
						pi.setPwpName(strName);
						pi.setWpID(strID);
					} else {
						pi.setActivityID(strID);
						pi.setActiviyName(strName);
					}
				}
			} 
		}

		// Only cell (row, 2) is reported to the model's listeners.
		tp.fireTableCellUpdated(row, 2);

		dtde.dropComplete(true);

	}

	/**
	 * Check the drag
	 * 
	 * @param tr
	 *            DropTargetDragEvent
	 */
	public boolean isDragAcceptable(DropTargetDragEvent tr) {
		// Check the drop action
		return (tr.getDropAction() & (DnDConstants.ACTION_COPY_OR_MOVE)) != 0;
	}

	/**
	 * Check the drop
	 * 
	 * @param tr
	 *            DropTargetDropEvent
	 */
	public boolean isDropAcceptable(DropTargetDropEvent tr) {
		// Check the drop action
		return (tr.getDropAction() & (DnDConstants.ACTION_COPY_OR_MOVE)) != 0;
	}
}
