/*
 * Collects request parameters in three thread-safe maps: plain strings, files and string lists.
 * Each instance also gets a random multipart boundary when it is constructed. Only the string map
 * feeds the URL-encoded and name-value outputs; the file and list maps are exposed through
 * getters. Putting a second value under the same key replaces the first.
 */
package request;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import upload.FileParam;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class RequestParams {
    /**
     * ConcurrentHashMap rejects null keys and values, which is why every put method either checks
     * for null or catches the failure.
     */
    public ConcurrentHashMap<String, String> stringParams = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, FileParam> fileParams = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, List<String>> arrayParams = new ConcurrentHashMap<>();
    /**
     * Set once by the constructor; generateBoundary returns a new string without storing it here.
     */
    public String boundary;

    public static final int TOKEN_LENGTH = 32;
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_";

    public RequestParams() {
        boundary = generateBoundary();
    }

    public String getBoundary() {
        return boundary;
    }

    /**
     * Draws TOKEN_LENGTH characters, each chosen uniformly from the 63 ALPHABET characters, so
     * every boundary is 32 characters long.
     */
    public final String generateBoundary() {
        final StringBuilder buf = new StringBuilder();
        final Random rand = new Random();
        for (int i = 0; i < TOKEN_LENGTH; i++) {
            buf.append(ALPHABET.charAt(rand.nextInt(ALPHABET.length())));
        }
        return buf.toString();
    }

    public ConcurrentHashMap<String, FileParam> getFileParams() {
        return fileParams;
    }

    public ConcurrentHashMap<String, List<String>> getArrayParams() {
        return arrayParams;
    }

    /**
     * Map iteration order is undefined, so the order of pairs can differ between instances. Values
     * are percent-encoded as UTF-8 form data, and file and list parameters are left out.
     */
    public String toUrlEncodedString() {
        List<NameValuePair> reqParams = new LinkedList<>();
        for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
            reqParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return URLEncodedUtils.format(reqParams, HTTP.UTF_8);
    }

    public List<BasicNameValuePair> toNameValuePairs() {
        List<BasicNameValuePair> nameValuePairs = new LinkedList<>();
        for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
            nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return nameValuePairs;
    }

    public ConcurrentHashMap<String, String> getStringParams() {
        return stringParams;
    }

    /**
     * A null key makes put throw; the exception is caught and printed, so the call leaves the map
     * unchanged.
     */
    public void putInt(String key, int value) {
        try {
            stringParams.put(key, String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null key or file is ignored; the file is wrapped in a FileParam when it is inserted.
     */
    public void putFile(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, new FileParam(file));
        }
    }

    public void putString(String key, String value) {
        if (key != null && value != null) {
            try {
                stringParams.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * map.
     */
    public void putArray(String key, List<String> list) {
        if (key != null && list != null) {
            try {
                arrayParams.put(key, list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
