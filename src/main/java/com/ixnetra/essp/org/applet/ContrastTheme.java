package com.ixnetra.essp.org.applet;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/** A Metal colour theme (JAppletOrgInput.setMetalStyle): the default theme with Contrast primary colours. */
public class ContrastTheme extends DefaultMetalTheme {
    public String getName() { return "Contrast"; }
    /**
     * Primary colours from darkest to lightest; secondary colours and fonts stay as in
     * DefaultMetalTheme.
     */
    protected ColorUIResource getPrimary1() { return new ColorUIResource(0,0,0); }
    protected ColorUIResource getPrimary2() { return new ColorUIResource(204,204,204); }
    protected ColorUIResource getPrimary3() { return new ColorUIResource(255,255,255); }
}
