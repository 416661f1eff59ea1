package com.axemble.vdp.ui.framework.foundation;

import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.interfaces.runtime.IExecutionContext;

/**
 * Stand-in for the portal's navigator: the request and the logged-on user of the screen being
 * rendered, which the host binds to the rendering thread.
 */
public class Navigator {

	private static final ThreadLocal<Navigator> CURRENT = new ThreadLocal<>();

	private final IExecutionContext executionContext;
	private final IUser loggedOnUser;

	public Navigator(IExecutionContext executionContext, IUser loggedOnUser) {
		this.executionContext = executionContext;
		this.loggedOnUser = loggedOnUser;
	}

	public static Navigator getCurrent() {
		return CURRENT.get();
	}

	public static void setCurrent(Navigator navigator) {
		CURRENT.set(navigator);
	}

	public IExecutionContext getExecutionContext() {
		return executionContext;
	}

	public Navigator getRootNavigator() {
		return this;
	}

	public IUser getLoggedOnUser() {
		return loggedOnUser;
	}
}
