package com.jallera.engineering.enums;

import java.util.Arrays;
import java.util.List;

/**
 * The formats the converters take, each with the mime types it is known by.
 */
public enum OfficeFormats {
	WORD("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
	CELL("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
	SLIDE("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
	EMAIL("application/vnd.ms-outlook", "message/rfc822"),
	PDF("application/pdf");

	private final List<String> mimeTypes;

	OfficeFormats(String... mimeTypes) {
		// Arrays.asList gives a fixed-size list backed by the varargs array: add or remove throws
		// UnsupportedOperationException, so callers must not change it.
		this.mimeTypes = Arrays.asList(mimeTypes);
	}

	/**
	 * @return the mime types of this format
	 */
	public List<String> getMimeTypes() {
		return mimeTypes;
	}
}
