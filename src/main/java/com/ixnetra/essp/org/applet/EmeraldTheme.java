package com.ixnetra.essp.org.applet;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/** A Metal colour theme (JAppletOrgInput.setMetalStyle): the default theme with Emerald primary colours. */
public class EmeraldTheme extends DefaultMetalTheme {
    public String getName() { return "Emerald"; }
    /**
     * Only the three primary colours change; secondary colours, fonts and the rest come from
     * DefaultMetalTheme.
     */
    protected ColorUIResource getPrimary1() { return new ColorUIResource(51,142,71); }
    protected ColorUIResource getPrimary2() { return new ColorUIResource(102,193,122); }
    protected ColorUIResource getPrimary3() { return new ColorUIResource(153,244,173); }
}
