/*
 * Serves a file on disk as a DataSource2, building a new file reader on every openReader call.
 */
package image.source;

import com.github.penfeizhou.animation.io.FileReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.File;
import java.io.IOException;

public class FileSource implements DataSource2 {
    public final File file;

    public FileSource(String path) {
        // The path is only wrapped here; whether it exists is found out when openReader runs.
        file = new File(path);
    }

    @Override
    public synchronized Reader openReader() throws IOException {
        return new FileReader(file);
    }

    public Reader reader;
}
