package com.axemble.vdoc.sdk.exceptions;

/**
 * Stand-in for the error of the portal's document library.
 */
public class LibraryModuleException extends Exception {

	private static final long serialVersionUID = 1L;
}
