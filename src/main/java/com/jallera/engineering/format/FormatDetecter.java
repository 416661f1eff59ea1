package com.jallera.engineering.format;

import com.jallera.engineering.enums.OfficeFormats;
import com.jallera.sdk.commons.utils.MimeTypeUtils;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Decides whether a file name or mime type belongs to one of the viewer's office formats.
 */
public class FormatDetecter {
	
	public static boolean checkFormat(File file, String mimeType, OfficeFormats officeFormats) {
		return checkFormat(file.getName(), mimeType, officeFormats);
	}
	
	/**
	 * Check format checks if the file format is handled by the viewer. 
	 * @param fileName Name of the file, containing the extension the mime will be guessed from. Can be null when a mime type is given
	 * @param mimeType Mime type of the file. Can be null
	 * @param officeFormats type of format that should be checked
	 * @return true if the mime type belongs to the given format
	 */
	public static boolean checkFormat(String fileName, String mimeType, OfficeFormats officeFormats) {
		// An explicit mime type always wins; the extension is only consulted when the mime type is
		// null or empty.
		if (StringUtils.isEmpty(mimeType)) {
			mimeType = getContentTypeByExt(fileName);
		}
		return officeFormats.getMimeTypes().contains(mimeType);
	}
	
	private static String getContentTypeByExt(String fileName){
		// Lookup key is the lower-cased extension with a leading dot, so "Report.DOCX" becomes
		// ".docx".
		String key = "." + FilenameUtils.getExtension(fileName).toLowerCase();
		return MimeTypeUtils.getContentTypeByExt(key);
	}
}
