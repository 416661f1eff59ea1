package com.aspose.words;

/**
 * Stand-in for the word-processing library's load options.
 */
public class LoadOptions {

	/** Load format of an HTML document */
	public static final int HTML = 50;

	/** Load format of an MHTML document (a MIME message holding an HTML page) */
	public static final int MHTML = 51;

	private int loadFormat;

	public int getLoadFormat() {
		return loadFormat;
	}

	public void setLoadFormat(int loadFormat) {
		this.loadFormat = loadFormat;
	}
}
