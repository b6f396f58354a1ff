/*
 * Lays out a threshold settings form as stacked rows in a VerticalFlowLayout. The top strip
 * centers a row holding the threshold parameter, lower threshold and upper threshold editors.
 * Below it a BorderLayout block puts two rows of editors in the center (WBS and detail to monitor,
 * then responsible manager and tracking layout) and a status and issue priority column on the
 * east. The constructor runs jbInit once to set properties and nest the panels; no field values
 * are read or written here.
 */
package com.ixnetra.essp.pms.threshold;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GeneralPanel extends JPanel implements PmsFunction{
    /**
     * jPanel2 is the top strip around jPanel7, the threshold row; jPanel3 is the lower block
     * holding jPanel1 (rows jPanel5 and jPanel6) and jPanel4 (status and priority).
     */
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    ComboxEditor comboxEditorStatus = new ComboxEditor();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    ComboxEditor comboxEditorPriority = new ComboxEditor();
    JPanel jPanel5 = new JPanel();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    JPanel jPanel6 = new JPanel();
    BtnTextEditor btnTextEditorWBSMonitor = new BtnTextEditor();
    BtnTextEditor btnTextEditorTracking = new BtnTextEditor();
    BtnTextEditor btnTextEditorResponsiblemanager = new BtnTextEditor();
    ComboxEditor comboxEditorDetailMonitor = new ComboxEditor();
    JPanel jPanel7 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    BtnTextEditor btnTextEditorParameter = new BtnTextEditor();
    BtnTextEditor btnTextEditorUpper = new BtnTextEditor();
    BtnTextEditor btnTextEditorLower = new BtnTextEditor();
    FlowLayout flowLayout2 = new FlowLayout();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    public GeneralPanel() {
        try{
            jbInit();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void open() {
    }

    public void save() {
    }

    public void load() {
    }

    public void submit() {
    }

    public static void main(String args[]) {
        new GeneralPanel();
    }

    private void jbInit() throws Exception {

      this.setLayout(verticalFlowLayout1);
      jPanel3.setLayout(borderLayout1);
      jPanel2.setBorder(BorderFactory.createEtchedBorder());
      jPanel2.setPreferredSize(new Dimension(689, 40));
      jPanel2.setLayout(flowLayout1);
      jPanel3.setPreferredSize(new Dimension(598, 110));
      jPanel1.setAlignmentX( (float) 0.0);
      jPanel1.setAlignmentY( (float) 0.0);
      jPanel1.setBorder(BorderFactory.createEtchedBorder());
      jPanel1.setPreferredSize(new Dimension(550, 110));
      jPanel1.setLayout(verticalFlowLayout3);
      jPanel4.setAlignmentX( (float) 0.0);
      jPanel4.setAlignmentY( (float) 0.0);
      jPanel4.setBorder(BorderFactory.createEtchedBorder());
      jPanel4.setPreferredSize(new Dimension(150, 110));
      jPanel4.setLayout(verticalFlowLayout2);
      // Status gets explicit minimum and preferred sizes of 127 and 140 pixels wide by 26 high;
      // priority keeps its defaults apart from the shared 70-pixel name width.
      comboxEditorStatus.setMinimumSize(new Dimension(127, 26));
      comboxEditorStatus.setPreferredSize(new Dimension(140, 26));
      comboxEditorStatus.setDisplay("Status");
      comboxEditorStatus.setNameSize(new Dimension(70,26));
      comboxEditorPriority.setDisplay("Issue Priority");
      comboxEditorPriority.setNameSize(new Dimension(70,26));
      // jPanel5 and jPanel6 are borderless 440 by 26 rows inside jPanel1, each holding two
      // 260-pixel editors side by side.
      jPanel5.setBorder(null);
      jPanel5.setPreferredSize(new Dimension(440, 26));
      jPanel5.setLayout(flowLayout3);
      jPanel6.setBorder(null);
      jPanel6.setPreferredSize(new Dimension(440,26));
      jPanel6.setRequestFocusEnabled(true);
      jPanel6.setLayout(flowLayout4);
      // Rows in jPanel1 are stacked with 5 pixels between them and no horizontal gap.
      verticalFlowLayout3.setHgap(0);
      verticalFlowLayout3.setVgap(5);
      btnTextEditorWBSMonitor.setOpaque(true);
      btnTextEditorWBSMonitor.setPreferredSize(new Dimension(260, 26));
      btnTextEditorWBSMonitor.setDisplay("WBS to Monitor");
      btnTextEditorWBSMonitor.setValue("");
      comboxEditorDetailMonitor.setPreferredSize(new Dimension(260, 26));
      comboxEditorDetailMonitor.setDisplay("Detail to Monitor");
      btnTextEditorResponsiblemanager.setPreferredSize(new Dimension(260, 26));
      btnTextEditorResponsiblemanager.setDisplay("Responsible Manager");
      btnTextEditorResponsiblemanager.setValue("");
      btnTextEditorTracking.setPreferredSize(new Dimension(260,26));
      btnTextEditorTracking.setDisplay("Tracking Layout");
      btnTextEditorTracking.setValue("");
      jPanel7.setPreferredSize(new Dimension(710,26));
      jPanel7.setToolTipText("");
      jPanel7.setLayout(flowLayout2);
      jPanel7.setAlignmentX( (float) 1.0);
      jPanel7.setAlignmentY( (float) 0.0);
      jPanel7.setBorder(null);
      // flowLayout1 centers jPanel7 in the top strip with a 5-pixel gap above and below and none
      // to the sides.
      flowLayout1.setAlignment(FlowLayout.CENTER);
      flowLayout1.setHgap(0);
      flowLayout1.setVgap(5);
      btnTextEditorParameter.setValue("");
      btnTextEditorParameter.setDisplay("Threshold Parameter");
      btnTextEditorParameter.setPreferredSize(new Dimension(260, 26));
      btnTextEditorUpper.setPreferredSize(new Dimension(200, 26));
      btnTextEditorUpper.setDisplay("Upper Threshold");
      btnTextEditorUpper.setValue("");
      btnTextEditorLower.setValue("");
      btnTextEditorLower.setDisplay("Lower Threshold");
      btnTextEditorLower.setAlignmentX( (float) 0.5);
      btnTextEditorLower.setPreferredSize(new Dimension(200, 26));
      verticalFlowLayout1.setHgap(5);
      // All three row layouts space editors 15 pixels apart and add no vertical gap above or below
      // them.
      flowLayout2.setHgap(15);
      flowLayout2.setVgap(0);
      flowLayout3.setHgap(15);
      flowLayout3.setVgap(0);
      flowLayout4.setHgap(15);
      flowLayout4.setVgap(0);
      // Components appear in add order under both the vertical and the flow layouts: the top strip
      // first, then the middle block, and within each row from left to right as added.
      this.add(jPanel2, null);
      jPanel2.add(jPanel7, null);
      jPanel7.add(btnTextEditorParameter,null);
      jPanel7.add(btnTextEditorLower, null);
      this.add(jPanel3, null);
      jPanel3.add(jPanel1, BorderLayout.CENTER);
      // BorderLayout gives jPanel4 its 150-pixel preferred width on the east and the rest of
      // jPanel3's width to jPanel1.
      jPanel3.add(jPanel4, BorderLayout.EAST);
      jPanel4.add(comboxEditorStatus, null);
      jPanel4.add(comboxEditorPriority, null);
      jPanel1.add(jPanel5, null);
      jPanel5.add(btnTextEditorWBSMonitor, null);
      jPanel5.add(comboxEditorDetailMonitor, null);
      jPanel1.add(jPanel6, null);
      jPanel6.add(btnTextEditorResponsiblemanager, null);
      jPanel6.add(btnTextEditorTracking, null);
      // The upper threshold editor is added last, after the rest of the form, so it appears to the
      // right of the lower threshold editor in the threshold row.
      jPanel7.add(btnTextEditorUpper,null);
    }
}
