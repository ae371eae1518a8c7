package crypto;

import java.nio.charset.StandardCharsets;

/**
 * Turns the bytes of the sensitive-word list (mask.txt) into its text. The list's cipher is not
 * rebuilt here: the bytes are read as UTF-8 text as they are, so only a plain list is understood.
 */
public class CryptoUtil {

    public static String encode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
