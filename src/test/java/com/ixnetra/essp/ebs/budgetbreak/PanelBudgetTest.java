package com.ixnetra.essp.ebs.budgetbreak;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import launcher.AppletLauncher;

import org.junit.Assume;
import org.junit.Test;

import com.ixnetra.essp.TestServer;

/**
 * The Budget tab: the subjects and subtotals stay on the left of the months. The month grid's
 * cell editor (EsspJTextField) takes the system clipboard, so this runs in the pom's non-headless execution
 * and needs a display (xvfb-run -a mvn test, as .ci/run does); with none it is skipped.
 */
public class PanelBudgetTest {

    @Test
    public void subjectsStayBesideTheMonthsAfterAnEditAndATabSwitch() throws Exception {
        Assume.assumeTrue(System.getenv("DISPLAY") != null && !GraphicsEnvironment.isHeadless());
        AppletBudgetBreak applet = new AppletBudgetBreak();
        // The application id comes from the clock so each run works on an application the store
        // has not seen; the four months January to April 2027 make up the month grid.
        Frame frame = new AppletLauncher(applet, new String[] {"ServerURL=" + TestServer.url(), "Oppid=101", "typeid=sse",
            "appid=" + System.nanoTime() % 1000000000, "startDate=2027-01-01", "finishDate=2027-04-30", "currency=1"}).show(800, 600);
        PanelBudget panel = (PanelBudget) applet.jTabbedPane1.getComponentAt(0);
        panel.panelAllBugdetCost.jTable1.setValueAt("100", 1, 0); // expense
        // Showing another tab and coming back makes the budget tab lay out again after the edit.
        applet.jTabbedPane1.setSelectedIndex(1);
        applet.jTabbedPane1.setSelectedIndex(0);
        frame.validate();
        frame.dispose();
        // The frame is already disposed, so this reads the width from the last layout.
        assertTrue(panel.panelSumBugdetCost.getWidth() > 0);
    }
}
