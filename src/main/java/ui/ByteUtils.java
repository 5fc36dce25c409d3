/*
 * Static helpers for strings and byte buffers. They Base64-encode a string's default-charset
 * bytes, look up a display name for a two-character code, and encode or decode short, int, long,
 * double and length-prefixed strings in little-endian order. Every cursor-based method takes an
 * int[] whose element 0 is advanced past the bytes it touches, so calls can be chained. A reader
 * must repeat the writer's sequence of types exactly. readShortAt instead takes an absolute index
 * and moves no cursor.
 */
package ui;

import android.util.Base64;

public final class ByteUtils {

    /**
     * Static and mutable, so every user of this 2048-byte buffer shares the same contents.
     */
    public static final byte[] scratch = new byte[2048];


    public static String base64Encode(String str) {
        if (str == null || str.length( ) == 0) return "";
        // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline. The replaces strip
        // that output down to one unbroken line. Null or empty input returns "" before any
        // encoding.
        return Base64.encodeToString((str).getBytes(), 0)
                .replace(" ", "")
                .replace("\n", "");
    }

    public static String cardIssuerName(String cardCode) {
        if (cardCode == null) return "";
        String cardName="";
        // Unlisted codes such as "04" fall through every case and return "". Codes 31, 32, 34 and
        // 35 share one name.
        switch(cardCode) {
            case "01":
                cardName = "BC카드";
                break;
            case "02" :
                cardName = "국민카드";
                break;
            case "03" :
                cardName = "외환카드";
                break;
            case "05" :
                cardName = "신한카드";
                break;
            case "06" :
                cardName = "삼성카드";
                break;
            case "07" :
                cardName = "신한(구LG)";
                break;
            case "08" :
                cardName = "현대카드";
                break;
            case "11" :
                cardName = "축협카드";
                break;
            case "12" :
                cardName = "한미카드";
                break;
            case "13" :
                cardName = "수협카드";
                break;
            case "15" :
                cardName = "우리(구평화)";
                break;
            case "16" :
                cardName = "시티카드";
                break;
            case "21" :
                cardName = "제주비자";
                break;
            case "22" :
                cardName = "광주비자";
                break;
            case "23" :
                cardName = "전북카드";
                break;
            case "29" :
                cardName = "하나카드";
                break;
            case "31" :
            case "32" :
            case "34" :
            case "35" :
                cardName = "해외카드";
                break;
            case "33" :
                cardName = "AMX카드";
                break;
            case "38" :
                cardName = "롯데비자";
                break;
            case "39" :
                cardName = "신세계한미";
                break;
        }
        return cardName;
    }

    public static void writeShort(byte b[], int[] offset, short v) {
        // The low byte goes first. For v=0x1234 the bytes written are 0x34 then 0x12, and
        // offset[0] grows by 2. A negative short is sign-extended to int, but the masks keep only
        // bits 0 to 15.
        b[offset[0]++] = (byte) ((v & 0x000000FF));
        b[offset[0]++] = (byte) ((v & 0x0000FF00) >> 8);
    }

    public static short readShortAt(int at, byte offset[]) {
        // Reads the bytes at at and at+1 without moving any cursor. The bytes 0x34, 0x12 give
        // 0x1234.
        short v = (short) (((offset[at] & 0xff) << 0) |
                ((offset[at + 1] & 0xff) << 8));
        return v;
    }

    public static void writeInt(byte b[], int[] offset, int v) {
        b[offset[0]++] = (byte) ((v & 0x000000FF));
        b[offset[0]++] = (byte) ((v & 0x0000FF00) >> 8);
        b[offset[0]++] = (byte) ((v & 0x00FF0000) >> 16);
        // The arithmetic shift sign-extends, but the byte cast keeps only the low 8 bits, so
        // negative values round-trip.
        b[offset[0]++] = (byte) ((v & 0xFF000000) >> 24);
    }

    public static int readInt(byte[] offset, int[] at) {
        int v = 0;
        // Each byte is masked after shifting to drop sign extension. The masks are disjoint, so +=
        // acts as OR. The bytes FF 00 00 80 give 0x800000FF.
        v += (offset[at[0]++] & 0xFF);
        v += (((offset[at[0]++]) << 8) & 0xFF00);
        v += (((offset[at[0]++]) << 16) & 0xFF0000);
        v += (((offset[at[0]++]) << 24) & 0xFF000000);
        return v;
    }

    public static void writeDouble(byte b[], int[] offset, double v) {
        // Raw bits keep NaN payloads exactly, and the byte layout matches writeLong.
        long value = Double.doubleToRawLongBits(v);
        b[offset[0]++] = (byte) ((value & 0x00000000000000FFL));
        b[offset[0]++] = (byte) ((value & 0x000000000000FF00L) >> 8);
        b[offset[0]++] = (byte) ((value & 0x0000000000FF0000L) >> 16);
        b[offset[0]++] = (byte) ((value & 0x00000000FF000000L) >> 24);
        b[offset[0]++] = (byte) ((value & 0x000000FF00000000L) >> 32);
        b[offset[0]++] = (byte) ((value & 0x0000FF0000000000L) >> 40);
        b[offset[0]++] = (byte) ((value & 0x00FF000000000000L) >> 48);
        b[offset[0]++] = (byte) ((value & 0xFF00000000000000L) >> 56);
    }

    public static double readDouble(byte[] offset, int[] at) {
        long v = 0;
        v += (offset[at[0]++] & 0xFF);
        // The cast to long comes before the shift because an int shift distance is taken mod 32.
        // Without it, the shifts by 32 to 56 would reuse the low bytes.
        v += (((long) offset[at[0]++] << 8) & 0xFF00);
        v += (((long) offset[at[0]++] << 16) & 0xFF0000);
        v += (((long) offset[at[0]++] << 24) & 0xFF000000L);
        v += (((long) offset[at[0]++] << 32) & 0xFF00000000L);
        v += (((long) offset[at[0]++] << 40) & 0xFF0000000000L);
        v += (((long) offset[at[0]++] << 48) & 0xFF000000000000L);
        v += (((long) offset[at[0]++] << 56) & 0xFF00000000000000L);
        return Double.longBitsToDouble(v);
    }

    public static void writeLong(byte b[], int[] offset, long v) {
        b[offset[0]++] = (byte) ((v & 0x00000000000000FFL));
        b[offset[0]++] = (byte) ((v & 0x000000000000FF00L) >> 8);
        b[offset[0]++] = (byte) ((v & 0x0000000000FF0000L) >> 16);
        b[offset[0]++] = (byte) ((v & 0x00000000FF000000L) >> 24);
        b[offset[0]++] = (byte) ((v & 0x000000FF00000000L) >> 32);
        b[offset[0]++] = (byte) ((v & 0x0000FF0000000000L) >> 40);
        b[offset[0]++] = (byte) ((v & 0x00FF000000000000L) >> 48);
        b[offset[0]++] = (byte) ((v & 0xFF00000000000000L) >> 56);
    }

    public static long readLong(byte[] offset, int[] at) {
        long v = 0;
        v += (offset[at[0]++] & 0xFF);
        v += (((long) offset[at[0]++] << 8) & 0xFF00);
        v += (((long) offset[at[0]++] << 16) & 0xFF0000);
        v += (((long) offset[at[0]++] << 24) & 0xFF000000L);
        v += (((long) offset[at[0]++] << 32) & 0xFF00000000L);
        v += (((long) offset[at[0]++] << 40) & 0xFF0000000000L);
        v += (((long) offset[at[0]++] << 48) & 0xFF000000000000L);
        v += (((long) offset[at[0]++] << 56) & 0xFF00000000000000L);
        return v;
    }

    public static void writeString(byte b[], int[] offset, String s) {
        byte bytes[] = (s).getBytes();
        // The prefix counts encoded bytes, not chars. The whole string takes 4+n bytes: "ab" in an
        // ASCII-compatible charset becomes 02 00 00 00 61 62. If b is too short, arraycopy throws
        // an IndexOutOfBoundsException after the prefix has already been written.
        writeInt(b, offset, bytes.length);

        System.arraycopy(bytes, 0, b, offset[0], bytes.length);
        offset[0] += bytes.length;
    }

    public static String readString(byte[] offset, int[] at) {
        int length = readInt(offset, at);
        // Decodes with the platform default charset, so it matches writeString only when both
        // sides run with the same default.
        String s = new String(offset, at[0], length);
        at[0] += length;
        return s;
    }
}
