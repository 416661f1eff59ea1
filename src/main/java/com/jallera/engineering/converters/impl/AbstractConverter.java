package com.jallera.engineering.converters.impl;

import com.jallera.engineering.converters.IOfficeConverter;

import java.io.File;

/**
 * Base of the converters: the document to convert and the folder its PDF is written to.
 */
public abstract class AbstractConverter implements IOfficeConverter {

	/**
	 * Subclasses read and may reassign these fields; none is final.
	 */
	protected String documentID;
	protected File inputFile;
	protected File outputFolder;

	/**
	 * Default constructor
	 * 
	 * @param documentID
	 * @param inputFile
	 * @param outputFolder
	 */
	public AbstractConverter(String documentID, File inputFile, File outputFolder) {
		// The arguments are kept as given, with no null check.
		this.documentID = documentID;
		this.inputFile = inputFile;
		this.outputFolder = outputFolder;
	}
}
