/*
 * Single entry point that forwards every request to the one RequestClient created from the first
 * context. The methods differ only in which client method they call and in whether they pass form
 * parameters. get, getBytes, downloadFile and post go through request, and getString and
 * postString go through requestString. The rest go through delete, put, patch and upload, passing
 * null where they take no parameters.
 */
package net.garrobex;

import android.content.Context;

public class RequestManager {
    public static RequestManager instance = null;
    public RequestClient client = null;

    public RequestManager(Context context) {
        this.client = new RequestClient(context);
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their context
     * argument.
     */
    public static RequestManager getInstance(Context context) {
        if (instance == null) instance = new RequestManager(context);
        return instance;
    }

    /**
     * Checks client for null before cancelling, while the other methods call it directly.
     */
    public void cancelAll() {
        RequestClient requestClient = this.client;
        if (requestClient != null) requestClient.cancelAll();
    }

    public void delete(String url, HandlerCallback callback) {
        this.client.delete(url, null, callback);
    }

    /**
     * deleteFile and deleteForm reach the same client call and differ only in the callback type
     * they accept.
     */
    public void deleteFile(String url, MultipartRequest params, FileCallback callback) {
        this.client.delete(url, params, callback);
    }

    public void deleteForm(String url, MultipartRequest params, HandlerCallback callback) {
        this.client.delete(url, params, callback);
    }

    /**
     * Goes through the same request call as get and post, so the callback passed in is the only
     * difference.
     */
    public void downloadFile(String url, MultipartRequest params, FileCallback callback) {
        this.client.request(url, params, callback);
    }

    public void get(String url, HandlerCallback callback) {
        this.client.request(url, null, callback);
    }

    public void getBytes(String url, ByteCallback callback) {
        this.client.request(url, null, callback);
    }

    public void getString(String url, StringCallback callback) {
        this.client.requestString(url, null, callback);
    }

    public long getTotalTraffic() 
    {
        return client.getTotalTraffic();
    }

    public void patch(String url, StringCallback callback) 
    {
        client.patch(url, null, callback);
    }

    public void patchForm(String url, MultipartRequest params, StringCallback callback) 
    {
        client.patch(url, params, callback);
    }

    public void post(String url, MultipartRequest params, HandlerCallback callback) 
    {
        client.request(url, params, callback);
    }

    public void postString(String url, MultipartRequest params, StringCallback callback) 
    {
        client.requestString(url, params, callback);
    }

    /**
     * The token provider is handed to the client as is and is not called here.
     */
    public void postWithToken(String url, TokenProvider tokenProvider, StringCallback callback) 
    {
        client.postWithToken(url, tokenProvider, callback);
    }

    public void put(String url, HandlerCallback callback) 
    {
        client.put(url, null, callback);
    }

    public void putBytes(String url, ByteCallback callback) 
    {
        // Passes null parameters like put does and differs only by taking a ByteCallback.
        client.put(url, null, callback);
    }

    public void putFile(String url, MultipartRequest params, FileCallback callback) 
    {
        client.put(url, params, callback);
    }

    public void putForm(String url, MultipartRequest params, HandlerCallback callback) 
    {
        client.put(url, params, callback);
    }

    public void setBaseUrl(String url) {
        this.client.setBaseUrl(url);
    }

    public void setCacheDir(String path) {
        this.client.setCacheDir(path);
    }

    public void setLogEnabled(boolean flag) 
    {
        this.client.setLogEnabled(flag);
    }

    public void setRetryCount(int count) 
    {
        this.client.setRetryCount(count);
    }

    public void setTimeout(long timeout) 
    {
        this.client.setTimeout(timeout);
    }

    /**
     * Delegates to uploadForm with null parameters.
     */
    public void upload(String url, StringCallback callback) 
    {
        uploadForm(url, null, callback);
    }

    public void uploadForm(String url, MultipartRequest params, StringCallback callback) 
    {
        client.upload(url, params, callback);
    }

}
