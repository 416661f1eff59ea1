package com.aspose.words;

/**
 * Stand-in for the word-processing library's PDF options: LibreOffice's defaults are used.
 */
public class PdfSaveOptions {
}
