/*
 * Serves a converted PDF for a request token. It resolves the token to a document id and polls the
 * office service until that document is available or the time budget runs out. It then streams the
 * file back as an attachment.
 */
package com.jallera.engineering.controllers;

import com.axemble.vdoc.sdk.controllers.BaseController;
import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.axemble.vdoc.sdk.interfaces.runtime.IExecutionContext;
import com.jallera.engineering.exceptions.TokenExpiredException;
import com.jallera.engineering.services.OfficeService;
import com.jallera.engineering.services.OfficeViewerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class OfficePDFController extends BaseController {

	public static final int TIMEOUT = 60000;
	public static final int WAITTING_TIME = 500;

	@Override
	public void parseRequest(IExecutionContext.IRequest iRequest) {
		// Nothing to parse
	}

	@Override
	public IExecutionContext doProcess(IExecutionContext ec) {

		// Retrieve the tokenId, documentId
		String tokenId = ec.getRequest().getParameter("tokenId");
		String documentId = null;

		try {
			// An expired or invalid token becomes an SDKException before any polling starts.
			documentId = OfficeViewerService.getInstance().getDocumentID(tokenId);
		} catch(TokenExpiredException ex) {
			throw new SDKException("Token expired or not valid", ex);
		}

		// Get the document
		OfficeService officeService = OfficeService.getInstance();

		// Counts only sleep time, not time spent in the availability checks. With 60000 and 500
		// the loop sleeps at most 120 times.
		int currentTime = 0;
		while (!officeService.checkDocumentAvailability(documentId) && currentTime < TIMEOUT) {
			try {
				Thread.sleep(WAITTING_TIME);
			} catch (InterruptedException ie) {
				// Restores the interrupt flag and stops waiting; the check after the loop then
				// decides whether to fail.
				Thread.currentThread().interrupt();
				break;
			}
			currentTime += WAITTING_TIME;
		}

		// Checks again after the loop because it ends on a timeout, an interrupt or success, and
		// only success may go on to getDocument.
		if(!officeService.checkDocumentAvailability(documentId)) {
			LOGGER.error("Unable to find PDF document, timeout reached");
			throw new SDKException("Unable to find PDF document, timeout reached");
		}

		File f = officeService.getDocument(documentId);

		// Build the response
		buildResponse(ec, f);

		return ec;
	}

	private void buildResponse(IExecutionContext ec, File f) {
		try (FileInputStream inputStream = new FileInputStream(f);
				PrintWriter printWriter = ec.getResponse().getWriter()) {
			// Set PDF document name
			ec.getResponse().setHeader("Content-Disposition",
					"attachment" + "; filename=" + f.getName());

			// Copies one byte at a time into a character writer, so each value from 0 to 255 is
			// written as a char.
			int c; // read each byte of the file
			while ((c = inputStream.read()) != -1) {
				printWriter.write(c); // write document onto the printWriter
			}
		} catch (IOException e) {
			LOGGER.error(e);
			throw new SDKException(e);
		}
	}
}
