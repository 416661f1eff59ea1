package com.aspose.words;

import com.aspose.OfficeFiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

/**
 * Stand-in for the word-processing library's document: saves the document as PDF through
 * LibreOffice.
 */
public class Document {

	private final File file;

	public Document(String path) {
		this.file = new File(path);
	}

	/**
	 * Loads an HTML document from a stream: LoadFormat.HTML is the only load format read.
	 */
	public Document(InputStream inputStream, LoadOptions loadOptions) throws IOException {
		if (loadOptions.getLoadFormat() != LoadFormat.HTML) {
			throw new IOException("Only HTML (" + LoadFormat.HTML + ") is loaded from a stream, not " + loadOptions.getLoadFormat());
		}
		this.file = File.createTempFile("document", ".html");
		file.deleteOnExit();
		FileUtils.copyInputStreamToFile(inputStream, file);
	}

	public void save(String pdfPath) throws IOException {
		OfficeFiles.toPdf(file, new File(pdfPath));
	}

	public void save(String pdfPath, PdfSaveOptions saveOptions) throws IOException {
		// The options are ignored here; Aspose.Words applies them to the PDF.
		save(pdfPath);
	}
}
