/*
 * JUnit tests for the OfficeService singleton that load sample files of several formats from the
 * resources folder, then add, update, duplicate and remove documents. After each add or update, a
 * test polls until the service reports the document available before it continues. All tests share
 * the one service instance, so documents added by one test stay in it for the others.
 */
package com.jallera.engineering;

import com.jallera.engineering.services.OfficeService;

import java.io.File;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

public class MainTest {

	/**
	 * JUnit builds a new instance for each test method, so this call makes sure the singleton
	 * exists before any test body runs.
	 */
	public MainTest() {
		// Initialize the service
		OfficeService.getInstance();

	}

	@Test
	public void testAddDocumentDocx() throws IOException {
		internalAddDocument("resources/test.docx");
	}

	@Test
	public void testAddDocumentDoc() throws IOException {
		internalAddDocument("resources/test.doc");
	}

	@Test
	public void testAddDocumentXlsx() throws IOException {
		internalAddDocument("resources/test.xlsx");
	}

	@Test
	public void testAddDocumentXls() throws IOException {
		internalAddDocument("resources/test.xls");
	}

	@Test
	public void testAddDocumentPpt() throws IOException {
		internalAddDocument("resources/test.ppt");
	}

	@Test
	public void testAddDocumentPptx() throws IOException {
		internalAddDocument("resources/test.pptx");
	}

	@Test
	public void testAddDocumentAvi() throws IOException {
		internalAddDocument("resources/test.avi");
	}

	@Test
	public void testAddDocumentProject() throws IOException {
		internalAddDocument("resources/test.mpp");
	}

	@Test
	public void testAddDocumentImage() throws IOException {
		internalAddDocument("resources/test.jpg");
	}

	@Test
	public void testAddDocumentDiagram() throws IOException {
		internalAddDocument("resources/test.vsd");
	}

	@Test
	public void testAddDocumentMail() throws IOException {
		internalAddDocument("resources/test.msg");
	}

	@Test
	public void testDuplicateDocument() throws IOException {
		String sourceID = OfficeService.getInstance().addDocument(new File("resources/test.docx"));
		checkAvailability(sourceID);

		String newID = OfficeService.getInstance().duplicateDocument(sourceID);
		System.out.println(sourceID);
		System.out.println(newID);
		// Only checks that the copy gets a different ID; the test does not wait for the duplicate
		// to become available.
		Assert.assertFalse(sourceID.equals(newID));
	}

	@Test
	public void testRemoveDocument() throws IOException {
		String sourceID = OfficeService.getInstance().addDocument(new File("resources/test.docx"));
		checkAvailability(sourceID);

		// getDocument returns a File, so the same lookup is checked for existence before and after
		// removal.
		Assert.assertTrue(OfficeService.getInstance().getDocument(sourceID).exists());
		OfficeService.getInstance().removeDocument(sourceID);
		Assert.assertFalse(OfficeService.getInstance().getDocument(sourceID).exists());
	}

	/**
	 * Each path is added and then updated with the same file. The update may return a different
	 * ID, so later checks use the returned value. Both steps must be available before the next
	 * path starts.
	 */
	private void internalAddDocument(String... paths) throws IOException {
		for (String path : paths) {
			String documentID = OfficeService.getInstance().addDocument(new File(path));
			Assert.assertNotNull(documentID);
			System.out.println("Document ID : " + documentID);
			checkAvailability(documentID);

			documentID = OfficeService.getInstance().updateDocument(documentID, new File(path));
			Assert.assertNotNull(documentID);
			System.out.println("Document ID : " + documentID);
			checkAvailability(documentID);

		}
	}

	private void checkAvailability(String documentID) {
		try {
			// Polls every 500 ms with no upper limit, so a document that never becomes available
			// hangs the test. An interrupt only prints the trace, and the caller goes on anyway.
			while (!OfficeService.getInstance().checkDocumentAvailability(documentID)) {
				System.out.println("We must wait...");
				Thread.sleep(500);
			}
			System.out.println("Document is available !");
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
