/*
 * Periodic sweep of a shared token map: it removes each token whose expiration date is earlier
 * than the moment the sweep began.
 */
package com.jallera.engineering.services;

import java.util.Date;
import java.util.concurrent.ConcurrentMap;

class CleanTokens implements Runnable {
	 private final ConcurrentMap<String, ViewerToken> tokenMap;
	 
	 CleanTokens(ConcurrentMap<String, ViewerToken> tokenMap) {
		this.tokenMap = tokenMap;
	}
	 
	@Override
	public void run() {
		Date now = new Date();
		for (String tokenKey : tokenMap.keySet()) {
			ViewerToken viewerToken = tokenMap.get(tokenKey);
			// The null check covers a key removed between reading the key set and the lookup.
			if (viewerToken != null && viewerToken.getExpirationDate().compareTo(now) < 0) {
				tokenMap.remove(tokenKey);
			}
		}
	}

}
