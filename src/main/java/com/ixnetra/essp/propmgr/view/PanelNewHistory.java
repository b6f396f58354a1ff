/*
 * Builds a form for recording one status change of a Property and returns it as a
 * StatusChangedItem. showDialog constructs the panel, which runs jbInit to lay out the fields and
 * then setProperty to fill in the name, the code, the allowed actions and a default user. When the
 * user accepts, getData copies the field values into the item held in the data field. Two adapter
 * classes route button clicks back to the handlers at the end: one picks a person's name and one
 * opens a contents editor for the same property.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.StatusChangedItem;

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

public class PanelNewHistory extends JPanel {
    /**
     * Property whose change is recorded; set only by setProperty, and read by getData's fallback
     * and by the contents-change button.
     */
    Property	property;
    /**
     * Item created in setProperty and filled in place by getData, so repeated getData calls return
     * the same object.
     */
    StatusChangedItem	data;

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldUser = new JTextField();
    JLabel jLabel2 = new JLabel();
    CalendarSelectComponent componentDate = new CalendarSelectComponent();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBoxAction = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel5 = new JLabel();
    JTextField jTextFieldPropertyName = new JTextField();
    JButton jButtonSelectName = new JButton();
    JLabel jLabel6 = new JLabel();
    JTextField jTextFieldCode = new JTextField();
    JButton jButtonItemChg = new JButton();


    /**
     * Lays out the components only, so the fields stay empty until setProperty is called;
     * exceptions from jbInit are printed and swallowed, leaving a partly built panel.
     */
    public PanelNewHistory() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls this() first so jbInit sets defaults such as today's date before setProperty writes
     * the property's values into the form.
     */
    public PanelNewHistory(Property aProperty,String initAction) {
        this();
        setProperty(aProperty,initAction);
    }

    /**
     * Fills the read-only name and code fields, starts a fresh item with the current user as
     * clerk, and offers only the actions StatusChangedItem returns for the property's current
     * status.
     */
    public void setProperty(Property aProperty,String action) {
        property = aProperty;
        jTextFieldPropertyName.setText(property.getName());
        jTextFieldCode.setText(property.getCode());
        data = new StatusChangedItem(aProperty);
        data.setClerk(PanelPropertyMgrMain.getUserName());

        Object[] actions = StatusChangedItem.getStatusActions(property.getStatus());
        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(actions);
        jComboBoxAction.setModel(comboModel);
        // A given action is preselected and the box disabled so the user can't pick another; for
        // this non-editable box Swing leaves the selection unchanged when the action isn't in the
        // list, yet the box is still disabled.
        if(action!=null) {
            jComboBoxAction.setSelectedItem(action);
            jComboBoxAction.setEnabled(false);			
	}

        // The owner of the newest history entry becomes the default user; with no history, or an
        // empty one, the field stays blank as jbInit left it.
        Vector historys = property.getChangeHistory();
        if(historys!=null && historys.size()>0) {
          StatusChangedItem lstItem = (StatusChangedItem) historys.lastElement();
          jTextFieldUser.setText(lstItem.getOwner());
        }
    }

    /**
     * Copies the action, user, date and memo from the form into the item and sets the clerk again
     * from the current user, so calling it after further edits picks up the new values.
     */
    public StatusChangedItem getData() {
        // Fallback for a panel built without setProperty; on that path property is still null.
        if(data==null)
            data = new StatusChangedItem(property);

        // The model is built from the actions array, so with an empty array nothing is selected
        // and the action name set here is null.
        data.setActName((String)jComboBoxAction.getSelectedItem());
        data.setOwner(jTextFieldUser.getText());
        data.setDate(componentDate.getValue());
        data.setMemo(jTextArea1.getText());
        data.setClerk(PanelPropertyMgrMain.getUserName());

        return data;
    }


    /**
     * Opens the dialog with the action left free for the user to choose.
     */
    static public StatusChangedItem showDialog(Component owner,Property data) {
        return showDialog(owner,data,null);
    }

    /**
     * Returns the filled item, or null unless the user accepts; a non-null initAction locks the
     * action box to that value.
     */
    static public StatusChangedItem showDialog(Component owner,Property data,String initAction) {
        PanelNewHistory	panel = new PanelNewHistory(data,initAction);
        panel.setPreferredSize(new Dimension(500,180));

        // showConfirmDialog offers Yes, No and Cancel by default, and OK_OPTION has the same value
        // as YES_OPTION, so only Yes accepts; No, Cancel or closing the window returns null.
        if(JOptionPane.showConfirmDialog(null,panel)!=JOptionPane.OK_OPTION)
	        return null;

        return panel.getData();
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

        Property	aProperty =(Property)Property.getPropertyBuf().values().iterator().next();

        StatusChangedItem histItem=showDialog(null,aProperty);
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
     * Builds three rows: row 0 holds the name, the code and the contents-change button; row 1
     * holds the user, the name-picker button, the date and the action; row 2 holds the memo area
     * across columns 1 to 6.
     */
    private void jbInit() throws Exception {
        jLabel1.setPreferredSize(new Dimension(100, 20));
        jLabel1.setText("User");
        this.setLayout(gridBagLayout1);
        jTextFieldUser.setMinimumSize(new Dimension(50, 22));
        jTextFieldUser.setPreferredSize(new Dimension(150, 22));
        jTextFieldUser.setText("");
        jLabel2.setPreferredSize(new Dimension(100, 20));
        jLabel2.setText("Date");
        componentDate.setMinimumSize(new Dimension(50, 22));
        componentDate.setPreferredSize(new Dimension(150, 22));
        jLabel3.setPreferredSize(new Dimension(100, 20));
        jLabel3.setText("Action");
        jLabel4.setPreferredSize(new Dimension(100, 20));
        jLabel4.setText("Memo");
        jComboBoxAction.setMinimumSize(new Dimension(50, 22));
        jComboBoxAction.setPreferredSize(new Dimension(150, 22));
        jTextArea1.setText("");
        jLabel5.setText("Name");
        jTextFieldPropertyName.setMinimumSize(new Dimension(50, 22));
        jTextFieldPropertyName.setEditable(false);
        jButtonSelectName.setMargin(new Insets(0, 10, 0, 10));
        jButtonSelectName.setText("...");
        jButtonSelectName.addActionListener(new
                                            PanelNewHistory_jButtonSelectName_actionAdapter(this));
        jLabel6.setText("Code");
        jTextFieldCode.setEnabled(true);
        jTextFieldCode.setMinimumSize(new Dimension(50, 22));
        jTextFieldCode.setPreferredSize(new Dimension(150, 22));
        jTextFieldCode.setEditable(false);
        jTextFieldCode.setText("");
        jButtonItemChg.setMargin(new Insets(0, 10, 0, 10));
        jButtonItemChg.setText("Content Changed ...");
        jButtonItemChg.addActionListener(new PanelNewHistory_jButtonItemChg_actionAdapter(this));
        // The constraint numbers are GridBagConstraints constants: anchor 17 is WEST, 18 is
        // NORTHWEST and 10 is CENTER, and fill 0 is NONE and 1 is BOTH; the last two arguments are
        // ipadx and ipady.
        this.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 17,
                                                 0, new Insets(0, 5, 3, 5), 0, 0));
        this.add(jTextFieldUser, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, 17, 0,
                                                        new Insets(0, 5, 3, 0), 50,
                                                        0));
        this.add(jLabel2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 3, 5), 0, 0));
        this.add(componentDate, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, 17, 0,
                                                       new Insets(0, 5, 3, 5), 50,
                                                       0));
        this.add(jLabel3, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 3, 5), 0, 0));
        this.add(jComboBoxAction, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0, 17,
                                                         0, new Insets(0, 5, 3, 5), 50, 0));
        this.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 18,
                                                 0, new Insets(0, 5, 0, 5), 0, 0));
        // Spans six columns with fill BOTH and 40 pixels of extra height from ipady, which gives
        // the memo several lines.
        this.add(jTextArea1, new GridBagConstraints(1, 2, 6, 1, 0.0, 0.0, 10, 1,
                                                    new Insets(0, 5, 0, 5),	0, 40));
        this.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0,
                                                 new Insets(0, 5, 3, 5), 0, 0));
        this.add(jTextFieldPropertyName,
                 new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, 17, 0,
                                        new Insets(0, 5, 3, 5), 80, 0));
        // Placed at column 2 of row 1, beside the user field it fills and below the two-column
        // name field.
        this.add(jButtonSelectName,
                 new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, 10, 0,
                                        new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, 10, 0,
                                                 new Insets(0, 0, 0, 0), 0, 0));
        this.add(jTextFieldCode,
                 new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, 17, 0,
                                        new Insets(0, 5, 3, 0), 50, 0));
        this.add(jButtonItemChg,new GridBagConstraints(5, 0, 2, 1, 0.0, 0.0, 10, 0,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        // The date defaults to today, and the user may change it before accepting.
        componentDate.setValue(new Date());

    }

    /**
     * Offers every person's name in a selection dialog with the current user text preselected;
     * Cancel returns null, which leaves the field as it was.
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
                            jTextFieldUser.getText());
        if (newName != null) {
            jTextFieldUser.setText(newName);
	   }
    }

    /**
     * Opens the contents editor for the same property in a modal message dialog; nothing is read
     * back from that panel here.
     */
    void jButtonItemChg_actionPerformed(ActionEvent e) {
        PanelModifyContents	panel = new PanelModifyContents();
        panel.setPreferredSize(new Dimension(700,300));
        panel.setProperty(property);

        JOptionPane.showMessageDialog(this,panel);
    }
}
