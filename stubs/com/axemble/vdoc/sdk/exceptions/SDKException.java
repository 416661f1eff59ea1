package com.axemble.vdoc.sdk.exceptions;

/**
 * Stand-in for the portal's unchecked SDK exception.
 */
public class SDKException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SDKException(String message) {
		super(message);
	}

	public SDKException(String message, Throwable cause) {
		super(message, cause);
	}

	public SDKException(Throwable cause) {
		super(cause);
	}
}
