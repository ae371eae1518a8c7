package app.data;

/**
 * Build configuration of the library
 */
public final class LibraryConfig {
    /**
     * These are compile-time constants, so Java inlines them into every class that reads them.
     */
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "cn.jzvd";
    public static final String BUILD_TYPE = "release";
}
