/*
 * Alignment codes 1, 2 and 3, with LEFT as the default.
 */
package com.ixnetra.essp.org.applet;

public interface ElementConstant {

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;
    public static final int DEFAULT_ALIGNMENT = LEFT;
}
