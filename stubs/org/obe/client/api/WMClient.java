package org.obe.client.api;

import org.wfmc.wapi.WMConnectInfo;
import org.wfmc.wapi.WMWorkflowException;

/**
 * Stand-in for the client API of the OBE workflow engine (org.obe.client.api), which can't be had:
 * a client session with the engine (only what essp.common.workflow.ConnectHelper calls).
 */
public interface WMClient {
    void connect(WMConnectInfo connectInfo) throws WMWorkflowException;
}
