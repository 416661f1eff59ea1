package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Stand-in for the portal's text widget: writes its text, HTML-escaped.
 */
public class CtlText implements IWritable {

	private final String text;

	public CtlText(String text) {
		this.text = text;
	}

	@Override
	public void write(Writer writer) throws IOException {
		writer.write(StringEscapeUtils.escapeHtml4(text));
	}
}
