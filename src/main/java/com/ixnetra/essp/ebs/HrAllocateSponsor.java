/*
 * Exchanges a two-dimensional String grid: current data out, replacement data in.
 */
package com.ixnetra.essp.ebs;

public interface HrAllocateSponsor{
	public String getOldData()[][];
	public void setNewData(String newData[][]);
}
