package com.jallera.engineering.ui.screens;

import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.axemble.vdocportal.translation.services.TranslationServiceAccess;
import com.jallera.engineering.ui.widgets.CtlOfficePDFViewer;

import example.RequestContext;

import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class OfficePDFViewerScreenTest {

	@Test
	public void testScreenBuildsTheViewerPath() throws Exception {
		// The expected paths below start with the bound request's context path, /portal.
		bindRequest("");
		Map<String, String> parameters = new HashMap<>();
		// Without a tokenId the screen renders nothing.
		Assert.assertNull(new OfficePDFViewerScreen(parameters::get).render());

		parameters.put("tokenId", "T1");
		parameters.put("displayName", "report.docx");
		// Without filePath, the path opens the viewer navigation with the token, and the display
		// name becomes the name parameter.
		Assert.assertEquals("/portal/navigation/officepdfviewer?tokenId=T1&name=report.docx", filePath(parameters));

		parameters.put("filePath", "/files/report.pdf");
		// A filePath parameter replaces the built path.
		Assert.assertEquals("/files/report.pdf", filePath(parameters));
	}

	@Test
	public void testWidgetWritesPathLanguageAndHiddenIds() throws Exception {
		CtlOfficePDFViewer viewer = new CtlOfficePDFViewer("/files/report.pdf");
		viewer.getHideElementIds().add("header");
		viewer.getHideElementIds().add("footer");

		bindRequest("fr");
		String html = html(viewer);
		Assert.assertTrue(html, html.contains("\"/files/report.pdf\""));
		Assert.assertTrue(html, html.contains("\"fr\""));
		// Hidden element IDs are written comma-joined, in the order they were added.
		Assert.assertTrue(html, html.contains("\"header,footer\""));

		// An empty user language falls back to the portal's default language.
		bindRequest("");
		Assert.assertTrue(html(viewer).contains("\"" + TranslationServiceAccess.getDefaultLanguage() + "\""));
	}

	private static void bindRequest(String language) {
		// The lambda is the logged-on user and gives its language.
		Navigator.setCurrent(new Navigator(new RequestContext(Collections.emptyMap(), "/portal"), () -> language));
	}

	private static String filePath(Map<String, String> parameters) throws Exception {
		return ((CtlOfficePDFViewer) new OfficePDFViewerScreen(parameters::get).render()).getFilePDFPath();
	}

	private static String html(CtlOfficePDFViewer viewer) throws Exception {
		StringWriter html = new StringWriter();
		viewer.write(html);
		return html.toString();
	}
}
