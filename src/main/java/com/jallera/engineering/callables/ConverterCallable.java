/*
 * Picks a PDF converter for one input file and runs it as a Callable, returning the PDF it
 * produces. The PDF check comes first. Any file that Aspose Words recognises goes to the Word
 * converter. Otherwise the cell, slide and email checks are tried in that order. The chosen class
 * is built by reflection, and any failure is logged and rethrown as SDKException.
 */
package com.jallera.engineering.callables;

import com.aspose.words.FileFormatInfo;
import com.aspose.words.FileFormatUtil;
import com.aspose.words.LoadFormat;
import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.axemble.vdoc.sdk.utils.Logger;
import com.jallera.engineering.converters.IOfficeConverter;
import com.jallera.engineering.converters.impl.CellConverter;
import com.jallera.engineering.converters.impl.EmailConverter;
import com.jallera.engineering.converters.impl.PdfConverter;
import com.jallera.engineering.converters.impl.SlideConverter;
import com.jallera.engineering.converters.impl.WordConverter;
import com.jallera.engineering.enums.OfficeFormats;
import com.jallera.engineering.format.FormatDetecter;

import java.io.File;
import java.util.concurrent.Callable;

public class ConverterCallable implements Callable<File> {
	
	private static final Logger LOG = Logger.getLogger(ConverterCallable.class);

	protected String documentID;
	protected File inputFile;
	protected File outputFolder;
	protected String mimeType;

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 * @param mimeType
	 */
	public ConverterCallable(String documentID, File inputFile, File outputFolder, String mimeType) {
		this.documentID = documentID;
		this.inputFile = inputFile;
		this.outputFolder = outputFolder;
		this.mimeType = mimeType;
	}

	@Override
	public File call() {

		Class<? extends IOfficeConverter> converterClass = null;

		try {

			// Runs before the PDF check, so every input, PDF included, is read by Words detection,
			// and a failure here ends in the catch block.
			FileFormatInfo infoWord = FileFormatUtil.detectFileFormat(inputFile.getAbsolutePath());

			// Check file format : PDF, Word, Cell, Slides, Email
			if (FormatDetecter.checkFormat(inputFile, mimeType, OfficeFormats.PDF)) {
				converterClass = PdfConverter.class;
			} else if (infoWord.getLoadFormat() == LoadFormat.UNKNOWN) {
				// Not recognized as a Word format

				if (FormatDetecter.checkFormat(inputFile, mimeType, OfficeFormats.CELL)) {
					converterClass = CellConverter.class;
				} else if (FormatDetecter.checkFormat(inputFile, mimeType, OfficeFormats.SLIDE)) {
					converterClass = SlideConverter.class;
				} else if (FormatDetecter.checkFormat(inputFile, mimeType, OfficeFormats.EMAIL)) {
					converterClass = EmailConverter.class;
				}
			} else {
				converterClass = WordConverter.class;
			}

			// Reached only when Words reports UNKNOWN and none of the cell, slide or email checks
			// match; this exception is itself caught below, logged and wrapped again.
			if (converterClass == null) {
				throw new SDKException("Unable to find a converter for this file : " + inputFile.getAbsolutePath());
			}

			// getConstructor finds only a public (String, File, File) constructor, so each
			// converter class must declare one or the call fails with an exception.
			IOfficeConverter officeConverter = converterClass
					.getConstructor(String.class, File.class, File.class)
					.newInstance(documentID, inputFile, outputFolder);
			return officeConverter.convert();

		} catch (Exception e) {
			LOG.error(e);
			throw new SDKException(e);
		}
	}
}
