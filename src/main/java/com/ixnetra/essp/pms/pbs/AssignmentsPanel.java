/*
 * Shows the assignments of one Pbs in a table, with Assign and Remove buttons beneath it. setPbs
 * stores the Pbs and calls open, which hands it to the AssignTableModel so the rows are reloaded.
 * Remove deletes the selected row through the model after a confirmation, and Assign opens a
 * dialog centred on this panel. The last built panel is kept in a static field that the model uses
 * to repaint after changes.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class AssignmentsPanel extends JPanel implements PmsFunction, PbsSetInterface
{
  /**
   * Icons are resolved relative to this class's package.
   */
  ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
  ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  Pbs pbs = null;
  JButton RemoveButton = new JButton();
  JButton AssignButton = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  AssignTableModel model = new AssignTableModel();
  /**
   * The table is built on the model here so that assignTo in jbInit finds the four columns to
   * install the renderer on.
   */
  JTable jTable1 = new JTable(model);
  public static AssignmentsPanel instance;

  public AssignmentsPanel()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setPbs(Pbs pbs)
  {
    this.pbs = pbs;
    open();
  }

  public void load()
  {
  }

  public void submit()
  {
  }

  public void open()
  {
    // Until a Pbs is set nothing is loaded, since the model reads the Pbs ID when it refreshes.
    if(pbs != null)
    {
    	model.setPbs(pbs);
    	jTable1.setModel(model);	
    }
  }

  private void jbInit() throws Exception
  {
  	instance=this;
    this.setLayout(borderLayout1);
    RemoveButton.setPreferredSize(new Dimension(30, 25));
    RemoveButton.setToolTipText("Remove");
    RemoveButton.setIcon(DelImg);
    RemoveButton.setText("");
    RemoveButton.addActionListener(new AssignmentsPanel_RemoveButton_actionAdapter(this));
    AssignButton.setPreferredSize(new Dimension(30, 25));
    AssignButton.setToolTipText("Assign");
    AssignButton.setIcon(AddImg);
    AssignButton.setText("");
    AssignButton.addActionListener(new AssignmentsPanel_AssignButton_actionAdapter(this));
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    this.add(jScrollPane1, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(AssignButton, null);
    jPanel1.add(RemoveButton, null);
    jScrollPane1.getViewport().add(jTable1, null);
    AssignTableRender.assignTo(jTable1);
  }

  public void save()
  {
  }

  void RemoveButton_actionPerformed(ActionEvent e)
  {
  	// getSelectedRow returns -1 when nothing is selected, so the guard skips deletion in that
  	// case.
  	int rowid=jTable1.getSelectedRow();
  	if (rowid>=0){
	  	model.deleteRow(rowid);
  	}
  }

  void AssignButton_actionPerformed(ActionEvent e)
  {
    PbsAssignTreeDialog pbsAssignTreeDialog=new PbsAssignTreeDialog();
    PmsTool.setCenter(this,pbsAssignTreeDialog);
    pbsAssignTreeDialog.show();
    
  }
  
}
