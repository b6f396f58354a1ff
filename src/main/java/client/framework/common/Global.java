package client.framework.common;

import java.applet.Applet;

/**
 * Values shared by the client screens of one applet: the server's root URL (from the applet's
 * serverURL parameter) and the applet itself (for calls into its host page).
 */
public class Global {
    /**
     * Static, so every screen loaded by the same class loader shares one value.
     */
    public static String appRoot;
    public static Applet applet;
}
