package weixin.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WeChat API, which cannot be reached from here: a small HTTP server on a loopback
 * port. It reads a token file, one token a line: "TOKEN verified type" (verified yes/no, type 1 service,
 * 2 subscription), and answers by rule: a token not in the file is invalid (errcode 40001) on every call;
 * getcallbackip gives an ip_list; groups/get answers when verified; menu/get when service or verified;
 * shorturl when a verified service; otherwise errcode 48001.
 * Run: java -cp target/classes weixin.stub.WeixinApiStub TOKEN_FILE [PORT]
 */
public class WeixinApiStub {

	private final HttpServer server;
	private final Map<String, String[]> tokens = new HashMap<String, String[]>();

	public WeixinApiStub(Path tokenFile, int port) throws IOException {
		for (String line : Files.readAllLines(tokenFile, StandardCharsets.UTF_8)) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length == 3 && !parts[0].startsWith("#")) {
				tokens.put(parts[0], new String[] { parts[1], parts[2] });
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/cgi-bin/", this::handle);
		server.start();
	}

	/** The address to set as the system property weixin.api.base. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String query = exchange.getRequestURI().getRawQuery();
		String token = query == null ? null : query.replaceFirst("^(.*&)?access_token=([^&]*).*$", "$2");
		String[] account = token == null ? null : tokens.get(token);
		String api = exchange.getRequestURI().getPath().substring("/cgi-bin/".length());
		String answer;
		if (account == null) {
			answer = error(40001, "invalid credential");
		} else {
			boolean verified = "yes".equals(account[0]);
			boolean service = "1".equals(account[1]);
			if ("getcallbackip".equals(api)) {
				answer = "{\"ip_list\":[\"127.0.0.1\"]}";
			} else if ("groups/get".equals(api)) {
				answer = verified ? "{\"groups\":[{\"id\":0,\"name\":\"default\",\"count\":0}]}" : unauthorized();
			} else if ("menu/get".equals(api)) {
				answer = service || verified ? "{\"menu\":{\"button\":[]}}" : unauthorized();
			} else if ("shorturl".equals(api)) {
				answer = verified && service ? "{\"errcode\":0,\"errmsg\":\"ok\",\"short_url\":\"http://127.0.0.1/s/"
						+ Integer.toHexString(body.hashCode()) + "\"}" : unauthorized();
			} else {
				answer = error(404, "no such api: " + api);
			}
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String unauthorized() {
		return error(48001, "api unauthorized");
	}

	private static String error(int errcode, String errmsg) {
		return "{\"errcode\":" + errcode + ",\"errmsg\":\"" + errmsg + "\"}";
	}

	public static void main(String[] args) throws IOException {
		WeixinApiStub stub = new WeixinApiStub(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("WeChat API stand-in at " + stub.getBaseUrl() + " (-Dweixin.api.base=" + stub.getBaseUrl() + ")");
	}
}
