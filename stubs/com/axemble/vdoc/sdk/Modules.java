package com.axemble.vdoc.sdk;

import com.axemble.vdoc.sdk.interfaces.IConfiguration;
import com.axemble.vdoc.sdk.modules.IPortalModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the portal's module access: the portal module's configuration is the settings file
 * officepdfviewer.properties on the class path, where a JVM system property of the same name wins.
 */
public final class Modules {

	public static final String SETTINGS_FILE = "officepdfviewer.properties";

	private static final IPortalModule PORTAL_MODULE = loadPortalModule();

	private Modules() {
	}

	public static IPortalModule getPortalModule() {
		return PORTAL_MODULE;
	}

	public static void releaseModule(IPortalModule module) {
		// Nothing is held by the stand-in module
	}

	private static IPortalModule loadPortalModule() {
		Properties settings = new Properties();
		try (InputStream in = Modules.class.getClassLoader().getResourceAsStream(SETTINGS_FILE)) {
			if (in != null) {
				settings.load(in);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		IConfiguration configuration = name -> System.getProperty(name, settings.getProperty(name));
		return () -> configuration;
	}
}
