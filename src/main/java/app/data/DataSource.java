/*
 * Holds an ordered set of playback urls keyed by name, plus a title, headers and a current index
 * into that order. Lookups by index walk the map's insertion order.
 */
package app.data;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Data source for media playback
 */
public class DataSource {
    public static final String DEFAULT_KEY = "URL_KEY_DEFAULT";

    /**
     * Raw map whose values may be any object; insertion order defines the indexes used by getKeyAt
     * and getValueAt.
     */
    public LinkedHashMap urlMap = new LinkedHashMap();
    public String title = "";
    public HashMap<String, String> headers = new HashMap<>();
    public int currentIndex;
    public Object[] objectArray;
    public boolean looping = false;

    public DataSource(String url) {
        urlMap.put(DEFAULT_KEY, url);
        currentIndex = 0;
    }

    public DataSource(String url, String title) {
        urlMap.put(DEFAULT_KEY, url);
        this.title = title;
        currentIndex = 0;
    }

    public DataSource(Object urlObj) {
        urlMap.put(DEFAULT_KEY, urlObj);
        currentIndex = 0;
    }

    public DataSource(LinkedHashMap map) {
        urlMap.clear();
        urlMap.putAll(map);
        currentIndex = 0;
    }

    public DataSource(LinkedHashMap map, String title) {
        urlMap.clear();
        urlMap.putAll(map);
        this.title = title;
        currentIndex = 0;
    }

    /**
     * Walks keys in insertion order: with keys hd then sd, index 1 returns sd, and index 2 or a
     * negative index returns null.
     */
    public String getKeyAt(int index) {
        int i = 0;
        for (Object key : urlMap.keySet()) {
            if (i == index) {
                return key.toString();
            }
            i++;
        }
        return null;
    }

    public Object getCurrentKey() {
        return getKeyAt(currentIndex);
    }

    public Object getCurrentValue() {
        return getValueAt(currentIndex);
    }

    public Object getValueAt(int index) {
        int i = 0;
        for (Object key : urlMap.keySet()) {
            if (i == index) {
                return urlMap.get(key);
            }
            i++;
        }
        return null;
    }

    public boolean hasValue(Object value) {
        // Null is always reported absent, even if some value in the map is null.
        if (value == null) {
            return false;
        }
        return urlMap.containsValue(value);
    }

    public DataSource copy() {
        // Only the entries and title carry over; the copy starts at index 0 with fresh headers,
        // looping off and no objectArray.
        LinkedHashMap map = new LinkedHashMap();
        map.putAll(urlMap);
        return new DataSource(map, title);
    }
}
