package com.ixnetra.essp.administrator.servlet;

import com.ixnetra.essp.common.Message;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MailSend extends HttpServlet {

    public void init() throws ServletException {

    }

    /**
    * Handles the HTTP <code>GET</code> method.
    * @param request servlet request
    * @param response servlet response
    */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        MailSend(request, response);
    }

    /**
    * Handles the HTTP <code>POST</code> method.
    * @param request servlet request
    * @param response servlet response
    */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        MailSend(request, response);
    }

    /**
    * Reads three strings from the request stream and sends them as a mail.
    * @param request servlet request
    * @param response servlet response
    */
    public void MailSend(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
         ObjectInputStream Strin=null;
        try {
             Strin = new ObjectInputStream(request.getInputStream());
             // The filter must be set before the first readObject; it admits only String and
             // rejects every other class.
             Strin.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.String;!*"));
             // Arguments are evaluated left to right, so the strings map to parameters in the
             // order the client wrote them.
             Message.sendMail((String)Strin.readObject(),(String)Strin.readObject(),(String)Strin.readObject());
                 System.out.println("mail send successed!");
            } catch (Exception e) {System.out.println("mail send false!");
                System.out.println(e.toString());
         }
    }

  public void destroy() {
  }
}
