/*
 * One-method callback for table selection changes, implemented by EnvironmentEventHandler.
 */
package com.ixnetra.essp.pms.environment;

public interface EnvironmentTableEvent {
    public void tableSelectChange();
}
