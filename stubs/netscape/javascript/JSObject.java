/*
 * Stand-in for the browser Java plug-in's JSObject (the host page is not rebuilt). There is no page
 * behind an applet started by launcher.AppletLauncher, so getWindow always throws JSException.
 * It replaces the JDK's jdk.jsobject module, which has no getWindow: the JVM runs with --limit-modules.
 */
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {
    protected JSObject() {
    }

    public static JSObject getWindow(Applet applet) throws JSException {
        throw new JSException("no host page for " + (applet == null ? "null" : applet.getClass().getName()));
    }

    /**
     * Only eval here; the plug-in's JSObject also declares call, getMember and setMember.
     */
    public abstract Object eval(String script) throws JSException;
}
