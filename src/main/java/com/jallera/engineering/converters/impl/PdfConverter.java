package com.jallera.engineering.converters.impl;

import com.axemble.vdoc.sdk.utils.Logger;
import com.jallera.engineering.exceptions.ConvertException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Input that is already PDF is copied as is, with no conversion.
 */
public class PdfConverter extends AbstractConverter {
	
	private static final Logger LOG = Logger.getLogger(PdfConverter.class);

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 */
	public PdfConverter(String documentID, File inputFile, File outputFolder) {
		super(documentID, inputFile, outputFolder);
	}

	@Override
	public File convert() throws ConvertException {

		try {
			// Get the new output PDF file
			File outputPDFFile = new File(outputFolder + "/" + documentID + ".pdf");
			// Without a REPLACE option the copy throws FileAlreadyExistsException if
			// documentID.pdf already exists in the output folder.
			Files.copy(inputFile.toPath(), outputPDFFile.toPath());
			// Return the file created
			return outputPDFFile;
		} catch (IOException e) {
			LOG.error(e);
			throw new ConvertException(e);
		}
	}

}
