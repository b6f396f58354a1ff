/*
 * Shows a semicolon-separated string as a left-aligned, gapless row of checkboxes, one per token,
 * each starting checked; jbInit splits the string once, when the panel is built.
 */
package com.ixnetra.essp.psp.view;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DisplanResultsPanel extends JPanel {
  private String results = "";
  FlowLayout flowLayout1 = new FlowLayout();

  public DisplanResultsPanel(String results) {
    this.results = results;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
    this.setLayout(flowLayout1);

    // StringTokenizer skips empty tokens, so "a;;b" or a trailing ';' still gives two boxes, and
    // an empty string gives none.
    StringTokenizer st = new StringTokenizer(results, ";");
    Vector vecResult = new Vector();

    while (st.hasMoreTokens()) {
      String result = st.nextToken();
      vecResult.add(result);
    }

    for (int i = 0; i < vecResult.size(); i++) {
      String text = (String) vecResult.get(i);

      JCheckBox checkBox = new JCheckBox();
      checkBox.setSelected(true);
      checkBox.setText(text);
      checkBox.setMargin(new Insets(0,5,0,5));
      this.add(checkBox);
    }

  }

  /**
   * Standalone preview: shows four boxes labelled 1 to 4 in a message dialog.
   */
  public static void main(String[] args) {
    DisplanResultsPanel display = new DisplanResultsPanel("1;2;3;4");
    JOptionPane.showMessageDialog(null,display);
  }
}
