/*
 * Lays out two radio buttons, a short text field and a label at fixed pixel rectangles on a panel
 * with no layout manager. All texts and bounds are set once in jbInit, which runs from the
 * constructor.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DayPanel extends JPanel
{
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    public DayPanel()
    {
        // An exception from jbInit is only printed, so the panel may be left partly filled.
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    void jbInit()
        throws Exception
    {
        jRadioButton1.setText("\u6BCF");
        jRadioButton1.setBounds(new Rectangle(3, 4, 39, 30));
        // A null layout means the setBounds rectangles alone decide where the parts sit; the text
        // field at x=44 lies between the first radio button and the label at x=85.
        this.setLayout(null);
        jRadioButton2.setText("\u6BCF\u4E2A\u5DE5\u4F5C\u65E5");
        jRadioButton2.setBounds(new Rectangle(4, 29, 102, 20));
        jTextField1.setText("");
        jTextField1.setBounds(new Rectangle(44, 13, 32, 16));
        jLabel1.setText("\u5929");
        jLabel1.setBounds(new Rectangle(85, 12, 42, 17));
        this.add(jRadioButton1, null);
        this.add(jTextField1, null);
        this.add(jLabel1, null);
        this.add(jRadioButton2, null);
    }
}
