package com.ixnetra.essp.wbs;

import java.util.Date;

/**
 * A node of the work breakdown: its parent node and its planned begin and end dates.
 */
public abstract class AbstractWbs {
    private AbstractWbs parentWbs;
    private Date planBeginDate;
    private Date planEndDate;

    public AbstractWbs getParentWbs() {
        return parentWbs;
    }

    /**
     * The link goes one way only; the parent does not list its children.
     */
    public void setParentWbs(AbstractWbs parentWbs) {
        this.parentWbs = parentWbs;
    }

    public Date getPlanBeginDate() {
        return planBeginDate;
    }

    /**
     * Dates are held by reference, not copied.
     */
    public void setPlanBeginDate(Date planBeginDate) {
        this.planBeginDate = planBeginDate;
    }

    public Date getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Date planEndDate) {
        this.planEndDate = planEndDate;
    }
}
