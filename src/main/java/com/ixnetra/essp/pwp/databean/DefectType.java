/*
 * Holds one defect type as a serializable bean of id, name and description. toString returns the
 * name, so a combo built on these beans shows the names.
 */
package com.ixnetra.essp.pwp.databean;

/**
 * A defect type of a phase, from ESSP_PARAMETER_DEFECTTYPE_T. Shown by name in combos.
 */
public class DefectType implements java.io.Serializable {
  private String defectTypeID;
  private String defectTypeName;
  private String description;

  public DefectType() {
  }

  public String getDefectTypeID() {
    return defectTypeID;
  }

  public void setDefectTypeID(String defectTypeID) {
    this.defectTypeID = defectTypeID;
  }

  public String getDefectTypeName() {
    return defectTypeName;
  }

  public void setDefectTypeName(String defectTypeName) {
    this.defectTypeName = defectTypeName;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Returns null until setDefectTypeName is called.
   */
  public String toString() {
    return defectTypeName;
  }
}
