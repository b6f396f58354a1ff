/*
 * A Swing form that shows one Property record and writes the user's edits back into it.
 * setProperty binds a record and fills every widget from it, and setBack copies the editable
 * widgets back into that same object; getProperty calls setBack before returning the record. In
 * add mode, turned on by setAddFlage(true), extra controls appear. getAddPropertys then expands
 * the typed code range through getPropertysCode into one clone per code. The subject button and
 * the contents button act on the bound record directly, so setProperty must run before them,
 * before reFlesh and before setBack has any effect.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.administrator.subject.WealthSubject;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.PropertyItem;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;

public class PanelPropertyGeneral extends JPanel{
    /**
     * The single record the form is bound to, updated in place. It is null until setProperty runs,
     * and while it is null setBack writes nothing.
     */
    Property property;
    boolean editable;
    /**
     * This must stay declared above jComboBoxMoneyType, because field initializers run in text
     * order and that combo is built from this array.
     */
    StdMoney[] moneys = StdMoney.getMoneyTypes();
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Locale-default format used both to show the price and to parse it back, so the text the user
     * types must follow the same locale's separators.
     */
    NumberFormat nf = NumberFormat.getInstance();

    /**
     * Any exception from jbInit is only printed, so a failure leaves the panel partly laid out
     * rather than failing construction.
     */
    public PanelPropertyGeneral(){
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unconditionally reports true; no widget is checked.
     */
    public boolean isDataTyped(){
        return true;
    }

    /**
     * Copies every field of the record into its widget. The argument must be non-null because it
     * is dereferenced at once. The currency is chosen by looking up the stored money id in the
     * StdMoney map.
     */
    public void setProperty(Property aProperty){
        property = aProperty;

        jTextAreaMemo.setText(property.getMemo());
        jTextAreaOsNo.setText(property.getOsNo());
        jTextFieldCode.setText(property.getCode());
        jTextFieldName.setText(property.getName());
        jComboBoxMoneyType.setSelectedItem(StdMoney.getStdMoneyMap().get(property.getMoneyType()));
        jTextFieldPrice.setText(nf.format(property.getPrice()));
        jTextFieldFactoryName.setText(property.getFactoryName());
        jTextFieldPurchDate.setValue(property.getCreateDate());
        jTextFieldStatus.setText(property.getStatus());
        jTextFieldUser.setText(property.getLstOwnerName());
        // With no subject, the subject field keeps whatever text it already had.
        if(property.getSubject() != null)
            jTextFieldSubject.setText(property.getSubject().getName());

        calCompMaintentance.setValue(property.getMaintenance());
        jTextFieldFactorySN.setText(property.getServerTag());
        jTextFieldFactorySupporter.setText(property.getFactorySupporter());
        jTextFieldProvider.setText(property.getProvider());
        jTextFieldProviderSupporter.setText(property.getProviderSupporter());

        // Depreciation is stored as a string and matched against the combo's "1" to "10" items by
        // equality.
        jComboBoxDepreciation.setSelectedItem(property.getDepreciation());
    }

    /**
     * The reverse of setProperty for the editable widgets only. Status, current user and subject
     * are not read back; the subject is written by the subject button instead.
     */
    public void setBack(){
        if(property == null)
            return;
        property.setMemo(jTextAreaMemo.getText());
        property.setOsNo(jTextAreaOsNo.getText());
        property.setCode(jTextFieldCode.getText());
        property.setName(jTextFieldName.getText());
        try{
            // The currency is replaced only when the combo has a selection; otherwise the stored
            // money type stays.
            if(jComboBoxMoneyType.getSelectedItem() != null)
                property.setMoneyType(((StdMoney)jComboBoxMoneyType.getSelectedItem()).getMoneyId());
            // NumberFormat.parse reads a leading number and ignores any text after it, so
            // "12.5abc" stores 12.5. Text with no leading number, such as an empty field, throws
            // ParseException.
            property.setPrice(nf.parse(jTextFieldPrice.getText()).doubleValue());
        } catch(ParseException ex){
            System.out.println("parse err:" + ex);
            // On a parse failure the price keeps its old value and the field is reset to show it.
            // A currency already set above stays set.
            jTextFieldPrice.setText(nf.format(property.getPrice()));
        }
        property.setFactoryName(jTextFieldFactoryName.getText());
        property.setCreateDate(jTextFieldPurchDate.getValue());
        // The record is flagged as changed on every call, even when nothing was edited.
        property.setChanged(true);
        property.setMaintenance(calCompMaintentance.getValue());
        property.setServerTag(jTextFieldFactorySN.getText());
        property.setFactorySupporter(jTextFieldFactorySupporter.getText());
        property.setProvider(jTextFieldProvider.getText());
        property.setProviderSupporter(jTextFieldProviderSupporter.getText());

        property.setDepreciation(jComboBoxDepreciation.getSelectedItem().toString());
    }

    /**
     * Returns the bound object itself after updating it, not a copy.
     */
    public Property getProperty(){
        setBack();
        return property;
    }

    /**
     * Opens a modal add form on a fresh Property. It returns one record per code in the typed
     * range, or null when the dialog is not accepted.
     */
    public static Property[] showAddPropertyDialog(Component owner){
        PanelPropertyGeneral panel = new PanelPropertyGeneral();
        panel.setAddFlage(true);
        panel.setPreferredSize(new Dimension(800, 300));
        Property aProperty = new Property();
        panel.setProperty(aProperty);
        // Only OK/Yes continues; No, Cancel or closing the window returns null.
        if (JOptionPane.showConfirmDialog(owner, panel) == JOptionPane.OK_OPTION) {
            return panel.getAddPropertys();
        }
        else{
            return null;
        }
    }

    /**
     * Stand-alone demo. It shows the first buffered record in add mode and prints the codes the
     * typed range expands to.
     */
    public static void main(String args[]){
        try{
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch(Exception e){
            e.printStackTrace();
        }
        PanelPropertyGeneral panel = new PanelPropertyGeneral();
        panel.setAddFlage(true);
        panel.setPreferredSize(new Dimension(800, 600));
        AppletSubject.setUserid("000023");
        // The property buffer must hold at least one entry, or iterator().next() throws.
        Property aProperty = (Property)Property.getPropertyBuf().values().iterator().next();
        panel.setProperty(aProperty);
        JOptionPane.showMessageDialog(null, panel);
        String codes[] =panel.getPropertysCode();
        for(int i = 0; i < codes.length; i++){
            System.out.println("codes = " + codes[i]);
        }
        System.exit(0);
    }

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabelPropCode = new JLabel();
    JTextField jTextFieldName = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldCode = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField jTextFieldFactoryName = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextFieldPrice = new JTextField();
    JLabel jLabel6 = new JLabel();
    CalendarSelectComponent jTextFieldPurchDate = new CalendarSelectComponent();
    JLabel jLabel7 = new JLabel();
    JTextField jTextFieldStatus = new JTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextArea jTextAreaOsNo = new JTextArea();
    JTextArea jTextAreaMemo = new JTextArea();
    JLabel jLabel11 = new JLabel();
    JTextField jTextFieldUser = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField jTextFieldSubject = new JTextField();
    JButton jButtonSelSubject = new JButton();
    /**
     * Upper end of the code range, shown only in add mode next to the "~" label.
     */
    JTextField jTextFieldEndCode = new JTextField();
    JLabel jLabel1 = new JLabel();
    /**
     * The depreciation choices are the strings "1" to "10"; setBack stores the selected one with
     * toString().
     */
    JComboBox jComboBoxDepreciation = new JComboBox<>(new Object[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"});
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JTextField jTextFieldFactorySN = new JTextField();
    JTextField jTextFieldFactorySupporter = new JTextField();
    JTextField jTextFieldProviderSupporter = new JTextField();
    JLabel jLabel16 = new JLabel();
    JTextField jTextFieldProvider = new JTextField();
    JLabel jLabel17 = new JLabel();
    CalendarSelectComponent calCompMaintentance = new CalendarSelectComponent();
    JComboBox jComboBoxMoneyType = new JComboBox<>(moneys);


    /**
     * Builds the grid. Columns 0 and 3 hold labels; columns 1–2 and 4 hold the left and right
     * fields. Columns 5–6 hold the add-mode extras. Row 8 holds the two text areas.
     */
    private void jbInit() throws Exception{
        jLabelPropCode.setPreferredSize(new Dimension(100, 20));
        jLabelPropCode.setRequestFocusEnabled(true);
        jLabelPropCode.setText("Name");
        this.setLayout(gridBagLayout1);
        jTextFieldName.setMinimumSize(new Dimension(70, 22));
        jTextFieldName.setPreferredSize(new Dimension(100, 22));
        jTextFieldName.setEditable(true);
        jTextFieldName.setText("");
        jLabel2.setPreferredSize(new Dimension(100, 20));
        jLabel2.setText("Code");
        jTextFieldCode.setMinimumSize(new Dimension(70, 22));
        jTextFieldCode.setPreferredSize(new Dimension(100, 22));
        jTextFieldCode.setText("");
        jLabel3.setPreferredSize(new Dimension(100, 20));
        jLabel3.setText("Manufacturer");
        jTextFieldFactoryName.setMinimumSize(new Dimension(70, 22));
        jTextFieldFactoryName.setPreferredSize(new Dimension(100, 22));
        jTextFieldFactoryName.setText("");
        jLabel5.setPreferredSize(new Dimension(100, 20));
        jLabel5.setText("Price");
        jTextFieldPrice.setMinimumSize(new Dimension(70, 22));
        jTextFieldPrice.setPreferredSize(new Dimension(100, 22));
        jTextFieldPrice.setText("");
        jLabel6.setPreferredSize(new Dimension(100, 20));
        jLabel6.setText("Purchase Date");
        jTextFieldPurchDate.setMinimumSize(new Dimension(70, 22));
        jTextFieldPurchDate.setPreferredSize(new Dimension(100, 22));
        jLabel7.setPreferredSize(new Dimension(100, 20));
        jLabel7.setText("Status");
        jTextFieldStatus.setMinimumSize(new Dimension(70, 22));
        jTextFieldStatus.setPreferredSize(new Dimension(100, 22));
        jTextFieldStatus.setEditable(false);
        jTextFieldStatus.setText("");
        jLabel9.setPreferredSize(new Dimension(100, 20));
        jLabel9.setText("Description");
        jLabel10.setPreferredSize(new Dimension(100, 20));
        jLabel10.setText("Memo");
        jTextAreaOsNo.setMinimumSize(new Dimension(100, 40));
        jTextAreaOsNo.setPreferredSize(new Dimension(200, 80));
        jTextAreaOsNo.setText("");
        jTextAreaMemo.setMinimumSize(new Dimension(100, 40));
        jTextAreaMemo.setPreferredSize(new Dimension(200, 80));
        jTextAreaMemo.setText("");
        // This whole-panel size is overridden later by showAddPropertyDialog and main.
        this.setPreferredSize(new Dimension(160, 22));
        jLabel11.setPreferredSize(new Dimension(100, 20));
        jLabel11.setText("Current User");
        jTextFieldUser.setMinimumSize(new Dimension(70, 22));
        jTextFieldUser.setPreferredSize(new Dimension(100, 22));
        jTextFieldUser.setEditable(false);
        jTextFieldUser.setText("");
        jLabel12.setText("Type");
        jTextFieldSubject.setMinimumSize(new Dimension(70, 22));
        jTextFieldSubject.setPreferredSize(new Dimension(100, 22));
        jTextFieldSubject.setEditable(false);
        jButtonSelSubject.setMargin(new Insets(0, 2, 0, 2));
        jButtonSelSubject.setText("...");
        jButtonSelSubject.addActionListener(new PanelPropertyGeneral_jButtonSelSubject_actionAdapter(this));
        jTextFieldEndCode.setMinimumSize(new Dimension(60, 22));
        jTextFieldEndCode.setPreferredSize(new Dimension(100, 22));
        jTextFieldEndCode.setText("");
        jLabel1.setText("Depreciation");
        jComboBoxDepreciation.setMinimumSize(new Dimension(70, 22));
        jComboBoxDepreciation.setPreferredSize(new Dimension(100, 22));
        jLabel13.setText("Phone (M)");
        jLabel14.setText("Phone (P)");
        jLabel15.setText("S/N");
        jTextFieldFactorySN.setMinimumSize(new Dimension(70, 22));
        jTextFieldFactorySN.setPreferredSize(new Dimension(100, 22));
        jTextFieldFactorySN.setText("");
        jTextFieldFactorySupporter.setMinimumSize(new Dimension(70, 22));
        jTextFieldFactorySupporter.setPreferredSize(new Dimension(100, 22));
        jTextFieldFactorySupporter.setText("");
        jTextFieldProviderSupporter.setMinimumSize(new Dimension(70, 22));
        jTextFieldProviderSupporter.setPreferredSize(new Dimension(100, 22));
        jTextFieldProviderSupporter.setText("");
        jLabel16.setText("Provider");
        jTextFieldProvider.setMinimumSize(new Dimension(70, 22));
        jTextFieldProvider.setPreferredSize(new Dimension(100, 22));
        jTextFieldProvider.setText("");
        jLabel17.setText("Guarantee To");
        calCompMaintentance.setPreferredSize(new Dimension(100, 22));
        calCompMaintentance.setMinimumSize(new Dimension(70, 22));
        // jLabelEndCode and jButtonContents are declared below this method, but they already exist
        // here. All field initializers run before the constructor body calls jbInit.
        jLabelEndCode.setText("  ~  ");
        jButtonContents.setText("Contents");
        jButtonContents.addActionListener(new PanelPropertyGeneral_jButtonContents_actionAdapter(this));
        this.add(jLabelPropCode, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 3, 0), 0, 0));
        this.add(jTextFieldName, new GridBagConstraints(1, 0, 2, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 3, 0), 0, 0));
        this.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 3, 0), 0, 0));
        this.add(jTextFieldFactoryName, new GridBagConstraints(1, 2, 2, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel7, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 3, 0), 0, 0));
        this.add(jTextFieldStatus, new GridBagConstraints(1, 6, 2, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel9, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jLabel10, new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jTextAreaOsNo, new GridBagConstraints(1, 8, 2, 1, 0.2, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
        // The memo is the only component with vertical weight, so any extra height goes to row 8.
        this.add(jTextAreaMemo, new GridBagConstraints(4, 8, 1, 1, 0.2, 0.5
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
        this.add(jLabel11, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jTextFieldUser, new GridBagConstraints(4, 6, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel12, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 3, 0), 0, 0));
        this.add(jTextFieldSubject, new GridBagConstraints(4, 0, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 3, 0), 0, 0));
        this.add(jButtonSelSubject, new GridBagConstraints(5, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        this.add(jLabel5, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 3, 0), 0, 0));
        // In the price row the currency combo sits in column 1 and the amount in column 2, instead
        // of spanning both columns like the other left fields.
        this.add(jTextFieldPrice, new GridBagConstraints(2, 5, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel1, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 3, 0), 0, 0));
        this.add(jComboBoxDepreciation, new GridBagConstraints(4, 5, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel15, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jTextFieldFactorySN, new GridBagConstraints(1, 1, 2, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Row 1 reads code (column 4), "~" (column 5), end code (column 6).
        this.add(jTextFieldEndCode, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 3, 0), 0, 0));
        this.add(jLabel2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 10, 3, 0), 0, 0));
        this.add(jTextFieldCode, new GridBagConstraints(4, 1, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 3, 0), 0, 0));
        this.add(jLabel13, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jTextFieldFactorySupporter, new GridBagConstraints(4, 2, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel14, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jTextFieldProviderSupporter, new GridBagConstraints(4, 3, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel16, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jTextFieldProvider, new GridBagConstraints(1, 3, 2, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 3, 0), 0, 0));
        this.add(jTextFieldPurchDate, new GridBagConstraints(1, 4, 2, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel17, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(calCompMaintentance, new GridBagConstraints(4, 4, 1, 1, 0.2, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jComboBoxMoneyType, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabelEndCode, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jButtonContents, new GridBagConstraints(5, 5, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Starts in edit mode with the range controls hidden; callers that add records switch them
        // on afterwards.
        setAddFlage(false);
    }

    JLabel jLabelEndCode = new JLabel();
    JButton jButtonContents = new JButton();
    /**
     * Shows or hides only the subject picker, the range end and its "~" label, and the contents
     * button; every other widget stays as it is.
     */
    public void setAddFlage(boolean addFlag){
        jButtonSelSubject.setVisible(addFlag);
        jTextFieldEndCode.setVisible(addFlag);
        jLabelEndCode.setVisible(addFlag);
        jButtonContents.setVisible(addFlag);
    }

    /**
     * Runs setBack first so the typed values are in the bound record. It then clones that record
     * once per code from getPropertysCode, giving each clone its own code.
     */
    public Property[] getAddPropertys(){
        setBack();

        String codes[] = getPropertysCode();
        Property properties[] = new Property[codes.length];
        for(int i = 0; i < properties.length; i++){
            String code = codes[i];
            // Each copy starts from the bound record, so all copies share its edited values apart
            // from the code set next.
            Property aProperty = (Property)property.clone();
            aProperty.setCode(code);
            Vector itemList = aProperty.getItemList();
            for(int j = 0; j < itemList.size(); j++){
                PropertyItem data = (PropertyItem)itemList.get(j);
                // Items are numbered from 1 under the new code; for "A003" with two items they
                // become "A003_1" and "A003_2".
                data.setCode(code+ "_" + (j+1));
            }
            properties[i] = aProperty;
        }
        return properties;
    }

    /**
     * Expands a code range such as "A001" ~ "A005" into the individual codes.
     */
    protected String[] getPropertysCode(){
        // Returns null when the code field is hidden. With an empty end code, the begin code is
        // the only result.
        if(!jTextFieldCode.isVisible())
            return null;
        String strBegin = jTextFieldCode.getText().trim();
        String strEnd = jTextFieldEndCode.getText().trim();
        if(strEnd.length() == 0)
            return new String[]{strBegin};

        int iDefBegin = 0;
        // iDefBegin first becomes the length of the common prefix. For "A001" ~ "A005" that is 3;
        // for numbers of different widths, such as "A15" ~ "A120", it moves back to the start of
        // the digit run, 1, so the whole number varies.
        for(; iDefBegin < strBegin.length() && iDefBegin < strEnd.length(); iDefBegin++){
            if(strBegin.charAt(iDefBegin) != strEnd.charAt(iDefBegin))
                break;
        }
        // iCommon keeps the full shared prefix length for the equal-width case below.
        int iCommon = iDefBegin;
        while(iDefBegin > 0 && Character.isDigit(strBegin.charAt(iDefBegin - 1)))
            iDefBegin--;
        // Both end indexes scan forward over the digit run that starts at iDefBegin, one in each
        // code.
        int iDefEnd1 = iDefBegin;
        int iDefEnd2 = iDefBegin;

        for(; iDefEnd1 < strBegin.length() && Character.isDigit(strBegin.charAt(iDefEnd1));
        iDefEnd1++){
        }
        for(; iDefEnd2 < strEnd.length() && Character.isDigit(strEnd.charAt(iDefEnd2));
        iDefEnd2++){
        }
        // Numbers of the same width keep their shared leading digits in the prefix.
        if(iDefEnd1 == iDefEnd2)
            iDefBegin = iCommon;

        // If one code is a prefix of the other outside a digit run, or both are equal, there is no
        // differing part to count, so only the begin code is used.
        if(iDefBegin == strBegin.length() || iDefBegin == strEnd.length())
            return new String[]{strBegin};
        // An end index can be 0 only when iDefBegin is 0 and that code starts with a non-digit, as
        // in "X1" ~ "Y2".
        if(iDefEnd1 == 0 || iDefEnd2 == 0)
            return new String[]{strBegin};

        String preStr = strBegin.substring(0, iDefBegin);
        // Trailing text is taken from the begin code only. "A01X" ~ "A05Y" gives prefix "A0",
        // numbers 1 to 5 and suffix "X", so the result is A01X to A05X.
        String postStr = strBegin.substring(iDefEnd1, strBegin.length());
        NumberFormat nf = NumberFormat.getInstance();
        // This local format shadows the field of the same name. Grouping is off so that 1000 is
        // not written as "1,000".
        nf.setGroupingUsed(false);

        String strNum1 = strBegin.substring(iDefBegin, iDefEnd1);
        String strNum2 = strEnd.substring(iDefBegin, iDefEnd2);
        // Equal widths pad to that width. "A09" ~ "A12" gives "09" and "12", so A09, A10, A11,
        // A12. "A15" ~ "A120" is not padded.
        if(strNum1.length() == strNum2.length())
            nf.setMinimumIntegerDigits(strNum1.length());

        int iNum1 = 0;
        int iNum2 = 0;
        try{
            // If the differing part is not a number, such as "AB" ~ "AC" with an empty strNum1, or
            // the number exceeds the int range, parseInt throws. Only the begin code is then
            // returned.
            iNum1 = Integer.parseInt(strNum1);
            iNum2 = Integer.parseInt(strNum2);
        } catch(NumberFormatException ex){
            System.out.println("create seq error: " + ex);
            return new String[]{strBegin};
        }

        // The count includes both ends, and the range can run downwards: "A05" ~ "A01" gives A05,
        // A04, A03, A02, A01.
        String[] arrRtn = new String[Math.abs(iNum2 - iNum1) + 1];
        int step = iNum1 < iNum2 ? 1 : -1;
        int iSeq = iNum1;
        for(int i = 0; i < arrRtn.length; i++){
            arrRtn[i] = preStr + nf.format(iSeq) + postStr;
            iSeq += step;
        }

        return arrRtn;
    }

    /**
     * Reloads every widget from the bound record and discards unsaved edits; it needs a record to
     * be bound.
     */
    public void reFlesh(){
        setProperty(property);
    }

    void jButtonSelSubject_actionPerformed(ActionEvent e){
        final WealthSubject selSubject = selSubject(this);
        if (selSubject == null){
            return;
        }

        // The subject id goes straight into the record, so it takes effect without setBack. The
        // text field is updated only for display.
        property.setSubjectId(selSubject.getId());
        jTextFieldSubject.setText(selSubject.getName());
    }

    /**
     * The subject tree dialog; null when cancelled or nothing is selected.
     */
    static WealthSubject selSubject(Component parent){
        // Takes any subject from the application map and shows the whole tree from its root. The
        // map must be non-empty, or iterator().next() throws.
        WealthSubject aSubject = (WealthSubject)WealthSubject.getAppSubjectMap().values().iterator().next();
        WealthSubject root = (WealthSubject)aSubject.getRoot();
        JTree tree = new JTree(root);
        JScrollPane scrollPane = new JScrollPane(tree);
        scrollPane.setPreferredSize(new Dimension(300, 400));
        // JOptionPane's YES_OPTION and OK_OPTION share the same value, so pressing Yes passes this
        // check.
        if (JOptionPane.showConfirmDialog(parent,
                              scrollPane,
                              "Select Subject", JOptionPane.YES_NO_OPTION) != JOptionPane.OK_OPTION){
            return null;
        }
        if (tree.getSelectionPath() == null){
            return null;
        }
        // The chosen node is cast to WealthSubject, so every node in the tree is expected to be
        // one.
        return (WealthSubject) tree.getSelectionPath().getLastPathComponent();
    }

    public boolean isEditable(){
        return editable;
    }

    /**
     * Toggles only memo, description, code, name, price and manufacturer. The date pickers, combos
     * and the other fields keep their own editability.
     */
    public void setEditable(boolean editable){
        this.editable = editable;
        jTextAreaMemo.setEditable(editable);
        jTextAreaOsNo.setEditable(editable);
        jTextFieldCode.setEditable(editable);
        jTextFieldName.setEditable(editable);
        jTextFieldPrice.setEditable(editable);
        jTextFieldFactoryName.setEditable(editable);
    }

        /**
         * Passes the bound record, as it is now, to PanelModifyContents.showDialog with this panel
         * as parent; setBack is not run first.
         */
        void jButtonContents_actionPerformed(ActionEvent e) {
            PanelModifyContents.showDialog(this, property);
        }
}
