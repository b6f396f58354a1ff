package com.ixnetra.essp.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

/**
 * The settings named <code>name</code>: the file <code>name.properties</code> at the root of the
 * class path, read once.
 */
public class Config {
    /** scheme, host and port of the server, set by the PMS applet from its serverURL */
    public static String serverIpPort;

    /**
     * name -> Properties, kept for the life of the class; a file is never reread.
     */
    private static final Map loaded = new HashMap();

    private final Properties props;

    public Config(String name) {
        synchronized (loaded) {
            Properties p = (Properties) loaded.get(name);
            if (p == null) {
                p = new Properties();
                InputStream in = Config.class.getResourceAsStream("/" + name + ".properties");
                // A missing file is cached as empty Properties, so every getValue then gives null
                // and the file is not looked for again.
                if (in == null) {
                    System.out.println("Config: " + name + ".properties not found");
                } else {
                    try {
                        p.load(in);
                        in.close();
                    } catch (IOException e) {
                        System.out.println("Config: " + name + ".properties " + e.getMessage());
                    }
                }
                loaded.put(name, p);
            }
            // All Config objects of one name share this Properties; getConfig hands out that
            // shared object.
            props = p;
        }
    }

    public String getValue(String key) {
        String value = props.getProperty(key);
        // Values are trimmed; a missing key gives null.
        return value == null ? null : value.trim();
    }

    public Hashtable getConfig() {
        return props;
    }
}
