package com.axemble.vdoc.sdk.navigations;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdoc.sdk.modules.ISiteModule;
import com.axemble.vdp.ui.framework.foundation.Navigator;

/**
 * Stand-in for the portal's screen base: a screen is opened with a navigation context and rendered
 * while the host binds the request's navigator to the thread.
 */
public abstract class BaseNavigation {

	private final INavigateContext context;

	protected BaseNavigation(INavigateContext context) {
		this.context = context;
	}

	public INavigateContext getContext() {
		return context;
	}

	public ISiteModule getSiteModule() {
		return () -> Navigator.getCurrent().getExecutionContext();
	}

	public abstract IWritable render() throws RenderException;
}
