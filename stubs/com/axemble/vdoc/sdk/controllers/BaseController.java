package com.axemble.vdoc.sdk.controllers;

import com.axemble.vdoc.sdk.interfaces.runtime.IExecutionContext;
import com.axemble.vdoc.sdk.utils.Logger;

/**
 * Stand-in for the portal's controller base: the portal calls parseRequest, then doProcess.
 */
public abstract class BaseController {

	protected static final Logger LOGGER = Logger.getLogger(BaseController.class);

	public abstract void parseRequest(IExecutionContext.IRequest iRequest);

	public abstract IExecutionContext doProcess(IExecutionContext ec);
}
