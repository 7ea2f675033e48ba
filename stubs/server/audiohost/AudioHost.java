package audiohost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the audio hosts that the app names (audio-host.example for downloads and
 * media.example for streaming), written for this project: a small HTTPS file server on
 * 127.0.0.1:443 that serves the files of a folder under /audio/yoruba/ with their Content-Length
 * and answers 404 for a file it doesn't have. The JVM reaches it through stubs/hosts and trusts
 * its certificate (stubs/audiohost.p12) through stubs/truststore.p12; see the pom's host.settings.
 */
public final class AudioHost implements AutoCloseable {
    private static final String PREFIX = "/audio/yoruba/";
    private final HttpsServer server;

    private AudioHost(HttpsServer server) {
        this.server = server;
    }

    /** Serves the files below root until closed. */
    public static AudioHost start(final Path root) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/audiohost.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> serve(root.toAbsolutePath().normalize(), exchange));
        server.start();
        return new AudioHost(server);
    }

    private static void serve(Path root, HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = path.startsWith(PREFIX) ? root.resolve(path.substring(PREFIX.length())).normalize() : null;
        if (file == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
