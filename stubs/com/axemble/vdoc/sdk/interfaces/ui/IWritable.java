package com.axemble.vdoc.sdk.interfaces.ui;

import com.axemble.vdoc.sdk.exceptions.RenderException;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for what the portal writes into a page: writes its HTML.
 */
public interface IWritable {

	void write(Writer writer) throws IOException, RenderException;
}
