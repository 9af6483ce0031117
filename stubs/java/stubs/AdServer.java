// Stand-in for this SDK's own ad server: serves files from a folder over local HTTP.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Local HTTP server answering GET requests with files under a folder. */
public class AdServer {
	/** Starts serving {@code folder} on 127.0.0.1:{@code port}; stop it with {@code stop(0)}. */
	public static HttpServer start(int port, String folder) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", x -> {
			String p = x.getRequestURI().getPath();
			File f = new File(folder, p);
			byte[] b = null;
			if ("GET".equals(x.getRequestMethod()) && !p.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
			if (b == null) {
				x.sendResponseHeaders(404, -1);
			} else {
				x.sendResponseHeaders(200, b.length);
				try (OutputStream o = x.getResponseBody()) {
					o.write(b);
				}
			}
			x.close();
		});
		s.start();
		return s;
	}
}
