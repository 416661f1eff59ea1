package com.aspose.cells;

import com.aspose.OfficeFiles;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the spreadsheet library's workbook: saves the workbook as PDF through LibreOffice.
 */
public class Workbook {

	private final File file;

	public Workbook(String path) {
		this.file = new File(path);
	}

	public void save(String pdfPath) throws IOException {
		// This stub always writes PDF, whatever the extension, unlike Aspose.Cells, which picks
		// the format from the extension.
		OfficeFiles.toPdf(file, new File(pdfPath));
	}
}
