/*
 * Stand-in for the browser and its Java plug-in, which hosted the applets (not rebuilt).
 * Usage: AppletLauncher <applet class> [name=value ...]
 * Gives the applet its parameters (names, as in an HTML page, match in any case) through an AppletStub and AppletContext (document and code base =
 * the serverURL/ServerURL/ServerUrl parameter), puts it in a frame, then calls init() and start().
 */
package launcher;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppletLauncher implements AppletStub, AppletContext {
    private final Map params = new HashMap();
    private final Applet applet;

    public AppletLauncher(Applet applet, String[] nameValues) {
        this.applet = applet;
        for (int i = 0; i < nameValues.length; i++) {
            int eq = nameValues[i].indexOf('=');
            if (eq > 0) {
                params.put(nameValues[i].substring(0, eq).toLowerCase(), nameValues[i].substring(eq + 1));
            }
        }
        applet.setStub(this);
    }

    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        String[] nameValues = new String[args.length - 1];
        System.arraycopy(args, 1, nameValues, 0, nameValues.length);
        new AppletLauncher(applet, nameValues).show(800, 600);
    }

    /** Puts the applet in a frame and calls init() then start(). */
    public Frame show(int width, int height) {
        final Frame frame = new Frame(applet.getClass().getName());
        frame.add(applet);
        frame.setSize(width, height);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
        applet.init();
        frame.setVisible(true);
        applet.start();
        frame.validate();
        return frame;
    }

    // AppletStub

    public boolean isActive() {
        // Always true; a browser's stub reports the applet active only between start() and stop().
        return true;
    }

    public URL getDocumentBase() {
        // Same as the code base, whereas a browser gives the URL of the page holding the applet.
        return getCodeBase();
    }

    public URL getCodeBase() {
        String server = getParameter("serverURL");
        try {
            return new URL(server == null ? "http://localhost:8080/essp/" : server + "/");
        } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public String getParameter(String name) {
        return (String) params.get(name.toLowerCase());
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        applet.setSize(width, height);
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        // Null for every name, where a browser returns the named applet of the same page.
        return null;
    }

    public Enumeration getApplets() {
        return Collections.enumeration(Collections.singletonList(applet));
    }

    public void showDocument(URL url) {
        // Only printed, whereas a browser shows the document at that URL.
        System.out.println("showDocument " + url);
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }

    public void showStatus(String status) {
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator getStreamKeys() {
        return Collections.emptyIterator();
    }
}
