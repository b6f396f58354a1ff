package com.ixnetra.essp.pms;

import java.applet.Applet;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import com.ixnetra.essp.common.util.Config;

/**
 * One request to a servlet: open() prepares a POST to a full URL, or to a path on the applet's server
 * (Config.serverIpPort); the request body is written to getOutputStream(), the reply read from
 * getInputStream().
 */
public class NetConnector {
    private URLConnection urlcon;

    public boolean open(Applet applet, String url) {
        try {
            // A path starting with "/" follows Config.serverIpPort, so "/x" becomes serverIpPort +
            // "/x". Anything else must be a full URL.
            URL target = url.startsWith("/") ? new URL(Config.serverIpPort + url) : new URL(url);
            urlcon = target.openConnection();
            // Nothing is sent yet; the connection opens on the first getOutputStream or
            // getInputStream.
            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content-Type", "application/x-java-serialized-object");
            return true;
        } catch (Exception e) {
            System.out.println("NetConnector " + url + ": " + e);
            return false;
        }
    }

    public OutputStream getOutputStream() throws IOException {
        // open() must have returned true first, otherwise urlcon is null. Write the whole body
        // before calling getInputStream.
        return urlcon.getOutputStream();
    }

    public InputStream getInputStream() throws IOException {
        return urlcon.getInputStream();
    }
}
