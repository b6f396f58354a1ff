package com.ixnetra.essp.sales.databean.contract;

/**
 * A part of a contract form kept as XML text in one column.
 */
public interface XMLContent {
  /**
   * The text stored in the single column for this part.
   */
  public String getXML();
}
