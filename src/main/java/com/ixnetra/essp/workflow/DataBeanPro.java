package com.ixnetra.essp.workflow;

/**
 * A form's data bean, which gives the SQL storing it.
 */
public interface DataBeanPro {
  /**
   * The SQL text that stores the bean, for example an INSERT built from its fields, as Engagement
   * does.
   */
  public String getSQLByObject();
}
