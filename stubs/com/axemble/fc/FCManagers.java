package com.axemble.fc;

import com.axemble.vdoc.sdk.Modules;

import java.io.File;

/**
 * Stand-in for the portal's file managers: each repository is a folder of its name under the folder
 * that the setting portal.repositories.folder gives.
 */
public final class FCManagers {

	private static final FileManager FILE_MANAGER = new FileManager();

	private FCManagers() {
	}

	public static FileManager getFileManager() {
		return FILE_MANAGER;
	}

	public static class FileManager {

		public File findRepository(String name) {
			String folder = Modules.getPortalModule().getConfiguration().getStringProperty("portal.repositories.folder");
			return new File(folder, name);
		}
	}
}
