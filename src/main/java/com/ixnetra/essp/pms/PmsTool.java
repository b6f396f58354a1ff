/*
 * Runs the project-management applet: init derives server addresses from applet parameters, then
 * jbInit builds a HideTab and shows one of its tabs. The tabs share state through storeMap, a tree
 * of nested HashMaps addressed by slash-separated paths and reached through the static instance.
 * save clears that tree, calls TabbedPanel.save and posts the map to PmsServlet after a SAVE
 * command; open sends OPEN and replaces the tree with the servlet's reply before calling
 * TabbedPanel.open. enableTab refreshes a tab's singleton only while that tab's freshness flag is
 * set, and setAccountChange or setWbsChange raise the flags again. requestHrAlloc and
 * requestHrPlan drive the browser page through JSObject, and hrAllocOK passes comma-separated
 * results back to the stored sponsor.
 */
package com.ixnetra.essp.pms;

import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.essp.pms.activity.ActivityTreeWBS;
import com.ixnetra.essp.pms.pbs.PBSTab;
import com.ixnetra.essp.pms.pwp.PwpTab;
import com.ixnetra.essp.pms.template.Template;
import com.ixnetra.essp.pms.wbs.WBSTree;
import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.ui.UISetting;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class PmsTool extends Applet implements PmsFunction
{
    /**
     * Set in jbInit from the userId parameter, with a fixed default, and nulled by destroy; being
     * static it is shared across instances.
     */
    public static String userId = "";
    public static String account_ID = "";
    /**
     * Read from the db configuration when the class loads; ServletURL below takes its web.server
     * key, and init hands that to HandleServlet.
     */
    private static Config cfg = new Config("db");
    String ServletURL = cfg.getValue("web.server");
    /**
     * Set by init and cleared by destroy; saveToMap and getFromMap go through instance.storeMap
     * rather than this, so they need init to have run.
     */
    public static PmsTool instance;
    /**
     * Streams of the most recent save or open exchange; null until one has reached the servlet.
     */
    ObjectInputStream is = null;
    ObjectOutputStream os = null;
    /**
     * True only when started through main, which makes getParameter read system properties instead
     * of applet parameters.
     */
    private boolean isStandalone = false;
    String param0;
    BorderLayout borderLayout1;
    HideTab TabbedPanel = null;
    /**
     * Root of the shared tree: each key is one path segment, and each value is either a nested
     * HashMap or a leaf object.
     */
    HashMap storeMap = new HashMap();
    private boolean isFresh = true;
    //项目改变标志
    public static boolean isAccountChanged = true;
    //分配权限 ,存放PbsId对应Alloc_code的TreeMap
    public TreeMap allPbsAssignMap = new TreeMap();

    /**
     * Returns the live map itself, so changes made by callers affect this tool.
     */
    public TreeMap getPbsAssignMap()
    {
        return allPbsAssignMap;
    }

    /**
     * Standalone it returns System.getProperty(key, def); in a browser it returns the applet
     * parameter, or def when the page does not set it.
     */
    public String getParameter(String key, String def)
    {
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }

    /**
     * Raises every freshness flag, so the next enableTab of each of the five refreshable tabs
     * calls its change() once; isAccountChanged is static, so this affects all instances.
     */
    public void setAccountChange()
    {
        this.isAccountChanged = true;
        this.isFreshActivity = true;
        this.isFreshWBS = true;
        this.isFreshPWP = true;
        this.isFreshPBS = true;
        this.isFreshTemplate = true;
    }

    /**
     * Only the activity tab is marked for reload; the other tabs keep their current content.
     */
    public void setWbsChange()
    {
        this.isFreshActivity = true;
    }

    /**
     * A failure of the look-and-feel setup is printed, and construction continues.
     */
    public PmsTool()
    {
        try
        {
            UISetting.SettingUIManager();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void init()
    {
        try
        {
            String accontServerUrl = getParameter("serverURL", "http://127.0.0.1:8080/essp");
            int iScheme = accontServerUrl.indexOf("://");
            int iSer = accontServerUrl.indexOf("/", iScheme < 0 ? 0 : iScheme + "://".length());
            String serverIpPort = iSer < 0 ? accontServerUrl : accontServerUrl.substring(0, iSer);
            Config.serverIpPort = serverIpPort;

            // Published before saveToMap is called, because saveToMap reads instance.storeMap.
            instance = this;
            HandleServlet.setServerURL(ServletURL);
            param0 = getParameter("param0", "");
            // userId still holds its previous value here; jbInit later overwrites this entry with
            // the parameter value.
            saveToMap("ActivityTab/userid", userId);

            Account.SREVERURL = accontServerUrl;
            AccountGroup.setDefServerUrl(accontServerUrl);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Separate try block: a failure above is printed, but the panel is still built.
        try
        {

            jbInit();
            initData();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Empty hook, called after jbInit.
     */
    public void initData()
    {
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        this.borderLayout1 = new BorderLayout();

        this.setLayout(this.borderLayout1);
        // The user id is stored under two paths, so both ActivityTab/userid and
        // ActivityTab/condition/userid can be read through getFromMap.
        userId = getParameter("userId", "000018");
        saveToMap("ActivityTab/userid", userId);
        saveToMap("ActivityTab/condition/userid", userId);
        // save, open, load and submit dereference TabbedPanel, so they need this line to have run.
        TabbedPanel = new HideTab();
        TabbedPanel.loadTabs("config");

        // Any non-empty testFlag selects HideTab index 2 instead of 0. HideTab indices are
        // zero-based, so this is the tab enableTab calls 3, shown here without the refresh that
        // enableTab would do.
        boolean bTestflag = !getParameter("testFlag", "").equals("");

        if (!bTestflag)
        {
            TabbedPanel.enableTab(0);
        }
        else
        {
            TabbedPanel.enableTab(2);
        }

        this.add(TabbedPanel, BorderLayout.CENTER);
    }

    //Start the applet
    public void start()
    {
    }

    //Stop the applet
    public void stop()
    {
    }

    //Destroy the applet
    public void destroy()
    {
        // After this, saveToMap and getFromMap fail because instance is null.
        instance = null;
        storeMap = null;
        userId = null;
        account_ID = null;
    }

    //Get Applet information
    public String getAppletInfo()
    {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo()
    {
        String[][] pinfo =
                {
                        {"param0", "String", ""},
                };
        return pinfo;
    }

    /**
     * True means the tab has not been reloaded since the last account or WBS change.
     */
    private boolean isFreshActivity = true;
    private boolean isFreshPWP = true;
    private boolean isFreshWBS = true;
    private boolean isFreshPBS = true;
    private boolean isFreshTemplate = true;

    /**
     * index is one-based and reaches HideTab as index - 1. Tabs 2, 3, 4, 5 and 9 call change() on
     * the WBS, activity, PWP, PBS and template singletons the first time they are shown after
     * their flag is raised. For example, after setAccountChange, enableTab(3) refreshes the
     * activity tree and a second enableTab(3) only shows it; other indices only switch.
     */
    public void enableTab(int index)
    {
        this.TabbedPanel.enableTab(index - 1);
        if (index == 3 && isFreshActivity)
        {
            ActivityTreeWBS.instance.change();
            isFreshActivity = false;
        }
        else if (index == 4 && isFreshPWP)
        {
            PwpTab.instance.change();
            isFreshPWP = false;
        }
        else if (index == 2 && isFreshWBS)
        {
            System.out.println("PmsTool 173||this.isFreshWBS " + isFreshWBS);
            WBSTree.instance.change();
            isFreshWBS = false;
        }
        else if (index == 5 && isFreshPBS)
        {
            System.out.println("PmsTool 178||this.isFreshPBS " + isFreshPBS);
            PBSTab.instance.change();
            isFreshPBS = false;
        }
        else if (index == 9 && isFreshTemplate)
        {
            System.out.println("PmsTool 188||this.isFreshTemplate " + isFreshTemplate);
            Template.instances.change();
            isFreshTemplate = false;
        }

        this.validate();
        // Cleared on every switch, including switches to indices that trigger no refresh.
        isAccountChanged = false;
    }

    public ObjectInputStream getInputStream()
    {
        return is;
    }

    public ObjectOutputStream getOutputStream()
    {
        return os;
    }

    public HashMap getStoreMap()
    {
        return storeMap;
    }

    /**
     * Null when no ActivityTab entry exists; a non-HashMap entry there makes the cast fail.
     */
    public HashMap getActivityMap()
    {
        return (HashMap) getFromMap("ActivityTab");
    }

    public void setActivityMap(HashMap map)
    {
        saveToMap("ActivityTab", map);
    }

    /**
     * Walks all segments but the last, creating an empty HashMap for each missing one, then puts
     * value under the last segment. Example: ActivityTab/condition/userid makes sure
     * storeMap.ActivityTab.condition exists and stores value as its userid; a path without a slash
     * stores at the root. An existing non-map value along the path makes the cast fail.
     */
    public void saveToMap(String path, Object value)
    {
        Object curValue = null;
        Vector maps = new Vector();

        HashMap tempMap = instance.storeMap;
        maps.add(tempMap);
        String[] paths = path.split("/");
        for (int i = 0; i < paths.length - 1; i++)
        {
            Object obj = tempMap.get(paths[i]);
            if (obj == null)
            {
                tempMap.put(paths[i], new HashMap());
            }
            tempMap = (HashMap) tempMap.get(paths[i]);
            maps.add(tempMap);
        }
        tempMap.put(paths[paths.length - 1], value);
    }

    /**
     * Read-only counterpart of saveToMap: it returns null as soon as a segment is missing and
     * never creates maps.
     */
    public Object getFromMap(String path)
    {
        Object curValue = null;
        HashMap tempMap = instance.storeMap;
        String[] paths = path.split("/");
        for (int i = 0; i < paths.length - 1; i++)
        {
            Object obj = tempMap.get(paths[i]);
            if (obj == null) return null;
            tempMap = (HashMap) obj;
        }
        return tempMap.get(paths[paths.length - 1]);
    }

    /**
     * The map is cleared first, so what is sent holds only entries stored during TabbedPanel.save;
     * errors are printed, and nothing reaches the caller.
     */
    public void save()
    {

        try
        {
            storeMap.clear();
            TabbedPanel.save();
            NetConnector netConn = new NetConnector();
            if (netConn.open(this, "/essp/servlet/PmsServlet"))
            {
                os = new ObjectOutputStream(netConn.getOutputStream());
                // The command string is written and flushed before the map, so the two writes must
                // keep this order.
                os.writeObject("SAVE");
                os.flush();
                os.writeObject(storeMap);
                os.flush();
                is = new ObjectInputStream(netConn.getInputStream());
                // The ObjectInputStream above is created only after the writes, because its
                // constructor blocks until it reads a stream header from the connection; the
                // single String reply is only printed.
                String ack = (String) is.readObject();
                is.close();
                System.out.println(ack);
            }
            else
            {
                System.out.println("连接servlet失败!");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void open()
    {
        try
        {
            // Cleared before connecting, so a failed connection leaves the tree empty.
            storeMap.clear();
            NetConnector netConn = new NetConnector();
            if (netConn.open(this, "/essp/servlet/PmsServlet"))
            {
                os = new ObjectOutputStream(netConn.getOutputStream());
                os.writeObject("OPEN");
                os.flush();
                os.close();
                is = new ObjectInputStream(netConn.getInputStream());
                // storeMap is replaced rather than filled, so maps handed out earlier by
                // getStoreMap no longer reflect the tool's state.
                storeMap = (HashMap) is.readObject();
                is.close();
                // Runs after the replacement, so the tabs read the data just received.
                TabbedPanel.open();
            }
            else
            {
                System.out.println("连接servlet失败!");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void load()
    {
        TabbedPanel.load();
    }

    public void submit()
    {
        TabbedPanel.submit();
    }

    /**
     * Attaches an empty HashMap as obj's user object when it has none, then returns the value
     * under key, or null; a null obj also gives null. A user object that is not a HashMap makes
     * the cast fail.
     */
    public static Object initAndGet(DefaultDataObject obj, String key)
    {
        if (obj != null)
        {
            HashMap map = (HashMap) obj.getUserObject();
            if (map == null)
            {
                map = new HashMap();
                obj.setUserObject(map);
            }
            Object ret = map.get(key);
            if (ret != null) return ret;
            return null;
        }
        else
            return null;
    }

    /**
     * saveToMap and getFromMap use instance.storeMap, so this affects them only when called on
     * instance.
     */
    public void setStoreMap(HashMap map)
    {
        storeMap = map;
    }

    /**
     * Attaches a HashMap lazily in the same way as initAndGet, then stores value under key; a null
     * obj is ignored.
     */
    public static void setData(DefaultDataObject obj, String key, Object value)
    {
        if (obj != null)
        {
            HashMap map = (HashMap) obj.getUserObject();
            if (map == null)
            {
                map = new HashMap();
                obj.setUserObject(map);
            }
            map.put(key, value);
            obj.setUserObject(map);
        }
    }

    /**
     * Centres comp within parent's size, or within the screen when parent is null. getSize returns
     * a copy, so the clamping only changes the arithmetic: an 800x600 comp on a 1024x768 screen
     * lands at (112, 84), and a 1200-wide comp in a 1024-wide area is placed at x 0.
     */
    public static void setCenter(Component parent, Component comp)
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        if (parent != null)
        {
            screenSize = parent.getSize();
        }
        Dimension compSize = comp.getSize();

        if (compSize.height > screenSize.height)
        {
            compSize.height = screenSize.height;
        }
        if (compSize.width > screenSize.width)
        {
            compSize.width = screenSize.width;
        }
        comp.setLocation((screenSize.width - compSize.width) / 2, (screenSize.height - compSize.height) / 2);
        return;
    }

    /**
     * Sponsor of the latest HR request; hrAllocOK delivers its results here, so a request must
     * come first.
     */
    protected HrAllocateSponsor sponsor;

    //Escapes a value so it can be placed inside a quoted JavaScript string
    private static String jsEscape(Object value)
    {
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again; a null value becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public void requestHrAlloc(HrAllocateSponsor aSponsor, String accountId)
    {
        requestHrAlloc(aSponsor, accountId, "41");
    }

    public void requestHrAllocAccountPersonal(HrAllocateSponsor aSponsor, String accountId,
                                              String accountType)
    {
        // For account type T, the resource id becomes 41_T1.
        requestHrAlloc(aSponsor, accountId, "41_" + accountType + "1");
    }

    /**
     * Sets the page variables account_id, res_id and oldData, then calls the page's HrAlloc
     * function; only JSException is caught.
     */
    public void requestHrAlloc(HrAllocateSponsor aSponsor, String accountId, String resId)
    {
        sponsor = aSponsor;
        try
        {
            JSObject window = JSObject.getWindow(this);
            window.eval("account_id = '" + jsEscape(accountId) + "'");
            window.eval("res_id = '" + jsEscape(resId) + "'");
            String[][] oldData = aSponsor.getOldData();
            // Example: rows {a,b} and {c,d} build new Array( new Array('a', 'b') ,new Array('c',
            // 'd') , and deleteCharAt drops the final comma. With no rows it drops the space after
            // the opening parenthesis instead, giving new Array();.
            StringBuffer strBuf = new StringBuffer("new Array( ");
            for (int i = 0; i < oldData.length; i++)
            {
                strBuf.append("new Array('" + jsEscape(oldData[i][0]) + "', '" + jsEscape(oldData[i][1]) + "') ,");
            }
            strBuf.deleteCharAt(strBuf.length() - 1);
            strBuf.append(");");

            window.eval("oldData =" + strBuf.toString());
            window.eval("HrAlloc();");

        }
        catch (JSException ex)
        {
            System.out.println("requestHrAlloc error:" + ex.getMessage());
        }
    }

    /**
     * Opens a 740x450 browser window on the personnel page under Account.SREVERURL, with accountId
     * as alloc_code; the URL is escaped for the JavaScript string literal it is placed in.
     */
    public void requestHrPlan(HrAllocateSponsor aSponsor, String accountId, String resId)
    {
        sponsor = aSponsor;
        try
        {
            JSObject window = JSObject.getWindow(this);
            String pageUrl = Account.SREVERURL +
                    "/hr/res_account/res_account_personnel_index.jsp?alloc_code=" + accountId;
            String propStr = "width=740,height=450,top=150,left=150";
            String orderStr = "window.open(\"" + jsEscape(pageUrl) + "\", \"\", \"" + propStr + "\");";
            window.eval(orderStr);
        }
        catch (JSException ex)
        {
            System.out.println("requestHrAlloc error:" + ex.getMessage());
        }
    }

    /**
     * Splits newData on commas into pairs, in order: a,b,c gives {a, b} and {c, null}, and
     * consecutive commas yield no empty tokens. sponsor must already have been set by a request.
     */
    public void hrAllocOK(String newData)
    {
        System.out.println("newData=" + newData);
        System.out.println("newData's class= " + newData.getClass());
        StringTokenizer tok = new StringTokenizer(newData, ",");
        Vector vNewData = new Vector();
        while (tok.hasMoreTokens())
        {
            String[] aRow = new String[2];
            aRow[0] = tok.nextToken();
            if (tok.hasMoreTokens()) aRow[1] = tok.nextToken();
            vNewData.add(aRow);
        }
        // toArray fills this exactly sized array in place.
        String[][] aaNewData = new String[vNewData.size()][2];
        vNewData.toArray(aaNewData);
        sponsor.setNewData(aaNewData);
    }

    //Main method
    public static void main(String[] args)
    {
        // isStandalone is set before init, so parameters come from system properties; the 800x600
        // frame is then centred using the screen size.
        PmsTool applet = new PmsTool();
        applet.isStandalone = true;
        Frame frame = new Frame();
        frame.setTitle("Applet Frame");
        frame.add(applet, BorderLayout.CENTER);
        applet.init();
        applet.start();
        frame.setSize(800, 600);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation((d.width - frame.getSize().width) / 2, (d.height - frame.getSize().height) / 2);
        frame.setVisible(true);
    }

}
