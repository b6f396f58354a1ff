package com.ixnetra.essp.org;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;

/** Rows for the org tests, and a call of an org servlet the way the applets make it (serialized objects both ways). */
public class OrgTestData {
    public static String uid(String prefix) {
        // The remainder keeps at most nine digits after the prefix.
        return prefix + System.nanoTime() % 1000000000L;
    }

    public static void sql(String statement) throws Exception {
        // A fresh accessor for each statement, closed even when the statement throws.
        DbAccessor da = DbAccessor.getDefaultInstance();
        try {
            da.execute(statement);
        } finally {
            da.close();
        }
    }

    /** Posts the objects to servlet org.servlet.NAME (or a full class name) and reads the first object answered, null if none. */
    public static Object call(String name, String query, Object... send) throws Exception {
        // A name without a dot is taken as a class in the org servlet package.
        String cls = name.indexOf('.') < 0 ? "com.ixnetra.essp.org.servlet." + name : name;
        URLConnection c = new URL(TestServer.url() + "/servlet/" + cls + (query == null ? "" : "?" + query)).openConnection();
        c.setDoInput(true);
        c.setUseCaches(false);
        // Output is opened only when there are objects to send. Without them the request is a
        // plain GET.
        if (send.length > 0) {
            c.setDoOutput(true);
            ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream());
            for (Object o : send)
                out.writeObject(o);
            out.close();
        }
        InputStream in = c.getInputStream();
        // The body is read whole first, because an ObjectInputStream cannot be built on an empty
        // body. An empty answer gives null instead.
        byte[] body = in.readAllBytes();
        in.close();
        // Only the first object of the answer is read.
        return body.length == 0 ? null : new ObjectInputStream(new ByteArrayInputStream(body)).readObject();
    }
}
