package app.chat;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.x52im.mobileimsdk.android.demo";
    @Deprecated public static final String APPLICATION_ID_OLD = APPLICATION_ID;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 104;
    public static final String VERSION_NAME = "v6.1b210724.2";
}
