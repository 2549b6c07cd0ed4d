/*
 * Stand-in for the app's web service, which can't be had here: answers a POST to
 * /webservice/GetMoreWiser/Send_ghadir_Message.php with every message in FILE as
 * {"Android":[{"id":...,"m_title":...,"content":...}, ...]}.
 * FILE is plain text, one message a line: id, title and content, separated by tabs. It is read
 * again on each request. Non-ASCII letters go out as JSON backslash-u escapes, since the app
 * decodes the body as ISO-8859-1.
 * Run: java stubs/MessageServer.java PORT FILE
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class MessageServer {

	public static void main(String[] args) throws Exception {
		Path file = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/webservice/GetMoreWiser/Send_ghadir_Message.php", exchange -> {
			if (!exchange.getRequestMethod().equals("POST")) {
				exchange.sendResponseHeaders(405, -1);
				exchange.close();
				return;
			}
			StringBuilder json = new StringBuilder("{\"Android\":[");
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
				String[] fields = line.split("\t", 3);
				if (fields.length < 3) {
					continue;
				}
				json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
						.append("{\"id\":").append(quote(fields[0]))
						.append(",\"m_title\":").append(quote(fields[1]))
						.append(",\"content\":").append(quote(fields[2])).append('}');
			}
			byte[] body = json.append("]}").toString().getBytes(StandardCharsets.US_ASCII);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Serving " + file + " on port " + args[0]);
	}

	static String quote(String text) {
		StringBuilder quoted = new StringBuilder("\"");
		for (char c : text.strip().toCharArray()) {
			if (c == '"' || c == '\\') {
				quoted.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				quoted.append(String.format("\\u%04x", (int) c));
			} else {
				quoted.append(c);
			}
		}
		return quoted.append('"').toString();
	}
}
