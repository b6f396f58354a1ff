package com.ixnetra.essp.common.util;

import java.io.UnsupportedEncodingException;

/**
 * Re-encodes Chinese text between its GB2312 form and the ISO-8859-1 form (one char per byte) in which the
 * databeans keep names and descriptions: asc2gb(gb2asc(s)) gives s back.
 */
public class BytesConverter {

    public static String gb2asc(String s) {
        return recode(s, "GB2312", "ISO-8859-1");
    }

    public static String asc2gb(String s) {
        return recode(s, "ISO-8859-1", "GB2312");
    }

    static String recode(String s, String from, String to) {
        if (s == null)
            return null;
        try {
            // A Chinese character becomes two chars, one per byte; text GB2312 cannot encode does
            // not survive the round trip.
            return new String(s.getBytes(from), to);
        } catch (UnsupportedEncodingException e) {
            // With an unknown charset name the text is returned unchanged.
            return s;
        }
    }
}
