/*
 * Keeps the server's cookies across app starts: in memory by host and name, and in the
 * "cookies" SharedPreferences in their Set-Cookie form. An expired cookie is dropped when it is
 * saved or read.
 */
package app.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore {
    private final SharedPreferences prefs;
    /**
     * Cookies held in memory, keyed first by the exact host of the request URL and then by cookie
     * name, so a cookie saved under a name a host already has replaces the old one.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public CookieStore(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Stored keys have the form "host|name" as built in saveCookie, so the host is the
            // text before the first '|'.
            String host = entry.getKey().substring(0, entry.getKey().indexOf('|'));
            // Each stored value is a cookie's toString form, parsed against an http URL for that
            // host; a value that fails to parse gives null and is skipped.
            Cookie cookie = Cookie.parse(new HttpUrl.Builder().scheme("http").host(host).build(), String.valueOf(entry.getValue()));
            if (cookie != null) {
                hostCookies(host).put(cookie.name(), cookie);
            }
        }
    }

    /**
     * Creates and stores an empty map for a host not seen before, so a plain lookup also adds an
     * entry.
     */
    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public synchronized List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        // Loops over a copy because remove() deletes from this same map during the loop, which
        // would otherwise throw ConcurrentModificationException.
        for (Cookie cookie : new ArrayList<>(hostCookies(url.host()).values())) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                remove(url.host(), cookie);
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    public synchronized void saveCookie(HttpUrl url, Cookie cookie) {
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            remove(url.host(), cookie);
            return;
        }
        hostCookies(url.host()).put(cookie.name(), cookie);
        // Only persistent cookies reach the preferences; session cookies are kept in memory only
        // and are gone after a restart.
        if (cookie.persistent()) {
            prefs.edit().putString(url.host() + "|" + cookie.name(), cookie.toString()).apply();
        }
    }

    private void remove(String host, Cookie cookie) {
        hostCookies(host).remove(cookie.name());
        prefs.edit().remove(host + "|" + cookie.name()).apply();
    }
}
