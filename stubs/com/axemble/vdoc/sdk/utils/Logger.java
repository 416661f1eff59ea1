package com.axemble.vdoc.sdk.utils;

import java.util.logging.Level;

/**
 * Stand-in for the portal's logger; hands on to java.util.logging.
 */
public class Logger {

	private final java.util.logging.Logger logger;

	private Logger(Class<?> owner) {
		this.logger = java.util.logging.Logger.getLogger(owner.getName());
	}

	public static Logger getLogger(Class<?> owner) {
		return new Logger(owner);
	}

	public void warn(Object message) {
		log(Level.WARNING, message);
	}

	public void error(Object message) {
		log(Level.SEVERE, message);
	}

	private void log(Level level, Object message) {
		if (message instanceof Throwable) {
			logger.log(level, ((Throwable) message).getMessage(), (Throwable) message);
		} else {
			logger.log(level, String.valueOf(message));
		}
	}
}
