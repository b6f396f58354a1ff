/*
 * Applet for choosing a role and ticking the functions that role may use. It talks to servlets by
 * exchanging Java-serialized objects. init fetches every role and function, builds a CheckNode
 * tree whose nodes share their index with the matching ID in FuncsID, and fills the role combo
 * box. updateScope asks the server for one role's assigned functions and ticks the matching nodes,
 * and it runs whenever the role changes or Reset is pressed. Submit sends the role ID together
 * with the IDs of the ticked leaf nodes.
 */
package com.ixnetra.essp.org.applet;

import com.ixnetra.essp.crm.databean.upms_function;
import com.ixnetra.essp.crm.databean.upms_role;
import com.ixnetra.essp.org.databean.AssignedFun;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class AuthorizeFunction extends JApplet {
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JTree tree = null;
  /**
   * Index in nodes of the function whose parent is null; if several functions have no parent, the
   * last one found is used.
   */
  private int rootIndex;
  private Vector roles = null;
  private Vector functions = null;
  private int roleNumber = 0;
  private int functionNumber = 0;
  /**
   * Function IDs kept at the same index as their tree node, so a match at j in FuncsID addresses
   * nodes[j].
   */
  private String[] FuncsID = null;
  private CheckNode[] nodes = null;
  private String selFuncID;

  private static String ServerUrl = "http://localhost:8088/essp";

  public void debug(String msg) {
    JOptionPane.showMessageDialog(this, msg);
  }

  //Initialize the applet
  public void init() {
    try {
         // Replaces the static default with the applet's ServerUrl parameter; every later servlet
         // URL is built from this value.
         ServerUrl = this.getParameter("ServerUrl");
         URL url = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.GetAllRole");
         URLConnection urlcon = url.openConnection();
         urlcon.setDoInput(true);
         urlcon.setDoOutput(true);
         urlcon.setUseCaches(false);
         urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");
         // The response body is one serialized Vector of upms_role objects.
         ObjectInputStream in = new ObjectInputStream(urlcon.getInputStream());
         roles = (Vector) in.readObject();
         in.close();

         URL url2 = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.GetAllFunction");
         URLConnection urlcon2 = url2.openConnection();
         urlcon2.setDoInput(true);
         urlcon2.setDoOutput(true);
         urlcon2.setUseCaches(false);
         urlcon2.setRequestProperty("Content_type", "application/x-www-form-urlencoded");
         ObjectInputStream in2 = new ObjectInputStream(urlcon2.getInputStream());
         // The response body is one serialized Vector of upms_function objects.
         functions = (Vector)in2.readObject();
         in2.close();

        String selRoleID = "";
        roleNumber=roles.size();
        functionNumber=functions.size();
        // The first role in the list becomes the initial role, unless its ID is "4", in which case
        // the second role is taken; with no roles the ID stays empty.
        if (roleNumber != 0) {
        if ( ( (upms_role) roles.get(0)).getROLE_ID().equals("4")) {
          selRoleID = ( (upms_role) roles.get(1)).getROLE_ID();
        }
        else {
          selRoleID = ( (upms_role) roles.get(0)).getROLE_ID();
        }
      }
      // The arrays are sized here because initTree, called from jbInit, fills them by index.
      FuncsID=new String[functionNumber];
      nodes = new CheckNode[functionNumber];
      // jbInit must run before initComboBox. Adding the first item to the empty combo box selects
      // it and fires the item listener registered in jbInit, and that listener calls updateScope,
      // which needs the tree to exist.
      jbInit();
      initComboBox();
      updateScope(selRoleID);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
//get role id
  private String getIDByNameRole(String RoleName) {
     for (int i = 0; i < roles.size(); i++) {
       upms_role u = (upms_role) roles.get(i);
       if (RoleName.equals(u.getNAME())) { // Find
         return u.getROLE_ID();
       }
     }
     return null;
   }
//get function id
   private String getIDByName(String FuncName) {
     for (int i = 0; i < functions.size(); i++) {
        upms_function u = (upms_function) functions.get(i);
        if (FuncName.equals(u.getNAME())) {  // Find
          return u.getFUNCTION_ID();
        }
     }
     return null;
   }
//init the combobox of role
  private void initComboBox() {
   String selRoleID = "";
   if (roleNumber != 0) {
     if ( ( (upms_role) roles.get(0)).getROLE_ID().equals("4")) {
       selRoleID = ( (upms_role) roles.get(1)).getROLE_ID();
     }
     else {
       selRoleID = ( (upms_role) roles.get(0)).getROLE_ID();
     }
   }
   for (int i = 0; i < roleNumber; i++) {
     upms_role u = (upms_role) roles.get(i);
     if (!u.getROLE_ID().equals("4"))
       jComboBox1.addItem(u.getNAME());
       if (u.getROLE_ID().equals(selRoleID)) {
         jComboBox1.setSelectedItem(u.getNAME());
         jComboBox1.updateUI();
       }
   }
  }
  //initialize the tree of functions
  private void initTree(){
    String nodetext="";
    // Get All Function
    for (int i = 0; i < functionNumber; i++) {
     upms_function u = (upms_function) functions.get(i);
     nodetext=u.getNAME()+"  ("+u.getFUNCTION_ID()+")";
     nodes[i]=new CheckNode(nodetext);
     FuncsID[i]=u.getFUNCTION_ID();
    }
    // Attach each function node to its parent node.
    for (int j = 0; j < functionNumber; j++) {
     upms_function u = (upms_function) functions.get(j);
     int k=0;
     upms_function parentFun = u.getFATHER_ID();
     if (parentFun != null) {
      for (int i = 0; i < functionNumber; i++) {
          if (parentFun.getFUNCTION_ID().equals(FuncsID[i])) {
           k=i;
           break;
         }
      }
     nodes[k].add(nodes[j]);
     }
     else{
     rootIndex=j; //The index of root
    }
  }
 }
// Update selected nodes
  private void updateScope(String RoleID) {
   // All ticks are cleared first, so functions no longer assigned to RoleID show as unticked.
   try {
     for (int i = 0; i < nodes.length; i++) {
      nodes[i].setSelected(false);
      // Clear everything
    }
     URL url3 = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.GetRoleFunction");
         URLConnection urlcon3 = url3.openConnection();
         urlcon3.setDoInput(true);
         urlcon3.setDoOutput(true);
         urlcon3.setUseCaches(false);
         urlcon3.setRequestProperty("Content_type",
                                    "application/x-www-form-urlencoded");
        ObjectOutputStream out = new ObjectOutputStream(urlcon3.getOutputStream());
        out.writeObject(RoleID);
        out.flush();
        out.close();

     // The reply holds a Vector of AssignedFun followed by the role object, and the two reads have
     // to stay in that order to match the stream.
     ObjectInputStream in3 = new ObjectInputStream(urlcon3.getInputStream());
     Vector rolefunctions = (Vector) in3.readObject();
     // This local variable shadows the roles field and holds only the requested role, whose name
     // is passed to the renderer.
     upms_role roles = (upms_role) in3.readObject();
     in3.close();
     for (int i = 0; i < rolefunctions.size(); i++) { // Find all functions assigned to the role and mark them selected
       AssignedFun su = (AssignedFun) rolefunctions.get(i);
       // Each assigned ID is compared with every entry in FuncsID; an assigned ID that is not in
       // the tree is ignored.
       for (int j = 0; j < FuncsID.length; j++) {
        if (su.getFunctionID().equals(FuncsID[j])) {
         nodes[j].setSelectedBox(true);
         nodes[j].setSelectedFather(true);
        }
     }
   }
     tree.setCellRenderer(new CheckRendererFun(roles.getNAME()));
     treeExpandAll(tree, nodes.length);
     tree.updateUI();
    }
    catch (Exception e) {
     e.printStackTrace();
     }
  }
//open all nodes in tree
  public void treeExpandAll(JTree tree, int count) {
      for (int i = 0; i < count; i++) {
          tree.expandRow(i);
      }
  }

  //Get a parameter value
  public String getParameter(String key, String def) {
    // In standalone mode the value comes from a system property, otherwise from the applet
    // parameter, and def is used when either one is missing.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }
  //Construct the applet
  public AuthorizeFunction() {
  }

  public AuthorizeFunction(String selFuncID) {
    this.selFuncID = selFuncID;
  }

  //Component initialization
  private void jbInit() throws Exception {
    // initTree runs before the JTree is built so that nodes[rootIndex] exists as its root; the
    // renderer starts with an empty role name until updateScope replaces it.
    this.getContentPane().setLayout(borderLayout1);
    initTree();
    tree = new JTree(nodes[rootIndex]); // Set root
    tree.setCellRenderer(new CheckRendererFun(""));
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.
                                              SINGLE_TREE_SELECTION);
    tree.putClientProperty("JTree.lineStyle", "Angled");
    tree.addMouseListener(new NodeSelectionListener(this, tree));
    JScrollPane sp = new JScrollPane(tree);
    jButton2.setText("Reset");
    jButton2.addActionListener(new AuthorizeFunction_jButton2_actionAdapter(this));
    jButton1.setText("Submit");
    jButton1.addActionListener(new AuthorizeFunction_jButton1_actionAdapter(this));
    sp.setMinimumSize(new Dimension(150, 24));
    sp.setPreferredSize(new Dimension(150, 324));
    jPanel2.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout4);
    jComboBox1.addItemListener(new AuthorizeFunction_jComboBox1_itemAdapter(this));
    jComboBox1.setMinimumSize(new Dimension(100, 22));
    jComboBox1.setPreferredSize(new Dimension(100, 22));
    jLabel1.setMaximumSize(new Dimension(50, 16));
    jLabel1.setMinimumSize(new Dimension(50, 16));
    jLabel1.setText("Please select Role");
    jPanel3.setLayout(borderLayout5);
    this.getContentPane().add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jPanel5, BorderLayout.WEST);
    jPanel5.add(jLabel1, null);
    jPanel5.add(jComboBox1, null);
    this.getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(sp, BorderLayout.CENTER);
    this.getContentPane().add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jPanel6, BorderLayout.EAST);
    jPanel6.add(jButton1, null);
    jPanel6.add(jButton2, null);
  }

  // Mouse adapter for check treenode
  static class NodeSelectionListener extends MouseAdapter {
     JTree tree;
     NodeSelectionListener(AuthorizeFunction authorizeFunction, JTree tree) {
        this.authorizeFunction = authorizeFunction;
        this.tree = tree;
     }

     public void mouseClicked(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        // getRowForLocation returns -1 when the click hits no row, and getPathForRow then returns
        // null, so clicks on empty space do nothing.
        int row = tree.getRowForLocation(x, y);
        TreePath path = tree.getPathForRow(row);
        if (path != null) {
           CheckNode node = (CheckNode)path.getLastPathComponent();
           boolean isSelected = ! (node.isSelected());
           node.setSelected(isSelected);
           node.setSelectedFather(isSelected);
           ((DefaultTreeModel)tree.getModel()).nodeChanged(node);
           // nodeChanged refreshes only the clicked node; a click on the root row also revalidates
           // and repaints the whole tree.
           if (row == 0) {
              tree.revalidate();
              tree.repaint();
           }
        }
     }
 private final AuthorizeFunction authorizeFunction;
  }
  //Role changed
  public void jComboBox1_itemStateChanged(ItemEvent e) {
   String Name = (String) e.getItem();
   for (int i = 0; i < roles.size(); i++) {
     upms_role u = (upms_role) roles.get(i);
     if (Name.equals(u.getNAME())) { // Find
       updateScope(u.getROLE_ID());
       break;
     }
   }
  }
//Reset
  void jButton2_actionPerformed(ActionEvent e) {
   String name = (String) jComboBox1.getSelectedItem();
   String id = getIDByNameRole(name);
   if (id!=null)
   updateScope(id);
   }
//Submit
  void jButton1_actionPerformed(ActionEvent e) {
   //get selected role
     String name = (String) jComboBox1.getSelectedItem();
     String roleID = getIDByNameRole(name);
     if (roleID == null) {
       return;
     }
     Vector RoleFunctionIDs = new Vector();
//collect the ids of the selected leaf functions
     for (int i = 0; i < nodes.length; i++) {
        // Only ticked leaf nodes are sent; ticked inner nodes are left out.
        if (nodes[i].isSelected && ((nodes[i].getChildCount()== 0))) { // Select a leaf
          // The ID is cut from the node label between the last "(" and the final character:
          // "Reports  (12)" has length 13 and "(" at 9, giving substring(10, 12) = "12".
          int nodelen=nodes[i].toString().length();
          int nodebegin=nodes[i].toString().lastIndexOf("(");
          String fun_id=nodes[i].toString().substring(nodebegin+1,nodelen-1);
          RoleFunctionIDs.add(fun_id);
        }
      }
  try{
      URL url4 = new URL(ServerUrl + "/servlet/com.ixnetra.essp.org.servlet.DelAllFunction");
      URLConnection urlcon4 = url4.openConnection();
      urlcon4.setDoInput(true);
      urlcon4.setDoOutput(true);
      urlcon4.setUseCaches(false);
      urlcon4.setRequestProperty("Content_type",
                                 "application/x-www-form-urlencoded");
      // Writes the role ID and then the Vector of leaf IDs, in the order the servlet reads them.
      ObjectOutputStream out = new ObjectOutputStream(urlcon4.getOutputStream());
      out.writeObject(roleID);
      out.writeObject(RoleFunctionIDs);
      out.flush();
      out.close();
      String flag = "false";
      ObjectInputStream in4 = new ObjectInputStream(urlcon4.getInputStream());
      flag = (String) in4.readObject();
      in4.close();
      // Only the exact reply "false" counts as failure; any other string shows success. Connection
      // or stream exceptions are printed and show no dialog.
      if (flag.equals("false")) {
           JOptionPane.showMessageDialog(this,
                                         "updateScopeUnit serlvet error");
         }
      else {
           JOptionPane.showMessageDialog(this,"success");
         }

    }catch(Exception ep){ep.printStackTrace();}
  }
  /**
   * Chooses the source used by getParameter(String, String); the shown code never sets it to true.
   */
  private boolean isStandalone = false;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel1 = new JLabel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
}
