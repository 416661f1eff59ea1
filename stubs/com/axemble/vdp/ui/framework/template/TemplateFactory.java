package com.axemble.vdp.ui.framework.template;

import com.axemble.vdoc.sdk.exceptions.RenderException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the portal's template factory: reads templates from the class path and caches them.
 */
public final class TemplateFactory {

	private static final Map<String, Template> CACHE = new ConcurrentHashMap<>();

	private TemplateFactory() {
	}

	public static Template create(String path) throws RenderException {
		Template template = CACHE.get(path);
		if (template == null) {
			try (InputStream in = TemplateFactory.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null) {
					throw new RenderException("No template " + path);
				}
				template = new Template(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			CACHE.put(path, template);
		}
		return template;
	}

	public static void clearCache() {
		CACHE.clear();
	}
}
