package org.obe.client.api;

import org.wfmc.wapi.WMWorkflowException;

/**
 * Stand-in for the client API of the OBE workflow engine (org.obe.client.api), which can't be had.
 * The engine is not part of this build, so no protocol reaches one: createClient reports that.
 */
public class WMClientFactory {
    public static WMClient createClient(String protocol) throws WMWorkflowException {
        throw new WMWorkflowException("no OBE workflow engine in this build (protocol " + protocol + ")");
    }
}
