/*
 * JUnit tests for OfficeViewerService tokens, which map a document ID to a token. They cover
 * registration, resolving a token back to its ID, and expiry of a token registered with an
 * explicit second argument.
 */
package com.jallera.engineering;

import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.jallera.engineering.exceptions.TokenExpiredException;
import com.jallera.engineering.services.OfficeViewerService;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

public class OfficeViewer {

	@Test
	public void testRegisterToken() throws IOException {
		String token = OfficeViewerService.getInstance().registerToken("DOCID01");
		System.out.println(token);
		Assert.assertNotNull(token);
	}

	@Test
	public void testRegisterAndGetToken() throws IOException {
		String token = OfficeViewerService.getInstance().registerToken("DOCID02");
		System.out.println(token);

		// Declared outside the try so that a TokenExpiredException, which is only printed, still
		// leaves null and fails the assertion below.
		String documentID = null;
		try {
			documentID = OfficeViewerService.getInstance().getDocumentID(token);
			System.out.println(documentID);
			Assert.assertNotNull(documentID);
		} catch (TokenExpiredException e) {
			e.printStackTrace();
		}
		Assert.assertNotNull(documentID);
	}

	@Test
	public void testRegisterAndExpiredToken() throws IOException, InterruptedException {
		// The 10 is weighed against the sleeps of 8 s and then 5 s. The first lookup, at about 8
		// s, should still resolve. The second, at about 13 s, should throw; reaching the throw
		// below fails the test.
		String token = OfficeViewerService.getInstance().registerToken("DOCID03", 10);
		System.out.println(token);

		try {
			Thread.sleep(8000);
			String documentID = OfficeViewerService.getInstance().getDocumentID(token);
			System.out.println(documentID);
			Thread.sleep(5000);
			documentID = OfficeViewerService.getInstance().getDocumentID(token);
			System.out.println(documentID);

		} catch (TokenExpiredException e) {
			System.out.println("Expired");
			return;
		}
		throw new SDKException("Token was not expired");
	}

}
