/*
 * Defines a dialog that holds four tabs, General, Planning, Size&Work Hours and Defects, each
 * filled with sub-panels created as fields. An Ok/Cancel strip sits along the bottom. The
 * constructor builds the components and then packs, so the dialog's size comes from the preferred
 * sizes set during the build. Both buttons only hide the dialog.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.pwp.databean.PwpAccountMsg;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

public class PwpDetail extends JDialog {
  JPanel panelMain = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  JPanel PanelFunction = new JPanel();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel panelButtonGroup = new JPanel();
  JButton buttonCancel = new JButton();
  JButton buttonOk = new JButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  GeneralPanel generalPanel=new GeneralPanel ();
  DefectsPanel defectsPanel = new DefectsPanel();
  CheckPointPanel checkpointPanel=new CheckPointPanel ();
  BorderLayout borderLayout4 = new BorderLayout();
  TitledBorder titledBorder4;
  TitledBorder titledBorder5;
  ActualExePanel actualExePanel=new ActualExePanel ();
  TitledBorder titledBorder6;
  JPanel jPanel7 = new JPanel();
  SizeAndWorkHourPanel sizeAndWorkHourPanel = new SizeAndWorkHourPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  DefectLogPanel defectLogPanel = new DefectLogPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();


  /**
   * pack runs after jbInit so the layout reflects the preferred sizes set there. If jbInit throws,
   * the exception is only printed, and pack is skipped.
   */
  public PwpDetail(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * This builds a non-modal dialog with no owner frame and an empty title.
   */
  public PwpDetail() {
    this(null, "", false);
  }


  /**
   * The titled borders are built first so the setBorder calls below can use them.
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Project Infomation");
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"PWP Description");
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"CheckPoint");
    titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Size&WorkHour");
    titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Plan");
    jPanel6.setLayout(borderLayout3);
    // The General tab stacks its content vertically using JBuilder's VerticalFlowLayout.
    jPanel2.setLayout(verticalFlowLayout1);
    panelMain.setLayout(borderLayout1);
    panelMain.setBorder(titledBorder1);
    // These gaps put 5 pixels between the button strip and the tabbed pane.
    borderLayout1.setHgap(5);
    borderLayout1.setVgap(5);
    PanelFunction.setLayout(borderLayout2);
    buttonCancel.setText("Cancel");
    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });
    buttonOk.setText("Ok");
    buttonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });
    jPanel5.setLayout(borderLayout4);
    // On the Planning tab, actualExePanel sits at NORTH and gets its preferred height of 200.
    // checkpointPanel sits at CENTER and takes the rest of jPanel5's space. The explicit 488x377
    // size on jPanel5 is what that tab reports to pack.
    checkpointPanel.setBorder(titledBorder4);
    checkpointPanel.setPreferredSize(new Dimension(454, 100));
    jPanel5.setPreferredSize(new Dimension(488, 377));
    actualExePanel.setBorder(titledBorder6);
    actualExePanel.setPreferredSize(new Dimension(454, 200));
    jPanel7.setLayout(borderLayout5);
    defectsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    defectsPanel.setPreferredSize(new Dimension(542, 70));
    defectLogPanel.setPreferredSize(new Dimension(542, 280));
    // The button strip goes SOUTH and the tabs go CENTER. Inside the strip, the Ok and Cancel
    // buttons sit at EAST, so they are right-aligned, and the empty jPanel1 holds WEST.
    this.getContentPane().add(panelMain);
    panelMain.add(PanelFunction, BorderLayout.SOUTH);
    PanelFunction.add(jPanel1,BorderLayout.WEST);
    PanelFunction.add(panelButtonGroup,BorderLayout.EAST);
    panelButtonGroup.add(buttonOk, null);
    panelButtonGroup.add(buttonCancel, null);
    panelMain.add(jTabbedPane1, BorderLayout.CENTER);
    // Tabs are indexed in the order they are added: General is 0, Planning 1, Size&Work Hours 2
    // and Defects 3.
    jTabbedPane1.add(jPanel2, "General");
    jPanel2.add(generalPanel, null);
    jTabbedPane1.add(jPanel5, "Planning");
    jPanel5.add(checkpointPanel,BorderLayout.CENTER);
    jPanel5.add(actualExePanel,BorderLayout.NORTH);
    jTabbedPane1.add(jPanel7, "Size&Work Hours");
    jPanel7.add(sizeAndWorkHourPanel,BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Defects");
    // On the Defects tab, defectsPanel is a 70-pixel-high band across the top, and defectLogPanel
    // fills the space below it.
    jPanel6.add(defectsPanel,BorderLayout.NORTH);
    jPanel6.add(defectLogPanel,BorderLayout.CENTER);
  }

public void setValue(PwpItem item,
                       PwpAccountMsg pwpAccountMsg,Vector planItemList,Vector checkPointList,Vector defectLogList){
}


  /**
   * Cancel and Ok both hide the dialog without disposing it, so the same instance can be shown
   * again with its components as they were.
   */
  void buttonCancel_actionPerformed(ActionEvent e) {
    this.hide();
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    this.hide();
  }
}
