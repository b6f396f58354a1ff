/*
 * Menu is a Swing tree node for one function entry that Castor JDO also persists, so one object is
 * both a row loaded from the database and a node in an in-memory menu tree. Each static method
 * opens its own database and transaction through DBConnection. Both getAllMenu queries return only
 * rows whose OpenMK is "1", and delete sets OpenMK to "0", so deleted rows drop out of those lists
 * while getMenu can still load them. Custom writeObject and readObject carry the fields, the
 * inherited parent and children links, and the roles and users vectors in a named-field stream
 * layout.
 */
package com.ixnetra.essp.system.databean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.FuncTree;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class Menu extends DefaultMutableTreeNode implements Serializable {
    private String SysFuncID = "";
    private String Layer = "";
    private int Sequence = 0;
    private String FuncName = "";
    /**
     * Active flag compared as a string: both queries select "1" and delete writes "0".
     */
    private String OpenMK = "";
    private String IsLast = "";
    private String FuncAddress = "";
    /**
     * getAllMenu(kind) matches this exact string, as main does with MENU_KIND.
     */
    private String Kind = "";
    private String description = "";
    private String Icon = "";
    private String IconOn = "";
    private String IconDown = "";
    /**
     * Serialized under the stream names Roles and Users, not the field names; readObject maps them
     * back.
     */
    private Vector roles = new Vector();
    private Vector users = new Vector();

    public static final String MENU_KIND = "menu";
    public static final String PROCESS_KIND = "process";

    public Menu() {
    }

    // Stream layout used by writeObject/readObject
    private static final ObjectStreamField[] serialPersistentFields =
            {new ObjectStreamField("SysFuncID", String.class),
             new ObjectStreamField("Layer", String.class),
             new ObjectStreamField("Sequence", Integer.TYPE),
             new ObjectStreamField("FuncName", String.class),
             new ObjectStreamField("OpenMK", String.class),
             new ObjectStreamField("IsLast", String.class),
             new ObjectStreamField("FuncAddress", String.class),
             new ObjectStreamField("Kind", String.class),
             new ObjectStreamField("parent", Menu.class),
             new ObjectStreamField("children", Collection.class),
             new ObjectStreamField("Icon", String.class),
             new ObjectStreamField("IconOn", String.class),
             new ObjectStreamField("IconDown", String.class),
             new ObjectStreamField("Roles", Vector.class),
             new ObjectStreamField("Users", Vector.class)};


    /**
     * Returns FuncName instead of the inherited user-object text, so tree renderers that call
     * toString show the function name.
     */
    public String toString() {
        return FuncName;
    }


    public String getFuncAddress() {
        return FuncAddress;
    }

    /**
     * Returns the inherited children Vector itself, not a copy. It stays null until a child is
     * inserted or setChilds is called, which is why callers check for null.
     */
    public Vector getChilds() {
        return children;
    }

    /**
     * Swaps in the vector as it is; the parent links of the children are not changed.
     */
    public void setChilds(Vector childs) {
        children = childs;
    }


    public void setFuncAddress(String FuncAddress) {
        this.FuncAddress = FuncAddress;
    }

    public String getFuncName() {
        return FuncName;
    }


    public String getIsLast() {
        return IsLast;
    }

    public String getLayer() {
        return Layer;
    }

    public String getOpenMK() {
        return OpenMK;
    }

    public int getSequence() {
        return Sequence;
    }

    public String getSysFuncID() {
        return SysFuncID;
    }

    public void setSysFuncID(String SysFuncID) {
        this.SysFuncID = SysFuncID;
    }

    public void setSequence(int Sequence) {
        this.Sequence = Sequence;
    }

    /** The parent menu, typed as the Castor mapping's field (parent, PARENT_ID). */
    public Menu getParent() {
        // The cast throws ClassCastException if the inherited parent was set through the
        // MutableTreeNode overload to a node that is not a Menu.
        return (Menu) parent;
    }

    /**
     * Overloads the inherited setParent but only stores the reference; this node is not added to
     * the new parent's children.
     */
    public void setParent(Menu parent) {
        this.parent = parent;
    }

    public void setOpenMK(String OpenMK) {
        this.OpenMK = OpenMK;
    }

    public void setLayer(String Layer) {
        this.Layer = Layer;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    public void setFuncName(String FuncName) {
        this.FuncName = FuncName;
    }


    private void writeObject(ObjectOutputStream out)
            throws IOException {

        // put accepts only names declared in serialPersistentFields and throws
        // IllegalArgumentException for any other name.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("SysFuncID", SysFuncID);
        fields.put("Layer", Layer);
        fields.put("Sequence", Sequence);
        fields.put("FuncName", FuncName);
        fields.put("OpenMK", OpenMK);
        fields.put("IsLast", IsLast);
        fields.put("FuncAddress", FuncAddress);
        fields.put("Kind", Kind);
        fields.put("Icon", Icon);
        fields.put("IconOn", IconOn);
        fields.put("IconDown", IconDown);

        if (this.parent != null) {
        }
        // parent is written as a full object, so serializing one node also writes its ancestors
        // and, through their children, the rest of the connected tree.
        fields.put("parent", parent);
        try {
            children = getChilds();
        } catch (Exception e) {
            Log.writeDebug(1000, e);
        }
        if (children != null && children.size() > 0) {
        }
        // Written as it is, so a node without children writes null here.
        fields.put("children", children);
        fields.put("Roles",roles);
        fields.put("Users",users);

        // Nothing reaches the stream until writeFields, so every put must come before this call.
        out.writeFields();
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {

        // When a name is absent from the stream, get returns the default passed as its second
        // argument.
        ObjectInputStream.GetField fields = in.readFields();

        // Missing strings become null, except Kind, which falls back to an empty string. Missing
        // vectors become new empty ones, and Sequence falls back to 0.
        SysFuncID = (String) fields.get("SysFuncID", null);
        Layer = (String) fields.get("Layer", null);
        Sequence = fields.get("Sequence", 0);
        FuncName = (String) fields.get("FuncName", null);
        OpenMK = (String) fields.get("OpenMK", null);
        IsLast = (String) fields.get("IsLast", null);
        FuncAddress = (String) fields.get("FuncAddress", null);
        Kind = (String) fields.get("Kind", "");
        parent = (Menu) fields.get("parent", null);
        Icon = (String) fields.get("Icon", null);
        IconOn = (String) fields.get("IconOn", null);
        IconDown = (String) fields.get("IconDown", null);
        children = (Vector) fields.get("children", new Vector());
        roles = (Vector)fields.get("Roles", new Vector());
        users = (Vector)fields.get("Users", new Vector());

    }

    /**
     * Two menus are equal when their SysFuncID values match, including when both are null. All
     * other fields and the tree position are ignored, so a clone with the same ID equals its
     * source.
     */
    public boolean equals(Object other) {
        if (!(other instanceof Menu)) {
            return false;
        }
        if (!Objects.equals(((Menu) other).getSysFuncID(), this.getSysFuncID())) {
            return false;
        }
        return true;
    }

    public String getKind() {
        return Kind;
    }

    public void setKind(String Kind) {
        this.Kind = Kind;
    }

    public Vector getRoles() {
        return roles;
    }

    public void setRoles(Vector roles) {
        this.roles = roles;
    }

    public Vector getUsers() {
        return users;
    }

    public void setUsers(Vector users) {
        this.users = users;
    }

    /**
     * super.clone copies fields shallowly, so the copy shares roles and users with the source. The
     * steps below give it an empty child list and no parent, which detaches it from the tree.
     */
    public Object clone() {
        Menu newNode = null;
        try {
            newNode = (Menu) super.clone();


            newNode.children = new Vector();
            newNode.parent = null;

            return newNode;
        } catch (Exception e) {
            // Any clone failure becomes an Error that carries only the exception text.
            throw new Error(e.toString());
        }
    }


    /**
     * Sorts this node's children in place with FuncTree.MENU_COMP, then recurses depth-first into
     * every child that has children of its own. Every child must be a Menu, or the cast throws.
     */
    public void sortChilds() {
        if (children == null || children.size() <= 0) {
            return;
        }
        Collections.sort(children, FuncTree.MENU_COMP);
        for (int i = 0; i < children.size(); i++) {
            if (children != null && ((Menu) children.get(i)).children != null && ((Menu) children.get(i)).children.size() > 0) {
                ((Menu) children.get(i)).sortChilds();
            }
        }
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getIconOn() {
        return IconOn;
    }

    public void setIconOn(String IconOn) {
        this.IconOn = IconOn;
    }

    public String getIconDown() {
        return IconDown;
    }

    public void setIconDown(String IconDown) {
        this.IconDown = IconDown;
    }

    public void setDescription(String description){
        this.description=description;
    }
    public String getDescription(){
      return this.description;
    }
    /**
     * Returns every persisted Menu whose OpenMK is "1", using its own connection and transaction.
     * On any exception it prints the trace, releases the database and returns whatever was
     * gathered so far, possibly an empty vector, instead of throwing.
     */
    public static Vector getAllMenu(){
      Vector result=new Vector();
      Database db = null;
      try{
        new DBConnection();
        db = DBConnection.getDB();
        db.begin();
        OQLQuery oql=db.getOQLQuery("select q from com.ixnetra.essp.system.databean.Menu q where q.OpenMK=$1 ");
        oql.bind("1");
        QueryResults results=oql.execute();
        while (results.hasMore()){
          result.add(results.next());
        }
        // When an earlier step throws, the transaction is rolled back and the database closed.
        db.commit();
        db.close();
      }catch(Exception e){
        e.printStackTrace(System.out);
        DBConnection.release(db);
      }
      return result;
    }
    /**
     * Works like the no-argument form but also requires Kind to equal the given string. $1 and $2
     * are bound in call order, so the two bind calls must stay in this sequence.
     */
    public static Vector getAllMenu(String kind){
      Vector result=new Vector();
      Database db = null;
      try{
        new DBConnection();
        db = DBConnection.getDB();
        db.begin();
        OQLQuery oql=db.getOQLQuery("select q from com.ixnetra.essp.system.databean.Menu q where q.OpenMK=$1 and q.Kind=$2");
        oql.bind("1");
        oql.bind(kind);
        QueryResults results=oql.execute();
        while (results.hasMore()){
          result.add(results.next());
        }
        db.commit();
        db.close();
      }catch(Exception e){
        e.printStackTrace(System.out);
        DBConnection.release(db);
      }
      return result;
    }
    /**
     * Loads one Menu by its SysFuncID key, whatever its OpenMK value. Any exception from the load
     * or the transaction is printed, and null is returned.
     */
    public static Menu getMenu(String sysFuncID){
      Menu menu=null;
      Database db = null;
      try{
        new DBConnection();
        db = DBConnection.getDB();
        db.begin();
        menu=(Menu)db.load(Menu.class,sysFuncID);
        db.commit();
        db.close();
      }catch(Exception e){
        e.printStackTrace(System.out);
        DBConnection.release(db);
      }
      return menu;
    }
    /**
     * Inserts the menu as a new row. Unlike the read methods, it rethrows a failure wrapped in
     * RuntimeException after releasing the database.
     */
    public static void addToDb(Menu menu){
      Database db = null;
      try{
        new DBConnection();
        db = DBConnection.getDB();
        db.begin();
        db.create(menu);
        db.commit();
        db.close();
      }catch(Exception e){
        e.printStackTrace(System.out);
        DBConnection.release(db);
        throw new RuntimeException(e);
      }
    }
    /**
     * Loads the row by SysFuncID and sets its name, description, kind, sequence, IsLast and
     * address. The object was loaded inside this transaction, so Castor stores the changes on
     * commit without an explicit update call.
     */
    public static void update(String SysFuncID,String FuncName,String description,String Kind,String Layer,int Sequence,String IsLast,String FuncAddress){
      Database db = null;
      try{
        new DBConnection();
        db = DBConnection.getDB();
        db.begin();
        Menu menu=(Menu)db.load(Menu.class,SysFuncID);
        menu.setFuncName(FuncName);
        menu.setDescription(description);
        menu.setKind(Kind);
        menu.setSequence(Sequence);
        menu.setIsLast(IsLast);
        menu.setFuncAddress(FuncAddress);
        db.commit();
        db.close();
      }catch(Exception e){
        e.printStackTrace(System.out);
        DBConnection.release(db);
        throw new RuntimeException(e);
      }
    }
    /**
     * Soft delete: the row stays and only OpenMK becomes "0", which hides it from both getAllMenu
     * queries. A failure is rethrown as RuntimeException.
     */
    public static void delete(String SysFuncID){
      Database db = null;
      try{
        new DBConnection();
        db = DBConnection.getDB();
        db.begin();
        Menu menu=(Menu)db.load(Menu.class,SysFuncID);
        menu.setOpenMK("0");
        db.commit();
        db.close();
      }catch(Exception e){
        e.printStackTrace(System.out);
        DBConnection.release(db);
        throw new RuntimeException(e);
      }
    }
    /**
     * Prints the SysFuncID and IconDown of each active menu whose Kind is MENU_KIND.
     */
    public static void main(String []args){
      Vector vec=Menu.getAllMenu(Menu.MENU_KIND);
      for(int i=0;i<vec.size();i++){
        Menu emp=(Menu)vec.get(i);
        System.out.println("IconDown["+emp.getSysFuncID()+"]="+emp.getIconDown());
      }
    }

}
