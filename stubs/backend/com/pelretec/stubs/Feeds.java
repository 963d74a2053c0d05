// Stand-in for the news feed host the news tabs read over http (stubs/hosts maps its name to
// 127.0.0.1): serves RSS 2.0 from feeds/<name>.xml and draws the items' thumbnails.
package com.pelretec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Tests: {@code Feeds.start(80)} (run with -Djdk.net.hosts.file=stubs/hosts). */
public class Feeds {

    // "/news/rss.xml" is the "top" feed, "/news/<name>/rss.xml" the others.
    private static final Pattern FEED = Pattern.compile("/news/(?:(\\w+)/)?rss\\.xml");
    private static final Pattern IMAGE = Pattern.compile("/img/([\\w-]+)\\.png");
    private static HttpServer server;

    /** Starts on 127.0.0.1 (port 0 = any free one), or keeps the running server; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            Path dir = Backend.dir().resolve("feeds");
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", ex -> serve(ex, dir));
            server.start();
        }
        return server.getAddress().getPort();
    }

    private static void serve(HttpExchange ex, Path dir) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher feed = FEED.matcher(path);
        Matcher image = IMAGE.matcher(path);
        byte[] body = "Not found".getBytes();
        String type = "text/plain";
        int code = 404;
        Path file = feed.matches() ? dir.resolve((feed.group(1) == null ? "top" : feed.group(1)) + ".xml") : null;
        if (file != null && Files.exists(file)) {
            body = Files.readAllBytes(file);
            type = "application/rss+xml; charset=utf-8";
            code = 200;
        } else if (image.matches()) {
            body = thumbnail(image.group(1));
            type = "image/png";
            code = 200;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 320x180 picture whose colours and shapes follow from the name. */
    private static byte[] thumbnail(String name) throws IOException {
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.getHSBColor(((hash >> 8) & 0xff) / 255f, 0.6f, 0.6f));
        g.fillOval(40 + (hash >>> 16) % 160, 30, 120, 120);
        g.fillRect(0, 150, 320, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
