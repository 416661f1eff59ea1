package com.axemble.vdoc.sdk.exceptions;

/**
 * Stand-in for the portal's error while rendering a screen or widget.
 */
public class RenderException extends Exception {

	private static final long serialVersionUID = 1L;

	public RenderException(String message) {
		super(message);
	}
}
