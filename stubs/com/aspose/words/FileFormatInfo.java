package com.aspose.words;

/**
 * Stand-in for the word-processing library's file format information.
 */
public class FileFormatInfo {

	private final int loadFormat;

	FileFormatInfo(int loadFormat) {
		this.loadFormat = loadFormat;
	}

	/**
	 * @return FileFormatUtil.WORD_PROCESSING, or LoadFormat.UNKNOWN for a file that is no
	 *         word-processing document
	 */
	public int getLoadFormat() {
		return loadFormat;
	}
}
