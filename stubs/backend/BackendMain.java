/*
 * Stand-in for the app's back-end: starts it alone.
 *   java -cp target/classes:<gson jar> backend.BackendMain [httpPort] [syncPort] [seed.json]
 * Ports also come from BACKEND_HTTP_PORT / BACKEND_SYNC_PORT (default 8080 / 9090) and
 * BACKEND_NTP_PORT (default 123; -1 for none), the seed from BACKEND_SEED, the host from
 * BACKEND_HOST (default 127.0.0.1; it is also the sync_server_ip the login answer gives).
 */
package backend;

public final class BackendMain {
    private BackendMain() {}

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : env("BACKEND_HTTP_PORT", "8080"));
        int syncPort = Integer.parseInt(args.length > 1 ? args[1] : env("BACKEND_SYNC_PORT", "9090"));
        String seed = Backend.readSeed(args.length > 2 ? args[2] : System.getenv("BACKEND_SEED"));
        String host = env("BACKEND_HOST", "127.0.0.1");
        Backend backend = Backend.start(seed, host, httpPort, syncPort);
        int ntpPort = Integer.parseInt(env("BACKEND_NTP_PORT", "123"));
        if (ntpPort >= 0) ntpPort = backend.startNtp(ntpPort);
        System.out.println("backend: HTTP " + backend.baseUrl() + " (rest/where, legacy/*), sync socket "
                + host + ":" + backend.syncPort() + (ntpPort > 0 ? ", NTP udp " + ntpPort : ""));
        Runtime.getRuntime().addShutdownHook(new Thread(backend::close));
        Thread.currentThread().join();
    }

    private static String env(String name, String dflt) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? dflt : v;
    }
}
