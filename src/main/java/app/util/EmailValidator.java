package app.util;

import java.util.regex.Pattern;

/**
 * Checks of what a user types: e-mail addresses, password lengths, and the phone numbers and
 * account ids that chat messages are screened for.
 */
public class EmailValidator {

    public static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Digits only, optionally after a "+", 6 to 15 of them. */
    public static final Pattern MOBILE = Pattern.compile("^\\+?[0-9]{6,15}$");
    /** A letter, then 5 to 19 letters, digits, "_" or "-". */
    public static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z][A-Za-z0-9_-]{5,19}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isAccount(String text) {
        return text != null && ACCOUNT.matcher(text).matches();
    }

    /** True when the text has from min to max characters. */
    public static boolean isLengthInRange(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }

    /** The text without any whitespace, so that "1 3 8 0..." is read as one number. */
    public static String normalize(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "");
    }
}
