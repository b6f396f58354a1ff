/*
 * Shows and edits the general fields of one Wbs: code, name, weight, manager, brief, and
 * anticipated start and finish. setWbs stores the Wbs and calls open(). open() fills the manager
 * combo from the shared WBSTab.accountPersons table and copies each Wbs field into its editor,
 * showing null as blank. Changes reach the Wbs in two ways. Pressing Enter in the code, name or
 * weight field, or picking a manager, runs a handler that checks and writes the value at once,
 * then refreshes the current WBSTreeRow and the WBSTree table. save() instead compares every
 * editor with the Wbs and writes and flags only the fields that differ.
 */
package com.ixnetra.essp.pms.wbs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.DateEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class GeneralPanel extends JPanel implements PmsFunction,WbsSetInterface {
    Account account;
    Wbs wbs;
    /**
     * Set to 0 at the start of open() and to 1 only once open() has selected the stored manager.
     * managerChanged does nothing while it is 0.
     */
    int count=0;
    String accountId;
    /**
     * Read from the static WBSTab.accountPersons in both jbInit and open(); its values become the
     * manager combo items.
     */
    Hashtable accountPersons;
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JPanel GeneralPanel = new JPanel();
	JPanel AnticipatedPanel = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	TextEditor wbsCode = new TextEditor();
	/**
	 * The editor's first child is cast to JTextField so that jbInit can attach Enter-key action
	 * listeners to it directly. The name and weight fields below use the same cast.
	 */
	JTextField wbsCodeTextField=(JTextField)wbsCode.getComponent(0);
	TextEditor wbsName = new TextEditor();
	JTextField wbsNameTextField=(JTextField)wbsName.getComponent(0);
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	BtnTextEditor AnticipatedFinish=new DateEditor();
	BtnTextEditor AnticipatedStart=new DateEditor();
	JPanel jPanel4 = new JPanel();
	TextFieldEditor WBSBrief = new TextFieldEditor();
	JEditorPane briefEditor=(JEditorPane) WBSBrief.getComponent(0);
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	ComboxEditor Manager = new ComboxEditor();
	TextEditor WeightCombox = new TextEditor();
	JTextField weightTextField=(JTextField)WeightCombox.getComponent(0);
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	TitledBorder titledBorder2;

    public GeneralPanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The accountId from the Wbs replaces the one jbInit read from the current account. Later
     * person lookups and code-uniqueness checks therefore use this Wbs's own account.
     */
    public void setWbs(Wbs wbs){
        this.wbs=wbs;
        accountId=wbs.getAccountID();
        open();
    }
    public void open(){
        // count is reset before the combo is rebuilt, so combo events raised while items are
        // removed, added or selected are ignored by managerChanged. setSelectItem runs before
        // count becomes 1, so the stored manager's own selection is ignored as well.
        count=0;
        Manager.removeAllItems();
        AccountPerson thispersonTemp;
        accountPersons=WBSTab.accountPersons;
        if (this.accountPersons==null){
        }
        if (this.accountPersons!=null){
            // Items are added in Hashtable iteration order, not in any sorted order.
            Iterator iter=accountPersons.values().iterator();
            while (iter.hasNext()){
                thispersonTemp= (AccountPerson)iter.next();
                Manager.addItem(thispersonTemp);
            }
        }

        if (wbs!=null){
            // A null field is shown as an empty string. Appending "" turns non-string values such
            // as the weight into text.
            this.wbsCode.setValue(((wbs.getWbsCode()!=null)?wbs.getWbsCode()+"":""));
            this.wbsName.setValue(((wbs.getWbsName()!=null)?wbs.getWbsName()+"":""));
            this.WeightCombox.setValue(((wbs.getWeight()!=null)?wbs.getWeight()+"":""));
            String personcode=wbs.getManagerCode();
            // The stored manager is selected only when its code is non-empty and the person is
            // found in this account. Otherwise count stays 0, and manager picks are ignored until
            // open() runs again.
            if (personcode!=null && !personcode.equals("")){
                AccountPerson person=AccountPerson.getPersonById(accountId,personcode);
                if (person!=null){
                    Manager.setSelectItem(person);
                    count=1;
                }
            }

            if (wbs.getBrief()!=null){
                WBSBrief.setValue(wbs.getBrief()+"");
            } else{
                WBSBrief.setValue("");
            }
            if (wbs.getAnticipatedStart()!=null){
                AnticipatedStart.setValue(wbs.getAnticipatedStart()+"");
            } else{
                AnticipatedStart.setValue("");
            }
            if (wbs.getAnticipatedFinish()!=null){
                AnticipatedFinish.setValue(wbs.getAnticipatedFinish()+"");
            } else{
                AnticipatedFinish.setValue("");
            }
        }
    }
    /**
     * Each editor value is compared with its Wbs field, with null treated as "". A field is
     * written, and setChanged(true) called, only when the two differ. For example, a name field
     * holding "Design" against a stored null compares "Design" with "", so the name is set and
     * flagged. wbs must be non-null here.
     */
    public void save(){
        if (Manager.getSelectedItem()!=null){
            AccountPerson thisperson=(AccountPerson)Manager.getSelectedItem();
            if (thisperson!=null){
                // The manager is compared by person code only; the name is copied along with the
                // code.
                if (!thisperson.getCODE().equals((wbs.getManagerCode()!=null)?wbs.getManagerCode():"")){
                    wbs.setChanged(true);
                    wbs.setManagerCode(thisperson.getCODE());
                    wbs.setManagerName(thisperson.getNAME());
                }
            }
        }
        if (!AnticipatedFinish.getValue().equals((wbs.getAnticipatedFinish()!=null)?wbs.getAnticipatedFinish():"")){
            wbs.setChanged(true);
            wbs.setAnticipatedFinish(AnticipatedFinish.getValue());
        }
        if (!AnticipatedStart.getValue().equals((wbs.getAnticipatedStart()!=null)?wbs.getAnticipatedStart():"")){
            wbs.setChanged(true);
            wbs.setAnticipatedStart(AnticipatedStart.getValue());
        }
        if (!WBSBrief.getValue().equals((wbs.getBrief()!=null)?wbs.getBrief():"")){
            wbs.setChanged(true);
            wbs.setBrief(WBSBrief.getValue());
        }
        if (!wbsCode.getValue().equals((wbs.getWbsCode()!=null)?wbs.getWbsCode():"")){
            wbs.setChanged(true);
            wbs.setWbsCode(wbsCode.getValue());
        }
        if (!WeightCombox.getValue().equals((wbs.getWeight()!=null)?wbs.getWeight():"")){
            wbs.setChanged(true);
            wbs.setWeight(WeightCombox.getValue());
        }
        if (!wbsName.getValue().equals((wbs.getWbsName()!=null)?wbs.getWbsName():"")){
            wbs.setChanged(true);
            wbs.setWbsName(wbsName.getValue());
        }
    }
    public void load(){
    }

    public void submit(){
    }

    public static void main(String[] args) {
        GeneralPanel generalPanel1 = new GeneralPanel();
    }


    /**
     * Wires the listeners, reads the current account and builds the layout. The account must
     * already be stored under "PmsCurrentAccount" in PmsTool's store map. If getAccountId fails,
     * the exception reaches the constructor's catch and is printed, and the rest of the layout is
     * never built.
     */
    private void jbInit() throws Exception {
        weightTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Manager selection goes through managerChanged, which the count field gates.
        Manager.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                managerChanged(e);
            }
        });
        AnticipatedStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });
        AnticipatedFinish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });
        // Code, name and weight are validated and applied only when Enter fires the text field's
        // action event, not on every keystroke.
        wbsCodeTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                wbsCodeChanged(e);
            }
        });
        wbsNameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                wbsNameChanged(e);
            }
        });
        weightTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                weightChanged(e);
            }
        });
        AnticipatedFinish.setEditable(false);
        AnticipatedStart.setEditable(false);
        Manager.setEditable(false);
        this.account=(Account)PmsTool.instance.getStoreMap().get("PmsCurrentAccount");
        this.accountId=account.getAccountId();
        Manager.removeAllItems();
        AccountPerson thispersonTemp;
        accountPersons=WBSTab.accountPersons;
        if (this.accountPersons!=null){
            Iterator iter=accountPersons.values().iterator();
            while (iter.hasNext()){
                thispersonTemp= (AccountPerson)iter.next();
                Manager.addItem(thispersonTemp);
            }
        }

        // Two etched, titled borders frame the "General" and "Anticipated Dates" groups.
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
        titledBorder1 = new TitledBorder(border1,"General");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
        titledBorder2 = new TitledBorder(border2,"Anticipated Dates");
        // The same VerticalFlowLayout instance is later given to GeneralPanel and AnticipatedPanel
        // too.
        this.setLayout(verticalFlowLayout1);

        jPanel2.setLayout(borderLayout1);
        wbsCode.setMaximumSize(new Dimension(350, 26));
        wbsCode.setMinimumSize(new Dimension(350, 26));
        wbsCode.setPreferredSize(new Dimension(350, 26));
        wbsCode.setRequestFocusEnabled(true);
        wbsCode.setDisplay("WBS Code");
        // These values stay on screen until open() runs with a non-null Wbs and overwrites them.
        wbsCode.setValue("CWRM01.01.01");
        wbsCode.setNameSize(new Dimension(100, 26));
        wbsCode.setValueSize(new Dimension(90, 26));
        wbsCode.setDisplaySize(new Dimension(100, 26));
        WeightCombox.setMaximumSize(new Dimension(350, 26));
        WeightCombox.setMinimumSize(new Dimension(350, 26));
        WeightCombox.setPreferredSize(new Dimension(350, 26));
        WeightCombox.setRequestFocusEnabled(true);
        WeightCombox.setDisplay("Weight");
        WeightCombox.setValue("0");
        WeightCombox.setNameSize(new Dimension(100, 26));
        WeightCombox.setValueSize(new Dimension(90, 26));
        WeightCombox.setDisplaySize(new Dimension(100, 26));
        wbsName.setMaximumSize(new Dimension(350, 26));
        wbsName.setMinimumSize(new Dimension(350, 26));
        wbsName.setPreferredSize(new Dimension(350, 26));
        wbsName.setDisplay("WBS Name");
        wbsName.setValue("Requirement");
        wbsName.setNameSize(new Dimension(100, 26));
        wbsName.setDisplaySize(new Dimension(100, 26));
        jPanel3.setLayout(borderLayout3);
        AnticipatedFinish.setDisplaySize(new Dimension(100, 16));
        AnticipatedFinish.setDisplay("Anticipated Finish");
        AnticipatedFinish.setValue("2003-05-15");
        AnticipatedFinish.setDoubleBuffered(true);
        AnticipatedFinish.setMaximumSize(new Dimension(350, 26));
        AnticipatedFinish.setMinimumSize(new Dimension(350, 26));
        AnticipatedFinish.setPreferredSize(new Dimension(350, 26));
        AnticipatedFinish.setToolTipText("");
        AnticipatedStart.setMaximumSize(new Dimension(350, 26));
        AnticipatedStart.setMinimumSize(new Dimension(350, 26));
        AnticipatedStart.setPreferredSize(new Dimension(350, 26));
        AnticipatedStart.setRequestFocusEnabled(true);
        AnticipatedStart.setDisplay("Anticipated Start");
        AnticipatedStart.setValue("2003-05-01");
        AnticipatedStart.setNameSize(new Dimension(100, 26));
        AnticipatedStart.setValueSize(new Dimension(90, 26));
        AnticipatedStart.setDisplaySize(new Dimension(100, 16));
        WBSBrief.setMaximumSize(new Dimension(320, 26));
        WBSBrief.setMinimumSize(new Dimension(320, 26));
        WBSBrief.setOpaque(true);
        WBSBrief.setPreferredSize(new Dimension(100, 100));
        WBSBrief.setRequestFocusEnabled(true);
        WBSBrief.setDisplay("WBS brief");
        WBSBrief.setValue("WebShpere");
        WBSBrief.setNameSize(new Dimension(100, 26));
        WBSBrief.setDisplaySize(new Dimension(100, 26));
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        Manager.setForeground(Color.black);
        Manager.setDoubleBuffered(true);
        Manager.setMaximumSize(new Dimension(350, 26));
        Manager.setMinimumSize(new Dimension(350, 26));
        Manager.setPreferredSize(new Dimension(350, 26));
        Manager.setDisplay("Manager");
        Manager.setNameSize(new Dimension(100, 26));
        Manager.setValueSize(new Dimension(90, 26));
        Manager.setDisplaySize(new Dimension(100, 16));
        GeneralPanel.setLayout(verticalFlowLayout1);
        GeneralPanel.setBorder(titledBorder1);
        GeneralPanel.setMinimumSize(new Dimension(722, 126));
        AnticipatedPanel.setBorder(titledBorder2);
        this.setMinimumSize(new Dimension(100, 200));
        this.setPreferredSize(new Dimension(400, 279));
        // GeneralPanel stacks three rows: name and code (jPanel2), manager and weight (jPanel5),
        // and the brief (jPanel4). AnticipatedPanel holds start and finish in jPanel3.
        GeneralPanel.add(jPanel2, null);
        GeneralPanel.add(jPanel5,null);
        GeneralPanel.add(jPanel4, null);
        jPanel4.add(WBSBrief, BorderLayout.NORTH);
        this.add(GeneralPanel, null);
        jPanel5.add(Manager, BorderLayout.WEST);
        jPanel5.add(WeightCombox, BorderLayout.EAST);
        AnticipatedPanel.setLayout(verticalFlowLayout1);
        AnticipatedPanel.add(jPanel3, null);
        this.add(AnticipatedPanel, null);
        jPanel2.add(wbsName, BorderLayout.WEST);
        jPanel2.add(wbsCode, BorderLayout.EAST);
        jPanel3.add(AnticipatedStart, BorderLayout.WEST);
        jPanel3.add(AnticipatedFinish, BorderLayout.EAST);
    }

    /**
     * Applies a new code only if it is non-empty and no other Wbs in the account already uses it.
     * A rejected entry shows a dialog and puts the previous code back in the field.
     */
    public void wbsCodeChanged(ActionEvent e){
        if (wbs==null){
			System.out.println("wbs generalPanel line 307 wbsCodeChanged() this.wbs is null");
            return;
        }
        String oldCode=wbs.getWbsCode();

		if (wbsCode.getValue() ==null || wbsCode.getValue().equals("")){
			JOptionPane.showMessageDialog(WBSTab.instance, "WBS Code field cannot be empty!", "ESSP", JOptionPane.OK_OPTION);
			wbsCode.setValue(oldCode);
		}else{
			boolean fal=false;
			// A null accountId is looked up as "".
			TreeMap thiswbsTreeMap=Wbs.getWbsByAccId((accountId!=null)?accountId:"");
	        if (thiswbsTreeMap!=null){
	            Iterator wbsiter=thiswbsTreeMap.values().iterator();
	            Wbs thewbs;

            	// skips any WBS without a code
            	while (wbsiter.hasNext()){
            	    thewbs=(Wbs)wbsiter.next();
                    if (thewbs.getWbsCode()==null){
                        continue;
                    }
                    if (!thewbs.getWbsCode().equals(wbs.getWbsCode())){
                        if (wbsCode.getValue().equals(thewbs.getWbsCode())){
							fal=true;
    	                	break;
                        }
                    }
        	    }
            }
			if (fal){
				JOptionPane.showMessageDialog(WBSTab.instance, "This WBS Code exists already!", "ESSP", JOptionPane.OK_OPTION);
                wbsCode.setValue(oldCode);
			}
			else {
	        	wbs.setWbsCode(wbsCode.getValue());

    			// The current row is fetched from WBSTab.instance.nowWbsTreeRow under the key
    			// "nowWbsTreeRow" and given the updated Wbs. This method does not null-check the
    			// row.
    			WBSTreeRow wbsRow=((WBSTreeRow)WBSTab.instance.nowWbsTreeRow.get("nowWbsTreeRow"));
				wbsRow.setWbs(wbs);
				WBSTree.instance.TreeTable.updateUI();
			}
        }
    }
    /**
     * Writes a new name only when it is non-empty. Names are not checked for uniqueness, unlike
     * codes.
     */
    public void wbsNameChanged(ActionEvent e){
        if(wbs==null){
            return;
        }
        String oldName=wbs.getWbsName();
		if (wbsName.getValue() ==null || wbsName.getValue().equals("")){
			JOptionPane.showMessageDialog(WBSTab.instance, "WBS Name field cannot be empty!", "ESSP", JOptionPane.OK_OPTION);
			wbsName.setValue(oldName);
		} else{
            wbs.setWbsName(wbsName.getValue());

			WBSTreeRow wbsRow=((WBSTreeRow)WBSTab.instance.nowWbsTreeRow.get("nowWbsTreeRow"));
			wbsRow.setWbs(wbs);
            WBSTree.instance.TreeTable.updateUI();
        }
    }
    /**
     * An empty entry is ignored: nothing is written and no dialog appears. Otherwise the text must
     * parse as a double. For example, "2.5" is stored as the text "2.5" and Wbs.statStatus() runs,
     * while "abc" makes parseDouble throw, shows a dialog and restores the old weight.
     */
    public void weightChanged(ActionEvent e){
        if (wbs==null){
            return;
        }
        String oldWeight=(wbs.getWeight()!=null)?wbs.getWeight().toString():"";
        if (WeightCombox.getValue()!=null && !WeightCombox.getValue().toString().equals("")){
            try{
                Double.parseDouble(WeightCombox.getValue()+"");
                wbs.setWeight(WeightCombox.getValue()+"");
                WBSTreeRow wbsRow=((WBSTreeRow)WBSTab.instance.nowWbsTreeRow.get("nowWbsTreeRow"));
				wbsRow.setWbs(wbs);
                Wbs.statStatus();
            }catch(Exception ex){
                JOptionPane.showMessageDialog(this, "Must input a number!", "ESSP", JOptionPane.OK_OPTION);
                WeightCombox.setValue(oldWeight);
            }
            // The tree table is redrawn whether the new weight was accepted or rejected.
            WBSTree.instance.TreeTable.updateUI();
        }
    }
    /**
     * Copies the selected person's code and name into the Wbs. This happens only after open() has
     * resolved the stored manager (count is 1).
     */
    public void managerChanged(ActionEvent e){
        if (this.count==0){
            return;
        }
        if(wbs==null){
            System.out.println("this wbs is null! line 418");
            return;
        }
        if (wbs!=null){
            if (Manager.getSelectedItem()!=null){
                wbs.setManagerCode(((AccountPerson)Manager.getSelectedItem()).getCODE());
                wbs.setManagerName(((AccountPerson)Manager.getSelectedItem()).getNAME());
                WBSTreeRow wbsRow=((WBSTreeRow)WBSTab.instance.nowWbsTreeRow.get("nowWbsTreeRow"));
				System.out.println("new manager"+((AccountPerson)Manager.getSelectedItem()).getNAME());
				// Unlike the other handlers, this one checks the row for null, and it uses repaint
				// rather than updateUI.
				if (wbsRow!=null){
   				    wbsRow.setWbs(wbs);
				}
				WBSTree.instance.TreeTable.repaint();
            }
        }
    }

    /**
     * Writes the start date when the editor text differs from the stored value. A stored null
     * never equals the editor string, so it is always replaced.
     */
    public void AnticipatedStartChanged(ActionEvent e){
        if (wbs==null){
            return;
        }
        String oldAnticipatedStartDate=wbs.getAnticipatedStart();
        if (!AnticipatedStart.getValue().equals(oldAnticipatedStartDate)){
            wbs.setAnticipatedStart( AnticipatedStart.getValue());

            WBSTreeRow wbsRow=((WBSTreeRow)WBSTab.instance.nowWbsTreeRow.get("nowWbsTreeRow"));
            wbsRow.setWbs(wbs);
            WBSTree.instance.TreeTable.updateUI();
        }
    }
    /**
     * Follows the same rule as AnticipatedStartChanged, applied to the finish date.
     */
    public void AnticipatedFinishChanged(ActionEvent e){
        if (wbs==null){
            return;
        }
        String oldAnticipatedFinish=wbs.getAnticipatedFinish();
        if (!AnticipatedFinish.getValue().equals(oldAnticipatedFinish)){
            wbs.setAnticipatedFinish( AnticipatedFinish.getValue());

            WBSTreeRow wbsRow=((WBSTreeRow)WBSTab.instance.nowWbsTreeRow.get("nowWbsTreeRow"));
            wbsRow.setWbs(wbs);
            WBSTree.instance.TreeTable.updateUI();
        }
    }
}
