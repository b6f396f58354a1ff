package com.ixnetra.essp.org.applet;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/** A Metal colour theme (JAppletOrgInput.setMetalStyle): the default theme with Ruby primary colours. */
public class RubyTheme extends DefaultMetalTheme {
    public String getName() { return "Ruby"; }
    /**
     * Only the three primary colours change; secondary colours, fonts and the rest come from
     * DefaultMetalTheme.
     */
    protected ColorUIResource getPrimary1() { return new ColorUIResource(80,10,22); }
    protected ColorUIResource getPrimary2() { return new ColorUIResource(193,10,44); }
    protected ColorUIResource getPrimary3() { return new ColorUIResource(244,10,66); }
}
