/*
 * Shows a dialog for adding a project template: building it fetches the account list from the
 * server and hands it to a panelTemplateGeneral form, and its OK button sends the entered values
 * as an add request. Every exchange follows one order: write inputs and a condition flag into
 * PmsTool's shared activity map, pass that map and the configured PmsTemplateServlet.url to
 * InterChangeWithDb.ComunicateWithDb, store the returned map, then read results from it. After
 * adding, the returned row is appended to the shared template table and pushed into the model of
 * Template.instances.
 */
package com.ixnetra.essp.pms.template;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class AddTemplate
    extends JDialog {
 private Config cfg = new Config("db");
  VerticalFlowLayout verticalFlowLayout = new VerticalFlowLayout();
  JPanel panel1 = new JPanel();
  JPanel buttonPanel = new JPanel();
  JButton buttonOK = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  panelTemplateGeneral addInformation = new panelTemplateGeneral();
  BorderLayout borderLayout2 = new BorderLayout();

  Vector accountsVector = new Vector();
  /**
   * Only the (Frame, String) and (Frame, String, boolean) constructors build the components and
   * load accounts; the others leave the dialog empty.
   */
  public AddTemplate(Frame frame) throws HeadlessException {
    super(frame);
  }

  public AddTemplate(Frame frame, boolean b) throws HeadlessException {
    super(frame, b);
  }

  public AddTemplate(Frame frame, String s) throws HeadlessException {
    super(frame, s);
    // A failure is printed rather than thrown, so construction still completes.
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public AddTemplate(Frame frame, String s, boolean b) throws HeadlessException {
    super(frame, s, b);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public AddTemplate(Frame frame, String s, boolean b,
                     GraphicsConfiguration graphicsConfiguration) {
    super(frame, s, b, graphicsConfiguration);
  }

  public AddTemplate(Dialog dialog) throws HeadlessException {
    super(dialog);
  }

  public AddTemplate(Dialog dialog, boolean b) throws HeadlessException {
    super(dialog, b);
  }

  public AddTemplate(Dialog dialog, String s) throws HeadlessException {
    super(dialog, s);
  }

  public AddTemplate(Dialog dialog, String s, boolean b,
                     GraphicsConfiguration graphicsConfiguration) throws
      HeadlessException {
    super(dialog, s, b, graphicsConfiguration);
  }

  /**
   * Lays out the form above a right-aligned OK button, then loads the accounts. The server call
   * comes last so the components exist even if it fails, and any Exception is printed as message
   * plus class instead of leaving this method.
   */
  private void jbInit() throws Exception {
    try {
 buttonPanel.setLayout(borderLayout2);
      buttonPanel.setAlignmentX((float) 2.0);
      buttonPanel.setMaximumSize(new Dimension(400, 33));
      buttonPanel.setMinimumSize(new Dimension(400, 33));
      buttonPanel.setPreferredSize(new Dimension(400, 33));

      panel1.setLayout(verticalFlowLayout);
      addInformation.setMaximumSize(new Dimension(400, 217));
      addInformation.setMinimumSize(new Dimension(400, 217));
      addInformation.setPreferredSize(new Dimension(390, 217));

      buttonOK.setMaximumSize(new Dimension(45, 21));
      buttonOK.setMinimumSize(new Dimension(45, 21));
      buttonOK.setPreferredSize(new Dimension(45, 21));
      buttonOK.setMargin(new Insets(0, 5, 0, 5));
      buttonOK.setText("OK");
      buttonOK.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          buttonOK_actionPerformed(e);
        }
      });
      panel1.setMaximumSize(new Dimension(410, 265));
      panel1.setMinimumSize(new Dimension(410, 265));
      panel1.setPreferredSize(new Dimension(410, 265));
      this.getContentPane().add(panel1);
      panel1.add(addInformation, null);
      panel1.add(buttonPanel, null);
      buttonPanel.add(buttonOK, BorderLayout.EAST);

      // The loadAccount flag goes in before the exchange, and the accounts are read from the
      // returned map only after it has replaced the shared one.
      PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loadAccount");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.
          getActivityMap(), cfg.getValue("PmsTemplateServlet.url")));
      accountsVector = (Vector) PmsTool.instance.getFromMap("ActivityTab/template/loadAccount/accounts");

      addInformation.initial(accountsVector);

    }
    catch (Exception ex) {

      System.out.println(ex.getMessage() + ex.getClass());
    }
  }

  /**
   * The new row is read back from the map after the exchange, so what gets appended is the
   * returned createtemplate/value entry rather than the local array. If any step throws, for
   * example when no table vector is stored, the error is printed and the dialog stays open.
   */
  void buttonOK_actionPerformed(ActionEvent e) {
    try {
      Vector vec = (Vector) PmsTool.instance.getFromMap(
          "ActivityTab/template/templatetable/table");

      Object[] value = addInformation.getValue();
      PmsTool.instance.saveToMap("ActivityTab/template/createtemplate/value", value);
      PmsTool.instance.saveToMap("ActivityTab/condition/flag", "addTemplate");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.
          getActivityMap(), cfg.getValue("PmsTemplateServlet.url")));
      value = (Object[]) PmsTool.instance.getFromMap(
          "ActivityTab/template/createtemplate/value");
      vec.add(value);
      PmsTool.instance.saveToMap("ActivityTab/template/templatetable/table", vec);
      // Each preallocated row of length 3 is replaced by the stored array itself; with two
      // existing templates plus the new one, the model receives three rows.
      Object[][] valueTemplate = new Object[vec.size()][3];
      for (int i = 0; i < vec.size(); i++) {
        Object[] row = (Object[]) vec.elementAt(i);
        valueTemplate[i] = row;

      }
      // Needs a Template panel to have been built, since Template.instances is set in its jbInit;
      // dispose runs only once the model has been updated.
      Template.instances.model.setValue(valueTemplate);
      Template.instances.model.fireTableDataChanged();
      this.dispose();

    }
    catch (Exception ex) {

      System.out.println(ex.getMessage() + ex.getClass());
    }
  }

}
