/*
 * Holds one problem raised against a project as plain data: a priority, description, submitter,
 * target Unit, submit and expected dates, project id, attachment list and four advice texts, each
 * exposed through a getter and setter with no checks.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.org.databean.Unit;

public class ProjectProblem
{
    /**
     * Every field starts null, and nothing here requires any of them to be set.
     */
    private String id;
    private String priority_level;
    
    private String description;
    private String submit;
    /**
     * The only field holding an object rather than a String; getTo_unit returns this same Unit
     * reference, so changes made through it are seen by this object.
     */
    private Unit to_unit;
    /**
     * Dates are kept as plain strings, so their format is whatever the caller stores.
     */
    private String submit_date;
    private String expect_date;
    private String prj_id;
    /**
     * Stored as a single string; this class never splits or parses it.
     */
    private String attach_filelist;
    private String advice;
    private String gm_advice;
    private String pa_advice;
    private String pm_advice;
    
    /**
     * Builds an instance and discards it, so running the class has no visible effect.
     */
    public static void main(String[] args)
    {
        ProjectProblem projectproblem = new ProjectProblem();
    }
 
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getPriority_level()
    {
        return priority_level;
    }

    public void setPriority_level(String priority_level)
    {
        this.priority_level = priority_level;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getSubmit()
    {
        return submit;
    }

    public void setSubmit(String submit)
    {
        this.submit = submit;
    }

    public Unit getTo_unit()
    {
        return to_unit;
    }

    public void setTo_unit(Unit to_unit)
    {
        this.to_unit = to_unit;
    }

    public String getSubmit_date()
    {
        return submit_date;
    }

    public void setSubmit_date(String submit_date)
    {
        this.submit_date = submit_date;
    }

    public String getExpect_date()
    {
        return expect_date;
    }

    public void setExpect_date(String expect_date)
    {
        this.expect_date = expect_date;
    }

    public String getPrj_id()
    {
        return prj_id;
    }

    public void setPrj_id(String prj_id)
    {
        this.prj_id = prj_id;
    }

    public String getAttach_filelist()
    {
        return attach_filelist;
    }

    public void setAttach_filelist(String attach_filelist)
    {
        this.attach_filelist = attach_filelist;
    }

    public String getAdvice()
    {
        return advice;
    }

    public void setAdvice(String advice)
    {
        this.advice = advice;
    }

    public String getGm_advice()
    {
        return gm_advice;
    }

    public void setGm_advice(String gm_advice)
    {
        this.gm_advice = gm_advice;
    }

    public String getPa_advice()
    {
        return pa_advice;
    }

    public void setPa_advice(String pa_advice)
    {
        this.pa_advice = pa_advice;
    }

    public String getPm_advice()
    {
        return pm_advice;
    }

    public void setPm_advice(String pm_advice)
    {
        this.pm_advice = pm_advice;
    }
}
