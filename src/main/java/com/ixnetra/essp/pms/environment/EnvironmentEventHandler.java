/*
 * Stores an EnvironmentTable, which is a table model rather than a Swing table, through assignTo.
 * Its selection callback throws UnsupportedOperationException whenever it is called.
 */
package com.ixnetra.essp.pms.environment;

public class EnvironmentEventHandler implements EnvironmentTableEvent{
    protected EnvironmentTable listTable = null;

    public void tableSelectChange() {
        throw new UnsupportedOperationException("Method tableSelectChange() not yet implemented.");
    }

    public void assignTo (EnvironmentTable listTable) {
        this.listTable = listTable;
    }
}
