package com.jallera.engineering.converters.impl;

import com.aspose.words.Document;
import com.axemble.vdoc.sdk.utils.Logger;
import com.jallera.engineering.exceptions.ConvertException;

import java.io.File;

/**
 * Word-family converter, chosen when the Word detector recognises the input.
 */
public class WordConverter extends AbstractConverter {
	
	private static final Logger LOG = Logger.getLogger(WordConverter.class);

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 */
	public WordConverter(String documentID, File inputFile, File outputFolder) {
		super(documentID, inputFile, outputFolder);
	}

	@Override
	public File convert() throws ConvertException {

		try {
			// Load the file into an Aspose Word Document
			Document doc = new Document(inputFile.getAbsolutePath());
			// Get the new output PDF file
			File outputPDFFile = new File(outputFolder + "/" + documentID + ".pdf");
			// Save the file to PDF
			doc.save(outputPDFFile.getAbsolutePath());

			// Return the file created
			return outputPDFFile;
		} catch (Exception e) {
			// Load and save errors are logged here and again by the caller after wrapping.
			LOG.error(e);
			throw new ConvertException(e);
		}
	}
}
