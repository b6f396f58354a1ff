/*
 * Swing button whose every constructor ends by calling setStyle, which replaces the default border
 * with a titled border that has an empty title.
 */
package com.ixnetra.essp.common.component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.TitledBorder;

public class CButton extends JButton {

    public CButton() {
        super();
        setStyle();
    }

    public CButton(Icon icon) {
        super(icon);
        setStyle();
    }

    public CButton(String text) {
        super(text);
        setStyle();
    }

    public CButton(Action a) {
        super(a);
        setStyle();
    }

    public CButton(String text, Icon icon) {
        super(text, icon);
        setStyle();
    }

    /**
     * Public, so callers can reapply this border after changing it.
     */
    public void setStyle() {
        setBorder(new TitledBorder(""));
    }

    public static void main(String[] args) {

        new CButton();

    }
}
