/*
 * Builds a Swing panel for viewing and editing project risks: a vertical split pane puts a
 * scrollable risk table above a tabbed editor with General, Description, Impact and Control tabs,
 * and a RiskButton panel sits to the east of the split. All setup happens once, in jbInit, which
 * the constructor calls. jbInit creates the bevel borders first, then sets sizes, texts and
 * layouts on each component, and only then nests the components into one another. The Impact tab
 * lays out Current, Impact and Exposure values for labor units, nonlabor units and expense in a
 * single GridBagLayout grid, under a header strip placed by pixel positions.
 */
package com.ixnetra.essp.pms.risk;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Every component is created in its field initializer, which runs before the constructor body, so
 * jbInit can configure and nest them without null checks; only the five Border fields start as
 * null and are assigned at the top of jbInit.
 */
public class RiskTab extends JPanel implements PmsFunction {
  /**
   * Top half of the split pane; its BorderLayout gives the whole area to the scroll pane that
   * holds the risk table.
   */
  JPanel jPanelRisk = new JPanel();
  JScrollPane jScrollPaneRiskList = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JTable jTableRislList = new JTable();
  /**
   * Assigned in jbInit; border2 to border5 go to the tab pane, the Description panel, the General
   * panel and jPanel1 respectively.
   */
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  Border border5;
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Vertical split with jPanelRisk on top and jTabbedPaneRisk at the bottom, both assigned in
   * jbInit.
   */
  JSplitPane jSplitPane1 = new JSplitPane();
  TextFieldEditor textFieldEditorImpactActivity = new TextFieldEditor();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  JLabel jLabelFunctor2 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JTextArea jTextArea2 = new JTextArea();
  JTextField jTextFieldImpacttNonLaborUnit1 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JTextField jTextFieldExposureExpense = new JTextField();
  FlowLayout flowLayout2 = new FlowLayout();
  JLabel jLabelProbability = new JLabel();
  JLabel jLabelExposure = new JLabel();
  BtnTextEditor btnTextEditorResponsible = new BtnTextEditor();
  ComboxEditor comboxEditorPriority = new ComboxEditor();
  JPanel Description = new JPanel();
  ComboxEditor comboxEditorStatus = new ComboxEditor();
  JPanel jPanelImpact1 = new JPanel();
  JPanel jPanelRiskImpact = new JPanel();
  BtnTextEditor btnTextEditorApplyWBS = new BtnTextEditor();
  JTextField jTextFieldExposuretLaborUnit = new JTextField();
  JLabel jLabelNonLabor = new JLabel();
  JTextField jTextFieldCurrentExpense = new JTextField();
  JSpinner jSpinner1 = new JSpinner();
  JTextField jTextFieldExposureNontLaborUnit1 = new JTextField();
  BtnTextEditor btnTextEditorRiskType = new BtnTextEditor();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabelImpact = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Holds the editor tabs; each tab's index follows the order of its add call in jbInit.
   */
  JTabbedPane jTabbedPaneRisk = new JTabbedPane();
  JPanel jPanelControl = new JPanel();
  JTextArea jTextArea1 = new JTextArea();
  JLabel jLabelExpense = new JLabel();
  JLabel jLabelCurrent = new JLabel();
  JPanel jPanel1 = new JPanel();
  JTextField jTextFieldCurrentLaborUnit = new JTextField();
  JLabel jLabelLaborUnit = new JLabel();
  JTextField jTextFieldImpactExpene = new JTextField();
  JTextField jTextFieldCurrenNontLaborUnit = new JTextField();
  JTextField jTextFieldImpacttLaborUnit = new JTextField();
  BtnTextEditor btnTextEditorDate = new BtnTextEditor();
  TextFieldEditor textFieldEditorImpactDate = new TextFieldEditor();
  /**
   * Content of the General tab: four rows stacked top to bottom by verticalFlowLayout1.
   */
  JPanel jPanelRiskGeneral0 = new JPanel();
  JPanel jPanelImpact2 = new JPanel();
  /**
   * Declared as JPanel but created as RiskButton, so only JPanel methods are reachable through
   * this field without a cast; jbInit places it east of the split pane.
   */
  JPanel jPanelRiskButton2 = new RiskButton();
  /**
   * jPanel4, jPanel5 and jPanel6 are the General tab rows, each holding one editor at WEST and one
   * at EAST of its BorderLayout.
   */
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  TextFieldEditor textFieldEditorRiskName = new TextFieldEditor();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  /**
   * Header strip for the Impact grid; its XYLayout places three caption labels at fixed pixel
   * positions.
   */
  JPanel jPanel2 = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Any exception from jbInit is only printed, so the constructor still returns and the caller
   * gets a panel that is assembled only up to the step that failed.
   */
  public RiskTab() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void open(){};
  public void save(){};
  public void load(){};
  public void submit(){};


  /**
   * Declared to throw Exception so that any setup failure reaches the constructor's catch block.
   * The borders are created first because later setBorder calls read these fields; if those calls
   * ran before the assignments they would pass null and the components would be drawn without a
   * frame.
   */
  private void jbInit() throws Exception {
    // All five borders use the same lowered bevel and the same four colors, so the framed areas
    // look alike; changing the style means changing each of these calls.
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                              Color.white, Color.white,
                                              new Color(103, 101, 98),
                                              new Color(148, 145, 140));
    border2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                              Color.white, Color.white,
                                              new Color(103, 101, 98),
                                              new Color(148, 145, 140));
    border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                              Color.white, Color.white,
                                              new Color(103, 101, 98),
                                              new Color(148, 145, 140));
    border4 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                              Color.white, Color.white,
                                              new Color(103, 101, 98),
                                              new Color(148, 145, 140));
    border5 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                              Color.white, Color.white,
                                              new Color(103, 101, 98),
                                              new Color(148, 145, 140));
    // JSplitPane keeps each side at or above its minimum size when the divider is dragged, so this
    // 200-pixel minimum height limits how far the divider can be pushed up.
    jPanelRisk.setPreferredSize(new Dimension(740, 240));
    jPanelRisk.setLayout(borderLayout1);
    jPanelRisk.setBorder(BorderFactory.createEtchedBorder());
    jPanelRisk.setMaximumSize(new Dimension(32767, 32767));
    jPanelRisk.setMinimumSize(new Dimension(740, 200));
    jPanelRisk.setOpaque(true);
    // BorderLayout gives the RiskButton panel the EAST strip at its preferred width and the split
    // pane the CENTER, which takes all remaining space.
    this.setLayout(borderLayout3);
    jScrollPaneRiskList.setEnabled(true);
    jScrollPaneRiskList.setForeground(Color.black);
    jScrollPaneRiskList.setDoubleBuffered(false);
    jScrollPaneRiskList.setMaximumSize(new Dimension(32767, 32767));
    jScrollPaneRiskList.setMinimumSize(new Dimension(735, 200));
    jScrollPaneRiskList.setOpaque(true);
    jScrollPaneRiskList.setPreferredSize(new Dimension(735, 230));
    jTableRislList.setMinimumSize(new Dimension(90, 48));
    // Width is unbounded (Integer.MAX_VALUE) but height is pinned at 48, the same as the minimum
    // height. The preferred size is left unset, so the table computes it from its rows and the
    // scroll pane scrolls once the rows no longer fit.
    jTableRislList.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    jTableRislList.setDoubleBuffered(false);
    jTableRislList.setDebugGraphicsOptions(0);
    jTableRislList.setEnabled(true);
    jTableRislList.setPreferredSize(null);
    // setCellSelectionEnabled(true) allows both row and column selection, so a click selects a
    // single cell rather than a whole row; the setColumnSelectionAllowed call below sets the
    // column flag again.
    jTableRislList.setCellSelectionEnabled(true);
    jTableRislList.setToolTipText("");
    jTableRislList.setGridColor(Color.gray);
    jTableRislList.setColumnSelectionAllowed(true);
    // Rows, columns and cell values come from RiskTableModel; the JTable only draws what the model
    // reports.
    jTableRislList.setModel(new RiskTableModel());
    // With row height 16 and row margin 1, each row occupies 16 pixels and the cell content gets
    // 15 of them, the remaining pixel being the gap between rows.
    jTableRislList.setRowHeight(16);
    jTableRislList.setRowMargin(1);
    jTableRislList.setShowVerticalLines(true);

    flowLayout4.setAlignment(FlowLayout.LEFT);
    textFieldEditorImpactActivity.setPreferredSize(new Dimension(320, 26));
    textFieldEditorImpactActivity.setDisplay("Impacted Activities");
    textFieldEditorImpactActivity.setNameSize(new Dimension(130, 26));
    jLabelFunctor2.setOpaque(false);
    jLabelFunctor2.setPreferredSize(new Dimension(28, 16));
    // Together with jLabel1 this label frames the spinner in row 2 of the Impact grid, so that row
    // reads Impact, then "*", then the probability spinner, then "% =", then Exposure for nonlabor
    // units.
    jLabelFunctor2.setText("%    =  ");

    jTextArea2.setText("jTextArea2");

    jTextFieldImpacttNonLaborUnit1.setMinimumSize(new Dimension(40, 26));
    jTextFieldImpacttNonLaborUnit1.setOpaque(true);
    jTextFieldImpacttNonLaborUnit1.setPreferredSize(new Dimension(60, 26));
    jTextFieldImpacttNonLaborUnit1.setText("jTextField1");
    jLabel1.setText("  *  ");
    jTextFieldExposureExpense.setText("jTextField1");
    jTextFieldExposureExpense.setMinimumSize(new Dimension(30, 26));
    jTextFieldExposureExpense.setOpaque(true);
    jTextFieldExposureExpense.setPreferredSize(new Dimension(60, 26));
    jLabelProbability.setText("Probability");
    jLabelExposure.setText("Exposure");

    btnTextEditorResponsible.setDisplaySize(new Dimension(140, 16));
    btnTextEditorResponsible.setValueSize(new Dimension(120, 26));
    btnTextEditorResponsible.setDisplay("Responsible Manager");
    btnTextEditorResponsible.setPreferredSize(new Dimension(348, 26));
    btnTextEditorResponsible.setDoubleBuffered(true);
    btnTextEditorResponsible.setDisplay("Responsible Manager");

    // Name size 110 is shared by all seven General-tab editors; keeping it equal keeps their
    // captions aligned in one column down the tab.
    btnTextEditorResponsible.setNameSize(new Dimension(110, 26));
    comboxEditorPriority.setDisplay("Priority");
    comboxEditorPriority.setPreferredSize(new Dimension(348, 26));
    comboxEditorPriority.setRequestFocusEnabled(true);

    comboxEditorPriority.setDisplay("Priority");
    comboxEditorPriority.setNameSize(new Dimension(110, 26));
    comboxEditorPriority.setValueSize(new Dimension(25, 20));
    // The parent jPanel6 uses BorderLayout, which sets this editor's bounds again on every layout
    // pass, so these bounds do not decide where it appears; the EAST constraint does.
    comboxEditorPriority.setBounds(new Rectangle(558, 149, 190, 26));
    Description.setLayout(null);
    // This FlowLayout replaces the null layout set on the line before; FlowLayout centers
    // jTextArea1 at its preferred size.
    Description.setLayout(flowLayout1);
    Description.setAlignmentY( (float) 0.5);
    Description.setBorder(border3);
    Description.setMinimumSize(new Dimension(78, 214));
    comboxEditorStatus.setDisplay("Status");
    comboxEditorStatus.setOpaque(true);
    comboxEditorStatus.setPreferredSize(new Dimension(348, 26));
    comboxEditorStatus.setRequestFocusEnabled(true);
    comboxEditorStatus.setToolTipText("");
    comboxEditorStatus.setDisplay("Status");
    comboxEditorStatus.setNameSize(new Dimension(110, 26));
    // As with the Priority editor, jPanel6's BorderLayout overrides these bounds and places the
    // editor by its WEST constraint.
    comboxEditorStatus.setBounds(new Rectangle(14, 149, 190, 26));
    jPanelImpact1.setBorder(BorderFactory.createEtchedBorder());
    jPanelImpact1.setDebugGraphicsOptions(0);
    // The date and activity editors share this panel's single grid row; both have weightx 1.0, so
    // extra width is split evenly between them.
    jPanelImpact1.setPreferredSize(new Dimension(759, 43));
    jPanelImpact1.setLayout(gridBagLayout3);
    // Stacks jPanelImpact1 above jPanelImpact2, in the order they are added.
    jPanelRiskImpact.setLayout(verticalFlowLayout2);
    jPanelRiskImpact.setAlignmentX( (float) 0.5);
    jPanelRiskImpact.setPreferredSize(new Dimension(769, 115));
    btnTextEditorApplyWBS.setOpaque(true);
    btnTextEditorApplyWBS.setPreferredSize(new Dimension(348, 26));
    btnTextEditorApplyWBS.setDisplay("Applies to WBS");
    btnTextEditorApplyWBS.setButtonSize(new Dimension(30, 25));
    btnTextEditorApplyWBS.setDisplay("Applies to WBS");
    btnTextEditorApplyWBS.setNameSize(new Dimension(110, 26));
    jTextFieldExposuretLaborUnit.setText("jTextField1");
    jTextFieldExposuretLaborUnit.setMinimumSize(new Dimension(30, 26));
    jTextFieldExposuretLaborUnit.setOpaque(true);
    jTextFieldExposuretLaborUnit.setPreferredSize(new Dimension(60, 26));
    jLabelNonLabor.setText("Nonlabor Units");
    jTextFieldCurrentExpense.setMinimumSize(new Dimension(40, 26));
    jTextFieldCurrentExpense.setOpaque(true);
    jTextFieldCurrentExpense.setPreferredSize(new Dimension(60, 26));
    jTextFieldCurrentExpense.setMargin(new Insets(1, 1, 1, 1));
    jTextFieldCurrentExpense.setText("jTextField1");
    // The preferred height of 22 is below the 26-pixel minimum; in the Impact grid, ipady 4 raises
    // the requested height to 26 and ipadx 10 makes the width 60 + 10 = 70.
    jSpinner1.setMinimumSize(new Dimension(6, 26));
    jSpinner1.setOpaque(true);
    jSpinner1.setPreferredSize(new Dimension(60, 22));
    jTextFieldExposureNontLaborUnit1.setMinimumSize(new Dimension(30, 26));
    jTextFieldExposureNontLaborUnit1.setOpaque(true);
    jTextFieldExposureNontLaborUnit1.setPreferredSize(new Dimension(60, 26));
    jTextFieldExposureNontLaborUnit1.setText("jTextField1");
    btnTextEditorRiskType.setDisplay("Risk Type");
    btnTextEditorRiskType.setDoubleBuffered(true);
    btnTextEditorRiskType.setMinimumSize(new Dimension(213, 26));
    btnTextEditorRiskType.setOpaque(true);
    btnTextEditorRiskType.setPreferredSize(new Dimension(348, 26));
    btnTextEditorRiskType.setToolTipText("");
    btnTextEditorRiskType.setDisplay("Risk Type");


    btnTextEditorRiskType.setNameSize(new Dimension(110, 26));
    btnTextEditorRiskType.setValueSize(new Dimension(120, 26));
    btnTextEditorRiskType.setDisplaySize(new Dimension(50, 16));
    jLabelImpact.setText("Impact");
    // Bottom half of the split. Its 240-pixel minimum height, together with the top side's 200,
    // means the divider can honor both minimums only when the split pane is at least 440 pixels
    // tall plus the divider.
    jTabbedPaneRisk.setTabPlacement(javax.swing.JTabbedPane.TOP);
    jTabbedPaneRisk.setBorder(border2);
    jTabbedPaneRisk.setMinimumSize(new Dimension(740, 240));
    jTabbedPaneRisk.setOpaque(false);
    jTabbedPaneRisk.setPreferredSize(new Dimension(730, 240));
    jPanelControl.setLayout(flowLayout2);
    jPanelControl.setAlignmentX( (float) 0.5);
    jPanelControl.setDebugGraphicsOptions(0);
    jTextArea1.setBorder(BorderFactory.createEtchedBorder());
    jTextArea1.setMinimumSize(new Dimension(64, 150));
    jTextArea1.setOpaque(true);
    // jTextArea1 is added to the Description panel directly, not through a scroll pane, so
    // FlowLayout keeps it at the preferred 760x190.
    jTextArea1.setPreferredSize(new Dimension(760, 190));
    jTextArea1.setRequestFocusEnabled(true);
    jTextArea1.setMargin(new Insets(10, 10, 5, 5));
    jTextArea1.setText("jTextArea1");
    jLabelExpense.setPreferredSize(new Dimension(70, 16));

    jLabelExpense.setText("Expense");
    jLabelCurrent.setText("Current");
    jPanel1.setBorder(border5);
    jPanel1.setMinimumSize(new Dimension(14, 14));
    // jPanel1 is the only child of the Control tab's FlowLayout, at 770x200, and its BorderLayout
    // gives jTextArea2 the whole interior.
    jPanel1.setPreferredSize(new Dimension(770, 200));
    jPanel1.setLayout(borderLayout2);
    jTextFieldCurrentLaborUnit.setMinimumSize(new Dimension(40, 26));
    jTextFieldCurrentLaborUnit.setOpaque(true);
    jTextFieldCurrentLaborUnit.setPreferredSize(new Dimension(60, 26));
    jTextFieldCurrentLaborUnit.setMargin(new Insets(1, 1, 1, 1));
    jTextFieldCurrentLaborUnit.setText("jTextField1");
    // Preferred width 70 plus the ipadx of 18 given in the grid makes this label 88 wide; column 0
    // takes the width of its widest label.
    jLabelLaborUnit.setPreferredSize(new Dimension(70, 16));
    jLabelLaborUnit.setText("Labor Units");
    jTextFieldImpactExpene.setMinimumSize(new Dimension(40, 26));
    jTextFieldImpactExpene.setOpaque(true);
    jTextFieldImpactExpene.setPreferredSize(new Dimension(60, 26));
    jTextFieldImpactExpene.setText("jTextField1");
    jTextFieldCurrenNontLaborUnit.setText("jTextField1");
    jTextFieldCurrenNontLaborUnit.setMinimumSize(new Dimension(40, 26));
    jTextFieldCurrenNontLaborUnit.setOpaque(true);
    jTextFieldCurrenNontLaborUnit.setPreferredSize(new Dimension(60, 26));
    jTextFieldCurrenNontLaborUnit.setMargin(new Insets(1, 1, 1, 1));
    jTextFieldImpacttLaborUnit.setText("jTextField1");
    jTextFieldImpacttLaborUnit.setMinimumSize(new Dimension(40, 26));
    jTextFieldImpacttLaborUnit.setOpaque(true);
    jTextFieldImpacttLaborUnit.setPreferredSize(new Dimension(60, 26));

    btnTextEditorDate.setDoubleBuffered(true);
    btnTextEditorDate.setOpaque(true);
    btnTextEditorDate.setPreferredSize(new Dimension(348, 26));
    btnTextEditorDate.setDisplay("Date Identified");
    btnTextEditorDate.setDisplay("Date Identified");

    btnTextEditorDate.setNameSize(new Dimension(110, 26));
    btnTextEditorDate.setValueSize(new Dimension(90, 26));

    textFieldEditorImpactDate.setAlignmentX( (float) 0.5);
    textFieldEditorImpactDate.setAlignmentY( (float) 0.5);
    textFieldEditorImpactDate.setOpaque(true);
    textFieldEditorImpactDate.setPreferredSize(new Dimension(320, 26));
    textFieldEditorImpactDate.setRequestFocusEnabled(true);
    textFieldEditorImpactDate.setDisplay("Impact Date");
    textFieldEditorImpactDate.setNameSize(new Dimension(130, 26));
    textFieldEditorImpactDate.setValueSize(new Dimension(230, 20));
    textFieldEditorImpactDate.setDisplaySize(new Dimension(76, 16));
    jPanelRiskGeneral0.setBorder(border4);
    // A JTabbedPane sizes and places its tab content itself, so these bounds are replaced once the
    // tab is laid out.
    jPanelRiskGeneral0.setBounds(new Rectangle(3, 7, 761, 201));
    jPanelRiskGeneral0.setLayout(verticalFlowLayout1);
    jPanelImpact2.setBorder(BorderFactory.createEtchedBorder());
    jPanelImpact2.setPreferredSize(new Dimension(759, 150));
    jPanelImpact2.setToolTipText("");
    jPanelImpact2.setLayout(gridBagLayout1);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setBottomComponent(jTabbedPaneRisk);
    jSplitPane1.setTopComponent(jPanelRisk);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    textFieldEditorRiskName.setMinimumSize(new Dimension(500, 26));
    textFieldEditorRiskName.setPreferredSize(new Dimension(740, 26));
    textFieldEditorRiskName.setDisplay("Risk Name");
    textFieldEditorRiskName.setValue("");
    textFieldEditorRiskName.setNameSize(new Dimension(110, 26));
    // This second preferred size of 723 replaces the 740 set above and matches the 723-wide row
    // panels below.
    textFieldEditorRiskName.setPreferredSize(new Dimension(723, 26));
    textFieldEditorRiskName.setRequestFocusEnabled(true);
    textFieldEditorRiskName.setToolTipText("");
    textFieldEditorRiskName.setDisplay("Risk Name");
    // Each row panel is 723 wide and holds two 348-wide editors at WEST and EAST: 348 + 348 = 696,
    // which leaves about 27 pixels of empty CENTER between them.
    jPanel4.setPreferredSize(new Dimension(723, 26));
    jPanel6.setPreferredSize(new Dimension(723, 26));
    jPanel5.setPreferredSize(new Dimension(723, 26));
    // hgap 5 and vgap 15 set the spacing around and between the four General rows.
    verticalFlowLayout1.setHgap(5);
    verticalFlowLayout1.setVgap(15);
    jPanel2.setLayout(xYLayout2);
    this.add(jSplitPane1, BorderLayout.CENTER);
    // The string "top" is the JSplitPane constraint for the top component, so this call assigns
    // jPanelRisk again after setTopComponent; "bottom" below does the same for the tab pane.
    jSplitPane1.add(jPanelRisk, "top");
    jPanelRisk.add(jScrollPaneRiskList, BorderLayout.CENTER);
    jSplitPane1.add(jTabbedPaneRisk, "bottom");
    // Rows appear in add order: Risk Name, then jPanel4 (Date, Risk Type), jPanel6 (Status,
    // Priority) and jPanel5 (Responsible, WBS); jPanel5 is filled before jPanel6 but added after
    // it, so moving these add calls reorders the tab.
    jPanelRiskGeneral0.add(textFieldEditorRiskName, null);
    jPanelRiskGeneral0.add(jPanel4, null);
    jPanel4.add(btnTextEditorRiskType, BorderLayout.EAST);
    jPanel4.add(btnTextEditorDate,  BorderLayout.WEST);
    jPanelRiskGeneral0.add(jPanel6, null);
    jPanel5.add(btnTextEditorResponsible, BorderLayout.WEST);
    jPanel5.add(btnTextEditorApplyWBS,  BorderLayout.EAST);
    jPanel6.add(comboxEditorStatus,  BorderLayout.WEST);
    jPanel6.add(comboxEditorPriority,  BorderLayout.EAST);
    jPanelRiskGeneral0.add(jPanel5, null);
    // Tabs take indices in add order: General 0, Description 1, Impact 2, and Control 3, which is
    // added further below.
    jTabbedPaneRisk.add(jPanelRiskGeneral0,  "General");
    jTabbedPaneRisk.add(Description,  "Description");
    Description.add(jTextArea1, null);
    jTabbedPaneRisk.add(jPanelRiskImpact,  "Impact");
    // gridx 1 places the activity editor to the right of the date editor at gridx 0; insets of 43
    // on the left and 52 on the right separate it from the date editor and from the panel edge.
    jPanelImpact1.add(textFieldEditorImpactActivity,
                      new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(5, 43, 7, 52), 0, 0));
    jPanelImpact1.add(textFieldEditorImpactDate,
                      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(5, 17, 7, 0), 0, 0));
    jPanelRiskImpact.add(jPanelImpact1, null);
    jPanelRiskImpact.add(jPanelImpact2, null);
    // The Impact grid has header row 0, then rows 1 to 3 for Labor Units, Nonlabor Units and
    // Expense; columns 1, 2 and 6 hold the Current, Impact and Exposure fields, and columns 3 to 5
    // are used only in rows 1 and 2 for the probability parts. ipadx 32 widens this label from 70
    // to 102.
    jPanelImpact2.add(jLabelExpense,
                      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(14, 13, 14, 0), 32, 0));
    // Current fields get ipadx 70 and ipady -4, so a 60x26 preferred size becomes 130x22 before
    // HORIZONTAL fill stretches the field with its share of any extra width.
    jPanelImpact2.add(jTextFieldCurrentLaborUnit,
                      new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 40, 5, 0), 70, -4));
    // Impact and Exposure fields use ipadx 53 instead, so each starts at 113x22.
    jPanelImpact2.add(jTextFieldImpacttLaborUnit,
                      new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 50, 5, 0), 53, -4));
    jPanelImpact2.add(jTextFieldExposuretLaborUnit,
                      new GridBagConstraints(6, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 21, 5, 25), 53, -4));

    jPanelImpact2.add(jTextFieldImpacttNonLaborUnit1,
                      new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 50, 5, 0), 53, -4));
    jPanelImpact2.add(jTextFieldExposureNontLaborUnit1,
                      new GridBagConstraints(6, 2, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 21, 5, 25), 53, -4));
    jPanelImpact2.add(jTextFieldImpactExpene,
                      new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 50, 5, 0), 53, -4));
    jPanelImpact2.add(jTextFieldExposureExpense,
                      new GridBagConstraints(6, 3, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 21, 5, 25), 53, -4));
    // Only the nonlabor row has a probability spinner; with insets of 10 above and below its
    // 26-pixel height, this row is at least 46 pixels tall, taller than the other field rows.
    jPanelImpact2.add(jSpinner1,
                      new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(10, 0, 10, 0), 10, 4));
    jPanelImpact2.add(jLabel1,
                      new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(17, 0, 0, 0), 0, 0));
    jPanelImpact2.add(jLabelFunctor2,
                      new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(18, 0, 12, 0), 18, 0));
    // gridwidth 2 spans columns 4 and 5, so the Probability caption sits over both the spinner and
    // the "% =" label in the row below.
    jPanelImpact2.add(jLabelProbability,
                      new GridBagConstraints(4, 1, 2, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(10, 0, 0, 29), 19, 0));


    jPanelImpact2.add(jLabelLaborUnit,
                      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 13, 0, 0), 18, 6));
    jPanelImpact2.add(jTextFieldCurrentExpense,
                      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 40, 5, 0), 70, -4));
    jPanelImpact2.add(jLabelNonLabor,
                      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(14, 13, 16, 0), 9, 0));
    jPanelImpact2.add(jTextFieldCurrenNontLaborUnit,
                      new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 40, 5, 0), 70, -4));

    // The header strip spans all seven columns and is the only cell with weighty 1.0, so any extra
    // height in jPanelImpact2 goes to row 0 and rows 1 to 3 keep their own heights.
    jPanelImpact2.add(jPanel2,
                      new GridBagConstraints(0, 0, 7, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.BOTH,
                                             new Insets(7, 5, 0, 5), 51, 4));
    // These x positions are absolute pixels inside jPanel2 and are not tied to the grid columns
    // below, so resizing the panel or changing the field widths can move the fields out from under
    // their headers.
    jPanel2.add(jLabelExposure, new XYConstraints(611, 1, -1, -1));
    jPanel2.add(jLabelImpact, new XYConstraints(353, 1, -1, -1));
    jPanel2.add(jLabelCurrent, new XYConstraints(169, 1, 53, -1));
    // Control tab, added last, so it becomes the fourth tab.
    jTabbedPaneRisk.add(jPanelControl,  "Control");
    jPanelControl.add(jPanel1, null);
    jPanel1.add(jTextArea2, BorderLayout.CENTER);
    // Placed in the EAST slot of this panel's BorderLayout, beside the split pane in the CENTER.
    this.add(jPanelRiskButton2,  BorderLayout.EAST);
    // The table becomes the scroll pane's view only here, after its model and sizes are set; being
    // added to the viewport lets JTable install its column header in the enclosing scroll pane.
    jScrollPaneRiskList.getViewport().add(jTableRislList, null);
  }

}
