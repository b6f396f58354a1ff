/*
 * Variant of PanelEbsStat that builds its tree model with getEbsTreeModelByObsUserId and loads it
 * on the calling thread rather than a background one. It inherits the layout and the detail area
 * from the parent. Its click handler swaps the same group and account panels into jPanelDetail.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.TableRender;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class PanelObsStat extends PanelEbsStat {
    /**
     * The implicit super() runs the parent's jbInit, whose table listener calls
     * jTreeTable1_mouseClicked; dynamic dispatch sends those clicks to the override below.
     */
    public PanelObsStat() {
    }
    public void setUserId(final String userId) {
            // Blocking load: when this method returns, the model, renderers and tree listener are
            // all in place.
            dataModel = EbsTableRow.getEbsTreeModelByObsUserId(
                            userId);
            jTreeTable1.setTreeModel(dataModel);
            TableRender render = (TableRender)jTreeTable1.getDefaultRenderer(
                    Object.class);
            if (render != null)
                render.defaultAlig = SwingConstants.RIGHT;
            jTreeGroup = jTreeTable1.getTree();
            StatistHeaderRenderer headRender = new StatistHeaderRenderer();
            jTreeTable1.getTableHeader().setDefaultRenderer(headRender);
            jTreeGroup.addMouseListener(new PanelObsStat_jTreeGroup_mouseAdapter(this));
    }
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            UISetting.SettingUIManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PanelObsStat panel1 = new PanelObsStat();
        // Because setUserId is synchronous here, the dialog opens with the data already loaded.
        panel1.setUserId("000057");
        panel1.setPreferredSize(new Dimension(800,600));
        JOptionPane.showMessageDialog(null, panel1, "Organization Collaboration",
                                                   JOptionPane.INFORMATION_MESSAGE, null);
        System.exit(0);
    }

    void jTreeTable1_mouseClicked(MouseEvent e) {
        EbsTableRow aRow = (EbsTableRow)jTreeTable1.getSelectData();
        if (aRow == null)
            return;
        if (aRow.getData() instanceof AccountGroup) {
            Collection coll = aRow.getElemSet();
            // An empty group clears the detail area; a non-empty one shows its totals.
            if (coll == null || coll.size() == 0) {
                this.jPanelDetail.removeAll();
            } else {
                this.jPanelGroupTotal.setData(aRow);
                this.jPanelDetail.remove(this.jPanelAccountDetail);
                this.jPanelDetail.add(this.jPanelGroupTotal, BorderLayout.CENTER);
            }
        } else {
        this.jPanelAccountDetail.setAccount((String)aRow.getData().getUserObject());
        this.jPanelDetail.remove(this.jPanelGroupTotal);
        this.jPanelDetail.add(this.jPanelAccountDetail, BorderLayout.CENTER);
        }
        // Needed because the children changed on a container already on screen.
        this.jPanelDetail.validate();
        this.jPanelDetail.repaint();
    }

}
