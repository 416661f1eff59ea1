package com.jallera.engineering.services;

import com.jallera.engineering.enums.OfficeFormats;
import com.jallera.engineering.format.FormatDetecter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Assert;
import org.junit.Test;

public class OfficeServiceTest {

	private static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

	private final OfficeService service = OfficeService.getInstance();

	@Test
	public void testEachFamilyConvertsToPDF() throws Exception {
		// LinkedHashMap keeps insertion order, so files are checked in a fixed order. Each value
		// is a phrase known to be in that file.
		Map<String, String> words = new LinkedHashMap<>();
		words.put("test.docx", "word document");
		words.put("test.xlsx", "Apples");
		words.put("test.pptx", "presentation slide");
		words.put("test.msg", "mailbox message");
		words.put("test.eml", "internet message");
		words.put("test.pdf", "PDF file");
		Map<String, String> documentIDs = new LinkedHashMap<>();
		// All documents are added before any result is awaited, so their conversions may run at
		// the same time.
		for (String name : words.keySet()) {
			documentIDs.put(name, service.addDocument(new File("resources/" + name)));
		}
		for (Map.Entry<String, String> entry : documentIDs.entrySet()) {
			// The file name is the assertion message, so a failure names the format that broke.
			Assert.assertTrue(entry.getKey(), pdfText(entry.getValue()).contains(words.get(entry.getKey())));
		}
	}

	@Test
	public void testStreamWithMimeTypeConverts() throws Exception {
		try (InputStream in = new FileInputStream("resources/test.docx")) {
			Assert.assertTrue(pdfText(service.addDocument(in, DOCX)).contains("word document"));
		}
	}

	@Test
	public void testFileWithoutConverterFails() throws Exception {
		String documentID = service.addDocument(new File("resources/test.avi"));
		try {
			// addDocument still accepts an unhandled file and gives it an ID; the failure shows
			// only through the future, as its ExecutionException cause.
			service.getFuture(documentID).get(1, TimeUnit.MINUTES);
			Assert.fail("A video was converted");
		} catch (ExecutionException e) {
			Assert.assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("Unable to find a converter"));
		}
	}

	@Test
	public void testExplicitMimeTypeWinsOverExtension() {
		// Extensions match without regard to case. An explicit mime type decides alone: it can
		// accept an unknown extension or reject a known one.
		Assert.assertTrue(service.isFileHandled(new File("Report.DOCX"), null));
		Assert.assertTrue(service.isFileHandled(new File("movie.avi"), "application/pdf"));
		Assert.assertFalse(service.isFileHandled(new File("movie.avi"), null));
		Assert.assertFalse(service.isFileHandled(new File("report.docx"), "application/x-unknown"));
		// checkFormat also trusts the mime type over the name's extension.
		Assert.assertTrue(FormatDetecter.checkFormat("report.pdf", DOCX, OfficeFormats.WORD));
		Assert.assertFalse(FormatDetecter.checkFormat("report.pdf", DOCX, OfficeFormats.PDF));
	}

	/**
	 * Waits until the document is available and returns the text of its PDF.
	 */
	private String pdfText(String documentID) throws Exception {
		// The bound is wide because a single conversion can take minutes.
		service.getFuture(documentID).get(5, TimeUnit.MINUTES);
		Assert.assertTrue(service.checkDocumentAvailability(documentID));
		try (PDDocument pdf = Loader.loadPDF(service.getDocument(documentID))) {
			// Runs of whitespace become one space, so phrases broken over lines or cells still
			// match.
			return new PDFTextStripper().getText(pdf).replaceAll("\\s+", " ");
		}
	}
}
