/*
 * Servlet that fetches the http or https URL given in the "URL" request parameter and copies its
 * body to the response, for both GET and POST. Bad input gets a 400 response. An unreadable URL
 * gets a 404 carrying the exception text.
 */
package com.ixnetra.essp.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProxySvr  extends HttpServlet{
  /**
   * doGet
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws ServletException
   * @throws IOException
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws
      ServletException, IOException {
    performTask( request, response);
  }

  /**
   * doPost
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws ServletException
   * @throws IOException
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws
      ServletException, IOException {
    performTask( request, response);
  }

  /**
   * performTask
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws ServletException
   * @throws IOException
   */
  public void performTask( HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException {
          String query = null;

          // Headers are set before any body is written; the CSP sandbox value makes browsers treat
          // the returned page as sandboxed.
          response.setContentType("text/html");
          response.setHeader("Content-Security-Policy", "sandbox");
          OutputStream out = response.getOutputStream();


          query = request.getParameter("URL");
          if (query == null) {
            response.sendError(
                response.SC_BAD_REQUEST,
                "Missing URL parameter");
            return;
          }

          try {
            // getParameter has already decoded the value once, so this decodes it a second time:
            // "%2541" arrives as "%41" and becomes "A". A malformed escape throws and yields 400.
            query = URLDecoder.decode(query);
          } catch (Exception exception) {
            response.sendError(response.SC_BAD_REQUEST, "URL decode error " +
                               exception);
            return;
          }

          try {
            // A malformed URL throws MalformedURLException, an IOException, so it ends in the 404
            // branch below.
            URL url = new URL(query);
            String protocol = url.getProtocol();
            if (!"http".equalsIgnoreCase(protocol) &&
                !"https".equalsIgnoreCase(protocol)) {
              response.sendError(response.SC_BAD_REQUEST,
                                 "Unsupported URL protocol");
              return;
            }
            InputStream in = url.openStream();
            // Copies one byte per read until end of stream, then flushes.
            byte[] buffer = new byte[1];
            int result = 0;
            while (true) {
              result = in.read(buffer, 0, 1);
              if (result == -1) {
                out.flush();
                break;
              }
              out.write(buffer, 0, 1);
            }
          } catch (java.io.IOException exception) {
            response.sendError(response.SC_NOT_FOUND, "Exception: " + exception);
          }
   }

}
