/*
 * Gives servlets a common request pipeline: a subclass overrides exec to set the dispatch fields,
 * and doRequest then forwards inside the container, redirects through the application server URL,
 * or writes template output straight into the response. Redirect targets are built from the
 * AppServer.Url configuration value, the fixed /essp root and the page path. The getPar helpers
 * read request parameters, turning a missing or empty single value into an empty string and
 * logging what they return.
 */
package com.ixnetra.essp.calendar.servlet;

import com.ixnetra.common.upload.SmartUpload;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base servlet where GET and POST both run doRequest, which calls the subclass hook exec and then
 * dispatches according to fwdPage, rdrtPage, tplName and fwdType. These are per-instance fields
 * shared by every request on the servlet, so doRequest is synchronized: one request runs at a time.
 */
public class VlctComSvlt extends HttpServlet {
   /**
    * Declared before TEMPLATE_PATH on purpose: static initializers run in textual order, and
    * TEMPLATE_PATH reads from this instance while the class initializes.
    */
   private static Config cfg = new Config("config");

   public static String getAppServerUrl() {
       // Looks the key up again on every call rather than keeping it, so each redirect builds its
       // URL from whatever the configuration returns at that moment.
       return cfg.getValue("AppServer.Url");
    }
   public static String getAppServerRoot(){
       return "/essp";
    }
   public static final String TEMPLATE_PATH = cfg.getValue("template.path");

   protected String fwdPage = null;
   protected String rdrtPage = null;
   protected String tplName = null;
   /**
    * F means forward inside the container and D means redirect; any other value makes doRequest
    * dispatch nothing, so exec must then write the response itself.
    */
   protected String fwdType = "F";
   protected  ServletContext mApp;

   public VlctComSvlt() {
   }

   public void init(ServletConfig config) throws ServletException {
       // super.init must run first so that getServletConfig and getServletContext work for this
       // servlet and its subclasses.
       super.init(config);

       mApp= config.getServletContext();
   }

   public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException {
       doRequest(request,response);
   }

   public void doPost(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException {
       doRequest(request,response);
   }


   public synchronized void doRequest(HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException
   {
       Log.write(1000,"Begin VlctComSvlt doRequest");
       // exec runs first and sets the fields read below; values left by the previous request stay
       // in place unless exec overwrites them.
       exec(request,response);

        if (tplName != null)
        {
            if (tplName.length() > 0){
              if (fwdType.equals("F")){
                    fwdPage = "/servlet/com.ixnetra.servlet.TplSvlt?TplName=" + tplName;
                    // In F mode the template is written directly into this response and the method
                    // returns, so the forward below never runs even though fwdPage now holds the
                    // template servlet path.
                    outputTmplate(response);
                    return;
              }
              else{
                  if (fwdType.equals("D")){
                      // In D mode the template servlet path replaces rdrtPage and control falls
                      // through to the redirect below.
                      rdrtPage = "/servlet/com.ixnetra.servlet.TplSvlt?TplName=" + tplName;
                  }
              }
            }
        }
        Log.write(1000,"Begin Forward:" + fwdType +fwdPage + ";" +rdrtPage);

        if (fwdType.equals("F"))
            forward(request,response);

        if (fwdType.equals("D"))
            redirect(request,response,rdrtPage);
        Log.write(1000,"End Forward:" + fwdType +fwdPage + ";" +rdrtPage);
       Log.write(1000,"End VlctComSvlt doRequest");
   }

   public void exec(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
   }
   public void exec() throws ServletException, IOException{

   }

   protected void forward(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
       // A null fwdPage means exec chose no target, and the request is not forwarded anywhere.
       if (fwdPage!=null) {
           RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(fwdPage);
           dispatcher.forward(request, response);
       }
   }

   protected void redirect(HttpServletRequest request, HttpServletResponse response)
   {
         redirect(request,response, rdrtPage);
   }
   protected void redirect(HttpServletRequest request, HttpServletResponse response,String rdrtPage)
   {
       String strUrl=null;
        Log.write("url is "+getAppServerUrl());
       if(getAppServerUrl()!=null && getAppServerUrl().length()!=0){
          strUrl=getAppServerUrl();
       }
       // getAppServerRoot always returns /essp, so this branch always runs and strUrl becomes the
       // configured URL followed by /essp, to which the page path is appended next.
       if(getAppServerRoot()!=null && getAppServerRoot().length()!=0){
          strUrl=getAppServerUrl()+getAppServerRoot();
       }
      redirect(request,response,strUrl,rdrtPage);
   }

   protected void redirect(HttpServletRequest request, HttpServletResponse response,String strUrl,String rdrtPage)
   {
     Log.write("URL="+strUrl+rdrtPage);
     try {
            // A failure of sendRedirect, such as an IllegalStateException on an already committed
            // response, is printed and swallowed, so doRequest still reaches its closing log
            // lines.
            response.sendRedirect(strUrl+rdrtPage);

      }catch (Exception e)
      {
           System.out.println("Exception = " + e);
      }
   }

    public void outputTmplate(HttpServletResponse resp) throws ServletException, IOException {
        Log.write(1000,"Begin VlctComSvlt.outputTmplate:" + tplName);
        try{
            Properties p=new Properties();
            p.setProperty("file.resource.loader.path",TEMPLATE_PATH);

            StringWriter sw=new StringWriter();
            // The output is sent as gb2312 HTML; on any exception the exception text is written
            // into the page instead of being thrown to the caller.
            resp.setContentType("text/html;charset=gb2312");
            PrintWriter out=resp.getWriter();
            out.println(sw);
        }
        catch (Exception e){
            resp.setContentType("text/html; charset=gb2312");
            PrintWriter out=resp.getWriter();
            out.println("Exception = " + e);
        }
        Log.write(1000,"End VlctComSvlt.outputTmplate:" + tplName);
    }
    public String getPar(HttpServletRequest request, String key)
    {
        String sPar = null;
        String sTmp = request.getParameter(key);

        // Missing and empty parameters both become an empty string, so callers never get null and
        // cannot tell the two cases apart.
        if ((sTmp == null) || (sTmp.length() == 0))
             return "";

        sPar = sTmp;
        Log.write(key + "=" + sPar);
        return sPar;
    }

    public String[] getParValues(HttpServletRequest request, String key){
        String[] sPar = null;
        String[] sKeyArr = request.getParameterValues(key);

        // Yields null when the parameter is absent or has no values; otherwise a new array holding
        // the same strings in the same order.
        if (sKeyArr != null && sKeyArr.length != 0){
            sPar = new String[sKeyArr.length];

            for(int i = 0; i < sKeyArr.length; i++)
                sPar[i] = sKeyArr[i];
        }
        Log.write(key + "=" + sPar);
        return sPar;
    }

    public String getSmartPar(SmartUpload smart, String key)
    {
        String sPar = null;
        // Same rules as getPar, but the value comes from the request held by the SmartUpload
        // object rather than from the servlet request.
        String sTmp = smart.getRequest().getParameter(key);

        if ((sTmp == null) || (sTmp.length() == 0))
             return "";

        sPar = sTmp;
        Log.write(key + "smart key =" + sPar);
        return sPar;
    }


}
