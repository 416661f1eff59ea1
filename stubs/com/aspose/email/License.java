package com.aspose.email;

import java.io.InputStream;

/**
 * Stand-in for the e-mail library's licence: it knows no licence, so it refuses every one.
 */
public class License {

	public void setLicense(InputStream licenseStream) {
		// Aspose.Email accepts a valid licence; this stub throws for every one.
		throw new IllegalStateException("The e-mail library's licence is refused");
	}
}
