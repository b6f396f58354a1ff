/*
 * A JTextPane used as a multi-line label: it is disabled and not editable, so it shows text but
 * takes no input.
 */
package com.ixnetra.component;

import java.awt.SystemColor;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

public class TextLabel extends JTextPane{
  public TextLabel() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Skips jbInit, so a pane built with this constructor stays enabled and editable.
   */
  public TextLabel(StyledDocument doc) {
    super(doc);
  }

  public static void main(String args[]) {
    TextLabel TextLabel1 = new TextLabel();
  }
  private void jbInit() throws Exception{
    this.setBackground(SystemColor.scrollbar);
    // Being disabled, the pane draws its text in the disabled text colour, which InfoDialog sets.
    this.setEnabled(false);
    this.setEditable(false);
  }
}
