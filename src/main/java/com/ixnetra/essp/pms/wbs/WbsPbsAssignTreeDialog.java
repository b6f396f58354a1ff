/*
 * Shows a dialog with a tree table that shares its tree model with the PBS tab's tree table, plus
 * OK and Cancel buttons. Choosing a row and pressing OK builds a PBS assignment from the PBS of
 * that row and the WBS held by PBSTab.instance, adds it to that tab's model, and closes the
 * dialog. Only the no-argument constructor builds the contents; the other constructors only pass
 * their arguments to JDialog. Button clicks reach the two handlers through the listener objects
 * registered in jbInit.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.JScrollTreeTable;
import com.ixnetra.essp.pms.pbs.PBSTreeRow;
import com.ixnetra.essp.pms.pbs.Pbs;
import com.ixnetra.essp.pms.pbs.PbsAssignData;
import com.ixnetra.essp.pms.pbs.PbsAssignTreeDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class WbsPbsAssignTreeDialog extends JDialog {
    public static WbsPbsAssignTreeDialog instances;
  JScrollTreeTable treeTable = new JScrollTreeTable();
  JPanel jPanel1 = new JPanel();
  JButton CancleButton = new JButton();
  JButton OKButton = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  boolean isOK = false;
  public String flag = "";
  String[] pbsAssignDataArray = new String[7];
  public WbsPbsAssignTreeDialog() throws HeadlessException {
      try
      {
              jbInit();
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
  }
  public WbsPbsAssignTreeDialog(Frame owner) throws HeadlessException {
    super(owner);

  }

  public WbsPbsAssignTreeDialog(Frame owner, boolean modal) throws
      HeadlessException {
    super(owner, modal);

  }

  public WbsPbsAssignTreeDialog(Frame owner, String title) throws
      HeadlessException {
    super(owner, title);

  }

  public WbsPbsAssignTreeDialog(Frame owner, String title, boolean modal) throws
      HeadlessException {
    super(owner, title, modal);

  }

  public WbsPbsAssignTreeDialog(Frame owner, String title, boolean modal,
                         GraphicsConfiguration gc) {
    super(owner, title, modal, gc);

  }

  public WbsPbsAssignTreeDialog(Dialog owner) throws HeadlessException {
    super(owner);

  }

  public WbsPbsAssignTreeDialog(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);

  }

  public WbsPbsAssignTreeDialog(Dialog owner, String title) throws
      HeadlessException {
    super(owner, title);

  }

  public WbsPbsAssignTreeDialog(Dialog owner, String title, boolean modal) throws
      HeadlessException {
    super(owner, title, modal);

  }

  public WbsPbsAssignTreeDialog(Dialog owner, String title, boolean modal,
                         GraphicsConfiguration gc) throws HeadlessException {
    super(owner, title, modal, gc);
  }


  public static void main(String[] args) throws HeadlessException {
    new PbsAssignTreeDialog();
  }

  private void jbInit() throws Exception {
    // The model is taken from the PBS tab's tree table, so both views show the same tree, and
    // PBSTab.instance must already exist when this dialog is built.
    treeTable.setTreeModel(com.ixnetra.essp.pms.pbs.PBSTab.instance.TreeTable.TreeTable.getTreeModel());
    CancleButton.setText("Cancle");
    CancleButton.addActionListener(new TreeTableDialog_CancleButton_actionAdapter(this));
    OKButton.setText("  OK   ");
    OKButton.addActionListener(new TreeTableDialog_OKButton_actionAdapter(this));
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    getContentPane().add(treeTable, BorderLayout.CENTER);
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(OKButton, null);
    jPanel1.add(CancleButton, null);
    setSize(752, 250);
  }



  void OKButton_actionPerformed(ActionEvent e) {

                // With no WBS, or a WBS that has no id, the dialog closes without assigning
                // anything.
                if (PBSTab.instance.wbs == null || PBSTab.instance.wbs.getWbsID() == null)
                {
                        dispose();
                        return ;
                }
                else
                {
                        Wbs awbs = PBSTab.instance.wbs;
                        PBSTreeRow dataObject = null;
                        // If no row is selected the dialog stays open so a row can be chosen.
                        dataObject = (PBSTreeRow)treeTable.getSelectData();
                        if (dataObject == null)
                                return ;


                        String pbsid = "";
                        PbsAssignData newPbsAssignData = null;

                        Pbs apbs = dataObject.getData();
                        // A row that carries no PBS data also keeps the dialog open, as with an
                        // empty selection.
                        if (apbs == null)
                                return ;

                        // The assignment links the selected PBS id to the tab's current WBS id.
                        newPbsAssignData =
                                PbsAssignData.creatPbsAssignDataByPbsID(apbs.
                                                                        getPbsId(),
                                                                        awbs.getWbsID());
                        PBSTab.instance.model.addPbsAssingData(newPbsAssignData);

                        dispose();
                }

  }

  /**
   * Cancel closes the dialog without touching the PBS tab's model.
   */
  void CancleButton_actionPerformed(ActionEvent e) {
    isOK = false;
    dispose();
  }



  /**
   * setFlag
   *
   * @param flag String
   */
  public void setFlag(String flag) {
    this.flag = flag;
  }


}
