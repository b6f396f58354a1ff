/*
 * Builds a fixed table of seven problem statuses whose array index equals their id, and answers
 * which statuses a selector may offer for a given current status id. The constructor fills the
 * table; getList reads it by index.
 */
package com.ixnetra.essp.pms.problemlist;

import java.util.Vector;

public class statusList {

    /**
     * Slot 0 holds the "---Please Select---" placeholder rather than a real status.
     */
    status[] _status = new status[7];

    public statusList() {
        status _new = new status();
        _new.setId("0");
        _new.setStatus("---Please Select---");
        _status[0] = _new;
        _new = new status();
        _new.setId("1");
        _new.setStatus("rejected");
        _status[1] = _new;
        _new = new status();
        _new.setId("2");
        _new.setStatus("received");
        _status[2] = _new;
        _new = new status();
        _new.setId("3");
        _new.setStatus("assigned");
        _status[3] = _new;
        _new = new status();
        _new.setId("4");
        _new.setStatus("finished");
        _status[4] = _new;
        _new = new status();
        _new.setId("5");
        _new.setStatus("delivered");
        _status[5] = _new;
        _new = new status();
        _new.setId("6");
        _new.setStatus("closed");
        _status[6] = _new;
    }

    /**
     * Each id matches at most one branch, so any id outside "" and "1" to "6" returns an empty
     * Vector. For example, "4" (finished) yields assigned, finished and delivered. A null id
     * throws NullPointerException at the first equals call.
     */
    public Vector getList(String id) {
        Vector result = new Vector();
        // An empty id yields the placeholder plus rejected and received.
        if (id.equals("")) {
            result.add(_status[0]);;
            result.add(_status[1]);
            result.add(_status[2]);
        }
        if (id.equals("1")) {
            result.add(_status[1]);;
            result.add(_status[2]);
        }
        if (id.equals("2")) {
            result.add(_status[1]);
            result.add(_status[2]);
            result.add(_status[3]);
        }
        // Assigned offers only itself.
        if (id.equals("3")) {
            result.add(_status[3]);
        }
        if (id.equals("4")) {
            result.add(_status[3]);
            result.add(_status[4]);
            result.add(_status[5]);
        }
        if (id.equals("5")) {
            result.add(_status[5]);
            result.add(_status[6]);
        }
        if (id.equals("6")) {
            result.add(_status[6]);
        }
        return result;
    }

    public status[] get_status() {
        return _status;
    }

    /**
     * getList reads indexes up to 6, so a replacement array needs at least seven entries.
     */
    public void set_status(status[] _status) {
        this._status = _status;
    }
}
