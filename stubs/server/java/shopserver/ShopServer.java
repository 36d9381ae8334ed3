// Stand-in for the shop's web services: one HTTPS (443) and HTTP (80) server on a loopback address (127.0.0.1 unless set) that answers every host the app calls.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Usage: ShopServer WORK_DIR DATA_DIR. DATA_DIR holds the hosts file and catalog.json; WORK_DIR gets
 * a fresh key pair (keystore.p12), the trust store and hosts file that clients use (truststore.p12,
 * password "changeit"; hosts), the log (server.log), then the file "ready" once both ports listen. The server ends when the process that
 * started it ends, or on GET /__shop-server/stop from this machine.
 */
public final class ShopServer {

    static final String PASSWORD = "changeit";
    /** The loopback address the server listens on and the hosts file names (127.0.0.1 unless a build gives another). */
    static final String ADDRESS = System.getProperty("shopserver.address", "127.0.0.1");

    private final List<Area> areas = new ArrayList<>();

    /** One part of the services: answers the requests it knows, null for the others. */
    interface Area {
        Res handle(Req req) throws Exception;
    }

    ShopServer(Catalog catalog) {
        State state = new State(catalog);
        Payments payments = new Payments(catalog);
        areas.add(new Sso(state));
        areas.add(new Images(catalog));
        areas.add(new Algolia(catalog));
        areas.add(new ShopApi(catalog));
        MesaApi mesa = new MesaApi(catalog, state);
        areas.add(mesa);
        CartApi cart = new CartApi(catalog, state, payments, mesa);
        areas.add(cart);
        areas.add(new AffiliatesApi(state, cart));
        areas.add(new AccountApi(catalog, state));
        OrdersApi orders = new OrdersApi(catalog, state);
        areas.add(new ReturnsApi(catalog, state, orders));
        areas.add(orders);
        areas.add(new CreditApi(catalog, state, payments));
        areas.add(payments);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        // Clients that send the search service's host names (with '_') as SNI would be refused by
        // the JDK's parsing of the extension; one certificate serves every host, so SNI is not read.
        System.setProperty("jdk.tls.server.disableExtensions", "server_name");
        Path work = Paths.get(args.length > 0 ? args[0] : "target/shop-server").toAbsolutePath();
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server").toAbsolutePath();
        Files.createDirectories(work);
        Files.deleteIfExists(work.resolve("ready"));
        PrintStream log = new PrintStream(Files.newOutputStream(work.resolve("server.log")), true, "UTF-8");
        System.setOut(log);
        System.setErr(log);

        ShopServer server = new ShopServer(Catalog.load(data.resolve("catalog.json")));
        SSLContext tls = makeTls(work, readHosts(data.resolve("hosts")));
        writeHosts(data.resolve("hosts"), work.resolve("hosts"));

        InetAddress loopback = InetAddress.getByName(ADDRESS);
        // other ports only for trying the server beside a running build (curl --resolve)
        int httpsPort = Integer.getInteger("shopserver.https", 443);
        int httpPort = Integer.getInteger("shopserver.http", 80);
        HttpsServer https = null;
        HttpServer http = null;
        for (int attempt = 0; https == null || http == null; attempt++) {
            try {
                if (https == null) https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 64);
                if (http == null) http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 64);
            } catch (BindException busy) {
                // A server left from an earlier run still holds the port: ask it to stop, then retry.
                if (attempt >= 40) throw busy;
                if (attempt == 0) stopRunning(httpPort);
                Thread.sleep(500);
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", server::serve);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }

        // Stop with the process that started this one (the Maven build or a shell).
        ProcessHandle.current().parent().ifPresent(parent ->
                parent.onExit().thenRun(() -> System.exit(0)));
        Files.writeString(work.resolve("ready"), ProcessHandle.current().pid() + "\n");
        System.out.println("shop services stand-in listening on " + ADDRESS + ":" + httpsPort + " and :" + httpPort);
    }

    private void serve(HttpExchange exchange) {
        try (exchange) {
            Req req = new Req(exchange);
            Res res = null;
            if (req.path.equals("/__shop-server/stop")) {
                send(exchange, Res.text(200, "stopping"));
                new Thread(() -> System.exit(0)).start();
                return;
            }
            try {
                for (Area area : areas) {
                    res = area.handle(req);
                    if (res != null) break;
                }
                if (res == null) res = Res.json(404, Json.obj("status", false, "error", "Not found",
                        "message", "No service for " + req.method + " " + req.host + req.path));
            } catch (Res.Failure failure) {
                res = failure.res;
            } catch (Exception ex) {
                ex.printStackTrace();
                res = Res.json(500, Json.obj("status", false, "error", String.valueOf(ex)));
            }
            send(exchange, res);
        } catch (IOException closed) {
            // the client went away
        }
    }

    private static void send(HttpExchange exchange, Res res) throws IOException {
        res.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (res.type != null) exchange.getResponseHeaders().set("Content-Type", res.type);
        boolean empty = res.body.length == 0 || res.status == 204 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(res.status, empty ? -1 : res.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(res.body);
            }
        }
    }

    /** Every name of the hosts file (the names the app calls). */
    static Set<String> readHosts(Path hostsFile) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile)) {
            String l = line.replaceAll("#.*", "").trim();
            if (l.isEmpty()) continue;
            String[] parts = l.split("\\s+");
            for (int i = 1; i < parts.length; i++) names.add(parts[i].toLowerCase());
        }
        return names;
    }

    /**
     * The hosts file that clients are given: the one of DATA_DIR plus this machine's own name, which
     * the JVM looks up for InetAddress.getLocalHost().
     */
    static void writeHosts(Path from, Path to) throws IOException {
        String name;
        try {
            name = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException unknown) {
            String m = String.valueOf(unknown.getMessage());
            name = m.contains(":") ? m.substring(0, m.indexOf(':')).trim() : "localhost";
        }
        Files.writeString(to, (Files.readString(from) + "\n# this machine\n127.0.0.1 " + name + "\n").replace("127.0.0.1", ADDRESS));
    }

    /**
     * A new key pair for every host of the hosts file, made with the JDK's keytool; its certificate
     * goes into the trust store that the clients are given.
     */
    static SSLContext makeTls(Path work, Set<String> hosts) throws Exception {
        Path keystore = work.resolve("keystore.p12");
        Path truststore = work.resolve("truststore.p12");
        Path cert = work.resolve("server.cer");
        for (Path p : new Path[]{keystore, truststore, cert}) Files.deleteIfExists(p);

        StringBuilder san = new StringBuilder("san=");
        Set<String> names = new LinkedHashSet<>();
        for (String host : hosts) {
            // keytool takes no '_' in a DNS name: such hosts (Algolia's, named after the app id) are
            // covered by a wildcard of their parent domain
            names.add(host.contains("_") ? "*" + host.substring(host.indexOf('.')) : host);
        }
        for (String name : names) san.append(san.length() > 4 ? "," : "").append("dns:").append(name);
        san.append(",ip:").append(ADDRESS);

        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        run(keytool, "-genkeypair", "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=shop services stand-in", "-ext", san.toString(),
                "-keystore", keystore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "shop", "-keystore", keystore.toString(), "-storepass", PASSWORD,
                "-rfc", "-file", cert.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "shop", "-file", cert.toString(),
                "-keystore", truststore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", command) + " failed: " + out);
    }

    /** Asks a server left from an earlier run to stop (plain HTTP on port 80). */
    private static void stopRunning(int port) {
        try (Socket s = new Socket(ADDRESS, port)) {
            s.setSoTimeout(3000);
            s.getOutputStream().write(("GET /__shop-server/stop HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            s.getInputStream().read();
        } catch (IOException none) {
            // nothing answers on port 80: the port is held by another program
        }
    }
}
