/*
 * Lays out a general expense detail form filled with fixed sample values: a vertical stack of two
 * rows of paired editor fields, followed by a wide notes field. All of the work happens in jbInit,
 * which the constructor calls once; the constructor prints any exception instead of throwing it.
 * The PmsFunction operations have empty bodies.
 */
package com.ixnetra.essp.pms.expense;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class GeneralPanel extends JPanel implements PmsFunction
{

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

    public void save()
    {
    }

    public void load()
    {
    }

    public void submit()
    {
    }

    /***Test Main***/

    public static void main(String[] args)
    {
        // Constructs the panel, which runs jbInit, without placing it in a window.
        new GeneralPanel();
    }

    JPanel jPanel1 = new JPanel();
    TextEditor textEditor = new TextEditor();
    BtnTextEditor btnEditor = new BtnTextEditor();
    JPanel jPanel2 = new JPanel();
    TextFieldEditor fieldEditor = new TextFieldEditor();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BtnTextEditor btnEditor1 = new BtnTextEditor();
    TextEditor textEditor1 = new TextEditor();

    private void jbInit() throws Exception
    {
        this.setLayout(verticalFlowLayout1);
        // The single-line editors share a 350x26 size, so two of them sit side by side in one
        // BorderLayout row, at its west and east.
        textEditor.setMinimumSize(new Dimension(350,26));
        textEditor.setPreferredSize(new Dimension(350,26));
        textEditor.setDisplay("Expense Item");
        textEditor.setValue("圆珠笔");
        btnEditor.setMinimumSize(new Dimension(350,26));
        btnEditor.setPreferredSize(new Dimension(350,26));
        btnEditor.setDisplay("Cost Account");
        btnEditor.setValue("Account 1");
        fieldEditor.setMinimumSize(new Dimension(124,100));
        // The notes field prefers 707 pixels wide by 100 high, about the width of both 350-pixel
        // editors in a row, but can shrink to 124 wide.
        fieldEditor.setPreferredSize(new Dimension(707,100));
        fieldEditor.setDisplay("Notes");
        fieldEditor.setValue("包括笔、本子、文件夹、订书机若干");
        fieldEditor.setNameSize(new Dimension(100, 26));
        jPanel1.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        btnEditor1.setMinimumSize(new Dimension(350,26));
        btnEditor1.setPreferredSize(new Dimension(350,26));
        btnEditor1.setDisplay("Expense Category");
        btnEditor1.setValue("办公用品采购费用");
        btnEditor1.setDisplaySize(new Dimension(89, 16));
        textEditor1.setValue("");
        textEditor1.setDebugGraphicsOptions(0);
        textEditor1.setMinimumSize(new Dimension(350,26));
        textEditor1.setPreferredSize(new Dimension(350,26));
        textEditor1.setRequestFocusEnabled(true);
        textEditor1.setDisplay("Contract Number");
        jPanel1.add(textEditor, BorderLayout.WEST);
        jPanel1.add(btnEditor1, BorderLayout.EAST);
        // The order of the add calls sets the vertical order: first jPanel2 (Cost Account,
        // Contract Number), then jPanel1 (Expense Item, Expense Category), then the notes field.
        // The order in which the panels were filled does not matter.
        this.add(jPanel2, null);
        jPanel2.add(btnEditor, BorderLayout.WEST);
        jPanel2.add(textEditor1, BorderLayout.EAST);
        this.add(jPanel1, null);
        this.add(fieldEditor);
    }
}
