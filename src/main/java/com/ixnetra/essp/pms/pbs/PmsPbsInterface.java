/*
 * Contract for a component that takes a Pbs and can refresh, save and submit.
 */
package com.ixnetra.essp.pms.pbs;

public interface PmsPbsInterface
 {
    public void setPbs(Pbs pbs);
    public void refresh();
    public void save();
    public void submit();
 }
