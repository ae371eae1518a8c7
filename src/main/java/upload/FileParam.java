/*
 * One file parameter of a RequestParams.
 */
package upload;

import java.io.File;

public class FileParam {
    private final File file;

    public FileParam(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
