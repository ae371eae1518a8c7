/*
 * Starts DownloadService with a URL, a file type and a target folder against a local backend stub,
 * then waits until the service publishes the saved path in its static filePath field and checks
 * the bytes written there.
 */
package com.privoro.seaeyes.service;

import android.content.Intent;
import android.os.Looper;

import app.config.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /** The sensitive-word file ("txt") is fetched from the server's static/mask.txt into the download folder. */
    @Test
    public void downloadsTheFileIntoTheDownloadFolder() throws Exception {
        // The stub server is started before the service, so the download has something to reach.
        BackendServer.start();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", ApiUrls.maskTextUrl)
                .putExtra("fileType", "txt")
                .putExtra("DOWNLOAD_PATH", dir.getPath() + "/");
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        File file = new File(dir, "mask.txt");
        // The download finishes off the test thread, so each round drains the main looper and
        // sleeps 20 ms, up to 250 rounds or about 5 s, stopping as soon as filePath is set.
        for (int i = 0; i < 250 && DownloadService.filePath == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The expected path is the folder given in DOWNLOAD_PATH followed by mask.txt.
        assertEquals(file.getPath(), DownloadService.filePath);
        assertEquals("[scam,spam]", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
