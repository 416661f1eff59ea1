package com.axemble.vdoc.sdk.interfaces.runtime;

/**
 * Stand-in for the navigation context of a screen: the parameters it was opened with.
 */
public interface INavigateContext {

	/**
	 * @return the parameter's value, or null when it is absent
	 */
	String getParameterString(String name);
}
