/*
 * Contract for objects that export their state as an Object array and restore it from one.
 */
package com.ixnetra.essp.common;

public interface Savable {
	Object[] getSaveData();
    void setSaveData(Object saveData[]);
}
