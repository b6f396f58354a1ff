package com.ixnetra.essp.pwp.databean;

/**
 * A phase (PWP type) of an account type, from ESSP_PARAMETER_PHASE_T. Shown by name in combos.
 */
public class Phase implements java.io.Serializable {
  private String phaseID;
  private String phaseName;
  private String accountType;

  public Phase() {
  }

  public String getPhaseID() {
    return phaseID;
  }

  public void setPhaseID(String phaseID) {
    this.phaseID = phaseID;
  }

  public String getPhaseName() {
    return phaseName;
  }

  public void setPhaseName(String phaseName) {
    this.phaseName = phaseName;
  }

  public String getAccountType() {
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  /**
   * Combo boxes show the phase name; phaseID and accountType are not displayed.
   */
  public String toString() {
    return phaseName;
  }
}
