/*
 * Defines a column statistic: a display name, a horizontal alignment and a value computed over a
 * collection of items.
 */
package com.ixnetra.essp.orgcoll.statist;

import java.util.Collection;

public interface InterfaceStatist {
  public String getStatistName();

  public int getAlig();

  public Object getValue(Collection objSet);

}
