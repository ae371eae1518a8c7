/*
 * Base for sources backed by an InputStream: subclasses only open the stream.
 */
package image.source;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.StreamReader;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamSource implements DataSource2 {

    public abstract InputStream openStream() throws IOException;

    @Override
    public final synchronized Reader openReader() throws IOException {
        return new StreamReader(openStream());
    }
}
