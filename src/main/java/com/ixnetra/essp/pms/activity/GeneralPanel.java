/*
 * Shows and edits the general fields and the two constraint rows of the activity selected in
 * ActivityTab's tree table. open() reads the selected WBSTreeRow. For an activity node, it fills
 * the editors from a HashMap held in PmsTool's shared map under "ActivityTab/GeneralPanel/<inner
 * id>", asking the activity servlet through InterChangeWithDb when that entry is absent. Each edit
 * handler compares the current value with a snapshot taken on focus gain. On a difference it
 * writes "<key>/<field>" and "<key>/recordstate" entries into the shared map, and for name, ID,
 * weight and manager it also updates the tree row. save() sends the whole activity map to the save
 * servlet and replaces it with the reply. The handlers share popFlag, which gates them to activity
 * nodes, and activityid, which suffixes every key.
 */
package com.ixnetra.essp.pms.activity;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.DateEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.common.util.getData;
import com.ixnetra.essp.pms.NetConnector;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.sql.rowset.WebRowSet;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Of the public operations here, load() and submit() are empty, so loading happens in initData()
 * and open() and persisting happens in save().
 */
public class GeneralPanel extends JPanel implements PmsFunction {
    /**
     * Both stream fields are reassigned on every save() call and closed there; no other method
     * here uses them.
     */
    ObjectInputStream is = null;
    ObjectOutputStream os = null;
    /**
     * Static, so every GeneralPanel reads the same "db" configuration, which supplies the servlet
     * URLs and the record-changed marker.
     */
    private static Config cfg = new Config("db");
    /**
     * The value written to the "recordstate" key of the current activity whenever any field is
     * found to differ from its snapshot.
     */
    private String RECORD_CHANGED = cfg.getValue("record.changed");
    /**
     * Snapshot of the brief text taken on each focus gain; ActiveBrief_focusLost compares against
     * it.
     */
    String activitybriefString = "";
    /**
     * Empty until open() runs, then "activity" or "wbs"; the ID, name and weight handlers act only
     * while it is "activity".
     */
    private String popFlag = "";
    JTreeTable treeTable = null;
    WBSTreeRow dataObject = null;
    WebRowSet rowset = null;
    /**
     * Set in jbInit, so it always refers to the most recently constructed panel.
     */
    public static GeneralPanel instances;

    /**
     * Any exception from jbInit is printed and swallowed, so construction never fails but can
     * leave the layout only partly built.
     */
    public GeneralPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println("GeneralPanel 88  ||" + e.getMessage());
        }
    }
    JPanel jPanel5 = new JPanel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JPanel jPanel2 = new JPanel();
    ComboxEditor ActivityManager = new ComboxEditor();
    /**
     * Field initializers run in textual order, so ActivityManager already exists here; the cast
     * assumes its second child (index 1) is a JComboBox.
     */
    JComboBox MamagerBox = (JComboBox) ActivityManager.getComponent(1);
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    TextEditor ActivityName = new TextEditor();
    TextEditor ActivityID = new TextEditor();
    TextEditor Weight = new TextEditor();
    BorderLayout borderLayout4 = new BorderLayout();
    TextFieldEditor ActivityBrief = new TextFieldEditor();
    /**
     * The brief editor's first child is cast to a JEditorPane; the focus adapter is attached to
     * this inner pane rather than to the wrapper.
     */
    JEditorPane activityBriefValue = (JEditorPane) ActivityBrief.getComponent(0);
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    Border border1;
    TitledBorder titledBorder1;
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    ComboxEditor ActivityPrimary = new ComboxEditor();
    JComboBox activityPrimaryValue = (JComboBox) ActivityPrimary.getComponent(1);
    BtnTextEditor PrimaryDate = new DateEditor();
    Border border2;
    TitledBorder titledBorder2;
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    BtnTextEditor SecondaryDate = new DateEditor();
    ComboxEditor ActivitySecondary = new ComboxEditor();
    JComboBox activitySecondaryValue = (JComboBox) ActivitySecondary.getComponent(1);
    JPanel jPanel7 = new JPanel();
    /**
     * These three casts take child 0 of each TextEditor as the editable JTextField, which is where
     * the listeners and getText() calls operate.
     */
    JTextField activityValue = (JTextField) ActivityID.getComponent(0);
    JTextField activitynameValue = (JTextField) ActivityName.getComponent(0);
    JTextField weightValue = (JTextField) Weight.getComponent(0);
    /**
     * Inner id of the activity last opened; every shared-map key the handlers write ends with it.
     */
    String activityid = "";
    /**
     * While true, the next call to this_focusGained records the current ID text as
     * activityOuterId; open() resets it to true for each activity.
     */
    boolean activityOuterIdFirst = true;
    String activityOuterId = "";
    String activityName = "";
    /**
     * Same one-shot baseline scheme for the name: activityName is captured on the first name focus
     * gain after open() and then kept.
     */
    boolean activityNameFirst = true;
    String activityBrief = "";
    String activityManager = "";
    String wbsName = "";
    String weightValueString = "";
    /**
     * Same one-shot scheme for weight, so after open() the weight baseline stays at the opened
     * value even after edits are saved.
     */
    boolean weightFirst = true;
    /**
     * Snapshots of the two dates and the two constraint types, refreshed on every focus gain,
     * unlike the one-shot baselines above.
     */
    String date1 = "";
    String date2 = "";
    String const1 = "";
    String const2 = "";

    private void jbInit() throws Exception {
        // Published before any listener is attached, so code reached through the static field sees
        // this panel even if later setup throws.
        instances = this;
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));
        titledBorder1 = new TitledBorder(border1, "General");
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));
        titledBorder2 = new TitledBorder(border2, "Constraints");
        jPanel2.setLayout(borderLayout1);
        ActivityManager.setDoubleBuffered(true);
        ActivityManager.setMaximumSize(new Dimension(350, 26));
        ActivityManager.setMinimumSize(new Dimension(350, 26));
        ActivityManager.setPreferredSize(new Dimension(350, 26));
        ActivityManager.setRequestFocusEnabled(true);
        ActivityManager.setDisplay("Manager");
        ActivityManager.setNameSize(new Dimension(100, 26));
        ActivityManager.setDisplaySize(new Dimension(100, 26));
        // Only the closing of the popup is handled, so the manager is compared after the user has
        // picked an entry, not while browsing.
        MamagerBox.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                managerBox_popupMenuWillBecomeInvisible(e);
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        Weight.setMaximumSize(new Dimension(350, 26));
        Weight.setMinimumSize(new Dimension(350, 26));
        Weight.setPreferredSize(new Dimension(350, 26));
        Weight.setDisplay("Weight");
        Weight.setNameSize(new Dimension(100, 26));
        Weight.setDisplaySize(new Dimension(100, 26));
        // weightListener is declared at the end of the class but is already non-null here, because
        // field initializers run before the constructor body calls jbInit.
        weightValue.addFocusListener(weightListener);
        weightValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                weightValueAction(e);
            }
        });
        weightValue.setHorizontalAlignment(JTextField.RIGHT);
        jPanel5.setBorder(titledBorder1);
        jPanel5.setOpaque(true);
        jPanel5.setToolTipText("");
        ActivityName.setDoubleBuffered(true);
        ActivityName.setMaximumSize(new Dimension(350, 26));
        ActivityName.setMinimumSize(new Dimension(350, 26));
        ActivityName.setPreferredSize(new Dimension(350, 26));
        ActivityName.setDisplay("Activity Name");
        ActivityName.setNameSize(new Dimension(100, 26));
        ActivityName.setDisplaySize(new Dimension(100, 26));
        activitynameValue.addFocusListener(activityNameListener);
        activitynameValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                activitynameValueAction(e);
            }
        });
        ActivityID.setDisplay("Activity ID");
        ActivityID.setNameSize(new Dimension(100, 26));
        ActivityID.setDisplaySize(new Dimension(100, 26));
        ActivityID.setPreferredSize(new Dimension(350, 26));
        ActivityID.setRequestFocusEnabled(true);
        ActivityID.setDoubleBuffered(true);
        ActivityID.setMaximumSize(new Dimension(350, 26));
        ActivityID.setMinimumSize(new Dimension(350, 26));
        ActivityID.setValue("");
        activityValue.addFocusListener(activityidListener);
        activityValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                activityValueAction(e);
            }
        });
        jPanel1.setLayout(borderLayout4);
        ActivityBrief.setPreferredSize(new Dimension(734, 70));
        ActivityBrief.setDisplay("Activity Brief");
        ActivityBrief.setValue("\u6c49\u5b57");
        ActivityBrief.setNameSize(new Dimension(100, 26));
        ActivityBrief.setDisplaySize(new Dimension(80, 16));

        // A new adapter instance is created for the brief, while ID, name and weight reuse field
        // instances so their handlers can remove and re-add them.
        activityBriefValue.addFocusListener(new GeneralPanel_ActivityBrief_focusAdapter(this));

        jPanel1.setPreferredSize(new Dimension(724, 26));
        verticalFlowLayout2.setVgap(5);
        jPanel3.setLayout(verticalFlowLayout3);
        jPanel4.setLayout(borderLayout2);
        jPanel4.setPreferredSize(new Dimension(734, 26));
        ActivityPrimary.setDoubleBuffered(true);
        ActivityPrimary.setMaximumSize(new Dimension(350, 26));
        ActivityPrimary.setMinimumSize(new Dimension(350, 26));
        ActivityPrimary.setPreferredSize(new Dimension(350, 26));
        ActivityPrimary.setDisplay("Primary");
        ActivityPrimary.setNameSize(new Dimension(100, 26));
        ActivityPrimary.setDisplaySize(new Dimension(100, 26));
        // The constraint and date adapters are attached to the wrapper editors themselves, not to
        // inner child components.
        ActivityPrimary.addFocusListener(new GeneralPanel_ActivityPrimary_focusAdapter(this));
        PrimaryDate.setMaximumSize(new Dimension(350, 26));
        PrimaryDate.setMinimumSize(new Dimension(350, 26));
        PrimaryDate.setPreferredSize(new Dimension(350, 26));
        PrimaryDate.setDisplay("Date");
        PrimaryDate.setDisplaySize(new Dimension(100, 26));
        PrimaryDate.addFocusListener(new GeneralPanel_PrimaryDate_focusAdapter(this));
        jPanel3.setBorder(titledBorder2);
        jPanel6.setPreferredSize(new Dimension(350, 26));
        jPanel6.setLayout(borderLayout3);
        SecondaryDate.setMaximumSize(new Dimension(350, 26));
        SecondaryDate.setMinimumSize(new Dimension(350, 26));
        SecondaryDate.setPreferredSize(new Dimension(350, 26));
        SecondaryDate.setDisplay("Date");
        SecondaryDate.setValue("set value here");
        SecondaryDate.setValueSize(new Dimension(90, 26));

        SecondaryDate.addFocusListener(new GeneralPanel_SecondaryDate_focusAdapter(this));
        ActivitySecondary.setMaximumSize(new Dimension(350, 26));
        ActivitySecondary.setMinimumSize(new Dimension(350, 26));
        ActivitySecondary.setOpaque(true);
        ActivitySecondary.setPreferredSize(new Dimension(350, 26));
        ActivitySecondary.setDisplay("Secondary");
        ActivitySecondary.setNameSize(new Dimension(100, 26));
        ActivitySecondary.setDisplaySize(new Dimension(100, 26));
        ActivitySecondary.addFocusListener(new GeneralPanel_ActivitySecondary_focusAdapter(this));
        jPanel2.setPreferredSize(new Dimension(734, 26));
        jPanel1.add(ActivityName, BorderLayout.WEST);
        jPanel1.add(ActivityID, BorderLayout.EAST);
        jPanel5.add(jPanel1, null);
        jPanel5.add(jPanel2, null);
        jPanel2.add(ActivityManager, BorderLayout.WEST);
        jPanel2.add(Weight, BorderLayout.EAST);
        jPanel5.add(ActivityBrief, null);
        jPanel6.add(ActivitySecondary, BorderLayout.WEST);
        jPanel6.add(SecondaryDate, BorderLayout.EAST);
        jPanel3.add(jPanel4, null);
        jPanel3.add(jPanel6, null);
        jPanel4.add(ActivityPrimary, BorderLayout.WEST);
        jPanel4.add(PrimaryDate, BorderLayout.EAST);
        // Children are added before the vertical flow layout is set; the layout arranges them on
        // the next validation.
        this.add(jPanel5, null);
        this.add(jPanel3, null);
        this.setLayout(verticalFlowLayout1);
        jPanel5.setMinimumSize(new Dimension(10, 150));
        jPanel5.setPreferredSize(new Dimension(746, 170));
        jPanel5.setLayout(verticalFlowLayout2);
        this.setMaximumSize(new Dimension(32767, 32767));
        this.setMinimumSize(new Dimension(20, 200));
        this.setPreferredSize(new Dimension(640, 480));
        this.add(jPanel7, null);
    }

    /**
     * Selects and reads row 0 of the shared tree table, then always ends with the panel disabled
     * and blanked, whatever that row holds.
     */
    public void initData() {
        treeTable = ActivityTab.instance.TreeTable.TreeTable;
        treeTable.setSelectRow(0);
        dataObject = (WBSTreeRow) treeTable.getData(0);
        if (dataObject != null) {
        }
        panelDisable();
    }

    /**
     * Entry point when a tree row is picked: branches on the row's node type and either loads and
     * enables the editors or disables them.
     */
    public void open() {
        treeTable = ActivityTab.instance.TreeTable.TreeTable;
        dataObject = (WBSTreeRow) treeTable.getSelectData();
        String activitytype = dataObject.getNodeType();
        if (activitytype.equals("activity")) {
            popFlag = "activity";
            enable();
            // Resetting the one-shot flags makes the next focus gains recapture ID, name and
            // weight baselines for this activity instead of the previous one.
            activityOuterIdFirst = true;
            activityNameFirst = true;
            weightFirst = true;
            activityid = dataObject.getActivityInnerId();
            String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
            // The condition entries sit in the same map that is sent to the servlet, so they
            // travel with the request that follows.
            PmsTool.instance.saveToMap("ActivityTab/condition/accountid", accountid);
            PmsTool.instance.saveToMap("ActivityTab/condition/activityid", activityid);
            try {
                HashMap generalMap = (HashMap) PmsTool.instance
                        .getFromMap("ActivityTab/GeneralPanel/" + activityid);
                // Cache miss: the flag "loaddata" is set, the whole activity map is exchanged with
                // the servlet, the reply replaces it, and the entry is read again.
                if (generalMap == null) {
                    PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loaddata");

                    PmsTool.instance
                            .setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance
                                    .getActivityMap(), cfg.getValue("PmsActivityServlet.url")));
                    generalMap = (HashMap) PmsTool.instance
                            .getFromMap("ActivityTab/GeneralPanel/" + activityid);
                }
                // Missing text values become "", so a later comparison against "" treats the field
                // as empty.
                ActivityID.setValue((generalMap.get("activityid") == null) ? "" : generalMap.get("activityid")
                        .toString());
                ActivityName.setValue((generalMap.get("activityname") == null) ? "" : generalMap.get("activityname")
                        .toString());
                ActivityBrief.setValue((generalMap.get("activitybrief") == null) ? "" : generalMap
                        .get("activitybrief").toString());
                // Missing constraint dates default to getData.getCheckInTime() rather than staying
                // blank.
                PrimaryDate.setValue((generalMap.get("cstrdate") == null) ? getData.getCheckInTime() : generalMap
                        .get("cstrdate").toString());
                SecondaryDate.setValue((generalMap.get("cstrdate2") == null) ? getData.getCheckInTime() : generalMap
                        .get("cstrdate2").toString());
                Weight
                        .setValue((generalMap.get("weight") == null) ? "" : generalMap.get("weight")
                                .toString());
                // The three combos are cleared first so items from the previously opened activity
                // do not accumulate.
                activitySecondaryValue.removeAllItems();
                ActivityPrimary.removeAllItems();
                ActivityManager.removeAllItems();

                // Each constraint combo gets only the stored type, or a single space when none is
                // stored, so it holds exactly one item.
                activitySecondaryValue.addItem((generalMap.get("cstrtype2") == null) ? " " : generalMap
                        .get("cstrtype2").toString());
                ActivityPrimary.addItem((generalMap.get("cstrtype") == null) ? " " : generalMap.get("cstrtype")
                        .toString());
                // The stored manager is added first, then the account crew, then selected; a
                // manager who is also in the crew appears twice in the list.
                PeopleInList manager = (PeopleInList) generalMap.get("activitymanager");
                ActivityManager.addItem(manager);
                Vector accountCrew = (Vector) PmsTool.instance
                        .getFromMap("ActivityTab/ResourcesTab/List/AccountID/" + accountid);
                // The crew list is cached per account; on a miss the same servlet exchange is
                // repeated with the flag "resourcelist".
                if (accountCrew == null) {
                    PmsTool.instance.saveToMap("ActivityTab/condition/flag", "resourcelist");
                    PmsTool.instance
                            .setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance
                                    .getActivityMap(), cfg.getValue("PmsActivityServlet.url")));
                    try {
                        accountCrew = (Vector) PmsTool.instance
                                .getFromMap("ActivityTab/ResourcesTab/List/AccountID/" + accountid);
                    } catch (Exception ex) {
                        System.out.println("AddResDialog 135||" + ex.getMessage());
                    }
                }
                for (int i = 0; i < accountCrew.size(); i++) {
                    ActivityManager.addItem(accountCrew.elementAt(i));
                }
                ActivityManager.setSelectItem(manager);
            } catch (Exception e) {
                System.out.println("GeneralPanel 354  ||" + e.getMessage());
            }
            StatusPanel.instances.OpenByGeneralPanel();
        } else if (activitytype.equals("wbs")) {
            // WBS nodes are shown read-only: panelDisable greys every editor and blanks ID, name
            // and weight.
            popFlag = "wbs";
            panelDisable();
        }
    }

    public void save() {
        try {
            PmsTool.instance.saveToMap("ActivityTab/condition/flag", "saveGeneral");
            NetConnector netConn = new NetConnector();
            // When the connection cannot be opened, the method prints a message and returns
            // without a dialog, leaving the map unchanged.
            if (!netConn.open(PmsTool.instance, cfg.getValue("PmsActivitySave.url"))) {
                System.out.println("\u8fde\u63a5servlet\u5931\u8d25!");
                return;
            }

            // The request is written and its stream closed before the response stream is opened,
            // so the full map is sent before the reply is read.
            os = new ObjectOutputStream(netConn.getOutputStream());
            HashMap conditionMap = PmsTool.instance.getActivityMap();
            os.writeObject(conditionMap);
            os.flush();
            os.close();

            is = new ObjectInputStream(netConn.getInputStream());
            HashMap tempMap = (HashMap) is.readObject();
            // The reply replaces the whole activity map, so every cached panel entry afterward
            // comes from what the servlet returned.
            PmsTool.instance.setActivityMap(tempMap);

            is.close();
        } catch (Exception e) {
            System.out.println("GeneralPanel 377  ||" + e.getMessage());
            e.printStackTrace();
            // Any exception in the exchange, including a failed cast of the reply, is printed and
            // also shown to the user in an error dialog.
            JOptionPane.showMessageDialog(null, "Save failed: " + e.getMessage(), "ESSP",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Uses the Component.enable() and disable() pair on each editor wrapper; the nine editors are
     * the same set that panelDisable switches off.
     */
    public void enable() {
        ActivityID.enable();
        ActivityName.enable();
        ActivityBrief.enable();
        PrimaryDate.enable();
        ActivityManager.enable();
        Weight.enable();
        ActivityPrimary.enable();
        SecondaryDate.enable();
        ActivitySecondary.enable();
    }

    public void panelDisable() {
        ActivityID.disable();
        ActivityName.disable();
        ActivityBrief.disable();
        PrimaryDate.disable();
        ActivityManager.disable();
        Weight.disable();
        ActivityPrimary.disable();
        SecondaryDate.disable();
        ActivitySecondary.disable();
        // Only ID, name and weight are blanked, each with a single space; the brief, dates and
        // constraint combos keep their displayed values.
        ActivityID.setValue(" ");
        ActivityName.setValue(" ");
        Weight.setValue(" ");
    }

    public void load() {
    }

    public void submit() {
    }

    /**
     * Runs when Enter is pressed in the weight field, with the same check, compare and save steps
     * that Weight_focusLost uses.
     */
    void weightValueAction(ActionEvent e) {
        if (popFlag.equals("activity")) {
            if (weightValue.getText().equals("")) {
                // keep the focus listener from firing while the dialog is shown
                weightValue.removeFocusListener(weightListener);
                // DEFAULT_OPTION shows a single OK button, so OK returns focus to the field;
                // closing the dialog another way leaves focus where it went.
                int iRtn = JOptionPane.showConfirmDialog(null, "Please enter a value for Activity Weight", "ESSP",
                        JOptionPane.DEFAULT_OPTION);
                if (iRtn == JOptionPane.OK_OPTION) {
                    weightValue.grabFocus();
                }
                weightValue.addFocusListener(weightListener);
            }
            // The empty check does not stop the method: with baseline "5", clearing the field and
            // pressing Enter shows the dialog and then saves "" because "" differs from "5".
            if (weightValueString.equals(weightValue.getText())) {
                return;
            }
            // The new weight and the changed marker are written as separate shared-map entries
            // keyed under the current activity id.
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/weight", weightValue.getText());
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
            // The tree row's "Weight" column is updated and the table repainted so the tree
            // mirrors the edit at once.
            dataObject.setRealValue("Weight", weightValue.getText());
            treeTable.updateUI();
        }
    }

    /**
     * Enter in the name field; compares against the one-shot activityName baseline and writes the
     * name into the row's underlying data object.
     */
    void activitynameValueAction(ActionEvent e) {
        if (popFlag.equals("activity")) {
            if (activitynameValue.getText().equals("")) {
                activitynameValue.removeFocusListener(activityNameListener);
                int iRtn = JOptionPane.showConfirmDialog(null, "Please enter a value for Activity Name", "ESSP",
                        JOptionPane.DEFAULT_OPTION);
                if (iRtn == JOptionPane.OK_OPTION) {
                    activitynameValue.grabFocus();
                }
                activitynameValue.addFocusListener(activityNameListener);
            }
            // Because the baseline is only set on first focus, pressing Enter again on an already
            // saved new name still differs from it and writes the same entries again.
            if (activityName.equals(activitynameValue.getText())) {
                return;
            }
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/activityname", activitynameValue
                    .getText());
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
            //update treeTable
            dataObject.getData().setWbsName(activitynameValue.getText());
            treeTable.updateUI();
        }
    }

    /**
     * Enter in the ID field; a changed ID must pass GeneralDatabean.ConfirmUnique before anything
     * is written.
     */
    void activityValueAction(ActionEvent e) {
        if (popFlag.equals("activity")) {
            if (activityValue.getText().equals("")) {
                activityValue.removeFocusListener(activityidListener);
                int iRtn = JOptionPane.showConfirmDialog(null, "Please enter a value for Activity ID", "ESSP",
                        JOptionPane.DEFAULT_OPTION);
                if (iRtn == JOptionPane.OK_OPTION) {
                    activityValue.grabFocus();
                    System.out.println("lost" + activityValue.getText());
                }
                activityValue.addFocusListener(activityidListener);
            }
            if (activityOuterId.equals(activityValue.getText())) {
                return;
            } else {
                // When the check fails, the method returns after the dialog without writing, so
                // the non-unique text stays in the field but not in the map.
                if (!GeneralDatabean.ConfirmUnique(activityValue.getText())) {
                    int iRtn = JOptionPane
                            .showConfirmDialog(null,
                                    "The value you have entered for Activity ID is not unique,Please enter a unique value",
                                    "ESSP", JOptionPane.DEFAULT_OPTION);
                    if (iRtn == JOptionPane.OK_OPTION) {
                        activityValue.grabFocus();
                    }
                    return;
                }
                PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/activityid", activityValue
                        .getText());
                PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
                dataObject.setRealValue("Activity ID", activityValue.getText());
                treeTable.updateUI();
            }
        }
    }

    void OpenButton_actionPerformed(ActionEvent e) {
        open();
    }

    /**
     * Reads the stored manager for the current activity and compares user ids, so choosing a
     * different entry for the same person is not a change.
     */
    void managerBox_popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        PeopleInList manager = (PeopleInList) PmsTool.instance.getFromMap("ActivityTab/GeneralPanel/" + activityid
                + "/activitymanager");
        String oldManager = manager.getUserId();
        if (!oldManager.equals(((PeopleInList) MamagerBox.getSelectedItem()).getUserId())) {
            // On a change, the selected PeopleInList object itself is stored, and the tree's
            // "Manager" column shows its user name.
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/activitymanager",
                    ((PeopleInList) MamagerBox.getSelectedItem()));
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
            dataObject.setRealValue("Manager", ((PeopleInList) MamagerBox.getSelectedItem()).getUserName());
            treeTable.updateUI();
        }
    }

    void SaveButton_actionPerformed(ActionEvent e) {
        save();
    }

    void WBS_actionPerformed(ActionEvent e) {
        // The dialog flag is stored before the dialog is constructed, so the flag is already in
        // the map when the dialog is created and shown.
        PmsTool.instance.saveToMap("ActivityTab/TreeTableDialog/flag", "wbs");
        TreeTableDialog dia = new TreeTableDialog();
        PmsTool.setCenter(this, dia);
        dia.show();
    }

    public static void main(String[] args) {
    }

    /**
     * Same validation as activityValueAction, but the ID focus listener stays attached while the
     * dialogs are shown.
     */
    void ActivityID_focusLost(FocusEvent e) {
        if (popFlag.equals("activity")) {
            if (activityValue.getText().equals("")) {
                int iRtn = JOptionPane.showConfirmDialog(null, "Please enter a value for Activity ID", "ESSP",
                        JOptionPane.DEFAULT_OPTION);
                if (iRtn == JOptionPane.OK_OPTION) {
                    activityValue.grabFocus();
                    System.out.println("lost" + activityValue.getText());
                }
            }
            if (activityOuterId.equals(activityValue.getText())) {
                return;
            } else {
                if (!GeneralDatabean.ConfirmUnique(activityValue.getText())) {
                    int iRtn = JOptionPane
                            .showConfirmDialog(null,
                                    "The value you have entered for Activity ID is not unique,Please enter a unique value",
                                    "ESSP", JOptionPane.DEFAULT_OPTION);
                    if (iRtn == JOptionPane.OK_OPTION) {
                        activityValue.grabFocus();
                    }
                    return;
                }
                PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/activityid", activityValue
                        .getText());
                PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
                dataObject.setRealValue("Activity ID", activityValue.getText());
                treeTable.updateUI();
            }
        }
    }

    /**
     * Snapshot taken on every focus gain, so repeated visits compare only against the text present
     * when the pane was last entered.
     */
    void ActiveBrief_focusGained(FocusEvent e) {
        activitybriefString = ActivityBrief.getValue();
    }

    /**
     * Unlike name, ID and weight, the brief is saved without a popFlag check and without touching
     * the tree table.
     */
    void ActiveBrief_focusLost(FocusEvent e) {
        if (!ActivityBrief.getValue().equals(activitybriefString)) {
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/activitybrief", ActivityBrief
                    .getValue());

            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
        }
    }

    /**
     * Records the ID baseline only on the first focus gain after open(); later gains leave
     * activityOuterId unchanged.
     */
    void this_focusGained(FocusEvent e) {
        if (activityOuterIdFirst) {
            activityOuterId = activityValue.getText();
            activityOuterIdFirst = false;
        }
    }

    void ActivityName_focusGained(FocusEvent e) {
        if (activityNameFirst) {
            activityName = activitynameValue.getText();
            activityNameFirst = false;
        }
    }

    /**
     * Same flow as activitynameValueAction, without removing the name listener while the dialog is
     * shown.
     */
    void ActivityName_focusLost(FocusEvent e) {
        if (popFlag.equals("activity")) {
            if (activitynameValue.getText().equals("")) {
                int iRtn = JOptionPane.showConfirmDialog(null, "Please enter a value for Activity Name", "ESSP",
                        JOptionPane.DEFAULT_OPTION);
                if (iRtn == JOptionPane.OK_OPTION) {
                    activitynameValue.grabFocus();
                }
            }
            if (activityName.equals(activitynameValue.getText())) {
                return;
            }
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/activityname", activitynameValue
                    .getText());
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
            //update treeTable
            dataObject.getData().setWbsName(activitynameValue.getText());
            treeTable.updateUI();
        }
    }

    /**
     * Date edits are saved only when the value differs from the snapshot taken at focus gain; no
     * tree column is updated for dates.
     */
    void PrimaryDate_focusLost(FocusEvent e) {
        if (PrimaryDate.getValue().equals(date1))
            return;
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/cstrdate", PrimaryDate.getValue());
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
    }

    void PrimaryDate_focusGained(FocusEvent e) {
        date1 = PrimaryDate.getValue();
    }

    void SecondaryDate_focusGained(FocusEvent e) {
        date2 = SecondaryDate.getValue();
    }

    /**
     * Mirrors PrimaryDate_focusLost, with the value stored under the "cstrdate2" key.
     */
    void SecondaryDate_focusLost(FocusEvent e) {
        if (SecondaryDate.getValue().equals(date2))
            return;
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/cstrdate2", SecondaryDate.getValue());
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
    }

    /**
     * toString() on the selected item is the snapshot, so it needs a selected item; open() always
     * adds one.
     */
    void ActivityPrimary_focusGained(FocusEvent e) {
        const1 = ActivityPrimary.getSelectedItem().toString();
    }

    /**
     * Compares the string forms, so a constraint type is saved only when its text differs from the
     * one captured at focus gain.
     */
    void ActivityPrimary_focusLost(FocusEvent e) {
        if (ActivityPrimary.getSelectedItem().toString().equals(const1)) {
            return;
        }
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/cstrtype", ActivityPrimary
                .getSelectedItem().toString());
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
    }

    void ActivitySecondary_focusGained(FocusEvent e) {
        const2 = ActivitySecondary.getSelectedItem().toString();
    }

    /**
     * Mirrors ActivityPrimary_focusLost, with the value stored under the "cstrtype2" key.
     */
    void ActivitySecondary_focusLost(FocusEvent e) {
        if (ActivitySecondary.getSelectedItem().toString().equals(const2)) {
            return;
        }
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/cstrtype2", ActivitySecondary
                .getSelectedItem().toString());
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
    }

    /**
     * One-shot capture: only the first weight focus gain after open() sets weightValueString.
     */
    void Weight_focusGained(FocusEvent e) {
        if (weightFirst) {
            weightValueString = weightValue.getText();
            weightFirst = false;
        }
    }

    void Weight_focusLost(FocusEvent e) {
        if (popFlag.equals("activity")) {
            if (weightValue.getText().equals("")) {
                // OK_OPTION (0) passed as the option type gives the same buttons as YES_NO_OPTION;
                // choosing Yes returns 0, which equals OK_OPTION, so focus returns to the field.
                int iRtn = JOptionPane.showConfirmDialog(null, "Please enter a value for Activity Weight", "ESSP",
                        JOptionPane.OK_OPTION);
                if (iRtn == JOptionPane.OK_OPTION) {
                    weightValue.grabFocus();
                }
            }
            if (weightValueString.equals(weightValue.getText())) {
                return;
            }
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/weight", weightValue.getText());
            PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" + activityid + "/recordstate", RECORD_CHANGED);
            //update treeTable
            dataObject.setRealValue("Weight", weightValue.getText());
            treeTable.updateUI();
        }
    }

    /**
     * Kept as fields so the Enter handlers can detach and reattach the exact listener instances
     * around their dialogs.
     */
    GeneralPanel_ActivityID_focusAdapter activityidListener = new GeneralPanel_ActivityID_focusAdapter(this);
    GeneralPanel_ActivityName_focusAdapter activityNameListener = new GeneralPanel_ActivityName_focusAdapter(this);
    FocusAdapter weightListener = new GeneralPanel_Weight_focusAdapter(this);
}
