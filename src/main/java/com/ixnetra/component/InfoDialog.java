/*
 * Shows a yes/no confirmation dialog with a question icon, a read-only text area for the message,
 * and Yes and No buttons. The buttons reach the dialog through the two adapter classes, which call
 * its package-private handlers; each handler records the choice in isOK and disposes the dialog. A
 * caller sets the text, shows the dialog, and reads IsOkClicked once a modal show returns.
 */
package com.ixnetra.component;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class InfoDialog extends JDialog{
  
  /**
   * Loaded from the file wenhao.png in this class's package on the classpath while the fields are
   * initialised, before any constructor body runs.
   */
  ImageIcon WenhaoImg = new ImageIcon(getClass().getResource("wenhao.png"));

  JPanel jPanel2 = new JPanel();
  JPanel jPanel1 = new JPanel();
  TextLabel jLabel1 = new TextLabel();
  JLabel WenhaoIcon = new JLabel();
  JPanel jPanel3 = new JPanel();
  JButton CancleButton = new JButton();
  JButton OKButton = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Starts false and becomes true only through the Yes button, so closing the window by its frame
   * leaves it false.
   */
  boolean isOK = false;
  /**
   * Only this constructor is modal by default; every constructor builds the content.
   */
  public InfoDialog() throws HeadlessException {
    // The only constructor that is modal by default, and it has no owner window.
    super((JFrame)null, true );
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  public InfoDialog(Frame owner) throws HeadlessException {
    super(owner);
    init();
  }
  public InfoDialog(Frame owner, boolean modal) throws HeadlessException {
    super(owner, modal);
    init();
  }
  public InfoDialog(Frame owner, String title) throws HeadlessException {
    super(owner, title);
    init();
  }
  public InfoDialog(Frame owner, String title, boolean modal) throws HeadlessException {
    super(owner, title, modal);
    init();
  }
  public InfoDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
    init();
  }
  public InfoDialog(Dialog owner) throws HeadlessException {
    super(owner);
    init();
  }
  public InfoDialog(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);
    init();
  }
  public InfoDialog(Dialog owner, String title) throws HeadlessException {
    super(owner, title);
    init();
  }
  public InfoDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
    super(owner, title, modal);
    init();
  }
  public InfoDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
    super(owner, title, modal, gc);
    init();
  }

  /**
   * A failure while building the content is printed and swallowed, so the constructor still
   * returns a dialog.
   */
  private void init() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String args[]) throws HeadlessException {
    InfoDialog InfoDialog1 = new InfoDialog();
  }

  /**
   * The icon panel and the message go in the centre, Yes and then No go in a panel at the south,
   * and the window is sized to 360 by 200.
   */
  private void jbInit() throws Exception{
    this.getContentPane().setLayout(borderLayout1);
    jLabel1.setBackground(UIManager.getColor("control"));
    jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
    jLabel1.setDisabledTextColor(SystemColor.activeCaptionBorder);
    jLabel1.setText("");
    WenhaoIcon.setIcon(WenhaoImg);
    CancleButton.setText(" No  ");
    CancleButton.addActionListener(new InfoDialog_CancleButton_actionAdapter(this));
    OKButton.setText(" Yes ");
    OKButton.addActionListener(new InfoDialog_OKButton_actionAdapter(this));
    this.getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel1, null);
    jPanel1.add(WenhaoIcon, null);
    jPanel2.add(jLabel1, null);
    this.getContentPane().add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(OKButton, null);
    jPanel3.add(CancleButton, null);
    this.resize(360,200);
  }


  /**
   * Records Yes before disposing, so the value can be read after a modal show returns.
   */
  void OKButton_actionPerformed(ActionEvent e) {
    isOK = true;
    dispose();
  }

  void CancleButton_actionPerformed(ActionEvent e) {
    isOK = false;
    dispose();
  }

  public boolean IsOkClicked(){
    return isOK;
  }
  public void setText(String text){
    jLabel1.setText(text);
  }
}
