package com.jallera.sdk.commons.utils;

import java.io.File;

import org.apache.tika.Tika;
import org.apache.tika.mime.MimeTypes;

/**
 * Stand-in for the maker's mime type utilities; hands on to Apache Tika's table of file name
 * extensions.
 */
public final class MimeTypeUtils {

	private static final Tika TIKA = new Tika();

	private MimeTypeUtils() {
	}

	public static String getContentTypeByExt(File file) {
		return getContentTypeByExt(file.getName());
	}

	/**
	 * @param fileName a file name, or an extension with its leading dot
	 * @return the mime type of the extension, or null when it is unknown
	 */
	public static String getContentTypeByExt(String fileName) {
		String mimeType = TIKA.detect(fileName);
		return MimeTypes.OCTET_STREAM.equals(mimeType) ? null : mimeType;
	}
}
