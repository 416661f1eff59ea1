package com.axemble.vdp.ui.framework.template;

/**
 * Stand-in for a portal template: HTML text where {{name}} stands for the entry of that name.
 */
public class Template {

	private final String text;

	Template(String text) {
		this.text = text;
	}

	String getText() {
		return text;
	}
}
