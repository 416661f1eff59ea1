package com.aspose.words;

import com.aspose.OfficeFiles;

import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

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
	 * Loads the document from a stream, HTML when the options' load format is LoadFormat.HTML, the
	 * HTML page of an MHTML document when it is LoadFormat.MHTML.
	 */
	public Document(InputStream inputStream, LoadOptions loadOptions) throws IOException {
		boolean mhtml = loadOptions.getLoadFormat() == LoadFormat.MHTML;
		this.file = File.createTempFile("document", mhtml || loadOptions.getLoadFormat() == LoadFormat.HTML ? ".html" : "");
		file.deleteOnExit();
		if (mhtml) {
			FileUtils.writeStringToFile(file, mhtmlPage(inputStream), StandardCharsets.UTF_8);
		} else {
			FileUtils.copyInputStreamToFile(inputStream, file);
		}
	}

	/**
	 * @return the HTML page of an MHTML document: its first part, which must be text/html
	 */
	private static String mhtmlPage(InputStream inputStream) throws IOException {
		try {
			Part part = new MimeMessage(Session.getInstance(new Properties()), inputStream);
			while (part.isMimeType("multipart/*")) {
				part = ((Multipart) part.getContent()).getBodyPart(0);
			}
			if (!part.isMimeType("text/html")) {
				throw new IOException("The MHTML document holds no HTML page but " + part.getContentType());
			}
			return (String) part.getContent();
		} catch (MessagingException e) {
			throw new IOException("Not an MHTML document", e);
		}
	}

	public void save(String pdfPath) throws IOException {
		OfficeFiles.toPdf(file, new File(pdfPath));
	}

	public void save(String pdfPath, PdfSaveOptions saveOptions) throws IOException {
		save(pdfPath);
	}
}
