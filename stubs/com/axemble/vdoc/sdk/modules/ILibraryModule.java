package com.axemble.vdoc.sdk.modules;

import com.axemble.vdoc.sdk.exceptions.LibraryModuleException;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IFile;

/**
 * Stand-in for the portal's document library, which the portal hands in.
 */
public interface ILibraryModule {

	IAttachment getAttachment(IFile file, String name) throws LibraryModuleException;
}
