/*
 * Builds and runs HTTP requests through the HttpUtils builders: GET, form POST, string POST, file
 * upload and file download. Most requests use a callback from createCallback. That callback
 * reports start, progress and errors, decodes the body as JSON or protobuf depending on the URL,
 * and forwards the outcome to a ResponseCallback. Signed requests send a sign computed from the
 * same millisecond timestamp they send, along with device and app version headers. The static
 * AppConstants.languageSwitchPending is shared state: the first signed request that finds it set
 * sends the opposite language and clears it.
 */
package app.network;

import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.AppConstants;
import app.config.UrlConstants;

import appinfo.AppInstallChecker;

import device.DeviceInfo;

import httpbuilder.GetRequestBuilder;
import httpbuilder.PostFormRequestBuilder;
import httpbuilder.PostStringRequestBuilder;
import httpbuilder.RequestBuilder;

import httpcallback.FileDownloadCallback;
import httpcallback.HttpCallback;

import httpclient.HttpUtils;

import net.garrobex.MultipartRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import request.RequestParams;


import app.util.FileHashUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

public class HttpRequestSender {
    public final String tag = getClass().getSimpleName();

    /** HTTP请求类型 */
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_POST_STRING = "POSTSTRING";
    public static final String METHOD_POST_FILE = "POSTFILE";
    public static final String METHOD_UPLOAD_FILE = "UPLOADFILE";
    public static final String METHOD_DOWNLOAD_FILE = "DOWNLOADFILE";

    public final HttpCallback createCallback(final String url, final ResponseCallback callback) {
        // Every event carries the request url, since one ResponseCallback can serve many requests
        // that all share id 101.
        return new HttpCallback() {
            @Override
            public void onProgress(float progress, long total, int id) {

                // Scaled by 100 and truncated, so 0.456 becomes 45.
                int pgs=(int)(progress*100) ;

                callback.onProgress2(url,pgs);

            }

            @Override
            public void onBefore(Request request, int id) {


                callback.onStart2(url);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(tag, "接口请求 失败" + "----》 url=" + url + "\n" +e.getMessage() );
                callback.onError2(url,e);
            }

            @Override
            public void onResponse(byte[] data, int id) {
                try {

                    //如果接口URL包含 /json/ 或等于 shareCopywritingUrl 表示为json字符串，否则为protobuf



                    if(url.contains("/json/") || url.equals(UrlConstants.shareCopywritingUrl) ){

                        String json = new String(data,"UTF-8") ;
                        NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class) ;
                        Log.d(tag,"url="+url+" msg="+result.getMsg()+" code="+result.getCode()+" \njson="+json);

                        // A failed result raises onServerError and then still onSuccess2, so the
                        // caller sees both for one response.
                        if(!result.isSuccess()) {

                            callback.onServerError(url,result);
                        }

                        callback.onSuccess2(url,json);

                    }else{

                        // The bytes pass through AppUtil.swapHeaderBlocks before parsing, the same
                        // step postBytes applies to outgoing bodies.
                        ResponseProto.responseMessage response = ResponseProto.responseMessage.parseFrom(AppUtil.swapHeaderBlocks(data));
                        String protoJson = JsonUtil.toJson(response);
                        // The protobuf message is mapped onto NetworkResult through its JSON form,
                        // so one success check covers both formats.
                        NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class) ;
                        Log.d(tag,"url="+url+" msg="+result.getMsg()+" code="+result.getCode()+" \njson="+protoJson);

                        if(!result.isSuccess()) {

                            callback.onServerError(url,result);
                        }

                        callback.onProtoResponse(url,response);
                    }

                } catch (Exception e) {

                    // Reached by any exception in either branch, including ones thrown from the
                    // ResponseCallback methods. The body is re-read as UTF-8 JSON and reported
                    // through onServerError, so onServerError can follow an onSuccess2 that threw.
                    // If that parse also fails, the error is printed and reported through
                    // onError2.
                    e.printStackTrace();
                    try {
                        String json = new String(data,"UTF-8") ;

                        NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class) ;
                        callback.onServerError(url,result);
                        Log.i(tag, result.getMsg() + "---msg" + "  code---" + result.getCode()) ;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        callback.onError2(url,e);
                    }
                }

            }
        };

    }




    /**
     * 下载文件
     */
    public void downloadFile(final String url, RequestParams params, final ResponseCallback callback) {
        // Every download targets the root of external storage under one fixed file name.
        String targetFileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String targetFilePath="文件名.jar";
        HttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new FileDownloadCallback(targetFileDir, targetFilePath) {

                    @Override
                    public void onProgress(float progress, long total, int id) {

                        int pg=(int)(progress*100);
                        callback.onProgress2(url,pg);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        callback.onStart2(url);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError2(url,e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Success reports a fixed string, not the file or its path.
                        callback.onSuccess2(url,"返回文件处理");
                    }
                });
    }


    /**
     * 发送get请求
     */
    public void doGetRequest(final String url,RequestParams params, final ResponseCallback callback) {
        GetRequestBuilder builder = HttpUtils.get();

        // params may be null; the request then carries only the url.
        if(params!=null) {

            Iterator iterator = params.getStringParams().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                System.out.println("doGetRequest() key===" + (String) entry.getKey() + " value===" + (String) entry.getValue());
                builder.addParam((String) entry.getKey(), (String) entry.getValue());
            }
        }


        // id 101 is shared by all requests here, so callers identify a request by url. The tag is
        // this sender instance.
        builder.url(url)
                .id(101)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));

    }

    /**
     * 发送get请求，附加map中的参数
     */
    public void postWithHeaders(final String url, RequestParams params, Map<String,String> headers, final ResponseCallback callback) {

        // A GET request. params and headers must both be non-null. Each headers entry is added
        // with addParam after params, the same way params are sent.
        GetRequestBuilder builder = HttpUtils.get().url(url);
        builder.params(params.getStringParams());

        Iterator iterator = headers.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,String> entry = (Map.Entry)iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addParam(key,value);
        }

        builder  .id(101)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));
    }

    /**
     * Sends apiKey in the X-SS-API-KEY header; params must be non-null.
     */
    public void getWithApiKey(String url, RequestParams params, String apiKey, final ResponseCallback callback) {

        HttpUtils.get().url(url)
                .params(params.getStringParams())
                .addHeader("X-SS-API-KEY", apiKey)
                .id(101)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));
    }


    /**
     * 发送get请求(带设备信息请求头)
     */
    public void postWithDeviceToken(final String url, RequestParams params, String apiKey, final ResponseCallback callback) {
        String deviceName = DeviceInfo.getDeviceName();
        String deviceVersion = DeviceInfo.getDeviceVersion();
        String appVersion = AppInstallChecker.getVersionName();
        DeviceInfo.getSystemVersion();
        String timestamp= String.valueOf( System.currentTimeMillis());

        // sign is derived from timestamp and both are sent, so they come from the same millisecond
        // value.
        String sign = FileHashUtil.computeSign(timestamp);




        RequestBuilder builder = HttpUtils.get().url(url)
                .params(params.getStringParams());
        builder.addHeader("deviceName", deviceName);
        builder.addHeader("deviceVersion", deviceVersion);
        builder.addHeader("appVersion", appVersion);
        builder.addHeader("sign", sign);
        builder.addHeader("timestamp", timestamp);
        if(!StringUtils2.isEmpty(apiKey))
            builder.addHeader("token", apiKey);

        String deviceLanguage = "en";

        // An English locale sends "en", otherwise "zh". When languageSwitchPending is set, this
        // request sends the other value and clears the flag, so only the first signed request
        // after the flag was set is flipped.
        boolean isLanguageEN = AppUtil.isEnglishLocale();
        if(AppConstants.languageSwitchPending){//反转语言发送请求
            deviceLanguage = isLanguageEN?"zh":"en";
            AppConstants.languageSwitchPending = false;
        }else {
            deviceLanguage = isLanguageEN?"en":"zh";
        }

        builder.addHeader("language", deviceLanguage);
        builder
                .id(101)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));
    }


    /**
     * 上传图片
     */
    public void uploadImage(final String url, RequestParams mParams, final ResponseCallback callback) {
        // Expects a FileParam under the file param key "image".
        File file = mParams.getFileParams().get("image").getFile();


        // A missing file is reported through onError2 and no request is sent.
        if(!file.exists()){
            callback.onError2(url,new FileNotFoundException(file.getAbsolutePath()));
            return;
        }

        // The file is sent as the whole POST body through postFile, not as a form part.
        HttpUtils.postFile()
                .url(url)
                .file(file)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));

    }


    public void postForm(final String url,RequestParams mParams, final ResponseCallback callback) {
        PostFormRequestBuilder builder = HttpUtils.post();
        builder.url(url) ;

        ConcurrentHashMap<String, String> stringParams = mParams.getStringParams() ;
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {

            builder.addParam(entry.getKey(), entry.getValue()) ;
            Log.i(tag,"==【OK-Http-Log】 ==> doPostRequest() ===> 打印参数：\n key="+entry.getKey()+" value="+entry.getValue());
        }

        // Requests are tagged with the value of the "tag" param, which is null when it is absent.
        // The log above still uses the field tag, because this local is declared after it.
        String tag = stringParams.get("tag");

        builder .id(101)
                .tag(tag)
                .build()
                .execute(createCallback(url, callback));

    }

    /**
     * json 提交
     */
    public void postJson(final String url,RequestParams mParams,String contentType ,final ResponseCallback callback) {
        PostStringRequestBuilder builder = HttpUtils.postString();
        builder.url(url) ;
        ConcurrentHashMap<String, String> stringParams = mParams.getStringParams() ;

        // The body is all string params as JSON, "tag" included.
        builder.mediaType(MediaType.parse("application/json"))
                .content(JSON.toJSONString(stringParams)) ;


        String tag = stringParams.get("tag");
        builder.addHeader("Content-Type", contentType)
                .id(101)
                .tag(tag)
                .build()
                .execute(createCallback(url, callback));

    }

    /**
     * json 提交带签名
     */
    public void postJsonSigned(final String url,RequestParams mParams,String contentType,String signature ,final ResponseCallback callback) {
        PostStringRequestBuilder builder = HttpUtils.postString();
        builder.url(url) ;
        ConcurrentHashMap<String, String> stringParams = mParams.getStringParams() ;
        builder.mediaType(MediaType.parse("application/json"))
                .content(JSON.toJSONString(stringParams)) ;

        String tag = stringParams.get("tag");
        builder.addHeader("Content-Type", contentType)
                .addHeader("Signature", signature)
                .id(101)
                .tag(tag)
                .build()
                .execute(createCallback(url, callback));
    }

    /**
     * 发送post请求
     */
    public void postFormWithHeaders(final String url, RequestParams mParams,Map<String, String> mHeadersParams, final ResponseCallback callback) {

        PostFormRequestBuilder builder = HttpUtils.post();

        builder.url(url) ;
        ConcurrentHashMap<String, String> stringParams = mParams.getStringParams() ;
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            builder.addParam(entry.getKey(), entry.getValue()) ;
            Log.i(tag,"==【OK-Http-Log】 ==> doPostRequestAddMultiHeader() ===> 打印参数：\n key="+entry.getKey()+" value="+entry.getValue());
        }
        String tag = stringParams.get("tag");

        Iterator iterator = mHeadersParams.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,String> entry = (Map.Entry)iterator.next();
            System.out.println(entry.getKey() + " ："  +entry.getValue() );
            String key = entry.getKey();
            String value = entry.getValue();
            Log.i(this.tag,"==【OK-Http-Log】 ==> doPostRequestAddMultiHeader() ===> 打印请求头：\n key="+key+" value="+value);
            // A header is skipped when StringUtils2.isEmpty holds for its key or value; each pair
            // is logged before that check.
            if(!StringUtils2.isEmpty(key) && !StringUtils2.isEmpty(value))
                builder.addHeader(key,value);

        }


        builder .id(101)
                .tag(tag)
                .build()
                .execute(createCallback(url, callback));

    }

    /**
     * 发送post请求
     */
    public void postWithDeviceInfo(final String url, RequestParams params, String apiKey, final ResponseCallback callback) {

        // Form POST carrying the device headers; unlike postForm, no request tag is set.
        PostFormRequestBuilder builder = HttpUtils.post();

        builder .url(url);
        ConcurrentHashMap<String, String>  mParams = params.getStringParams() ;

        Iterator iterator = mParams.entrySet().iterator();


        while (iterator.hasNext()){
            Map.Entry<String,String> entry = (Map.Entry)iterator.next();

            builder.addParam(entry.getKey(),entry.getValue()) ;

            Log.i("请求头信息000","==【OK-Http-Log】 ==> doPostRequest() ===> 打印参数：\n key="+entry.getKey()+" value="+entry.getValue());
        }

        String deviceName = DeviceInfo.getDeviceName();
        String deviceVersion = DeviceInfo.getDeviceVersion();
        String appVersion = AppInstallChecker.getVersionName();
        // deviceCode comes from UserPrefs for the application context.
        String deviceToken = UserPrefs.getInstance(MyApplication.getContext()).getDeviceToken();
        String timestamp= String.valueOf( System.currentTimeMillis());
        String sign = FileHashUtil.computeSign(timestamp);


        builder.addHeader("deviceName", deviceName);
        builder.addHeader("deviceVersion", deviceVersion);
        builder.addHeader("appVersion", appVersion);

        String deviceLanguage = "en";

        boolean isLanguageEN = AppUtil.isEnglishLocale();
        if(AppConstants.languageSwitchPending){//反转语言发送请求
            deviceLanguage = isLanguageEN?"zh":"en";
            AppConstants.languageSwitchPending = false;
        }else {
            deviceLanguage = isLanguageEN?"en":"zh";
        }

        builder.addHeader("deviceCode", deviceToken);
        builder.addHeader("language", deviceLanguage);
        builder.addHeader("sign", sign);
        builder.addHeader("timestamp", timestamp);
        if(!StringUtils2.isEmpty(apiKey))
            builder.addHeader("token", apiKey);

        // The token value is logged only as "***".
        Log.i("请求头信息000","==【OK-Http-Log】 ==> doPostRequestAddMultiHeader() ===> 打印请求头：\n " +
                "deviceName="+deviceName
                +"\n deviceVersion="+deviceVersion
                +"\n appVersion="+appVersion
                +"\n language="+deviceLanguage
                +"\n deviceCode="+deviceToken
                +"\n sign="+sign
                +"\n timestamp="+timestamp
                +"\n token="+(StringUtils2.isEmpty(apiKey) ? "" : "***")
        );

        builder.id(101) .build().execute(createCallback(url, callback));

        // Logged after the request is handed off, so it does not delay sending.
        Log.d(tag, "request params="+JSON.toJSONString(mParams));

    }

    /**
     * 发送POST请求，并在body中发送字节数据
     */
    public void postBytes(String url, byte[] data, String apiKey, final ResponseCallback callback) {
        PostFormRequestBuilder builder = HttpUtils.post();

        builder .url(url);



        String deviceName = DeviceInfo.getDeviceName();
        String deviceVersion  = DeviceInfo.getDeviceVersion();
        String appVersion = AppInstallChecker.getVersionName();
        String deviceToken = UserPrefs.getInstance(MyApplication.getContext()).getDeviceToken();
        String timestamp= String.valueOf( System.currentTimeMillis());
        String sign = FileHashUtil.computeSign(timestamp);

        builder.addHeader("deviceName", deviceName);
        builder.addHeader("deviceVersion", deviceVersion);
        builder.addHeader("appVersion", appVersion);
        String deviceLanguage = "en";
        boolean isLanguageEN = AppUtil.isEnglishLocale();
        if(AppConstants.languageSwitchPending){//反转语言发送请求
            deviceLanguage = isLanguageEN?"zh":"en";
            AppConstants.languageSwitchPending = false;
        }else {
            deviceLanguage = isLanguageEN?"en":"zh";
        }

        Log.i("00000000000000000language:","language="+deviceLanguage);
        builder.addHeader("language", deviceLanguage);
        builder.addHeader("deviceCode", deviceToken);

        builder.addHeader("sign", sign);
        builder.addHeader("timestamp", timestamp);
        if(!StringUtils2.isEmpty(apiKey))
            builder.addHeader("token", apiKey);

        // The outgoing bytes go through the same swapHeaderBlocks step that createCallback applies
        // to protobuf responses.
        byte[] bytes = AppUtil.swapHeaderBlocks(data);
        builder.body(bytes);

        Log.i("00000000000000000language","==【OK-Http-Log】 ==> doPostRequestAddMultiHeader() ===> 打印请求头：\n " +
                "deviceName="+deviceName
                +" deviceVersion="+deviceVersion
                +" appVersion="+appVersion
                +" language="+deviceLanguage
                +" deviceCode="+deviceToken
                +" sign="+sign
                +" timestamp="+timestamp
                +" token="+(StringUtils2.isEmpty(apiKey) ? "" : "***"));

        builder.id(101) .build().execute(createCallback(url, callback));


    }

    /**
     * 发送post请求,没有请求头的接口
     */
    public void postRaw(final String url, RequestParams params, final ResponseCallback callback) {
        ConcurrentHashMap<String,String> mapRequest = params.getStringParams();
        // The JSON body comes from JsonUtil.toJson; no device or sign headers are added.
        String jsonRequest = JsonUtil.toJson(mapRequest);
        HttpUtils.postString()
                .url(url)
                .id(101)
                .content(jsonRequest)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));


    }


    public void uploadFile(String url, RequestParams mParams, final ResponseCallback callback) {


        ConcurrentHashMap<String, String> mParam = mParams.getStringParams();
        // The path is read from the string param "image", not from the file params. If it is
        // absent, new File(null) throws NullPointerException before any request. The file goes out
        // as multipart field "file" under its own name, with no existence check.
        String path = mParam.get("image");

        File file = new File(path);

        HttpUtils.post()
                .addFile("file", file.getName(), file)
                .url(url)
                .build()
                .execute(createCallback(url, callback));


    }

    /**
     * 仅通知请求开始
     */
    public void notifyStart(String url, MultipartRequest request, ResponseCallback callback) {
        // Only reports the start; request is not sent.
        callback.onStart2(url);
    }



}
