/*
 * Builds a form of labelled editors stacked top to bottom by a vertical flow layout: three row
 * panels that each pair two editors, then two editors on rows of their own. jbInit sets every
 * label, size and starting value once, during construction. The PmsFunction methods open, save,
 * load and submit have empty bodies, so the panel keeps showing the literals set in jbInit and
 * nothing reads edits back.
 */
package com.ixnetra.essp.pms.personnel;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class GeneralPanel extends JPanel implements PmsFunction {
  BtnTextEditor buttonEditor =
      new BtnTextEditor();
  TextEditor textEditor = new TextEditor();
  TextEditor textEditor1 = new TextEditor();
  TextEditor textEditor2 = new TextEditor();
  TextEditor textEditor3 = new TextEditor();
  TextEditor textEditor4 = new TextEditor();

  ComboxEditor combEditor = new ComboxEditor();

  TextFieldEditor fieldEditor = new TextFieldEditor();
  /**
   * Each row panel has its own BorderLayout and holds one editor at WEST and one at EAST; the
   * layouts must stay separate objects because a BorderLayout keeps per-container slots.
   */
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();

  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  /**
   * Any exception from jbInit is printed and swallowed, so the constructor can return a partly
   * built panel.
   */
  public GeneralPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void open() {
  }
  public void save() {
  }
  public void load() {}
  public void submit() {
  }
  /**
   * Only builds the panel and never puts it in a window, so running it just exercises jbInit.
   */
  public static void main(String[] args) {
    GeneralPanel test=new GeneralPanel();
  }

  private void jbInit() throws Exception {
    this.setLayout(verticalFlowLayout1);
    // An unbounded maximum size lets this editor grow if a layout offers room; the other editors
    // set at most minimum and preferred sizes.
    buttonEditor.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    buttonEditor.setMinimumSize(new Dimension(350, 26));
    buttonEditor.setPreferredSize(new Dimension(350, 26));
    buttonEditor.setDisplay("Name");
    buttonEditor.setValue("王明");
    buttonEditor.setNameSize(new Dimension(50, 26));
    textEditor.setMinimumSize(new Dimension(350, 26));
    textEditor.setPreferredSize(new Dimension(350, 26));
    textEditor.setDisplay("Organization");
    textEditor.setValue("Acme");
    textEditor.setNameSize(new Dimension(75, 26));
    textEditor.setDisplaySize(new Dimension(65, 16));
    textEditor1.setNameSize(new Dimension(50, 26));
    textEditor1.setDisplaySize(new Dimension(27, 16));
    textEditor1.setValue("项目经理");
    textEditor1.setMinimumSize(new Dimension(350, 26));
    textEditor1.setPreferredSize(new Dimension(350, 26));
    textEditor1.setDisplay("Title");
    textEditor2.setMinimumSize(new Dimension(350, 26));
    textEditor2.setPreferredSize(new Dimension(350, 26));
    textEditor2.setDisplay("Phone");
    textEditor2.setValue(" 010-00000001 ");
    textEditor2.setDisplaySize(new Dimension(50, 16));
    textEditor2.setNameSize(new Dimension(50, 26));
    textEditor3.setNameSize(new Dimension(75, 26));
    textEditor3.setDisplaySize(new Dimension(50, 16));
    textEditor3.setValue("010-00000002");
    textEditor3.setMinimumSize(new Dimension(350, 26));
    textEditor3.setPreferredSize(new Dimension(350, 26));
    textEditor3.setDisplay("Fax");
    textEditor4.setNameSize(new Dimension(50, 26));
    textEditor4.setDisplaySize(new Dimension(50, 16));
    textEditor4.setValue("wang.ming@corp.example");
    textEditor4.setDisplay("E-Mail");
    combEditor.setMinimumSize(new Dimension(350, 26));
    combEditor.setPreferredSize(new Dimension(350, 26));
    combEditor.setToolTipText("");
    combEditor.setDisplay("Primary Role");
    combEditor.setNameSize(new Dimension(75, 26));
    combEditor.setDisplaySize(new Dimension(65, 16));
    jPanel1.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    // Notes is sized for a row of its own, 644 wide and 50 high, against 350 by 26 for each paired
    // editor.
    fieldEditor.setMinimumSize(new Dimension(52, 50));
    fieldEditor.setPreferredSize(new Dimension(644, 50));
    fieldEditor.setDisplay("Notes");
    fieldEditor.setValue("");
    fieldEditor.setNameSize(new Dimension(50, 26));
    fieldEditor.setDisplaySize(new Dimension(50, 16));
    // WEST and EAST slots keep each editor's preferred width of 350, so a row prefers about 700
    // pixels and any extra width goes to the empty center.
    jPanel1.add(buttonEditor, BorderLayout.WEST);
    jPanel1.add(textEditor, BorderLayout.EAST);
    this.add(jPanel1, null);
    this.add(jPanel2, null);
    jPanel2.add(textEditor1, BorderLayout.WEST);
    jPanel2.add(combEditor, BorderLayout.EAST);
    this.add(jPanel3, null);
    // Placement comes from the WEST and EAST constraints, not the add order, so Phone still shows
    // to the left of Fax.
    jPanel3.add(textEditor3, BorderLayout.EAST);
    jPanel3.add(textEditor2, BorderLayout.WEST);
    // E-Mail and Notes go straight onto the vertical flow, each taking a full row.
    this.add(textEditor4, null);
    this.add(fieldEditor, null);
  }
}
