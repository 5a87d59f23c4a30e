// Local stand-in for the app's API servers: serves the app's Retrofit endpoints over HTTPS on this
// machine's loopback, with a certificate made at start by keytool and a hosts file for the JVM.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts and stops the backend. {@link #start()} returns the settings the app's JVM needs; the
 * same settings are printed by {@link #main}. State lives in memory for as long as it runs.
 */
public final class LocalBackend {

    /** The placeholder hosts the app's URLs name; all of them resolve to the backend. */
    public static final List<String> HOSTS = List.of("gateway.example", "api.shopcredit.example",
            "gateway.app.example", "gateway.storefront.example", "gateway.company.example",
            "api.lender.example", "gateway.shop.example", "gateway.lender.example");
    /** Hosts reached through the app's client that adds Secret-Key and no Authorization. */
    static final Set<String> SECRET_HOSTS = Set.of("gateway.app.example", "gateway.storefront.example");
    static final String PREFIX = "/v1.0/android-bff";
    static final String SECRET_SETTING = "teltatix.secretKey";

    /** What the app's JVM needs to reach the backend, as system properties. */
    public record Settings(String address, int port, Path hostsFile, Path trustStore,
                           String trustStorePassword, String secretKey) {
        public Map<String, String> systemProperties() {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("jdk.net.hosts.file", hostsFile.toString());
            p.put("javax.net.ssl.trustStore", trustStore.toString());
            p.put("javax.net.ssl.trustStorePassword", trustStorePassword);
            p.put("javax.net.ssl.trustStoreType", "PKCS12");
            p.put(SECRET_SETTING, secretKey);
            return p;
        }

        /** Sets the properties in this JVM (the hosts file only takes effect before the first name lookup). */
        public void applyToSystem() {
            systemProperties().forEach(System::setProperty);
        }

        public String jvmArgs() {
            StringBuilder sb = new StringBuilder();
            systemProperties().forEach((k, v) -> sb.append(sb.length() == 0 ? "" : " ").append("-D").append(k).append('=').append(v));
            return sb.toString();
        }
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    record Route(String method, String path, Pattern pattern, boolean member, Handler handler) {
    }

    private static LocalBackend running;

    final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;
    private ExecutorService executor;
    private Settings settings;
    private Path tempDir;

    private LocalBackend() throws IOException {
        state = new State();
        Catalogue catalogue = new Catalogue(state);
        Orders orders = new Orders(state, catalogue);
        new Members(state).routes(this);
        catalogue.routes(this);
        orders.routes(this);
        new Credit(state, orders).routes(this);
        new SalesBook(state).routes(this);
        // Literal paths win over paths with variables ("/orders/entry" before "/orders/{orderId}").
        routes.sort(Comparator.comparingInt(r -> r.path().split("\\{", -1).length));
    }

    void open(String spec, Handler h) {
        add(spec, false, h);
    }

    void auth(String spec, Handler h) {
        add(spec, true, h);
    }

    private void add(String spec, boolean member, Handler h) {
        String[] mp = spec.split(" ", 2);
        String regex = mp[1].replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(mp[0], mp[1], Pattern.compile(regex), member, h));
    }

    /**
     * Starts the backend once per JVM, or returns the settings of the one running, and sets them
     * as this JVM's system properties. Paths already given by those properties are used as they
     * are; the hosts file takes effect only if no host name was looked up before in this JVM, so
     * tests pass -Djdk.net.hosts.file on their command line.
     */
    public static synchronized Settings start() throws IOException {
        if (running == null) {
            LocalBackend b = new LocalBackend();
            b.settings = b.listen();
            running = b;
        }
        running.settings.applyToSystem();
        return running.settings;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            if (running.tempDir != null) {
                try (var files = Files.list(running.tempDir)) {
                    for (Path f : files.toList()) {
                        Files.deleteIfExists(f);
                    }
                    Files.deleteIfExists(running.tempDir);
                } catch (IOException e) {
                    System.err.println("local backend: cannot remove " + running.tempDir + ": " + e);
                }
            }
            running = null;
        }
    }

    /** The running backend, for what an outside party (a supplier, its EDC machine) does. */
    public static synchronized LocalBackend instance() {
        return running;
    }

    /** A supplier's EDC machine starts a BridaBex payment for a merchant; returns the handshake id. */
    public String supplierHandshake(String phoneNumber, String supplierId, double amount) {
        return state.handshake(phoneNumber, supplierId, amount);
    }

    /**
     * A supplier's POS asks the merchant to pay a placed order on credit (a POS-Tempo order);
     * returns the handshake id. The order waits for the merchant (CONFIRMED) until the loan signed
     * for it hands it to the supplier (PROCESSED).
     */
    public String supplierPosHandshake(String phoneNumber, int orderId) {
        State.Order order = state.order(orderId);
        order.createdBy = "SUPPLIER";
        order.scheduleType = "AWAN_TEMPO";
        order.status = "CONFIRMED";
        String id = state.handshake(phoneNumber, order.supplierId, state.total(order));
        state.handshakes.get(id).orderId = orderId;
        return id;
    }

    /** A supplier moves an order on (CONFIRMED, PROCESSED, IN_DELIVERY, ...). */
    public void supplierUpdatesOrder(int orderId, String status) {
        state.order(orderId).status = status;
    }

    /** The rating ("POSITIVE"/"NEGATIVE") the merchant gave an order, or null. */
    public String ratingOf(int orderId) {
        return state.order(orderId).rating;
    }

    /**
     * A member who signed up and logged in on another phone: registers the number if it is new
     * and returns a fresh session token, as the login answer would carry it.
     */
    public String memberToken(String phoneNumber, String password) {
        synchronized (state) {
            State.Member m = state.members.get(phoneNumber);
            if (m == null) {
                m = new State.Member();
                int n = state.next();
                m.id = String.valueOf(n);
                m.merchantId = "M-" + n;
                m.phone = phoneNumber;
                m.password = password;
                m.referralCode = "R" + Integer.toString(n, 36).toUpperCase();
                state.members.put(phoneNumber, m);
            }
            return state.issueToken(m);
        }
    }

    /** The user contexts (hourly location fixes) the servers got for a member, oldest first. */
    public List<Map<String, Object>> userContextsOf(String phoneNumber) {
        synchronized (state) {
            return List.copyOf(state.memberByPhone(phoneNumber).geoContexts);
        }
    }

    /** The Dortelor install id linked to a member, or null. */
    public String dortelorInstallIdOf(String phoneNumber) {
        synchronized (state) {
            return state.memberByPhone(phoneNumber).dortelorInstallId;
        }
    }

    private Settings listen() throws IOException {
        String dirSetting = System.getProperty("teltatix.backend.dir");
        Path dir = dirSetting != null ? Files.createDirectories(Path.of(dirSetting)) : (tempDir = Files.createTempDirectory("local-backend"));
        String hostsSetting = System.getProperty("jdk.net.hosts.file");
        Path hosts = hostsSetting != null ? Path.of(hostsSetting) : dir.resolve("hosts");
        System.setProperty("jdk.net.hosts.file", hosts.toString());
        String trustSetting = System.getProperty("javax.net.ssl.trustStore");
        Path trust = trustSetting != null ? Path.of(trustSetting) : dir.resolve("truststore.p12");
        String trustPassword = System.getProperty("javax.net.ssl.trustStorePassword", random());
        String secret = System.getProperty(SECRET_SETTING, System.getenv().getOrDefault("TELTATIX_SECRET_KEY", random()));
        state.secretKey = secret;

        char[] keyPassword = random().toCharArray();
        Path keys = dir.resolve("server.p12");
        Path cert = dir.resolve("server.crt");
        Files.deleteIfExists(keys);
        String san = "SAN=" + String.join(",", HOSTS.stream().map(h -> "dns:" + h).toList()) + ",ip:127.0.0.1";
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + HOSTS.get(0), "-ext", san, "-keystore", keys.toString(), "-storetype", "PKCS12",
                "-storepass", new String(keyPassword));
        keytool("-exportcert", "-rfc", "-alias", "backend", "-keystore", keys.toString(),
                "-storepass", new String(keyPassword), "-file", cert.toString());
        if (Files.exists(trust)) {
            keytoolQuiet("-delete", "-alias", "local-backend", "-keystore", trust.toString(), "-storepass", trustPassword);
        }
        Files.createDirectories(trust.toAbsolutePath().getParent());
        keytool("-importcert", "-noprompt", "-alias", "local-backend", "-file", cert.toString(),
                "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", trustPassword);

        SSLContext ssl;
        try (InputStream in = new FileInputStream(keys.toFile())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, keyPassword);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, keyPassword);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("cannot load the generated key", e);
        } finally {
            Files.deleteIfExists(keys);
            Files.deleteIfExists(cert);
        }

        // 443 is the port of the app's https URLs. Another backend on 127.0.0.1 (a parallel test
        // run) moves this one to the next loopback address; the hosts file names the one in use.
        int port = Integer.getInteger("teltatix.backend.port", 443);
        BindException last = null;
        for (int i = 1; i <= 32 && server == null; i++) {
            byte[] ip = {127, 0, 0, (byte) i};
            try {
                server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(ip), port), 64);
            } catch (BindException e) {
                last = e;
            }
        }
        if (server == null) {
            throw new IOException("cannot bind port " + port + " on loopback (binding 443 needs root or "
                    + "net.ipv4.ip_unprivileged_port_start <= 443)", last);
        }
        String address = server.getAddress().getAddress().getHostAddress();
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        Files.createDirectories(hosts.toAbsolutePath().getParent());
        Files.writeString(hosts, address + " " + String.join(" ", HOSTS) + "\n");
        return new Settings(address, server.getAddress().getPort(), hosts, trust, trustPassword, secret);
    }

    private static String random() {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static void keytool(String... args) throws IOException {
        if (keytoolQuiet(args) != 0) {
            throw new IOException("keytool " + args[0] + " failed");
        }
    }

    private static int keytoolQuiet(String... args) throws IOException {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        try {
            return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            body = dispatch(ex);
        } catch (Call.Fail f) {
            code = f.code;
            body = Call.o("data", Call.o("status", f.status(), "errorCode", f.errorCode, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = Call.o("data", Call.o("status", "INTERNAL_SERVER_ERROR", "errorCode", "INTERNAL_ERROR", "message", String.valueOf(e)));
        }
        byte[] out = Call.GSON.toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        if (!path.startsWith(PREFIX)) {
            throw new Call.Fail(404, "NOT_FOUND", "No such path: " + path);
        }
        path = path.substring(PREFIX.length()).replaceAll("/+$", "");
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        for (Route r : routes) {
            Matcher m = r.pattern().matcher(path);
            if (!r.method().equals(ex.getRequestMethod()) || !m.matches()) {
                continue;
            }
            if (SECRET_HOSTS.contains(host) && !state.secretKey.equals(ex.getRequestHeaders().getFirst("Secret-Key"))) {
                throw new Call.Fail(403, "INVALID_SECRET_KEY", "Client is not allowed.");
            }
            Call c = new Call(state, ex, m);
            if (r.member() && c.member == null) {
                throw new Call.Fail(401, "UNAUTHORIZED", "Your session has ended, please log in again.");
            }
            synchronized (state) {
                Object result = r.handler().handle(c);
                if (result instanceof Map<?, ?> map && !map.containsKey("status")) {
                    @SuppressWarnings("unchecked") Map<String, Object> env = (Map<String, Object>) map;
                    env.put("status", "OK");
                    env.putIfAbsent("message", "OK");
                }
                return result;
            }
        }
        System.err.println("local backend: no route for " + ex.getRequestMethod() + " " + host + path);
        throw new Call.Fail(404, "NOT_FOUND", "No such endpoint.");
    }

    /** Starts the backend and prints the settings the app's JVM needs; runs until stopped. */
    public static void main(String[] args) throws Exception {
        Settings s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(LocalBackend::stop));
        System.out.println("Local backend for " + String.join(", ", HOSTS) + " on https://" + s.address() + ":" + s.port());
        System.out.println("JVM settings for the app: " + s.jvmArgs());
        Thread.currentThread().join();
    }
}
