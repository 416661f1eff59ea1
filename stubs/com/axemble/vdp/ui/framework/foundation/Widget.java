package com.axemble.vdp.ui.framework.foundation;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the portal's widget base: writing a widget writes what its render returns.
 */
public abstract class Widget implements IWritable {

	public abstract IWritable render() throws RenderException;

	public Navigator getNavigator() {
		return Navigator.getCurrent();
	}

	@Override
	public void write(Writer writer) throws IOException, RenderException {
		render().write(writer);
	}
}
