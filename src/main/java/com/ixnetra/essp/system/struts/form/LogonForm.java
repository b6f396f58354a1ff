package com.ixnetra.essp.system.struts.form;

import org.apache.struts.action.ActionForm;

/**
 * The logon page's form: the login name and the password, as LogonAction reads them.
 */
public class LogonForm extends ActionForm {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Struts fills both fields from the request parameters of the same names. The password is held
     * as posted.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
