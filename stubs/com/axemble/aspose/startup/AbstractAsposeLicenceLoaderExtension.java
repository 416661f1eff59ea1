package com.axemble.aspose.startup;

import com.axemble.vdoc.sdk.Modules;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the portal's start-up extension that loads a conversion library's licence: the
 * portal calls onStartup once at start-up, and the licence file is the one that the setting
 * portal.aspose.email.licence.file names.
 */
public abstract class AbstractAsposeLicenceLoaderExtension {

	public void onStartup(Map<String, String> parameters) throws Exception {
		execute(parameters);
	}

	protected abstract void execute(Map<String, String> parameters) throws Exception;

	/**
	 * @return the licence file's content, or null when there is no such file
	 */
	protected InputStream getLicenseStream() throws IOException {
		File file = new File(Modules.getPortalModule().getConfiguration().getStringProperty("portal.aspose.email.licence.file"));
		return file.isFile() ? new FileInputStream(file) : null;
	}
}
