package com.jallera.engineering.controllers;

import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.jallera.engineering.services.OfficeService;
import com.jallera.engineering.services.OfficeViewerService;

import example.RequestContext;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

public class OfficePDFControllerTest {

	@Test
	public void testServesThePDFOfAToken() throws Exception {
		File pdf = new File("resources/test.pdf");
		// The source is already a PDF, so the body served must equal the file byte for byte.
		String documentID = OfficeService.getInstance().addDocument(pdf);
		RequestContext context = request(OfficeViewerService.getInstance().registerToken(documentID));

		new OfficePDFController().doProcess(context);

		// The PDF is offered as a download named after the document ID, not after the source file.
		Assert.assertEquals("attachment; filename=" + documentID + ".pdf", context.getHeaders().get("Content-Disposition"));
		Assert.assertArrayEquals(Files.readAllBytes(pdf.toPath()), context.getBody());
	}

	@Test
	public void testRefusesUnknownAndExpiredTokens() {
		String expired = OfficeViewerService.getInstance().registerToken("00001[expired]", -1);
		// An unregistered ID and an expired token must both fail with the same SDKException
		// message, so a caller cannot tell them apart.
		for (String tokenID : new String[] { "unknown", expired }) {
			try {
				new OfficePDFController().doProcess(request(tokenID));
				Assert.fail("Served token " + tokenID);
			} catch (SDKException e) {
				Assert.assertEquals("Token expired or not valid", e.getMessage());
			}
		}
	}

	private static RequestContext request(String tokenID) {
		// The token goes in the tokenId parameter; /portal is the request's context path.
		return new RequestContext(Collections.singletonMap("tokenId", tokenID), "/portal");
	}
}
