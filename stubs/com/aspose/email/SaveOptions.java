package com.aspose.email;

/**
 * Stand-in for the e-mail library's save options: HTML is the only format written.
 */
public class SaveOptions {

	private static final SaveOptions DEFAULT_HTML = new SaveOptions();

	private SaveOptions() {
	}

	public static SaveOptions getDefaultHtml() {
		return DEFAULT_HTML;
	}
}
