package org.wfmc.wapi;

/**
 * Stand-in for the WfMC client API of the OBE workflow engine (org.wfmc.wapi), which can't be had:
 * a failure reported by the workflow client.
 */
public class WMWorkflowException extends Exception {
    public WMWorkflowException(String message) {
        super(message);
    }
}
