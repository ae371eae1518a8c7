/*
 * Collects request fields and turns them into an HTTP body. Text fields go into stringParts, and
 * file or byte parts go into fileParts. buildEntity picks a URL-encoded form when there are no
 * file parts and a UTF-8 multipart entity otherwise. Both maps are keyed by field name, so a
 * repeated key replaces the earlier value, and they iterate in map order, not insertion order.
 */
package net.garrobex;

import com.google.gson.Gson;
import org.apache.http.entity.mime.HttpMultipartMode;

import java.io.File;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class MultipartRequest {
    public static final int BOUNDARY_LENGTH = 32;
    /**
     * The set holds 26 upper-case letters, 26 lower-case letters, 10 digits and an underscore, 63
     * characters in all, matching the nextInt(63) bound in generateBoundary.
     */
    public static final String BOUNDARY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_";
    /**
     * Field initializers run before the constructor body, so the boundary exists by the time the
     * multipart builder is created with it.
     */
    public String boundary = generateBoundary();
    public ConcurrentHashMap<String, ContentBody> fileParts;
    public MultipartEntity builder = null;
    public ConcurrentHashMap<String, String> stringParts;

    public MultipartRequest() {
        this.stringParts = new ConcurrentHashMap<String, String>();
        this.fileParts = new ConcurrentHashMap<String, ContentBody>();
        this.builder = new MultipartEntity(HttpMultipartMode.STRICT, this.boundary, Charset.forName("UTF-8"));
    }

    /**
     * Adds each text part as a UTF-8 StringBody, then each file part, to the builder made in the
     * constructor, and returns that builder; an exception ends the loop and is printed.
     */
    public final HttpEntity buildMultipartEntity() {
        try {
            for (Map.Entry<String, String> entry : this.stringParts.entrySet()) {
                this.builder.addPart(entry.getKey(), new StringBody(entry.getValue(),
                        Charset.forName("UTF-8")));
            }
            for (Map.Entry<String, ContentBody> entry : this.fileParts.entrySet()) {
                this.builder.addPart(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.builder;
    }

    public final String generateBoundary() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < BOUNDARY_LENGTH; i++) {
            sb.append(BOUNDARY_CHARS.charAt(random.nextInt(63)));
        }
        return sb.toString();
    }

    /**
     * Returns null if building the form entity throws, because the exception is only printed.
     */
    public HttpEntity toFormEntity() {
        HttpEntity httpEntity = null;
        try {
            httpEntity = new UrlEncodedFormEntity(toNameValuePairs(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    public HttpEntity buildEntity() {
        // For example, putString("a", "1") alone yields the form body a=1, and adding putFile("f",
        // file) switches to multipart with both parts.
        if (fileParts.isEmpty()) {
            return toFormEntity();
        } else {
            return buildMultipartEntity();
        }
    }

    public String getBoundary() {
        return this.boundary;
    }

    public ConcurrentHashMap<String, ContentBody> getFileParts() {
        return this.fileParts;
    }

    public MultipartEntity getBuilder() {
        return this.builder;
    }

    /**
     * Encodes only the text parts; with q set to "a b", the result is q=a+b, because form encoding
     * turns a space into a plus.
     */
    public String toEncodedString() 
    {
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        for (Map.Entry<String, String> entry : this.stringParts.entrySet()) 
        {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return URLEncodedUtils.format(list, "UTF-8");
    }

    public List<BasicNameValuePair> toNameValuePairs() 
    {
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        for (Map.Entry<String, String> entry : this.stringParts.entrySet()) 
        {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    public ConcurrentHashMap<String, String> getStringParts() 
    {
        return this.stringParts;
    }

    /**
     * A null key makes ConcurrentHashMap throw, which is printed and ignored, so the call then
     * adds nothing.
     */
    public void putInt(String key, int value) 
    {
        try {
            this.stringParts.put(key, String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putFile(String key, File value) 
    {
        if (key != null && value != null) 
        {
            this.fileParts.put(key, new FileBody(value));
        }
    }

    public void putString(String key, String value) 
    {
        if (key == null || value == null) 
        {
            return;
        }

        try {
            this.stringParts.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The part is stored under key with fileName as its name; a null key or name drops the call.
     */
    public void putBytes(String key, String fileName, byte[] bytes) {
        if (key == null || fileName == null) {
            return;
        }
        fileParts.put(key, new ByteArrayBody(bytes, fileName));
    }

    /**
     * Stores the array as JSON text, so {1, 2, 3} is sent as the string [1,2,3].
     */
    public void putIntArray(String key, Integer[] value) {
        if (key == null || value == null) {
            return;
        }
        try {
            this.stringParts.put(key, new Gson().toJson(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
