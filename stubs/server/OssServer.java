/*
 * Requests arrive over an HTTPS tunnel that acceptTunnels opens after a CONNECT. For each one,
 * handle asks the BpManagerServer for the grant behind its security token, then stores the bytes
 * in memory or returns the ones it holds.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Stand-in for Aliyun OSS object storage (the cloud backup's store), which cannot be had: an HTTPS
 * server on 127.0.0.1 that keeps the objects the app puts and answers HEAD/GET for them, checking
 * each request's STS token and signature against the grants that {@link BpManagerServer} handed
 * out (fetch_record_sts_toke/). The OSS host stays as the app writes it: a local HTTP proxy (the
 * JVM's https.proxyHost/https.proxyPort) tunnels *.aliyuncs.com to this server, and a trust store
 * made at start (javax.net.ssl.trustStore) holds its certificate for the OSS host names.
 */
public final class OssServer {
    private static final String HOST = "oss-cn-beijing.aliyuncs.com";
    private static final String PASSWORD = "oss-stand-in";

    private final BpManagerServer accounts;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final HttpsServer https;
    private final ServerSocket proxy;

    private OssServer(BpManagerServer accounts, KeyStore keys) throws Exception {
        this.accounts = accounts;
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        // Robolectric puts Conscrypt ahead of the JDK's providers, and the JDK's TLS then fails on
        // the EC parameters Conscrypt serves: where Conscrypt is on the class path, its TLS serves
        SSLContext ssl;
        try {
            Provider conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            ssl = SSLContext.getInstance("TLS", conscrypt);
        } catch (ClassNotFoundException e) {
            ssl = SSLContext.getInstance("TLS");
        }
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    /**
     * Starts the store and sends the JVM's https calls to OSS hosts to it: proxy and trust store
     * properties, and the default host name check that Android has (the JVM's refuses every name).
     */
    public static OssServer startForApp(BpManagerServer accounts) throws Exception {
        File dir = Files.createTempDirectory("oss-stand-in").toFile();
        File keyStore = new File(dir, "key.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST + ",dns:*." + HOST,
                "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        OssServer server = new OssServer(accounts, keys);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("oss", keys.getCertificate("oss"));
        File trustStore = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.proxy.getLocalPort()));
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        server.https.start();
        Thread accept = new Thread(server::acceptTunnels, "oss-proxy");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    /** The proxy: CONNECT to an OSS host opens a tunnel to the store; other hosts are unreachable. */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = proxy.accept();
                String request = readHead(client.getInputStream());
                String[] line = request.split(" ");
                String host = line.length > 1 ? line[1].split(":")[0] : "";
                if (!line[0].equals("CONNECT") || !host.endsWith(".aliyuncs.com")) {
                    client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                    client.close();
                    continue;
                }
                Socket store = new Socket("127.0.0.1", https.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                pipe(client, store);
                pipe(store, client);
            } catch (IOException e) {
                if (proxy.isClosed()) {
                    return;
                }
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            head.write(b);
            if (head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(Socket from, Socket to) {
        Thread thread = new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException ignored) {
                // the other side closed the tunnel
            } finally {
                try {
                    from.close();
                    to.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }, "oss-tunnel");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        proxy.close();
        https.stop(0);
    }

    /** Virtual-hosted OSS requests: the bucket is the host's first label, the key the path. */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String bucket = host == null ? "" : host.split("\\.")[0];
        String key = exchange.getRequestURI().getPath().substring(1);
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (!authorized(exchange, method, bucket, key)) {
            error(exchange, 403, "AccessDenied", "The request signature or security token is not valid for this object.");
            return;
        }
        String name = bucket + "/" + key;
        if (method.equals("PUT")) {
            // A Content-MD5 header only enters the signature here. Its digest is never compared
            // with the body, whereas OSS checks it and rejects a mismatch.
            objects.put(name, body);
            exchange.getResponseHeaders().set("ETag", etag(body));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        byte[] object = objects.get(name);
        if (object == null || !(method.equals("GET") || method.equals("HEAD"))) {
            error(exchange, object == null ? 404 : 405, object == null ? "NoSuchKey" : "MethodNotAllowed",
                    object == null ? "The specified key does not exist." : "The method is not allowed.");
            return;
        }
        exchange.getResponseHeaders().set("ETag", etag(object));
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, object.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(object);
        }
    }

    /**
     * OSS's header signature: "OSS AccessKeyId:Base64(HmacSHA1(secret, verb, Content-MD5,
     * Content-Type, Date, x-oss-* headers, /bucket/key))", with an STS token granted for this key's
     * directory (the user's backup/<user>/, where each record database is stored beside the named one).
     */
    private boolean authorized(HttpExchange exchange, String method, String bucket, String key) {
        String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        // A grant found here never expires and is never revoked, unlike real STS credentials,
        // which carry an expiration after which OSS refuses them.
        String[] grant = token == null ? null : accounts.stsGrant(token);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (grant == null || authorization == null || !key.startsWith(grant[2].substring(0, grant[2].lastIndexOf('/') + 1))) {
            return false;
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> {
            if (name.toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(name.toLowerCase(), values.get(0).trim());
            }
        });
        // The Date header is signed but never compared with the clock, so a request of any age
        // passes, while OSS answers RequestTimeTooSkewed when it is more than fifteen minutes off.
        StringBuilder toSign = new StringBuilder(method).append('\n')
                .append(header(exchange, "Content-MD5")).append('\n')
                .append(header(exchange, "Content-Type")).append('\n')
                .append(header(exchange, "Date")).append('\n');
        ossHeaders.forEach((name, value) -> toSign.append(name).append(':').append(value).append('\n'));
        // The query string is left out of the signed resource, whereas OSS adds sub-resources such
        // as ?acl to it.
        toSign.append('/').append(bucket).append('/').append(key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(grant[1].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            return authorization.equals("OSS " + grant[0] + ":" + signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static String etag(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + exchange.getResponseHeaders().getFirst("x-oss-request-id")
                + "</RequestId>\n  <HostId>" + exchange.getRequestHeaders().getFirst("Host") + "</HostId>\n</Error>\n")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
