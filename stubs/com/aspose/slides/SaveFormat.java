package com.aspose.slides;

/**
 * Stand-in for the presentation library's save formats: PDF is the only one written.
 */
public final class SaveFormat {

	public static final int Pdf = 1;

	private SaveFormat() {
	}
}
