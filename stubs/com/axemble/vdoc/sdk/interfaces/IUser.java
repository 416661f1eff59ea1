package com.axemble.vdoc.sdk.interfaces;

/**
 * Stand-in for a portal user.
 */
public interface IUser {

	/**
	 * @return the user's language, empty when the user has none
	 */
	String getLanguage();
}
