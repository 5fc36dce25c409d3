/*
 * Stand-in for the app's back-end, which cannot be had: one HTTP server (rest/where, the
 * driver-app config, legacy/*, the safety videos) and one sync socket server, sharing the
 * in-memory state seeded from stubs/backend/seed.json. Start it alone with BackendMain, or in a
 * test/host example with Backend.start(...).
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Backend implements AutoCloseable {
    /** The seed beside the sources, read by path from the project root. */
    public static final String SEED_PATH = "stubs/backend/seed.json";

    public final BackendState state;
    private final BackendHttp http;
    private final SyncServer sync;
    private NtpServer ntp;
    private final String host;

    private Backend(BackendState state, String host, int httpPort, int syncPort) throws IOException {
        this.state = state;
        this.host = host;
        this.sync = new SyncServer(state, host, syncPort);
        this.http = new BackendHttp(state, host, httpPort);
        state.syncServerIp = host;
        state.syncServerPort = sync.port();
        state.baseUrl = "http://" + host + ":" + http.port() + "/";
        sync.start();
        http.start();
    }

    /** Starts both servers on host (port 0 picks a free one) with the given seed JSON. */
    public static Backend start(String seedJson, String host, int httpPort, int syncPort) throws IOException {
        return new Backend(new BackendState(seedJson), host, httpPort, syncPort);
    }

    /** Starts both servers on 127.0.0.1, free ports, with the default seed, and shares NTP. */
    public static Backend start() throws IOException {
        shareNtp();
        return start(readSeed(null), "127.0.0.1", 0, 0);
    }

    private static NtpServer sharedNtp;

    /**
     * One NTP answer on 127.0.0.1, UDP 123 (the port the app asks), for every back-end of this
     * process, kept until the process ends: the app's time sync retries at once, blocking a thread,
     * while no answer comes, and it outlives the test or example that started it.
     */
    public static synchronized void shareNtp() {
        if (sharedNtp != null) return;
        try {
            sharedNtp = new NtpServer("127.0.0.1", 123);
            sharedNtp.start();
        } catch (IOException e) {
            System.err.println("backend: no shared NTP on UDP 123: " + e.getMessage());
        }
    }

    /** The seed: the given file, else stubs/backend/seed.json from the working directory, else the class path. */
    public static String readSeed(String path) throws IOException {
        if (path != null) return Files.readString(Path.of(path), StandardCharsets.UTF_8);
        Path p = Path.of(SEED_PATH);
        if (Files.exists(p)) return Files.readString(p, StandardCharsets.UTF_8);
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("no seed: " + SEED_PATH + " (run from the project root)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Also answers NTP on UDP port (123 is what the app asks; port 0 picks a free one). Returns
     * the port, or -1 when it cannot be bound (e.g. 123 without the right to), leaving the app on
     * its device clock.
     */
    public int startNtp(int port) {
        try {
            ntp = new NtpServer(host, port);
            ntp.start();
            return ntp.port();
        } catch (IOException e) {
            System.err.println("backend: no NTP on UDP " + port + ": " + e.getMessage());
            return -1;
        }
    }

    /** The base URL of the HTTP side, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://" + host + ":" + http.port() + "/";
    }

    public int httpPort() {
        return http.port();
    }

    public int syncPort() {
        return sync.port();
    }

    @Override
    public void close() {
        http.stop();
        sync.stop();
        if (ntp != null) ntp.stop();
    }
}
