/*
 * Serializable class with no fields or behavior beyond its constructor.
 */
package com.ixnetra.essp.bookmgr;

import java.io.Serializable;

public class BookStatus implements Serializable{

	public BookStatus() {
	}
}
