/*
 * Backend stand-in endpoint of media uploads (multipart "file", "type", optional "md5"): the file
 * is kept in memory, answered as {"picPath": "<type>/<n>-<name>"} (photo/..., vod/..., the prefixes
 * by which the app tells server files from local ones), and served back at oss/<picPath>, under
 * the OSS base that the app puts before such paths. The seed data's pictures (plain one-colour
 * placeholders in stubs/data/media) are served there too, at oss/<their path>. A picture's size is
 * kept with it, as a server reads it, for the topics that show it.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class MediaEndpoints implements BackendServer.Endpoints {
    private BackendServer.Routes routes;

    @Override
    public void register(BackendServer.Routes routes) {
        this.routes = routes;
        routes.on("diveProto/information/json/upload", this::upload);
        Path media = Paths.get(System.getProperty("seaeyes.server.data", "stubs/data"), "media");
        try (Stream<Path> files = Files.walk(media)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                byte[] content = Files.readAllBytes(file);
                routes.on("oss/" + media.relativize(file).toString().replace('\\', '/'), request -> content);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Object upload(BackendServer.Call call) throws IOException {
        Map<String, byte[]> files = call.files();
        if (!files.containsKey("file")) {
            throw new BackendServer.Failure(2001, "file");
        }
        final byte[] content = files.get("file");
        JsonObject media = call.server.store.insert("media", new JsonObject());
        String path = call.form().getOrDefault("type", "file") + "/" + media.get("id").getAsLong()
                + "-" + call.fileNames().get("file");
        media.addProperty("picPath", path);
        media.addProperty("md5", call.form().get("md5"));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(content));
        if (image != null) {
            media.addProperty("width", image.getWidth());
            media.addProperty("height", image.getHeight());
        }
        routes.on("oss/" + path, request -> content);
        JsonObject data = new JsonObject();
        data.addProperty("picPath", path);
        return BackendServer.jsonOk(data);
    }
}
