/*
 * Swing form for entering a new PropertyItem under a Property, or editing an existing one.
 * showEditDialog builds the panel, preloads an existing item through setData when one is given,
 * and redisplays a confirm dialog until checkOk accepts the input or the user declines. getData
 * then builds a StatusChangedItem history record and copies the field values into the item. The
 * field data decides the mode: null means a new item is created and every non-empty field is
 * listed, while non-null means an edit and only fields that differ from the stored values are
 * listed. The record is built before the setters run so the stored values are still there to
 * compare against. The record is kept in histroyItem and attached to the item.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.PropertyItem;
import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class PanelNewItem
    extends JPanel {

    /**
     * Shared by setData for formatting and by getData and both history builders for parsing, so
     * spec and price text round-trips in the default locale's style, with grouping such as 1,024.
     */
    NumberFormat nf = NumberFormat.getInstance();
    /**
     * Owning Property, given to every new PropertyItem and StatusChangedItem this panel creates;
     * stays null when only the no-argument constructor is used.
     */
    Property propety;
    /**
     * Null until setData or the first getData call; getData uses null to take the new-item path,
     * so a second getData call on the same panel takes the edit path.
     */
    PropertyItem data;
    /**
     * Item type to spec-unit text; its keys fill jComboBoxType and jComboBoxType_actionPerformed
     * reads the unit label from it.
     */
    HashMap typeMap = PropertyItem.getTypeSpecMap();
    StdMoney[] moneys = StdMoney.getMoneyTypes();
    /**
     * Last record built by getData, read back through getHistroyItem.
     */
    StatusChangedItem histroyItem;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel Type = new JLabel();
    /**
     * The choices come from a HashMap key set, so their order is the map's iteration order, not a
     * sorted one.
     */
    JComboBox jComboBoxType = new JComboBox(typeMap.keySet().toArray());
    JLabel jLabel2 = new JLabel();
    CalendarSelectComponent jCompPurchaseDate = new CalendarSelectComponent();
    JLabel jLabel3 = new JLabel();
    /**
     * Its model is replaced in setProperty, and setData adds the stored status to it.
     */
    JComboBox jComboBoxStatus = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel5 = new JLabel();
    JTextField jTextFieldPropertyName = new JTextField();
    JLabel jLabel6 = new JLabel();
    JTextField jTextFieldCode = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField jTextFieldKeySpec = new JTextField();
    JLabel jLabel8 = new JLabel();
    JTextField jTextFieldPrice = new JTextField();
    JLabel jLabel10 = new JLabel();
    JTextField jTextFieldItemName = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField jTextFieldItemCode = new JTextField();
    /**
     * Unit shown to the right of the key spec field; starts as "MByte" in jbInit and changes when
     * the type selection changes.
     */
    JLabel jLabelKeySpec = new JLabel();
    JTextField jTextFieldFactoryName = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JTextField jTextFieldFactorySupporter = new JTextField();
    JTextField jTextFieldProvider = new JTextField();
    JTextField jTextFieldProviderSupporter = new JTextField();
    JLabel jLabel12 = new JLabel();
    CalendarSelectComponent jCompMaintenance = new CalendarSelectComponent();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * The first entry of the array is selected at construction, so a currency is normally chosen
     * unless the array is empty.
     */
    JComboBox jComboBoxMoneyType = new JComboBox(moneys);

    /**
     * Exceptions from jbInit are printed and not rethrown, so construction itself does not fail.
     */
    public PanelNewItem() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chains to this() so the components exist before setProperty writes into them.
     */
    public PanelNewItem(Property aProperty) {
        this();
        setProperty(aProperty);
    }

    /**
     * Runs even for a null property; in that case the name and code fields stay empty, but the
     * status list is still installed.
     */
    public void setProperty(Property aProperty) {
        propety = aProperty;
        if (propety != null) {
            jTextFieldPropertyName.setText(propety.getName());
            jTextFieldCode.setText(propety.getCode());
        }
        // The leading null is the first element, so a DefaultComboBoxModel built from this array
        // starts with nothing selected; a new item has no status unless the user picks one.
        Object[] actions = {
            null, "new", "Lost", "Disuse"};
        javax.swing.DefaultComboBoxModel comboModel = new javax.swing.DefaultComboBoxModel(
            actions);
        jComboBoxStatus.setModel(comboModel);

    }

    /**
     * Switches the panel to edit mode and shows the stored values; the stored item is not modified
     * until getData.
     */
    protected void setData(PropertyItem data) {
        this.data = data;
        jTextArea1.setText(data.getMemo());
        // A non-editable JComboBox keeps its current selection when the value is not one of its
        // entries, so an unknown stored type leaves the first key selected.
        jComboBoxType.setSelectedItem(data.getType());

        jTextFieldFactoryName.setText(data.getFactoryName());
        jTextFieldFactorySupporter.setText(data.getFactorySupporter());
        jTextFieldItemCode.setText(data.getCode());
        jTextFieldItemName.setText(data.getItemName());
        // Formatted with grouping, so a spec of 1024 shows as 1,024, which nf.parse in getData
        // reads back as 1024.
        jTextFieldKeySpec.setText(nf.format(data.getKeySpec()));
        jTextFieldPrice.setText(nf.format(data.getPrice()));
        jTextFieldProvider.setText(data.getProviter());
        jTextFieldProviderSupporter.setText(data.getProviterSupporter());
        // Maps the stored currency id back to its StdMoney object so the combo can select it by
        // identity or equality.
        jComboBoxMoneyType.setSelectedItem(StdMoney.getStdMoneyMap().get(data.
            getMoneyType()));
        // Appends the stored status after null, "new", "Lost" and "Disuse", then selects it and
        // disables the combo, so status cannot be changed while editing; a stored value equal to
        // one of those entries appears twice.
        jComboBoxStatus.addItem(data.getStatus());
        jComboBoxStatus.setSelectedItem(data.getStatus());
        jComboBoxStatus.setEnabled(false);
        jCompPurchaseDate.setValue(data.getPurchaseDate());
        jCompMaintenance.setValue(data.getMaintenance());

    }

    /**
     * Describes a new item as a chain of name=value; pairs, one for each non-empty field, for
     * example "Property Code=P7;Content Type=Disk;Name=Spare;". Each field is checked separately,
     * so empty fields leave no pair.
     */
    protected StatusChangedItem newItemHistoryRecord(PropertyItem data) {
        StatusChangedItem newHistory = new StatusChangedItem(propety);
        newHistory.setItemId(data.getId());
        newHistory.setDate(new Date());
        newHistory.setClerk(PanelPropertyMgrMain.getUserName());
        newHistory.setActName("Add Content");
        String remark = "";
        String tmp = jTextFieldCode.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Property Code=" + tmp + ";";
        }

        // Uses the item type that is shown in the combo, the same value getData stores.
        tmp = jComboBoxType.getSelectedItem().toString();
        if (tmp != null && tmp.length() > 0) {
            remark += "Content Type=" + tmp + ";";
        }
        tmp = jTextFieldKeySpec.getText();
        if (tmp != null && tmp.length() > 0) {
            // Parsed the same way as in getData; text that cannot be parsed counts as 0. Zero
            // and negative specs are left out of the remark.
            double spec = 0;
            try {
                spec = nf.parse(tmp).doubleValue();
            }
            catch (Exception ex) {
            }
            if (spec > 0) {
                remark += "Spec =" + tmp + ";";
            }
        }

        tmp = jTextFieldItemName.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Name=" + tmp + ";";
        }

        tmp = jTextFieldItemCode.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Content Code=" + tmp + ";";
        }

        tmp = jTextFieldFactoryName.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Manufacturer=" + tmp + ";";
        }
        tmp = jTextFieldFactorySupporter.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Manufacturer Supporter=" + tmp + ";";
        }
        tmp = jTextFieldProvider.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Provider=" + tmp + ";";
        }
        tmp = jTextFieldProviderSupporter.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Provider Supporter=" + tmp + ";";
        }

        // Dates are written as a four-digit year, two-digit month and two-digit day, joined by
        // hyphens.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // DateFormat.format throws when the component value is not a Date, including null; the
        // catch then leaves tmp empty and the pair is left out.
        try {
            tmp = df.format(jCompPurchaseDate.getValue());
        }
        catch (Exception ex) {
            tmp = "";
        }
        if (tmp != null && tmp.length() > 0) {
            remark += "Purchase Date=" + tmp + ";";
        }
        // Here the catch sets null instead of an empty string; the check below skips both.
        try {
            tmp = df.format(jCompMaintenance.getValue());
        }
        catch (Exception ex) {
            tmp = null;
        }
        if (tmp != null && tmp.length() > 0) {
            remark += "Maintenance To Date=" + tmp + ";";
        }
        tmp = jTextFieldPrice.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += " Price=" + tmp + ";";
        }
        // The null first entry of the status list means nothing is chosen; that maps to an empty
        // string, so no Status pair is written.
        if (jComboBoxStatus.getSelectedItem() != null) {
            tmp = jComboBoxStatus.getSelectedItem().toString();
        }
        else {
            tmp = "";
        }
        if (tmp != null && tmp.length() > 0) {
            remark += "Status=" + tmp + ";";
        }

        newHistory.setMemo(remark);
        return newHistory;

    }

    /**
     * Builds the history for an edit as name=old->new; pairs, comparing each field with the values
     * still stored in data; getData must call it before its setters overwrite those values. For
     * example, a stored name "Spare" and a field reading "Backup" give "Name=Spare->Backup;". A
     * null stored string never equals the field text, so it is logged as "null->" plus the field
     * text.
     */
    protected StatusChangedItem editItemHistoryRecord(PropertyItem data) {
        StatusChangedItem newHistory = new StatusChangedItem(propety);
        newHistory.setItemId(data.getId());
        newHistory.setDate(new Date());
        newHistory.setClerk(PanelPropertyMgrMain.getUserName());
        newHistory.setActName("Edit Content");
        String remark = "";
        String tmp;

        // The type pair is compared with the stored type even when it is empty, unlike the
        // new-item record.
        tmp = jComboBoxType.getSelectedItem().toString();
        if (tmp != null && !tmp.equals(data.getType())) {
            remark += "Content Type=" + data.getType() + "->" + tmp + ";";
        }

        tmp = jTextFieldKeySpec.getText();
        if (tmp != null && tmp.length() > 0) {
            // Same parse as in newItemHistoryRecord. The change is logged only for a
            // positive spec that differs from the stored one, so clearing the field or entering 0
            // records nothing.
            double spec = 0;
            try {
                spec = nf.parse(tmp).doubleValue();
            }
            catch (Exception ex) {
            }
            if (spec > 0 && spec != data.getKeySpec()) {
                // The old spec is concatenated as a double, so a stored 512 and a field of 1,024
                // give "Spec =512.0->1,024;".
                remark += "Spec =" + (data.getKeySpec()) + "->" + tmp + ";";
            }
        }

        tmp = jTextFieldItemName.getText();
        if (tmp != null && !tmp.equals(data.getItemName())) {
            remark += "Name=" + data.getItemName() + "->" + tmp + ";";
        }

        tmp = jTextFieldItemCode.getText();
        if (tmp != null && !tmp.equals(data.getCode())) {
            remark += "Content Code=" + data.getCode() + "->" + tmp + ";";
        }

        tmp = jTextFieldFactoryName.getText();
        if (tmp != null && !tmp.equals(data.getFactoryName())) {
            remark += "Manufacturer=" + data.getFactoryName() + "->" + tmp +
                ";";
        }
        tmp = jTextFieldFactorySupporter.getText();
        if (tmp != null && !tmp.equals(data.getFactorySupporter())) {
            remark += "Manufacturer Supporter=" + data.getFactorySupporter() +
                "->" + tmp + ";";
        }
        tmp = jTextFieldProvider.getText();
        if (tmp != null && !tmp.equals(data.getProviter())) {
            remark += "Provider=" + data.getProviter() + "->" + tmp + ";";
        }
        tmp = jTextFieldProviderSupporter.getText();
        if (tmp != null && !tmp.equals(data.getProviterSupporter())) {
            remark += "Provider Supporter=" + data.getProviterSupporter() +
                "->" + tmp + ";";
        }

        // oldDate starts empty and is only replaced when the stored date formats.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String oldDate = "";

        // If the current value formats but the stored one throws, tmp is reset to "" and matches
        // the empty oldDate, so a purchase date is logged only when both dates format and differ.
        try {
            tmp = df.format(jCompPurchaseDate.getValue());
            oldDate = df.format(data.getPurchaseDate());
        }
        catch (Exception ex) {
            tmp = "";
        }
        if (tmp != null && !tmp.equals(oldDate)) {
            remark += "Purchase Date=" + oldDate + "->" + tmp + ";";
        }
        // oldDate still holds the purchase date here, but any exception sets tmp to null and skips
        // the entry, so the maintenance date is likewise logged only when both values format.
        try {
            tmp = df.format(jCompMaintenance.getValue());
            oldDate = df.format(data.getMaintenance());
        }
        catch (Exception ex) {
            tmp = null;
        }
        if (tmp != null && !tmp.equals(oldDate)) {
            remark += "Maintenance To Date=" + oldDate + "->" + tmp + ";";
        }

        tmp = jTextFieldPrice.getText();
        // Compares the field text with the form setData shows, so an untouched price matches.
        if (tmp != null && !tmp.equals(nf.format(data.getPrice()))) {
            // The old price is written as a raw double and the new one as typed, for example
            // "Price=1500.0->1,750;".
            remark += " Price=" + data.getPrice() + "->" + tmp + ";";
        }
        // While editing, the combo is disabled with the stored status selected, so this normally
        // matches and adds nothing.
        if (jComboBoxStatus.getSelectedItem() != null) {
            tmp = jComboBoxStatus.getSelectedItem().toString();
        }
        else {
            tmp = null;
        }
        if (tmp != null && !tmp.equals(data.getStatus())) {
            remark += "Status=" + data.getStatus() + "->" + tmp + ";";
        }
        newHistory.setMemo(remark);
        return newHistory;

    }

    /**
     * Returns the item built or updated from the form, marks it changed and attaches the history
     * record. The history is built first on purpose: in edit mode it must compare against the
     * values the setters below replace. For a new item the record is built from an item that has
     * not been filled in yet, so only its id and the form fields feed the record.
     */
    public PropertyItem getData() {
        if (data == null) { //New data
            data = new PropertyItem(propety);
            data.setOriginal(true);
            histroyItem = newItemHistoryRecord(data);
        }
        else { //Edit data
            histroyItem = editItemHistoryRecord(data);
        }
        data.setMemo(jTextArea1.getText());
        // The cast assumes the type map's keys are Strings, which jComboBoxType_actionPerformed
        // assumes as well.
        data.setType( (String) jComboBoxType.getSelectedItem());

        data.setFactoryName(jTextFieldFactoryName.getText());
        data.setFactorySupporter(jTextFieldFactorySupporter.getText());
        data.setCode(jTextFieldItemCode.getText());
        data.setItemName(jTextFieldItemName.getText());

        // An empty or unparsable field throws, and the setter is skipped, so the item keeps its
        // previous spec; the same applies to price below. Parsing stops at the first invalid
        // character, so "12abc" stores 12.
        try {
            data.setKeySpec(nf.parse(jTextFieldKeySpec.getText()).doubleValue());
        }
        catch (Exception ex) {
            ;
        }
        try {
            data.setPrice(nf.parse(jTextFieldPrice.getText()).doubleValue());
        }
        catch (Exception ex) {
            ;
        }
        data.setProviter(jTextFieldProvider.getText());
        data.setProviterSupporter(jTextFieldProviderSupporter.getText());

        // With no currency selected, the item's currency id is left as it was.
        if (jComboBoxMoneyType.getSelectedItem() != null) {
            data.setMoneyType( ( (StdMoney) jComboBoxMoneyType.getSelectedItem()).
                              getMoneyId());

        }
        // A new item whose status was never chosen gets a null status here.
        data.setStatus( (String) jComboBoxStatus.getSelectedItem());
        data.setPurchaseDate(jCompPurchaseDate.getValue());
        data.setMaintenance(jCompMaintenance.getValue());

        data.setChanged(true);
        data.setLastStatusChg(histroyItem);
        return data;
    }

    /**
     * New-item entry point: the same dialog with no item preloaded.
     */
    public static PropertyItem showDialog(Component owner, Property data) {
        return showEditDialog(owner, data, null);
    }

    /**
     * Returns the created or updated item, or null when the user declines; the preferred size
     * gives the grid of 560 by 230 pixels to work in.
     */
    public static PropertyItem showEditDialog(Component owner,
                                              Property data,
                                              PropertyItem itemData) {

        PanelNewItem panel = new PanelNewItem(data);
        if (itemData != null) {
            panel.setData(itemData);
        }
        panel.setPreferredSize(new java.awt.Dimension(560, 230));

        while (true) {
            // showConfirmDialog offers Yes, No and Cancel; OK_OPTION has the same value as
            // YES_OPTION, so Yes accepts, and No, Cancel or closing the window return null.
            if (JOptionPane.showConfirmDialog(owner, panel) == JOptionPane.OK_OPTION) {
                if (panel.checkOk()) {
                    PropertyItem rtnData = panel.getData();
                    return rtnData;
                }
                else {
                    // After checkOk has shown its message, the same panel is shown again with the
                    // user's entries kept.
                    continue;
                }
            }
            else {
                return null;
            }
        }

    }

    /**
     * Accepts the form unless a non-zero price has no currency selected. An empty or unparsable
     * price counts as 0 and passes; a price of 12.5 with no currency shows the message and returns
     * false. Negative prices also require a currency, since only zero is exempt.
     */
    public boolean checkOk() {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        double price = 0;
        try {
            price = nf.parse(jTextFieldPrice.getText()).doubleValue();
        }
        catch (Exception ex) {
        }
        if (price != 0) {
            if (jComboBoxMoneyType.getSelectedItem() == null) {
                JOptionPane.showMessageDialog(this, "Price type error!");
                return false;
            }
        }
        return true;
    }

    /**
     * Stand-alone launcher: loads the property buffer for account "1", opens the new-item dialog
     * for the first property in it and saves the result with addToDb. The buffer must hold at
     * least one property, or next() throws NoSuchElementException. System.exit ends the Swing
     * threads afterward.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Property.fillPropertyBufByAccId("1");
        Property aProperty = (Property) Property.getPropertyBuf().values().iterator().
            next();
        PropertyItem histItem = PanelNewItem.showDialog(null, aProperty);
        if (histItem != null) {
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
     * Sets texts and sizes, then places everything on a GridBag grid. Row 0 holds the property
     * name and code, row 1 the type, key spec and unit, row 2 the item name and code, row 3
     * manufacturer and supporter, row 4 provider and supporter, and row 5 the two dates. Row 6
     * holds status, the price label, currency and price, and row 7 the memo.
     */
    private void jbInit() throws Exception {
        Type.setPreferredSize(new Dimension(100, 20));
        Type.setText("Item Type");
        this.setLayout(gridBagLayout1);
        jComboBoxType.setMinimumSize(new Dimension(50, 22));
        jComboBoxType.setPreferredSize(new Dimension(150, 22));
        // The listener is added after the combo already selected its first key in the constructor,
        // so the unit label stays "MByte" until the selection changes, for instance in setData.
        jComboBoxType.addActionListener(new
                                        PanelNewItem_jComboBoxType_actionAdapter(this));
        jLabel2.setPreferredSize(new Dimension(100, 20));
        jLabel2.setRequestFocusEnabled(true);
        jLabel2.setText("Pruchase Date");
        jCompPurchaseDate.setMinimumSize(new Dimension(50, 22));
        jCompPurchaseDate.setPreferredSize(new Dimension(150, 22));
        jLabel3.setPreferredSize(new Dimension(100, 20));
        jLabel3.setText("Status");
        jLabel4.setPreferredSize(new Dimension(100, 20));
        jLabel4.setText("Memo");
        jComboBoxStatus.setMinimumSize(new Dimension(60, 22));
        jComboBoxStatus.setPreferredSize(new Dimension(150, 22));
        jTextArea1.setText("");
        jLabel5.setText("Property Name");
        jTextFieldPropertyName.setMinimumSize(new Dimension(50, 22));
        // Property name and code are display-only and are filled by setProperty.
        jTextFieldPropertyName.setEditable(false);
        jLabel6.setText("Property Code");
        jTextFieldCode.setEnabled(true);
        jTextFieldCode.setMinimumSize(new Dimension(50, 22));
        jTextFieldCode.setPreferredSize(new Dimension(150, 22));
        jTextFieldCode.setEditable(false);
        jTextFieldCode.setText("");
        jLabel7.setText("Key Spec");
        jTextFieldKeySpec.setMinimumSize(new Dimension(50, 22));
        jTextFieldKeySpec.setPreferredSize(new Dimension(150, 22));
        jTextFieldKeySpec.setText("");
        jLabel8.setText("Price");
        jTextFieldPrice.setMinimumSize(new Dimension(50, 22));
        jTextFieldPrice.setPreferredSize(new Dimension(150, 22));
        jLabel10.setText("Item Name");
        jLabel11.setText("Item Code");
        jTextFieldItemCode.setText("");
        jTextFieldItemName.setText("");
        jLabelKeySpec.setText("MByte");
        jLabel1.setText("Manufacturer");
        jLabel9.setText("Supporter");
        jLabel12.setText("Maintenance To");
        // New items default to today for the maintenance date, and the end of jbInit does the same
        // for the purchase date. setData overwrites both when editing.
        jCompMaintenance.setValue(new Date());
        jCompMaintenance.setPreferredSize(new Dimension(150, 22));
        jCompMaintenance.setMinimumSize(new Dimension(50, 22));
        jLabel13.setText("Provider");
        jLabel15.setText("Supporter");
        jTextFieldFactoryName.setText("");
        jTextFieldFactorySupporter.setText("");
        jTextFieldProviderSupporter.setText("");
        jTextFieldProvider.setText("");
        this.add(jLabel5,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextFieldPropertyName,
                 new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 3, 3, 3), 80, 0));
        this.add(jLabel6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextFieldCode,
                 new GridBagConstraints(3, 0, 3, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 3, 3), 50, 0));
        this.add(jLabel8, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextFieldPrice,
                 new GridBagConstraints(4, 6, 2, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 3), 0, 0));
        // Memo spans six columns, fills its cell in both directions and gets 40 extra pixels of
        // height through ipady.
        this.add(jTextArea1,
                 new GridBagConstraints(1, 7, 6, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 5, 0, 5), 0, 40));
        this.add(jLabel4, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldItemName, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 3, 3, 3), 80, 0));
        this.add(jLabel11, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldItemCode, new GridBagConstraints(3, 2, 3, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 3, 3, 3), 50, 0));
        this.add(jTextFieldFactoryName,
                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 0, 3), 0, 0));
        this.add(jLabel1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 3, 0), 0, 0));
        this.add(jLabel9, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldFactorySupporter,
                 new GridBagConstraints(3, 3, 3, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 0, 3), 0, 0));
        this.add(jTextFieldProvider,
                 new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 0, 3), 0, 0));
        this.add(jTextFieldProviderSupporter,
                 new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 0, 3), 0, 0));
        this.add(jComboBoxType,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 3, 3), 50, 0));
        this.add(Type, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                              , GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 5), 0, 0));
        this.add(jLabel7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 0, 5), 0, 0));

        this.add(jTextFieldKeySpec, new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 3, 3, 3), 50, 0));
        this.add(jLabel2, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 0, 5), 0, 0));
        this.add(jCompPurchaseDate,
                 new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 3, 3), 50, 0));
        this.add(jLabel12, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 3, 0), 0, 0));
        // The maintenance date spans columns 3 to 5 so it lines up under the code fields above it.
        this.add(jCompMaintenance, new GridBagConstraints(3, 5, 3, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 3, 0, 3), 0, 0));
        this.add(jLabel13, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 3, 0), 0, 0));
        this.add(jLabel15, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 3, 0), 0, 0));
        this.add(jComboBoxStatus,
                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 3, 3, 0), 50, 0));
        this.add(jLabel3, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 3, 5), 0, 0));
        // The currency sits between the price label in column 2 and the price field in columns 4
        // and 5.
        this.add(jComboBoxMoneyType,
                 new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 3, 0, 0), 0, 0));
        // Column 5 of row 1, right of the key spec field, which spans columns 3 and 4.
        this.add(jLabelKeySpec,
                 new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 0, 0), 0, 0));
        // Purchase date defaults to today; setData replaces it when an item is edited.
        jCompPurchaseDate.setValue(new Date());
    }

    /**
     * Shows the unit for the selected type; a type with no entry in the map gets a null label
     * text.
     */
    void jComboBoxType_actionPerformed(ActionEvent e) {
        String specName = (String) PropertyItem.getTypeSpecMap().get(

            jComboBoxType.getSelectedItem());
        jLabelKeySpec.setText(specName);
    }

    /**
     * Null until getData has run on this panel.
     */
    public StatusChangedItem getHistroyItem() {
        return histroyItem;
    }

}
