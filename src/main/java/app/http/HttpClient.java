/*
 * Relays requests to a single HttpRequestSender that each client creates for itself, passing on
 * the path, RequestParams and any body, header map or byte array unchanged and adding the stored
 * ResponseCallback. Each public method makes exactly one sender call. The sender method it calls
 * is fixed in its body and often differs from its own name, so that sender method decides what is
 * sent. No method returns a value.
 */
package app.http;

import java.util.Map;
import app.network.HttpRequestSender;
import app.network.ResponseCallback;
import request.RequestParams;

/**
 * Wraps one HttpRequestSender and forwards every call to it along with the callback given at
 * construction. Every response from one instance therefore goes to the same ResponseCallback.
 */
public class HttpClient {
    public String className = getClass().getSimpleName();

    /**
     * No method here passes this field on. postBytes has a parameter of the same name that shadows
     * it, so that call uses the caller's value instead.
     */
    public String contentType = "application/json;charset:utf-8";

    /**
     * Public and not final, so assigning another callback redirects every call made afterwards. A
     * null given to the constructor is stored without a check.
     */
    public ResponseCallback requestConfig;

    public HttpRequestSender requestSender;

    public HttpClient(ResponseCallback requestConfig){
        this.requestConfig = requestConfig;

        // Each client builds its own HttpRequestSender instance.
        requestSender = new HttpRequestSender();
    }

    public void postJson(String path, RequestParams param, String body){
        requestSender.getWithApiKey(path,param,body,requestConfig);
    }

    public void get( String path,RequestParams param){
        requestSender.doGetRequest(path,param,requestConfig);
    }

    public void put(String  path,RequestParams param, String body){
        requestSender.postJson(path,param,body,requestConfig);
    }

    public void delete(String  path,RequestParams param){
        requestSender.postForm(path,param,requestConfig);
    }

    public void patch(String path, RequestParams param){
        requestSender.postRaw(path,param,requestConfig);
    }

    public void head(String path,RequestParams param){
        requestSender.uploadFile(path,param,requestConfig);
    }

    public void postForm(String path, RequestParams param, Map<String, String> row){
        requestSender.postWithHeaders(path,param,row,requestConfig);
    }

    public void getWithBody(String path, RequestParams param, String body){
        requestSender.postWithDeviceToken(path,param,body,requestConfig);
    }

    public void putNoBody(String path,RequestParams param){
        requestSender.uploadImage(path,param,requestConfig);
    }

    public void deleteWithBody(String path,RequestParams param, String body){
        requestSender.postWithDeviceInfo(path,param,body,requestConfig);
    }

    public void postWithHeader(String path,RequestParams param, String body,String sign){
        requestSender.postJsonSigned(path,param,body,sign,requestConfig);
    }

    /**
     * The row map is a raw type, so a map with any key and value types compiles here and reaches
     * the sender unchecked.
     */
    public void getWithParams(String path,RequestParams param, Map row){
        requestSender.postFormWithHeaders(path,param,row,requestConfig);
    }

    /**
     * 提交二进制数据
     * @param path
     * @param byteData 要提交的数据
     * @param contentType 媒体内容类型
     */
    public void postBytes( String path, byte[] byteData, String contentType){
        requestSender.postBytes(path,byteData,contentType,requestConfig);
    }

    public void downloadFile( String  url, RequestParams param){
        requestSender.downloadFile(url,param,requestConfig);
    }

}
