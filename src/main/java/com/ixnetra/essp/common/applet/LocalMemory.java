package com.ixnetra.essp.common.applet;

import java.applet.Applet;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * A tree model in local memory.
 */
public class LocalMemory extends Applet {
    /**
     * Maps each id to a HashMap of property values. The "parent" property links entries into a
     * tree, and order/order2 write an "index" property.
     */
    private HashMap map = new HashMap();
    private boolean isStandalone = false;

    /**
     * The next value handed out by sort and sort2; reset by order and order2.
     */
    private int count = 0;

    public static final String SLIPT = "$";
    /**
     * Most public methods set this true on entry and false when they catch an exception, so it
     * reports whether the latest call succeeded. getChildNum and getAppletInfo leave it untouched.
     */
    private boolean state = true;

    public String getParameter(String key, String def) {
        return isStandalone ? System.getProperty(key, def)
                            : ((getParameter(key) != null) ? getParameter(key)
                                                           : def);
    }

    public void init() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization
     *
     * @throws Exception Throws exception
     */
    private void jbInit() throws Exception {
    }

    /**
     * Set value with a given id for the temp data
     *
     * @param id used as the key of temp data
     * @param propName used as the key of field value in temp data
     * @param value used as the field value in temp data
     */
    public void setValue(String id, String propName, String value) {
        try {
            state = true;

            HashMap valueMap = (HashMap) map.get(id);

            if (valueMap == null) {
                valueMap = new HashMap();
            }

            map.put(id, valueMap);

            valueMap.put(propName, value);
        } catch (Exception e) {
            state = false;
        }
    }

    /**
    * Detete value with a given id for all temp data
    *
    * @param id =key
    */
    public void deleteValue(String id) {
       try {
           state = true;
           map.remove(id);
       } catch (Exception e) {
           state = false;
       }
   }

   /**
   * Detete value with a given id for all temp data
   *
   * @param id used as the key of temp data
   * @param propName used as the key of field value in temp data
   */
   public void deleteValue(String id, String propName) {
       try {
           state = true;
           HashMap valueMap = (HashMap) map.get(id);         
           // An absent id makes valueMap null; the resulting exception sets state false.
           valueMap.remove(propName);       
       } catch (Exception e) {
           state = false;
       }
   }
   
   /**
   * Detete All code under this code with a given id for all temp data
   *
   * @param subRoot used as the Root of Delete tree
   */
   public void deleteTree(String subRoot) {
       // Removes subRoot and, recursively, every entry whose parent chain leads to it. subRoot is
       // removed first, so a parent cycle through it still ends.
       try {
           state = true;
           map.remove(subRoot);
           Iterator allKey = map.keySet().iterator();
           while (allKey.hasNext()) {
               String idKey = (String) allKey.next();

               HashMap valueMap = (HashMap) map.get(idKey);

               if (valueMap != null) {
                   String parent = (String) valueMap.get("parent");

                   if ((parent != null) && subRoot.equals(parent)) {
                	   deleteTree(idKey);
                	   // The recursive call removes keys from map, so the old iterator would throw
                	   // ConcurrentModificationException. A fresh iterator restarts the scan from
                	   // the first key, which costs one full rescan per removed child.
                	   allKey = map.keySet().iterator();
                   }
               }
           }
        } catch (Exception e) {
           state = false;
        }
   }
   
   
   /**
    * Set a value in a submap.
    *
    * @param x the '#'-separated path of keys, ending with the key and the value
    */
   public void setSubmapValue(String x) {
       // Every segment but the last two is a nested map step, created if missing. The last two are
       // key and value, so "n1#attrs#color#red" sets map[n1][attrs][color] = "red", and
       // "id#prop#val" acts like setValue. With fewer than two segments the top-level entry is
       // still created before the index error sets state false. An existing non-map value on the
       // path causes a ClassCastException.
       try {
           state = true;
           String[] path = x.split("#");
           int i = path.length; //i为数组长度
           HashMap subMap1 = (HashMap) map.get(path[0]);
           HashMap subMap2 = new HashMap(); //中间的SUB树
           if (subMap1 == null) {
               subMap1 = new HashMap();
           }
           map.put(path[0], subMap1);         
  
           for (int j=1;j<i-2;j++) {
        	   subMap2 = (HashMap)subMap1.get(path[j]);
               if (subMap2 == null) {
            	   subMap2 = new HashMap();
               }
               subMap1.put(path[j], subMap2);
               subMap1 = subMap2;
           }     
           subMap1.put(path[i-2], path[i-1]);
           
       } catch (Exception e) {
           state = false;
       }
   }

   /**
    * Walks every segment but the last from the top-level map, then removes the last key.
    * "n1#attrs#color" removes color from map[n1][attrs], and a single segment removes the whole
    * top-level entry.
    */
   public void deleteSubmapValue(String x) {
       try {
           state = true;
           String[] path = x.split("#");
           int i = path.length; //i为数组长度
           HashMap submap = map;
           
           for (int j=0;j<=i-2;j++) {               
        	   submap = (HashMap)submap.get(path[j]);         
           }
           submap.remove(path[i-1]);
       } catch (Exception e) {
           state = false;
       }
  }


 /**
    * Move a top-level map into another top-level map.
    *
    * @param MainId the key of the map that receives the sub map
    * @param MapId the key of the map to move
    */
   public void setSubMap(String MainId, String MapId) {
       // The moved entry leaves the top level, so tree methods such as getRoot, getChildNum and
       // order no longer see it; only the '#' path methods reach it. If either id is absent,
       // nothing changes and state becomes false.
       try {
           state = true;
           HashMap MainMap = (HashMap) map.get(MainId);
           HashMap CurrentMap = (HashMap) map.get(MapId);
           if(MainMap!=null && CurrentMap!=null){
               MainMap.put(MapId, CurrentMap);
               map.remove(MapId);
           }else{
            state = false;
           }
       } catch (Exception e) {
           state = false;
       }
   }

    /**
    * get the sub map's value for a given path
    *
    * @param x the '#'-separated path of the value
    * @return The value at the end of the path
    */
   public String getSubmapValue(String x) {
       // Mirrors setSubmapValue without the value: "n1#attrs#color" returns "red". A missing step
       // or a non-String end value yields null with state false.
       try {
           state = true;
           String[] path = x.split("#");
           int i = path.length; //i为数组长度 
           HashMap subMap = (HashMap) map.get(path[0]);
           
           for (int j = 1;j<i-1;j++) {
        	   subMap = (HashMap) subMap.get(path[j]); 
           }      
           return (String) subMap.get(path[i-1]);
       } catch (Exception e) {
           state = false;
           return null;
       }
   }

    /**
     * Set parent for a child.
     *
     * @param id The key of child.
     * @param parent The id of parent.
     */
    public void setParent(String id, String parent) {
        try {
            state = true;

            HashMap valueMap = (HashMap) map.get(id);

            if (valueMap == null) {
                valueMap = new HashMap();
            }
            // A null parent removes the link, making id a root.
            if (parent == null) {
                valueMap.remove("parent");
            } else {
                valueMap.put("parent", parent);
            }
            map.put(id, valueMap);
        } catch (Exception e) {
            state = false;
        }
    }


    /**
     * Get the field value in the temp data by given id
     *
     * @param id used as the key of temp data
     * @param propName used as the key of field value in temp data
     * @return The  value of  a field in the temp data by given id
     */
    public String getValue(String id, String propName) {
        try {
            state = true;

            HashMap valueMap = (HashMap) map.get(id);

            // An absent id returns null with state still true.
            if (valueMap == null) {
                valueMap = new HashMap();
            }

            return (String) valueMap.get(propName);
        } catch (Exception e) {
            state = false;

            return null;
        }
    }

    /**
     * Get the parent id of the child.
     *
     * @param id The key of child
     * @return The parent id
     */
    public String getParent(String id) {
        try {
            state = true;

            HashMap valueMap = (HashMap) map.get(id);

            if (valueMap == null) {
                valueMap = new HashMap();
            }

            return (String) valueMap.get("parent");
        } catch (Exception e) {
            state = false;

            return null;
        }
    }

    /**
     * Does nothing.
     *
     * @param id The parent id.
     */
    public void setName(String id) {
    }

    /**
     * Get the child id with the given id as the key of field "parent".
     *
     * @param id The parent id
     * @return The children id vector
     */
    private String[] getChilds(String id) {
        // Returns null rather than an empty array when there are no children.
        Vector vec = new Vector();
        Iterator allKey = map.keySet().iterator();

        while (allKey.hasNext()) {
            String idKey = (String) allKey.next();

            HashMap valueMap = (HashMap) map.get(idKey);

            if (valueMap != null) {
                String parent = (String) valueMap.get("parent");

                if ((parent != null) && id.equals(parent)) {
                    vec.add(idKey);
                }
            }
        }
        if (vec.size() == 0) {
            return null;
        }

        String[] ret = new String[vec.size()];

        for (int i = 0; i < vec.size(); i++) {
            ret[i] = (String) vec.get(i);
        }
        return ret;
    }

    /**
     * Get all id that have not parent.
     *
     * @param name The name that used to sort.
     * @return The all roots id vector.
     */
    private Vector getRoot(String name) {
        // Roots are entries with no "parent" key. They are bubble-sorted by the named property
        // using String.compareTo; every root must have that property, or a NullPointerException
        // ends the sort. For example, values "b","a" give ["a","b"].
        Iterator allKey = map.keySet().iterator();
        Vector vc = new Vector();

        while (allKey.hasNext()) {
            String idKey = (String) allKey.next();

            HashMap valueMap = (HashMap) map.get(idKey);

            if (valueMap != null) {
                String parent = (String) valueMap.get("parent");

                if (parent == null) {
                    vc.add(idKey);
                }
            }
        }
        for (int i = 0; i < vc.size() - 1; i++) {
            for (int j = 0; j < vc.size() - 1; j++) {
                String n = (String) vc.get(j);
                HashMap chidmap = (HashMap) map.get(n);
                String x = (String) chidmap.get(name);
                String m = (String) vc.get(j + 1);
                HashMap chidmap2 = (HashMap) map.get(m);
                String y = (String) chidmap2.get(name);
                if (x.compareTo(y) > 0) {
                    vc.remove(j);
                    vc.insertElementAt(m, j);
                    vc.remove(j + 1);
                    vc.insertElementAt(n, j + 1);
                }
            }
        }
        return vc;
    }

    /**
     * Sort from top to bottom and from left to right.
     *
     * @param id The start id that used to sort.
     */
    private void sort(String id) {
        // Numbers nodes depth-first: a node gets the next count, then its children do, in HashMap
        // iteration order. setValue only replaces the value of an existing key, which is not a
        // structural change, so the enclosing iterator stays valid.
        setValue(id, "index", "" + (count++));
        Iterator allKey = map.keySet().iterator();

        while (allKey.hasNext()) {
            String idKey = (String) allKey.next();

            HashMap valueMap = (HashMap) map.get(idKey);

            if (valueMap != null) {
                String parent = (String) valueMap.get("parent");

                if ((parent != null) && id.equals(parent)) {
                    sort(idKey);
                }
            }
        }
    }

    /**
     * Get the id of the entry whose "index" field equals the given index
     *
     * @param index the value of the "index" field
     * @return The id of the matching entry, or null
     */
    public String getNo(String index) {
        try {
            state = true;

            Iterator allKey = map.keySet().iterator();

            while (allKey.hasNext()) {
                String idKey = (String) allKey.next();

                HashMap valueMap = (HashMap) map.get(idKey);

                if (valueMap != null) {
                    String index2 = (String) valueMap.get("index");

                    // Indexes are stored as decimal strings, so "3" matches but "03" does not.
                    if ((index2 != null) && index.equals(index2)) {
                        return idKey;
                    }
                }
            }

            return null;
        } catch (Exception e) {
            state = false;

            return null;
        }
    }

    /**
     * Get the count of the map size.
     *
     * @return Return the count of map size.
     */
    public int getCount() {
        state = true;

        return map.size();
    }

    /**
     * Get the layer of the node in whole tree.
     *
     * @param id The key of node.
     * @return The layer of the node in whole tree.
     */
    public int getLayer(String id) {
        // A root is layer 1, and each parent step adds one, so c→b→a gives 3. A parent that is not
        // an entry still counts as a layer. Parent links must not form a cycle, or this loop never
        // ends.
        try {
            state = true;

            int i = 1;

            String idx = null;

            for (idx = getParent(id); idx != null; idx = getParent(idx)) {
                ++i;
            }

            return i;
        } catch (Exception e) {
            state = false;

            return -1;
        }
    }

    /**
     * Send the map data to the given URL.
     *
     * @param surl The URL address.
     */
    public void setData(String surl) {
        try {
            URL url = new URL(surl);
            state = true;

            URLConnection urlcon = url.openConnection();

            // Writting

            urlcon.setDoInput(true);
            urlcon.setDoOutput(true);
            urlcon.setUseCaches(false);

            ObjectOutputStream oos = new ObjectOutputStream(urlcon
                                                            .getOutputStream());

            oos.writeObject(map);
            oos.flush();
            oos.close();

            // Reading the reply to the end makes the request complete. The ObjectInputStream
            // constructor needs a serialization header in the reply, or state becomes false.
            InputStream is = new ObjectInputStream(urlcon.getInputStream());

            while (is.read() != -1);
            is.close();
        } catch (Exception e) {
            state = false;
            System.out.println("Connect error!");
        }
    }

    /**
     * Order the data by the given name.
     *
     * @param name The element name that to be ehe field mark of order.
     */
    public void order(String name) {
        // count restarts at 0, so indexes run 0..n-1 over the entries reachable from roots.
        // Entries not reachable from a root keep any stale index.
        try{
            state = true;

            count = 0;

            Vector root = getRoot(name);

            for (int i = 0; i < root.size(); i++) {
                sort((String) root.get(i));
            }
        } catch (Exception e) {
            state = false;
        }
    }

    /**
     * Sort by element name.
     *
     * @param name The element name that to be ehe field mark of order.
     */
    public void order2(String name) {
        // Roots R1 (name "a") with child C and R2 (name "b") give R1=0, C=1, R2=2.
        try {
            state = true;

            count = 0;

            Vector root = getRoot(name);

            for (int i = 0; i < root.size(); i++) {
                sort2((String) root.get(i), name);
            }
        } catch (Exception e) {
            state = false;
        }
    }

    /**
     * Add a child.
     *
     * @param id The key of parent.
     * @param childID The key of child.
     */
    public void addChild(String id, String childID) {
        try {
            state = true;
            setParent(childID, id);
        } catch (Exception e) {
            state = false;
        }
    }

    /**
     * Remove the child id childID from id in map.
     *
     * @param id The key of parent.
     * @param childID The key of child.
     */
    public void removeChild(String id, String childID) {
        // Clears childID's parent link whatever it currently is; id is not consulted.
        try {
            state = true;

            setParent(childID, null);
        } catch (Exception e) {
            state = false;
        }
    }

    /**
     * Sort by element name.
     *
     * @param id The start id that used to sort.
     * @param name The element name that used to sort.
     */
    private void sort2(String id, String name) {
        // Like sort, but each node's children are ordered by the named property before recursing.
        // A child lacking the property throws, leaving the indexes assigned so far in place.
        setValue(id, "index", "" + (count++));

        Vector vec = new Vector();
        String temp = "";
        Iterator allKey = map.keySet().iterator();

        while (allKey.hasNext()) {
            String idKey = (String) allKey.next();

            HashMap valueMap = (HashMap) map.get(idKey);

            if (valueMap != null) {
                String parent = (String) valueMap.get("parent");

                if ((parent != null) && id.equals(parent)) {
                    vec.add(idKey);
                }
            }
        }

        if (vec.size() == 0) {
            return;
        }

        for (int i = 0; i < vec.size() - 1; i++) {
            for (int j = 0; j < vec.size() - 1; j++) {
                String n = (String) vec.get(j);
                HashMap chidmap = (HashMap) map.get(n);
                String x = (String) chidmap.get(name);
                String m = (String) vec.get(j + 1);
                HashMap chidmap2 = (HashMap) map.get(m);
                String y = (String) chidmap2.get(name);
                if (x.compareTo(y) > 0) {
                    vec.remove(j);
                    vec.insertElementAt(m, j);
                    vec.remove(j + 1);
                    vec.insertElementAt(n, j + 1);
                }
            }
        }

        for (int i = 0; i < vec.size(); i++) {
            sort2((String) vec.get(i), name);
        }
    }

    /**
     * Get the state of this copy.
     *
     * @return boolean
     */
    public boolean getState() {
        return state;
    }

    /**
     * Set the map date into the file: path
     * @param path The path of the file used to set data
     */
    public void writeFile(String path) {
        try {
            state = true;
            File file = new File(path);
            // FileOutputStream truncates an existing file, so the saved map replaces earlier
            // contents.
            if (file.exists() == false) {
                file.createNewFile();
            }
            FileOutputStream fo = new FileOutputStream(path);
            ObjectOutputStream oos = new ObjectOutputStream(fo);
            oos.writeObject(map);
        } catch (Exception e) {
            state = false;
        }
    }

    /**
     * Get the map data from the file :path
     * @param path The path of the file used to get data
     */
    public void readFile(String path) {
        try {
            state = true;

            FileInputStream fi = new FileInputStream(path);

            ObjectInputStream oi = new ObjectInputStream(fi);
            // The map is replaced only if the whole read succeeds; on failure the old map stays.
            map = (HashMap) oi.readObject();
        } catch (Exception e) {
            state = false;
        }
    }

    /**
     * get the size of the x submap
     * @param x : x is the path of the submap
     * @return The size of the submap.
     */
    public int getCount(String x) {
        // Unlike getSubmapValue, every segment is a map step, so "n1#attrs" gives the size of
        // map[n1][attrs]. A missing step returns -1.
        try {
           state = true;
           String[] path = x.split("#");
           int i = path.length; //i为数组长度 
           HashMap subMap = (HashMap) map.get(path[0]);
           for (int j = 1;j<i;j++) {
        	   subMap = (HashMap) subMap.get(path[j]); 
           } 
           return  subMap.size();
      } catch (Exception e) {
          state = false;
          return  -1;
      }   
    }

    /**
     * get the key of the x submap
     * @param x : x is the path of the submap
     * @param index : the 1-based position of the key in the x submap
     * @return the key.
     */
    public String getKey(String x, int index) {
        // index is 1-based, over HashMap key order, so the same index can give a different key
        // after the submap changes. Keys must be Strings, or toArray throws ArrayStoreException.
        // An out-of-range index returns null with state false.
        try {
            state = true;   
            String[] path = x.split("#");
            int i = path.length; //i为数组长度 
            HashMap subMap = (HashMap) map.get(path[0]);
            for (int j = 1;j<i;j++) {
         	   subMap = (HashMap) subMap.get(path[j]); 
            } 
            //定义key的数组并且赋值
            String Keys[] = new String[subMap.size()];  
            subMap.keySet().toArray(Keys);
            return Keys[index-1];
       } catch (Exception e) {
           state = false;
           return  null;
       }   
   }

    public int getChildNum(String id) {

        try {
            int iNum = 0;
            Iterator allKey = map.keySet().iterator();

            while (allKey.hasNext()) {
                String idKey = (String) allKey.next();

                HashMap valueMap = (HashMap) map.get(idKey);

                if (valueMap != null) {
                    String parent = (String) valueMap.get("parent");

                    // Counts direct children only, not deeper descendants.
                    if ((parent != null) && id.equals(parent)) {
                       iNum++;
                    }
                }
            }
            return  iNum;
        } catch (Exception e) {

            return -1;
        }

    }

    public String getAppletInfo() {
        return "Applet Information";
    }

    public String[][] getParameterInfo() {
        return null;
    }
}
