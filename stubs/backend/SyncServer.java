/*
 * Stand-in for the app's sync server: the TCP socket the login answer names in
 * sync_server_ip/sync_server_port. It takes LOGIN_REQUEST (answered by LOGIN_RESPONSE), ALIVE
 * (echoed) and LOCATE (kept as the driver's place), and pushes ORDER_ADD, ORDER_DELETE,
 * ORDER_ASSIGN, COMMON, DOMAIN_OBJECT_CHANGED and SHUTDOWN when BackendState changes. Its byte
 * layout follows the app's packet classes (app/socket), encoded here on its own (see Wire).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class SyncServer implements BackendState.Listener {
    /** The interval the server asks the app to ping in, in seconds. */
    static final int ALIVE_INTERVAL = 30;

    private final BackendState state;
    private final ServerSocket server;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    SyncServer(BackendState state, String host, int port) throws IOException {
        this.state = state;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        state.listeners.add(this);
    }

    int port() {
        return server.getLocalPort();
    }

    void start() {
        Thread t = new Thread(this::acceptLoop, "backend-sync-accept");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        running = false;
        state.listeners.remove(this);
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Connection c : connections) c.close();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                Connection c = new Connection(s);
                connections.add(c);
                Thread t = new Thread(c::readLoop, "backend-sync-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** One app connection; logged in once its LOGIN_REQUEST named a live session. */
    final class Connection {
        final Socket socket;
        final OutputStream out;
        volatile long driverKey = 0;
        volatile String loginKey = null;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void readLoop() {
            try {
                Wire.Frame f;
                while ((f = Wire.read(socket.getInputStream())) != null) {
                    if (!handle(f)) break;
                }
            } catch (IOException | RuntimeException e) {
                // a broken or malformed stream ends the connection
            } finally {
                close();
            }
        }

        private boolean handle(Wire.Frame f) {
            Wire.In in = new Wire.In(f.body());
            switch (f.command()) {
                case Wire.LOGIN_REQUEST -> {
                    String key = in.s();
                    int appVersion = in.i();
                    in.i(); // platform
                    in.i(); // device type
                    double lat = in.d(), lon = in.d();
                    return login(key, appVersion, lat, lon);
                }
                case Wire.ALIVE -> {
                    if (driverKey == 0) return false;
                    int ping = in.i();
                    in.i();
                    send(new Wire.Out().i(ping).i(ALIVE_INTERVAL).packet(Wire.ALIVE));
                    return true;
                }
                case Wire.LOCATE -> {
                    if (driverKey == 0) return false;
                    int driverId = in.i();
                    in.i(); // accuracy
                    double lat = in.d(), lon = in.d();
                    String address = in.s();
                    if (driverId != 0 && driverId != driverKey) return true; // not this driver's place
                    synchronized (state) {
                        JsonObject d = state.driver(driverKey);
                        if (d != null) {
                            try {
                                state.locate(d, lat, lon, "socket " + address);
                            } catch (BackendState.Failure ignored) {
                                // an impossible place is dropped
                            }
                        }
                    }
                    return true;
                }
                default -> {
                    return driverKey != 0; // unknown packets are ignored once logged in
                }
            }
        }

        private boolean login(String key, int appVersion, double lat, double lon) {
            JsonObject d;
            synchronized (state) {
                Long k = state.sessions.get(key);
                d = k == null ? null : state.driver(k);
                if (d != null && (lat != 0 || lon != 0)) {
                    try {
                        state.locate(d, lat, lon, "socket login");
                    } catch (BackendState.Failure ignored) {
                    }
                }
                Wire.Out o = new Wire.Out();
                if (d == null) {
                    o.i(0).i(0).i(0).i(0).i(0).i(0).i(0).s("").s("").l(Instant.now().getEpochSecond());
                    send(o.packet(Wire.LOGIN_RESPONSE));
                    return false;
                }
                JsonObject c = state.company(BackendState.num(d, "company_id"));
                driverKey = BackendState.num(d, "driver_key");
                loginKey = key;
                int working = (int) BackendState.num(d, "working_state_cd");
                o.i(1)
                        .i((int) BackendState.num(c, "company_id"))
                        .i((int) driverKey)
                        .i(0)                       // a driver has no shop
                        .i((int) driverKey)         // his vehicle is registered under his key
                        .i(working == 0 ? 0 : 1)    // on duty unless closed
                        .i(working)
                        .s(BackendState.str(d, "driver_name"))
                        .s(BackendState.str(c, "company_name"))
                        .l(Instant.now().getEpochSecond());
                send(o.packet(Wire.LOGIN_RESPONSE));
                return true;
            }
        }

        synchronized void send(byte[] packet) {
            try {
                out.write(packet);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // pushes (called by BackendState under its lock)

    @Override
    public void orderChanged(JsonObject before, JsonObject after, boolean byAdmin) {
        for (Connection c : connections) {
            if (c.driverKey == 0) continue;
            JsonObject d = state.driver(c.driverKey);
            boolean was = before != null && state.visible(d, before);
            boolean now = state.visible(d, after);
            long orderDriver = BackendState.num(after, "driver_id");
            if (now && byAdmin && orderDriver == c.driverKey
                    && (before == null || BackendState.num(before, "driver_id") != c.driverKey)) {
                c.send(orderAssign(after));
            } else if (now) {
                c.send(orderAdd(after));
            } else if (was) {
                long deletedBy = orderDriver != 0 && orderDriver != c.driverKey ? 1 : 0;
                c.send(new Wire.Out()
                        .l(BackendState.num(after, "order_id"))
                        .i((int) BackendState.num(after, "state_cd"))
                        .i((int) deletedBy)
                        // the change's time in whole seconds, rounded up: a copy the app took in
                        // that same second is older than the delete
                        .l(Math.floorDiv(BackendState.num(after, "upd_datetime") + 999, 1000))
                        .packet(Wire.ORDER_DELETE));
            }
        }
    }

    @Override
    public void driverChanged(JsonObject driver, String objectName) {
        long key = BackendState.num(driver, "driver_key");
        for (Connection c : connections)
            if (c.driverKey == key) c.send(new Wire.Out().s(objectName).packet(Wire.DOMAIN_OBJECT_CHANGED));
    }

    @Override
    public void commonMessage(long companyId, long driverKey, int messageType, String text) {
        for (Connection c : connections) {
            if (c.driverKey == 0) continue;
            JsonObject d = state.driver(c.driverKey);
            if (driverKey != 0 ? c.driverKey != driverKey : BackendState.num(d, "company_id") != companyId) continue;
            // a chat message (type 0 company, 1 shop) carries its nid, which the app loads it by
            // (wda_Chat_GetMessage); the other types carry the time
            Wire.Out o = new Wire.Out().i(messageType).l(messageType <= 1 ? lastMessageNid(d) : Instant.now().getEpochSecond());
            // counters: unread notices, then messages held for the driver; the rest unused
            o.i(unreadNotices(d)).i(messageCount(d));
            for (int i = 2; i < 10; i++) o.i(0);
            c.send(o.s(text).packet(Wire.COMMON));
        }
    }

    private int unreadNotices(JsonObject d) {
        JsonArray read = d.getAsJsonArray("read_notices");
        return BackendState.filter(state.notices, n -> BackendState.num(n, "company_id") == BackendState.num(d, "company_id")
                && !read.contains(new JsonPrimitive(BackendState.num(n, "nid")))).size();
    }

    private long lastMessageNid(JsonObject d) {
        long nid = 0;
        for (JsonObject m : BackendState.filter(state.messages, m -> BackendState.num(m, "driver_id") == BackendState.num(d, "driver_key")))
            nid = Math.max(nid, BackendState.num(m, "nid"));
        return nid;
    }

    private int messageCount(JsonObject d) {
        return BackendState.filter(state.messages, m -> BackendState.num(m, "driver_id") == BackendState.num(d, "driver_key")).size();
    }

    @Override
    public void sessionReplaced(JsonObject driver, String oldLoginKey) {
        for (Connection c : connections) {
            if (!oldLoginKey.equals(c.loginKey)) continue;
            c.send(new Wire.Out().s(oldLoginKey).s("중복 로그인")
                    .s("다른 기기에서 로그인하여 연결을 종료합니다.").packet(Wire.SHUTDOWN));
            c.close();
        }
    }

    // ------------------------------------------------------------------------------------------
    // order packets, in the order OrderAddPacket / OrderAssignPacket read them

    private static int i(JsonObject o, String k) {
        return (int) BackendState.num(o, k);
    }

    private static String s(JsonObject o, String k) {
        return BackendState.str(o, k);
    }

    static byte[] orderAdd(JsonObject o) {
        long created = BackendState.num(o, "date_2_ticks_sec");
        return new Wire.Out()
                .l(BackendState.num(o, "order_id"))
                .i(0)                                   // 0 adds or updates; any other value removes
                .i(i(o, "company_id"))
                .s(s(o, "order_num"))
                .i(i(o, "customer_pay_type_cd"))
                .i(0)                                   // vehicle type
                .i((int) created)
                .i(0)                                   // reserve time
                .i(BackendState.num(o, "driver_id") != 0 ? 1 : 0)
                .i(i(o, "date_5_ticks_sec"))
                .l(BackendState.num(o, "date_6_ticks_sec"))
                .i(i(o, "shop_id"))
                .s(s(o, "dpt_locate_address"))
                .s("")                                  // van
                .i(0)                                   // urgent
                .i(i(o, "order_distance"))
                .i(0)                                   // auto request
                .i(i(o, "customer_pay_type_cd") == 0 ? i(o, "customer_cost") : 0)
                .i(i(o, "shop_request_time"))
                .i(i(o, "shop_cost"))
                .i(i(o, "customer_additional_cost"))
                .i(0)                                   // b-target
                .i(i(o, "shop_request_time"))
                .i(0)                                   // discount
                .i(i(o, "customer_cost"))
                .i(0)                                   // apt
                .s("")                                  // e-card
                .i(0)                                   // b-url
                .i(i(o, "shop_cost"))
                .s(BackendState.formatTicks(created))
                .i(0)                                   // insurance flag
                .i((i(o, "extra_flag") & 4) != 0 ? 1 : 0) // photo flag: extra_flag's PHOTO_REQUIRED bit
                .s(s(o, "shop_name"))
                .s(s(o, "dpt_person_tel_num"))
                .s(s(o, "dpt_locate_memo"))
                .d(BackendState.dbl(o, "dpt_locate_crypt_y"))
                .d(BackendState.dbl(o, "dpt_locate_crypt_x"))
                .s(s(o, "arv_locate_address"))
                .s(s(o, "arv_locate_name"))
                .s(s(o, "arv_person_tel_num"))
                .s(s(o, "arv_locate_memo"))
                .s(s(o, "dpt_person_tel_num"))          // shop phone, then shop name
                .s(s(o, "shop_name"))
                .d(BackendState.dbl(o, "arv_locate_crypt_y"))
                .d(BackendState.dbl(o, "arv_locate_crypt_x"))
                .s("").s("").s("")                      // goods name, type, spec
                .i(0)                                   // settle
                .i(0)                                   // cancel
                .i(i(o, "date_4_ticks_sec"))
                .i(i(o, "date_6_ticks_sec"))
                .s(s(o, "order_notify_memo"))
                .s("")                                  // cancel reason
                .s("backend")
                .i(i(o, "state_cd"))
                .i(i(o, "shop_cost"))
                .i(i(o, "customer_additional_cost"))
                .i(0)                                   // surcharge
                .i(0)                                   // insurance fee
                .i(i(o, "customer_cost"))
                .i(i(o, "customer_cost") + i(o, "customer_additional_cost"))
                .s("0")                                 // call count
                .s(s(o, "arv_locate_name"))
                .s(s(o, "arv_person_tel_num"))
                .l(BackendState.num(o, "date_4_ticks_sec"))
                .i((int) (created + BackendState.num(o, "shop_request_time") * 60))
                .s("")                                  // coupon
                .s(s(o, "extern_code"))
                .i(i(o, "driver_id"))
                .s(s(o, "arv_person_memo"))
                .i(0)                                   // priority
                .packet(Wire.ORDER_ADD);
    }

    static byte[] orderAssign(JsonObject o) {
        long created = BackendState.num(o, "date_2_ticks_sec");
        return new Wire.Out()
                .l(BackendState.num(o, "order_id"))
                .i(i(o, "state_cd"))                    // order type
                .i(i(o, "company_id"))
                .s(s(o, "order_num"))
                .i(i(o, "customer_cost"))
                .i(i(o, "order_distance"))
                .i((int) created)
                .i(0).i(0)
                .i(i(o, "date_5_ticks_sec"))
                .l(BackendState.num(o, "date_6_ticks_sec"))
                .i(i(o, "shop_cost"))                   // order fee
                .s(s(o, "shop_request_memo"))           // memo
                .s("")
                .i(0)
                .i(0)                                   // service code
                .i(0).i(0)
                .i(1)                                   // item count
                .i(0)
                .i(0)                                   // weight
                .i(0)
                .i(0)                                   // size code
                .i(i(o, "customer_pay_type_cd"))
                .i(i(o, "customer_additional_cost"))    // tip
                .i(0)
                .s("")
                .i(0)
                .i(i(o, "extra_flag"))
                .s("")
                .i(0).i(0)
                .s(s(o, "shop_name"))
                .s(s(o, "dpt_person_tel_num"))
                .s(s(o, "dpt_locate_memo"))
                .d(BackendState.dbl(o, "dpt_locate_crypt_y"))
                .d(BackendState.dbl(o, "dpt_locate_crypt_x"))
                .s(s(o, "dpt_locate_address"))
                .s(s(o, "dpt_locate_memo"))
                .s(s(o, "arv_locate_address"))
                .s(s(o, "arv_locate_memo"))
                .s(s(o, "arv_locate_name"))
                .s(s(o, "arv_person_tel_num"))
                .d(BackendState.dbl(o, "arv_locate_crypt_y"))
                .d(BackendState.dbl(o, "arv_locate_crypt_x"))
                .s(s(o, "shop_name"))                   // sender
                .s(s(o, "dpt_person_tel_num"))
                .s(s(o, "dpt_locate_address"))
                .i(i(o, "shop_id"))                     // sender id
                .i(0)                                   // receiver id
                .i(0)                                   // wait seconds
                .i(60)                                  // seconds to accept
                .s("").s("").s("")
                .i(0)
                .i(i(o, "customer_pay_type_cd"))        // pay type
                .i(i(o, "shop_cost_pay_type_cd"))       // fee type
                .i(0)                                   // priority level
                .i(0)                                   // price type
                .i(0).i(0)
                .s("")                                  // goods name
                .s("")                                  // item name
                .l(created + BackendState.num(o, "shop_request_time") * 60)
                .i((int) (Instant.now().getEpochSecond() + 60))
                .s("")                                  // coupon
                .s(s(o, "arv_person_memo"))             // remark
                .i(i(o, "driver_id"))
                .s(s(o, "dpt_locate_alternative_address"))
                .i(0)                                   // vehicle type
                .packet(Wire.ORDER_ASSIGN);
    }
}
