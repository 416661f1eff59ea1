package example;

import com.axemble.vdoc.sdk.interfaces.runtime.IExecutionContext;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the example host: the execution context of one HTTP request, with its query parameters,
 * and a response whose headers and body are kept until the host sends them.
 */
public class RequestContext implements IExecutionContext, IExecutionContext.IRequest, IExecutionContext.IResponse {

	private final Map<String, String> parameters;
	private final String contextPath;
	private final Map<String, String> headers = new LinkedHashMap<>();
	private final ByteArrayOutputStream body = new ByteArrayOutputStream();
	/** The servlet default charset: each char below 256 written is the byte of that value */
	private final PrintWriter writer = new PrintWriter(new OutputStreamWriter(body, StandardCharsets.ISO_8859_1));

	public RequestContext(Map<String, String> parameters, String contextPath) {
		this.parameters = parameters;
		this.contextPath = contextPath;
	}

	@Override
	public IRequest getRequest() {
		return this;
	}

	@Override
	public IResponse getResponse() {
		return this;
	}

	@Override
	public String getParameter(String name) {
		return parameters.get(name);
	}

	@Override
	public String getContextPath() {
		return contextPath;
	}

	@Override
	public PrintWriter getWriter() {
		return writer;
	}

	@Override
	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public byte[] getBody() {
		writer.flush();
		return body.toByteArray();
	}
}
