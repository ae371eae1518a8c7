/*
 * Common contract for image inputs: each implementation hands out a Reader over its bytes.
 */
package image.source;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

/**
 * 数据源
 */
public interface DataSource2 {
    Reader openReader() throws IOException;
}
