/*
 * Holds the fields of a Struts form as thirteen String properties. Struts fills them from request
 * parameters through the setters and hands the form to an action. No value is parsed or checked
 * here: dates, priority and the attachment list all stay raw strings. validate reports no errors,
 * and reset clears every field to null before each new fill.
 */
package com.ixnetra.essp.crm.struts.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts binds request parameters by property name. For example, a parameter named attach_filelist
 * goes to setAttach_filelist and priority_level goes to setPriority_level.
 */
public class ProjectProblemForm extends ActionForm {
    private String advice;
    /**
     * Held as a single string; this class does not split or check it.
     */
    private String attach_filelist;
    private String description;
    /**
     * Kept as submitted text; no date format is enforced in this class, and the same holds for
     * submit_date.
     */
    private String expect_date;
    private String gm_advice;
    private String id;
    private String pa_advice;
    private String pm_advice;
    /**
     * Stored as a string with no range or allowed-value check.
     */
    private String priority_level;
    private String prj;
    /**
     * Bound like every other property, so it holds whatever a request parameter named submit
     * carries.
     */
    private String submit;
    private String submit_date;
    private String to_unit;

    public ProjectProblemForm() {
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAttach_filelist() {
        return attach_filelist;
    }

    public void setAttach_filelist(String attach_filelist) {
        this.attach_filelist = attach_filelist;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpect_date() {
        return expect_date;
    }

    public void setExpect_date(String expect_date) {
        this.expect_date = expect_date;
    }

    public String getGm_advice() {
        return gm_advice;
    }

    public void setGm_advice(String gm_advice) {
        this.gm_advice = gm_advice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPa_advice() {
        return pa_advice;
    }

    public void setPa_advice(String pa_advice) {
        this.pa_advice = pa_advice;
    }

    public String getPm_advice() {
        return pm_advice;
    }

    public void setPm_advice(String pm_advice) {
        this.pm_advice = pm_advice;
    }

    public String getPriority_level() {
        return priority_level;
    }

    public void setPriority_level(String priority_level) {
        this.priority_level = priority_level;
    }

    public String getPrj() {
        return prj;
    }

    public void setPrj(String prj) {
        this.prj = prj;
    }

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public String getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }

    public String getTo_unit() {
        return to_unit;
    }

    public void setTo_unit(String to_unit) {
        this.to_unit = to_unit;
    }

    /**
     * Returning null tells Struts there are no validation errors, so every submission reaches the
     * action with its strings unchecked.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * Struts calls reset before filling the form from a request. Setting all thirteen fields to
     * null keeps a value from an earlier request in a reused form from surviving when the new
     * request leaves that parameter out.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        advice = null;
        attach_filelist = null;
        description = null;
        expect_date = null;
        gm_advice = null;
        id = null;
        pa_advice = null;
        pm_advice = null;
        priority_level = null;
        prj = null;
        submit = null;
        submit_date = null;
        to_unit = null;
    }
}
