package com.axemble.vdoc.sdk.interfaces.runtime;

import java.io.PrintWriter;

/**
 * Stand-in for the portal's execution context: the HTTP request being served and its response.
 */
public interface IExecutionContext {

	IRequest getRequest();

	IResponse getResponse();

	interface IRequest {

		String getParameter(String name);

		String getContextPath();
	}

	interface IResponse {

		PrintWriter getWriter();

		void setHeader(String name, String value);
	}
}
