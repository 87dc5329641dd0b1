// Stand-in for the developer's error report server: answers POST /rkr/error.php on 127.0.0.1,
// decodes the form fields and prints each report on one line. Run: ReportServer PORT (0: a free one).
package report;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each decoded report in the reports list in arrival order and answers every POST with a
 * bare 200 and no body; a field without "=" is stored with an empty value.
 */
public final class ReportServer {
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rkr/error.php", exchange -> {
            Map<String, String> report = new TreeMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                report.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length < 2 ? "" : URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
            reports.add(report);
            System.out.println("error report: " + report);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rkr/error.php";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("listening at " + new ReportServer(Integer.parseInt(args[0])).url());
    }
}
