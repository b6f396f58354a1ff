/*
 * Builds a form for recording a maintenance period of a Property and returns it as a MaintainItem.
 * showDialog creates the panel, whose constructor lays out the fields with jbInit and then calls
 * setProperty. If the property's newest maintenance entry has no return date, setProperty loads
 * that entry for editing instead of a fresh one. The dialog repeats until checkOk accepts the
 * checker and return date together, and getData writes the form back into the held item and flags
 * it as changed.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.propmgr.MaintainItem;
import com.ixnetra.essp.propmgr.Property;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class PanelNewMaintain extends JPanel {
    /**
     * Property being maintained; set only by setProperty.
     */
    Property		property;
    /**
     * Holds either a fresh item or the property's still-open last entry, as chosen in setProperty;
     * getData modifies this object in place.
     */
    MaintainItem		data;

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldMaintainer = new JTextField();
    JLabel jLabel2 = new JLabel();
    CalendarSelectComponent jCompBeginDate = new CalendarSelectComponent();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBoxAction = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel5 = new JLabel();
    JTextField jTextFieldPropertyName = new JTextField();
    JButton jButtonSelectName = new JButton();
    JLabel jLabel6 = new JLabel();
    JTextField jTextFieldCode = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField jTextFieldChecker = new JTextField();
    JButton jButton1 = new JButton();
    JLabel jLabel8 = new JLabel();
    CalendarSelectComponent jCompRtnDate = new CalendarSelectComponent();
    JTextField jTextFieldReason = new JTextField();
    JLabel jLabel9 = new JLabel();

    /**
     * Lays out the components only; exceptions from jbInit are printed and swallowed.
     */
    public PanelNewMaintain() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this() runs jbInit first, so setProperty and setData overwrite its defaults, such as today's
     * start date, and not the reverse.
     */
    public PanelNewMaintain(Property aProperty) {
        this();
        setProperty(aProperty);
    }

    /**
     * Fills the read-only name and code fields, offers the actions MaintainItem returns for the
     * property's status, and starts with a new item.
     */
    public void setProperty(Property aProperty) {
        property = aProperty;
        jTextFieldPropertyName.setText(property.getName());
        jTextFieldCode.setText(property.getCode());

        data = new MaintainItem(aProperty);

        Object[] actions = MaintainItem.getStatusActions(property.getStatus());
        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(actions);
        jComboBoxAction.setModel(comboModel);

        // An entry is open when its return date is null. For example, a last entry with a start
        // date but no return date is reloaded so the user can close it, while a returned entry
        // leaves the form blank for a new one.
        Vector historys=property.getMaintainList();
        if(historys!=null && historys.size()>0) {
            MaintainItem	lstItem=(MaintainItem)historys.lastElement();
            if(lstItem.getReturnDate()==null)
                setData(lstItem);
        }

    }

    /**
     * Replaces the held item and copies each of its fields into the form; the action box is not
     * set from the item and keeps the first allowed action that the new model selected.
     */
    protected void setData(MaintainItem	data) {
        this.data = data;
        jTextFieldMaintainer.setText(data.getMaintainer());
        jCompBeginDate.setValue(data.getDate());
        jCompRtnDate.setValue(data.getReturnDate());
        jTextFieldChecker.setText(data.getChecker());
        jTextFieldReason.setText(data.getReason());
        jTextArea1.setText(data.getMemo());
    }

    /**
     * Writes every form field into the item, including an empty return date, and always marks the
     * item as changed.
     */
    public MaintainItem getData() {
        // Only reached when setProperty never ran, in which case property is still null.
        if(data==null)
            data = new MaintainItem(property);

        data.setActName((String)jComboBoxAction.getSelectedItem());
        data.setMaintainer(jTextFieldMaintainer.getText());
        data.setReturnDate(jCompRtnDate.getValue());
        data.setChecker(jTextFieldChecker.getText());
        data.setDate(jCompBeginDate.getValue());
        data.setMemo(jTextArea1.getText());
        data.setReason(jTextFieldReason.getText());
        data.setChanged(true);

        return data;
    }

    /**
     * Shows the same panel again until checkOk passes, so entered values survive each retry, and
     * any answer other than Yes returns null. Because getData runs before the check, a rejected
     * attempt followed by Cancel still leaves its values written into the item, which may be the
     * property's open entry.
     */
    static public MaintainItem showDialog(Component owner,Property data) {
        PanelNewMaintain	panel = new PanelNewMaintain(data);
        panel.setPreferredSize(new Dimension(540,180));

        MaintainItem	rtnData ;
        do {
            if(JOptionPane.showConfirmDialog(null,panel)!=JOptionPane.OK_OPTION)
                return null;
            rtnData=panel.getData();
        }while(!panel.checkOk());

        return rtnData;
    }

    /**
     * Accepts only when the checker and the return date are both filled or both empty. For
     * example, a checker of three characters with a null return date matches neither pair, so it
     * returns false and the dialog reappears; both empty returns true.
     */
    public boolean checkOk()
    {
        if((jTextFieldChecker.getText().length()>0 && 
            jCompRtnDate.getValue()!=null ) ||
           (jTextFieldChecker.getText().length()==0 && 
             jCompRtnDate.getValue()==null )) 
        {
            return true;
        }
        return false;
    }

    /**
     * Standalone entry point: it shows the dialog for the first buffered property and stores an
     * accepted item with addToDb; an empty buffer makes next() throw NoSuchElementException.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager
                                     .getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        Property	aProperty = (Property)Property.getPropertyBuf().values().iterator().next();

        MaintainItem histItem=showDialog(null,aProperty);

        if(histItem!=null) {
            try {
                histItem.addToDb();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        System.exit(0);

    }

    /**
     * Builds five rows: name and code; maintainer, name picker, start date and action; checker,
     * its button and return date; reason; and memo. Anchor 17 is GridBagConstraints.WEST, 18 is
     * NORTHWEST and 10 is CENTER, fill 0 is NONE, 1 is BOTH and 2 is HORIZONTAL, and the last two
     * numbers are ipadx and ipady.
     */
    private void jbInit() throws Exception {
        jLabel1.setPreferredSize(new Dimension(100, 20));
        jLabel1.setText("Maintainer");
        this.setLayout(gridBagLayout1);
        jTextFieldMaintainer.setMinimumSize(new Dimension(50, 22));
        jTextFieldMaintainer.setPreferredSize(new Dimension(150, 22));
        jTextFieldMaintainer.setText("");
        jLabel2.setPreferredSize(new Dimension(100, 20));
        jLabel2.setText("Start Date");
        jCompBeginDate.setMinimumSize(new Dimension(50, 22));
        jCompBeginDate.setPreferredSize(new Dimension(150, 22));
        jLabel3.setPreferredSize(new Dimension(100, 20));
        jLabel3.setText("Action");
        jLabel4.setPreferredSize(new Dimension(100, 20));
        jLabel4.setText("Memo");
        jComboBoxAction.setMinimumSize(new Dimension(60, 22));
        jComboBoxAction.setPreferredSize(new Dimension(150, 22));
        jTextArea1.setText("");
        jLabel5.setText("Name");
        jTextFieldPropertyName.setMinimumSize(new Dimension(50, 22));
        jTextFieldPropertyName.setEditable(false);
        jButtonSelectName.setMargin(new Insets(0, 10, 0, 10));
        jButtonSelectName.setText("...");
        jButtonSelectName.addActionListener(new
                                            PanelNewMaintain_jButtonSelectName_actionAdapter(this));
        jLabel6.setText("Code");
        jTextFieldCode.setEnabled(true);
        jTextFieldCode.setMinimumSize(new Dimension(50, 22));
        jTextFieldCode.setPreferredSize(new Dimension(150, 22));
        jTextFieldCode.setEditable(false);
        jTextFieldCode.setText("");
        jLabel7.setText("Checker");
        jTextFieldChecker.setMinimumSize(new Dimension(50, 22));
        jTextFieldChecker.setPreferredSize(new Dimension(150, 22));
        jTextFieldChecker.setText("");
        jButton1.setMargin(new Insets(0, 10, 0, 10));
        jButton1.setText("...");
        jLabel8.setText("Return Date");
        jCompRtnDate.setMinimumSize(new Dimension(50, 22));
        jCompRtnDate.setPreferredSize(new Dimension(150, 22));
        jLabel9.setText("Reason");
        this.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 17,
                                                 0, new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextFieldMaintainer,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, 17, 0,
                                        new Insets(0, 5, 3, 0), 50, 0));
        this.add(jLabel2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jCompBeginDate, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, 17,
                                                        0, new Insets(0, 5, 3, 5), 50, 0));
        this.add(jLabel3, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0, 17,
                                                 0, new Insets(0, 5, 3, 5), 0, 0));
        this.add(jComboBoxAction, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0, 17,
                                                         0, new Insets(0, 5, 3, 5), 50, 0));
        this.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17,
                                                 0, new Insets(0, 5, 0, 5), 0,
                                                 0));
        this.add(jTextFieldPropertyName,
                 new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, 17, 0,
                                        new Insets(0, 5, 3, 5), 80, 0));
        // Sits at column 2 of row 1, next to the maintainer field it sets.
        this.add(jButtonSelectName,
                 new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, 10, 0,
                                        new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextFieldCode,
                 new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, 17, 0,
                                        new Insets(0, 5, 3, 0), 50, 0));
        this.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextFieldChecker,
                 new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, 10, 0,
                                        new Insets(0, 5, 3, 0), 50, 0));
        this.add(jButton1, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, 10, 0,
                                                  new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel8, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, 17,
                                                 0, new Insets(0, 5, 0, 5), 0, 0));
        this.add(jCompRtnDate,
                 new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0, 17, 0,
                                        new Insets(0, 5, 3, 5), 50, 0));
        // The memo spans six columns with fill BOTH and 40 extra pixels of height.
        this.add(jTextArea1, new GridBagConstraints(1, 4, 6, 1, 0.0, 0.0, 10, 1,
                                                    new Insets(0, 5, 0, 5), 0, 40));
        // The reason field spans columns 1 to 4 and stretches horizontally within them.
        this.add(jTextFieldReason, new GridBagConstraints(1, 3, 4, 1, 0.0, 0.0,
                 17, 2, new Insets(0, 5, 3, 0), 0, 0));
        this.add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, 18,
                                                 0, new Insets(0, 5, 0, 5), 0, 0));
        this.add(jLabel9, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 0, 0), 0, 0));
        // The start date defaults to today, and setData replaces it when an open entry is loaded.
        jCompBeginDate.setValue(new Date());
    }

    /**
     * Lists every person's name with the current maintainer preselected; Cancel yields null and
     * keeps the field unchanged.
     */
    void jButtonSelectName_actionPerformed(ActionEvent e) {
        HumanResource[] hrs = HumanResource.getAllPersons();
        String[] names = new String[hrs.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = hrs[i].getName();
        }
        String newName = (String) JOptionPane.
            showInputDialog(this, "Select a name",
                            "Select", JOptionPane.PLAIN_MESSAGE, null, names,
                            jTextFieldMaintainer.getText());
        if (newName != null) {
            jTextFieldMaintainer.setText(newName);
	   }
    }
}
