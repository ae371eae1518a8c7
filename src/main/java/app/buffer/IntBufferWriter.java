/*
 * Implements the Writer contract over a reusable IntBuffer that callers fill directly through
 * getBuffer or getArray, since the byte-level put methods do nothing; reset sizes the writable
 * window, and skip and position move the cursor.
 */
package app.buffer;

import com.github.penfeizhou.animation.io.Writer;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class IntBufferWriter implements Writer {

    public IntBuffer buffer;

    public IntBufferWriter() {
        reset(10240);
    }

    @Override
    public void reset(int initCount) {
        // The array is reused unless a larger count is asked for. With capacity 10240, reset(500)
        // keeps it and sets the limit to 500, while reset(20000) allocates a new one.
        if (buffer == null || initCount > buffer.capacity()) {
            buffer = IntBuffer.allocate(initCount);
        }
        ((Buffer) buffer).clear();
        ((Buffer) buffer).limit(initCount);
        ((Buffer) buffer).position(0);
    }

    public IntBuffer getBuffer() {
        return buffer;
    }

    public int[] getArray() {
        // The backing array can be longer than the current limit, so callers must stop at the
        // count they reset to.
        return buffer.array();
    }

    @Override
    public void close() {

    }

    @Override
    public void putByte(byte b) {

    }

    @Override
    public void putBytes(byte[] b) {

    }

    @Override
    public void skip(int length) {
        ((Buffer) buffer).position(length + position());
    }

    @Override
    public int position() {
        return buffer.position();
    }

    @Override
    public byte[] toByteArray() {
        return null;
    }
}
