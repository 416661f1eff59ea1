package com.aspose.words;

import com.aspose.OfficeFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Stand-in for the word-processing library's format detection: tells by content whether a file is
 * a word-processing document (.doc, .docx, RTF, OpenDocument text).
 */
public final class FileFormatUtil {

	public static final int WORD_PROCESSING = 1;

	/** Start of an OpenDocument text package: its first zip entry, "mimetype", stored as is */
	private static final String ODT_MIMETYPE = "mimetypeapplication/vnd.oasis.opendocument.text";

	private FileFormatUtil() {
	}

	public static FileFormatInfo detectFileFormat(String path) throws IOException {
		File file = new File(path);
		byte[] head = new byte[80];
		int length;
		try (InputStream in = new FileInputStream(file)) {
			length = IOUtils.read(in, head);
		}
		String start = new String(head, 0, length, StandardCharsets.ISO_8859_1);
		boolean word = start.startsWith("{\\rtf") || (start.startsWith("PK") && start.startsWith(ODT_MIMETYPE, 30))
				|| OfficeFiles.holds(file, "WordDocument", "word/document.xml");
		// Unlike the real utility, one value stands for every word-processing format.
		return new FileFormatInfo(word ? WORD_PROCESSING : LoadFormat.UNKNOWN);
	}
}
