package com.ixnetra.essp.pms;

/**
 * The functions of a PMS screen (a tab of PmsTool): read its data, write it back, reload, submit.
 */
public interface PmsFunction {
    /**
     * HideTab calls each method on every tab screen that implements this.
     */
    void open();

    void save();

    void load();

    void submit();
}
