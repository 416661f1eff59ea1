package com.jallera.engineering.exceptions;

/**
 * Thrown by a converter that could not write the PDF of its input file.
 */
public class ConvertException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConvertException(Throwable cause) {
		super(cause);
	}

	/**
	 * The message adds context and the cause keeps the original failure and its stack.
	 */
	public ConvertException(String message, Throwable cause) {
		super(message, cause);
	}
}
