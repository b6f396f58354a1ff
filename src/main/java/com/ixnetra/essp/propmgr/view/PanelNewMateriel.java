/*
 * Swing form for entering a new materiel item under a Property or editing an existing one,
 * producing a StatusChangedItem history record along with the item. showEditDialog builds the
 * panel: setProperty chooses the status choices, and for an edit setData then loads the item and
 * fixes its status. The dialog repeats until checkOk accepts the input. getData then builds the
 * history record before it copies the widgets into the item, because the edit record compares the
 * form against the item's old values. For a new item the record's memo lists every filled field as
 * "Label=value;"; for an edit it lists each change as "Label=old->new;".
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.propmgr.MaterielItem;
import com.ixnetra.essp.propmgr.Property;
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

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class PanelNewMateriel extends JPanel  {
    /**
     * Default-locale format shared by setData, getData and both history builders, so numbers shown
     * in the form parse back the same way; in a locale that groups digits, 1234.5 shows as
     * "1,234.5" and parses back to 1234.5.
     */
    NumberFormat nf=NumberFormat.getInstance();
    Property propety;
    MaterielItem data;
    /**
     * Keys fill the type combo; the values are the unit text shown beside Key Spec by
     * jComboBoxType_actionPerformed.
     */
    HashMap typeMap=MaterielItem.getTypeSpecMap();
    /**
     * Currency choices; getData stores the chosen entry's getMoneyId, and checkOk needs one
     * whenever the price is nonzero.
     */
    StdMoney [] moneys=StdMoney.getMoneyTypes();
    /**
     * Replaced on every getData call and exposed by getHistroyItem; the same object is attached to
     * the item via setLastStatusChg.
     */
    StatusChangedItem histroyItem;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel Type = new JLabel();
  /**
   * Built from a HashMap key set, so the order of types in the list is whatever the map yields;
   * with a non-empty map the combo starts with its first key selected.
   */
  JComboBox jComboBoxType = new JComboBox(typeMap.keySet().toArray());
  JLabel jLabel2 = new JLabel();
  CalendarSelectComponent jCompPurchaseDate = new CalendarSelectComponent();
  JLabel jLabel3 = new JLabel();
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
     * A null selection here makes checkOk reject any nonzero price.
     */
    JComboBox jComboBoxMoneyType = new JComboBox(moneys);

  /**
   * Exceptions from jbInit are only printed, so the panel may come up partly built rather than
   * failing to construct.
   */
  public PanelNewMateriel() {
    try {
      jbInit(); }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
    public PanelNewMateriel(Property aProperty) {
        this();
        // Runs after this() so the property fields and status choices are set on a panel that is
        // already built.
        setProperty(aProperty);
    }
    /**
     * Replaces the whole status model on each call, which drops any status setData added earlier,
     * so setData must come after this. With a property the only choice is "Store". Without one the
     * list starts with a null entry, so no status is selected at first. In that case the property
     * name and code fields keep whatever text they had.
     */
    public void setProperty(Property aProperty){
        propety=aProperty;
        Object[] actions;
        if(propety!=null){
            jTextFieldPropertyName.setText(propety.getName());
            jTextFieldCode.setText(propety.getCode());
            actions=new Object[]{"Store"};
        }else{
            actions=new Object[]{null,"Use","Lost","Disuse"};
        }
        DefaultComboBoxModel comboModel=new DefaultComboBoxModel(actions);
        jComboBoxStatus.setModel( comboModel);
    }

    /**
     * Storing the item in data switches getData into edit mode. Key Spec and price go through nf
     * so that the edit record's price text comparison sees no change when the user leaves them
     * alone. The currency is found by mapping the stored money id through StdMoney.getStdMoneyMap.
     */
    protected void setData(MaterielItem data){
        this.data = data;
        jTextArea1.setText(data.getMemo());
        jComboBoxType.setSelectedItem(data.getType());
        jTextFieldFactoryName.setText(data.getFactoryName());
        jTextFieldFactorySupporter.setText(data.getFactorySupporter());
        jTextFieldItemCode.setText(data.getCode());
        jTextFieldItemName.setText(data.getItemName());
        jTextFieldKeySpec.setText(nf.format(data.getKeySpec()));
        jTextFieldPrice.setText(nf.format(data.getPrice()));
        jTextFieldProvider.setText(data.getProviter());
        jTextFieldProviderSupporter.setText(data.getProviterSupporter());
        jComboBoxMoneyType.setSelectedItem(StdMoney.getStdMoneyMap().get(data.getMoneyType()));
        // The item's own status is added to the model set by setProperty and selected. The combo
        // is then disabled, so an edit keeps the stored status.
        jComboBoxStatus.addItem(data.getStatus());
        jComboBoxStatus.setSelectedItem(data.getStatus());
        jComboBoxStatus.setEnabled(false);
        jCompPurchaseDate.setValue(data.getPurchaseDate());
        jCompMaintenance.setValue(data.getMaintenance());
    }

    /**
     * A Key Spec that fails to parse is left out of the remark, since checkOk validates only the
     * price.
     */
    protected StatusChangedItem newItemHistoryRecord(MaterielItem data) {
        // The record is built around the item passed in before getData fills it, so it takes that
        // item's id as it stands at that point.
        StatusChangedItem newHistory = new StatusChangedItem(propety);
        newHistory.setItemId(data.getId());
        newHistory.setDate(new Date());
        newHistory.setClerk(PanelPropertyMgrMain.getUserName());
        newHistory.setActName("Add Content");
        // Fields are appended in a fixed order. For example, property code P01, type Disk and spec
        // 500 with everything else blank gives "Property Code=P01;Content Type=Disk;Spec =500;".
        String remark = "";

        String tmp =jTextFieldCode.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Property Code=" + tmp + ";";
        }
        // No null guard before toString; this depends on the combo having a selection, which it
        // has whenever the type map is non-empty.
        tmp = jComboBoxType.getSelectedItem().toString();
        if (tmp != null && tmp.length() > 0) {
            remark += "Content Type=" + tmp + ";";
        }
        tmp =jTextFieldKeySpec.getText();
        if (tmp != null && tmp.length() > 0) {
            try {
                double spec=nf.parse(tmp).doubleValue();
                // A spec of zero or below is left out even though it parsed.
                if(spec>0)
                    remark += "Spec =" + tmp + ";";
            } catch (Exception ex) {
            }
        }
        tmp =jTextFieldItemName.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Name=" + tmp + ";";
        }
        tmp =jTextFieldItemCode.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Content Code=" + tmp + ";";
        }
        tmp =jTextFieldFactoryName.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Manufacturer=" + tmp + ";";
        }
        tmp =jTextFieldFactorySupporter.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Manufacturer Supporter=" + tmp + ";";
        }
        tmp =jTextFieldProvider.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Provider=" + tmp + ";";
        }
        tmp =jTextFieldProviderSupporter.getText();
        if (tmp != null && tmp.length() > 0) {
            remark += "Provider Supporter=" + tmp + ";";
        }
        // Dates in the memo use a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        // A null or unformattable calendar value makes format throw; the empty fallback keeps an
        // unset purchase date out of the memo.
        try {
            tmp =df.format( jCompPurchaseDate.getValue());
        } catch (Exception ex) {
            tmp="";
        }
        if (tmp != null && tmp.length() > 0) {
            remark += "Purchase Date=" + tmp + ";";
        }
        try {
            // The maintenance fallback is null rather than empty, but either one skips the entry.
            tmp =df.format( jCompMaintenance.getValue());
        } catch (Exception ex) {
            tmp=null;
        }
        if (tmp != null && tmp.length() > 0) {
            remark += "Maintenance To Date=" + tmp + ";";
        }
        tmp =jTextFieldPrice.getText();
        if (tmp != null && tmp.length() > 0) {
            // Price is recorded as typed, not parsed, so "1,200" stays "1,200"; the label has a
            // leading space.
            remark += " Price=" + tmp + ";";
        }
        // The null first entry that setProperty adds for a missing property gives a null selection
        // here, and then no Status entry is written.
        if(jComboBoxStatus.getSelectedItem()!=null){
            tmp=jComboBoxStatus.getSelectedItem().toString();
        }else{
            tmp="";
        }
        if (tmp != null && tmp.length() > 0) {
            remark += "Status=" + tmp + ";";
        }
        newHistory.setMemo(remark);
        return newHistory;
    }
    /**
     * Must run before getData copies the widgets into data; otherwise every comparison would be
     * against the new values and nothing would be logged. Only differing fields are written. For
     * example, renaming item A to B gives "Name=A->B;".
     */
    protected StatusChangedItem editItemHistoryRecord(MaterielItem data) {
        StatusChangedItem newHistory = new StatusChangedItem(propety);
        newHistory.setItemId(data.getId());
        newHistory.setDate(new Date());
        newHistory.setClerk(PanelPropertyMgrMain.getUserName());
        newHistory.setActName("Edit Content");
        String remark = "";
        // Unlike newItemHistoryRecord, the text fields here are compared with equals even when
        // empty, so clearing a field is logged as old->empty.
        String tmp = jComboBoxType.getSelectedItem().toString();
        if (tmp != null && !tmp.equals(data.getType())) {
            remark += "Content Type=" + data.getType() + "->" + tmp + ";";
        }
        tmp =jTextFieldKeySpec.getText();
        if (tmp != null && tmp.length() > 0) {
            try {
                double spec=nf.parse(tmp).doubleValue();
                // The spec is compared as a number, so "500" against a stored 500 is no change.
                // Clearing the field or entering a non-positive or unparsable value logs nothing,
                // although getData still keeps the old spec for an unparsable one.
                if(spec>0&&spec!=data.getKeySpec())
                    remark += "Spec =" + data.getKeySpec() + "->"+tmp + ";";
            } catch (Exception ex) {
            }
        }
        tmp =jTextFieldItemName.getText();
        if (tmp != null && !tmp.equals(data.getItemName())) {
            remark += "Name=" + data.getItemName() + "->"+tmp + ";";
        }
        tmp =jTextFieldItemCode.getText();
        if (tmp != null && !tmp.equals(data.getCode())) {
            remark += "Content Code=" + data.getCode() + "->"+tmp + ";";
        }
        tmp =jTextFieldFactoryName.getText();
        if (tmp != null && !tmp.equals(data.getFactoryName())) {
            remark += "Manufacturer=" + data.getFactoryName() + "->"+tmp + ";";
        }
        tmp =jTextFieldFactorySupporter.getText();
        if (tmp != null && !tmp.equals(data.getFactorySupporter())) {
            remark += "Manufacturer Supporter=" + data.getFactorySupporter() + "->"+tmp + ";";
        }
        tmp =jTextFieldProvider.getText();
        if (tmp != null && !tmp.equals(data.getProviter())) {
            remark += "Provider=" + data.getProviter() + "->"+tmp + ";";
        }
        tmp =jTextFieldProviderSupporter.getText();
        if (tmp != null && !tmp.equals(data.getProviterSupporter())) {
            remark += "Provider Supporter=" + data.getProviterSupporter() + "->"+tmp + ";";
        }
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        // oldDate is reused for the maintenance check; each try block sets it only after the new
        // value has formatted.
        String oldDate="";
        try {
            // If either the new or the stored purchase date fails to format, tmp becomes empty. If
            // the new value formatted and the stored one did not, oldDate is also still empty, so
            // the check below logs nothing.
            tmp =df.format( jCompPurchaseDate.getValue());
            oldDate=df.format(data.getPurchaseDate());
        } catch (Exception ex) {
            tmp="";
        }
        if (tmp != null && !tmp.equals(oldDate) ) {
            remark += "Purchase Date=" + oldDate + "->"+tmp + ";";
        }
        try {
            // If either maintenance value fails to format, tmp becomes null and no entry is
            // written.
            tmp =df.format( jCompMaintenance.getValue());
            oldDate=df.format(data.getMaintenance());
        } catch (Exception ex) {
            tmp=null;
        }
        if (tmp != null && !tmp.equals(oldDate) ) {
            remark += "Maintenance To Date=" + oldDate + "->"+tmp + ";";
        }
        tmp =jTextFieldPrice.getText();
        // Price is compared as text against the stored price in the form setData shows, so an
        // untouched price is not logged as a change.
        if (tmp != null && !tmp.equals (nf.format(data.getPrice())) ) {
            // The old price is written as the raw number, not in nf's form, so the two sides of
            // "->" can look different; for example a stored 1200 edited to "1,300".
            remark += " Price=" + data.getPrice() + "->"+tmp + ";";
        }
        // The status combo is disabled in edit mode and holds the stored status, so this entry
        // normally appears only if the selection changed some other way.
        if(jComboBoxStatus.getSelectedItem()!=null){
            tmp=jComboBoxStatus.getSelectedItem().toString();
        }else{
            tmp=null;
        }
        if (tmp != null && !tmp.equals(data.getStatus()) ) {
            remark += "Status=" + data.getStatus() + "->"+tmp + ";";
        }
        newHistory.setMemo(remark);
        return newHistory;
    }

    /**
     * The branch depends only on whether data is null. A first call on a new form creates the item
     * and an add record, so a second call on the same panel takes the edit branch and compares
     * against what the first call stored. The returned object is the one passed to setData,
     * updated in place.
     */
    public MaterielItem getData() {
        if(data == null){
            data=new MaterielItem(propety);
            histroyItem =newItemHistoryRecord(data);

        }else{
            histroyItem=editItemHistoryRecord(data);

        }
        data.setMemo(jTextArea1.getText());
        data.setType((String) jComboBoxType.getSelectedItem());
        data.setFactoryName(jTextFieldFactoryName.getText());
        data.setFactorySupporter(jTextFieldFactorySupporter.getText());
        data.setCode(jTextFieldItemCode.getText());
        data.setItemName(jTextFieldItemName.getText());
        // NumberFormat.parse reads the longest leading number, so "12abc" stores 12. Text with no
        // leading number throws, and the item keeps its previous value; for a new item that is
        // whatever MaterielItem starts with.
        try {
            data.setKeySpec(nf.parse(jTextFieldKeySpec.getText()).doubleValue());
        } catch (Exception ex) {
        }
        try {
            data.setPrice(nf.parse(jTextFieldPrice.getText()).doubleValue());
        } catch (Exception ex) {
        }
        data.setProviter(jTextFieldProvider.getText());
        data.setProviterSupporter(jTextFieldProviderSupporter.getText());
        // With no currency chosen, the item's existing money type is left unchanged.
        if(jComboBoxMoneyType.getSelectedItem()!=null){
            data.setMoneyType(((StdMoney)jComboBoxMoneyType.getSelectedItem()).getMoneyId());
        }
        // May store null when the null status entry is selected.
        data.setStatus((String) jComboBoxStatus.getSelectedItem());
        data.setPurchaseDate(jCompPurchaseDate.getValue());
        data.setMaintenance(jCompMaintenance.getValue());
        // Marks the item as modified, and also attaches the history record built above.
        data.setChanged(true);
        data.setLastStatusChg(histroyItem);

        return data;
    }
    /**
     * Shortcut for a new item: passing no item data makes getData create one.
     */
    public static MaterielItem showDialog(Component owner,Property data){
       return showEditDialog( owner, data,null);

    }
    /**
     * Returns null if the user cancels or closes the dialog. showConfirmDialog offers
     * Yes/No/Cancel, and Yes has the same value as OK_OPTION, so Yes accepts. On failed validation
     * the same panel is shown again with the user's input kept.
     */
    public static MaterielItem showEditDialog(Component owner,Property data, MaterielItem itemData){
       PanelNewMateriel panel=new PanelNewMateriel(  data);
       // Called after the constructor's setProperty, because setProperty replaces the status model
       // that setData adds to.
       if(itemData!=null)
            panel.setData(itemData);
       panel.setPreferredSize(new Dimension(530,230));
       do{
           if(JOptionPane.showConfirmDialog(owner,panel)!=JOptionPane.OK_OPTION)
               return null;
           if(panel.checkOk())
               break;
       }while(true);
        // getData runs only after validation passes, so the history record and item reflect input
        // that checkOk accepted.
        MaterielItem rtnData=panel.getData();

        return rtnData;
    }

    /**
     * Only the price and currency are checked. Empty or unparsable price text leaves price at 0
     * and passes, so "abc" is accepted and getData keeps the old price. Any nonzero price, for
     * example "15", needs a selected currency, or the user sees a message and the dialog repeats.
     */
    public boolean checkOk(){
        NumberFormat nf=NumberFormat.getInstance();
        double price=0;
        try{
            price=nf.parse(jTextFieldPrice.getText()).doubleValue();
        }catch(Exception ex){
        }
        if(price!=0&&jComboBoxMoneyType.getSelectedItem()==null){
            JOptionPane.showMessageDialog(this,"Price type error!");
            return false;
        }
        return true;
    }

    /**
     * Standalone run: it loads the property buffer for account id "1", opens the new-item dialog
     * for the first property found, and saves an accepted item with addToDb. If the buffer is
     * empty, next() throws NoSuchElementException.
     */
    public static void main(String[] args){
        try{
           UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }catch(Exception e){
         e.printStackTrace();
        }
        Property.fillPropertyBufByAccId("1");
        // Uses whichever property the buffer's values iterator yields first.
        Property aProperty=(Property) Property.getPropertyBuf().values().iterator().next();
        MaterielItem histItem= PanelNewMateriel.showDialog( null,aProperty);
        if(histItem!=null){
            try {
                histItem.addToDb();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Exits explicitly so the program ends even though Swing threads may still be alive after
        // the dialog closes.
        System.exit(0);
    }
    /**
     * Lays out rows 1 to 7 with GridBagLayout. Labels sit in columns 0 and 2 and inputs in columns
     * 1 and 3 or beyond. The memo area spans columns 1 to 6 in row 7, and the Key Spec unit label
     * sits in column 5 of row 1.
     */
    private void jbInit() throws Exception {
    Type.setPreferredSize(new Dimension(100, 20));
    Type.setText("Item Type");
    this.setLayout(gridBagLayout1);
    jComboBoxType.setMinimumSize(new Dimension(50, 22));
    jComboBoxType.setPreferredSize(new Dimension(150, 22));
    // The listener is added after the combo has its first selection, so that first selection does
    // not update the unit label. Later user choices and setData's setSelectedItem do fire it.
    jComboBoxType.addActionListener(new PanelNewMateriel_jComboBoxType_actionAdapter(this));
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
        // Placeholder unit text that stays until a type selection event replaces it with the map's
        // value.
        jLabelKeySpec.setText("MByte");

        jLabel1.setText("Manufacturer");
        jLabel9.setText("Supporter");
        jLabel12.setText("Maintenance To");
        // Maintenance defaults to the current date, so on a new item it always formats and always
        // appears in the add record.
        jCompMaintenance.setValue(new Date());
        jCompMaintenance.setPreferredSize(new Dimension(150, 22));
        jCompMaintenance.setMinimumSize(new Dimension(50, 22));

     jLabel13.setText("Provider");
     jLabel15.setText("Supporter");

      jTextFieldFactoryName.setText("");
      jTextFieldFactorySupporter.setText("");
      jTextFieldProviderSupporter.setText("");
      jTextFieldProvider.setText("");
    this.add(jLabel8,   new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    this.add(jTextFieldPrice,   new GridBagConstraints(4, 6, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 3), 0, 0));
    this.add(jTextArea1,   new GridBagConstraints(1, 7, 6, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 40));
    this.add(jLabel4,    new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        this.add(jLabel10,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldItemName,        new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 3, 3), 80, 0));
        this.add(jLabel11,   new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldItemCode,        new GridBagConstraints(3, 2, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 3, 3), 50, 0));
        this.add(jTextFieldFactoryName,      new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
        this.add(jLabel1,   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 0, 0));
        this.add(jLabel9,   new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldFactorySupporter,        new GridBagConstraints(3, 3, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
      this.add(jTextFieldProvider,    new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
      this.add(jTextFieldProviderSupporter,     new GridBagConstraints(3, 4, 3, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
    this.add(jComboBoxType,   new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 3, 3), 50, 0));
    this.add(Type,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    this.add(jLabel7,   new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    this.add(jTextFieldKeySpec,   new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 3, 3), 50, 0));
        this.add(jLabel2,    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    this.add(jCompPurchaseDate,    new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 3, 3), 50, 0));
    this.add(jLabel12,   new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 0, 0));
    this.add(jCompMaintenance,    new GridBagConstraints(3, 5, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
    this.add(jLabel13,   new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 0, 0));
    this.add(jLabel15,  new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new  Insets(0, 5, 3, 0), 0, 0));
        this.add(jComboBoxStatus,   new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new  Insets(0, 3, 3, 0), 50, 0));
        this.add(jLabel3,    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new  Insets(0, 5, 3, 5), 0, 0));
        this.add(jComboBoxMoneyType,    new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new  Insets(0, 3, 0, 0), 0, 0));
    this.add(jLabelKeySpec    ,   new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Purchase date also defaults to the current date; setData overwrites both defaults when
        // editing.
        jCompPurchaseDate.setValue(new Date());
    }

    /**
     * Updates the unit label beside Key Spec for the chosen type. If the type is absent from the
     * map, the label text becomes null.
     */
    void jComboBoxType_actionPerformed(ActionEvent e) {
        String specName=(String) MaterielItem.getTypeSpecMap().get (jComboBoxType.getSelectedItem());
        jLabelKeySpec.setText(specName);
    }

    /**
     * @return the histroyItem
     */
    public StatusChangedItem getHistroyItem() {
        // Null until getData has been called once; after that it holds the record from the most
        // recent call.
        return histroyItem;
    }
}
