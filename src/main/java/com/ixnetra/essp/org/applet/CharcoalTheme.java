package com.ixnetra.essp.org.applet;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/** A Metal colour theme (JAppletOrgInput.setMetalStyle): the default theme with Charcoal primary colours. */
public class CharcoalTheme extends DefaultMetalTheme {
    public String getName() { return "Charcoal"; }
    /**
     * Only the three primary colours change; secondary colours, fonts and the rest come from
     * DefaultMetalTheme.
     */
    protected ColorUIResource getPrimary1() { return new ColorUIResource(66,33,66); }
    protected ColorUIResource getPrimary2() { return new ColorUIResource(90,86,99); }
    protected ColorUIResource getPrimary3() { return new ColorUIResource(99,99,99); }
}
