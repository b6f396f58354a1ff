/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixnetra.essp.system.databean;

public class ADTest {
}
