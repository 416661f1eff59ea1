package com.axemble.vdoc.sdk.modules;

import com.axemble.vdoc.sdk.interfaces.IConfiguration;

/**
 * Stand-in for the portal module: gives the portal's configuration.
 */
public interface IPortalModule {

	IConfiguration getConfiguration();
}
