/*
 * Hands OkHttp the cookies for each request from a shared CookieStore, and saves every cookie in a
 * response back into it one at a time.
 */
package app.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 *
 * 管理请求的COOKIE
 */
public class AppCookieJar implements CookieJar {

    public static Context context;

    public static CookieStore cookieStore;

    public AppCookieJar(Context context) {
        AppCookieJar.context = context;
        // The store is static, so only the first constructor call builds it; later instances reuse
        // that store but overwrite the static context.
        if (cookieStore == null) {
            cookieStore = new CookieStore(context);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.getCookies(url);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookie) {
        if (cookie != null && cookie.size() > 0) {
            for (Cookie cook : cookie) {
                cookieStore.saveCookie(url, cook);
            }
        }
    }
}
