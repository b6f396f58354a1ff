/*
 * Holds one check result as a serializable bean of id, name and description. It has no toString
 * override, so a combo of these shows Object's default text, not the name.
 */
package com.ixnetra.essp.pwp.databean;

/**
 * A check result, from ESSP_PARAMETER_RESULT.
 */
public class Result implements java.io.Serializable {
  private String id;
  private String name;
  private String description;

  public Result() {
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

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
