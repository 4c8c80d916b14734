// Stands in for the app's own HTTP server, which cannot be had: one small HTTPS server on this
// machine (127.0.0.1) answering for the app's four hosts (main api.example, auto-share
// api.service.example, payments api.payments.example, A/B api.abservice.example) under one origin,
// with its state in memory. Started in-process by tests (StubServer.start) or on its own (main).
package in.elveza.stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import in.elveza.stubserver.Http.Handler;
import in.elveza.stubserver.Http.HttpError;
import in.elveza.stubserver.Http.Reply;
import in.elveza.stubserver.Http.Request;
import in.elveza.stubserver.Http.Router;

public final class StubServer {

    /** Port of the stand-alone server (main). */
    public static final int DEFAULT_PORT = 8443;
    /** Password of stubserver.p12 and truststore.p12. */
    public static final String KEYSTORE_PASSWORD = "changeit";
    /** System property naming the folder with stubserver.p12 and company.json (default: found from the working folder). */
    public static final String HOME_PROPERTY = "stubserver.home";

    private final HttpsServer server;
    private final ExecutorService executor;
    private final ServerState state;
    private final Router router = new Router();
    private final StubLog log = new StubLog();
    private final String baseUrl;

    private StubServer(int port, Path home) throws IOException {
        Path keyStore = home.resolve("stubserver.p12");
        Path companyFile = home.resolve("company.json");
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new ServerState(log, new DayBook(companyFile));
        AccountRoutes.register(router, state);
        CompanyRoutes.register(router, state, baseUrl);
        DataRoutes.register(router, state, baseUrl);
        MiscRoutes.register(router, state, baseUrl);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            thread.setUncaughtExceptionHandler((t, e) -> log.info("ERROR " + e));
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, locateHome());
    }

    /** Starts the server with the key store and company file of the given folder. */
    public static StubServer start(int port, Path home) throws IOException {
        StubServer stub = new StubServer(port, home);
        // The server's dispatcher thread takes the daemon state of the thread that starts it, so
        // it is started from a daemon thread: a test that forgets stop() does not keep its JVM alive.
        Thread starter = new Thread(stub.server::start, "stubserver-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while starting the stub server", e);
        }
        stub.log.info("Listening at " + stub.baseUrl);
        return stub;
    }

    /** "https://127.0.0.1:PORT/", the base URL of all four of the app's hosts. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The last one-time password the server sent by SMS, looked up by the phone number (with or
     * without country code; only its digits count), the e-mail address or the user id.
     */
    public String lastOtp(String mobileOrEmail) {
        synchronized (state) {
            return state.lastOtp(mobileOrEmail);
        }
    }

    /** The server's log lines so far (requests, unknown paths, one-time passwords, mails). */
    public List<String> log() {
        return log.lines();
    }

    /** The time of the day-book file every company has (the server's start time). */
    public long dayBookFileTime() {
        return state.fileTime;
    }

    /**
     * Test aid standing in for the desktop connector: gives the registered user an own company
     * with the shipped data, under a trial subscription that has already expired. Returns the
     * company id, or null when no such user exists.
     */
    public String addExpiredTrialCompany(String email) {
        synchronized (state) {
            com.fasterxml.jackson.databind.node.ObjectNode user = state.userByEmail(email);
            return user == null ? null : state.addExpiredTrialCompany(user);
        }
    }

    /**
     * Test aid standing in for the server's reminder scheduler: sends the company's active auto reminders now and keeps
     * the job for the auto-reminder report (reminder/report). Returns the job id.
     */
    public String runAutoReminders(String companyId) {
        synchronized (state) {
            return MiscRoutes.runAutoReminders(state, companyId);
        }
    }

    /**
     * Test aid standing in for a run of the server's reminder scheduler whose sends were retried: keeps the job (its
     * status and emailList, smsList, whatsAppList, notSentList of ledgerName, modeOfReminder, status lines), run now,
     * for the company's auto-reminder report (reminder/report). Returns the job id.
     */
    public String addReminderJob(String companyId, com.fasterxml.jackson.databind.node.ObjectNode job) {
        synchronized (state) {
            String id = "job-" + state.next();
            job.put("_id", id).put("jobId", id).put("companyId", companyId).put("time", state.now()).put("jobTime", state.now());
            state.reminderJobs.add(job);
            return id;
        }
    }

    /**
     * Test aid standing in for the banner campaigns: the banner (a BannerWithCampaignDetail) that the page's slot
     * ("header" or "footer") shows from now on.
     */
    public void addBanner(String page, String slot, com.fasterxml.jackson.databind.node.ObjectNode banner) {
        synchronized (state) {
            state.bannerSlots.computeIfAbsent(page, p -> Http.arr()).addObject().put("slot", slot).set("banner", banner);
        }
    }

    /**
     * Test aid standing in for the rewards catalogue: a reward (a Rewards: rewardId, name, type, requiredPoints, status
     * "active") that users redeem their referral points for from now on.
     */
    public void addReward(com.fasterxml.jackson.databind.node.ObjectNode reward) {
        synchronized (state) {
            state.rewards.add(reward);
        }
    }

    /**
     * Test aid standing in for the A/B experiment console: a running experiment (an AbExperimentApiModel without its
     * variantName, with its "variants"); each user or anonymous id is given one of the variants from then on.
     */
    public void addExperiment(com.fasterxml.jackson.databind.node.ObjectNode experiment) {
        synchronized (state) {
            state.experiments.add(experiment);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        boolean unknown = false;
        try {
            request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), headers(exchange.getRequestHeaders()),
                    readAll(exchange.getRequestBody()), exchange.getRemoteAddress().getAddress().getHostAddress());
            Handler handler = router.match(request);
            if (handler == null) {
                unknown = true;
                log.info("UNKNOWN PATH " + request.method + " /" + request.path + " -> 404");
                reply = Reply.error(404, "Not found: " + request.method + " /" + request.path);
            } else {
                synchronized (state) {
                    reply = handler.handle(request);
                }
            }
        } catch (HttpError e) {
            reply = e.reply;
        } catch (Exception | Error e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            log.info("ERROR while answering " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + trace);
            reply = Reply.error(500, "Internal server error");
        }
        if (request != null && !unknown) {
            String query = exchange.getRequestURI().getRawQuery();
            log.info(request.method + " /" + request.path + (query == null ? "" : "?" + query) + " -> " + reply.status);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            byte[] body = reply.body == null ? new byte[0] : reply.body;
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> headers(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                map.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue().get(0));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static SSLContext sslContext(Path keyStoreFile) throws IOException {
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot load the stub server's key store " + keyStoreFile, e);
        }
    }

    /**
     * The folder holding stubserver.p12 and company.json: the system property stubserver.home, or
     * stubs/server found from the working folder or one of its parents.
     */
    static Path locateHome() throws IOException {
        String property = System.getProperty(HOME_PROPERTY);
        if (property != null && !property.isEmpty()) {
            return Paths.get(property);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            if (Files.exists(dir.resolve("stubserver.p12")) && Files.exists(dir.resolve("company.json"))) {
                return dir;
            }
            Path candidate = dir.resolve("stubs").resolve("server");
            if (Files.exists(candidate.resolve("stubserver.p12"))) {
                return candidate;
            }
            dir = dir.getParent();
        }
        throw new IOException("Cannot find stubs/server/stubserver.p12 from " + Paths.get("").toAbsolutePath()
                + "; set -D" + HOME_PROPERTY + "=<folder>");
    }

    /** Runs the server on its own: java in.elveza.stubserver.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
