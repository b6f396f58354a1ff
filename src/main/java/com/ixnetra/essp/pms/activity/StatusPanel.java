/*
 * Swing panel that shows one activity's status dates, durations in days, labor units and labor
 * cost in four titled boxes laid out in a row. Data comes from the key-value map kept by PmsTool:
 * OpenByGeneralPanel reads a Vector stored under the activity id, and OpenByResource reads one row
 * of the resources table. When a date changes, changeDateValue edits that Vector, writes every
 * date and flag back to the map under "ActivityTab/StatusPanel/delete/<id>/..." keys, and calls
 * reComputeActivityDate. reComputeActivityDate gets day counts from the server through
 * getDaysInterval and then refreshes the durations and the resource table. Every value editor is
 * made read-only at construction, and panelEnable/panelDisable only switch the enabled state.
 */
package com.ixnetra.essp.pms.activity;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class StatusPanel extends JPanel implements PmsFunction
{
   //--系统参数——//
   public static  StatusPanel     instances ;


   DefaultDataObject curData=null;

   Border etchedBorder ;
   /**
    * Read by getDaysInterval for the "PmsServlet.url" value, the address that every day-count
    * request is sent to.
    */
   private Config cfg = new Config("db");
   /**
    * Date format for all four date boxes; reComputeActivityDate parses with it and also checks for
    * exactly 10 characters, so "2004-02-22" passes and an empty string takes the "not started" or
    * "not finished" path.
    */
   private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
   /**
    * Filled by open() from ActivityTab's tree table; dataObject is the row that was selected when
    * open() last ran.
    */
   JTreeTable treeTable=null;
   WBSTreeRow dataObject=null;
   FlowLayout flowLayout1 = new FlowLayout();
   JPanel laborUnits = new JPanel();
   JPanel duration = new JPanel();
   JPanel Status = new JPanel();
   VerticalFlowLayout verticalflowLayout3 = new VerticalFlowLayout();
   JPanel Status_Actual = new JPanel();
   TextFieldEditor Duration_Remain = new TextFieldEditor();
   /**
    * Editor pane inside Duration_Remain; jbInit adds a focus listener to it so that leaving the
    * field recomputes the duration % complete.
    */
   JEditorPane textDurationRemain = Duration_Remain.getJEditorPane();
   TextFieldEditor Duration_Actual = new TextFieldEditor();
   TextFieldEditor Duration_Planned = new TextFieldEditor();
   VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
   VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
   TextFieldEditor laborUnits_Planned = new TextFieldEditor();
   TextFieldEditor laborUnits_Actual = new TextFieldEditor();
   TextFieldEditor laborUnits_Remain = new TextFieldEditor();
   VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
   Border durationBorder;
   TitledBorder durationTitledBorder;
   Border statusBorder;
   TitledBorder statusTitledBorder;
   /**
    * The four date editors are DateEditorStatus instances; each one exposes a text field and a
    * button, which are pulled out into the fields below.
    */
   BtnTextEditor Status_PlannedStart = new DateEditorStatus();
   BtnTextEditor Status_PlannedFinish =  new DateEditorStatus();
   BtnTextEditor Status_ActualStart = new DateEditorStatus();
   BtnTextEditor Status_ActualFinish =   new DateEditorStatus();

   JTextField textPlanStart = Status_PlannedStart.getTextEditor().getTextField();
   JTextField textPlanEnd = Status_PlannedFinish.getTextEditor().getTextField();
   JTextField textActualStart = Status_ActualStart.getTextEditor().getTextField();
   JTextField textActualEnd = Status_ActualFinish.getTextEditor().getTextField();
   
   /**
    * The actual-start and actual-finish buttons are kept disabled unless the matching check box is
    * ticked (see panelEnable and the mouse handlers).
    */
   JButton buttonPlanStart = Status_PlannedStart.getJButton();
   JButton buttonPlanEnd = Status_PlannedFinish.getJButton();
   JButton buttonActualStart = Status_ActualStart.getJButton();
   JButton buttonActualEnd = Status_ActualFinish.getJButton();
   
   /**
    * Ticked means an actual start or finish has been recorded; changeDateValue turns these states
    * into the "1"/"0" flags it stores, and OpenByGeneralPanel sets them from the Vector.
    */
   JCheckBox Status_ActualStart_JCheckBox = new JCheckBox();
   JCheckBox Status_ActualFinish_JCheckBox = new JCheckBox();
   Border laborUnitsBorder;
   TitledBorder laborUnitsTitledBorder;
   TitledBorder spareTitledBorder;
   TextFieldEditor laborCost_Planned = new TextFieldEditor();
   VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
   TextFieldEditor laborCost_Remaining = new TextFieldEditor();
   JPanel laborCost = new JPanel();
   TextFieldEditor laborCost_Actual = new TextFieldEditor();
   TextFieldEditor Duration_Complete = new TextFieldEditor();
   TextFieldEditor laborUnits_Complete = new TextFieldEditor();
   TextFieldEditor laborCost_Complete = new TextFieldEditor();
   TextFieldEditor Status_Complete = new TextFieldEditor();
   Border laborCostBorder;
   TitledBorder laborCostTitledBorder;
   /**
    * Label of the date box being edited, read from the map key "statusboxname"; changeDateValue
    * compares it against the display texts "Planned Start", "Planned Finish", "Actual Start" and
    * "Actual Finish".
    */
   String statusFlag="";
   /**
    * Activity id that forms part of every map key this panel reads or writes; set by open() for
    * activity nodes and re-read from the map by OpenByGeneralPanel and changeDateValue.
    */
   String activityid="";

   /**
    * Builds the whole panel; any exception from jbInit is printed and not rethrown, so the
    * constructor always returns.
    */
   public StatusPanel()
   {
      try
      {
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Sets up borders, sizes and labels for every editor, wires the listeners, nests the
    * components, and then makes all editors read-only.
    */
   private void jbInit() throws Exception
   {
      // Registered before any layout work, so instances is already set even if a later step
      // throws.
      instances = this ;

      // Borders are created first because the setBorder calls below on the four box panels use
      // them.
      etchedBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
      durationBorder = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
      durationTitledBorder = new TitledBorder(durationBorder,"Duration ( Day )");
      statusBorder = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
      statusTitledBorder = new TitledBorder(statusBorder,"Status");
      laborUnitsBorder = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
      laborUnitsTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Labor Units ( Hour )");
      laborCostBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      laborCostTitledBorder = new TitledBorder(laborCostBorder,"Labor Cost");
      laborUnits.setBorder(laborUnitsTitledBorder);
      laborUnits.setMinimumSize(new Dimension(10, 10));
      laborUnits.setPreferredSize(new Dimension(160, 200));
      laborUnits.setLayout(verticalFlowLayout2);
      // A left-aligned FlowLayout places the four boxes side by side in the order they are added
      // below: Status, duration, laborUnits, laborCost.
      this.setLayout(flowLayout1);
      this.setMaximumSize(new Dimension(32767, 32767));
      this.setMinimumSize(new Dimension(20, 200));
      this.setPreferredSize(new Dimension(599, 200));
      flowLayout1.setAlignment(FlowLayout.LEFT);
      duration.setPreferredSize(new Dimension(160, 200));
      duration.setLayout(verticalFlowLayout1);
      duration.setMinimumSize(new Dimension(10, 10));
      duration.setBorder(durationTitledBorder);
      Status.setPreferredSize(new Dimension(235, 200));
      // Status and Status_Actual share this one VerticalFlowLayout object, so the BOTTOM alignment
      // and zero horizontal gap set below apply to both panels.
      Status.setLayout(verticalflowLayout3);
      Status.setMinimumSize(new Dimension(10, 10));
      Status.setBorder(statusTitledBorder);
      Status_Actual.setPreferredSize(new Dimension(215, 70));
      Status_Actual.setLayout(verticalflowLayout3);
      Status_Actual.setMinimumSize(new Dimension(10, 10));
      verticalflowLayout3.setAlignment(VerticalFlowLayout.BOTTOM);
      verticalflowLayout3.setHgap(0);
      Duration_Remain.setDisplay("Remaining");
      Duration_Remain.setValue("");
      Duration_Remain.setNameSize(new Dimension(80, 26));
      Duration_Remain.setDisplaySize(new Dimension(80, 26));
      Duration_Remain.setPreferredSize(new Dimension(150, 26));
      Duration_Remain.setOpaque(true);
      Duration_Remain.setMinimumSize(new Dimension(150, 26));
      Duration_Remain.setValueAlignmentRight();
      // Routes focus loss on the remaining-duration text to textDurationRemain_focusLost.
      textDurationRemain.addFocusListener(new StatusPanel_textDurationRemain_focusAdapter(this));
      Duration_Actual.setDisplay("Actual");
      Duration_Actual.setValue("");
      Duration_Actual.setNameSize(new Dimension(80, 26));
      Duration_Actual.setDisplaySize(new Dimension(80, 26));
      Duration_Actual.setPreferredSize(new Dimension(148, 26));
      Duration_Actual.setOpaque(true);
      Duration_Actual.setDoubleBuffered(true);
      Duration_Actual.setMinimumSize(new Dimension(150, 26));
      Duration_Actual.setValueAlignmentRight();
      Duration_Planned.setDisplay("Planned");
      Duration_Planned.setValue("1000d");
      Duration_Planned.setNameSize(new Dimension(80, 26));
      Duration_Planned.setDisplaySize(new Dimension(80, 26));
      Duration_Planned.setPreferredSize(new Dimension(148, 26));
      Duration_Planned.setOpaque(true);
      Duration_Planned.setMinimumSize(new Dimension(150, 26));
      Duration_Planned.setValueAlignmentRight();
      laborUnits_Planned.setMinimumSize(new Dimension(150, 26));
      laborUnits_Planned.setOpaque(true);
      laborUnits_Planned.setPreferredSize(new Dimension(148, 26));
      laborUnits_Planned.setDisplay("Planned");
      laborUnits_Planned.setValue("9999d");
      laborUnits_Planned.setNameSize(new Dimension(80, 26));
      laborUnits_Planned.setDisplaySize(new Dimension(100, 26));
      laborUnits_Planned.setValueAlignmentRight();
      laborUnits_Actual.setMinimumSize(new Dimension(150, 26));
      laborUnits_Actual.setOpaque(true);
      laborUnits_Actual.setPreferredSize(new Dimension(150, 26));
      laborUnits_Actual.setDisplay("Actual");
      laborUnits_Actual.setValue("");
      laborUnits_Actual.setNameSize(new Dimension(80, 26));
      laborUnits_Actual.setDisplaySize(new Dimension(100, 26));
      laborUnits_Actual.setValueAlignmentRight();
      laborUnits_Remain.setMinimumSize(new Dimension(150, 26));
      laborUnits_Remain.setOpaque(true);
      laborUnits_Remain.setPreferredSize(new Dimension(150, 26));
      laborUnits_Remain.setDisplay("Remaining");
      laborUnits_Remain.setValue("");
      laborUnits_Remain.setNameSize(new Dimension(80, 26));
      laborUnits_Remain.setDisplaySize(new Dimension(100, 26));
      laborUnits_Remain.setValueAlignmentRight();
      Status_PlannedStart.setValueSize(new Dimension(60, 26));
      Status_PlannedStart.setDisplaySize(new Dimension(85, 26));
      Status_PlannedStart.setValueAlignment(10);
      Status_PlannedStart.setDebugGraphicsOptions(0);
      Status_PlannedStart.setMinimumSize(new Dimension(68, 16));
      Status_PlannedStart.setOpaque(true);
      Status_PlannedStart.setPreferredSize(new Dimension(148, 26));
      Status_PlannedStart.setRequestFocusEnabled(true);
      Status_PlannedStart.setDisplay("Planned Start");
      Status_PlannedStart.setValue("2004-02-22");
      Status_PlannedStart.setNameSize(new Dimension(100, 26));
      Status_PlannedStart.setNameSize(new Dimension(100, 26));
      Status_PlannedStart.setNameSize(new Dimension(100, 26));
      Status_PlannedFinish.setDisplay("Planned Finish");
      Status_PlannedFinish.setValue("");
      Status_PlannedFinish.setNameSize(new Dimension(100, 26));
      Status_PlannedFinish.setNameSize(new Dimension(100, 26));
      Status_PlannedFinish.setNameSize(new Dimension(100, 26));
      Status_PlannedFinish.setPreferredSize(new Dimension(175, 26));
      Status_PlannedFinish.setOpaque(true);
      Status_PlannedFinish.setMinimumSize(new Dimension(68, 16));
      Status_PlannedFinish.setDebugGraphicsOptions(0);
      Status_PlannedFinish.setDisplaySize(new Dimension(85, 26));
      Status_PlannedFinish.setValueAlignment(10);
      Status_PlannedFinish.setValueSize(new Dimension(60, 26));
      Status_ActualStart.setValueSize(new Dimension(60, 26));
      Status_ActualStart.setDisplaySize(new Dimension(85, 26));
      Status_ActualStart.setButtonSize(new Dimension(30, 25));
      Status_ActualStart.setDebugGraphicsOptions(0);
      Status_ActualStart.setMinimumSize(new Dimension(80, 26));
      Status_ActualStart.setOpaque(true);
      Status_ActualStart.setPreferredSize(new Dimension(215,26));
      Status_ActualStart.setDisplay("Actual Start");
      Status_ActualStart.setValue("");
      Status_ActualStart.setNameSize(new Dimension(80, 26));
      Status_ActualFinish.setDisplaySize(new Dimension(85, 26));
      Status_ActualFinish.setDebugGraphicsOptions(0);
      Status_ActualFinish.setMinimumSize(new Dimension(80, 26));
      Status_ActualFinish.setOpaque(true);
      Status_ActualFinish.setPreferredSize(new Dimension(175, 26));
      Status_ActualFinish.setDisplay("Actual Finish");
      Status_ActualFinish.setValue("");
      Status_ActualFinish.setNameSize(new Dimension(80, 26));
      Status_ActualFinish.setValueSize(new Dimension(60, 26));
      laborCost_Planned.setNameSize(new Dimension(80, 26));
      laborCost_Planned.setDisplaySize(new Dimension(80, 26));
      laborCost_Planned.setDisplay("Planned");
      laborCost_Planned.setValue("9999.00");
      laborCost_Planned.setPreferredSize(new Dimension(150, 26));
      laborCost_Planned.setOpaque(true);
      laborCost_Planned.setDoubleBuffered(true);
      laborCost_Planned.setMinimumSize(new Dimension(150, 26));
      laborCost_Planned.setValueAlignmentRight();
      laborCost_Remaining.setNameSize(new Dimension(80, 26));
      laborCost_Remaining.setDisplaySize(new Dimension(80, 26));
      laborCost_Remaining.setDisplay("Remaining");
      laborCost_Remaining.setValue("");
      laborCost_Remaining.setPreferredSize(new Dimension(150, 26));
      laborCost_Remaining.setOpaque(true);
      laborCost_Remaining.setMinimumSize(new Dimension(150, 26));
      laborCost_Remaining.setValueAlignmentRight();
      laborCost.setLayout(verticalFlowLayout4);
      laborCost.setPreferredSize(new Dimension(160, 200));
      laborCost.setToolTipText("");
      laborCost.setMinimumSize(new Dimension(10, 10));
      laborCost.setOpaque(true);
      laborCost.setForeground(Color.black);
      laborCost.setBorder(laborCostTitledBorder);
      laborCost.setMaximumSize(new Dimension(32767, 32767));
      laborCost_Actual.setMinimumSize(new Dimension(150, 26));
      laborCost_Actual.setOpaque(true);
      laborCost_Actual.setPreferredSize(new Dimension(150, 26));
      laborCost_Actual.setDisplay("Actual");
      laborCost_Actual.setValue("");
      laborCost_Actual.setNameSize(new Dimension(80, 26));
      laborCost_Actual.setDisplaySize(new Dimension(80, 26));
      laborCost_Actual.setValueAlignmentRight();
      Duration_Complete.setDisplaySize(new Dimension(80, 26));
      Duration_Complete.setNameSize(new Dimension(80, 26));
      Duration_Complete.setValue("");
      Duration_Complete.setDisplay("% Complete");
      Duration_Complete.setPreferredSize(new Dimension(148, 26));
      Duration_Complete.setOpaque(true);
      Duration_Complete.setMinimumSize(new Dimension(150, 26));
      Duration_Complete.setDoubleBuffered(true);
      Duration_Complete.setValueAlignmentRight();
      laborUnits_Complete.setDoubleBuffered(true);
      laborUnits_Complete.setMinimumSize(new Dimension(150, 26));
      laborUnits_Complete.setOpaque(true);
      laborUnits_Complete.setPreferredSize(new Dimension(148, 26));
      laborUnits_Complete.setDisplay("% Complete");
      laborUnits_Complete.setValue("");
      laborUnits_Complete.setNameSize(new Dimension(80, 26));
      laborUnits_Complete.setDisplaySize(new Dimension(80, 26));
      laborUnits_Complete.setValueAlignmentRight();
      laborCost_Complete.setDoubleBuffered(true);
      laborCost_Complete.setMinimumSize(new Dimension(150, 26));
      laborCost_Complete.setOpaque(true);
      laborCost_Complete.setPreferredSize(new Dimension(148, 26));
      laborCost_Complete.setDisplay("% Complete");
      laborCost_Complete.setValue("");
      laborCost_Complete.setNameSize(new Dimension(80, 26));
      laborCost_Complete.setDisplaySize(new Dimension(80, 26));
      laborCost_Complete.setValueAlignmentRight();
      Status_Complete.setDoubleBuffered(true);
      Status_Complete.setMinimumSize(new Dimension(150, 26));
      Status_Complete.setOpaque(true);
      Status_Complete.setPreferredSize(new Dimension(148, 26));
      Status_Complete.setDisplay("% Complete");
      Status_Complete.setValue("");
      Status_Complete.setNameSize(new Dimension(100, 26));
      Status_Complete.setDisplaySize(new Dimension(85, 26));
      Status_ActualStart_JCheckBox.setPreferredSize(new Dimension(20, 20));
      Status_ActualStart_JCheckBox.setText("");
      // Clicking a check box runs the matching *_mouseClicked method, which enables or disables
      // that box's date button to match the tick.
      Status_ActualStart_JCheckBox.addMouseListener(new StatusPanel_Status_ActualStart_JCheckBox_mouseAdapter(this));
      Status_ActualFinish_JCheckBox.setPreferredSize(new Dimension(20, 20));
      Status_ActualFinish_JCheckBox.setText("");
      Status_ActualFinish_JCheckBox.addMouseListener(new StatusPanel_Status_ActualFinish_JCheckBox_mouseAdapter(this));

        this.add(Status, null);
        this.add(duration, null);
        this.add(laborUnits, null);
        this.add(laborCost, null);
        duration.add(Duration_Planned, null);
        duration.add(Duration_Actual, null);
        duration.add(Duration_Remain, null);
        duration.add(Duration_Complete, null);
        laborUnits.add(laborUnits_Planned, null);
        laborUnits.add(laborUnits_Actual, null);
        laborUnits.add(laborUnits_Remain, null);
        laborUnits.add(laborUnits_Complete, null);
        Status.add(Status_PlannedStart, null);
        Status.add(Status_PlannedFinish, null);
        Status.add(Status_Actual, null);
        Status_Actual.add(Status_ActualStart, null);
        Status_Actual.add(Status_ActualFinish, null);
        // Each check box is added with the BorderLayout.WEST constraint, so it sits at the left
        // edge inside its actual-date editor.
        Status_ActualStart.add(Status_ActualStart_JCheckBox,BorderLayout.WEST);
        Status_ActualFinish.add(Status_ActualFinish_JCheckBox,BorderLayout.WEST);
        Status.add(Status_Complete, null);
        laborCost.add(laborCost_Planned, null);
        laborCost.add(laborCost_Actual, null);
        laborCost.add(laborCost_Remaining, null);
        laborCost.add(laborCost_Complete, null);

        // panelInitail runs last so that every editor created above is read-only; the
        // "statusboxopen" flag in the shared map starts as "false".
        this.panelInitail();
        PmsTool.instance.saveToMap("ActivityTab/condition/statusboxopen","false");
     }

     // 进入StatusPanel,弹出目前选择节点的所有资料
     public void open()
     {
        // Reads the selection from ActivityTab's tree table. Only nodes of type "activity" record
        // their id and set "statusboxopen" to "true"; any other node type disables every field.
        // The fields are not filled here; OpenByGeneralPanel does that.
        treeTable = ActivityTab.instance.TreeTable.TreeTable;
        dataObject = (WBSTreeRow)treeTable.getSelectData();
        String activitytype = dataObject.getNodeType();
        if(activitytype.equals("activity"))
        {
           activityid = dataObject.getActivityInnerId();
           PmsTool.instance.saveToMap("ActivityTab/condition/statusboxopen","true");
        }
        else
        {
           this.panelDisable();
        }
     }

     /**
      * Fills the duration and status boxes from the Vector stored for the current activity. Its
      * slots are: 0 planned, 1 actual and 2 remaining duration; 4 duration % complete; 5 and 6
      * planned start and finish; 7 and 8 actual-start flag and date; 9 and 10 actual-finish flag
      * and date; 11 status % complete. Slot 3 is not read.
      */
     public void OpenByGeneralPanel()
     {
        try
        {
           panelEnable();
           // The activity id comes from the shared map, not from the tree selection, so this
           // method shows whichever activity was last stored under that key.
           activityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
           // changeDateValue reads and edits the Vector under this same key, so dates changed
           // there show up the next time this method runs.
           Vector vec = (Vector)PmsTool.instance.getFromMap("ActivityTab/StatusPanel/vector/"+activityid);

           // Resets the flag that open() set to "true" for activity nodes.
           PmsTool.instance.saveToMap("ActivityTab/condition/statusboxopen","false");

           // With no Vector stored for the activity, the fields keep whatever they showed before;
           // they are enabled but not cleared.
           if (vec != null)
           {
              this.Duration_Planned.setValue(vec.get(0)+"");
              this.Duration_Actual.setValue(vec.get(1)+"");
              this.Duration_Remain.setValue(vec.get(2)+"");
              this.Duration_Complete.setValue(vec.get(4)+"");

              this.Status_PlannedStart.setValue(vec.elementAt(5).toString());
              this.Status_PlannedFinish.setValue(vec.elementAt(6).toString());
              // A flag of "1" ticks the box and shows the stored date; any other value unticks the
              // box and blanks the date, so the date in slot 8 or 10 is ignored.
              if (vec.elementAt(7).toString().equals("1"))
              {
                 Status_ActualStart_JCheckBox.setSelected(true);
                 this.Status_ActualStart.setValue(vec.elementAt(8).toString());
              }
              else
              {
                 Status_ActualStart_JCheckBox.setSelected(false);
                 Status_ActualStart.setValue("");
              }
              if (vec.elementAt(9).toString().equals("1"))
              {
                 Status_ActualFinish_JCheckBox.setSelected(true);
                 this.Status_ActualFinish.setValue(vec.elementAt(10).toString());
              }
              else
              {
                 Status_ActualFinish_JCheckBox.setSelected(false);
                 this.Status_ActualFinish.setValue("");
              }
              this.Status_Complete.setValue(vec.elementAt(11).toString());

           }
        }
        catch(Exception ex)
        {
        }
     }

     /**
      * Shows labor units and labor cost from one resource row; reFreshResource passes the table's
      * last, totals row here. A null row is ignored, and a non-integer in any column that is
      * parsed throws NumberFormatException to the caller.
      */
     public void OpenByResource(Object[] value)
     {
        if(value == null)
           return;
        panelEnable();
        this.laborUnits_Planned.setValue(value[5]+"");
        this.laborUnits_Actual.setValue(value[6]+"");
        this.laborUnits_Remain.setValue(value[7]+"");
        long ratelabor = 0;
        // Percent complete is actual*100/planned in integer arithmetic, with the 100L making the
        // product a long; for example, planned 40 and actual 10 give 1000/40 = 25 %. A planned
        // value of zero gives 0 %.
        if (Integer.parseInt(value[5].toString()) != 0)
           ratelabor = Integer.parseInt(value[6].toString())*100L/ Integer.parseInt(value[5].toString());
        this.laborUnits_Complete.setValue(ratelabor+" %");

        this.laborCost_Planned.setValue(value[9]+"");
        this.laborCost_Actual.setValue(value[10]+"");
        this.laborCost_Remaining.setValue(value[11]+"");
        long ratecost =0;
        // The cost percentage is value[10]*100/value[12], truncated; for example, 300 and 1200
        // give 25 %. It is 0 % when value[12] is zero.
        if (Integer.parseInt(value[12].toString()) != 0)
           ratecost = Integer.parseInt(value[10].toString())*100L/ Integer.parseInt(value[12].toString());
        this.laborCost_Complete.setValue(ratecost+" %");
     }
     // 对于非Activity节点,不显示对应资料
     public void panelDisable()
     {
         laborUnits_Planned.disable();
         laborUnits_Actual.disable();
         laborUnits_Remain.disable();
         laborUnits_Complete.disable();

         laborCost_Planned.disable();
         laborCost_Actual.disable();
         laborCost_Remaining.disable();
         laborCost_Complete.disable();

         Duration_Planned.disable();
         Duration_Actual.disable();
         Duration_Remain.disable();
         Duration_Complete.disable();

         Status_PlannedStart.disable();
         Status_PlannedFinish.disable();
         Status_ActualStart.disable();
         Status_ActualStart_JCheckBox.setEnabled(false);
         Status_ActualStart_JCheckBox.setSelected(false);
         Status_ActualFinish_JCheckBox.setEnabled(false);
        Status_ActualFinish_JCheckBox.setSelected(false);
         Status_ActualFinish.disable();
         Status_Complete.disable();
     }

     /**
      * Re-enables every editor and both check boxes. Each actual-date button is then switched off
      * if its box is unticked, so a date can be picked only after the box is ticked.
      */
     public void panelEnable()
     {
        laborUnits_Planned.enable();
        laborUnits_Actual.enable();
        laborUnits_Remain.enable();
        laborUnits_Complete.enable();

        laborCost_Planned.enable();
        laborCost_Actual.enable();
        laborCost_Remaining.enable();
        laborCost_Complete.enable();

        Duration_Planned.enable();
        Duration_Actual.enable();
        Duration_Remain.enable();
        Duration_Complete.enable();

        Status_PlannedStart.enable();
        Status_PlannedFinish.enable();
        Status_ActualStart.enable();
        Status_ActualStart_JCheckBox.setEnabled(true);
        if(!Status_ActualStart_JCheckBox.isSelected())
           buttonActualStart.setEnabled(false);
        Status_ActualFinish_JCheckBox.setEnabled(true);
         if(!Status_ActualFinish_JCheckBox.isSelected())
            buttonActualEnd.setEnabled(false);
        Status_ActualFinish.enable();
        Status_Complete.enable();
     }

     /**
      * Makes all value editors read-only, so their values change only through code or the date
      * buttons; this method does not touch the enabled state.
      */
     public void panelInitail()
     {
        this.laborUnits_Planned.setEditable(false);
        this.laborUnits_Actual.setEditable(false);
        this.laborUnits_Remain.setEditable(false);
        this.laborUnits_Complete.setEditable(false);

        this.laborCost_Planned.setEditable(false);
        this.laborCost_Actual.setEditable(false);
        this.laborCost_Remaining.setEditable(false);
        this.laborCost_Complete.setEditable(false);

        this.Duration_Planned.setEditable(false);
        this.Duration_Actual.setEditable(false);
        this.Duration_Remain.setEditable(false);
        this.Duration_Complete.setEditable(false);

        this.Status_PlannedStart.setEditable(false);
        this.Status_PlannedFinish.setEditable(false);
        this.Status_ActualStart.setEditable(false);
        this.Status_ActualFinish.setEditable(false);
        this.Status_Complete.setEditable(false);
     }

     /**
      * Applies a date chosen in one of the four date boxes. The box is identified by statusFlag,
      * and each of the four ifs matches at most one label. Each branch puts the new date into its
      * Vector slot and writes all six map entries: Planned Start, Planned Finish, Actual Start
      * Flag, Actual Finish Flag, Actual Start and Actual Finish. It then recomputes durations,
      * passing the new value directly for the edited date and the on-screen values for the other
      * three.
      */
     public void changeDateValue(String value)
     {
        activityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
        Vector vec = (Vector)PmsTool.instance.getFromMap("ActivityTab/StatusPanel/vector/"+activityid);
        statusFlag =  PmsTool.instance.getFromMap("ActivityTab/condition/statusboxname").toString();

        if(statusFlag.equals("Planned Start"))
        {
            // Remove then add at the same index replaces slot 5 and keeps the Vector the same
            // size, so the later slots keep their positions.
            vec.removeElementAt(5);
            vec.add(5,value);
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Start",value);
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Finish",this.Status_PlannedFinish.getValue());
            // The finish flag is stored as "1" only when both boxes are ticked; an unticked start
            // box forces both flags to "0".
            if(this.Status_ActualStart_JCheckBox.isSelected())
            {
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","1");
               if(this.Status_ActualFinish_JCheckBox.isSelected())
                  PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","1");
               else
                  PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
             }
             else
             {
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","0");
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
             }
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start",this.Status_ActualStart.getValue());
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish",this.Status_ActualFinish.getValue());
            this.reComputeActivityDate(value,this.Status_PlannedFinish.getValue(),this.Status_ActualStart.getValue(),this.Status_ActualFinish.getValue());
        }
        if(statusFlag.equals("Planned Finish"))
        {
            vec.removeElementAt(6);
            vec.add(6,value);
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Start",this.Status_PlannedStart.getValue());
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Finish",value);
            if(this.Status_ActualStart_JCheckBox.isSelected())
            {
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","1");
               if(this.Status_ActualFinish_JCheckBox.isSelected())
                  PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","1");
               else
                   PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
            }
            else
            {
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","0");
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
             }
             PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start",this.Status_ActualStart.getValue());
             PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish",this.Status_ActualFinish.getValue());
             this.reComputeActivityDate(this.Status_PlannedStart.getValue(),value,this.Status_ActualStart.getValue(),this.Status_ActualFinish.getValue());

        }
        if(statusFlag.equals("Actual Start"))
        {
            // Removing twice at index 7 drops the old flag and date (the date moves to slot 7
            // after the first removal); inserting "1" and the value restores slots 7 and 8 in
            // order.
            vec.removeElementAt(7);
            vec.removeElementAt(7);
            vec.add(7,"1");
            vec.add(8,value);
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Start",this.Status_PlannedStart.getValue());
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Finish",this.Status_PlannedFinish.getValue());
            if(this.Status_ActualStart_JCheckBox.isSelected())
            {
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","1");
               if(this.Status_ActualFinish_JCheckBox.isSelected())
                  PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","1");
               else
                   PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
            }
            else
            {
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","0");
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
             }
             PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start",value);
             PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish",this.Status_ActualFinish.getValue());
             this.reComputeActivityDate(this.Status_PlannedStart.getValue(),this.Status_PlannedFinish.getValue(),value,this.Status_ActualFinish.getValue());
        }
        if(statusFlag.equals("Actual Finish"))
        {
            // Same replacement for slots 9 and 10: the finish flag becomes "1" and slot 10 takes
            // the new date before the tick checks below.
            vec.removeElementAt(9);
            vec.removeElementAt(9);
            vec.add(9,"1");
            vec.add(10,value);
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Start",this.Status_PlannedStart.getValue());
            PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Planned Finish",this.Status_PlannedFinish.getValue());
            if(this.Status_ActualStart_JCheckBox.isSelected())
            {
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","1");
               if(this.Status_ActualFinish_JCheckBox.isSelected())
                  PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","1");
               else
                   PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
            }
            else
            {
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start Flag","0");
                PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish Flag","0");
            }
            // If the actual-start box is unticked, slots 7 and 8 become "0" and "" and the stored
            // Actual Start is emptied, whatever the Vector held before.
            if(this.Status_ActualStart_JCheckBox.isSelected())
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start",this.Status_ActualStart.getValue());
            else
            {
               vec.removeElementAt(7);
               vec.removeElementAt(7);
               vec.add(7,"0");
               vec.add(8,"");
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Start","");
            }
            // If the finish box is unticked, slots 9 and 10 set just above are overwritten with
            // "0" and "", and the stored Actual Finish becomes empty.
            if(this.Status_ActualFinish_JCheckBox.isSelected())
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish",value);
            else
            {
               vec.removeElementAt(9);
               vec.removeElementAt(9);
               vec.add(9,"0");
               vec.add(10,"");
               PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/"+activityid+"/Actual Finish","");
            }
            this.reComputeActivityDate(this.Status_PlannedStart.getValue(),this.Status_PlannedFinish.getValue(),this.Status_ActualStart.getValue(),value);

        }
     }

     /**
      * Recomputes the duration box from the four date strings, choosing one of three cases: not
      * started (actualstart empty), started (10-character start and empty end), or finished (both
      * 10 characters). Any other combination changes nothing. Planned dates must parse; an empty
      * or malformed one throws ParseException before any field changes, and the catch only prints
      * it.
      */
     public void reComputeActivityDate(String planstart,String planend,String actualstart,String actualend)
     {
        try
        {
           System.out.println("StatusPanel 573||"+planstart+planend+actualstart+actualend);
           Date planStartDate = sdf.parse(planstart);
           Date planEndDate = sdf.parse(planend);

           // The planned duration is the day count the server returns for the planned start and
           // finish, not a local date subtraction.
           long durationPlan = this.getDaysInterval(planStartDate,planEndDate);

           if (actualstart.equals(""))
           {
              long durationActual = 0;

              // refresh resource re-distribute quantity

              this.reFreshResource(durationPlan,durationActual,durationPlan,0);
              
              this.Duration_Planned.setValue(durationPlan+"");
              this.Duration_Actual.setValue(durationActual+"");
              this.Duration_Remain.setValue(durationPlan+"");
              // Not started means nothing is done yet: remaining equals planned and completion is
              // 0, both on screen and in the stored PLAN/ACTUAL/REMAIN/COMPLETE_UNIT entries.
              this.Duration_Complete.setValue("0 %");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/PLAN_UNIT",durationPlan+"");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/ACTUAL_UNIT",durationActual+"");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/REMAIN_UNIT",durationPlan+"");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/COMPLETE_UNIT","0");
           }
           else if(actualstart.length()==10 && actualend.equals(""))
           {
              Date actualStartDate = sdf.parse(actualstart);
              // A started but unfinished activity counts actual days from its actual start up to
              // the current date and time.
              Date actualEndDate = new Date();
              long durationActual = this.getDaysInterval(actualStartDate,actualEndDate);
              // Duration_Remain保证自己预估的时间为准
              double durationRemainDouble = Double.parseDouble(this.Duration_Remain.getValue());
              long durationRemain = Double.doubleToLongBits(durationRemainDouble);

              // refresh resource re-distribute quantity
              this.reFreshResource(durationPlan,durationActual,durationRemain,0);
              
              this.Duration_Planned.setValue(durationPlan+"");
              this.Duration_Actual.setValue(durationActual+"");
              double atCompleteDouble = durationActual + durationRemainDouble;
              // Completion is actual/(actual+remaining)*100, truncated; for example, actual 6 and
              // remaining 4 give 60 %. A zero sum gives 0 %.
              int rateint = atCompleteDouble != 0 ? (int)(durationActual / atCompleteDouble * 100) : 0;
              this.Duration_Complete.setValue(rateint+" %");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/PLAN_UNIT",durationPlan+"");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/ACTUAL_UNIT",durationActual+"");
              // REMAIN_UNIT stores the remaining text as the user left it, not a computed value.
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/REMAIN_UNIT",this.Duration_Remain.getValue());
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/COMPLETE_UNIT",durationActual+"");
           }
           else if(actualstart.length()==10 && actualend.length()==10)
           {
              Date actualStartDate = sdf.parse(actualstart);
              Date actualEndDate = sdf.parse(actualend);
              long durationActual = this.getDaysInterval(actualStartDate,actualEndDate);

              // refresh resource re-distribute quantity
              this.reFreshResource(durationPlan,durationActual,0,0);
              
              this.Duration_Planned.setValue(durationPlan+"");
              this.Duration_Actual.setValue(durationActual+"");
              // A finished activity has nothing remaining and shows 100 %, whatever the planned
              // duration was.
              this.Duration_Remain.setValue("0");
              this.Duration_Complete.setValue("100 %");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/PLAN_UNIT",durationPlan+"");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/ACTUAL_UNIT",durationActual+"");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/REMAIN_UNIT","0");
              PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/COMPLETE_UNIT",durationActual+"");
           }
        }
        catch(Exception ex)
        {
           System.out.println(ex.getMessage()+ex.getClass());
        }

     }
     /**
      * Rescales the resource table in place from ResourcesTab's model. Every row except the last
      * has columns 5 to 12 multiplied by its usage percent in column 4 with integer division; for
      * example, 40 at usage 50 becomes 20, and 7 at usage 50 becomes 3. The last row receives
      * totals. Any exception, including a non-integer cell or an empty array, is silently ignored.
      */
     public void reFreshResource(long planunit,long actualunit,long remainunit,long completeunit)
     {
      try
      {
        // newValues is the model's own array, so the row changes below modify the model's data
        // directly before it is assigned back.
        Object[][] newValues = ( ResourcesTab.instances.model).values;

        double oldPlanUnitDouble = Double.parseDouble(this.Duration_Planned.getValue());
        double oldActualUnitDouble = Double.parseDouble(this.Duration_Actual.getValue());
        double oldRemainUnitDouble = Double.parseDouble(this.Duration_Remain.getValue());
        long oldPlanUnit = Double.doubleToLongBits(oldPlanUnitDouble);
        long oldActualUnit = Double.doubleToLongBits(oldActualUnitDouble);
        long oldRemainUnit = Double.doubleToLongBits(oldRemainUnitDouble);

        int total5 = 0,total6 = 0,total7 = 0,total8 = 0,total9 = 0,total10 = 0,total11 = 0,total12 =0;
        int usage = 0;
        int tempvalue = 0;
        // The loop stops one short of the end because the last row is overwritten with the sums
        // rather than scaled.
        for(int i=0;i<newValues.length-1;i++)
        {
         usage = Integer.parseInt(newValues[i][4].toString());

         tempvalue = Integer.parseInt(newValues[i][5].toString())*usage/100;
         newValues[i][5] = tempvalue+"";
         total5 = total5+tempvalue;
            
         tempvalue = Integer.parseInt(newValues[i][6].toString())*usage/100;
         newValues[i][6] = tempvalue+"";
         total6 = total6+tempvalue;
         
         tempvalue = Integer.parseInt(newValues[i][7].toString())*usage/100;
         newValues[i][7] = tempvalue+"";
         total7 = total7+tempvalue;
         
         tempvalue = Integer.parseInt(newValues[i][8].toString())*usage/100;
         newValues[i][8] = tempvalue+"";
         total8 = total8+tempvalue;
         
         tempvalue = Integer.parseInt(newValues[i][9].toString())*usage/100;
         newValues[i][9] = tempvalue+"";
         total9 = total9+tempvalue;
         
         tempvalue = Integer.parseInt(newValues[i][10].toString())*usage/100;
         newValues[i][10] = tempvalue+"";
         total10 = total10+tempvalue;
         
         tempvalue = Integer.parseInt(newValues[i][11].toString())*usage/100;
         newValues[i][11] = tempvalue+"";
         total11 = total11+tempvalue;
         
         tempvalue = Integer.parseInt(newValues[i][12].toString())*usage/100;
         newValues[i][12] = tempvalue+"";
         total12 = total12+tempvalue;
        }
        // Columns 5 and 6 of the totals row are the summed values times 8, and column 7 is their
        // difference; for example, sums 5 and 2 give 40, 16 and 24. Columns 8 to 12 hold the plain
        // sums.
        newValues[newValues.length-1][5] = total5*8+"";
        newValues[newValues.length-1][6] = total6*8+"";
        newValues[newValues.length-1][7] = (total5*8-total6*8)+"";
        newValues[newValues.length-1][8] = total8+"";
        newValues[newValues.length-1][9] = total9+"";
        newValues[newValues.length-1][10] = total10+"";
        newValues[newValues.length-1][11] = total11+"";
        newValues[newValues.length-1][12] = total12+"";
        
        // Shows the new totals in the labor boxes, and then tells the table model its data changed
        // so the resources table redraws.
        this.OpenByResource(newValues[newValues.length-1]);
        
        (( ResourcesTab.instances.model)).values = newValues;
        (( ResourcesTab.instances.model)).fireTableDataChanged();
      }
      catch(Exception ex)
      {
      }
     }
     /**
      * The save, load and submit hooks required by PmsFunction do nothing in this panel; its
      * changes go to the shared map in changeDateValue and reComputeActivityDate instead.
      */
     public void save()
    {
    }

    public void load()
    {
    }

    public void submit()
    {
    }


   /**
    * Runs after a mouse click on the actual-start box and matches the date button's enabled state
    * to the tick.
    */
   void Status_ActualStart_JCheckBox_mouseClicked(MouseEvent e)
   {
     if(this.Status_ActualStart_JCheckBox.isSelected())
        buttonActualStart.setEnabled(true);
     else
        buttonActualStart.setEnabled(false);
   }

   /**
    * Same as the start-box handler, for the actual-finish box and its button.
    */
   void Status_ActualFinish_JCheckBox_mouseClicked(MouseEvent e)
   {
      if(this.Status_ActualFinish_JCheckBox.isSelected())
         buttonActualEnd.setEnabled(true);
      else
         buttonActualEnd.setEnabled(false);
   }



   /**
    * Runs when the remaining-duration text loses focus. The text must be an integer, or
    * NumberFormatException leaves the listener and nothing is stored. REMAIN_UNIT is stored before
    * the percent is computed.
    */
   void textDurationRemain_focusLost(FocusEvent e)
    {
       int remainDuration = Integer.parseInt(this.textDurationRemain.getText());
       PmsTool.instance.saveToMap("ActivityTab/StatusPanel/delete/" + activityid +"/REMAIN_UNIT",remainDuration+"");
       
       int actualDuration = Integer.parseInt(this.Duration_Actual.getValue());
       int atComplete = remainDuration + actualDuration;
    
       // Completion is actual/(actual+remaining)*100, truncated; for example, actual 3 and
       // remaining 9 give 25 %. When both are zero, the old percentage stays on screen.
       if(atComplete!=0)
       {      
         double doubleatcomplete =atComplete;
         double doubleActualDuration = actualDuration;
         double rate = doubleActualDuration/doubleatcomplete*100;
         int rateint = (int)rate;
         this.Duration_Complete.setValue(rateint+" %");
       }
    }

    //为了计算一个Activity的总的天数,返回fromDate到toDate之间的所有天数
    public long getDaysInterval(Date datefrom,Date dateto)
    {
      // Does no date arithmetic locally: it puts both Calendars and the flag "getDaysInterval"
      // into the activity map, sends the whole map to the configured servlet URL, replaces the map
      // with the reply, and reads the Integer under "workday/result". Each call is one server
      // round trip, and reComputeActivityDate can make two.
      Calendar calfrom = Calendar.getInstance();
      Calendar calto = Calendar.getInstance();
      calfrom.setTime(datefrom);
      calto.setTime(dateto);
      PmsTool.instance.saveToMap("ActivityTab/condition/workday/getDaysInterval/calfrom",calfrom);
      PmsTool.instance.saveToMap("ActivityTab/condition/workday/getDaysInterval/calto",calto);
      PmsTool.instance.saveToMap("ActivityTab/condition/flag","getDaysInterval");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsServlet.url")));
      // If the reply has no result entry, intValue on null throws NullPointerException; in
      // reComputeActivityDate that is caught and only printed.
      Integer setLength = (Integer)PmsTool.instance.getFromMap("ActivityTab/condition/workday/result");
      long length = setLength.intValue();
      return length;
    }

}
