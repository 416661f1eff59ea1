package com.jallera.engineering.converters.impl;

import com.aspose.cells.Workbook;
import com.jallera.engineering.exceptions.ConvertException;

import java.io.File;

/**
 * Spreadsheet converter; the output format follows from the .pdf extension given to save.
 */
public class CellConverter extends AbstractConverter {

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 */
	public CellConverter(String documentID, File inputFile, File outputFolder) {
		super(documentID, inputFile, outputFolder);
	}

	@Override
	public File convert() throws ConvertException {

		try {
			Workbook workbook = new Workbook(inputFile.getAbsolutePath());
			// Get the new output PDF file
			File outputPDFFile = new File(outputFolder + "/" + documentID + ".pdf");
			// Save the file to PDF
			workbook.save(outputPDFFile.getAbsolutePath());

			// Return the file created
			return outputPDFFile;
		} catch (Exception e) {
			// Every failure, load or save, is wrapped without logging here.
			throw new ConvertException(e);
		}
	}

}
