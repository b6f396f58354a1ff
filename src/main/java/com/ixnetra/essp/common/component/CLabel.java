/*
 * Swing label whose constructors only forward to JLabel; none of them calls setStyle, so callers
 * must invoke it themselves.
 */
package com.ixnetra.essp.common.component;

import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JLabel;

public class CLabel extends JLabel {
    public CLabel() {
    }

    public CLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
    }

    public CLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public CLabel(String text) {
        super(text);
    }

    public CLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
    }

    public CLabel(Icon image) {
        super(image);
    }

    /**
     * JLabel paints its background only when made opaque, which no code here does.
     */
    public void setStyle() {
        setBackground(SystemColor.textHighlight);
    }

    public static void main(String[] args) {

        new CLabel();
    }
}
