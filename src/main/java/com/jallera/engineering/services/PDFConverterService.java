/*
 * Singleton that runs document-to-PDF conversions on a fixed pool of ten threads and hands back
 * each job's Future for polling.
 */
package com.jallera.engineering.services;

import com.jallera.engineering.callables.ConverterCallable;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PDFConverterService {

    public static final int CONVERTER_THREADS_POOL = 10;
    
    private static PDFConverterService INSTANCE= new PDFConverterService();
    private final ExecutorService service;   
    
    private PDFConverterService() {
        this.service=Executors.newFixedThreadPool(CONVERTER_THREADS_POOL);
    }

    public static PDFConverterService getInstance(){
        return INSTANCE;
    }

    /**
     * Returns at once; jobs wait in the pool's queue while all threads are busy.
     */
    public Future<File> convertFileToPDF(String documentID, File inputFile, File outputFolder, String mimeType) {
    	return service.submit(new ConverterCallable(documentID, inputFile, outputFolder, mimeType));
    }
}
