/*
 * Stand-in for the NTP server the driver-app config names (ntpEndpoint): a minimal SNTP responder
 * on UDP (port 123 by default) answering each client request with this machine's clock.
 */
package backend;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

final class NtpServer {
    /** Seconds from 1900-01-01 (NTP era 0) to 1970-01-01. */
    static final long OFFSET_1900 = 2_208_988_800L;

    private final DatagramSocket socket;
    private volatile boolean running = true;

    NtpServer(String host, int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), port));
    }

    int port() {
        return socket.getLocalPort();
    }

    void start() {
        Thread t = new Thread(this::loop, "backend-ntp");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        running = false;
        socket.close();
    }

    private void loop() {
        byte[] in = new byte[512];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(in, in.length);
                socket.receive(p);
                long received = System.currentTimeMillis();
                if (p.getLength() < 48 || (in[0] & 0x7) != 3) continue; // client mode only
                byte[] reply = answer(in, received, System.currentTimeMillis());
                socket.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** Mode 4 (server), stratum 1, the client's transmit time as originate time. */
    static byte[] answer(byte[] request, long receivedMs, long transmitMs) {
        ByteBuffer b = ByteBuffer.allocate(48);
        int version = (request[0] >> 3) & 0x7;
        b.put((byte) ((version << 3) | 4));
        b.put((byte) 1);                 // stratum: primary reference
        b.put(request[2]);               // poll
        b.put((byte) -20);               // precision ~1 microsecond
        b.putInt(0);                     // root delay
        b.putInt(0x00000010);            // root dispersion (~0.25 ms)
        b.put("LOCL".getBytes());        // reference id
        putTime(b, receivedMs);          // reference time
        b.put(request, 40, 8);           // originate = the client's transmit time
        putTime(b, receivedMs);
        putTime(b, transmitMs);
        return b.array();
    }

    static void putTime(ByteBuffer b, long ms) {
        long seconds = ms / 1000 + OFFSET_1900;
        long fraction = (ms % 1000) * 0x100000000L / 1000;
        b.putInt((int) seconds);
        b.putInt((int) fraction);
    }
}
