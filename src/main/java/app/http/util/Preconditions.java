/*
 * Throws IllegalArgumentException whose message is String.format of format and args.
 */
package app.http.util;

/**
 * <P> 前置条件检查后抛出异常 </>
 */
public class Preconditions {

    public static void fail(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
