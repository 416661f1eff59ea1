package com.aspose.slides;

/**
 * Stand-in for the presentation library's error for a file that is no presentation.
 */
public class PptUnsupportedFormatException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PptUnsupportedFormatException(String message) {
		super(message);
	}
}
