/*
 * Lays out a single text field editor titled Description inside an etched-border panel, which in
 * turn fills this panel. The editor starts empty with a 300 by 100 minimum and preferred size, and
 * its name label is sized 79 by 16.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.texteditor.TextFieldEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class DescriptionPanel extends JPanel
{
  JPanel jPanel1 = new JPanel();
  TextFieldEditor textFieldEditor1 = new TextFieldEditor();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  public DescriptionPanel()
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

  private void jbInit() throws Exception
  {
    textFieldEditor1.setMinimumSize(new Dimension(300, 100));
    textFieldEditor1.setPreferredSize(new Dimension(300, 100));
    textFieldEditor1.setDisplay("Description");
    textFieldEditor1.setValue("");
    textFieldEditor1.setNameSize(new Dimension(79, 16));
    jPanel1.setLayout(borderLayout1);
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    // Zero gaps let the editor sit flush against the etched border.
    borderLayout1.setHgap(0);
    borderLayout1.setVgap(0);
    this.setLayout(borderLayout2);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(textFieldEditor1, BorderLayout.CENTER);
  }
}
