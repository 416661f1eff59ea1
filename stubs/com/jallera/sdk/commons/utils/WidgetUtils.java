package com.jallera.sdk.commons.utils;

import com.axemble.vdoc.sdk.interfaces.IConfiguration;
import com.axemble.vdp.ui.framework.template.TemplateFactory;

/**
 * Stand-in for the maker's widget utilities.
 */
public final class WidgetUtils {

	private WidgetUtils() {
	}

	/**
	 * Drops the cached templates, so that a template edited on disk is read again.
	 */
	public static void clearTemplateCache(IConfiguration configuration) {
		TemplateFactory.clearCache();
	}
}
