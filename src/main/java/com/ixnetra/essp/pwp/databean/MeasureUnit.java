/*
 * Describes a measure unit by ID, name and description. It extends AWT Component, which makes it
 * Serializable, though it defines no serialization hooks.
 */
package com.ixnetra.essp.pwp.databean;

import java.awt.Component;

public class MeasureUnit extends Component  {

  private String measureUnitID ;

  private String measureUnitName ;

  private String description ;


  public MeasureUnit() {
  }
  public static void main(String [] args){
    new MeasureUnit();
  }
  /**
   * Returns the name alone, so anything that prints the unit shows its name. It gives null until
   * setMeasureUnitName is called.
   */
  public String toString(){
    return measureUnitName;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getMeasureUnitID() {
    return measureUnitID;
  }

  public void setMeasureUnitID(String measureUnitID) {
    this.measureUnitID = measureUnitID;
  }

  public String getMeasureUnitName() {
    return measureUnitName;
  }

  public void setMeasureUnitName(String measureUnitName) {
    this.measureUnitName = measureUnitName;
  }
}
