/*
 * setCharset expands a charset pattern into a flat list of characters. generateRandomObject then
 * draws length characters from that list with SecureRandom and stores the result for getRandom.
 */
package com.ixnetra.essp.administrator.authority;

import java.security.SecureRandom;

/**
 * A random string (a login password) of 8 characters drawn from a charset given as ranges and
 * single characters, such as "a-zA-Z0-9".
 */
public class RandomStrg {
    private static final SecureRandom random = new SecureRandom();
    private String chars = "";
    private int length = 8;
    private String randomStr;

    public void setCharset(String charset) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < charset.length(); i++) {
            char c = charset.charAt(i);
            // A dash counts as a range only with a character on each side: "a-c" adds abc, while
            // the trailing dash in "ab-" is added as is.
            if (i + 2 < charset.length() && charset.charAt(i + 1) == '-') {
                for (char r = c; r <= charset.charAt(i + 2); r++) {
                    buf.append(r);
                }
                i += 2;
            } else {
                buf.append(c);
            }
        }
        chars = buf.toString();
    }

    public void generateRandomObject() {
        StringBuffer buf = new StringBuffer(length);
        // setCharset must run first; with an empty list, nextInt(0) throws
        // IllegalArgumentException.
        for (int i = 0; i < length; i++) {
            buf.append(chars.charAt(random.nextInt(chars.length())));
        }
        randomStr = buf.toString();
    }

    public String getRandom() {
        return randomStr;
    }
}
