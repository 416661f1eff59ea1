package com.jallera.engineering.services;

import com.jallera.engineering.exceptions.TokenExpiredException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Issues short-lived tokens mapping to document IDs and purges expired ones in the background.
 */
public class OfficeViewerService {

	/**
	 * Token lifetime in seconds: ten minutes.
	 */
	public static final int DEFAULT_TOKEN_TIMEOUT = 600;
	/**
	 * Cleanup period in seconds; expired tokens may stay in the map up to a minute but
	 * getDocumentID rejects them by date anyway.
	 */
	public static final int DEFAULT_TOKEN_SCHEDULER_FREQUENCY = 60;

	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	private final ConcurrentMap<String, ViewerToken> tokenMap = new ConcurrentHashMap<>();

	private OfficeViewerService() {
		// First sweep runs one period after construction, then every period on the single
		// scheduler thread.
		scheduler.scheduleAtFixedRate(new CleanTokens(tokenMap), DEFAULT_TOKEN_SCHEDULER_FREQUENCY, DEFAULT_TOKEN_SCHEDULER_FREQUENCY, TimeUnit.SECONDS);
	}

	
	public static OfficeViewerService getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * Register a token linked to a document
	 * @param documentID Document the token is to be linked to
	 * @return the token
	 */
	public String registerToken(String documentID) {
		return registerToken(documentID, DEFAULT_TOKEN_TIMEOUT);
	}

	/**
	 * Register a token linked to a document
	 * @param documentID Document the token is to be linked to
	 * @param timeout in seconds
	 * @return the token
	 */
	public String registerToken(String documentID, int timeout) {
		String tokenID = UUID.randomUUID().toString();
		Calendar calendar = new GregorianCalendar();
		// Expiry is now plus timeout seconds; a zero or negative timeout yields a token already at
		// or past expiry.
		calendar.add(Calendar.SECOND, timeout);
		tokenMap.put(tokenID, new ViewerToken(documentID, calendar.getTime()));
		return tokenID;
	}

	/**
	 * Get the document ID linked to the token given if the token exists.
	 * @param tokenID the token to look up
	 * @return the document ID linked to the token
	 * @throws TokenExpiredException token does not exists or is expired
	 */
	public String getDocumentID(String tokenID) throws TokenExpiredException {
		ViewerToken viewerToken = tokenMap.get(tokenID);
		// A token is still valid at the exact expiry instant; unknown and expired tokens both
		// raise the same exception.
		if (viewerToken != null && viewerToken.getExpirationDate().compareTo(new Date()) >= 0) {
			return viewerToken.getDocumentID();
		}
		throw new TokenExpiredException();
	}

	private static class SingletonHolder { 
		private static final OfficeViewerService instance = new OfficeViewerService();
	}
}
