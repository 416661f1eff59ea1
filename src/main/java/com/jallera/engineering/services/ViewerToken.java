package com.jallera.engineering.services;

import java.util.Date;

/**
 * Holds the document ID a token grants access to and the instant after which it is refused.
 */
class ViewerToken {	
	protected String documentID;
	/**
	 * Compared against the current time by CleanTokens and getDocumentID; expiry is the only
	 * validity rule.
	 */
	protected Date expirationDate;
	
	public ViewerToken(String documentID, Date expirationDate) {
		super();
		this.documentID = documentID;
		this.expirationDate = expirationDate;
	}
	
	/**
	 * @return the documentID
	 */
	public String getDocumentID() {
		return documentID;
	}
	/**
	 * @param documentID the documentID to set
	 */
	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}
	/**
	 * @return the expirationDate
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}
	/**
	 * @param expirationDate the expirationDate to set
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}
}
