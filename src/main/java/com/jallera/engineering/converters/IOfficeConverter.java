package com.jallera.engineering.converters;

import com.jallera.engineering.exceptions.ConvertException;

import java.io.File;

/**
 * Implementations write a PDF for their input file and return it.
 */
public interface IOfficeConverter {

	/**
	 * Method to convert a file to PDF format
	 * 
	 * @return the PDF file created
	 */
	public File convert() throws ConvertException;

}
