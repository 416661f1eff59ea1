/*
 * Works out which PDF the viewer widget shows and returns that widget as the screen's output. An
 * explicit filePath parameter is used as is. Without one, a tokenId is turned into a URL on the
 * officepdfviewer navigation, with an optional display name. The widget is created once per screen
 * instance, and its hide-element list is exposed so callers can fill it before rendering.
 */
package com.jallera.engineering.ui.screens;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdoc.sdk.navigations.BaseNavigation;
import com.axemble.vdoc.sdk.utils.Logger;
import com.jallera.engineering.ui.widgets.CtlOfficePDFViewer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OfficePDFViewerScreen extends BaseNavigation {
	private static Logger LOG = Logger.getLogger(OfficePDFViewerScreen.class);
	private final CtlOfficePDFViewer officePDFViewer = new CtlOfficePDFViewer();

	public OfficePDFViewerScreen(INavigateContext ctx) {
		super(ctx);
	}

	@Override
	public IWritable render() throws RenderException {
		// An explicit filePath wins; the token branch below runs only when it is empty.
		String filePDFPath = getContext().getParameterString("filePath");
		// Without an explicit path, build a viewer URL from the token
		if ((StringUtils.isEmpty(filePDFPath))
				&& (!StringUtils.isEmpty(getContext().getParameterString("tokenId")))) {
			// Values are URL-encoded as UTF-8, so with context path "/app" and tokenId "a b" this
			// gives "/app/navigation/officepdfviewer?tokenId=a+b".
			filePDFPath = getSiteModule().getExecutionContext().getRequest().getContextPath()
					+ "/navigation/officepdfviewer?" + "tokenId="
					+ URLEncoder.encode(getContext().getParameterString("tokenId"), StandardCharsets.UTF_8);
			String displayName = getContext().getParameterString("displayName");
			if (StringUtils.isNotEmpty(displayName)) {
				// With displayName "x" the URL above becomes "...tokenId=a+b&name=x".
				filePDFPath = filePDFPath + "&name=" + URLEncoder.encode(displayName, StandardCharsets.UTF_8);
			}
		}
		// Neither parameter gave a path, so the screen renders nothing and the widget's path is
		// left unchanged.
		if (StringUtils.isEmpty(filePDFPath)) {
			LOG.warn("No filepath or token ID found.");
			return null;
		}
		officePDFViewer.setFilePDFPath(filePDFPath);
		return officePDFViewer;
	}

	/**
	 * Returns the widget's own list, so ids added here show up in its next render.
	 */
	public List<String> getHideElementIds() {
		return officePDFViewer.getHideElementIds();
	}

}
