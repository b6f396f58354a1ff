/*
 * Provides a Swing applet for editing a tree of organisation units. It pulls units, employees,
 * roles and employee assignments from a servlet into static caches, builds Organization nodes
 * keyed by unit name in orgMap, and shows them in an OrgGraph chart above a detail form. Selecting
 * a node fills the form through setCurrUnit. The Add, Delete and Update buttons change the local
 * tree and post serialized Vector commands to servlets under ServerUrl. init must resolve
 * ServerUrl before jbInit, because jbInit calls updateCache; fillTblData then builds the tree from
 * the caches, and each Update reloads the caches and rebuilds the whole tree.
 */
package com.ixnetra.essp.org.applet;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.ixnetra.essp.common.component.CButton;
import com.ixnetra.essp.common.component.CLabel;
import com.ixnetra.essp.common.util.SysTime;
import com.ixnetra.essp.org.databean.AssignedEmployee_norelate;
import com.ixnetra.essp.org.databean.Employee_norelate;
import com.ixnetra.essp.org.databean.Role_norelate;
import com.ixnetra.essp.org.databean.Unit_manage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Keeps the selected unit in the static currUnit and the chart nodes in orgMap. Because the
 * caches, currUnit and instance are static, every instance loaded by the same class loader shares
 * them.
 */
public class JAppletOrgInput extends JApplet {
  /**
   * About the Look and Feel
   */
  private static final String mac = "com.sun.java.swing.plaf.mac.MacLookAndFeel";
  /**
   * These are look-and-feel class names. currentLookAndFeel starts as metal, and only
   * updateLookAndFeel passes it to UIManager.
   */
  private static final String metal = "javax.swing.plaf.metal.MetalLookAndFeel";
  private static final String motif = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
  private static final String windows = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
  private static String currentLookAndFeel = metal;

  //Construct the applet
  public JAppletOrgInput() {
  }
  /**
   * Set only at the end of init, and only if component setup, tree filling and font setup all
   * finish without throwing.
   */
  public static JAppletOrgInput instance = null;
  /**
   * Replaced wholesale by updateCache with the first object that QueryDB returns. getRoots casts
   * its values to Unit_manage.
   */
  public static HashMap units_cache=new HashMap();
  /**
   * Holds Employee_norelate values. getManager scans them by id, and setCurrUnit lists them in the
   * manager-name combo.
   */
  public static HashMap employees_cache=new HashMap();
  /**
   * Holds Role_norelate values. getManager_role scans them by id, and setCurrUnit lists them in
   * the manager-role combo.
   */
  public static HashMap roles_cache=new HashMap();
  /**
   * Holds AssignedEmployee_norelate values. getUnit_employees counts the ones that match a unit
   * id.
   */
  public static HashMap assignedEmployee_cache=new HashMap();
  /**
   * Default until init derives it. Every request URL is this value plus "/servlet/" plus a servlet
   * class name.
   */
  public static String ServerUrl = "http://localhost:8080/essp";
  /**
   * Name given to a new unit when the name field is blank. On a clash, the add handler appends _1,
   * _2 and so on.
   */
  static final String NEW_UNIT_NAME = "<New Unit>";
  /**
   * ROOT_NAME and ROOT_ID are overwritten by fillTblData from getRoot. fillSubData treats the unit
   * whose id equals ROOT_ID as the chart root.
   */
  String ROOT_NAME = "";
  String ROOT_ID = "0";
  /**
   * Maps each unit name to its Organization node. The name is the key, so every rename must remove
   * the old key and put the new one, as the Update handler and updateCurrUnitName do.
   */
  final TreeMap orgMap = new IgnoreCastTreeMap();
  SysTime st=new SysTime();
  /**
   * Holds the split-pane divider location as a one-element int array under the key
   * "JAppletOrgInput1".
   */
  private Hashtable TableWidth=new Hashtable();
  private Vector vectorHead = new Vector();
  OrgUnitTableModel realTblModel = new OrgUnitTableModel(null,ServerUrl);
  private SortTableDocorator tblModel = new SortTableDocorator(realTblModel);
  public static Organization currUnit = null;
  private boolean isStandalone = false;
  String testParameter;
  private ListSelectionModel selectionModel= null;
  private JPanel jButtonPanel = null;
  private JSplitPane jSplitPane1 = null;
  private JPanel jPanelTop = null;
  private JPanel jPanelDetail = null;
  private BorderLayout borderLayout5 = null;
  private BorderLayout borderLayout1 = null;
  private JComboBox jComboBoxManagerRole = null;
  private JComboBox jComboBoxUpperUnit = null;
  private JComboBox jComboBoxManagerName = null;
  private EvmJTextField jTextFieldUnitName = null;
  private BorderLayout borderLayout2 = null;
  private BorderLayout borderLayout7 = null;
  private JButton jButtonDelUnit = null;
  private JButton jButtonAddUnit = null;
  private JButton jButtonOk = null;
  JComboBox jComboBoxLowestUnit = null;
  XYLayout xYLayout2 = null;
  GridBagLayout gridBagLayout1 = null;
  JLabel jLabel2 = null;
  JLabel jLabel3 = null;
  JLabel jLabel8 = null;
  JLabel jLabel9 = null;
  JLabel jLabel10 = null;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // When standalone, the value comes from a system property. Otherwise it comes from the applet
    // parameter, and def is used when the parameter is absent.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  BorderLayout borderLayout3 = new BorderLayout();
  //Initialize the applet
    public void init() {
    try {
      testParameter = getParameter("testParameter","");

      /** get Server url automatically **/
      URL docBase = getDocumentBase();
      String Protocol = docBase.getProtocol().toLowerCase();
      if (Protocol.equals("http")) {
        String url = docBase.toString();
        int index = url.lastIndexOf("/");
        ServerUrl = url.substring(0,index);
      } else
        ServerUrl = getParameter("ServerUrl","http://localhost:8080/essp");
    }
    catch(Exception e) {
	    e.printStackTrace();
    }
    try  {
      // Font defaults go in before any component is built, so the new tables and combo boxes pick
      // them up. jbInit then fetches the caches, and fillTblData builds the tree from them.
      setUIDefault();
      jbInit();
      fillTblData();
      instance = this;
   }
   catch(Exception e) {
      e.printStackTrace();
   }
  }
  TitledBorder titled;

  //Component initialization
  private void jbInit() throws Exception {
    jButtonPanel = new JPanel();
    jSplitPane1 = new JSplitPane();
    jPanelTop = new JPanel();
    jPanelDetail = new JPanel();
    borderLayout5 = new BorderLayout();
    borderLayout1 = new BorderLayout();
    jComboBoxManagerRole = new JComboBox();
    jComboBoxUpperUnit = new JComboBox();
    jComboBoxManagerName = new JComboBox();
    jTextFieldUnitName = new EvmJTextField();
    borderLayout2 = new BorderLayout();
    borderLayout7 = new BorderLayout();
    jButtonDelUnit = new CButton();
    jButtonAddUnit = new CButton();
    jButtonOk = new CButton();
    jComboBoxLowestUnit = new JComboBox();
    xYLayout2 = new XYLayout();
    gridBagLayout1 = new GridBagLayout();
    jLabel2 = new CLabel();
    jLabel3 = new CLabel();
    jLabel8 = new CLabel();
    jLabel9 = new CLabel();
    jLabel10 = new CLabel();
    titled = new TitledBorder("");
    orgPanel = new JPanel();
    jScrollPane1 = new JScrollPane();
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,new Color(103, 101, 98),new Color(148, 145, 140),
        new Color(103, 101, 98),new Color(148, 145, 140));

    // The combo positions encode the lowest-unit flag: index 0 "NO" means islowest 0, and index 1
    // "YES" means islowest 1. Update and clsDetail rely on this order.
    jComboBoxLowestUnit.addItem("NO");
    jComboBoxLowestUnit.addItem("YES");
    // Loads all four caches before the chart exists, so fillTblData later has units to build from.
    updateCache();
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);

    jSplitPane1.setLeftComponent(null);
    // A weight of 1.0 gives all extra height to the chart side when the applet is resized.
    jSplitPane1.setResizeWeight(1.0);
    try
    {
      // On first use the map has no entry, so the lookup yields null, the call on it throws, and
      // the catch sets 300. The setDividerLocation(400) later in this method replaces either
      // value.
      if(TableWidth.get("JAppletOrgInput1").equals(null))
      {
      }
      else{
        int[] intWidth = (int[])TableWidth.get("JAppletOrgInput1");
        jSplitPane1.setDividerLocation(intWidth[0]);
      }
    }
    catch(Exception e){
      jSplitPane1.setDividerLocation(300);
    }
    // Every property change of the split pane rewrites the stored divider location through
    // jSplitPane1_propertyChange.
    jSplitPane1.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e){
        jSplitPane1_propertyChange(e);
      }
    });
    jPanelDetail.setLayout(borderLayout5);
    jPanelTop.setLayout(borderLayout1);
    jComboBoxManagerRole.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jComboBoxManagerRole_actionPerformed(e);
      }
    });
    jComboBoxUpperUnit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jComboBoxUpperUnit_actionPerformed(e);
      }
    });
    this.getContentPane().setLayout(borderLayout7);
    jPanelDetail.setMaximumSize(new Dimension(65535, 120));
    jPanelDetail.setMinimumSize(new Dimension(794, 60));
    jPanelDetail.setPreferredSize(new Dimension(150, 60));
    jButtonDelUnit.setMaximumSize(new Dimension(80, 29));
    jButtonDelUnit.setMinimumSize(new Dimension(80, 29));
    jButtonDelUnit.setPreferredSize(new Dimension(80, 29));
    jButtonDelUnit.setText("Delete");
    jButtonDelUnit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jButtonDelUnit_actionPerformed(e);
      }
    });
    jButtonAddUnit.setSize(new Dimension(80, 29));
    jButtonAddUnit.setMaximumSize(new Dimension(80, 29));
    jButtonAddUnit.setMinimumSize(new Dimension(80, 29));
    jButtonAddUnit.setPreferredSize(new Dimension(80, 29));
    jButtonAddUnit.setText("Add");
    jButtonAddUnit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jButtonAddUnit_actionPerformed(e);
      }
    });
    jComboBoxManagerRole.setMinimumSize(new Dimension(110, 22));
    jComboBoxManagerRole.setPreferredSize(new Dimension(110, 22));
    jButtonOk.setSize(new Dimension(80, 29));
    jButtonOk.setMaximumSize(new Dimension(71, 29));
    jButtonOk.setMinimumSize(new Dimension(71, 29));
    jButtonOk.setPreferredSize(new Dimension(71, 29));
    jButtonOk.setText("Update");
    jButtonOk.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jButtonOk_actionPerformed(e);
      }
    });
    jTextFieldUnitName.setMinimumSize(new Dimension(100, 22));
    jTextFieldUnitName.setPreferredSize(new Dimension(100, 22));
    jComboBoxUpperUnit.setMinimumSize(new Dimension(110, 22));
    jComboBoxUpperUnit.setPreferredSize(new Dimension(110, 22));
    jComboBoxManagerName.setEnabled(true);
    jComboBoxManagerName.setMinimumSize(new Dimension(100, 22));
    jComboBoxManagerName.setPreferredSize(new Dimension(100, 22));
    jComboBoxManagerName.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jComboBoxManagerName_actionPerformed(e);
      }
    });
    jComboBoxLowestUnit.setPreferredSize(new Dimension(50, 22));
    jComboBoxLowestUnit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e){
        jComboBoxLowestUnit_actionPerformed(e);
      }
    });
    jPanelTop.setPreferredSize(new Dimension(800, 400));
    jPanelTop.setSize(new Dimension(798, 400));
    jButtonPanel.setLayout(xYLayout2);
    jButtonPanel.setBackground(new Color(70, 112, 189));
    jButtonPanel.setOpaque(true);
    jButtonPanel.setPreferredSize(new Dimension(794, 60));
    jButtonPanel.setToolTipText("");
    jLabel2.setText("Lowest Unit");
    jLabel3.setText("Upper Unit");
    jLabel8.setText("Unit Name");
    jLabel9.setText("Manager Name");
    jLabel10.setText("Manager Role");

    orgGraph1.setBackground(SystemColor.info);
    orgGraph1.setCellRenderer(new OrgChartCellRenderer());
    orgPanel.setBackground(SystemColor.info);
    jScrollPane1.setBorder(border1);
    jScrollPane1.setPreferredSize(new Dimension(600, 400));
    this.getContentPane().add(jSplitPane1, BorderLayout.CENTER);
    // The "top" and "bottom" constraints put the chart above and the detail form below, matching
    // VERTICAL_SPLIT.
    jSplitPane1.add(jPanelTop, "top");
    jPanelTop.add(jScrollPane1,  BorderLayout.NORTH);
    jScrollPane1.getViewport().add(orgPanel,  null);
    orgPanel.add(orgGraph1);

    jSplitPane1.add(jPanelDetail, "bottom");
    jPanelDetail.add(jButtonPanel,  BorderLayout.CENTER);
    jButtonPanel.add(jComboBoxLowestUnit, new XYConstraints(694, 4, 100, -1));
    jButtonPanel.add(jButtonAddUnit, new XYConstraints(598, 62, 98, -1));
    jButtonPanel.add(jButtonDelUnit, new XYConstraints(500, 62, 98, -1));
    jButtonPanel.add(jLabel2, new XYConstraints(618, 7, -1, -1));
    jButtonPanel.add(jLabel8, new XYConstraints(32, 8, -1, -1));
    jButtonPanel.add(jTextFieldUnitName, new XYConstraints(102, 4, 200, 24));
    jButtonPanel.add(jLabel3, new XYConstraints(331, 8, -1, -1));
    jButtonPanel.add(jComboBoxUpperUnit,new XYConstraints(403, 4, 200, 24));
    jButtonPanel.add(jButtonOk, new XYConstraints(696, 62, 98, -1));
    jButtonPanel.add(jLabel9,  new XYConstraints(311, 37, -1, -1));
    jButtonPanel.add(jComboBoxManagerRole, new XYConstraints(103, 34,200, 24));
    jButtonPanel.add(jLabel10, new XYConstraints(17, 37, -1, -1));
    jButtonPanel.add(jComboBoxManagerName, new XYConstraints(402, 33, 200, 24));
    // orgMap is still empty here on the first call, because fillTblData runs after jbInit.
    // fillTblData sets the model itself.
    if (orgMap.containsKey(ROOT_NAME)) {
      orgGraph1.setModel(new DefaultTreeModel(
          (TreeNode)orgMap.get(ROOT_NAME)));
    }

    float[] cw = new float[] {135,30,80,135,50,200,70};
    int[] align = new int[]{1, 1, 1, 1, 2, 1};
    jSplitPane1.setDividerLocation(400);
    orgGraph1.updateUI();
    // Each chart selection flows into setCurrUnit through orgGraph1_selectionChanged.
    orgGraph1.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e ) {
        orgGraph1_selectionChanged(e);
      }
    });
    jScrollPane1.updateUI();
  }
   //Start the applet
  public void start() {
    // Re-applies the font defaults each time the browser starts the applet.
    setUIDefault();
  }
   //Stop the applet
  public void stop() {
  }
   //Destroy the applet
  public void destroy() {
  }
   //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
   //Get parameter info
  public String[][] getParameterInfo() {
    String[][] pinfo = {
                {"testParameter", "String", ""},
                {"ServerUrl", "String", ""},
    };
    return pinfo;
  }

  void jSplitPane1_propertyChange(PropertyChangeEvent e)
  {
    // Wraps the location in an int array because jbInit reads the stored value back as int[].
    int[] intWidth= new int[1];
    intWidth[0]=jSplitPane1.getDividerLocation();
    TableWidth.put("JAppletOrgInput1",intWidth);
  }

  void jComboBoxUpperUnit_actionPerformed(ActionEvent e)
  {

  }
  /**
   * Unlinks a node locally only. It drops the orgMap key, detaches the node from its upper unit
   * and renames it "N/A"; no server call is made.
   */
  private void delOrgUnit(Organization orgUnit) {
    if(orgUnit==null) return;
    orgMap.remove(orgUnit.getUnitName());
    orgUnit.setUpperUnit(null);
    orgUnit.setUnitName("N/A");
  }

  void jButtonDelUnit_actionPerformed(ActionEvent e)
  {
   if (currUnit == null) {
     JOptionPane.showMessageDialog(this,
                                   "please select a Unit from OrgUnit");
     return;
   }
   String Unit_employees = currUnit.unit.getId();
   // Counts the unit's assignments from the cached data before the root and child checks, for use
   // in the confirmation text.
   int size =getUnit_employees(Unit_employees);
   // Level "0" marks the root. A root, or any unit that still has child nodes in the chart, is
   // refused before anything is sent.
   if (currUnit.getLevel().equals("0")) {
     JOptionPane.showMessageDialog(this,
                                   "Cannot remove a root unit.");
      return;
   }
   if (currUnit.getChildCount() > 0) {
     JOptionPane.showMessageDialog(this,
                                   "Cannot remove a unit that has sub-unit.");
      return;
   }
   // Anything other than OK, including closing the dialog, aborts the delete.
   if(JOptionPane.showConfirmDialog(this,
       "Are you sure to delete unit "+currUnit.getUnitName()+"?"
       +"If you choose 'yes',there are "+size+" employees of the unit may be delete!"
       )!=JOptionPane.OK_OPTION)
     return;
    //删除所有员工
     if (currUnit.unit.getIslowest() == 1) {
       // For a lowest unit, the server is first asked to remove its employees. DelAllEmployees
       // then replaces currUnit.unit with the object the server returns.
       DelAllEmployees();
     }
    //通知server删除Table中对应的记录
    try {
      // Only the id is filled in. The servlet receives the Vector ["DEL", unit].
      Unit_manage unit =new Unit_manage();
      unit.setId(currUnit.getId());
      Vector unitvec = new Vector();
      unitvec.add("DEL");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.AddUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      // The reply body is read to its end and discarded. Reading the input stream is what makes
      // the request complete; a failure only shows its message and the local delete still goes
      // ahead.
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this,ex.getMessage());
    }
    //删除对象

    Unit_manage parent = currUnit.getUpperUnit().unit;
    // Removes the unit from its parent's child collection, so later lowest-unit checks and the
    // chart see it as gone.
    Collection childs = parent.getChilds();
    childs.remove(currUnit.unit);
    parent.setChilds(childs);
    delOrgUnit(currUnit);
    // Clears the selection and disables the form through clsDetail, so no further button acts on
    // the deleted node.
    currUnit = null;
    clsDetail();
    orgGraph1.fresh();
    orgGraph1.setSelectedNode(null);
  }

  void jComboBoxManagerRole_actionPerformed(ActionEvent e)
  {
  }

  /**
   * synchronized keeps two fast clicks from running the naming loop and the orgMap insert at the
   * same time on this applet.
   */
  synchronized void jButtonAddUnit_actionPerformed(ActionEvent e)
  {
    // The new unit becomes a sibling of the selected unit, or a child of the chart root when
    // nothing is selected or the selection has no upper unit. A lowest unit cannot hold children,
    // so the parent moves one level up; if there is none, the add stops.
    Organization upperUnit = null;
    if(currUnit!=null)
    	upperUnit = currUnit.getUpperUnit();
    if(upperUnit==null)
    	upperUnit = (Organization)orgGraph1.getModel().getRoot();
    if (upperUnit.unit.getIslowest() == 1) {
      upperUnit = (Organization)upperUnit.getParent();
    }
    if(upperUnit==null) {
      JOptionPane.showMessageDialog(this, "No Upper Unit is allowed.");
      return;
    }

    // When the name field is blank, the default name is used. On any clash the name falls back to
    // NEW_UNIT_NAME with a counter. For example, if "<New Unit>" and "<New Unit>_1" exist, the
    // loop stops at "<New Unit>_2", even when the clash was with a typed name.
    String newUnitName = jTextFieldUnitName.getText();
    if(newUnitName.trim().equals(""))
    	newUnitName=NEW_UNIT_NAME;
    int i =1;
    while(orgMap.containsKey(newUnitName))
    {
    	newUnitName = NEW_UNIT_NAME+"_"+i;
    	i++;
    }
    Organization newOrg = new Organization(newUnitName);
    newOrg.setHeadCount(0);
    newOrg.setUpperUnit(upperUnit);
    // The node is stored and selected before the server call, so the chart shows it even if the
    // request fails.
    orgMap.put(newOrg.getUnitName(),newOrg);
    setCurrUnit(newOrg);
    orgGraph1.fresh();
    orgGraph1.setSelectedNode(newOrg);
  // 更新数据库
    try {
      Unit_manage unit = new Unit_manage();
      // The server record takes the raw text of the field, not the de-duplicated name used as the
      // orgMap key. The parent is the Unit_manage of the chosen upper unit.
      unit.setName(jTextFieldUnitName.getText());
      unit.setDescription(jTextFieldUnitName.getText());
      unit.setParent(currUnit.getUpperUnit().unit);
      Vector unitvec = new Vector();
      unitvec.add("ADD");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.AddUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      ObjectInputStream in = new ObjectInputStream(urlcon.
          getInputStream());
      // Unlike the other requests, ADD reads a serialized Unit_manage back instead of draining
      // characters.
      unit = (Unit_manage) in.readObject();
      currUnit.setId(unit.getId());
      // the new chart box holds the unit as stored (its id, name and parent), as loaded ones do
      currUnit.unit = unit;
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
    // newOrg is currUnit at this point, so after a successful call the object added to the
    // parent's children is the one returned by the server.
    Collection childs = upperUnit.unit.getChilds();
    childs.add(newOrg.unit);
    upperUnit.unit.setChilds(childs);
  }

  /**
   * A null argument leaves the form and currUnit unchanged. Otherwise every input is enabled and
   * then refilled from the caches and the node's Unit_manage.
   */
  public void setCurrUnit(Organization newCurrUnit)
  {
    if (newCurrUnit == null)return;
    jTextFieldUnitName.setEnabled(true);
    jComboBoxManagerName.setEnabled(true);
    jComboBoxManagerRole.setEnabled(true);
    jComboBoxUpperUnit.setEnabled(true);
    jTextFieldUnitName.setEnabled(true);
    jComboBoxLowestUnit.setEnabled(true);
    jButtonDelUnit.setEnabled(true);
    currUnit = newCurrUnit;
    jTextFieldUnitName.setText(currUnit.getUnitName());
    jComboBoxUpperUnit.removeAllItems();
    try{
    	 jComboBoxManagerRole.removeAllItems();
       // Each combo starts with an "N/A" placeholder with id "0" at index 0, followed by the
       // cached values in HashMap order. Index 0 is what gets selected when the unit has no
       // manager or role.
       HashMap mapRole = (HashMap)roles_cache.clone();
       Vector vecRole = new Vector(mapRole.values());
       Role_norelate roleinit = new Role_norelate();
       roleinit.setId("0");
       roleinit.setName("N/A");
       jComboBoxManagerRole.addItem(roleinit);
       if (vecRole != null && vecRole.size() > 0) {
         for (int i = 0; i < vecRole.size(); i++) {
           Role_norelate role = (Role_norelate) vecRole.get(i);
           jComboBoxManagerRole.addItem(role);
         }
       }
     }
     catch(Exception ex){
       JOptionPane.showMessageDialog(this,"错误1："+ex.getMessage());
     }
    try{
    	jComboBoxManagerName.removeAllItems();
      HashMap map_employees = (HashMap)employees_cache.clone();
      Vector vecEmployee = new Vector(map_employees.values());
      Employee_norelate employeeinit = new Employee_norelate();
      employeeinit.setId("0");
      employeeinit.setName("N/A");
      jComboBoxManagerName.addItem(employeeinit);
      if (vecEmployee != null && vecEmployee.size() > 0) {
        for (int i = 0; i < vecEmployee.size(); i++) {
          Employee_norelate employee = (Employee_norelate) vecEmployee.get(i);
          jComboBoxManagerName.addItem(employee);
        }
      }
    }
    catch(Exception ex){
      JOptionPane.showMessageDialog(this,"错误2："+ex.getMessage());
    }
    // The stored role and manager ids are looked up in the caches. An id with no match yields
    // null, and selecting null leaves no item chosen.
    if (currUnit.unit.getManager_role() != null) {
        String manager_Role = currUnit.unit.getManager_role();
        Role_norelate managerRole = getManager_role(manager_Role);
        jComboBoxManagerRole.setSelectedItem(managerRole);
    }
    else {
      jComboBoxManagerRole.setSelectedIndex(0);
    }
    if (currUnit.unit.getManager() != null) {
      String unit_manager = currUnit.unit.getManager();
      Employee_norelate manager = getManager(unit_manager);
      jComboBoxManagerName.setSelectedItem(manager);
    }
    else {
      jComboBoxManagerName.setSelectedIndex(0);
    }
    // The current upper unit goes first, so it is the default selection. getUpperUnits then adds
    // every other allowed parent and skips the current one, so it is not listed twice.
    if(currUnit.getUpperUnit()!=null)
    	jComboBoxUpperUnit.addItem(currUnit.getUpperUnit());
    Object[] units = getUpperUnits(newCurrUnit);
    for(int i =0;i<units.length;i++)
    	jComboBoxUpperUnit.addItem(units[i]);
    if(currUnit.getLevel()!="0")
    {
    	jComboBoxUpperUnit.setEnabled(true);
    	jTextFieldUnitName.setEnabled(true);
    }
//更新是否是最低成员单位
	if(currUnit.unit.getIslowest()==0)
	{
		// Shows the stored flag: 0 shows "NO", and any other value shows "YES".
		jComboBoxLowestUnit.setSelectedItem("NO");
	}
	else
	{
		jComboBoxLowestUnit.setSelectedItem("YES");
	}
     // A unit with valid children cannot have its lowest-unit choice changed from the form.
     if (currUnit.unit.getValidChilds() != null&&
    		 currUnit.unit.getValidChilds().size()!=0) {
       jComboBoxLowestUnit.setEnabled(false);
     }
    // When the chart is not on screen, the selection is set through the graph directly, since no
    // selection event will arrive from it.
    if(!orgGraph1.isShowing())
    {
    	orgGraph1.setSelectedNode(newCurrUnit);
    	orgGraph1.setFocusNode(newCurrUnit);
    }
  }

  /**
   * Lists candidate parents from orgMap, which iterates in name order. It excludes the unit's
   * present upper unit, every lowest unit, and every node for which isMeOrUpper(selfUnit) holds.
   */
  Organization[] getUpperUnits(Organization selfUnit)
  {
  	 Vector v = new Vector();
	 Iterator orgs = orgMap.values().iterator();
     while(orgs.hasNext())
     {
     	Organization tmpOrg = (Organization)orgs.next();
     	if(tmpOrg.equals(selfUnit.getUpperUnit())||tmpOrg.unit.getIslowest()!=0||tmpOrg.isMeOrUpper(selfUnit))
     		continue;
     	v.add(tmpOrg);
     }
     Organization[] aRtn = new Organization[v.size()];
     for(int i=0;i<v.size();i++)
     	aRtn[i] = (Organization)v.get(i);
     return aRtn;
  }
  /**
   * Applies the form to currUnit step by step: name, then upper unit, then lowest flag, then
   * manager role and manager. Each change that is detected sends its own UpdateUnit command.
   * Finally the caches are reloaded and the chart is rebuilt.
   */
  void jButtonOk_actionPerformed(ActionEvent e)
  {
    if (currUnit == null) {
      JOptionPane.showMessageDialog(this,
                                    "please select a Unit from OrgUnit");
       return;
    }
    String oldname = currUnit.unit.getName();
    String newname = jTextFieldUnitName.getText();

    //查看是否已经存在新的名字
    if(!orgMap.containsKey(newname))
    {
      currUnit.unit.setName(newname);
      currUnit.setUnitName(newname);
      orgMap.remove(oldname);
      orgMap.put(newname, currUnit);
      if(orgGraph1.isVisible())
      {
        orgGraph1.fresh();
        jScrollPane1.updateUI();
      }
      //通知server
      UpdateUnitTable_name();
    }
    // Nodes are compared by reference. Only a different Organization chosen in the combo moves the
    // unit, in both the node and its Unit_manage, before UPDATE_PARENT is sent.
    if (jComboBoxUpperUnit.getSelectedItem() instanceof Organization) {
      Organization upperUnit = (Organization)jComboBoxUpperUnit.
          getSelectedItem();
      if (upperUnit != currUnit.getUpperUnit()) {
        jComboBoxUpperUnit.setSelectedItem(upperUnit);
        currUnit.setUpperUnit(upperUnit);
        currUnit.unit.setParent(upperUnit.unit);
        UpdateUnitTable_parent();
        if (orgGraph1.isVisible()) {
          orgGraph1.fresh();
          jScrollPane1.updateUI();
        }
      }
    }
    if (currUnit != null) {
      int oldSel = currUnit.unit.getIslowest();
      int isLowestUnit = 0;
      // The combo text maps to a flag, "YES" to 1 and "NO" to 0. A value equal to the stored one
      // sends nothing.
      String selectItem = (String)jComboBoxLowestUnit.getSelectedItem();
      //判断最低单位是否变化
      if (selectItem.equals("YES")) {
        isLowestUnit = 1;
      }
      else if (selectItem.equals("NO")) {
        isLowestUnit = 0;
      }
      if (isLowestUnit != oldSel) {
        boolean return_flag = false;
        if (isLowestUnit == 0 && currUnit.unit.getIslowest() == 0) {
          jComboBoxLowestUnit.setSelectedIndex(1);
          return_flag = true;
        }
        if (!return_flag) {
          if (orgGraph1.isVisible()) {
            orgGraph1.fresh();
            jScrollPane1.updateUI();
          }
          //通知server
          if (isLowestUnit == 1) {
            currUnit.unit.setIslowest(1);
          }
          else if (isLowestUnit == 0) {
            currUnit.unit.setIslowest(0);
          }
          UpdateUnitTable_isLowest();
        }
      }
    }
    // The count is read from the cache, but its result is not kept here.
    String Unit_employees = currUnit.unit.getId();
    getUnit_employees(Unit_employees);
    String oldmanagerRole = currUnit.unit.getManager_role();
    String oldmanager = currUnit.unit.getManager();
    if (jComboBoxManagerRole.getSelectedItem() instanceof Role_norelate) {
      Role_norelate managerRole = (Role_norelate)jComboBoxManagerRole.
          getSelectedItem();
      // Compares the selected Role_norelate with the stored role id string. When equals reports a
      // difference, the role id is stored and UPDATE_MANAGER is sent; the manager name below
      // follows the same pattern with UPDATE_MANAGER_ID.
      if (!managerRole.equals(oldmanagerRole)) {
        currUnit.unit.setManager_role(managerRole.getId());
        //通知server
        UpdateUnitTable_manager();
      }
    }
    if (jComboBoxManagerName.getSelectedItem() instanceof Employee_norelate) {
      Employee_norelate manager = (Employee_norelate)jComboBoxManagerName.
          getSelectedItem();
      if (!manager.equals(oldmanager)) {
        currUnit.unit.setManager(manager.getId());
        //通知server
        UpdateUnitTable_managerId();
      }
    }
    // Reloading the caches and rebuilding the tree pulls back what the server now holds. currUnit
    // then points at the rebuilt node that has the same name.
    updateCache();
    refreshGraph();
    if (orgGraph1.isVisible()) {
      orgGraph1.fresh();
      jScrollPane1.updateUI();
    }
    orgGraph1.setSelectedNode(currUnit);
  }
  /**
   * Sends ["UPDATE_NAME", unit] with currUnit's id and the current text of the name field, not a
   * name passed in. Callers must set the field or accept its value.
   */
  void UpdateUnitTable_name() {
    //更新名字
    try {
      Unit_manage unit =new Unit_manage();
      unit.setId(currUnit.getId());
      unit.setName(jTextFieldUnitName.getText());
      Vector unitvec = new Vector();
      unitvec.add("UPDATE_NAME");
      unitvec.add(unit);
      // Each UpdateUnit command posts the serialized Vector [command, Unit_manage], drains the
      // reply, and shows any exception in a dialog. The local change already made is not rolled
      // back.
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.UpdateUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this,ex.getMessage());
    }
  }
  void UpdateUnitTable_parent() {
    //更新上级单位
    try {
      Unit_manage unit =new Unit_manage();
      unit.setId(currUnit.getId());
      // Sends the parent Unit_manage object as it is already set on currUnit.unit, so callers must
      // call setParent first.
      unit.setParent(currUnit.unit.getParent());
      Vector unitvec = new Vector();
      unitvec.add("UPDATE_PARENT");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.UpdateUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
  }
  /**
   * Sends only the manager role id. It then reloads the caches, so the role list matches the
   * server.
   */
  void UpdateUnitTable_manager() {
    //更新负责角色
    try {
      Unit_manage unit =new Unit_manage();
      unit.setId(currUnit.getId());
      unit.setManager_role(currUnit.unit.getManager_role());
      Vector unitvec = new Vector();
      unitvec.add("UPDATE_MANAGER");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.UpdateUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
    updateCache();
  }
  /**
   * Sends only the manager employee id. Like the role update, it reloads the caches afterwards.
   */
  void UpdateUnitTable_managerId() {
    //更新责任人
    try {
      Unit_manage unit =new Unit_manage();
      unit.setId(currUnit.getId());
      unit.setManager(currUnit.unit.getManager());
      Vector unitvec = new Vector();
      unitvec.add("UPDATE_MANAGER_ID");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.UpdateUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
    updateCache();
  }
  /**
   * Sends the 0 or 1 flag already stored on currUnit.unit by the Update handler.
   */
  void UpdateUnitTable_isLowest() {
    //更新最低员工单位
    try {
      Unit_manage unit =new Unit_manage();
      unit.setId(currUnit.getId());
      unit.setIslowest(currUnit.unit.getIslowest());
      Vector unitvec = new Vector();
      unitvec.add("UPDATE_ISLOWEST");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.UpdateUnit");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
  }
  /**
   * The caller supplies the whole unit, unlike the other updates, which build a Unit_manage from
   * currUnit.
   */
  void UpdateUnitTable_employNumber(Unit_manage unit){
    //更新员工数量
    try {
      Vector unitvec=new Vector();
      unitvec.add("UPDATE_EMPLOYEENUMBER");
      unitvec.add(unit);
      URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.UpdateUnit"
                        );
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(unitvec);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
  }
  /**
   * This servlet receives two objects in sequence: the unit id as an Integer, then the manager.
   * The read order on the server must match.
   */
  public void delManagerFromEmployee_Assign(Employee_norelate manager) {
    try {
      URL url = new URL(ServerUrl +
                        "/servlet/com.ixnetra.essp.org.servlet.DelManagerFromEmployee_Assign");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoOutput(true);
      urlcon.setDoInput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      // Integer parses the unit's String id. A non-numeric id throws NumberFormatException, which
      // lands in the dialog catch before anything is written.
      Integer ower_id = new Integer(currUnit.unit.getId());
      oos.writeObject(ower_id);
      oos.writeObject(manager);
      oos.flush();
      oos.close();
      InputStreamReader in = new InputStreamReader(urlcon.
          getInputStream());
      int chr = in.read();
      while (chr != -1) {
        chr = in.read();
      }
      in.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
  }
  /**
   * Posts the whole current Unit_manage. If the call succeeds, currUnit.unit is replaced by the
   * object read back; on failure the old object stays.
   */
  public void DelAllEmployees() {
    try {
      URL url = new URL(ServerUrl +
                        "/servlet/com.ixnetra.essp.org.servlet.DelAllEmployees");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoOutput(true);
      urlcon.setDoInput(true);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectOutputStream oos = new ObjectOutputStream(urlcon.
          getOutputStream());
      oos.writeObject(currUnit.unit);
      oos.flush();
      oos.close();
      ObjectInputStream ois = new ObjectInputStream(urlcon.
          getInputStream());
      currUnit.unit = (Unit_manage) ois.readObject();
      ois.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage());
    }
  }
  /**
   * Climbs the AWT parents and returns the first Frame, or null when the applet has no Frame
   * ancestor.
   */
  public Frame getParentWindow() {

    for (Container c=this.getParent();c !=null;c=c.getParent())
        if (c instanceof Frame)
          return (Frame)c;

      return null;

  }
  void jComboBoxManagerName_actionPerformed(ActionEvent e)
  {
  }

  void jComboBoxLowestUnit_actionPerformed(ActionEvent e)
  {
  }
  JPanel orgPanel = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  Border border1;

  /**
   * Only a chart that is on screen drives the form. setSelectedNode calls made while the chart is
   * hidden do not reload it through this listener.
   */
  void orgGraph1_selectionChanged(TreeSelectionEvent e)
  {
    if(orgGraph1.isShowing())
    {
      Organization selUnit = (Organization)orgGraph1.getSelectedNode();
      setCurrUnit(selUnit);
    }
  }
  OrgGraph orgGraph1 = new OrgGraph();

  /**
   * Empties and disables the form and the Delete button. setCurrUnit is what enables them again.
   */
  void clsDetail()
  {
    jTextFieldUnitName.setText("");
    jComboBoxManagerName.setSelectedItem(null);
    jComboBoxManagerRole.setSelectedItem(null);
    jComboBoxLowestUnit.setSelectedItem(null);
    jComboBoxUpperUnit.removeAllItems();

    jTextFieldUnitName.setEnabled(false);
    jComboBoxManagerName.setEnabled(false);
    jComboBoxManagerRole.setEnabled(false);
    jComboBoxUpperUnit.setEnabled(false);
    jComboBoxLowestUnit.setEnabled(false);
    jButtonDelUnit.setEnabled(false);
  }

  /**
   * Builds Organization nodes depth-first from a Unit_manage and its valid children. Each node
   * shares the Unit_manage object and is entered into orgMap by name. A later unit with the same
   * name replaces the earlier entry.
   */
  public void fillSubData(Organization parent,Unit_manage unit) {

    if(unit==null) return;
    Organization firstOrg = new Organization(unit.getName());
    firstOrg.setId(unit.getId());
    firstOrg.unit = unit;
    // The person in charge shows the cached employee's name, or "N/A" when the manager id is not
    // in the employee cache.
    if (firstOrg.unit.getManager() != null) {
        String unit_manager = firstOrg.unit.getManager();
        Employee_norelate manager = getManager(unit_manager);
        String managerName = "N/A";
        if(manager!=null)
          managerName = manager.getName();
        firstOrg.setPersonInCharge(managerName);
    }
     // Only the unit whose id equals ROOT_ID becomes the chart root and the current unit. Every
     // other unit is linked under the parent node passed in.
     if(!unit.getId().equals(ROOT_ID))
     {
     	firstOrg.setUpperUnit(parent);
     	orgMap.put(firstOrg.getUnitName(),firstOrg);
     }
     else
     {
        ROOT_NAME = unit.getName();
        setCurrUnit(firstOrg);
        orgMap.put(firstOrg.getUnitName(),firstOrg);
        orgGraph1.setModel(new DefaultTreeModel(firstOrg));
     }

    // A null or empty child collection yields an empty Vector, which ends the recursion for this
    // branch.
    Collection colChilds = unit.getValidChilds();
    Vector childs =null;
    if(colChilds!=null&&colChilds.size()>0)
        childs = new Vector(unit.getValidChilds());
    else childs =new Vector();
    for(int i =0;i<childs.size();i++)
    {
      Unit_manage child = (Unit_manage)childs.get(i);
      fillSubData(firstOrg,child);
    }
  }

  /**
   * Rebuilds orgMap from units_cache only when orgMap is empty, which is how refreshGraph forces a
   * reload. It then makes sure the parentless node carries ROOT_NAME and installs it as the chart
   * model.
   */
  public void fillTblData() {
    if(orgMap.size()==0)
    {
    	try{
        if(units_cache==null)
        {
          JOptionPane.showMessageDialog(this,"错误！不能从数据库中读取组织单元");
          return;
        }
        int ii =0;
        ii++;
        // getRoot takes the first parentless unit from the cache, and its name and id become
        // ROOT_NAME and ROOT_ID. With no parentless unit, the method returns before building
        // anything.
        Unit_manage root = getRoot();
        if(root==null) return;
        ROOT_NAME = root.getName();
        ROOT_ID = root.getId();
	    if(root!=null)
	    fillSubData(null,root);
      }
    	catch(Exception ex)
      {
	    ex.printStackTrace();
      }
    }
    //确保选择正确的单位
    Object[] units = orgMap.values().toArray();
    Organization orgRoot =null;
    // Picks the first node in orgMap's name order whose upper unit is null.
    for(int i = 0;i<units.length;i++)
    {
      Organization aUnit = (Organization)units[i];
        if(aUnit.getUpperUnit()==null)
        {
          orgRoot = aUnit;
          break;
        }
    }
    //确保当前选中=跟单位
    if(!orgRoot.getUnitName().equals(ROOT_NAME)){
        setCurrUnit(orgRoot);
        updateCurrUnitName(ROOT_NAME);
    }
    if (orgMap.containsKey(ROOT_NAME)) {
      orgGraph1.setModel(new DefaultTreeModel(
          (TreeNode)orgMap.get(ROOT_NAME)));
    }
  }

  /**
   * 更新当前单位的名称
   * @param name String
   * @return boolean
   */
  private boolean updateCurrUnitName(String name) {
    // If currUnit is already in orgMap under a different name, the old key is removed before
    // re-adding. The rename fails with a message when the target name is taken, and the same name
    // returns true without any request.
    if (orgMap.containsValue(currUnit)) {
      if (!name.equals(currUnit.getUnitName())) {
        if (orgMap.containsKey(name)) {
          JOptionPane.showMessageDialog(this,
              "Unit Name already exists: " + name);
          return false;
        }
        orgMap.remove(currUnit.getUnitName());
        return addANewUnitToCom(name, currUnit);
      }
      return true;
    } else {
      return addANewUnitToCom(name, currUnit);
    }
  }

  /**
   * Returns false without changes when the name is taken. Otherwise it renames the node, maps it,
   * and sends UPDATE_NAME using the name field's text.
   */
  private boolean addANewUnitToCom(String newName, Organization newUnit) {
    if (!orgMap.containsKey(newName)) {
      newUnit.setUnitName(newName);
      orgMap.put(newName, newUnit);
      UpdateUnitTable_name();
      return true;
    }
    else {
      JOptionPane.showMessageDialog(this,
                                    "Unit Name already exists: " + newName);
      return false;
    }
  }


  /**
   * Issues a request with no body and reads four serialized maps in a fixed order: units,
   * employees, roles, then assigned employees. That order must match what QueryDB writes. If
   * anything fails, the stack trace is printed, and any map not yet replaced keeps its old
   * contents.
   */
  public static void updateCache(){
    try {
      java.net.URL url = new URL(ServerUrl +
                        "/servlet/com.ixnetra.essp.org.servlet.QueryDB");
      URLConnection urlcon = url.openConnection();
      urlcon.setDoInput(true);
      urlcon.setDoOutput(false);
      urlcon.setUseCaches(false);
      urlcon.setRequestProperty("Content_type",
                                "application/x-www-form-urlencoded");
      ObjectInputStream in = new ObjectInputStream(urlcon.getInputStream());
      units_cache = (HashMap) in.readObject();
      employees_cache = (HashMap) in.readObject();
      roles_cache= (HashMap) in.readObject();
      assignedEmployee_cache= (HashMap) in.readObject();
      in.close();
    }
    catch (Exception ex) {
      ex.printStackTrace(System.out);
    }
  }
  /**
   * Scans a clone of the employee cache for an id equal to the argument, and returns null when
   * none matches. A null argument throws, so callers check for null first.
   */
  public static Employee_norelate getManager(String unit_mana) {
    HashMap employee_map = (HashMap)employees_cache.clone();
    Vector employees = new Vector(employee_map.values());
    for(int i=0;i<employees.size();i++){
      Employee_norelate employee =(Employee_norelate)employees.get(i);
      if(unit_mana.equals(employee.getId())){
        return employee;
      }
    }
    return null;
 }
 /**
  * Scans a clone of the role cache the same way and returns null when no id matches.
  */
 public static Role_norelate getManager_role(String unit_mana_role) {
    HashMap role_map = (HashMap)roles_cache.clone();
    Vector roles = new Vector(role_map.values());
    for(int i=0;i<roles.size();i++){
      Role_norelate role =(Role_norelate)roles.get(i);
      if(unit_mana_role.equals(role.getId())){
        return role;
      }
    }
    return null;
 }
 /**
  * Counts the assignments whose unit id equals the argument. With three cached assignments, two of
  * them for unit "5", the call with "5" returns 2.
  */
 public static int getUnit_employees(String unit_id) {
    int employee_num=0;
    HashMap unit_emp_map = (HashMap)assignedEmployee_cache.clone();
    Vector unit_emp = new Vector(unit_emp_map.values());
    for(int i=unit_emp.size()-1;i>=0;i--){
      AssignedEmployee_norelate validEmployee =(AssignedEmployee_norelate)unit_emp.get(i);
      if(validEmployee.getUnit_id().equals(unit_id))
         employee_num++;
    }
    return employee_num;
 }
 /**
  * Saves the current name, empties orgMap so fillTblData reloads, then selects the rebuilt node
  * with that name. If the name is gone, the lookup gives null and setCurrUnit leaves the form as
  * it was.
  */
 public void refreshGraph(){
    String currentName = currUnit.getUnitName();
    orgMap.clear();
    fillTblData();
    Organization currentorg = (Organization)orgMap.get(currentName);
    setCurrUnit(currentorg);
 }

  /**
   * Loads and instantiates the class by name, and reports whether it supports this platform. Any
   * failure, such as a missing class or a wrong type, returns false.
   */
  public boolean isAvailableLookAndFeel(String laf) {
    try {
      Class lnfClass = Class.forName(laf);
      LookAndFeel newLAF = (LookAndFeel)(lnfClass.newInstance());
      return newLAF.isSupportedLookAndFeel();
    }
    catch (Exception e) { //If ANYTHING weird happens, return false
      return false;
    }
  }

  /**
   * Reference inequality is the test, and a change is applied at once through updateLookAndFeel.
   */
  public void setLookAndFeel(String laf) {
    if (currentLookAndFeel != laf) {
      currentLookAndFeel = laf;
      updateLookAndFeel();
    }
  }

  /**
   * Styles 0 to 5 pick a Metal theme. Any other number leaves the current theme unchanged.
   */
  public void setMetalStyle(int style){
    switch(style) {
      case 0:MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
        break;
      case 1:MetalLookAndFeel.setCurrentTheme(new AquaTheme());
        break;
      case 2:MetalLookAndFeel.setCurrentTheme(new CharcoalTheme());
        break;
      case 3:MetalLookAndFeel.setCurrentTheme(new ContrastTheme());
        break;
      case 4:MetalLookAndFeel.setCurrentTheme(new EmeraldTheme());
        break;
      case 5:MetalLookAndFeel.setCurrentTheme(new RubyTheme());
        break;
      default:
        break;
   }
  }

  /**
   * A look and feel that fails to load is only printed to standard output, and the previous one
   * stays in effect.
   */
  public void updateLookAndFeel() {
    try {
        UIManager.setLookAndFeel(currentLookAndFeel);
    }
    catch (Exception ex) {
      System.out.println("Failed loading L&F: " + currentLookAndFeel);
      System.out.println(ex);
    }
  }
  /**
   * Sets 12-point plain Dialog fonts for tables and combo boxes in UIManager, which affects
   * components created afterwards.
   */
  public static void setUIDefault() {
    UIManager.put("Table.font",new FontUIResource("Dialog", Font.PLAIN, 12)); // our font here

    UIManager.put("ComboBox.font",new FontUIResource("Dialog", Font.PLAIN, 12)); // our font here

  }
/**
 * Collects every cached unit whose parent is null, in the iteration order of a cloned HashMap.
 */
public static Vector getRoots() {
    HashMap units = (HashMap)units_cache.clone();
    Vector roots = new Vector();
    //取出没有上级的单位
    Vector allUnit = new Vector(units.values());
    for(int i =0;i<allUnit.size();i++) {
      Unit_manage unit =(Unit_manage)allUnit.get(i);
      if(unit.getParent()==null)
        roots.add(unit);
    }
    return roots;
  }
  /**
   * Returns null when there is no parentless unit. When there are several, which one comes first
   * depends on HashMap order.
   */
  public static Unit_manage getRoot() {
    Vector roots = getRoots();
    if(roots.size()==0) return null;
    return (Unit_manage)roots.get(0);
  }

  /**
   * Clamps the component's size to the screen before centring it. For example, a 400 by 300
   * component on a 1024 by 768 screen is placed at 312, 234, and an oversized one at 0, 0.
   */
  public static void setCenter(Component comp) {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension compSize = comp.getSize();
    if (compSize.height > screenSize.height)
      compSize.height = screenSize.height;
    if (compSize.width > screenSize.width)
      compSize.width = screenSize.width;
    comp.setLocation((screenSize.width - compSize.width) / 2,
                     (screenSize.height - compSize.height) / 2);
  }

  public void debug(String msg)
  {
      JOptionPane.showMessageDialog(this,msg);
  }

  //Main method
  static public void main(String[] args) throws Exception{
    // Runs init outside a browser, then loads the caches a second time.
    JAppletOrgInput applet = new JAppletOrgInput();
    applet.init();
    updateCache();
  }
}
