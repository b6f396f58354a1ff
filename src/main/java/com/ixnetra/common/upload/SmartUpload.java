/*
 * Parses a multipart request through commons-fileupload and keeps only its text fields, which
 * getRequest returns; file parts are passed over. initialize must run before upload.
 */
package com.ixnetra.common.upload;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * A multipart (file upload) form: initialize with the request, upload() parses it (through
 * commons-fileupload), and getRequest() gives the form's text fields.
 */
public class SmartUpload {
    private HttpServletRequest request;
    private final Request formRequest = new Request();

    public void initialize(HttpServletRequest request) {
        this.request = request;
    }

    public void upload() throws SmartUploadException {
        try {
            List items = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request);
            for (Iterator it = items.iterator(); it.hasNext();) {
                FileItem item = (FileItem) it.next();
                if (item.isFormField()) {
                    // getString() decodes with the part's own charset or the library default;
                    // putParameter keeps only the first value of a repeated field.
                    formRequest.putParameter(item.getFieldName(), item.getString());
                }
            }
        } catch (FileUploadException e) {
            // Parse failures are rethrown as SmartUploadException carrying the message only.
            throw new SmartUploadException(e.getMessage());
        }
    }

    public Request getRequest() {
        return formRequest;
    }
}
