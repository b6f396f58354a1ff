package com.ixnetra.common.upload;

/**
 * An exception thrown while using SmartUpload.
 */
public class SmartUploadException extends Exception {

	/**
	 * Construct a upload exception.
	 * 
	 * @param s
	 *            The description for the exception.
	 */
	SmartUploadException(String s) {
		// Package-private, so only classes in this package can raise it.
		super(s);
	}
}
