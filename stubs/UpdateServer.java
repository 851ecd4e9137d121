/*
 * Stand-in for the update web server that the update check client (welredex.updateService with
 * com.welredex.updates.UpdateHelper) asks; the real one is an outside service that can't be had here.
 *
 *     java stubs/UpdateServer.java PORT DATAFILE
 *
 * listens on 127.0.0.1:PORT (0: a free port) at the path /updates and prints its base address.
 * DATAFILE lists the available updates, one a line: KIND VERSION COMPONENT TITLE, where KIND is
 * maintenance, information or ebf and COMPONENT is a component of installed.ini or * for all;
 * blank lines and lines starting with # are skipped. It is read again for every request.
 * A request names the installed version (version=), the installed components (components=,
 * comma-separated; all when missing) and the kinds it wants (maintenance=1, information=1, ebf=1).
 * With confirm=true the answer is the line "hasMessages" when an update of a wanted kind for an
 * installed component is newer than the version, and "noMessages" otherwise; without it, an HTML
 * page lists those updates. A request without a version gets 400 Bad Request.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateServer {

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: java stubs/UpdateServer.java PORT DATAFILE");
			System.exit(2);
		}
		Path data = Path.of(args[1]);
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/updates", exchange -> {
			try {
				answer(exchange, data);
			}
			catch (RuntimeException | IOException e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", e.toString());
			}
		});
		server.start();
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/updates");
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int equals = pair.indexOf('=');
			query.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
		}
		String version = query.get("version");
		if (version == null || version.isEmpty()) {
			send(exchange, 400, "text/plain", "The request names no version.\n");
			return;
		}
		List<String> components = query.containsKey("components")
				? Arrays.asList(query.get("components").split(",")) : null;
		List<String[]> updates = new ArrayList<>();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] update = line.trim().split("\\s+", 4);
			if (update.length < 4 || update[0].startsWith("#")) {
				continue;
			}
			if ("1".equals(query.get(update[0])) && compareVersions(update[1], version) > 0
					&& (update[2].equals("*") || components == null || components.contains(update[2]))) {
				updates.add(update);
			}
		}
		if ("true".equals(query.get("confirm"))) {
			send(exchange, 200, "text/plain", updates.isEmpty() ? "noMessages\n" : "hasMessages\n");
			return;
		}
		StringBuilder page = new StringBuilder("<html><body><h2>Updates for version ").append(escape(version)).append("</h2>");
		if (updates.isEmpty()) {
			page.append("<p>There are no updates for your installed software.</p>");
		}
		else {
			page.append("<table><tr><th>Kind</th><th>Version</th><th>Component</th><th>Title</th></tr>");
			for (String[] update : updates) {
				page.append("<tr>");
				for (String cell : update) {
					page.append("<td>").append(escape(cell)).append("</td>");
				}
				page.append("</tr>");
			}
			page.append("</table>");
		}
		send(exchange, 200, "text/html", page.append("</body></html>\n").toString());
	}

	/** Compares dotted versions part by part as numbers; a missing part counts as 0. */
	private static int compareVersions(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int c = Long.compare(part(pa, i), part(pb, i));
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static long part(String[] parts, int i) {
		try {
			return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
