/*
 * Stores documents converted to PDF under a base folder split into zero-padded numbered
 * subfolders. Every add overload funnels into the File version. That version books an ID of the
 * form parentFolder[uuid], submits the conversion to PDFConverterService and keeps its Future in a
 * map. Availability is read from that Future or, once it is dropped, from whether the PDF exists.
 * The ID alone locates the file.
 */
package com.jallera.engineering.services;

import com.axemble.vdoc.sdk.exceptions.LibraryModuleException;
import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IFile;
import com.axemble.vdoc.sdk.modules.ILibraryModule;
import com.jallera.engineering.configuration.OfficeConfiguration;
import com.jallera.engineering.constants.MainConstants;
import com.jallera.engineering.enums.OfficeFormats;
import com.jallera.engineering.format.FormatDetecter;
import com.jallera.sdk.commons.utils.MimeTypeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class OfficeService {
	
	public static final int BOOK_ID_MAX_LENGHT = 5;
	
	private final File basePath;
	/**
	 * Pending conversions keyed by document ID; an entry leaves only when
	 * checkDocumentAvailability sees it finished.
	 */
	private final ConcurrentMap<String, Future<File>> futures; 
	
	private OfficeService() {
		this.basePath = OfficeConfiguration.getContentStoreOfficeFile();
		// Construction fails if the configured store is missing and cannot be created, which
		// surfaces on the first getInstance call.
		if (!basePath.exists() && !basePath.mkdirs()) {
			throw new IllegalStateException("Can't create datastore");
		}
		futures = new ConcurrentHashMap<String, Future<File>>();
	}

	public static OfficeService getInstance() {
		return SingletonHolder.instance;
	}
	
	public Future<File> getFuture(String idDocument) {
		return futures.get(idDocument);
	}

	public String addDocument(File originalFile) {
		return addDocument(originalFile, MimeTypeUtils.getContentTypeByExt(originalFile));
	}
	
	public String addDocument(File originalFile, String mimeType) {
		String bookedID = UUID.randomUUID().toString();
		File bookedIDPath = bookDocumentFolder(bookedID);
		// The returned ID joins the parent folder name and the UUID, e.g. 00003[uuid], and equals
		// the booked folder's own name.
		return internalAddDocument(originalFile, mimeType, bookedIDPath.getParentFile().getName() + "[" + bookedID+"]", bookedIDPath);
	}
	
	public String addDocument(InputStream inputStream, String mimeType) throws IOException {
		// With an empty suffix the temp file has no extension, so the given mime type is what
		// identifies its format.
		File file = File.createTempFile("officepdfviewer", "");
		try(OutputStream outputStream = new FileOutputStream(file)) {
			IOUtils.copy(inputStream, outputStream);
			return addDocument(file, mimeType);
		}
	}

	public String addDocument(IAttachment attachment) throws IOException {
		return addDocument(attachment, MimeTypeUtils.getContentTypeByExt(attachment.getName()));
	}

	public String addDocument(IAttachment attachment, String mimeType) throws IOException {
		try (InputStream inputStream = attachment.getInputStream()) {
			return addDocument(inputStream, mimeType);
		}
	}

	public String addDocument(ILibraryModule libraryModule, IFile originalFile) throws IOException {
		return addDocument(libraryModule, originalFile, MimeTypeUtils.getContentTypeByExt(originalFile.getName()));
	}

	public String addDocument(ILibraryModule libraryModule, IFile originalFile, String mimeType) throws IOException {
		try {
			IAttachment attachment = libraryModule.getAttachment(originalFile, originalFile.getName());
			return addDocument(attachment, mimeType);
		}
		catch(LibraryModuleException e) {
			throw new SDKException("Unable to get file", e);
		}
	}

	private String internalAddDocument(File originalFile, String mimeType, String bookedID, File bookedIDPath) {
		// Also creates the numbered parent folder when this is its first document.
		bookedIDPath.mkdirs();
		Future<File> future = PDFConverterService.getInstance().convertFileToPDF(bookedID, originalFile, bookedIDPath, mimeType);
		
		if (future ==  null) {
			throw new SDKException("Unable to plan document conversion");
		}
		// Replaces any earlier Future for the same ID, since updateDocument reuses IDs.
		futures.put(bookedID, future);
		return bookedID;			
	}

	private File bookDocumentFolder(String bookedId) {
		synchronized (SingletonHolder.instance) {
			File parentFolder = null;
			File baseFolder = new File(basePath.getAbsolutePath());
	
			// An empty store starts at 00001. Otherwise the parent is numbered by the count of
			// entries in the store, e.g. three folders select 00003, and a 00003 already holding
			// MAX_SUBFOLDER_LENGTH entries moves on to 00004.
			if (baseFolder.list().length == 0) {
				parentFolder = new File(basePath.getAbsolutePath() +  "/" + "00001");
			}
			else {
				parentFolder = new File(basePath.getAbsolutePath() + "/" + bookBaseFolderId(baseFolder.list().length));
				if (parentFolder.list().length >= MainConstants.MAX_SUBFOLDER_LENGTH) {
					parentFolder = new File(basePath.getAbsolutePath() + "/" + bookBaseFolderId(baseFolder.list().length + 1));
				}
			}	
			// Only the path is computed here; the folders are created later by internalAddDocument
			// or, for duplicates, by the file copy.
			return new File(parentFolder.getAbsolutePath() + "/" + parentFolder.getName() + "[" + bookedId+"]");
		}
	}

	private String bookBaseFolderId(int length) {
		StringBuilder sb = new StringBuilder();
		// Pads with zeros to five digits: 42 gives 00042; a count of five digits or more is
		// appended unpadded.
		for(int i=0; i< BOOK_ID_MAX_LENGHT - Integer.toString(length).length(); i++) {
			sb.append('0');
		}
		sb.append(Integer.toString(length));
		return sb.toString();
	}
	
	public String updateDocument(String documentID, File originalFile) throws IOException {
		return updateDocument(documentID, originalFile, MimeTypeUtils.getContentTypeByExt(originalFile));
	}

	public String updateDocument(String documentID, File originalFile, String mimeType) throws IOException {
		// The ID must contain '[', otherwise substring throws an index exception; everything
		// before it names the parent folder.
		String parentPath = documentID.substring(0, documentID.indexOf('['));
		File bookedIDPath = new File(basePath.getAbsolutePath() + "/" + parentPath + "/" + documentID) ;
		// there is no directory for an unassigned id.
		FileUtils.deleteDirectory(bookedIDPath);
		return internalAddDocument(originalFile, mimeType, documentID, bookedIDPath);
	}
	
	public void removeDocument(String documentID) throws IOException {
		File document = getDocument(documentID);
		// Removes the whole ID folder but keeps the parent; nothing is removed while the PDF does
		// not exist yet.
		if (document.exists()) {
			File documentFolder = document.getParentFile();
			FileUtils.deleteDirectory(documentFolder);
		}
	}
	
	public boolean checkDocumentAvailability(String documentID) {
		boolean done = false;
		Future<File> future = futures.get(documentID);
		if (future == null) {
			// No pending conversion
			// Check if it has already been converted
			File pdf = getDocument(documentID);
			done = pdf.exists();
		} else {
			// A cancelled job reports false; one that threw still counts as done, and dropping its
			// Future sends later calls to the file check.
			done = !future.isCancelled() && future.isDone(); 
			if (done) {
				futures.remove(documentID);
			}
		}
		return done;
	}
	
	public boolean isFileHandled(File f, String mimeType) {
		// True as soon as any known format accepts the mime type, or the type guessed from the
		// file extension when none is given.
		for (OfficeFormats format : OfficeFormats.values()) {
			if (FormatDetecter.checkFormat(f, mimeType, format)) {
				return true;
			}
		}
		return false;
	}
	
	public String duplicateDocument(String documentID) throws IOException {
		String newBookedUUID = UUID.randomUUID().toString();
		File newBookedIDPath = bookDocumentFolder(newBookedUUID);
		String newBookedID = newBookedIDPath.getParentFile().getName() + "[" + newBookedUUID + "]";
		File existingFile = getDocument(documentID);
		// The copy lands in a fresh booking with no Future registered, so availability is decided
		// by the file existing; a missing source PDF makes the copy throw.
		FileUtils.copyFile(existingFile, new File(newBookedIDPath.getAbsolutePath() + "/" + newBookedID + ".pdf"));
		return newBookedID;
	}
	
	public File getDocument(String documentID) {
		// File stored in: [basePath]/[folder with same base id as documentID]/[folder with same documentID]/[pdfFile ]
		String parentPath = documentID.substring(0, documentID.indexOf('['));
		// For 00003[uuid] this resolves to base/00003/00003[uuid]/00003[uuid].pdf.
		return new File(basePath + "/" + parentPath + "/" + documentID  + "/" + documentID+".pdf");
	}
	
		

	/**
	 * Defers construction until the first getInstance call; bookDocumentFolder also locks on this
	 * instance.
	 */
	private static class SingletonHolder { 
	    private static final OfficeService instance = new OfficeService();
	}
}
