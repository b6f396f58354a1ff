package com.ixnetra.essp.pms.problemlist;

/**
 * One problem status of statusList: its id and its name (shown as the name).
 */
public class status {
    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String toString() {
        return status;
    }
}
