/*
 * Reads and writes a little-endian binary format: fixed-width ints and longs, strings as an 8-byte
 * byte count followed by UTF-8 bytes, and string maps as a 4-byte entry count followed by
 * alternating key and value strings. Each read method undoes the matching write method, so a
 * stream must be read back with the same sequence of calls that wrote it. A stream that ends early
 * surfaces as EOFException or IOException rather than as a partial value.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StreamUtils {
    public StreamUtils() {
    }

    public static InputStream wrapBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Turns the -1 end-of-stream marker into EOFException, so callers always get a byte in 0..255
     * and the multi-byte readers never OR a -1 into their result.
     */
    public static int readByteOrThrow(InputStream is) throws IOException {
        int value = is.read();
        if (value == -1) {
            throw new EOFException();
        } else {
            return value;
        }
    }

    /**
     * Bytes arrive least significant first; for example 0x01 0x02 0x00 0x00 gives 1 | 2<<8 = 513.
     * Each byte is already 0..255, so no mask is needed, and the last byte shifted by 24 sets the
     * sign bit.
     */
    public static int readIntLE(InputStream is) throws IOException {
        return 0 | readByteOrThrow(is) << 0 | readByteOrThrow(is) << 8 | readByteOrThrow(is) << 16 | readByteOrThrow(is) << 24;
    }

    public static long readLongLE(InputStream is) throws IOException {
        // Each byte is widened to long before shifting, because an int shift by 32 or more would
        // wrap the shift distance and lose the upper bytes.
        return ((long)readByteOrThrow(is) & 255L) << 0 | ((long)readByteOrThrow(is) & 255L) << 8 | ((long)readByteOrThrow(is) & 255L) << 16 | ((long)readByteOrThrow(is) & 255L) << 24 | ((long)readByteOrThrow(is) & 255L) << 32 | ((long)readByteOrThrow(is) & 255L) << 40 | ((long)readByteOrThrow(is) & 255L) << 48 | ((long)readByteOrThrow(is) & 255L) << 56;
    }

    public static String readUtf8String(InputStream is) throws IOException {
        // The 8-byte length written by writeUtf8String is narrowed to int here before it sizes the
        // buffer.
        int length = (int)readLongLE(is);
        return new String(readFully(is, length), "UTF-8");
    }

    public static Map<String, String> readStringMap(InputStream is) throws IOException {
        int nEntries = readIntLE(is);
        Map<String, String> map;
        // A map with zero entries is the shared immutable empty map, so callers must not add to
        // it.
        if (nEntries == 0) {
            map = Collections.emptyMap();
        } else {
            map = new HashMap<>(nEntries);
        }

        for(int i = 0; i < nEntries; ++i) {
            String key = readUtf8String(is);
            String val = readUtf8String(is);
            // Interning lets repeated keys and values share one String instance; if a key appears
            // twice, the later value replaces the earlier one.
            map.put(key.intern(), val.intern());
        }

        return map;
    }

    public static byte[] readFully(InputStream is, int length) throws IOException {
        byte[] buffer = new byte[length];

        int start;
        int count;
        // A single read may return fewer bytes than requested, so the loop advances start by each
        // count until the buffer is full or the stream ends.
        for(start = 0; start < length; start += count) {
            count = is.read(buffer, start, length - start);
            if (count == -1) {
                break;
            }
        }

        // An early end is reported with both counts, for example "Expected 8 bytes, read 3 bytes".
        if (start != length) {
            throw new IOException("Expected " + length + " bytes, read " + start + " bytes");
        } else {
            return buffer;
        }
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        byte[] buf = new byte[1024];

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            while(true) {
                // Chunks are copied into out until read returns 0 or -1; any exception is printed
                // and then rethrown to the caller.
                int num = inputStream.read(buf, 0, 100);
                if (num <= 0) {
                    return out.toByteArray();
                }

                out.write(buf, 0, num);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Inverse of readIntLE: the lowest byte is written first, each one masked to 8 bits.
     */
    public static void writeIntLE(OutputStream os, int value) throws IOException {
        os.write(value >> 0 & 255);
        os.write(value >> 8 & 255);
        os.write(value >> 16 & 255);
        os.write(value >> 24 & 255);
    }

    public static void writeLongLE(OutputStream os, long value) throws IOException {
        // An unsigned shift followed by a cast keeps one byte at a time, lowest first, matching
        // readLongLE.
        os.write((byte)(int)(value >>> 0));
        os.write((byte)(int)(value >>> 8));
        os.write((byte)(int)(value >>> 16));
        os.write((byte)(int)(value >>> 24));
        os.write((byte)(int)(value >>> 32));
        os.write((byte)(int)(value >>> 40));
        os.write((byte)(int)(value >>> 48));
        os.write((byte)(int)(value >>> 56));
    }

    public static void writeUtf8String(OutputStream os, String string) throws IOException {
        byte[] utf8Bytes = string.getBytes("UTF-8");
        // The length is the UTF-8 byte count, not the char count; for example "é" is one char but
        // is written with length 2.
        writeLongLE(os, (long)utf8Bytes.length);
        os.write(utf8Bytes, 0, utf8Bytes.length);
    }

    public static void writeStringMap(Map<String, String> map, OutputStream os) throws IOException {
        // A null map is written as zero entries, so it reads back as an empty map.
        if (map != null) {
            writeIntLE(os, map.size());

            for (Map.Entry<String, String> entry : map.entrySet()) {
                writeUtf8String(os, entry.getKey());
                writeUtf8String(os, entry.getValue());
            }
        } else {
            writeIntLE(os, 0);
        }

    }
}
