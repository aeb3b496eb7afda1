// Stand-in for the episode web site (not rebuilt here): an HTTP server on 127.0.0.1 that renders
// the listing page and one page per episode from a JSON data file, and serves the audio and image
// files that lie beside that file.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class SiteServer {
    private final HttpServer server;
    private final File folder;
    private final JSONArray episodes;

    private SiteServer(File dataFile) throws IOException, JSONException {
        folder = dataFile.getAbsoluteFile().getParentFile();
        episodes = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the site on a free port of 127.0.0.1. */
    public static SiteServer start(File dataFile) throws IOException, JSONException {
        return new SiteServer(dataFile);
    }

    /** The listing page's address. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/")) {
                send(exchange, 200, "text/html; charset=utf-8", listing().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/episodes/") && episode(path.substring(10)) != null) {
                send(exchange, 200, "text/html; charset=utf-8", detail(episode(path.substring(10))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && new File(folder, path.substring(7)).isFile()) {
                File file = new File(folder, new File(path.substring(7)).getName());
                send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "audio/wav", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject episode(String id) throws JSONException {
        for (int i = 0; i < episodes.length(); i++) {
            if (episodes.getJSONObject(i).getString("id").equals(id)) {
                return episodes.getJSONObject(i);
            }
        }
        return null;
    }

    private String listing() throws JSONException {
        StringBuilder html = new StringBuilder("<html><body><ul class=\"episodes\">");
        for (int i = 0; i < episodes.length(); i++) {
            JSONObject e = episodes.getJSONObject(i);
            html.append("<li class=\"episode\"><a class=\"link\" href=\"/episodes/").append(e.getString("id")).append("\">")
                    .append(escape(e.getString("title"))).append("</a><span class=\"episode-number\">")
                    .append(escape(e.getString("date"))).append(" / Episode ").append(e.getString("id"))
                    .append("</span><p class=\"summary\">").append(escape(e.optString("summary")))
                    .append("</p><img src=\"/files/").append(e.optString("image")).append("\"/></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private String detail(JSONObject e) throws JSONException {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(e.getString("title"))).append("</h1>");
        for (String part : new String[]{"introduction", "question", "vocabulary", "script"}) {
            html.append("<div class=\"").append(part).append("\">").append(e.optString(part)).append("</div>");
        }
        return html.append("<a class=\"download\" href=\"/files/").append(e.optString("audio"))
                .append("\">Download</a></body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
