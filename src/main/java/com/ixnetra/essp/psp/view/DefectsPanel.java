/*
 * Shows one work item's defect counts in four text fields, Required and Planned on one row and
 * Actual and Closed below. setValue loads the fields from a PwpItem and keeps that item. writeData
 * copies all four field texts back into the same item, so it only reaches the caller's item after
 * setValue. Only Planned can ever be edited; its state comes from PWPPanel flags.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class DefectsPanel extends JPanel{
  
	/**
	 * Starts as a blank bean, so writeData called before setValue writes into it instead of
	 * failing on null.
	 */
	private PwpItem pwpItem = new PwpItem();
  AbstractTableModel modelDefect=new DefectTableModel();
  DefaultTableCellRenderer renderDefects = new ColorTableCellRender();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel1 = new JPanel();
  JLabel lblRequired = new JLabel();
  JVerifiedTextField txtRequired = new JVerifiedTextField();
  JLabel jLabel2 = new JLabel();
  JLabel lblPlanned = new JLabel();
  JVerifiedTextField txtPlanned = new JVerifiedTextField();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel2 = new JPanel();
  JLabel lblActual = new JLabel();
  JVerifiedTextField txtActual = new JVerifiedTextField();
  JLabel jLabel5 = new JLabel();
  JLabel lblClosed = new JLabel();
  JVerifiedTextField txtClosed = new JVerifiedTextField();
  FlowLayout flowLayout2 = new FlowLayout();
  public DefectsPanel() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception{
    this.setLayout(verticalFlowLayout1);
    lblRequired.setPreferredSize(new Dimension(70,16));
    lblRequired.setText("Required");
    txtRequired.setPreferredSize(new Dimension(100,22));
    // Required, Actual and Closed are always read-only; only Planned can change.
    txtRequired.setEditable(false);
    txtRequired.setText("");
    lblPlanned.setPreferredSize(new Dimension(70,16));
    lblPlanned.setText("Planned");
    txtPlanned.setPreferredSize(new Dimension(100,22));
    txtPlanned.setText("");
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(0);
    jLabel2.setPreferredSize(new Dimension(15,15));
    jLabel2.setText("");
    lblActual.setPreferredSize(new Dimension(70,16));
    lblActual.setText("Actual");
    txtActual.setPreferredSize(new Dimension(100,22));
    txtActual.setEditable(false);
    txtActual.setText("");
    jLabel5.setPreferredSize(new Dimension(15,16));
    jLabel5.setText("");
    lblClosed.setPreferredSize(new Dimension(70,16));
    lblClosed.setText("Closed");
    txtClosed.setPreferredSize(new Dimension(100,22));
    txtClosed.setEditable(false);
    txtClosed.setText("");
    jPanel2.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setVgap(0);
    this.add(jPanel1,  null);
    jPanel1.add(lblRequired,  null);
    jPanel1.add(txtRequired,  null);
    jPanel1.add(jLabel2,  null);
    jPanel1.add(lblPlanned,  null);
    jPanel1.add(txtPlanned,  null);
    this.add(jPanel2,  null);
    jPanel2.add(lblActual,  null);
    jPanel2.add(txtActual,  null);
    jPanel2.add(jLabel5,  null);
    jPanel2.add(lblClosed,  null);
    jPanel2.add(txtClosed,  null);
    
    // At build time Planned follows only the global flag; setValue later narrows this by
    // permission.
    boolean editable = PWPPanel.isEditable();
    
	txtPlanned.setEditable(editable);
  }

	public void setValue(PwpItem item){

        String userID = HandleServlet.getOwnerID();
        boolean permission = PWPPanel.getPermission(userID);
		boolean editable = PWPPanel.isEditable();

		// Planned is editable only when the flag is true and getPermission is false; e.g. editable
		// true and permission true leaves it locked.
		txtPlanned.setEditable(editable && (! permission) );
		// Keeps the caller's object itself, so writeData changes that same instance.
		pwpItem = item;
		txtActual.setText(pwpItem.getActualDefects());
		txtClosed.setText(pwpItem.getClosedDefects());
		txtPlanned.setText(pwpItem.getPlannedDefects());
		txtRequired.setText(pwpItem.getRequiredDefects());

	}

	public void writeData(){
		// Writes back all four fields, including the read-only ones, unchanged from what setValue
		// loaded.
		pwpItem.setActualDefects(txtActual.getText());
		pwpItem.setClosedDefects(txtClosed.getText());
		pwpItem.setPlannedDefects(txtPlanned.getText());
		pwpItem.setRequiredDefects(txtRequired.getText());
	}
}
