package com.aspose.words;

/**
 * Stand-in for the word-processing library's load formats, those that the converters use.
 */
public final class LoadFormat {

	/** An HTML document */
	public static final int HTML = 50;

	/** A file that is no word-processing document */
	public static final int UNKNOWN = 255;

	private LoadFormat() {
	}
}
