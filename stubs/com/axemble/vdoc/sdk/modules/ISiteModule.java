package com.axemble.vdoc.sdk.modules;

import com.axemble.vdoc.sdk.interfaces.runtime.IExecutionContext;

/**
 * Stand-in for the site module of a screen: gives the execution context of the current request.
 */
public interface ISiteModule {

	IExecutionContext getExecutionContext();
}
