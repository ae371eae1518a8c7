/*
 * Request signature and file hashes. computeSign(timestamp) is the "sign" header that goes with the
 * same "timestamp" header: the MD5 of the timestamp text. computeMd5(file) is the MD5 of the
 * file's bytes, sent with media uploads; an unreadable file gives "".
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import app.crypto.Md5;

public class FileHashUtil {

    public static String computeSign(String timestamp) {
        return Md5.encode(timestamp);
    }

    public static String computeMd5(File file) {
        MessageDigest digest = Md5.digest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return "";
        }
        return Md5.toHex(digest.digest());
    }
}
