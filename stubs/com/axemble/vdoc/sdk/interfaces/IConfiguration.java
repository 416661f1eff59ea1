package com.axemble.vdoc.sdk.interfaces;

/**
 * Stand-in for the portal's configuration: named settings.
 */
public interface IConfiguration {

	/**
	 * @return the value of the setting, or null when it is not set
	 */
	String getStringProperty(String name);
}
