/*
 * Renders a PDF viewer from an HTML template in the custom controls storage folder. The template
 * receives the PDF path, the request's context path, the user's language and a comma-joined list
 * of element ids to hide. The path must be set through the constructor or the setter before render
 * is called. The hide list is held live, so ids added between construction and render are
 * included.
 */
package com.jallera.engineering.ui.widgets;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdocportal.translation.services.TranslationServiceAccess;
import com.axemble.vdp.ui.framework.Constants;
import com.axemble.vdp.ui.framework.foundation.Widget;
import com.axemble.vdp.ui.framework.template.Template;
import com.axemble.vdp.ui.framework.template.TemplateFactory;
import com.axemble.vdp.ui.framework.template.TemplateWriter;
import com.axemble.vdp.ui.framework.widgets.CtlText;
import com.axemble.vdp.utils.PathUtils;
import com.jallera.sdk.commons.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

public class CtlOfficePDFViewer extends Widget {
	private String filePDFPath;
	private final List<String> hideElementIds = new ArrayList<String>();

	public CtlOfficePDFViewer() {

	}

	public CtlOfficePDFViewer(String filePDFPath) {
		this.filePDFPath = filePDFPath;
	}

	@Override
	public IWritable render() throws RenderException {
		// A null path throws here, before the cache is touched; an empty path passes and yields an
		// empty text widget below.
		Validate.notNull(filePDFPath);
		WidgetUtils.clearTemplateCache(Modules.getPortalModule().getConfiguration());
		if (StringUtils.isEmpty(filePDFPath)) {
			return new CtlText("");
		}
		TemplateWriter tw = getTemplateWriter("CtlOfficePDFViewer.html");
		tw.setEntry("filePDFPath", filePDFPath);
		tw.setEntry("contextPath", getNavigator().getExecutionContext().getRequest().getContextPath());
		tw.setEntry("language", computeCurrentLanguage());
		// Ids ["header","menu"] become "header,menu"; an empty list gives "".
		tw.setEntry("hideElementIds", StringUtils.join(hideElementIds, ','));
		return tw;
	}

	// Logged-on user's language, falling back to the default language
	private String computeCurrentLanguage() {
		String language = TranslationServiceAccess.getDefaultLanguage();
		IUser user = getNavigator().getRootNavigator().getLoggedOnUser();
		// A null or empty user language keeps the default language.
		if (!StringUtils.isEmpty(user.getLanguage())) {
			language = user.getLanguage();
		}
		return language;
	}

	protected final TemplateWriter getTemplateWriter(String relativePath) throws RenderException {
		// "CtlOfficePDFViewer.html" resolves to DEFAULT_STORAGE +
		// "/custom/controls/CtlOfficePDFViewer.html", normalized by PathUtils.
		Template template = TemplateFactory
				.create(PathUtils.normalize(Constants.DEFAULT_STORAGE + "/custom/controls/" + relativePath));
		return new TemplateWriter(template);
	}

	public List<String> getHideElementIds() {
		return hideElementIds;
	}

	public String getFilePDFPath() {
		return filePDFPath;
	}

	public void setFilePDFPath(String filePDFPath) {
		this.filePDFPath = filePDFPath;
	}
}
