/*
 * Shows a dialog in which the user picks either a job level or a named resource, then adds a
 * matching row to the ResourcesTab table model. The two combo boxes are filled from
 * caller-supplied arrays or from the shared PmsTool map. When the map lacks a list, the dialog
 * stores a flag in the map, writes the activity map to the configured servlet over object streams,
 * replaces the map with the reply, and reads the list again. Closing a combo box's popup writes
 * the selected entry's id and name back into the map under condition keys. On OK, the new row's
 * columns 5 to 12 are added into the model's last row, and that row is handed to StatusPanel.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.NetConnector;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class AddResDialog
    extends JDialog {
  /**
   * jbInit sets this to the dialog itself; the constructors that take an owner never call jbInit,
   * so for them it stays null.
   */
  public AddResDialog instances;
  //连接客户机服务
  ObjectInputStream is = null;
  /**
   * The load methods reassign is and os on every servlet round trip and close them after use, so
   * between calls they hold only closed streams.
   */
  ObjectOutputStream os = null;
  /**
   * Read only for the PmsActivityServlet.url key, which gives the address each load method
   * connects to.
   */
  private static Config cfg = new Config("db");
  JPanel blankPanel = new JPanel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  JComboBox joblevelBox = new JComboBox();
  JComboBox resourceBox = new JComboBox();
  JRadioButton joblevelRadio = new JRadioButton();
  JRadioButton resourceRadio = new JRadioButton();
  ButtonGroup radioGroup = new ButtonGroup();
  HashMap joblevelCode = new HashMap();
  HashMap resourceCode = new HashMap();

  public JComboBox getResourceBox() {
    return resourceBox;
  }

  public JComboBox getJobLevelBox() {
      return joblevelBox;
  }

  public JRadioButton getJobLevelRadio() {
      return joblevelRadio;
  }

  public JRadioButton getResourceRadio() {
      return resourceRadio;
  }

  public JButton getOkButton() {
    return okButton;
  }

  public JButton getCancelButton() {
    return cancelButton;
  }

  /**
   * Replaces the whole resource list with one entry.
   */
  public void addResourceBox(String resource) {
    resourceBox.removeAllItems();
    resourceBox.addItem(resource);
  }
  /**
   * Index 0 is selected only when the array is non-empty, because JComboBox.setSelectedIndex(0) on
   * an empty box throws IllegalArgumentException; a null array fails at resource.length.
   */
  public void addResourceBoxAll(String[] resource) {
    resourceBox.removeAllItems();
    for (int i = 0; i < resource.length; i++)
      resourceBox.addItem(resource[i]);
    if(resource.length > 0)
      resourceBox.setSelectedIndex(0);
  }
  /**
   * Fills the resource box with the list cached in the PmsTool map for the current account id,
   * fetching it from the servlet first when needed. For account id "42" the key is
   * "ActivityTab/ResourcesTab/List/AccountID/42". The box is cleared first, so any early return
   * leaves it empty.
   */
  public void addResourceBoxByProject() {
    resourceBox.removeAllItems();
    String currentValue = "";
    String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").
          toString();
    Vector resource = new Vector();
    // A NullPointerException from this lookup leads to a fetch whose errors are ignored. If that
    // fetch fails before reassigning resource, resource keeps the empty Vector created above, so
    // the null check below is skipped and the box stays empty.
    try {
        resource = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/ResourcesTab/List/AccountID/" + accountid);
    }
    catch (NullPointerException exNull) {
        // The flag is stored before the activity map is written, so it is already set when the
        // servlet request is built.
        PmsTool.instance.saveToMap("ActivityTab/condition/flag",
            "resourcelist");
        try {
          //连接客户机服务
          NetConnector netConn = new NetConnector();
          //开启客户机连接
          if (!netConn.open(PmsTool.instance,
                            cfg.getValue("PmsActivityServlet.url"))) {
            System.out.println("连接servlet失败!");
            return;
          }
          //建立对象输入输出流
          os = new ObjectOutputStream(netConn.getOutputStream());
          HashMap conditionMap = PmsTool.instance.getActivityMap();
          os.writeObject(conditionMap);
          os.flush();
          // Closing the output stream before opening the input stream means the whole request is
          // sent before the reply is read.
          os.close();

          is = new ObjectInputStream(netConn.getInputStream());
          //读出数据
          HashMap tempMap = (HashMap) is.readObject();
          // The reply map replaces the shared activity map as a whole, and the list is then read
          // from it again.
          PmsTool.instance.setActivityMap(tempMap);
          is.close();
          resource = (Vector) PmsTool.instance.getFromMap(
              "ActivityTab/ResourcesTab/List/AccountID/" + accountid);
        }
        catch (Exception ex) {
        }
    }
    // This is reached when the lookup returned null, or when the first fetch did not find the
    // list. It tries one more round trip, and this time logs any failure and returns.
    if (resource == null) {
      PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                 "resourcelist");
      try {
        //连接客户机服务
        NetConnector netConn = new NetConnector();
        //开启客户机连接
        if (!netConn.open(PmsTool.instance,
                          cfg.getValue("PmsActivityServlet.url"))) {
          System.out.println("连接servlet失败!");
          return;
        }
        //建立对象输入输出流
        os = new ObjectOutputStream(netConn.getOutputStream());
        HashMap conditionMap = PmsTool.instance.getActivityMap();
        os.writeObject(conditionMap);
        os.flush();
        os.close();

        is = new ObjectInputStream(netConn.getInputStream());
        //读出数据
        HashMap tempMap = (HashMap) is.readObject();
        PmsTool.instance.setActivityMap(tempMap);
        is.close();
        resource = (Vector) PmsTool.instance.getFromMap(
            "ActivityTab/ResourcesTab/List/AccountID/" + accountid);
      }
      catch (Exception ex) {
        System.out.println("AddResDialog 135||" + ex.getMessage());
        return;
      }
    }
    // Each list element must be a PeopleInList, because the first one is cast below; any other
    // type throws ClassCastException.
    for (int i = 0; i < resource.size(); i++)
      resourceBox.addItem(resource.elementAt(i));
    if (resource.size() > 0) {
      resourceBox.setSelectedIndex(0);
      PeopleInList people = (PeopleInList) resourceBox.getSelectedItem();
      // The first resource's id and name are written here, so the map holds a choice even if the
      // user never opens the list.
      PmsTool.instance.saveToMap("ActivityTab/condition/addresourceid", people.getUserId());
      PmsTool.instance.saveToMap("ActivityTab/condition/addresourcename", people.getUserName());
    }
  }

  /**
   * Same pattern as addResourceBoxAll: the box is cleared, filled from the array, and index 0 is
   * selected only for a non-empty array.
   */
  public void addJobLevelBox(String[] joblevel) {
      joblevelBox.removeAllItems();
      for (int i = 0; i < joblevel.length; i++)
          joblevelBox.addItem(joblevel[i]);
      if(joblevel.length > 0)
          joblevelBox.setSelectedIndex(0);
  }
  /**
   * Fills the job level box from the map key "ActivityTab/ResourcesTab/List/JobLevel/default". It
   * uses the same two-stage fetch as addResourceBoxByProject, with the flag set to "joblevellist".
   * Unlike the resource loader, it does not write the first entry's id and name into the map.
   */
  public void addDefaultJobLevelBox() {
    joblevelBox.removeAllItems();
    PeopleInList currentValue = null;

    Vector  joblevel=new Vector();
    PmsTool.instance.getFromMap("PmsCurrentAccount").toString();

     try{
           joblevel=(Vector)PmsTool.instance.getFromMap("ActivityTab/ResourcesTab/List/JobLevel/default");
       }
      catch (NullPointerException exNull) {
          // If the fetch in this branch fails before reassigning joblevel, joblevel stays the
          // empty Vector created above, so the null check is skipped and the box stays empty.
          PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                    "joblevellist");
          try {
              //连接客户机服务
              NetConnector netConn = new NetConnector();
              //开启客户机连接
              if (!netConn.open(PmsTool.instance,
                                cfg.getValue("PmsActivityServlet.url"))) {
                  System.out.println("连接servlet失败!");
                  return;
              }
              //建立对象输入输出流
              os = new ObjectOutputStream(netConn.getOutputStream());
              HashMap conditionMap = PmsTool.instance.getActivityMap();
              os.writeObject(conditionMap);
              os.flush();
              os.close();

              is = new ObjectInputStream(netConn.getInputStream());
              //读出数据
              HashMap tempMap = (HashMap) is.readObject();
              PmsTool.instance.setActivityMap(tempMap);
              is.close();
              joblevel = (Vector)PmsTool.instance.getFromMap(
                  "ActivityTab/ResourcesTab/List/JobLevel/default");
          }
          catch (Exception ex) {
          }
      }
      // This second attempt logs a failure and returns, leaving the box empty.
      if (joblevel == null) {
      PmsTool.instance.saveToMap("ActivityTab/condition/flag","joblevellist");
      try {
        //连接客户机服务
        NetConnector netConn = new NetConnector();
        //开启客户机连接
        if (!netConn.open(PmsTool.instance,
                          cfg.getValue("PmsActivityServlet.url"))) {
          System.out.println("连接servlet失败!");
          return;
        }
        //建立对象输入输出流
        os = new ObjectOutputStream(netConn.getOutputStream());
        HashMap conditionMap = PmsTool.instance.getActivityMap();
        os.writeObject(conditionMap);
        os.flush();
        os.close();

        is = new ObjectInputStream(netConn.getInputStream());
        //读出数据
        HashMap tempMap = (HashMap) is.readObject();
        PmsTool.instance.setActivityMap(tempMap);
        is.close();
        joblevel = (Vector)PmsTool.instance.getFromMap(
                      "ActivityTab/ResourcesTab/List/JobLevel/default");

      }
      catch (Exception ex) {
        System.out.println("AddResDialog joblevel||" + ex.getMessage());
        return;
      }
      }
     // Elements are cast to PeopleInList as they are added, so a list of another type fails here
     // partway through filling.
     for (int i = 0; i < joblevel.size(); i++) {
      currentValue = (PeopleInList) joblevel.elementAt(i);
      joblevelBox.addItem(currentValue);
    }
    if (joblevel.size() > 0) {
      joblevelBox.setSelectedIndex(0);
    }

  }


  /**
   * The only constructor that builds the layout and attaches the listeners. It makes the dialog
   * modal with no owner. An exception from jbInit is printed and not rethrown, so the dialog can
   * come back partly built.
   */
  public AddResDialog() throws HeadlessException {
    super((Frame) null, true);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This and the other owner-taking constructors only call the JDialog constructor; without jbInit
   * the dialog has no components or listeners.
   */
  public AddResDialog(Frame owner) throws HeadlessException {
    super(owner);
  }

  public AddResDialog(Frame owner, boolean modal) throws HeadlessException {
    super(owner, modal);
  }

  public AddResDialog(Frame owner, String title) throws HeadlessException {
    super(owner, title);
  }

  public AddResDialog(Frame owner, String title, boolean modal) throws
      HeadlessException {
    super(owner, title, modal);
  }

  public AddResDialog(Frame owner, String title, boolean modal,
                      GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
  }

  public AddResDialog(Dialog owner) throws HeadlessException {
    super(owner);
  }

  public AddResDialog(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);
  }

  public AddResDialog(Dialog owner, String title) throws HeadlessException {
    super(owner, title);
  }

  public AddResDialog(Dialog owner, String title, boolean modal) throws
      HeadlessException {
    super(owner, title, modal);
  }

  public AddResDialog(Dialog owner, String title, boolean modal,
                      GraphicsConfiguration gc) throws HeadlessException {
    super(owner, title, modal, gc);
  }

  /**
   * Constructs the dialog but never makes it visible.
   */
  public static void main(String[] args) throws HeadlessException {
    AddResDialog addresdialog = new AddResDialog();

  }

  /**
   * Lays out the dialog at 320 by 210. jPanel3 goes at the top and holds a 50-pixel blank spacer
   * above jPanel1; jPanel1 holds the resource radio and box, followed by the nested jPanel2 with
   * the job level radio and box. jPanel4, holding OK and Cancel, goes on the east side.
   */
  private void jbInit() throws Exception {
    instances = this;
    this.getContentPane().setSize(320,210);
    this.setSize(320, 210);
    blankPanel.setMaximumSize(new Dimension(320, 50));
    blankPanel.setMinimumSize(new Dimension(320, 50));
    blankPanel.setPreferredSize(new Dimension(320, 50));
    jPanel1.setMaximumSize(new Dimension(320, 25));
    jPanel1.setMinimumSize(new Dimension(320, 25));
    jPanel1.setPreferredSize(new Dimension(320, 25));
    jPanel1.setLayout(new FlowLayout());
    jPanel2.setMaximumSize(new Dimension(320, 25));
    jPanel2.setMinimumSize(new Dimension(320, 25));
    jPanel2.setPreferredSize(new Dimension(320, 25));
    jPanel2.setLayout(new FlowLayout());
    jPanel3.setMaximumSize(new Dimension(320, 150));
    jPanel3.setMinimumSize(new Dimension(320, 150));
    jPanel3.setPreferredSize(new Dimension(320, 150));
    jPanel3.setLayout(new BorderLayout());
    joblevelBox.setMaximumSize(new Dimension(200, 22));
    joblevelBox.setMinimumSize(new Dimension(200, 22));
    joblevelBox.setPreferredSize(new Dimension(200, 22));
    // Closing the popup, whether by picking an entry or by cancelling, stores the current
    // selection's id and name in the map.
    joblevelBox.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        joblevelBox_popupMenuWillBecomeInvisible(e);
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
    // Focusing a box selects its radio button, so the OK handler follows the box the user last
    // worked in.
    joblevelBox.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        joblevelBox_focusGained(e);
      }
    });
    resourceBox.setMaximumSize(new Dimension(200, 22));
    resourceBox.setMinimumSize(new Dimension(200, 22));
    resourceBox.setPreferredSize(new Dimension(200, 22));
    resourceBox.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        resourceBox_popupMenuWillBecomeInvisible(e);
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
    resourceBox.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        resourceBox_focusGained(e);
      }
    });
    cancelButton.setForeground(Color.black);
    cancelButton.setHorizontalAlignment(SwingConstants.RIGHT);
    cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
    // The buttons and radios respond through mouseClicked, so keyboard activation, which fires
    // only an ActionEvent, does not run these handlers.
    cancelButton.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        cancelButton_mouseClicked(e);
      }
    });
    jPanel4.setMaximumSize(new Dimension(135,22));
    jPanel4.setMinimumSize(new Dimension(135,22));
    jPanel4.setPreferredSize(new Dimension(135,22));
    jPanel4.setLayout(new FlowLayout());
    resourceRadio.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        resourceRadio_mouseClicked(e);
      }
    });
    joblevelRadio.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        joblevelRadio_mouseClicked(e);
      }
    });
    okButton.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        okButton_mouseClicked(e);
      }
    });
    this.getContentPane().add(jPanel3, BorderLayout.NORTH);
    this.getContentPane().add(jPanel4, BorderLayout.EAST);
    okButton.setText("OK");
    cancelButton.setText("Cancel");
    joblevelRadio.setText("Job Level");
    resourceRadio.setText("Resource");
    jPanel4.add(okButton);
    jPanel4.add(cancelButton);
    jPanel1.add(resourceRadio);
    jPanel1.add(resourceBox, null);
    jPanel1.add(jPanel2,null);
    jPanel2.add(joblevelRadio);
    jPanel2.add(joblevelBox, null);
    jPanel3.add(blankPanel, BorderLayout.NORTH);
    jPanel3.add(jPanel1, BorderLayout.WEST);
    // The order of adding matters: getElements returns joblevelRadio first and resourceRadio
    // second, and okButton_mouseClicked treats index 0 as job level and index 1 as resource.
    radioGroup.add(joblevelRadio);
    radioGroup.add(resourceRadio);
    // Resource is the default choice, matching the resource box's position at the start of the
    // layout.
    resourceRadio.setSelected(true);

  }

  /**
   * Enables only the box that belongs to the clicked radio; a disabled box cannot take focus, so
   * its focus handler cannot switch the radio back.
   */
  void resourceRadio_mouseClicked(MouseEvent e) {
    resourceBox.enable();
    joblevelBox.disable();
  }
  void joblevelRadio_mouseClicked(MouseEvent e) {
    joblevelBox.enable();
    resourceBox.disable();
  }
  /**
   * Walks both radios and acts only on the selected one. It builds a record from ResourcesDatabean
   * using the row count taken before the insert, inserts it at count-1, and then adds columns 5 to
   * 12 of the new row into the last entry of model.values after the insert. For example, total[5]
   * "40" plus addrow[5] "8" becomes "48".
   */
  void okButton_mouseClicked(MouseEvent e) {
    int buttonNumber = radioGroup.getButtonCount();
    Enumeration bbs = radioGroup.getElements();
    for (int i = 0; i < buttonNumber; i++) {
      JRadioButton curButton = (JRadioButton) bbs.nextElement();
      int count=ResourcesTab.instances.model.getRowCount();
      if (i == 0) {//JobLevel
        if (curButton.isSelected()) {
          // An empty box makes getSelectedItem return null, and toString then throws
          // NullPointerException before anything is added.
          Object[] addrow=ResourcesDatabean.getJobLevelRecord(count,joblevelBox.getSelectedItem().toString());
          ResourcesTab.instances.model.addRowSelected(count-1,addrow);
          //get a row to show in the txt box
          int rowscount = ResourcesTab.instances.model.values.length;
          Object[] total = ResourcesTab.instances.model.values[rowscount -1];
          // Each value is parsed with Integer.parseInt, so non-integer text in either row throws
          // NumberFormatException and leaves the earlier columns already updated.
          total[5]=Integer.parseInt(total[5].toString())+Integer.parseInt(addrow[5].toString()) + "";
          total[6]=Integer.parseInt(total[6].toString())+Integer.parseInt(addrow[6].toString()) + "";
          total[7]=Integer.parseInt(total[7].toString())+Integer.parseInt(addrow[7].toString()) + "";
          total[8]=Integer.parseInt(total[8].toString())+Integer.parseInt(addrow[8].toString()) + "";
          total[9]=Integer.parseInt(total[9].toString())+Integer.parseInt(addrow[9].toString()) + "";
          total[10]=Integer.parseInt(total[10].toString())+Integer.parseInt(addrow[10].toString()) + "";
          total[11]=Integer.parseInt(total[11].toString())+Integer.parseInt(addrow[11].toString()) + "";
          total[12]=Integer.parseInt(total[12].toString())+Integer.parseInt(addrow[12].toString()) + "";
          // The whole table is redrawn because the summed row changed as well as the inserted one.
          ResourcesTab.instances.model.fireTableDataChanged();
          StatusPanel.instances.OpenByResource(total);
        }
      }
      if (i == 1) { //Resource
        if (curButton.isSelected()) {
          // Same steps as the job level branch, but the record comes from getResourceRecord using
          // the selected resource entry.
          Object[] addrow=ResourcesDatabean.getResourceRecord(count,resourceBox.getSelectedItem().toString());
          ResourcesTab.instances.model.addRowSelected(count-1,addrow);
          //get a row to show in the txt box
          int rowscount = ResourcesTab.instances.model.values.length;
          Object[] total = ResourcesTab.instances.model.values[rowscount -1];
          total[5]=Integer.parseInt(total[5].toString())+Integer.parseInt(addrow[5].toString()) + "";
          total[6]=Integer.parseInt(total[6].toString())+Integer.parseInt(addrow[6].toString()) + "";
          total[7]=Integer.parseInt(total[7].toString())+Integer.parseInt(addrow[7].toString()) + "";
          total[8]=Integer.parseInt(total[8].toString())+Integer.parseInt(addrow[8].toString()) + "";
          total[9]=Integer.parseInt(total[9].toString())+Integer.parseInt(addrow[9].toString()) + "";
          total[10]=Integer.parseInt(total[10].toString())+Integer.parseInt(addrow[10].toString()) + "";
          total[11]=Integer.parseInt(total[11].toString())+Integer.parseInt(addrow[11].toString()) + "";
          total[12]=Integer.parseInt(total[12].toString())+Integer.parseInt(addrow[12].toString()) + "";
          ResourcesTab.instances.model.fireTableDataChanged();
          StatusPanel.instances.OpenByResource(total);
        }
      }

    }
    // The dialog closes after the loop whatever was added; any exception above skips this line and
    // leaves it open.
    this.dispose();

  }
  /**
   * Closes the dialog without touching the table; ids and names already written to the map by the
   * popup handlers stay there.
   */
  void cancelButton_mouseClicked(MouseEvent e) {
    this.dispose();
  }

  void resourceBox_focusGained(FocusEvent e) {
    radioGroup.setSelected(resourceRadio.getModel(), true);
  }
  void joblevelBox_focusGained(FocusEvent e) {
    radioGroup.setSelected(joblevelRadio.getModel(), true);
  }
  /**
   * The selected item must be a PeopleInList; an empty box gives null and throws
   * NullPointerException when getUserId is called.
   */
  void joblevelBox_popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      PeopleInList people = (PeopleInList) joblevelBox.getSelectedItem();
      PmsTool.instance.saveToMap("ActivityTab/condition/addjoblevelid", people.getUserId());
      PmsTool.instance.saveToMap("ActivityTab/condition/addjoblevelname", people.getUserName());

  }

  /**
   * Keeps the map's add-resource id and name in step with the box, overwriting the defaults
   * written by addResourceBoxByProject.
   */
  void resourceBox_popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    PeopleInList people = (PeopleInList) resourceBox.getSelectedItem();
    PmsTool.instance.saveToMap("ActivityTab/condition/addresourceid", people.getUserId());
    PmsTool.instance.saveToMap("ActivityTab/condition/addresourcename", people.getUserName());

  }

}
