// Stand-in for the related-apps server (RelatedAppApi), which can't be had here: serves the list
// file and the images from a folder, each by its file name.
// Start: java stubs/relatedappapi/RelatedAppServer.java [port] [folder]
// and point the app at it: -Drelatedapp.api=http://127.0.0.1:<port>/RelatedAppApi/
package relatedappapi;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class RelatedAppServer {

    /** Serves folder on 127.0.0.1:port (0 takes a free port); the server's address tells which. */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "stubs/relatedappapi/RelatedAppApi");
        start(port, folder);
        System.out.println("RelatedAppApi serving " + folder + " on http://127.0.0.1:" + port + "/RelatedAppApi/");
    }
}
