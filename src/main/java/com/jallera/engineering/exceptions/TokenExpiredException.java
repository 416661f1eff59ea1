package com.jallera.engineering.exceptions;

/**
 * Thrown when a viewer token is unknown or past its expiration date.
 */
public class TokenExpiredException extends Exception {

	/**
	 * Only the default constructor exists, so this carries no message or cause.
	 */
	private static final long serialVersionUID = 1L;
}
