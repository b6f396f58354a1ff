/*
 * Swing panel that shows one account's opportunities in a 15-column table backed by
 * TableModeAccOpp, with the numeric columns right-aligned and set to fixed preferred widths.
 * Clicking a row stores that row's opportunity id, which callers read through getSelect_oppid.
 * updateDB reloads rows into the existing model, so updateAccount must have run first to create
 * it.
 */
package com.ixnetra.essp.ebs.AccBdg;

import com.ixnetra.essp.ebs.OppXmlBean;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelAccOppBdg extends JPanel {
  private String accountid;
  private String select_oppid="";
  TableModeAccOpp tablemodelBdg = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane scrollBugdet = new JScrollPane();
  JTable tableBugdet = new JTable();

  public PanelAccOppBdg() {
  }
  public PanelAccOppBdg(String accountid) {
    try{
      this.accountid = accountid;
      this.updateAccount(accountid);
    }catch(Exception err){
      err.printStackTrace();
    }
  }
  /**
   * Each call adds the scroll pane again, builds a new model with a fresh query and registers
   * another mouse listener, so repeated calls stack listeners on the same table.
   */
  public void updateAccount(String accountid)throws Exception{
    this.setLayout(borderLayout1);
    this.add(scrollBugdet, BorderLayout.CENTER);

      tablemodelBdg = new TableModeAccOpp(accountid);
      tableBugdet.setModel(tablemodelBdg);
      // Columns 2 to 14 are Income, the ten JC columns, Expenses and AWT. These indexes must stay
      // within the model's 15 titles.
      for (int i = 2;i<15;i++){
        DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        tableBugdet.getColumnModel().getColumn(i).setCellRenderer(tcr);
      }
    DiferentAligHeaderCellRenderer rend=new DiferentAligHeaderCellRenderer(new int[]{0,1},null,new int[]{2,3,4,5,6,7,8,9,10,11,12,13,14});
    tableBugdet.getTableHeader().setDefaultRenderer(rend);
    scrollBugdet.getViewport().add(tableBugdet,null);
    // Holds one width per column index from 0 to 14, in the same order as the titles in
    // TableModeAccOpp.
    int[] width=new int[]{100,150,100,20,20,20,20,20,20,20,20,20,20,100,100};
    for (int i = 0; i < 15; i++) {
      String colname=this.tableBugdet.getColumnName(i);
      // Columns are looked up by header text, which works only because each title is unique.
      TableColumn col = tableBugdet.getColumn(colname);
      int w = width[i];
      col.setPreferredWidth(w);
      col.setWidth(w);
    }
    tableBugdet.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTable_mouseClicked(e);
      }
    });
  }

  public void updateDB(String accountid)throws Exception{
    this.tablemodelBdg.setlogList(SQLOppBdg.getOppListFromDB(accountid));
  }

  void jTable_mouseClicked(MouseEvent e) {
    // The selected view row is used directly as an index into the model's list, which relies on
    // view rows and model rows being in the same order.
    int index=tableBugdet.getSelectedRow();
    OppXmlBean loginfo = (OppXmlBean)tablemodelBdg.getlogList().get(index);
    select_oppid = loginfo.getOppid();
    System.out.println("The Opportunity is "+loginfo.getOppid());
  }

  public String getSelect_oppid() {
    return select_oppid;
  }
}
