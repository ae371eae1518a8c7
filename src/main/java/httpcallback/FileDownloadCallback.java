/*
 * Writes the response body to destFileDir/destFileName and reports the file.
 */
package httpcallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileDownloadCallback extends HttpCallback {
    private final String destFileDir;
    private final String destFileName;

    public FileDownloadCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onResponse(File response, int id);

    /**
     * Final, so subclasses get the File form instead; when reached through RequestCall it runs on
     * the main thread, so the file is written there.
     */
    @Override
    public final void onResponse(byte[] data, int id) {
        File dir = new File(destFileDir);
        // The result of mkdirs is ignored: a directory that already exists is fine, and any other
        // failure shows up as an IOException when the file is opened.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // The write failure is reported with a null call, and onResponse(File) is not called.
            onError(null, e, id);
            return;
        }
        onResponse(file, id);
    }
}
