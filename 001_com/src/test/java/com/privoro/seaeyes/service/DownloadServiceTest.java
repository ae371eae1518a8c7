package com.privoro.seaeyes.service;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /** The sensitive-word file ("txt") is fetched from its address into the download folder. */
    @Test
    public void downloadsTheFileIntoTheDownloadFolder() throws Exception {
        byte[] payload = "reef\nshark\n".getBytes(StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/static/mask.txt", exchange -> {
            exchange.sendResponseHeaders(200, payload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(payload);
            }
        });
        http.start();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download/");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                    .putExtra("url", "http://127.0.0.1:" + http.getAddress().getPort() + "/static/mask.txt")
                    .putExtra("fileType", "txt")
                    .putExtra("DOWNLOAD_PATH", dir.getPath() + "/");
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            File file = new File(dir, "mask.txt");
            for (int i = 0; i < 250 && DownloadService.filePath == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(file.getPath(), DownloadService.filePath);
            assertEquals(new String(payload, StandardCharsets.UTF_8), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            http.stop(0);
        }
    }
}
