/*
 * Carries three strings, a jsp value, an html value and a tag, each starting as an empty string,
 * and controls its own Java serialization through serialPersistentFields with writeObject and
 * readObject. The field names must agree in those three places.
 */
package com.ixnetra.essp.common.workflow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class JspForProcess implements Serializable {

    private String jsp = "";
    private String html = "";
    private String tag = "";
    public JspForProcess() {
    }

    public String getJsp() {
        return this.jsp;
    }

    public void setJsp(String jsp) {
        this.jsp = jsp;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast the result to
     * use it as text; getTag does the same.
     */
    public Object getHtml() {
        return this.html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * All three entries share one class object: the first entry looks up java.lang.String and
     * caches it in stringClass, and the other two reuse the cached class.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("jsp", JspForProcess.stringClass == null ?
                                  (JspForProcess.stringClass = classForName(
            "java.lang.String")) :
                                  JspForProcess.stringClass),
            new ObjectStreamField("html", JspForProcess.stringClass == null ?
                                  (JspForProcess.stringClass = classForName(
            "java.lang.String")) :
                                  JspForProcess.stringClass),
            new ObjectStreamField("tag", JspForProcess.stringClass == null ?
                                  (JspForProcess.stringClass = classForName(
            "java.lang.String")) :
                                  JspForProcess.stringClass)
    };

    private void writeObject(ObjectOutputStream stream) throws IOException {
        ObjectOutputStream.PutField putFields = stream.putFields();
        putFields.put("jsp", jsp);
        putFields.put("html", html);
        putFields.put("tag", tag);

        stream.writeFields();
    }
    private void readObject(ObjectInputStream stream) throws IOException,
            ClassNotFoundException {
        ObjectInputStream.GetField getFields = stream.readFields();
        // Each field falls back to an empty string when the stream holds no value for it, matching
        // the initial values.
        jsp = (String)getFields.get("jsp", "");
        html = (String) getFields.get("html", "");
        tag = (String) getFields.get("tag", "");

    }

    /**
     * Converts a failed lookup into NoClassDefFoundError with the lookup exception as its cause,
     * since a static initializer cannot throw a checked exception.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
        }
    }

    static Class stringClass;

}
