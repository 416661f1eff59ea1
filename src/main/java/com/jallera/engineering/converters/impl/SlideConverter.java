package com.jallera.engineering.converters.impl;

import com.aspose.slides.PptUnsupportedFormatException;
import com.aspose.slides.Presentation;
import com.aspose.slides.SaveFormat;
import com.axemble.vdoc.sdk.utils.Logger;
import com.jallera.engineering.exceptions.ConvertException;

import java.io.File;

/**
 * Presentation converter.
 */
public class SlideConverter extends AbstractConverter {
	
	private static final Logger LOG = Logger.getLogger(SlideConverter.class);

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 */
	public SlideConverter(String documentID, File inputFile, File outputFolder) {
		super(documentID, inputFile, outputFolder);
	}

	@Override
	public File convert() throws ConvertException {

		try {
			// Load the file
			Presentation presentation = new Presentation(inputFile.getAbsolutePath());
			try {
				// Get the new output PDF file
				File outputPDFFile = new File(outputFolder + "/" + documentID + ".pdf");
				// Save the file to PDF
				presentation.save(outputPDFFile.getAbsolutePath(), SaveFormat.Pdf);
				// Return the file created
				return outputPDFFile;
			} finally {
				presentation.dispose();
			}
		} catch (PptUnsupportedFormatException e) {
			throw new ConvertException("Unsupported Slides format", e);
		}
	}
}
