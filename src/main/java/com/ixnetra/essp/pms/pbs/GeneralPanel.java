/*
 * Swing panel for viewing and editing the general fields of one Pbs record: name, work standard,
 * product type, status, brief, delivery endpoints, anticipated date and batch number. The
 * constructor runs jbInit, which first builds category and status lookups from the shared
 * "PbsParameter" store, then lays out the editors, fills both combos and wires the listeners.
 * setPbs installs a record and refresh copies its fields into the editors. Edits return by two
 * routes: the title, work standard, status and category handlers write to the record at once and
 * repaint the current tree row, while save copies every changed, non-null editor value in one
 * pass.
 */
package com.ixnetra.essp.pms.pbs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.DateEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GeneralPanel extends JPanel implements PmsFunction,PbsSetInterface
{

    /**
     * Raw parameter entries, filled lazily in getPbsParas from the PmsTool store under
     * "PbsParameter"; its values are PbsParameter objects.
     */
    TreeMap pbsParaBuf = new TreeMap();
    /**
     * Status lookup keyed "PBS_STATUS" plus the status code, valued with PbsStatus; being a
     * TreeMap, the status combo lists items in key order.
     */
    TreeMap pbsStatusMap=new TreeMap();
    /**
     * Category lookup keyed "PBS_CATEGORY" plus the category code, valued with PbsCategory; fills
     * the product type combo in key order.
     */
    TreeMap pbsCategoryMap=new TreeMap();

    TextEditor textEditorRef = new TextEditor();
    JPanel jPanel3 = new JPanel();
    Pbs pbs=null;
    TextFieldEditor textFieldEditor1 = new TextFieldEditor();
    JPanel jPanel4 = new JPanel();


    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    ComboxEditor btnTextEditorProdCateg = new ComboxEditor();
    /**
     * The inner combo is taken as child 1 of the editor, and the casts here and below rely on that
     * child order; otherwise construction fails with ClassCastException.
     */
    JComboBox pbsProductCategoryComboBox =(JComboBox)btnTextEditorProdCateg.getComponent(1);
    ComboxEditor comboxEditorStatus = new ComboxEditor();
    JComboBox pbsStatusComboBox=(JComboBox)comboxEditorStatus.getComponent(1);
    TextEditor textEditorTitle = new TextEditor();
    /**
     * The editable text field is child 0 of the TextEditor; listening on it gives an event when
     * Enter is pressed.
     */
    JTextField pbsTitleTextField=(JTextField)textEditorTitle.getComponent(0);
    TextEditor textEditorWorkStandar = new TextEditor();
    JTextField pbsWorkStandarTextField=(JTextField)textEditorWorkStandar.getComponent(0);
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    TextEditor textEditorDeliverFrom = new TextEditor();
    JTextField pbsDeliverFromTextField=(JTextField)textEditorDeliverFrom.getComponent(0);

    TextEditor textEditorDeliverTo = new TextEditor();
    JTextField pbsDeliverToTextField=(JTextField)textEditorDeliverTo.getComponent(0);
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    TextEditor textEditorBatchNo = new TextEditor();
    JTextField pbsBatchNoTextField=(JTextField)textEditorBatchNo.getComponent(0);
    /**
     * Built as a DateEditor but typed as BtnTextEditor; jbInit makes it non-editable, so the date
     * is not typed in directly.
     */
    BtnTextEditor AnticipatedDate = new DateEditor();



    /**
     * Exceptions from jbInit are printed and swallowed, so the panel may come out only partly
     * built.
     */
    public GeneralPanel()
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

    public void open()
    {
    }

    /**
     * Writes back only values that are non-null and differ from the record, leaving equal fields
     * untouched; an empty string is non-null, so clearing the title field and saving sets the
     * title to "". Status and category compare the selected item's ID with the stored code. Does
     * nothing while no record is set.
     */
    public void save()
    {
        if(pbs!=null)
        {
        if(textEditorWorkStandar.getValue()!=null&&!textEditorWorkStandar.getValue().equals(pbs.getWorkStandard()))
         pbs.setWorkStandard(textEditorWorkStandar.getValue());
        if(comboxEditorStatus.getSelectedItem()!=null&&!((PbsStatus )comboxEditorStatus.getSelectedItem()).getStatusID().equals(pbs.getStatus()))
             pbs.setStatus(((PbsStatus )comboxEditorStatus.getSelectedItem()).getStatusID());
        if(textEditorTitle.getValue()!=null&&!textEditorTitle.getValue().equals(pbs.getTitle()))
            pbs.setTitle(textEditorTitle.getValue());
        if(btnTextEditorProdCateg.getSelectedItem()!=null&&!((PbsCategory )btnTextEditorProdCateg.getSelectedItem()).getCategoryID().equals(pbs.getCategory()))
              pbs.setCategory(((PbsCategory )btnTextEditorProdCateg.getSelectedItem()).getCategoryID());
        if(textFieldEditor1.getValue()!=null&&!textFieldEditor1.getValue().equals(pbs.getBrief()))
              pbs.setBrief(textFieldEditor1.getValue());
        if(textEditorDeliverFrom.getValue()!=null&&!textEditorDeliverFrom.getValue().equals(pbs.getDfrom()))
                pbs.setDfrom(textEditorDeliverFrom.getValue());
        if(textEditorDeliverTo.getValue()!=null&&!textEditorDeliverTo.getValue().equals(pbs.getDto()))
                pbs.setDto(textEditorDeliverTo.getValue());
        if(AnticipatedDate.getValue()!=null&&!AnticipatedDate.getValue().equals(pbs.getAdate()))
                pbs.setAdate(AnticipatedDate.getValue());
        if(textEditorBatchNo.getValue()!=null&&!textEditorBatchNo.getValue().equals(pbs.getBno()))
                pbs.setBno(textEditorBatchNo.getValue());
        }

    }

    public void load()
    {
        }

    public void submit()
    {


    }
    /**
     * A null argument is ignored, so the previous record and the editor contents stay in place.
     */
    public void setPbs(Pbs pbs)
    {
        if(pbs==null) return;
        this.pbs=pbs;
        refresh();

    }

    /**
     * Null text fields are shown as "". Status and category are looked up by prefix plus code, so
     * a status code "02" selects pbsStatusMap's "PBS_STATUS02" entry.
     */
    private void refresh()
    {

        textEditorTitle.setValue(pbs.getTitle() !=null?pbs.getTitle()  : "");
        textEditorWorkStandar.setValue(pbs.getWorkStandard()!=null?pbs.getWorkStandard() :"");
        textFieldEditor1.setValue(pbs.getBrief() !=null?pbs.getBrief() :"" );
        // A status code that is null or empty clears the selection; if that fires the combo's
        // action listener, pbsStatusChanged does nothing because no item is selected.
        if(pbs!=null&&pbs.getStatus()!=null&&!pbs.getStatus().equals(""))
        comboxEditorStatus.setSelectItem(pbsStatusMap.get("PBS_STATUS"+pbs.getStatus()));
        else
        pbsStatusComboBox.setSelectedIndex(-1);
        // Empty or null category codes skip the lookup and clear the combo's current selection.
        if(pbs!=null&&pbs.getCategory()!=null&&!pbs.getCategory().equals(""))
        btnTextEditorProdCateg.setSelectItem(pbsCategoryMap.get("PBS_CATEGORY"+pbs.getCategory()));
        else
        pbsProductCategoryComboBox.setSelectedIndex(-1);
        textEditorDeliverFrom.setValue(pbs.getDfrom() !=null?pbs.getDfrom()  : "");
        textEditorDeliverTo.setValue(pbs.getDto() !=null?pbs.getDto()  : "");
        AnticipatedDate.setValue(pbs.getAdate() !=null?pbs.getAdate()  : "");
        textEditorBatchNo.setValue(pbs.getBno() !=null?pbs.getBno()  : "");
    }
    /**
     * Parameters must be loaded before the combos are filled, because the fill loops read both
     * maps. The record is still null during construction, so the selection steps below take effect
     * only if jbInit is run again after setPbs.
     */
    private void jbInit() throws Exception 
    {
        // Both maps are new and empty when the constructor runs, so construction always goes
        // through getPbsParas.
        if(pbsCategoryMap.isEmpty()||pbsStatusMap.isEmpty())
            getPbsParas();
        textEditorRef.setMinimumSize(new Dimension(350, 26));
        textEditorRef.setPreferredSize(new Dimension(350, 26));
        textEditorRef.setDisplay("Reference");
        textEditorRef.setValue("");
        textEditorRef.setValueSize(new Dimension(90, 26));
        this.setLayout(borderLayout4);
        jPanel3.setLayout(verticalFlowLayout1);
        textFieldEditor1.setMinimumSize(new Dimension(350, 26));
        textFieldEditor1.setOpaque(true);
        textFieldEditor1.setPreferredSize(new Dimension(645, 100));
        textFieldEditor1.setDisplay("Product Brief");
        textFieldEditor1.setValue("");
        textFieldEditor1.setNameSize(new Dimension(100, 16));
        textFieldEditor1.setDisplaySize(new Dimension(80, 16));
        jPanel4.setLayout(verticalFlowLayout2);
        comboxEditorStatus.setMinimumSize(new Dimension(350, 26));
        comboxEditorStatus.setPreferredSize(new Dimension(350, 26));
        comboxEditorStatus.setDisplay("Status");
        comboxEditorStatus.setDisplaySize(new Dimension(80, 16));
        // Null map values are skipped so the combo never holds a null entry.
        Iterator iter = pbsStatusMap.values().iterator();
        while(iter.hasNext())
        {
            PbsStatus item = (PbsStatus )iter.next();
            if(item!=null)
                this.comboxEditorStatus.addItem(item);
        }
        if(pbs!=null&&pbs.getStatus()!=null&&!pbs.getStatus().equals(""))
        comboxEditorStatus.setSelectItem(pbsStatusMap.get("PBS_STATUS"+pbs.getStatus()));

        btnTextEditorProdCateg.setMinimumSize(new Dimension(350, 26));
        btnTextEditorProdCateg.setPreferredSize(new Dimension(350, 26));
        btnTextEditorProdCateg.setDisplay("Product Type");
        btnTextEditorProdCateg.setDisplaySize(new Dimension(80, 16));
        // Same fill as for status, for the product type combo; categories appear in the key order
        // of pbsCategoryMap.
        iter = pbsCategoryMap.values().iterator();
        while(iter.hasNext())
        {
            PbsCategory item = (PbsCategory )iter.next();
            if(item!=null)
            this.btnTextEditorProdCateg.addItem(item);
        }
        if(pbs!=null&&pbs.getCategory()!=null&&!pbs.getCategory().equals(""))
            btnTextEditorProdCateg.setSelectItem(pbsCategoryMap.get("PBS_CATEGORY"+pbs.getCategory()));
        jPanel2.setLayout(borderLayout2);
        verticalFlowLayout2.setVgap(8);
        jPanel1.setLayout(borderLayout1);
        textEditorTitle.setMinimumSize(new Dimension(350, 26));
        textEditorTitle.setPreferredSize(new Dimension(350, 26));
        textEditorTitle.setDisplay("Product Name");
        textEditorTitle.setValue("");
        textEditorTitle.setDisplaySize(new Dimension(80, 16));
        textEditorWorkStandar.setMinimumSize(new Dimension(350, 26));
        textEditorWorkStandar.setPreferredSize(new Dimension(350, 26));
        textEditorWorkStandar.setDisplay("Work Standard");
        // Starts as a single space, unlike the other fields; refresh replaces it once a record is
        // set.
        textEditorWorkStandar.setValue(" ");
        textEditorWorkStandar.setDisplaySize(new Dimension(100, 16));
        jPanel3.setPreferredSize(new Dimension(655, 120));
        textEditorDeliverFrom.setDisplay("Deliver From");
        textEditorDeliverFrom.setValue("");
        textEditorDeliverFrom.setDisplaySize(new Dimension(80, 16));
        textEditorDeliverFrom.setPreferredSize(new Dimension(350, 26));
        textEditorDeliverFrom.setMinimumSize(new Dimension(350, 26));

        textEditorDeliverTo.setDisplay("Deliver To");
        textEditorDeliverTo.setValue("");
        textEditorDeliverTo.setDisplaySize(new Dimension(80, 16));
        textEditorDeliverTo.setPreferredSize(new Dimension(350, 26));
        textEditorDeliverTo.setMinimumSize(new Dimension(350, 26));
        jPanel5.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout5);
        textEditorBatchNo.setDisplay("Batch No.");
        textEditorBatchNo.setValue("");
        textEditorBatchNo.setDisplaySize(new Dimension(80, 16));
        textEditorBatchNo.setPreferredSize(new Dimension(350, 26));
        textEditorBatchNo.setMinimumSize(new Dimension(350, 26));
        // The date can only be changed through the editor's button, not by typing.
        AnticipatedDate.setEditable(false);
        AnticipatedDate.setMaximumSize(new Dimension(350, 26));
        AnticipatedDate.setMinimumSize(new Dimension(350, 26));
        AnticipatedDate.setPreferredSize(new Dimension(350, 26));
        AnticipatedDate.setRequestFocusEnabled(true);
        AnticipatedDate.setDisplay("Anticipated Date");
        AnticipatedDate.setValue("");
        AnticipatedDate.setNameSize(new Dimension(100, 26));
        AnticipatedDate.setValueSize(new Dimension(90, 26));
        AnticipatedDate.setDisplaySize(new Dimension(100, 16));
        // The brief fills the centre; the north panel stacks four rows with an 8 pixel gap: name
        // and work standard, product type and status, deliver from and to, then anticipated date
        // and batch number.
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(textFieldEditor1, null);
        this.add(jPanel4, BorderLayout.NORTH);

        jPanel1.add(textEditorTitle, BorderLayout.WEST);
        jPanel1.add(textEditorWorkStandar, BorderLayout.EAST);

        jPanel5.add(textEditorDeliverFrom, BorderLayout.WEST);
        jPanel5.add(textEditorDeliverTo, BorderLayout.EAST);
        jPanel4.add(jPanel1, null);
        jPanel4.add(jPanel2, null);
        jPanel2.add(btnTextEditorProdCateg, BorderLayout.WEST);
        jPanel2.add(comboxEditorStatus, BorderLayout.EAST);
        jPanel4.add(jPanel5, null);
        jPanel4.add(jPanel6, null);
        jPanel6.add(AnticipatedDate, BorderLayout.WEST);
        jPanel6.add(textEditorBatchNo, BorderLayout.EAST);
        // Listeners are attached only after the combos are filled and the layout is built. Combos
        // notify on selection and text fields on Enter, so only these four fields write to the
        // record at once; the rest change it only through save.
        pbsProductCategoryComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pbsCategoryChanged();
            }
        });
        pbsStatusComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pbsStatusChanged();
            }
        });
        pbsTitleTextField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pbsTitleChanged();
            }
        });
        pbsWorkStandarTextField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pbsWorkStandardChanged();
            }
        });

        AnticipatedDate.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        });


    }

    /**
     * Rejects an empty title: it shows an error dialog and puts the previous title back in the
     * editor. A non-empty title is written to the record, the current tree row gets the record,
     * and the tree table repaints.
     */
    void pbsTitleChanged()
    {
        if(pbs == null) return;
        String oldTitle=pbs.getTitle();
        if(textEditorTitle.getValue()!=null&&!textEditorTitle.getValue().equals(""))
        {
            pbs.setTitle(textEditorTitle.getValue());
            // The current row is read from PBSTab's map under "nowPbsTreeRow"; unlike the status
            // and category handlers, this one does not check it for null before use.
            PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
            pbsRow.setData(pbs);
            PBSTree.instance.TreeTable.updateUI();
        }
        else
        {
            JOptionPane.showMessageDialog(PBSTab.instance, "PBS Title field cannot be empty!", "ESSP",
                                              JOptionPane.ERROR_MESSAGE);
            textEditorTitle.setValue(oldTitle);
        }

    }

    /**
     * Unlike the title, an empty work standard is accepted, and null is stored as ""; the tree row
     * and table are refreshed the same way as for the title.
     */
    void pbsWorkStandardChanged()
    {
        if(pbs == null) return;
        pbs.setWorkStandard(textEditorWorkStandar.getValue() !=null?textEditorWorkStandar.getValue()  : "");
        PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
        pbsRow.setData(pbs);
        PBSTree.instance.TreeTable.updateUI();
    }
    /**
     * Acts only when a record is set and an item is selected. It writes both the status ID and the
     * status name, and only when the ID differs from the stored code or is null; for example, with
     * stored "01", choosing the "01" item changes nothing, while choosing "02" updates the record
     * and repaints. A missing current row is tolerated.
     */
    void pbsStatusChanged()
    {
        if(pbs == null) return;
        if(pbs!=null&&this.comboxEditorStatus.getSelectedItem()!=null )
        {
            String oldstatus=pbs.getStatus();
            if((PbsStatus)this.comboxEditorStatus.getSelectedItem() == null
                    ||((PbsStatus)this.comboxEditorStatus.getSelectedItem()).getStatusID() ==null
                    ||!((PbsStatus)this.comboxEditorStatus.getSelectedItem()).getStatusID().equals(oldstatus))
            {
                pbs.setStatus(((PbsStatus)this.comboxEditorStatus.getSelectedItem()).getStatusID());
                pbs.setStatusName(((PbsStatus)this.comboxEditorStatus.getSelectedItem()).getStatusName());
                PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
                if(pbsRow!=null)
                    pbsRow.setData(pbs);

                PBSTree.instance.TreeTable.updateUI();

            }

        }
    }
    /**
     * Mirrors pbsStatusChanged, but only the category ID is written, since the record gets no
     * category name here; a missing current row is tolerated.
     */
    void pbsCategoryChanged()
    {
        if(pbs == null) return;
        if(pbs!=null&&this.btnTextEditorProdCateg.getSelectedItem()!=null )
        {
            String oldCATE=pbs.getCategory();
            if((PbsCategory)this.btnTextEditorProdCateg.getSelectedItem() == null
                    ||((PbsCategory)this.btnTextEditorProdCateg.getSelectedItem()).getCategoryID() ==null
                    ||!((PbsCategory)this.btnTextEditorProdCateg.getSelectedItem()).getCategoryID().equals(oldCATE))
            {
       pbs.setCategory(((PbsCategory)this.btnTextEditorProdCateg.getSelectedItem()).getCategoryID());
            PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
            if(pbsRow!=null)
            pbsRow.setData(pbs);

            PBSTree.instance.TreeTable.updateUI();
        }
    }
    }
    /**
     * Copies the deliver-from text into the record, storing null as "", then pushes the record
     * into the current tree row and repaints.
     */
    void pbsDeliverFromChanged()
    {
        if(pbs == null) return;
        pbs.setDfrom(this.textEditorDeliverFrom.getValue() !=null?this.textEditorDeliverFrom.getValue()  : "");
        PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
        pbsRow.setData(pbs);
        PBSTree.instance.TreeTable.updateUI();
    }
    /**
     * Same pattern as pbsDeliverFromChanged, for the deliver-to field.
     */
    void pbsDeliverToChanged()
    {
        if(pbs == null) return;
        pbs.setDto(this.textEditorDeliverTo.getValue() !=null?this.textEditorDeliverTo.getValue()  : "");
        PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
        pbsRow.setData(pbs);
        PBSTree.instance.TreeTable.updateUI();
    }
    /**
     * Same pattern for the anticipated date; an unset date is stored as "".
     */
    void pbsAnticipatedDateChanged()
    {
        if(pbs == null) return;
        pbs.setAdate(this.AnticipatedDate.getValue() !=null?this.AnticipatedDate.getValue()  : "");
        PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
        pbsRow.setData(pbs);
        PBSTree.instance.TreeTable.updateUI();
    }
    /**
     * Same pattern for the batch number.
     */
    void pbsBatchNoChanged()
    {
        if(pbs == null) return;
        pbs.setBno(this.textEditorBatchNo.getValue() !=null?this.textEditorBatchNo.getValue()  : "");
        PBSTreeRow pbsRow = (PBSTreeRow)PBSTab.instance.nowPbsTreeRow.get("nowPbsTreeRow");
        pbsRow.setData(pbs);
        PBSTree.instance.TreeTable.updateUI();
    }

    /**
     * If the local buffer is empty and the shared store has no "PbsParameter" entry,
     * PbsParameter.getPbsParaBuf is called first; the buffer is then read back from the store.
     * Each entry is sorted by paraKind: PBS_CATEGORY entries become PbsCategory items and
     * PBS_STATUS entries become PbsStatus items, and other kinds are skipped. A paraKind
     * "PBS_STATUS" with paraCode "02" is stored under "PBS_STATUS02", and a repeated code replaces
     * the earlier entry.
     */
    void getPbsParas()
    {
        if(pbsParaBuf.isEmpty())
        {
            if(PmsTool.instance.getStoreMap().get("PbsParameter")==null)
                PbsParameter.getPbsParaBuf();
            pbsParaBuf=(TreeMap)PmsTool.instance.getStoreMap().get("PbsParameter");
        }

        Iterator iter = pbsParaBuf.values().iterator();
        while(iter.hasNext())
        {
            PbsParameter item = (PbsParameter )iter.next();
            if(item.paraKind.equals("PBS_CATEGORY"))
            {
                PbsCategory aCategory=new PbsCategory();
                aCategory.setCategoryID(item.paraCode);
                aCategory.setCategoryName(item.paraName);
                pbsCategoryMap.put("PBS_CATEGORY"+aCategory.categoryID,aCategory );
            }
            if(item.paraKind.equals("PBS_STATUS"))
            {
                PbsStatus aStauts =new PbsStatus();
                aStauts.setStatusID(item.paraCode );
                aStauts.setStatusName(item.paraName );
                pbsStatusMap.put("PBS_STATUS"+aStauts.statusID,aStauts );
            }
        }
    }

    void textEditorDeliverFrom_actionPerformed(ActionEvent e)
    {
    }
    /**
     * Code and display name of one product category; toString returns the name, so the combo shows
     * names while save and the handlers use the ID.
     */
    class PbsCategory {
        private String categoryName;
        private String categoryID;

        public void setCategoryID(String id) {
            categoryID = id;
        }

        public String getCategoryID() {
            return categoryID;
  }

        public String getCategoryName()
    {
            return categoryName;
        }

        public void setCategoryName(String name)
    {
        categoryName = name;
        }
        public String toString() {
            return categoryName;
        }
   }
   /**
    * Code and display name of one status; toString gives the combo label, and pbsStatusChanged
    * copies both fields to the record.
    */
   class PbsStatus
  {

        private String statusName;
        private String statusID;

        public void setStatusID(String id) {
            statusID = id;
        }

        public String getStatusID()
            {
               return statusID;
            }

        public String getStatusName()
    {
            return statusName;
    }

        public void setStatusName(String name)
    {
            statusName = name;
    }

        public String toString() {
            return statusName;
        }
  }

}
