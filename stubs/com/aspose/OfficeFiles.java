package com.aspose;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Shared helper of the conversion library stand-ins in stubs/com/aspose: tells office files apart
 * by their content, and writes their PDF with LibreOffice (soffice --headless --convert-to pdf).
 */
public final class OfficeFiles {

	private static final int TIMEOUT_SECONDS = 180;

	private OfficeFiles() {
	}

	/**
	 * @return true when the file is an OLE2 compound file holding the entry ole2Entry, or a zip
	 *         package holding the entry zipEntry
	 */
	public static boolean holds(File file, String ole2Entry, String zipEntry) throws IOException {
		FileMagic magic;
		try (InputStream in = FileMagic.prepareToCheckMagic(new FileInputStream(file))) {
			magic = FileMagic.valueOf(in);
		}
		if (magic == FileMagic.OLE2) {
			try (POIFSFileSystem fileSystem = new POIFSFileSystem(file, true)) {
				return fileSystem.getRoot().hasEntry(ole2Entry);
			}
		}
		if (magic == FileMagic.OOXML) {
			try (ZipFile zip = new ZipFile(file)) {
				return zip.getEntry(zipEntry) != null;
			}
		}
		return false;
	}

	/**
	 * Writes the PDF of the document input to pdf. Each call has a LibreOffice user profile of its
	 * own, so that calls can run at once.
	 */
	public static void toPdf(File input, File pdf) throws IOException {
		Path work = Files.createTempDirectory("soffice");
		try {
			String extension = FilenameUtils.getExtension(input.getName());
			Path source = work.resolve(extension.isEmpty() ? "source" : "source." + extension);
			Files.copy(input.toPath(), source);
			Path log = work.resolve("soffice.log");
			Process process = new ProcessBuilder("soffice", "-env:UserInstallation=" + work.resolve("profile").toUri(),
					"--headless", "--convert-to", "pdf", "--outdir", work.toString(), source.toString())
					.redirectErrorStream(true).redirectOutput(log.toFile()).start();
			if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				process.destroyForcibly();
			}
			Path result = work.resolve("source.pdf");
			if (!Files.isRegularFile(result)) {
				throw new IOException("LibreOffice wrote no PDF of " + input + ": "
						+ new String(Files.readAllBytes(log), StandardCharsets.UTF_8));
			}
			Files.move(result, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new InterruptedIOException("Conversion of " + input + " interrupted");
		} finally {
			FileUtils.deleteQuietly(work.toFile());
		}
	}
}
