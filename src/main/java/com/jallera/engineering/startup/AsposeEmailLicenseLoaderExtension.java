/*
 * Loads the Aspose.Email license from the stream supplied by the base extension; the parameters
 * map is not read.
 */
package com.jallera.engineering.startup;

import com.aspose.email.License;
import com.axemble.aspose.startup.AbstractAsposeLicenceLoaderExtension;

import java.io.InputStream;
import java.util.Map;

public class AsposeEmailLicenseLoaderExtension extends AbstractAsposeLicenceLoaderExtension {

	@Override
	protected void execute(Map<String, String> parameters) throws Exception {
		// try-with-resources closes the stream whether setLicense succeeds or throws.
		try (InputStream licenseStream = this.getLicenseStream()) {
			License license = new License();
			license.setLicense(licenseStream);
		}
	}

}
