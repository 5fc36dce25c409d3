/*
 * Stand-in for the app's back-end (socket side): the byte encoding of the sync server's packets,
 * written on its own (the real server is a separate program and shares no code with the app).
 * Little-endian; header = short 0xF31D, short 0xB291, short command, short body length; a string is
 * an int32 byte count followed by its UTF-8 bytes.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Wire {
    static final short MARK_1 = (short) 0xF31D;
    static final short MARK_2 = (short) 0xB291;

    static final short LOGIN_REQUEST = 1001;
    static final short LOGIN_RESPONSE = 1002;
    static final short ORDER_ADD = 1101;
    static final short ORDER_DELETE = 1102;
    static final short ORDER_ASSIGN = 1201;
    static final short COMMON = 1401;
    static final short ALIVE = 7001;
    static final short LOCATE = 7013;
    static final short DOMAIN_OBJECT_CHANGED = 8001;
    static final short SHUTDOWN = 9091;

    private Wire() {}

    /** Builds one packet body, then frames it with the header. */
    static final class Out {
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

        Out i(int v) { scratch.clear(); scratch.putInt(v); body.write(scratch.array(), 0, 4); return this; }
        Out l(long v) { scratch.clear(); scratch.putLong(v); body.write(scratch.array(), 0, 8); return this; }
        Out d(double v) { scratch.clear(); scratch.putDouble(v); body.write(scratch.array(), 0, 8); return this; }
        Out s(String v) {
            byte[] b = (v == null ? "" : v).getBytes(StandardCharsets.UTF_8);
            i(b.length);
            body.write(b, 0, b.length);
            return this;
        }

        byte[] packet(short command) {
            byte[] b = body.toByteArray();
            if (b.length > Short.MAX_VALUE) throw new IllegalStateException("body too long: " + b.length);
            ByteBuffer p = ByteBuffer.allocate(8 + b.length).order(ByteOrder.LITTLE_ENDIAN);
            p.putShort(MARK_1).putShort(MARK_2).putShort(command).putShort((short) b.length).put(b);
            return p.array();
        }
    }

    /** Reads one received body. */
    static final class In {
        private final ByteBuffer b;
        In(byte[] body) { b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN); }
        int i() { return b.getInt(); }
        long l() { return b.getLong(); }
        double d() { return b.getDouble(); }
        String s() {
            int n = b.getInt();
            if (n < 0 || n > b.remaining()) throw new IllegalArgumentException("bad string length " + n);
            byte[] s = new byte[n];
            b.get(s);
            return new String(s, StandardCharsets.UTF_8);
        }
    }

    /** One framed packet as read from a stream. */
    record Frame(short command, byte[] body) {}

    /** Reads a header and its body; returns null at end of stream. Bad markers throw. */
    static Frame read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] h = new byte[8];
        try {
            in.readFully(h);
        } catch (java.io.EOFException e) {
            return null;
        }
        ByteBuffer hb = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
        short m1 = hb.getShort(), m2 = hb.getShort(), command = hb.getShort(), length = hb.getShort();
        if (m1 != MARK_1 || m2 != MARK_2) throw new IOException("bad packet marker");
        if (length < 0) throw new IOException("bad body length " + length);
        byte[] body = new byte[length];
        in.readFully(body);
        return new Frame(command, body);
    }
}
