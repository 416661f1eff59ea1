package com.aspose.words;

/**
 * Stand-in for the word-processing library's load options.
 */
public class LoadOptions {

	private int loadFormat;

	public int getLoadFormat() {
		return loadFormat;
	}

	public void setLoadFormat(int loadFormat) {
		this.loadFormat = loadFormat;
	}
}
