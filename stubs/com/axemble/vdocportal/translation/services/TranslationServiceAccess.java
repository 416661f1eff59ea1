package com.axemble.vdocportal.translation.services;

import com.axemble.vdoc.sdk.Modules;

/**
 * Stand-in for the portal's translation service: the default language is the setting
 * portal.default.language.
 */
public final class TranslationServiceAccess {

	private TranslationServiceAccess() {
	}

	public static String getDefaultLanguage() {
		return Modules.getPortalModule().getConfiguration().getStringProperty("portal.default.language");
	}
}
