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
	 * Loads the document from a stream, HTML when the options' load format is LoadOptions.HTML.
	 */
	public Document(InputStream inputStream, LoadOptions loadOptions) throws IOException {
		this.file = File.createTempFile("document", loadOptions.getLoadFormat() == LoadOptions.HTML ? ".html" : "");
		file.deleteOnExit();
		FileUtils.copyInputStreamToFile(inputStream, file);
	}

	public void save(String pdfPath) throws IOException {
		OfficeFiles.toPdf(file, new File(pdfPath));
	}

	public void save(String pdfPath, PdfSaveOptions saveOptions) throws IOException {
		save(pdfPath);
	}
}
