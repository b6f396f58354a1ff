package com.ixnetra.common.fileup;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Reads a multipart/form-data request of a JSP page (through commons-fileupload): its files and its
 * other form fields.
 * Usage: initialize(pageContext); upload(); then getFiles() and getRequest().
 */
public class upBean {
  private HttpServletRequest request;
  private boolean isCover = false;
  private String realPath = "";
  private files upFiles = new files(this);
  private Request upRequest = new Request();

  public void initialize(PageContext pageContext) {
    // Must run before upload(), which parses this request.
    request = (HttpServletRequest) pageContext.getRequest();
  }

  /** Whether a saved file may replace an existing one (default: no). */
  public void setIsCover(boolean isCover) {
    this.isCover = isCover;
  }

  boolean isCover() {
    return isCover;
  }

  /** The directory relative save paths are taken from. */
  public void setRealPath(String realPath) {
    this.realPath = realPath;
  }

  String getRealPath() {
    return realPath;
  }

  /** Parses the request: files with a name go to getFiles(), form fields to getRequest(). */
  public void upload() throws Exception {
    // Reads the request body, which can be read only once.
    List items = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request);
    for (Iterator it = items.iterator(); it.hasNext();) {
      FileItem item = (FileItem) it.next();
      if (item.isFormField()) {
        // Without a request charset, field bytes are decoded as ISO-8859-1.
        upRequest.add(item.getFieldName(), item.getString(request.getCharacterEncoding() == null
            ? "ISO-8859-1" : request.getCharacterEncoding()));
      } else if (item.getName() != null && !item.getName().equals("")) {
        upFiles.add(item);
      }
    }
  }

  public files getFiles() {
    return upFiles;
  }

  public Request getRequest() {
    return upRequest;
  }

  /** The form fields of the upload request. */
  public static class Request {
    private Hashtable values = new Hashtable();
    private Vector names = new Vector();

    void add(String name, String value) {
      Vector v = (Vector) values.get(name);
      if (v == null) {
        v = new Vector();
        values.put(name, v);
        // names keeps the order in which fields are first seen, which the Hashtable does not.
        names.add(name);
      }
      v.add(value);
    }

    public Enumeration getParameterNames() {
      return names.elements();
    }

    public String[] getParameterValues(String name) {
      Vector v = (Vector) values.get(name);
      // null for a field that was not sent, as HttpServletRequest does.
      return v == null ? null : (String[]) v.toArray(new String[v.size()]);
    }
  }
}
