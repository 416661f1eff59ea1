package com.axemble.vdp.ui.framework.template;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Stand-in for the portal's template writer: writes the template with each {{name}} replaced by
 * the HTML-escaped entry of that name.
 */
public class TemplateWriter implements IWritable {

	private final Template template;
	private final Map<String, String> entries = new HashMap<>();

	public TemplateWriter(Template template) {
		this.template = template;
	}

	public void setEntry(String name, String value) {
		entries.put(name, value);
	}

	@Override
	public void write(Writer writer) throws IOException {
		String text = template.getText();
		for (Map.Entry<String, String> entry : entries.entrySet()) {
			text = text.replace("{{" + entry.getKey() + "}}", StringEscapeUtils.escapeHtml4(entry.getValue()));
		}
		writer.write(text);
	}
}
