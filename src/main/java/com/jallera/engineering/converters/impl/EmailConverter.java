package com.jallera.engineering.converters.impl;

import com.aspose.email.MailMessage;
import com.aspose.email.SaveOptions;
import com.aspose.words.Document;
import com.aspose.words.LoadFormat;
import com.aspose.words.LoadOptions;
import com.aspose.words.PdfSaveOptions;
import com.axemble.vdoc.sdk.utils.Logger;
import com.jallera.engineering.exceptions.ConvertException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Converts an email by rendering it to HTML in memory and loading that HTML into a Word document,
 * which is then saved as PDF.
 */
public class EmailConverter extends AbstractConverter {
	
	private static final Logger LOG = Logger.getLogger(EmailConverter.class);

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 */
	public EmailConverter(String documentID, File inputFile, File outputFolder) {
		super(documentID, inputFile, outputFolder);
	}

	@Override
	public File convert() throws ConvertException {

		try {
			// Load the mail message
			MailMessage mailMessage = MailMessage.load(inputFile.getAbsolutePath());

			// Convert the email to an HTML representation
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The whole HTML rendering is held in memory, so large messages with inline content
			// cost heap in proportion.
			mailMessage.save(bos, SaveOptions.getDefaultHtml());

			// Load the HTML as a Word Document
			LoadOptions loadOptions = new LoadOptions();
			// The load format must match the HTML produced above; otherwise the Word loader would
			// guess the format from the byte stream.
			loadOptions.setLoadFormat(LoadFormat.HTML);
			Document document = new Document(new ByteArrayInputStream(bos.toByteArray()), loadOptions);

			PdfSaveOptions saveOptions = new PdfSaveOptions();

			// Get the new output PDF file
			File outputPDFFile = new File(outputFolder + "/" + documentID + ".pdf");
			// Save options are the defaults; pass settings here to change the PDF output.
			document.save(outputPDFFile.getAbsolutePath(), saveOptions);
			// Return the file created
			return outputPDFFile;
		} catch (Exception e) {
			LOG.error(e);
			throw new ConvertException(e);
		}
	}
}
