/*
 * Gives static access to the portal configuration and resolves the content-store repository named
 * in it. The configuration is fetched once, the first time ConfigurationHolder is initialised, and
 * shared afterwards.
 */
package com.jallera.engineering.configuration;

import com.axemble.fc.FCManagers;
import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IConfiguration;
import com.axemble.vdoc.sdk.modules.IPortalModule;

import java.io.File;

import org.apache.commons.lang.Validate;

public class OfficeConfiguration {

    protected static final String MISSING_CONFIGURATION_MESSAGE = "Mandatory configuration is missing '%1s'!";

    private OfficeConfiguration() {
        // Hidden constructor, this is a "static" config class
    }

    protected static IConfiguration getConfiguration() {
        return ConfigurationHolder.instance;
    }

    public static File getContentStoreOfficeFile() {
        // Validate.notEmpty throws IllegalArgumentException when the property is null or empty, so
        // a missing setting fails before the repository lookup.
        final String repositoryName  = getConfiguration().getStringProperty("com.jallera.office.pdf.viewer.contentstore.name");
        Validate.notEmpty(repositoryName, String.format(MISSING_CONFIGURATION_MESSAGE,
            "com.jallera.office.pdf.viewer.contentstore.name"));
        return FCManagers.getFileManager().findRepository(repositoryName);
    }

    private static class ConfigurationHolder {
        /**
         * The JVM initialises this holder class on the first getConfiguration call, so the portal
         * module is queried once, with thread-safe lazy loading.
         */
        private static final IConfiguration instance = initConfiguration();

        private static IConfiguration initConfiguration() {
            IPortalModule portalModule = Modules.getPortalModule();
            IConfiguration configuration;
            try {
                configuration = portalModule.getConfiguration();
            } finally {
                Modules.releaseModule(portalModule);
            }

            return configuration;
        }
    }
}
