package com.ixnetra.essp.pms;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tabs of PmsTool, listed in a bundle (TabbedPanel.count, TabbedPanel.N.title, TabbedPanel.N.class,
 * N from 1). A tab's screen is made the first time the tab is enabled, since the screens read the
 * current account when made. The host page switches tabs through PmsTool.enableTab; a click on a tab
 * does the same.
 */
public class HideTab extends JTabbedPane implements PmsFunction {
    private String[] classNames = new String[0];
    private boolean enabling;

    public HideTab() {
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // enabling is true while enableTab selects, so that selection does not call
                // PmsTool again and loop.
                if (!enabling && getSelectedIndex() >= 0 && PmsTool.instance != null) {
                    // PmsTool numbers tabs from 1; this pane numbers them from 0.
                    PmsTool.instance.enableTab(getSelectedIndex() + 1);
                }
            }
        });
    }

    public void loadTabs(String bundle) {
        ResourceBundle res = ResourceBundle.getBundle(bundle);
        // A missing key or a count that is not a number throws out of loadTabs, and tabs added
        // before the failure stay.
        int count = Integer.parseInt(res.getString("TabbedPanel.count").trim());
        classNames = new String[count];
        for (int i = 1; i <= count; i++) {
            classNames[i - 1] = res.getString("TabbedPanel." + i + ".class").trim();
            // An empty JPanel holds the place until the tab is first enabled.
            addTab(res.getString("TabbedPanel." + i + ".title"), new JPanel());
        }
    }

    /** Shows tab <code>index</code> (from 0), making its screen first if needed. */
    public void enableTab(int index) {
        if (index < 0 || index >= classNames.length) {
            return;
        }
        enabling = true;
        try {
            if (classNames[index] != null) {
                String name = classNames[index];
                // Cleared before the screen is made, so a class that fails is never tried again
                // and the tab keeps its placeholder.
                classNames[index] = null;
                try {
                    setComponentAt(index, (Component) Class.forName(name).newInstance());
                } catch (Exception e) {
                    System.out.println("HideTab: " + name + " " + e);
                    e.printStackTrace();
                }
            }
            setSelectedIndex(index);
        } finally {
            enabling = false;
        }
    }

    public void open() {
        for (int i = 0; i < getTabCount(); i++) {
            // Only screens already made take part; placeholders of tabs never enabled are skipped.
            if (getComponentAt(i) instanceof PmsFunction) {
                ((PmsFunction) getComponentAt(i)).open();
            }
        }
    }

    public void save() {
        for (int i = 0; i < getTabCount(); i++) {
            if (getComponentAt(i) instanceof PmsFunction) {
                ((PmsFunction) getComponentAt(i)).save();
            }
        }
    }

    public void load() {
        for (int i = 0; i < getTabCount(); i++) {
            if (getComponentAt(i) instanceof PmsFunction) {
                ((PmsFunction) getComponentAt(i)).load();
            }
        }
    }

    public void submit() {
        for (int i = 0; i < getTabCount(); i++) {
            if (getComponentAt(i) instanceof PmsFunction) {
                ((PmsFunction) getComponentAt(i)).submit();
            }
        }
    }
}
