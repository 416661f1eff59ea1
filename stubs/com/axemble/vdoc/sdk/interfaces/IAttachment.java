package com.axemble.vdoc.sdk.interfaces;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for a file attached to a portal document, which the portal hands in.
 */
public interface IAttachment {

	String getName();

	InputStream getInputStream() throws IOException;
}
