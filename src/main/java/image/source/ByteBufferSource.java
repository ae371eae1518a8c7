/*
 * Adapts an in-memory ByteBuffer to DataSource2: subclasses supply the buffer, and every
 * openReader call wraps whatever openBuffer returns at that moment.
 */
package image.source;

import com.github.penfeizhou.animation.io.ByteBufferReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteBufferSource implements DataSource2 {


    public abstract ByteBuffer openBuffer();

    @Override
    public Reader openReader() throws IOException {
        return new ByteBufferReader(openBuffer());
    }
}
