/*
 * Shows, in one scrollable table, the per-subject bill comparison of an account for a single time
 * segment. One constructor builds the table from comparison records that are already loaded. The
 * other computes them from the budget and bills through TableModelAccBillComp and wraps the
 * result. Both finish with setRenders, and getData exposes the shown rows so callers can gather
 * them across segments.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.bill.BillCompByAccSubject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelAccATimeSubjectsBill extends JPanel {
   BorderLayout borderLayout1 = new BorderLayout();
   JScrollPane jScrollPane1 = new JScrollPane();
   JTable jTable1 = new JTable();
   TableModelBufAccBillComp tblModel;

   public PanelAccATimeSubjectsBill(BillCompByAccSubject[] allBillCompData
                                    ,String strTimeSegment) {
      try {
        // jbInit runs first so the table is already inside the scroll pane. Any later failure,
        // including a model with too few columns for setRenders, is only printed.
        jbInit();
		tblModel = new TableModelBufAccBillComp(allBillCompData,strTimeSegment);
        jTable1.setModel(tblModel);
        setRenders(); 
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
   }
   
   public Vector getData() {
   	// Returns the model's own vector rather than a copy, so callers see the same rows as the
   	// table.
   	return tblModel.showBillCompData;
   }
   /**
    * Right-aligns the cells of columns 1 to 5, so the model needs at least six columns or
    * getColumn throws. The header renderer gets those same indexes in its third array, and 0 and 6
    * in its first.
    */
   void setRenders() {
		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		render.setHorizontalAlignment(JLabel.RIGHT);
		for (int i = 1; i < 6; i++) {
			TableColumn column = jTable1.getColumnModel().getColumn(i);
			column.setCellRenderer(render);
		}
		
       
		DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(
				new int[] { 0,6 }, null, new int[] {
						1,  2, 3, 4,5});

		jTable1.getTableHeader().setDefaultRenderer(headRenderer);
   }

   public PanelAccATimeSubjectsBill(AccountBudget budget,String strTimeSegment
                                    ,Bill[] bills
                                    ,Account account) {
      try {
        jbInit();
        TableModelAccBillComp  srcTblModel
            = new TableModelAccBillComp(budget
                                ,strTimeSegment
                                ,bills);
		// The wrapping model receives the account id together with the computed source model. A
		// null account throws here, and the catch below prints it.
		tblModel  = new TableModelBufAccBillComp(srcTblModel,account.getAccountId());              
        jTable1.setModel(tblModel);
         setRenders();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
   }

   void jbInit() throws Exception {
      setLayout(borderLayout1);
      add(jScrollPane1, BorderLayout.CENTER);
      jScrollPane1.getViewport().add(jTable1, null);
   }
}
