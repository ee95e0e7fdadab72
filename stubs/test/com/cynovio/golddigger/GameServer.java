// Stand-in for the game's server, on 127.0.0.1: the server time, and redeem codes that each pay once.
package com.cynovio.golddigger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {

	private final HttpServer server;
	private final Map<String, Integer> codes;

	public GameServer(Map<String, Integer> codes) throws IOException {
		this.codes = new ConcurrentHashMap<>(codes);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/gamesetting/tools/getfulltime.php", exchange -> answer(exchange,
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		server.createContext("/gamesetting/promo/redeem.php", exchange -> {
			Integer coins = this.codes.remove(code(exchange.getRequestURI().getRawQuery()));
			answer(exchange, "[param1," + (coins == null ? 0 : coins) + "]");
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/gamesetting/";
	}

	public void stop() {
		server.stop(0);
	}

	private static String code(String query) {
		for (String pair : query.split("&")) {
			if (pair.startsWith("code=")) {
				return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
