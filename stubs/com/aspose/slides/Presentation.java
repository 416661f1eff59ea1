package com.aspose.slides;

import com.aspose.OfficeFiles;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the presentation library's presentation (.ppt, .pptx): saves it as PDF through
 * LibreOffice.
 */
public class Presentation {

	private final File file;

	public Presentation(String path) {
		this.file = new File(path);
		try {
			if (!OfficeFiles.holds(file, "PowerPoint Document", "ppt/presentation.xml")) {
				throw new PptUnsupportedFormatException("Not a presentation: " + path);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Releases the presentation; this stand-in holds nothing open between calls.
	 */
	public void dispose() {
	}

	public void save(String path, int format) {
		// Only PDF is written, while Aspose.Slides saves many formats.
		if (format != SaveFormat.Pdf) {
			throw new IllegalArgumentException("Only PDF (" + SaveFormat.Pdf + ") is written, not " + format);
		}
		try {
			OfficeFiles.toPdf(file, new File(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
