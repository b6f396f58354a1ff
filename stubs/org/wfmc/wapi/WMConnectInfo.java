package org.wfmc.wapi;

/**
 * Stand-in for the WfMC client API of the OBE workflow engine (org.wfmc.wapi), which can't be had:
 * the user, password, engine name and scope a client connects with.
 */
public class WMConnectInfo {
    private final String userIdentification;
    private final String password;
    private final String engineName;
    private final String scope;

    public WMConnectInfo(String userIdentification, String password, String engineName, String scope) {
        this.userIdentification = userIdentification;
        this.password = password;
        this.engineName = engineName;
        this.scope = scope;
    }

    public String getUserIdentification() {
        return userIdentification;
    }

    public String getPassword() {
        return password;
    }

    public String getEngineName() {
        return engineName;
    }

    public String getScope() {
        return scope;
    }
}
