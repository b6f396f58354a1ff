package com.ixnetra.essp.pwp.databean;

/**
 * An account type, from the EBS parameters of kind AccountType.
 */
public class AccountType implements java.io.Serializable {
  private String id;
  private String name;
  private String description;

  public AccountType() {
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
