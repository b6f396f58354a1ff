package com.ixnetra.essp.org.applet;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/** A Metal colour theme (JAppletOrgInput.setMetalStyle): the default theme with Aqua primary colours. */
public class AquaTheme extends DefaultMetalTheme {
    public String getName() { return "Aqua"; }
    /**
     * Only the three primary colours change; secondary colours, fonts and the rest come from
     * DefaultMetalTheme.
     */
    protected ColorUIResource getPrimary1() { return new ColorUIResource(102,153,153); }
    protected ColorUIResource getPrimary2() { return new ColorUIResource(128,192,192); }
    protected ColorUIResource getPrimary3() { return new ColorUIResource(159,235,235); }
}
