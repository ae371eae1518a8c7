// Stand-in for ZipManager (com.leo618.zip), which no registry serves: what an unzip reports.
package com.leo618.zip;

public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
