/*
 * Swing form that shows one Account's general fields and writes edits back into that Account
 * object: name, code, currency, type, organization, manager, planned and actual dates, status and
 * description. setAccount stores the account, and refresh copies its values into the editors.
 * save_changed copies the text fields and combo choices back, while the date pickers write to the
 * account as soon as a date is chosen. submit runs save_changed and records the account in
 * Account.modifiedAccount. The manager button passes this panel to an HR allocation request, and
 * setNewData takes a chosen person and rewrites the account's manager row in
 * ESSP_SYS_ACCOUNT_PERSONAL_T. Parameter and organization lists are cached in static fields that
 * every panel shares.
 */
package com.ixnetra.essp.ebs.ebs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.common.calendar.PanelCalendar;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.ebs.PmsFunction;
import com.ixnetra.essp.ebs.SystemParamters;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Acts both as the account editor and as the HrAllocateSponsor passed to an HR allocation request;
 * oldData and setNewData carry the manager into and out of that exchange.
 */
public class GeneralPanel extends JPanel implements PmsFunction, HrAllocateSponsor
{
    /**
     * Public flag returned by isChanged(); submit resets it to false after it records the account.
     */
    public boolean isChanged = false;
 
    /**
     * Shared by all panels: the system parameter rows, loaded once by the first jbInit that finds
     * this empty. The currency list, the account type list and every code/name lookup search it by
     * kind.
     */
    static  Vector allParas ;
    /**
     * Shared organization list; each entry is an Object[] whose element 1 is the display name put
     * into the organization combo. Loaded on first use, in either jbInit or refresh.
     */
    static  Vector allOrgNameIds;
    /**
     * One row of manager data for the HR allocator. btnEditor0_actionPerformed fills row 0 with
     * the current manager code and the literal "role" before it makes the request.
     */
    String [][] oldData = new String [1][2];
    public String [][] getOldData(){return this.oldData;}
    /**
     * Takes a manager choice: only newData[0] is read, and its element 0 is used as the new
     * manager's HR code. A null or empty row changes nothing. Otherwise the account, the manager
     * field and the database table are all updated, so acc must already be set.
     */
    public void setNewData(String [][] newData)
    {
        String [] newManager = newData[0];
        if(newManager != null && newManager.length > 0)
        {
            String newManagerCode = newManager[0];
            
            // The name is looked up only for display; the code itself is what gets stored on the
            // account and in the table.
            HumanResource manager = HumanResource.getPersonsById(newManagerCode);
            String managerName = "";
            managerName = manager.getName();
            acc.setManager(newManagerCode);
            btnEditor0.setValue(managerName);
            
            // Removes the account's existing rows with ROLE "1" before inserting the new one, so
            // when both statements succeed the account has one role-"1" row, for the new manager.
            String sql = " delete from ESSP_SYS_ACCOUNT_PERSONAL_T  where ROLE = ? and ACCOUNT_ID = ? " ;
            Object [] params = new Object[2];
            params[0] = "1";
            params[1] = acc.getAccountId();
            // A failure in either statement is only printed. The in-memory account and the shown
            // name keep the new manager even if the table was not updated.
            try
            {
                Account.MySqlExec(sql,params);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            
            sql = "insert into ESSP_SYS_ACCOUNT_PERSONAL_T  (ACCOUNT_ID ,ROLE ,HR_CODE  ,STARTDATE ,FINISHDATE, STATUS  ,SEQ )  values(?,?,?,?,?,?,? )";
            String sql2 = "insert into ESSP_SYS_ACCOUNT_PERSONAL_T  (ACCOUNT_ID ,ROLE ,HR_CODE  ,STARTDATE ,FINISHDATE, STATUS  ,SEQ )  values(?,?,?,?,?,?,? )";
            // Values in column order: account id, role "1", the HR code, Account.DEFAULTDATE for
            // both the start and finish dates, status "0" and an empty SEQ.
            Object [] params2 = new Object [7];
            params2[0] = acc.getAccountId();
            params2[1] = "1";
            params2[2] = newManagerCode;
            params2[3] = Account.DEFAULTDATE;
            params2[4] = Account.DEFAULTDATE;
            params2[5] = "0";
            params2[6] = "";
            try
            {
                Account.MySqlExec(sql2,params2);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            
            
            
            // After the table changes, passes an empty array to Personal.instance.setNewData;
            // updateUI then re-applies the look and feel to this panel.
            Personal.instance.setNewData(new String[0][0]);
            updateUI();
        }

    }
    /**
     * The account being edited; it is null until setAccount runs, and most methods that use it
     * check for null first.
     */
    Account acc;
    /**
     * Casts its argument to Account, so any other type throws ClassCastException; refresh then
     * fills the editors, and a null account leaves them as they were.
     */
    public void setAccount(Object  newAccount){
        acc = (Account) newAccount;
        refresh();
    }
    
    /**
     * Copies the current account into the form. Null text becomes empty, and a missing type,
     * organization or currency selects "None". A date equal to Account.DEFAULTDATE shows as empty,
     * so DEFAULTDATE serves as the unset marker.
     */
    void refresh()
    {
        if(acc != null)
        {
            if(allOrgNameIds ==null){
                allOrgNameIds = Account.getOrgnameId();
            }
            // The account stores a type code, but the combo holds names, so the code is turned
            // into its AccountType parameter name before it is selected.
            jComboBox2.setSelectedItem(acc.getAccountType()==null||acc.getAccountType().equals("")?"None":SystemParamters.getNameByCodeKind(allParas,"AccountType",acc.getAccountType()));
            jComboBox3.setSelectedItem(acc.getOrganization()==null||acc.getOrganization().equals("")?"None":Account.getOrgNameById(allOrgNameIds,acc.getOrganization()));
            
            String managerName = "";
            
            if(acc.getManager()!=null)
                managerName =Account.getmanagerNameByManagerCode(acc.getManager());
            
            btnEditor0.setValue(managerName);
            textEditor.setValue(acc.getAccountCode()==null?"":acc.getAccountCode());
            textfieldEditor.setValue(acc.getDescription()==null?"":acc.getDescription());
            textEditor0.setValue(acc.getAaccountName()==null?"":acc.getAaccountName());
            
            // Example: a plan finish equal to DEFAULTDATE shows an empty field; any other date
            // shows as year-month-day text through df.
            if(acc.getPlanFinish().compareTo(Account.DEFAULTDATE)!=0)
                btnEditor2.setValue(df.format(acc.getPlanFinish()));
            else 
                btnEditor2.setValue("");
            
            if(acc.getPlanStart().compareTo(Account.DEFAULTDATE)!=0)
                btnEditor3.setValue(df.format(acc.getPlanStart()));
            else 
                btnEditor3.setValue("");
            
            if(acc.getActualFinish().compareTo(Account.DEFAULTDATE)!=0)
                btnEditor4.setValue(df.format(acc.getActualFinish()));
            else
                btnEditor4.setValue("");
            
            if(acc.getActualStart().compareTo(Account.DEFAULTDATE)!=0)
                btnEditor5.setValue(df.format(acc.getActualStart()));
            else
                btnEditor5.setValue("");
            
            String currencyCode =acc.getCurrency()==null||acc.getCurrency().equals("")?"None":acc.getCurrency();
            
            // The currency combo holds CurrencyClass objects, so the stored code is compared with
            // each item's trimmed code and the matching object itself is selected. If several
            // items share a code, the last one wins.
            if(!currencyCode.equals("None"))
            {
                CurrencyClass currency = null;
                for(int i=0; i<currencyVector.size();i++)
                {
                    if(((CurrencyClass)currencyVector.get(i)).getCode().trim().equals(currencyCode.trim()))
                    {
                        currency = (CurrencyClass)currencyVector.get(i);
                    }
                }
                // If no code matched, "None" is selected.
                jComboBox1.setSelectedItem(currency != null ? (Object)currency : "None");
            }
            else
            {
                jComboBox1.setSelectedItem("None");
            }
            
            // A status that is not among the current choices is added so the combo can show it.
            // jComboBoxStatus_actionPerformed then narrows the list to that status and the one
            // after it; a status that is not in vStatus leaves the list as it is.
            if (!vSelect.contains(acc.getStatus()))
                vSelect.add(acc.getStatus());
            
            jComboBoxStatus.setSelectedItem(acc.getStatus());
            jComboBoxStatus_actionPerformed(null);
        }
    }
    
    /**
     * CurrencyClass items in the same order as the currency combo, kept so refresh can find an
     * item by its code.
     */
    Vector currencyVector = new Vector();
   
    /**
     * The full ordered sequence of statuses, filled in jbInit; a status's successor is the element
     * after it.
     */
    Vector vStatus = new Vector();
    /**
     * The choices the status combo shows; jbInit builds the combo over this vector, and the status
     * handlers change the offered list by editing it.
     */
    Vector vSelect;
    
    /**
     * Year-month-day pattern used for all four date fields, both when a value is shown and after a
     * calendar pick.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    Hashtable allAccountHashTab ;
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel0 = new JPanel();
    BorderLayout borderLayout0 = new BorderLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    TextEditor textEditor0 = new TextEditor();
    TextEditor textEditor = new TextEditor();
    BtnTextEditor btnEditor0 = new BtnTextEditor();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    BtnTextEditor btnEditor2 = new BtnTextEditor();
    BtnTextEditor btnEditor3 = new BtnTextEditor();
    JPanel jPanel4 = new JPanel();
    TextFieldEditor textfieldEditor = new TextFieldEditor();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanelStatus =new JPanel();
    BtnTextEditor btnEditor4 = new BtnTextEditor();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayoutStatus = new BorderLayout();
    BtnTextEditor btnEditor5 = new BtnTextEditor();
    JComboBox jComboBoxStatus;
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItem1 = new JMenuItem();
    JMenuItem jMenuItem2 = new JMenuItem();
    JMenuItem jMenuItem3 = new JMenuItem();
    JMenuItem jMenuItem4 = new JMenuItem();
    Border border1;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    JPanel jPanel6 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabelStatus =new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    BorderLayout borderLayout8 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel4 = new JLabel();
    /**
     * Any exception from jbInit is printed and swallowed, so a panel can be returned with its
     * lists or layout only partly built.
     */
    public GeneralPanel()
    {
        try
        {
           jbInit();
        }
        catch(Exception e)
        {
           e.printStackTrace();
        }
    }
    
    /**
     * Does nothing without an account, and in that case isChanged keeps its current value.
     */
    public void submit()
    {
        if(acc == null)
            return ;
        
        // Pulls the editor values into acc first, so the recorded object carries them.
        save_changed();
        
        Vector v = Account.modifiedAccount;
        
        // Account.modifiedAccount collects edited accounts. If acc is already present by equals,
        // the first entry with the same account id is replaced by acc; otherwise acc is appended,
        // so submitting the same object again does not add a second copy.
        if(v.contains(acc))
        {
            Account oldac = new Account();
            for(int i=0;i<v.size();i++)
            {
                oldac=(Account)v.get(i);
                if(oldac.getAccountId().equals(acc.getAccountId()))
                {
                    v.remove(oldac);
                    v.add(acc);
                    break;
                }
            }
        }
        else
            v.add(acc);
       
        isChanged = false;
    }
    
    public boolean isChanged(){
        return isChanged;
    }
    /**
     * Builds a panel, which runs jbInit with its parameter and organization loading, without
     * showing it.
     */
    public static void main(String [] args)
    {
        new GeneralPanel();
    }
    
    /**
     * Loads the shared lookups, fills the three lookup combos, sets the editors from acc if one is
     * already present, builds the status list and lays out the rows. The currency and type loops
     * read allParas, so they must stay after the block that loads it.
     */
    private void jbInit() throws Exception
    {
        allAccountHashTab = Account.getHashTabAllAccount();
        if(allOrgNameIds==null)
            allOrgNameIds = Account.getOrgnameId();
        
        // The date fields cannot be typed into; their values only come from the calendar dialogs
        // that their buttons open.
        btnEditor2.setEditable(false);
        btnEditor3.setEditable(false);
        btnEditor4.setEditable(false);
        btnEditor5.setEditable(false);
        // A change of account type is written to the account at once through accountTypeChanged,
        // not only when the form is saved.
        jComboBox2.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent e)
           {
               accountTypeChanged(e);
           } 
        });
        
        String account_id ="";
        if(!account_id.equals(""))
        {
            acc = (Account)allAccountHashTab.get(account_id);
        }
        
        // Parameters are loaded only when the shared cache is empty. If the load fails, the error
        // is printed and allParas takes whatever SystemParamters.allParams holds.
        if(allParas == null || allParas.size() ==0)
        {
            if(SystemParamters.allParams == null || SystemParamters.allParams.size() ==0)
            {
                try
                {
                    SystemParamters.allParams = SystemParamters.getAllParameters();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            allParas = SystemParamters.allParams;
        }
        
        // Each Currency parameter becomes one CurrencyClass item, added to both the combo and
        // currencyVector so the two stay in the same order. "None" is added last, and save_changed
        // maps it back to an empty currency.
        for(int i=0;i<allParas.size();i++)
        {
            SystemParamters pa = (SystemParamters)allParas.get(i);
            if(pa.getParamKind().equals("Currency"))
            {
                CurrencyClass currency = new CurrencyClass();
                currency.setPara(pa.getParamCode());
                jComboBox1.addItem(currency);
                
                currencyVector.add(currency);
            }
        }
        jComboBox1.addItem("None");
        
        // The account type combo shows parameter names; save_changed and accountTypeChanged turn
        // the chosen name back into its code.
        for(int i=0; i<allParas.size(); i++)
        {
            SystemParamters pa = (SystemParamters)allParas.get(i);
            if(pa.getParamKind().equals("AccountType"))
            {
                jComboBox2.addItem(pa.getParamName());
            }
        }
        jComboBox2.addItem("None");
        
        // Organizations with a null name are skipped. The combo holds names, and save_changed
        // converts the chosen name back into an id.
        for(int i = 0; i<allOrgNameIds.size(); i++)
        {
            Object []  nameid =(Object[])allOrgNameIds.get(i);
            if(nameid[1]!=null)
                jComboBox3.addItem((String)nameid[1]);
        }
        
        jComboBox3.addItem("None");
        
        border1 = BorderFactory.createLineBorder(Color.black,2);
        
        // Rows stack top to bottom: name and currency, code and manager, type and organization,
        // planned start and finish, jPanel4, actual start and finish, status, then the
        // description.
        this.setLayout(verticalFlowLayout1);
        
        btnEditor0.setDisplaySize(new Dimension(160, 16));
        // The manager field's button starts the HR allocation request instead of opening a
        // calendar.
        btnEditor0.addActionListener(new GeneralPanel_btnEditor0_actionAdapter(this));
        btnEditor0.setDisplay("Account Manager");
      
        String managerName = "";
        if(acc != null && acc.getManager() != null)
        {
            managerName = Account.getmanagerNameByManagerCode(acc.getManager());
        }
        btnEditor0.setValue(managerName);
        btnEditor0.setNameSize(new Dimension(100, 26));
        btnEditor0.setMaximumSize(new Dimension(280, 26));
        btnEditor0.setMinimumSize(new Dimension(280, 26));
        btnEditor0.setPreferredSize(new Dimension(360, 26));
        jPanel2.setLayout(borderLayout1);
        jPanel0.setLayout(borderLayout0);
        textEditor.setMaximumSize(new Dimension(280, 26));
        textEditor.setMinimumSize(new Dimension(280, 26));
        textEditor.setPreferredSize(new Dimension(360, 26));
        textEditor.setDisplay("Account ");
        
        String accountCode = "";
        if(acc != null && acc.getAccountCode() != null)
            accountCode = acc.getAccountCode();
        textEditor.setValue(accountCode);
        textEditor.setNameSize(new Dimension(100, 26));
        textEditor.setValueSize(new Dimension(160, 26));
        textEditor.setDisplaySize(new Dimension(500, 26));
        textEditor0.setMaximumSize(new Dimension(880, 26));
        textEditor0.setMinimumSize(new Dimension(280, 26));
        textEditor0.setPreferredSize(new Dimension(360, 26));
        textEditor0.setRequestFocusEnabled(true);
        textEditor0.setDisplay("Account Name");
        String accountName ="";
        if(acc != null && acc.getAaccountName() != null)
            accountName = acc.getAaccountName();
        textEditor0.setValue(accountName);
        textEditor0.setNameSize(new Dimension(100, 26));
        textEditor0.setValueSize(new Dimension(680, 26));
        textEditor0.setDisplaySize(new Dimension(780, 26));
        jPanel1.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        btnEditor2.setDisplaySize(new Dimension(160, 16));
        btnEditor2.addActionListener(new GeneralPanel_btnEditor2_actionAdapter(this));
        btnEditor2.setDisplay("Planned Finish");
        if(acc != null){
            if(acc.getPlanFinish().compareTo(Account.DEFAULTDATE)!=0)
            {    
                btnEditor2.setValue(df.format(acc.getPlanFinish()) ==null?"":df.format(acc.getPlanFinish()));
            }
            else
            {
                btnEditor2.setValue("");
            }
        }
        btnEditor2.setNameSize(new Dimension(100, 26));
        btnEditor2.setMaximumSize(new Dimension(280, 26));
        btnEditor2.setMinimumSize(new Dimension(280, 26));
        btnEditor2.setPreferredSize(new Dimension(360, 26));
        btnEditor3.setMaximumSize(new Dimension(280, 26));
        btnEditor3.setMinimumSize(new Dimension(280, 26));
        btnEditor3.setPreferredSize(new Dimension(360, 26));
        btnEditor3.setDisplay("Planned Start");
        if(acc != null){
            if(acc.getPlanStart().compareTo(Account.DEFAULTDATE)!=0)
            {    
                btnEditor3.setValue(df.format(acc.getPlanStart())==null?"":df.format(acc.getPlanStart()));
            }
            else
            {    
                btnEditor3.setValue("");
            }
        }
        btnEditor3.setNameSize(new Dimension(100, 26));
        btnEditor3.setDisplaySize(new Dimension(160, 16));
        btnEditor3.addActionListener(new GeneralPanel_btnEditor3_actionAdapter(this));
        textfieldEditor.setMinimumSize(new Dimension(165, 100));
        textfieldEditor.setPreferredSize(new Dimension(599, 90));
        textfieldEditor.setToolTipText("");
        textfieldEditor.setDisplay("Account Brief");
        if(acc != null){
            textfieldEditor.setValue(acc.getDescription());
        }
        textfieldEditor.setNameSize(new Dimension(100,26));
        textfieldEditor.setDisplaySize(new Dimension(68, 26));
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        btnEditor4.setDisplaySize(new Dimension(75, 16));
        btnEditor4.addActionListener(new GeneralPanel_btnEditor4_actionAdapter(this));
        btnEditor4.setDisplay("Actual Finish");
        if(acc != null){
                if(acc.getActualFinish().compareTo(Account.DEFAULTDATE)!=0)
                btnEditor4.setValue(df.format(acc.getActualFinish()) ==null?"": df.format(acc.getActualFinish()));
                else
                btnEditor4.setValue("");
        }
        btnEditor4.setNameSize(new Dimension(100, 26));
        btnEditor4.setMaximumSize(new Dimension(280, 26));
        btnEditor4.setMinimumSize(new Dimension(280, 26));
        btnEditor4.setPreferredSize(new Dimension(360, 26));
        btnEditor5.setMaximumSize(new Dimension(280, 26));
        btnEditor5.setMinimumSize(new Dimension(280, 26));
        btnEditor5.setPreferredSize(new Dimension(360, 26));
        btnEditor5.setDisplay("Actual Start");
        
        if(acc != null){
                if(acc.getActualStart().compareTo(Account.DEFAULTDATE)!=0)
                btnEditor5.setValue(df.format(acc.getActualStart())==null?"":df.format(acc.getActualStart()));
                else
                btnEditor5.setValue("");
                
            String currencyCode =(acc.getCurrency()==null||acc.getCurrency().equals(""))?"None":acc.getCurrency();
            if(!currencyCode.equals("None"))
            {    
                CurrencyClass currency = new CurrencyClass();
                currency.setPara(currencyCode);
                jComboBox1.setSelectedItem(currency);
            }
            else
            {    
                jComboBox1.setSelectedItem("None");
            }
            jComboBox1.updateUI();
            
            // Selects type and organization the same way refresh does, for an account that is
            // already set while the panel is built.
            jComboBox2.setSelectedItem(acc.getAccountType()==null||acc.getAccountType().equals("")?"None":SystemParamters.getNameByCodeKind(allParas,"AccountType",acc.getAccountType()));
            jComboBox3.setSelectedItem(acc.getOrganization()==null||acc.getOrganization().equals("")?"None":Account.getOrgNameById(allOrgNameIds,acc.getOrganization()));
        }
        btnEditor5.setNameSize(new Dimension(100, 26));
        btnEditor5.setDisplaySize(new Dimension(160, 16));
        btnEditor5.addActionListener(new GeneralPanel_btnEditor5_actionAdapter(this));
        this.setAlignmentY((float)0.5);
        this.setPreferredSize(new Dimension(800, 239));
        // Clicks on the panel background go to this_mouseClicked, which can open the Change Status
        // menu.
        this.addMouseListener(new GeneralPanel_this_mouseAdapter(this));
        jMenuItem1.setBorder(BorderFactory.createEtchedBorder());
        jMenuItem1.setDebugGraphicsOptions(0);
        jMenuItem1.setActionCommand("Save Changed");
        jMenuItem1.setBorderPainted(true);
        jMenuItem1.setText("Save Changed");
        jMenuItem2.setBorder(BorderFactory.createEtchedBorder());
        jMenuItem2.setBorderPainted(true);
        jMenuItem2.setText("Cut");
        jMenuItem3.setBorder(BorderFactory.createEtchedBorder());
        jMenuItem3.setBorderPainted(true);
        jMenuItem3.setText("Copy");
        jMenuItem4.setBorder(BorderFactory.createEtchedBorder());
        jMenuItem4.setBorderPainted(true);
        jMenuItem4.setText("Paste");
        jPopupMenu1.setBorder(BorderFactory.createEtchedBorder());
        jPopupMenu1.setDebugGraphicsOptions(0);
        jPopupMenu1.setDoubleBuffered(false);
        jPopupMenu1.setBorderPainted(true);
        jPanel0.setPreferredSize(new Dimension(617, 26));
        jLabel1.setPreferredSize(new Dimension(100, 16));
        jLabel1.setText("Account Currency");
        jComboBox1.addActionListener(new GeneralPanel_jComboBox1_actionAdapter(this));
        jComboBox1.setPreferredSize(new Dimension(260, 22));
        jPanel6.setLayout(borderLayout6);
        jPanel7.setPreferredSize(new Dimension(360, 26));
        jPanel7.setLayout(borderLayout7);
        jLabelStatus.setPreferredSize(new Dimension(100, 26));
        jLabelStatus.setText("Status");
        jComboBox2.setPreferredSize(new Dimension(260, 22));
        jLabel4.setText("Account Type");
        // jMenuItem5 goes into jPopupMenu2, the menu that this_mouseClicked shows; jPopupMenu1 is
        // the menu that setDisable disables.
        jMenuItem5.setText("Change Status");
        jMenuItem5.addActionListener(new GeneralPanel_jMenuItem5_actionAdapter(this));
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        
        // The order of statuses matters: the combo offers only the current status and the one
        // after it, so the list runs from "Planed" through to "Closed".
        vStatus.add("Planed");
        vStatus.add("Waiting Aprove");
        vStatus.add("Approved");
        vStatus.add("Closed");        
        // The combo gets a copy, so narrowing its choices never shortens vStatus, which jMenuItem5
        // still offers in full.
        vSelect = (Vector)vStatus.clone();
        jComboBoxStatus = new JComboBox(vSelect);
        jComboBoxStatus.addActionListener(new GeneralPanel_jComboBoxStatus_actionAdapter(this));
        jComboBoxStatus.setPreferredSize(new Dimension(260, 22));
        jPanel8.setPreferredSize(new Dimension(360, 10));
        jPanel8.setLayout(borderLayout8);
        jLabel3.setPreferredSize(new Dimension(100, 16));
        jLabel3.setText("Organization");
        jComboBox3.setPreferredSize(new Dimension(260, 22));
        jPanelStatus.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.add(jPanel0, null);
        jPanel0.add(textEditor0,BorderLayout.WEST);
        jPanel0.add(jPanel6, BorderLayout.EAST);
        jPanel6.add(jLabel1, BorderLayout.WEST);
        jPanel6.add(jComboBox1, BorderLayout.CENTER);
        this.add(jPanel2, null);
        this.add(jPanel1, null);
        jPanel1.add(jPanel7, BorderLayout.WEST);
        jPanel7.add(jComboBox2, BorderLayout.EAST);
        jPanel7.add(jLabel4, BorderLayout.WEST);
        jPanel1.add(jPanel8, BorderLayout.EAST);
        jPanel8.add(jLabel3, BorderLayout.CENTER);
        jPanel8.add(jComboBox3, BorderLayout.EAST);
        this.add(jPanel3, null);
        jPanel2.add(textEditor, BorderLayout.WEST);
        jPanel2.add(btnEditor0, BorderLayout.EAST);
        jPanel3.add(btnEditor3, BorderLayout.WEST);
        jPanel3.add(btnEditor2, BorderLayout.EAST);
        this.add(jPanel4, null);
        this.add(jPanel5, null);
        this.add(jPanelStatus, null);
        jPanelStatus.add(jLabelStatus, null);
        jPanelStatus.add(jComboBoxStatus, null);
        jPanelStatus.add(jComboBoxStatus, BorderLayout.WEST);
        jPanel5.add(btnEditor5,BorderLayout.WEST);
        jPanel5.add(btnEditor4 , BorderLayout.EAST);
        this.add(textfieldEditor, null);
        jPopupMenu1.add(jMenuItem1);
        jPopupMenu1.add(jMenuItem2);
        jPopupMenu1.add(jMenuItem3);
        jPopupMenu1.add(jMenuItem4);
        jPopupMenu2.add(jMenuItem5);
    }
    JPopupMenu jPopupMenu2 = new JPopupMenu();
    JMenuItem jMenuItem5 = new JMenuItem();
    /**
     * Swing reports isMetaDown as true for the right mouse button, so a right-click shows the
     * status menu at the click point.
     */
    void this_mouseClicked(MouseEvent e)
    {
        if(e.isMetaDown())
        {    
            jPopupMenu2.show(this,e.getX(),e.getY());
            
        }    
    }
    /**
     * Copies the text and combo values into acc, turning each "None" choice into an empty value
     * and each display name into its stored code. Dates and the manager are not read here, because
     * their handlers write them to acc directly.
     */
    void save_changed()
    {
        Object [] values = { "0" , "1" , "2" , "3" , "4" , "5" , "6" , "7" , "8" , "9" , "10" };
        String ACCOUNT_CODE = "";
        String ACCOUNT_NAME = "";
        String ORGANIZATION ="";
        String MANAGER = "";
        String DESCRIPTION ="";
        String ACCOUNT_TYPE ="";
        String CURRENCY ="";
        
        if(acc != null)
        {
            ACCOUNT_CODE = textEditor.getValue() ==null?"":textEditor.getValue();
             acc.setAccountCode(ACCOUNT_CODE);
             
             ACCOUNT_NAME = textEditor0.getValue()==null?"":textEditor0.getValue();
             acc.setAccountName(ACCOUNT_NAME);
             
             // The list holds only CurrencyClass items and "None", so any other selection can be
             // cast. Example: choosing "None" stores an empty currency.
             if(jComboBox1.getSelectedItem() != null && !jComboBox1.getSelectedItem().toString().equals("None"))
             {    
                 CurrencyClass curren = (CurrencyClass)jComboBox1.getSelectedItem();
                 CURRENCY = curren.getCode();
             }
             else
                CURRENCY = "";
             
             acc.setCurrency(CURRENCY);
            
             DESCRIPTION = textfieldEditor.getValue()!=null?textfieldEditor.getValue():"";
            acc.setDescription(DESCRIPTION);
            
            ACCOUNT_TYPE = jComboBox2.getSelectedItem() == null||jComboBox2.getSelectedItem().toString().equals("None")?"":SystemParamters.getCodeByNameKind(allParas,"AccountType",jComboBox2.getSelectedItem().toString());
             acc.setAccountType(ACCOUNT_TYPE);
            
            ORGANIZATION = jComboBox3.getSelectedItem() ==null||jComboBox3.getSelectedItem().toString().equals("None")?"":Account.getOrgIdByName(allOrgNameIds , jComboBox3.getSelectedItem().toString());
            acc.setOrganization(ORGANIZATION);
            
            // The status is stored as the shown text itself, with no code conversion.
            acc.setStatus(jComboBoxStatus.getSelectedItem().toString());
        }
    }
    /**
     * Saves the form into acc without recording it in Account.modifiedAccount; any error is
     * printed.
     */
    void jMenuItem1_actionPerformed(ActionEvent e)
    {
       try
       {
           save_changed();
           
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
    }
    /**
     * Shows a calendar in an OK/Cancel dialog. On OK the date appears as year-month-day text and
     * is written to acc at once; Cancel or closing the dialog changes nothing.
     */
    void btnEditor3_actionPerformed(ActionEvent e)
    {
        PanelCalendar panelCalendar1 = new PanelCalendar();
        int iRtn = JOptionPane.showConfirmDialog(this, panelCalendar1, "Select Plan Start Date", JOptionPane.OK_CANCEL_OPTION);
        if (iRtn == JOptionPane.OK_OPTION)
        {
            btnEditor3.setValue(df.format(panelCalendar1.getSelectCalendar().getTime()));
            if(acc != null)
                acc.setPlanStart(panelCalendar1.getSelectCalendar().getTime());
        }
    }
    /**
     * Same calendar pattern as the planned start handler, for the planned finish date.
     */
    void btnEditor2_actionPerformed(ActionEvent e)
    {
        PanelCalendar panelCalendar1 = new PanelCalendar();
        int iRtn = JOptionPane.showConfirmDialog(this,panelCalendar1,"Select Plan Finish Date",JOptionPane.OK_CANCEL_OPTION);
        if(iRtn == JOptionPane.OK_OPTION)
        {
            btnEditor2.setValue(df.format(panelCalendar1.getSelectCalendar().getTime()));
            if(acc != null)
                acc.setPlanFinish(panelCalendar1.getSelectCalendar().getTime());
        }
    }
    /**
     * Same calendar pattern, for the actual start date.
     */
    void btnEditor5_actionPerformed(ActionEvent e)
    {
        PanelCalendar panelCalendar1 = new PanelCalendar();
        int iRtn = JOptionPane.showConfirmDialog(this,panelCalendar1,"Select Actual Start Date",JOptionPane.OK_CANCEL_OPTION);
        if(iRtn == JOptionPane.OK_OPTION)
        {
            btnEditor5.setValue(df.format(panelCalendar1.getSelectCalendar().getTime()));
            if(acc != null)
                acc.setActualStart(panelCalendar1.getSelectCalendar().getTime());
        }
    }
    
    void btnEditorStauts_actionPerformed(ActionEvent e)
    {
        
    }
    
    /**
     * Same calendar pattern, for the actual finish date.
     */
    void btnEditor4_actionPerformed(ActionEvent e)
    {
        PanelCalendar panelCalendar1 = new PanelCalendar();
        int iRtn = JOptionPane.showConfirmDialog(this,panelCalendar1,"Select Actual Finish Date",JOptionPane.OK_CANCEL_OPTION);
        if(iRtn == JOptionPane.OK_OPTION)
        {
            btnEditor4.setValue(df.format(panelCalendar1.getSelectCalendar().getTime()));
            if(acc != null)
                acc.setActualFinish(panelCalendar1.getSelectCalendar().getTime());
        }
    }
    
    void jComboBox1_actionPerformed(ActionEvent e)
    {
        
    }
    /**
     * Acts only when an account is loaded: it stores the current manager code in oldData, which
     * getOldData returns, and then passes this panel to tools_ebs.instance.requestHrAlloc.
     * setNewData is the method that applies a new manager.
     */
    void btnEditor0_actionPerformed(ActionEvent e)
    {
       if(acc != null){
            String managerCode = acc.getManager();
            String [] oldManager = {managerCode,"role"};
            oldData[0] = oldManager;
            tools_ebs.instance.requestHrAlloc(this);
       }
    }
    
    /**
     * Combo item wrapping one Currency system parameter. Its toString gives the shown text: for
     * example, a parameter named Dollar with role field USD appears as Dollar(USD). getName,
     * getToken and getCode read the wrapped parameter, not the copied fields.
     */
    class CurrencyClass
    {
        String name = "";
        String token = "";
        String code = "";
        SystemParamters para = new SystemParamters();
        String showString = "";
        
        String getName(){
            return para.getParamName();
        }
        String getToken(){
            return para.getRoleField();
        }
        String getCode(){
            return para.getParamCode();
        }
        void setCode(String ccode)
        {
            code = ccode;
        }
        public String toString(){
            return showString;
        }
        
        /**
         * Finds the Currency parameter with the given code in allParas and copies its name, code
         * and role field, so allParas must be loaded before this is called.
         */
        public void setPara(String code)
        {
            para = SystemParamters.getParamObjectByCodeKind(allParas,"Currency",code);
            this.code = para.getParamCode();
            this.name = para.getParamName();
            this.token = para.getRoleField();
            this.showString = para.getParamName()+"("+para.getRoleField()+")";
        }
    }

    
    /**
     * Read-only mode: disables every editor, every combo and jPopupMenu1, and shrinks the
     * description box; jPopupMenu2, the status menu, is left as it is.
     */
    public void setDisable(){
        btnEditor0.setEnabled(false);
        btnEditor0.setEditable(false);
        btnEditor2.setEnabled(false);
        btnEditor2.setEditable(false);
        btnEditor3.setEnabled(false);
        btnEditor3.setEditable(false);
        btnEditor4.setEnabled(false);
        btnEditor4.setEditable(false);
        btnEditor5.setEditable(false);
        btnEditor5.setEnabled(false);
        jComboBox1.setEnabled(false);
        jComboBox2.setEnabled(false);
        jComboBoxStatus.setEnabled(false);
        jComboBox3.setEnabled(false);
        textEditor.setEditable(false);
        textEditor0.setEditable(false);
        textfieldEditor.setEditable(false);
        this.jPopupMenu1.setEnabled(false);
        textfieldEditor.setPreferredSize(new Dimension(542, 70));        
    }
    /**
     * Maps the selected type name to its code, with "None" giving an empty code, and stores it on
     * acc at once. Before setAccount there is no account, so nothing is stored.
     */
    public void accountTypeChanged(ActionEvent e)
    {
        String ACCOUNT_TYPE = "";
        ACCOUNT_TYPE = jComboBox2.getSelectedItem() == null||jComboBox2.getSelectedItem().toString().equals("None")?"":SystemParamters.getCodeByNameKind(allParas,"AccountType",jComboBox2.getSelectedItem().toString());
        if(acc !=null)
            acc.setAccountType(ACCOUNT_TYPE);
    }
    
    // Limits the status choices to the current status and the one following it
     void jComboBoxStatus_actionPerformed(ActionEvent e) {
        // Example: selecting "Approved" (index 2) leaves the choices Approved and Closed, while
        // "Closed" (index 3) leaves only Closed. A status not found in vStatus returns early.
        // Selecting the item again keeps the combo on it once its list has been rebuilt.
        Object selectItem = jComboBoxStatus.getSelectedItem();
        if (selectItem == null)
            return;
        int index = vStatus.indexOf(selectItem);
        if (index < 0)
            return;
        vSelect.clear();
        vSelect.add(vStatus.get(index));
        if (index < vStatus.size() - 1)
            vSelect.add(vStatus.get(index + 1));
        jComboBoxStatus.setSelectedItem(selectItem);
    }
   
       
    // Right-click menu "Change Status" handler
    void jMenuItem5_actionPerformed(ActionEvent e) {
        // Offers all four statuses with the account's current one preselected, so this menu can
        // move a status back or skip ahead; it needs acc to be set. Cancel returns null and
        // changes nothing.
        Object statusSel = JOptionPane.showInputDialog(this, "Select status", "Select", JOptionPane.PLAIN_MESSAGE, null, vStatus.toArray(), (Object)acc.getStatus());
        if (statusSel != null) {
          acc.setStatus(statusSel.toString());
          // The choice is added to the narrowed list so the combo can select it, and then the list
          // is narrowed again around it.
          vSelect.add(statusSel);
          jComboBoxStatus.setSelectedItem(statusSel);
          jComboBoxStatus_actionPerformed(null);
        }
    }    
 
    
}

/**
 * Forwards manager-button clicks to btnEditor0_actionPerformed; each adapter below forwards one
 * event the same way to a package-private handler.
 */
class GeneralPanel_btnEditor0_actionAdapter implements java.awt.event.ActionListener
{
    GeneralPanel adaptee;
    GeneralPanel_btnEditor0_actionAdapter(GeneralPanel adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
       adaptee.btnEditor0_actionPerformed(e);
    }
}

/**
 * Forwards planned-finish button clicks to btnEditor2_actionPerformed.
 */
class GeneralPanel_btnEditor2_actionAdapter implements java.awt.event.ActionListener
{
  GeneralPanel adaptee;

  GeneralPanel_btnEditor2_actionAdapter(GeneralPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnEditor2_actionPerformed(e);
  }
}

/**
 * Forwards planned-start button clicks to btnEditor3_actionPerformed.
 */
class GeneralPanel_btnEditor3_actionAdapter implements java.awt.event.ActionListener
{
  GeneralPanel adaptee;

  GeneralPanel_btnEditor3_actionAdapter(GeneralPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnEditor3_actionPerformed(e);
  }
}


/**
 * Forwards actual-finish button clicks to btnEditor4_actionPerformed.
 */
class GeneralPanel_btnEditor4_actionAdapter implements java.awt.event.ActionListener
{
    GeneralPanel adaptee;
    
    GeneralPanel_btnEditor4_actionAdapter(GeneralPanel adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnEditor4_actionPerformed(e);
    }
}

/**
 * Forwards actual-start button clicks to btnEditor5_actionPerformed.
 */
class GeneralPanel_btnEditor5_actionAdapter implements java.awt.event.ActionListener
{
  GeneralPanel adaptee;

  GeneralPanel_btnEditor5_actionAdapter(GeneralPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnEditor5_actionPerformed(e);
  }
}

/**
 * Forwards mouse clicks on the panel to this_mouseClicked; other mouse events keep MouseAdapter's
 * empty defaults.
 */
class GeneralPanel_this_mouseAdapter extends java.awt.event.MouseAdapter
{
  GeneralPanel adaptee;

  GeneralPanel_this_mouseAdapter(GeneralPanel adaptee)
  {
    this.adaptee = adaptee;
  }public void mouseClicked(MouseEvent e)
  {
    adaptee.this_mouseClicked(e);
  }
}

/**
 * Forwards currency combo actions to jComboBox1_actionPerformed.
 */
class GeneralPanel_jComboBox1_actionAdapter implements java.awt.event.ActionListener
{
    GeneralPanel adaptee;
    GeneralPanel_jComboBox1_actionAdapter(GeneralPanel adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBox1_actionPerformed(e);
    }
}

/**
 * Forwards the Change Status menu item to jMenuItem5_actionPerformed.
 */
class GeneralPanel_jMenuItem5_actionAdapter implements java.awt.event.ActionListener{
    GeneralPanel adaptee;

    GeneralPanel_jMenuItem5_actionAdapter(GeneralPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem5_actionPerformed(e);
    }
    
    
}

/**
 * Forwards status combo actions to jComboBoxStatus_actionPerformed; refresh and
 * jMenuItem5_actionPerformed also call that method directly, with a null event.
 */
class GeneralPanel_jComboBoxStatus_actionAdapter implements java.awt.event.ActionListener
{
    GeneralPanel adaptee;
    GeneralPanel_jComboBoxStatus_actionAdapter(GeneralPanel adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBoxStatus_actionPerformed(e);
    }
}
