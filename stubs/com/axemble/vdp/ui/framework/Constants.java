package com.axemble.vdp.ui.framework;

/**
 * Stand-in for the portal's UI constants.
 */
public final class Constants {

	/** Class-path folder of the templates */
	public static final String DEFAULT_STORAGE = "storage";

	private Constants() {
	}
}
