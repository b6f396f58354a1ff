package com.ixnetra.essp.administrator.timecard.comdata;

/**
 * Instances hold no state, and the record id argument is ignored.
 */
public class PhaseCode {

    // Always yields the fixed phase code.
    public String getPhaseCode(String sPhaseCodeRecID) {
        return "Z1";
    }

    public static void main(String[] args) {
        PhaseCode phaseCode1 = new PhaseCode();
    }
}
