/*
 * Stand-in for the maker's Check For Updates service (the real one, http://product.example/nts/,
 * cannot be reached). A small HTTP server on 127.0.0.1 that speaks the same wire format as
 * com.dradavex.services.ctfu.CfuNts:
 *
 *   GET /nts/cfu?<applicationId>=<installedVersion>[&...]  ->  XML <cfuResponse>, one <component> per
 *       parameter, needsUpdate="true" when the latest version is newer than the one sent.
 *   GET /nts/files/<name of --file>                          ->  the bytes of --file (the update download).
 *
 * Run (no build step):
 *   java stubs/update-service/UpdateService.java --port 8099 --latest 1.3.0 --file /path/to/update.zip
 * and start the application with -Ddarcy.nts.url=http://127.0.0.1:8099/nts/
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
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class UpdateService {

    public static void main(String[] args) throws IOException {
        int port = 8099;
        String latest = null;
        Path file = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--latest": latest = args[i + 1]; break;
                case "--file": file = Paths.get(args[i + 1]).toAbsolutePath(); break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (latest == null || file == null || !Files.isRegularFile(file)) {
            System.err.println("Usage: java UpdateService.java [--port 8099] --latest 1.3.0 --file /path/to/update.zip");
            System.exit(2);
        }
        final String latestVersion = latest;
        final Path updateFile = file;
        final String downloadUrl = "http://127.0.0.1:" + port + "/nts/files/" + updateFile.getFileName();

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/nts/cfu", exchange -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cfuResponse>\n");
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String id = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                String installed = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                boolean newer = compareVersions(latestVersion, installed) > 0;
                xml.append("  <component needsUpdate=\"").append(newer).append("\">\n")
                   .append("    <installed><name>").append(escape(id)).append("</name><version>")
                   .append(escape(installed)).append("</version></installed>\n")
                   .append("    <available><name>").append(escape(id)).append("</name><version>")
                   .append(escape(latestVersion)).append("</version><downloadUrl>")
                   .append(escape(downloadUrl)).append("</downloadUrl></available>\n")
                   .append("  </component>\n");
            }
            xml.append("</cfuResponse>\n");
            exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
            send(exchange, 200, xml.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/nts/files/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/nts/files/".length());
            if (!name.equals(updateFile.getFileName().toString())) {
                send(exchange, 404, "Not found\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            send(exchange, 200, Files.readAllBytes(updateFile));
        });
        // Requests are served concurrently, as a web server does: the updater reads the length on one
        // connection and the body on a second while the first is still open.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Update service on http://127.0.0.1:" + port + "/nts/ announcing " + latestVersion
                + ", download " + downloadUrl);
    }

    /** Numeric comparison of dotted versions, e.g. 1.10.0 > 1.9.2; missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parsePart(pa[i]) : 0;
            int y = i < pb.length ? parsePart(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
