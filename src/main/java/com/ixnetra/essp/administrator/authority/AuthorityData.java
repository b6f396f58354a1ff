package com.ixnetra.essp.administrator.authority;

import java.util.Hashtable;

/**
 * One org unit of the authority tree with the persons whose grants were edited (code -> HumanData).
 */
public class AuthorityData {
    private String id = "";
    private String name = "";
    /**
     * Starts empty; setHuman puts the caller's own table in its place, shared rather than copied.
     */
    private Hashtable human = new Hashtable();

    public AuthorityData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Hashtable getHuman() {
        return human;
    }

    public void setHuman(Hashtable human) {
        this.human = human;
    }
}
