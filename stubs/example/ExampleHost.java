package example;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.axemble.vdoc.sdk.interfaces.IConfiguration;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdoc.sdk.utils.Logger;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.jallera.engineering.controllers.OfficePDFController;
import com.jallera.engineering.services.OfficeService;
import com.jallera.engineering.services.OfficeViewerService;
import com.jallera.engineering.startup.AsposeEmailLicenseLoaderExtension;
import com.jallera.engineering.ui.screens.OfficePDFViewerScreen;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * Example host: plays the portal's part for the plug-in, and no more. Runs the start-up extension,
 * converts each file named on the command line and prints its viewer address, then serves the
 * viewer screen, its PDF controller and PDF.js on 127.0.0.1.
 * <p>
 * Usage: ExampleHost [--port=N] FILE...
 */
public class ExampleHost {

	private static final Logger LOG = Logger.getLogger(ExampleHost.class);

	private static String contextPath;

	public static void main(String[] args) throws IOException {
		IConfiguration settings = Modules.getPortalModule().getConfiguration();
		contextPath = settings.getStringProperty("portal.context.path");
		int port = Integer.parseInt(settings.getStringProperty("portal.http.port"));
		for (String arg : args) {
			if (arg.startsWith("--port=")) {
				port = Integer.parseInt(arg.substring("--port=".length()));
			}
		}

		try {
			new AsposeEmailLicenseLoaderExtension().onStartup(Collections.emptyMap());
		} catch (Exception e) {
			LOG.warn("E-mail library licence not loaded: " + e.getMessage());
		}

		for (String arg : args) {
			if (!arg.startsWith("--port=")) {
				File file = new File(arg);
				String documentID = OfficeService.getInstance().addDocument(file);
				String tokenID = OfficeViewerService.getInstance().registerToken(documentID);
				System.out.println(file.getName() + ": http://127.0.0.1:" + port + contextPath
						+ "/navigation/officepdfviewerscreen?tokenId=" + tokenID + "&displayName="
						+ URLEncoder.encode(file.getName(), StandardCharsets.UTF_8));
			}
		}

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(contextPath + "/navigation/officepdfviewer", ExampleHost::servePDF);
		server.createContext(contextPath + "/navigation/officepdfviewerscreen", ExampleHost::serveScreen);
		server.createContext(contextPath + "/webjars/", ExampleHost::serveScript);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("Serving on http://127.0.0.1:" + port + contextPath);
	}

	private static void servePDF(HttpExchange exchange) throws IOException {
		RequestContext context = new RequestContext(parameters(exchange), contextPath);
		OfficePDFController controller = new OfficePDFController();
		try {
			controller.parseRequest(context.getRequest());
			controller.doProcess(context);
		} catch (SDKException e) {
			send(exchange, 404, "text/plain; charset=UTF-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
			return;
		}
		context.getHeaders().forEach(exchange.getResponseHeaders()::set);
		send(exchange, 200, "application/pdf", context.getBody());
	}

	private static void serveScreen(HttpExchange exchange) throws IOException {
		Map<String, String> parameters = parameters(exchange);
		String language = StringUtils.substringBefore(StringUtils.substringBefore(
				StringUtils.defaultString(exchange.getRequestHeaders().getFirst("Accept-Language")), ","), ";");
		Navigator.setCurrent(new Navigator(new RequestContext(parameters, contextPath), () -> language));
		try {
			IWritable view = new OfficePDFViewerScreen(parameters::get).render();
			if (view == null) {
				send(exchange, 404, "text/plain; charset=UTF-8", "No file path or token".getBytes(StandardCharsets.UTF_8));
				return;
			}
			StringWriter html = new StringWriter().append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">")
					.append("<title>Office PDF viewer</title></head><body style=\"margin:0\">");
			view.write(html);
			send(exchange, 200, "text/html; charset=UTF-8",
					html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
		} catch (RenderException e) {
			send(exchange, 500, "text/plain; charset=UTF-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
		} finally {
			Navigator.setCurrent(null);
		}
	}

	/** Serves the WebJars on the class path, PDF.js among them */
	private static void serveScript(HttpExchange exchange) throws IOException {
		String path = "META-INF/resources" + exchange.getRequestURI().getPath().substring(contextPath.length());
		try (InputStream in = ExampleHost.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				send(exchange, 404, "text/plain; charset=UTF-8", path.getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, path.endsWith(".mjs") ? "text/javascript" : "application/octet-stream", in.readAllBytes());
			}
		}
	}

	private static Map<String, String> parameters(HttpExchange exchange) {
		Map<String, String> parameters = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : StringUtils.split(StringUtils.defaultString(query), '&')) {
			parameters.put(URLDecoder.decode(StringUtils.substringBefore(pair, "="), StandardCharsets.UTF_8),
					URLDecoder.decode(StringUtils.substringAfter(pair, "="), StandardCharsets.UTF_8));
		}
		return parameters;
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
