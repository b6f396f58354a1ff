/*
 * Handles both GET and POST by loading every BookSubject row into the session. It also stores the
 * next sequence values for the book and lend tables, then redirects the browser to the book main
 * page. getAllBookSubject opens its own Castor transaction, collects the ordered query results
 * into a Vector and commits. Any failure is only printed, so the client then gets no redirect.
 */
package com.ixnetra.essp.administrator.servlet;

import com.ixnetra.common.util.TableMaxid;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.common.util.DBConnection;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * Book Load servlet
 * 用来读取首页的图书各科信息，加载到Session中，用于界面显示
 */
public class BookLoad
    extends HttpServlet
{
    private static final String CONTENT_TYPE = "text/html; charset=GBK";

    public void init()
        throws ServletException
    {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        performTask(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        try
        {
            HttpSession hs = request.getSession(true);

            if (hs == null)
            {
                hs = request.getSession(true);
            }

            this.getServletContext();
            new Config("parameter");
            String sload_page = "/essp/administrator/book_main.jsp";

            // getAllBookSubject always returns a Vector, holding whatever rows were read before an
            // error, possibly none, so LoadData is set even when the query fails.
            Vector allBookSubject = getAllBookSubject();

            hs.setAttribute("LoadData", allBookSubject);

            TableMaxid tm = new TableMaxid();
            // getMaxID receives a table, a key column and a third argument that differs per table;
            // both results go into the session under MAXSEQ_BOOK and MAXSEQ_LEND.
            String maxseq_book = tm.getMaxID("ESSP_ADMIN_BOOK_MAIN_T", "MATERIAL_SEQ", "book00");

            String maxseq_lend = tm.getMaxID("ESSP_ADMIN_BOOK_LEND_T", "SEQ", "000000");

            hs.setAttribute("MAXSEQ_BOOK", maxseq_book);

            hs.setAttribute("MAXSEQ_LEND", maxseq_lend);

            response.sendRedirect(sload_page);
        }
        catch (Exception e)
        {
            // On any exception the response is left with no redirect and no body.
            System.out.println(e.toString());
        }
    }

    /**
     * get all book subjects
     */
    private Vector getAllBookSubject()
    {
        Vector subject = new Vector();

        Database db = null;

        try
        {
            DBConnection dbc = new DBConnection();
            db = dbc.getDB();
            db.begin();

            OQLQuery oql   = null;
            QueryResults results = null;

            // Rows come back sorted by subjectId, which fixes the order they take in LoadData.
            oql = db.getOQLQuery("select q from com.ixnetra.essp.administrator.databean.database.BookSubject q order by q.subjectId");//利用OQL语句进行查询
            results = oql.execute();//执行查询
            while (results.hasMore())
            {
                subject.add(results.next());
            }

            oql.close();//关闭查询
            db.commit();//提交事务
            db.close();
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
        return subject;
    }

    public void destroy()
    {
    }
}
