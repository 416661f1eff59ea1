package com.axemble.vdp.utils;

import org.apache.commons.io.FilenameUtils;

/**
 * Stand-in for the portal's path utilities.
 */
public final class PathUtils {

	private PathUtils() {
	}

	/**
	 * @return the path with forward slashes and without "." and ".." segments or doubled slashes
	 */
	public static String normalize(String path) {
		return FilenameUtils.normalize(path, true);
	}
}
