/*
 * Sends requests to servlets on one server and reads their replies, using Java object
 * serialization over a URLConnection. Every request method follows the same path: build the URL
 * from the shared serverURL, open a fresh connection, write its arguments as objects in a fixed
 * order, close the output, then read the reply through openResponseStream, which applies a class
 * filter. Static fields hold the session's owner, the server date, the selected calendar date and
 * the server address. Several requests read these fields instead of parameters, so their setters
 * and setTodayDate should run before those requests. Each request method catches any Exception and
 * reports failure through its return value (-1, false, null or an empty string) or, in
 * setTodayDate, through a fallback.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.TreeMap;
import java.util.Vector;


public class HandleServlet {

    /**
     * Default owner identity sent by getDefaultPlanItems until setOwnerID replaces it; being
     * static, one value serves the whole process.
     */
    private static String ownerID = "000049";
    private static String ownerName = "sample.user";

    /**
     * Holds the server's date once setTodayDate has succeeded, otherwise the local clock at class
     * load. getTodayDate hands out this instance itself, so a caller that changes it changes what
     * later requests send.
     */
    private static Calendar todayDate = Calendar.getInstance();

    /**
     * Base address that every request URL is appended to; it is read on each call, so setServerURL
     * takes effect from the next request on.
     */
    private static String serverURL = "http://localhost:8080/essp";

    /**
     * Date chosen in the calendar view and sent by getUserItemsBySelDate; until set, it is the
     * local time at class load.
     */
    private static Calendar selDateFromCalendar = Calendar.getInstance();

    private static String pwpID = "pwpID";

    /**
     * When true, a failing request also prints a fixed message to standard output after its stack
     * trace.
     */
    private static boolean DEBUG = true;

    /**
     * Accepts classes in java and its subpackages, in sun.util.calendar, and in com.ixnetra and
     * its subpackages, and rejects any other class through the final "!*". The sun.util.calendar
     * entry lets Calendar replies through, since their time zone objects can belong to that
     * package. A reply naming a rejected class makes readObject throw InvalidClassException, which
     * each caller's catch turns into its failure value.
     */
    private static final ObjectInputFilter RESPONSE_FILTER =
            ObjectInputFilter.Config.createFilter("java.**;sun.util.calendar.*;com.ixnetra.**;!*");

    /**
     * The ObjectInputStream constructor already reads the stream header, so this waits for the
     * server's reply to begin. The filter is set before any readObject call, as ObjectInputStream
     * requires.
     */
    private static ObjectInputStream openResponseStream(URLConnection urlcon) throws IOException {
        ObjectInputStream ois = new ObjectInputStream(urlcon.getInputStream());
        ois.setObjectInputFilter(RESPONSE_FILTER);
        return ois;
    }

    /**
     * Asks whether the user has a daily report for selDate and returns the server's Integer
     * unchanged. Any failure gives -1, including a reply that is not an Integer (the cast fails)
     * or a null reply (unboxing fails).
     */
    public static int havaDailyReport(Calendar selDate, String userID) {
        int flag = 0;
        try {

            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.HaveDailyReport");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            // Constructing the stream writes its header at once; the objects then go out in the
            // order the servlet reads them, here the date first and then the user ID.
            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(selDate);
            oos.writeObject(userID);
            oos.flush();
            // Closing the output ends the request body before the reply is opened below.
            oos.close();

            // Getting the input stream completes the exchange with the server; an unreachable
            // server or an HTTP error status throws here and lands in the catch.
            ObjectInputStream ois = openResponseStream(urlcon);

            flag = (Integer) (ois.readObject());

            ois.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.HaveDailyReport()：从数据库上取得数据失败");
            }
            flag = -1;
        }
        return flag;
    }


    /**
     * Fetches the owner's plan items and periodic items as two Vectors, read in that order, and
     * returns them as [0] plan items and [1] period items. On failure both slots are null, but the
     * array itself is not, so callers must test the elements. The ownerID parameter hides the
     * static field, so the argument is sent, not the stored owner.
     */
    public static Object[] getAllItemsByUserID(String ownerID) {
        Vector vecPlanItem = new Vector();
        Vector vecPeriodItem = new Vector();

        Object[] result = new Object[2];

        try {

            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetAllItemsByUserID");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(ownerID);
            // The date sent is the shared todayDate, so setTodayDate must have run for the
            // server's date to be used instead of the local one.
            oos.writeObject(getTodayDate().clone());
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            vecPlanItem = (Vector) (ois.readObject());
            vecPeriodItem = (Vector) (ois.readObject());

            result[0] = vecPlanItem;
            result[1] = vecPeriodItem;

            ois.close();

            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.getAllItemsByUserID()：从数据库上取得数据失败");
            }
            result[0] = null;
            result[1] = null;
            return result;
        }
    }

    /**
     * Sends the user ID followed by the shared selected date and returns the reply Vector of plan
     * items, or null on failure. The date comes from setSelDateFromCalendar, not from a parameter.
     */
    public static Vector getUserItemsBySelDate(String userID) {
        Vector vecPlanItem = new Vector();
        try {

            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetUserPlanItemBySelDate");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(userID);
            oos.writeObject(getSelDateFromCalendar());
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            vecPlanItem = (Vector) (ois.readObject());

            ois.close();

            return vecPlanItem;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.GetUserPlanItemBySelDate()：从数据库上取得数据失败");
            }
            return null;
        }
    }

    /**
     * Sends only the given pwpID, which hides the static field of the same name, and returns the
     * reply Vector or null on failure.
     */
    public static Vector getAllItemsByPwpID(String pwpID) {
        Vector vecPlanItem = new Vector();
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetAllPlanItemByPwpID");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(pwpID);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            vecPlanItem = (Vector) (ois.readObject());

            ois.close();

            return vecPlanItem;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.GetAllPlanItemByPwpID()：从数据库上取得数据失败");
            }
            return null;
        }
    }

    /**
     * Sends the owner ID, the date, the TreeMap of plan items and the Vector of period items, in
     * that order, and returns the server's Boolean. A failed connection, a non-Boolean reply or a
     * null reply (which fails in booleanValue) all give false. The todayDate parameter hides the
     * static field, so the caller's date is sent.
     */
    public static boolean updataAllItems(String ownerID,
                                         Calendar todayDate,
                                         TreeMap allPlanItems,
                                         Vector allPeriodItems) {
        boolean bRtn = true;

        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.UpdateAllItems");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(ownerID);
            oos.writeObject(todayDate);
            oos.writeObject(allPlanItems);
            oos.writeObject(allPeriodItems);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            Boolean flag = (Boolean) (ois.readObject());
            bRtn = flag.booleanValue();
            ois.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.updataAllItems()：更新数据库上失败");
            }
            bRtn = false;
        }
        return bRtn;
    }

    /**
     * Follows the pattern of updataAllItems but writes the date before the owner ID, the reverse
     * of that method. The servlet's read order must match, so swapping these writes changes what
     * it receives.
     */
    public static boolean updataDailyReport(String ownerId, Calendar todayDate, Vector vecDailyReport) {
        boolean bRtn = true;

        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.UpdateDailyReport");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());
            oos.writeObject(todayDate);
            oos.writeObject(ownerId);
            oos.writeObject(vecDailyReport);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            Boolean flag = (Boolean) (ois.readObject());
            bRtn = flag.booleanValue();
            ois.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.UpdateDailyReport()：更新数据库上失败");
            }
            bRtn = false;
        }

        return bRtn;
    }

    /**
     * Returns the daily report Vector for pwpID, or null on failure; the result is assigned on
     * both paths and returned once at the end.
     */
    public static Vector getDailyReportByPwpID(String pwpID) {
        Vector dailyReportItem = new Vector();

        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetDailyReporByPwpID");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());
            oos.writeObject(pwpID);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            dailyReportItem = (Vector) (ois.readObject());
            ois.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            if (DEBUG) {
                System.out.println("HandleServlet.GetDailyReporByPwpID()：更新数据库上失败");
            }
            dailyReportItem = null;
        }

        return dailyReportItem;
    }

    /**
     * Asks for a default PlanItem for the stored owner and the shared date, sending the date and
     * then the owner ID. Any failure returns null without printing anything, so no trace of the
     * cause is left.
     */
    public static PlanItem getDefaultPlanItems() {

        PlanItem planItem = new PlanItem();
        try {

            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetDefaultPlanItem");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(todayDate);
            oos.writeObject(ownerID);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            planItem = (PlanItem) (ois.readObject());
            ois.close();
            return planItem;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Sends the plan item and returns the servlet's String reply; any failure returns an empty
     * string, the same value an empty reply would give.
     */
    public static String updatePlanItem(PlanItem planItem) {
        String updateSuccess = "";

        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.UpdatePlanItem");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(planItem);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);

            updateSuccess = (String) (ois.readObject());
            ois.close();
            return updateSuccess;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Makes the same exchange as updatePlanItem against the add servlet: one PlanItem out, one
     * String back, and an empty string on failure.
     */
    public static String addPlanItem(PlanItem planItem) {
        String addSuccess = "";
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.AddPlanItem");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(planItem);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            addSuccess = (String) (ois.readObject());
            ois.close();
            return addSuccess;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Sends one PeriodEvent and returns the servlet's String reply, or an empty string on failure.
     */
    public static String addPeriodEvent(PeriodEvent periodEvent) {
        String addSuccess = "";
        try {
            URL url = new URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.AddPeriodEvent");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");
            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(periodEvent);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            addSuccess = (String) (ois.readObject());
            ois.close();

            return addSuccess;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Writes nothing to the connection and only reads back one Vector of employees, returning null
     * on failure.
     */
    public static Vector getAllEmployee() {

        Vector vecEmployee = new Vector();
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetAllEmployee");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectInputStream ois = openResponseStream(urlcon);
            vecEmployee = (Vector) (ois.readObject());
            ois.close();

            return vecEmployee;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sends a plan item ID and returns the Vector of accepters from the reply, or null on failure.
     */
    public static Vector getAccepters(String planItemID) {
        Vector vecAccepter = new Vector();
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetAccepter");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(planItemID);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            vecAccepter = (Vector) (ois.readObject());
            ois.close();

            return vecAccepter;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like getAccepters, but for a periodic item's ID and against its own servlet.
     */
    public static Vector getPeriodAccepters(String periodItemID) {
        Vector vecPeriodAccepter = new Vector();
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetPeriodAccepter");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(periodItemID);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            vecPeriodAccepter = (Vector) (ois.readObject());
            ois.close();

            return vecPeriodAccepter;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the PeriodEvent the servlet sends for the ID; a reply of another type fails the cast
     * and yields null.
     */
    public static PeriodEvent getPeriodEvent(String periodItemID) {
        PeriodEvent periodEvent = new PeriodEvent();
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetPeriodEvent");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(periodItemID);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            periodEvent = (PeriodEvent) (ois.readObject());
            ois.close();

            return periodEvent;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the plan item ID and then the Vector of accepter IDs, and returns the servlet's
     * String, or an empty string on failure.
     */
    public static String addAccepters(String planItemID, Vector accepterIDs) {
        String addAccepterSucess = "";
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.AddAccepter");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(planItemID);
            oos.writeObject(accepterIDs);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            addAccepterSucess = (String) (ois.readObject());
            ois.close();

            return addAccepterSucess;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Makes the same two-object request as addAccepters, aimed at the periodic accepter servlet.
     */
    public static String addPeriodAccepters(String planItemID, Vector vecAccepter) {
        String addAccepterSucess = "";
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.AddAllPeriodAccepter");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());

            oos.writeObject(planItemID);
            oos.writeObject(vecAccepter);
            oos.flush();
            oos.close();

            ObjectInputStream ois = openResponseStream(urlcon);
            addAccepterSucess = (String) (ois.readObject());
            ois.close();
            return addAccepterSucess;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces the shared todayDate with the Calendar the server returns, without sending a
     * request body. If anything throws, it falls back to a fresh local Calendar; a null reply
     * passes the cast and is stored as it is.
     */
    public static void setTodayDate() {
        try {
            URL url = new java.net.URL(serverURL + "/servlet/com.ixnetra.essp.psp.servlet.GetTodayDate");
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

            ObjectInputStream ois = openResponseStream(urlcon);
            todayDate = (Calendar) (ois.readObject());

            ois.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            todayDate = Calendar.getInstance();
        }
    }

    /**
     * Prints the shared date without calling setTodayDate first, so it shows the local time from
     * class load. MONTH is zero-based, hence the +1: March gives 2 and prints as 3.
     */
    public static void main(String[] args) {
        Calendar todayDate = (Calendar) (HandleServlet.getTodayDate().clone());
        System.out.println("todayDate=" + todayDate.get(Calendar.YEAR) + "-" +
                (todayDate.get(Calendar.MONTH) + 1) + "-" +
                todayDate.get(Calendar.DAY_OF_MONTH)
        );
        // Prints the same moment as milliseconds since the epoch.
        System.out.println("second=" + todayDate.getTimeInMillis());
    }

    /**
     * Returns the shared instance, not a copy; main and getAllItemsByUserID clone it before use.
     */
    public static Calendar getTodayDate() {
        return todayDate;
    }

    /**
     * Changes, for the whole process, the owner that getDefaultPlanItems sends.
     */
    public static void setOwnerID(String ownerID) {
        HandleServlet.ownerID = ownerID;
    }

    public static String getOwnerID() {
        return ownerID;
    }

    public static String getServerURL() {
        return serverURL;
    }

    public static void setServerURL(String serverURL) {
        HandleServlet.serverURL = serverURL;
    }

    public static Calendar getSelDateFromCalendar() {
        return selDateFromCalendar;
    }

    /**
     * Stores the caller's Calendar object itself, so later changes the caller makes to it alter
     * what getUserItemsBySelDate sends.
     */
    public static void setSelDateFromCalendar(Calendar selDateFromCalendar) {
        HandleServlet.selDateFromCalendar = selDateFromCalendar;
    }

    public static String getPwpID() {
        return pwpID;
    }

    public static void setPwpID(String pwpID) {
        HandleServlet.pwpID = pwpID;
    }

    public static String getOwnerName() {
        return ownerName;
    }

    public static void setOwnerName(String name) {
        HandleServlet.ownerName = name;
    }

}
