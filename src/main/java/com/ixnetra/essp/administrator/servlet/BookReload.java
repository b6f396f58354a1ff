/*
 * Replaces all Book and Lend rows with the contents of a serialized Map posted by the client, then
 * answers with the serialized string "ok". doGet first copies every existing Book and Lend into
 * Vectors, then deletes all rows and commits. It then creates new rows from the map in a second
 * transaction. If anything in that sequence throws, it rolls back and recreates the copied rows in
 * a fresh transaction. The body is read through createMapInputStream, which accepts only the
 * classes named in MAP_CONTENT_CLASSES; doPost simply delegates to doGet.
 */
package com.ixnetra.essp.administrator.servlet;

import com.ixnetra.essp.administrator.databean.database.Book;
import com.ixnetra.essp.administrator.databean.database.Lend;
import com.ixnetra.essp.common.util.DBConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.log4j.Logger;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * Book Object Data Set
 * 接受MaptoBean的作用，并实现图书考勤信息的Castor保存
 * 采用Castor的过程务必要有begin(),
 * 否则在db.create or db.remove的过程中报
 * Transaction is in read only mode;
 * Please see the documentation of JDO
 * for information on how to begin a
 * transaction
 */
public class BookReload
    extends HttpServlet
    implements SingleThreadModel
{

    /**
     * Logger for this class
     */

    static Logger logger = Logger.getLogger(BookReload.class);

    /**
     * classes that may appear in the book map sent by the client
     */
    private static final Set MAP_CONTENT_CLASSES = new HashSet(Arrays.asList(new String[] {
        "java.util.HashMap", "java.util.Hashtable", "java.util.LinkedHashMap",
        "java.util.TreeMap", "java.util.Date", "java.lang.String", "java.lang.Number",
        "java.lang.Integer", "java.lang.Long", "java.lang.Short", "java.lang.Byte",
        "java.lang.Float", "java.lang.Double", "java.lang.Boolean", "java.lang.Character"
    }));
    private boolean connected;
    private Log _logger;
    int connections;
    PrintWriter	out;

    public void init()
        throws ServletException
    {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        System.out.println("MaptoBean servlet begin");
        Map mainMap = null;
        // The stream is built outside the try block, so a body without a valid serialization
        // header makes doGet throw IOException before the database is touched or "ok" is written.
        ObjectInputStream ois = createMapInputStream(request.getInputStream());

        String material_seq = ""; //_seq
        String material_code = ""; //_code
        String material_name = ""; //_material_name
        String publisher = ""; //_publisher
        String version = ""; //_material_version
        String subject_id = ""; //_subject_id
        String abstract_M = ""; //_abstract
        String material_memo = ""; //_memo
        Date purchase_date = new Date();
        float price=0.0f;

        Book book_detail = null;

        String m_seq = "";
        String seq_lend = "";
        String user = "";
        Date lend_date = new Date();
        Date return_date = new Date();
        String state_lend = "";
        String lend_memo = "";

        Lend book_lend = null;

        try
        {
            Database db = null;

            DBConnection dbc = new DBConnection();
            db = dbc.getDB();
            OQLQuery materialOql = null;
            QueryResults results = null;
            OQLQuery lendOql = null;
            QueryResults results1 = null;

            // This transaction stays open through the snapshot queries, the deletes and the first
            // commit below.
            db.begin();
            //save the old data so it can be restored on failure
            Vector book_vec = new Vector();
            Vector lend_vec = new Vector();

            try
            {
                Book bookrecord = null;
                materialOql = db.getOQLQuery("select q from com.ixnetra.essp.administrator.databean.database.Book q");
                results = materialOql.execute();

                while (results.hasMore())
                {
                    bookrecord = (Book) results.next();
                    book_vec.addElement(bookrecord);
                }
            }
            catch (Exception e)
            {
                // A query error here is only printed; book_vec may be empty or partial while the
                // deletes below still run, so a later restore brings back only what was captured.
                System.out.println(e.toString());
            }

            try
            {
                Lend lendrecord = null;
                lendOql = db.getOQLQuery("select p from com.ixnetra.essp.administrator.databean.database.Lend p");
                results1 = lendOql.execute();

                while (results1.hasMore())
                {
                    lendrecord = (Lend) results1.next();
                    lend_vec.addElement(lendrecord);
                }
            }
            catch (Exception e)
            {
                System.out.println(e.toString());
            }

            try
            {
                // Reading goes through the class filter; a map holding any other class throws
                // InvalidClassException here, before any row is removed, and the request ends in
                // the restore path.
                mainMap = (Map) ois.readObject();

                Lend lendrecord = null;
                lendOql = db.getOQLQuery("select p from com.ixnetra.essp.administrator.databean.database.Lend p");
                results1 = lendOql.execute();

                while (results1.hasMore())
                {
                    lendrecord = (Lend) results1.next();
                    db.remove(lendrecord);
                }

                Book bookrecord = null;
                materialOql = db.getOQLQuery("select q from com.ixnetra.essp.administrator.databean.database.Book q");
                results = materialOql.execute();

                while (results.hasMore())
                {
                    bookrecord = (Book) results.next();
                    db.remove(bookrecord);
                }

                // Deletes are committed before any new row is created, so from here on rollback
                // can't undo them and the catch block relies on book_vec and lend_vec to recreate
                // the old rows; begin then opens the transaction for the inserts.
                db.commit();
                db.begin();

                // Each value of mainMap is itself a Map describing one entry; the keys of mainMap
                // serve only to look those values up.
                int keyMain = mainMap.keySet().size();
                Object[] keyArray = mainMap.keySet().toArray();

                Map[] subMap = new HashMap[keyMain];

                Map cardMap = null;
                Map record = null;

                System.out.println("A");
                for (int i = 0; i < keyMain; i++)
                {
                    subMap[i] = (Map) mainMap.get(keyArray[i]);
                    System.out.println("B");

                    // Only entries whose is_subject equals the string "false" become Book rows,
                    // and the rest are skipped; an entry with no is_subject value throws
                    // NullPointerException and sends the whole request to the restore path.
                    if (subMap[i].get("is_subject").equals("false"))
                    {
                        book_detail = new Book();
                        // Map keys and Book fields don't share names: subject_id fills
                        // material_seq, subject_name fills material_name, and parent fills
                        // subject_id.
                        material_seq = subMap[i].get("subject_id").toString();
                        material_code = subMap[i].get("code").toString();
                        material_name = subMap[i].get("subject_name").toString();
                        publisher = subMap[i].get("publisher").toString();
                        // version, abstractM and memo pass through Transfer, which turns the text
                        // "null" into an empty string; other values are stored in their toString
                        // form, and a missing key throws NullPointerException.
                        version = Transfer(subMap[i].get("version").toString());
                        subject_id = subMap[i].get("parent").toString();
                        abstract_M = Transfer(subMap[i].get("abstractM").toString());
                        material_memo = Transfer(subMap[i].get("memo").toString());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        // purchase_date must match yyyy-MM-dd and price must parse as a float, for
                        // example "12.5" gives 12.5f; a ParseException or NumberFormatException
                        // aborts the whole rebuild.
                        purchase_date = df.parse(subMap[i].get("purchase_date").toString());
                        price = Float.parseFloat(subMap[i].get("price").toString());

                        System.out.println("seq:   " + material_seq);
                        System.out.println("code:  " + material_code);
                        System.out.println("name:  " + material_name);
                        System.out.println("publisher:  " + publisher);
                        System.out.println("version:   " + version);
                        System.out.println("abstractM:  " + abstract_M);
                        System.out.println("memo:  " + material_memo);
                        System.out.println("date:  " + purchase_date);
                        System.out.println("subject:  " + subject_id);
                        System.out.println("price:  " + price);

                        book_detail.setMaterial_seq(material_seq);
                        book_detail.setMaterial_code(material_code);
                        book_detail.setMaterial_name(material_name);
                        book_detail.setPublisher(publisher);
                        book_detail.setMaterial_version(version);
                        book_detail.setMaterial_abstract(abstract_M);
                        book_detail.setMemo(material_memo);
                        book_detail.setPurchaseDate(purchase_date);
                        book_detail.setSubject_id(subject_id);
                        book_detail.setPrice(price);
                        db.create(book_detail);

                        // card_1, when present, is a Map whose values are Maps, each turned into
                        // one Lend row; its keys are used only for lookup.
                        if (subMap[i].get("card_1") != null)
                        {
                            cardMap = (Map) subMap[i].get("card_1");
                            Object[] recordArray = cardMap.keySet().toArray();

                            for (int j = 0; j < cardMap.size(); j++)
                            {
                                record = (Map) cardMap.get(recordArray[j]);
                                book_lend = new Lend();
                                seq_lend = record.get("seq").toString();
                                // The lend's material_seq is taken from codeM in the record, not
                                // from the enclosing entry's subject_id.
                                m_seq = (record.get("codeM").toString());
                                user = record.get("user").toString();
                                // The same yyyy-MM-dd formatter parses both lend dates; only
                                // lend_date passes through Transfer first.
                                lend_date = df.parse(Transfer(record.get("lend_date").toString()));
                                return_date = df.parse(record.get("return_date").toString());
                                state_lend = record.get("state").toString();
                                lend_memo = record.get("memo").toString();

                                System.out.println("-------------");
                                System.out.println("material_seq:  " + m_seq);
                                System.out.println("seq_lend:  " + seq_lend);
                                System.out.println("user:  " + user);
                                System.out.println("lend_date:  " + lend_date);
                                System.out.println("return_date:  " + return_date);
                                System.out.println("state_lend:  " + state_lend);
                                System.out.println("lend_memo:  " + lend_memo);
                                System.out.println(j);
                                book_lend.setMaterial_seq(m_seq);
                                book_lend.setSeq(seq_lend);
                                book_lend.setUser(user);
                                book_lend.setLend_date(lend_date);
                                book_lend.setReturn_date(return_date);
                                book_lend.setState(state_lend);
                                book_lend.setMemo(lend_memo);
                                db.create(book_lend);
                            }
                        }
                    }
                }

                // Commits every created Book and Lend row together, so a failure on any of them
                // before this point leaves none of them stored.
                db.commit();
                db.close();
            }
            catch (Exception e)
            {
                System.out.println("jdo exception is " + e.getMessage());
                // Rolls back the open transaction: the deletes if the failure came before the
                // first commit, otherwise only the partial inserts.
                db.rollback();

                try
                {
                    db.begin();

                    // Recreates the snapshot rows, books before lends, in one new transaction; if
                    // that also fails, those inserts are rolled back too.
                    for (int k = 0; k < book_vec.size(); k++)
                    {
                        Book vec1 = new Book();
                        vec1 = (Book) book_vec.get(k);
                        db.create(vec1);
                    }

                    for (int m = 0; m < lend_vec.size(); m++)
                    {
                        Lend vec2 = new Lend();
                        vec2 = (Lend) lend_vec.get(m);
                        db.create(vec2);
                    }
                    db.commit();
                }
                catch (Exception ex)
                {
                    System.out.println(ex.toString());
                    db.rollback();
                    db.close();
                }

                System.out.println("jdo exception is " + e.getMessage());
                db.close();
            }
        }
        catch (Exception e)
        {
            // Exceptions that escape the inner handling, such as a failure to obtain the
            // connection, are only logged at debug level.
            logger.debug("doGet exception is " + e.getMessage());
        }

        ois.close();

        ObjectOutputStream outs = new ObjectOutputStream(response.getOutputStream());
        // Once the request stream has been opened, the client receives the serialized string "ok"
        // whether the save succeeded, was restored or failed, because every database error above
        // is caught.
        outs.writeObject("ok");
        outs.flush();
        outs.close();
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doGet(request, response);
    }

    /**
     * Wraps the request body so that resolveClass checks each class descriptor's name against
     * MAP_CONTENT_CLASSES before the class is loaded, throwing InvalidClassException for anything
     * else. java.lang.Number is listed because the stream descriptors of the boxed number types
     * name it as their superclass.
     */
    private static ObjectInputStream createMapInputStream(InputStream in)
        throws IOException
    {
        return new ObjectInputStream(in)
        {
            protected Class resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException
            {
                if (!MAP_CONTENT_CLASSES.contains(desc.getName()))
                {
                    throw new InvalidClassException(desc.getName(), "unexpected class in request data");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Returns value unchanged unless it is null or the four-letter text "null", both of which give
     * an empty string; for example Transfer("null") is "" and Transfer("abc") is "abc".
     */
    String Transfer(String value)
    {
        String result = "";

        if ((value != null) && !"null".equals(value))
        {
            result = value;
        }
        else
        {
            result = "";
        }
        return result;
    }

    public void destroy()
    {
    }

}
