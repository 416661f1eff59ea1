package com.axemble.vdoc.sdk.interfaces;

/**
 * Stand-in for a file of the portal's document library, which the portal hands in.
 */
public interface IFile {

	String getName();
}
