package com.ixnetra.essp.pwp.databean;

/**
 * What the PWP editor shows of a PWP's account: name, code, manager name and type name.
 */
public class PwpAccountMsg implements java.io.Serializable {
  private String name;
  private String code;
  private String managerName;
  /**
   * Holds the account type's name, as the class comment says, not an id.
   */
  private String type;

  public PwpAccountMsg() {
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getManagerName() {
    return managerName;
  }

  public void setManagerName(String managerName) {
    this.managerName = managerName;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
