/*
 * Builds HTTP requests with the RequestFactory builders and reports their outcome to a
 * ResponseCallback. The request kinds are GET, form POST, string or JSON POST, file upload, raw
 * byte body and file download. Most senders copy the RequestParams url map into query, form or
 * body fields, add headers, and pass the adapter from createCallback to execute. downloadFile
 * instead uses its own download callback. The adapter forwards start and progress, chooses JSON or
 * protobuf decoding from the URL, and reports a non-success NetworkResult through onFailure2
 * before the normal response call. doPostFormRequest and doPostBytesRequest read and clear the
 * static AppConfig.appLoginFlag, so they share that state with any other code that sets it.
 */
package app.http;

import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galrarex.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.base.net.NetClient;
import app.base.request.RequestParams;
import app.base.request.param.FileParam;
import m.datetime.JsonUtil;
import app.base.util.SignUtil;
import app.base.util.StringUtil;
import app.common.utils.device.DeviceUtil;
import app.common.utils.version.VersionUtil;
import app.config.ApiUrls;
import app.config.AppConfig;
import app.core.support.device.DeviceCodeManager;
import app.core.support.request.RequestFactory;
import app.core.support.request.builder.GetRequestBuilder;
import app.core.support.request.builder.PostFormRequestBuilder;
import app.core.support.request.builder.PostStringRequestBuilder;
import app.core.support.request.builder.RequestBuilder;
import app.core.support.request.callback.ByteArrayCallback;
import app.core.support.request.callback.DownloadFileCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class HttpHelper {

    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";
    public static final String POST_STRING = "POSTSTRING";
    public static final String POST_FILE = "POSTFILE";
    public static final String UPLOAD_FILE = "UPLOADFILE";
    public static final String DOWNLOAD_FILE = "DOWNLOADFILE";


    /**
     * Tag for the Log calls below; the simple class name gives "HttpHelper".
     */
    private final String logTag = HttpHelper.class.getSimpleName();

    /**
     * get请求 使用的是 addParam()
     *
     * @param url      url
     * @param params   params
     * @param callback 请求回调
     */
    public void doGetRequest2(String url, RequestParams params, final ResponseCallback callback) {
        GetRequestBuilder okHttpRequestBuilder = RequestFactory.get();
        // A null params object sends the GET with no query parameters; each url-map entry is
        // printed and then added as a query parameter in the map's iteration order.
        if (params != null) {
            for (Map.Entry<String, String> entry :
                    params.getUrlParams().entrySet()) {
                System.out.println("doGetRequest() key===" + entry.getKey() + " value===" + entry.getValue());
                okHttpRequestBuilder.addParam(entry.getKey(), entry.getValue());
            }
        }
        // Id 101 is handed to every builder callback as its id argument, and createCallback's
        // adapter never reads it, so it does not tell requests apart.
        okHttpRequestBuilder.url(url).id(101).tag(this).build().execute(createCallback(url, callback));
    }


    /**
     * okhttp post json请求
     *
     * @param url       url
     * @param params    params
     * @param json_type json类型
     * @param callback  请求回调
     */
    public void doPostJsonRequest(String url, RequestParams params, String json_type, final ResponseCallback callback) {
        PostStringRequestBuilder postJsonRequest = RequestFactory.postString();
        postJsonRequest.url(url);
        // params is dereferenced without a null check, and the whole url map, including any "tag"
        // entry, becomes the JSON object sent as the body.
        ConcurrentHashMap<String, String> ps = params.getUrlParams();
        postJsonRequest.mediaType(MediaType.parse("application/json")).content(JSON.toJSONString(ps));
        // The "tag" entry, if present, also becomes the request tag; without it the tag is null.
        String tag = ps.get("tag");
        // The caller's json_type goes out as an explicit Content-Type header on top of the media
        // type set above.
        postJsonRequest.addHeader("Content-Type", json_type).id(101).tag(tag).build().execute(createCallback(url, callback));
    }

    /**
     * post请求
     *
     * @param url      api
     * @param params   参数集合
     * @param callback 请求回调
     */
    public void doPostRequest2(String url, RequestParams params, final ResponseCallback callback) {

        PostFormRequestBuilder postRequest = RequestFactory.postForm();
        postRequest.url(url);

        // Every url-map entry becomes a form field and is logged; params must not be null.
        ConcurrentHashMap<String, String> ps = params.getUrlParams();
        for (Map.Entry<String, String> entry :
                ps.entrySet()) {
            postRequest.addParam(entry.getKey(), entry.getValue());
            Log.i(logTag, "==【OK-Http-Log】 ==> doPostRequest() ===> 打印参数：\n" + " key=" + entry.getKey() + " value=" + entry.getValue());
        }
        // The same "tag" entry is sent as a form field and used as the request tag.
        String tag = ps.get("tag");
        /**
         * 请求id 101
         * 请求标记 tag
         * 创建 请求
         * 请求回调
         */
        postRequest.id(101).tag(tag).build().execute(createCallback(url, callback));
    }

    /**
     * okhttp post String请求
     *
     * @param url      api
     * @param params   参数集合
     * @param callback 请求结果回调
     */
    public void doPostStringRequest(String url, RequestParams params, final ResponseCallback callback) {
        // The url map is serialized with JsonUtil rather than fastjson and sent as a string body;
        // no media type or Content-Type is set here.
        RequestFactory.postString().url(url).id(101).content(JsonUtil.toJson(params.getUrlParams())).tag(this).build().execute(createCallback(url, callback));
    }

    /**
     * 上传文件
     *
     * @param url      api
     * @param params   参数集合
     * @param callback 请求结果回调
     */
    public void uploadFile(String url, RequestParams params, final ResponseCallback callback) {
        // The file path comes from the "image" entry of the url map, not from the file params that
        // postImage reads; a missing entry yields null, and the File constructor throws
        // NullPointerException on a null path.
        String image = params.getUrlParams().get("image");
        File file = new File(image);
        // The file is sent as a single multipart part named "file" with its own file name; no id
        // or tag is set.
        RequestFactory.postForm().addFile("file", file.getName(), file).url(url).build().execute(createCallback(url, callback));
    }

    public void reportStart(String api, NetClient client, final ResponseCallback callback) {
        // Only notifies onStart2 with the api string; no request is built or sent.
        callback.onStart2(api);
    }

    public void doPostApiKeyRequest(String url, RequestParams params, String apiKey, final ResponseCallback callback) {
        // Despite the method name, this uses the GET builder: the url map becomes query parameters
        // and the key travels in the X-SS-API-KEY header.
        GetRequestBuilder okHttpRequestBuilder = RequestFactory.get();
        okHttpRequestBuilder
                .url(url)
                .params(params.getUrlParams())
                .addHeader("X-SS-API-KEY", apiKey)
                .id(101)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));
    }

    public void doPostWithHeaders(String url, RequestParams params, Map<String, String> headers, final ResponseCallback callback) {
        // Also a GET; the url map is applied through params before the header-map entries are
        // added one by one.
        GetRequestBuilder okHttpRequestBuilder = RequestFactory.get();
        okHttpRequestBuilder.url(url)
                .params(params.getUrlParams());
        // headers 中的键值作为请求参数添加
        Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
        // Each header-map entry becomes a query parameter here, not a request header.
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            okHttpRequestBuilder.addParam(entry.getKey(), entry.getValue());
        }
        okHttpRequestBuilder
                .id(101)
                .tag(this)
                .build()
                .execute(createCallback(url, callback));
    }

    public void postImage(String url, RequestParams params, final ResponseCallback callback) {
        // Requires an "image" entry in the file params. If the file does not exist, the method
        // reports it through onException and sends nothing.
        FileParam param = params.getFileParams().get("image");
        File file = param.getFile();
        if (!file.exists()) {
            callback.onException(url, new FileNotFoundException(file.getAbsolutePath()));
            return;
        }
        // The file is posted as the request body through the file builder, with no id set.
        RequestFactory.postFile().url(url)
                .file(file)
                .tag(this).build().execute(createCallback(url, callback));
    }

    /**
     * 签名认证 api
     *
     * @param api      api
     * @param params   参数集合
     * @param tag      用户 token
     * @param callback 请求结果回调
     */
    public void doPostSignedRequest(String api, RequestParams params, String tag, final ResponseCallback callback) {
        // Signed GET: the url map becomes query parameters and device, version, timestamp and
        // signature values go in headers.
        GetRequestBuilder okHttpRequestBuilder = RequestFactory.get();
        RequestBuilder postRequest = okHttpRequestBuilder.url(api).params(params.getUrlParams());
        String deviceVersion = DeviceUtil.getDeviceVersion();
        String deviceModel = DeviceUtil.getDeviceModel();
        String versionName = VersionUtil.getVersionName();
        DeviceUtil.getLocale();
        // The timestamp is the current time in milliseconds as a decimal string.
        String tamp = String.valueOf(System.currentTimeMillis());
        // sign is computed from the timestamp string alone, and that same string is sent in the
        // timestamp header, so both headers must come from this one value.
        String sign = SignUtil.sign(tamp);
        postRequest.addHeader("deviceName", deviceModel);
        postRequest.addHeader("deviceVersion", deviceVersion);
        postRequest.addHeader("appVersion", versionName);
        postRequest.addHeader("sign", sign);
        postRequest.addHeader("timestamp", tamp);
        // The token header is added only when StringUtil.isEmpty reports the tag as non-empty.
        if (!StringUtil.isEmpty(tag)) {
            postRequest.addHeader("token", tag);
        }
        postRequest.id(101).tag(this).build().execute(createCallback(api, callback));
    }

    /**
     * 签名认证 表单 post请求
     *
     * @param api      api
     * @param params   参数集合
     * @param tag      用户 token
     * @param callback 请求结果回调
     */
    public void doPostFormRequest(String api, RequestParams params, String tag, final ResponseCallback callback) {

        // Signed form POST: url-map entries become form fields, and device, language, signature
        // and optional token headers are added.
        PostFormRequestBuilder postRequest = RequestFactory.postForm();
        postRequest.url(api);

        ConcurrentHashMap<String, String> ps = params.getUrlParams();
        for (Map.Entry<String, String> entry :
                ps.entrySet()) {
            postRequest.addParam(entry.getKey(), entry.getValue());
        }

        String deviceVersion = DeviceUtil.getDeviceVersion();
        String deviceModel = DeviceUtil.getDeviceModel();
        String versionName = VersionUtil.getVersionName();
        // The device code comes from the DeviceCodeManager instance obtained with the application
        // context.
        String deviceCode = DeviceCodeManager.getInstance(MyApplication.getContext()).getDeviceCode();
        String tamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtil.sign(tamp);

        postRequest.addHeader("deviceName", deviceModel);
        postRequest.addHeader("deviceVersion", deviceVersion);
        postRequest.addHeader("appVersion", versionName);

        //动态语言标记
        String json_language = AppUtil.getLanguage();
        // When the flag is set, the language header is swapped for this one request and the flag
        // is cleared. For example, "en" is sent as "zh" and "zh" is sent as "en". Only the first
        // request to reach here, or the same block in doPostBytesRequest, sees the swap; later
        // calls send AppUtil's value unchanged.
        if (AppConfig.appLoginFlag) {
            if (json_language.equals("en")) {
                json_language = "zh";
            } else {
                json_language = "en";
            }
            AppConfig.appLoginFlag = false;
        }

        postRequest.addHeader("deviceCode", deviceCode);
        postRequest.addHeader("language", json_language);

        postRequest.addHeader("sign", sign);
        postRequest.addHeader("timestamp", tamp);
        if (!StringUtil.isEmpty(tag)) {
            postRequest.addHeader("token", tag);
        }
        // No request tag is set here, unlike the unsigned senders.
        postRequest.id(101).build().execute(createCallback(api, callback));
        // The parameters are logged after execute is called, so the log line follows the dispatch.
        Log.d(logTag, "request params=" + JSON.toJSONString(ps));
    }

    /**
     * okhttp post json请求添加 header header字段
     *
     * @param url       url
     * @param params    params
     * @param json_type json类型
     * @param callback  回调
     */
    public void doPostJsonSignedRequest(String url, RequestParams params, String json_type, String jks_header, final ResponseCallback callback) {
        // Same JSON body and "tag" handling as doPostJsonRequest, plus a Signature header carrying
        // jks_header.
        PostStringRequestBuilder postJsonRequest = RequestFactory.postString();
        postJsonRequest.url(url);
        ConcurrentHashMap<String, String> ps = params.getUrlParams();
        postJsonRequest
                .mediaType(MediaType.parse("application/json"))
                .content(JSON.toJSONString(ps));
        // When the map has no "tag" entry, the request tag is null.
        String tag = ps.get("tag");
        postJsonRequest
                .addHeader("Content-Type", json_type)
                .addHeader("Signature", jks_header)
                .id(101)
                .tag(tag)
                .build()
                .execute(createCallback(url, callback));
    }


    /**
     * 二进制流 post请求
     *
     * @param url
     * @param bytes
     * @param tag
     * @param callback
     */
    public void doPostBytesRequest(String url, byte[] bytes, String tag, final ResponseCallback callback) {

        // Uses the form builder but sends the converted bytes as the body; no url parameters are
        // added.
        PostFormRequestBuilder postRequest = RequestFactory.postForm();
        postRequest.url(url);

        String deviceVersion = DeviceUtil.getDeviceVersion();
        String deviceModel = DeviceUtil.getDeviceModel();
        String versionName = VersionUtil.getVersionName();
        String deviceCode = DeviceCodeManager.getInstance(MyApplication.getContext()).getDeviceCode();
        String tamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtil.sign(tamp);

        postRequest.addHeader("deviceName", deviceModel);
        postRequest.addHeader("deviceVersion", deviceVersion);
        postRequest.addHeader("appVersion", versionName);

        //动态语言标记
        String json_language = AppUtil.getLanguage();
        // This reads and clears the same static flag as doPostFormRequest, so the two methods
        // share the one-shot language swap.
        if (AppConfig.appLoginFlag) {
            if (json_language.equals("en")) {
                json_language = "zh";
            } else {
                json_language = "en";
            }
            AppConfig.appLoginFlag = false;
        }

        postRequest.addHeader("language", json_language);
        postRequest.addHeader("deviceCode", deviceCode);

        postRequest.addHeader("sign", sign);
        postRequest.addHeader("timestamp", tamp);
        if (!StringUtil.isEmpty(tag)) {
            postRequest.addHeader("token", tag);
        }

        //添加 二进制文件
        postRequest.body(AppUtil.transformBytes(bytes));

        // The body is set before build, so the built request carries the byte payload; the token
        // header again depends on the tag being non-empty.
        postRequest.id(101).build().execute(createCallback(url, callback));
    }


    /**
     * post请求 添加多个请求头
     *
     * @param url      api
     * @param params   参数集合
     * @param headers  添加请求头
     * @param callback 请求回调
     */
    public void doPostMultiHeaderRequest(String url, RequestParams params, Map<String, String> headers, final ResponseCallback callback) {

        // Form POST with caller-supplied headers; url-map entries become form fields and are
        // logged.
        PostFormRequestBuilder postRequest = RequestFactory.postForm();
        postRequest.url(url);

        ConcurrentHashMap<String, String> ps = params.getUrlParams();
        for (Map.Entry<String, String> entry :
                ps.entrySet()) {
            postRequest.addParam(entry.getKey(), entry.getValue());
            Log.i(logTag, "==【OK-Http-Log】 ==> doPostRequestAddMultiHeader() ===> 打印参数：\n" + " key=" + entry.getKey() + " value=" + entry.getValue());
        }
        // The "tag" entry serves as the request tag and is also sent as a form field.
        String tag = ps.get("tag");


        //拼接请求头
        for (Map.Entry<String, String> entry :
                headers.entrySet()) {
            System.out.println(entry.getKey() + " ：" + entry.getValue());
            String key = entry.getKey();
            String value = entry.getValue();
            Log.i(logTag, "==【OK-Http-Log】 ==> doPostRequestAddMultiHeader() ===> 打印请求头：\n" + " key=" + key + " value=" + value);
            // An entry is added as a header only when both key and value are non-empty; skipped
            // entries are still printed and logged above.
            if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
                postRequest.addHeader(key, value);
            }
        }

        /**
         * 请求id 101
         * 请求标记 tag
         * 创建 请求
         * 请求回调
         */
        postRequest.id(101).tag(tag).build().execute(createCallback(url, callback));
    }

    /**
     * 文件下载
     */
    public void downloadFile(final String url, RequestParams params, final ResponseCallback callback) {
        // params is not read. The download is written under the external storage root with a fixed
        // file name, so each download replaces the same path.
        RequestFactory.get().url(url).tag(this).build().execute(new DownloadFileCallback(Environment.getExternalStorageDirectory().getAbsolutePath(), "文件名.jar") {
            @Override
            public void onRequestStart(Request request, int id) {
                callback.onStart2(url);
            }

            @Override
            public void onProgress(float progress, long total, int id) {
                // The 0..1 fraction is scaled to a whole percentage; 0.375 becomes 37.5 and the
                // int cast truncates it to 37.
                callback.onProgress2(url, (int) (100 * progress));
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                callback.onException(url, e);
            }

            @Override
            public void onResponse(File response, int id) {
                // The saved File is not handed on; the callback receives a fixed text through
                // onJsonResponse instead.
                callback.onJsonResponse(url, "返回文件处理");
            }
        });
    }

    /**
     * 创建  用于请求回调
     *
     * @param url      api
     * @param callback 请求结果回调
     * @return
     */
    private ByteArrayCallback createCallback(final String url, final ResponseCallback callback) {
        // Adapts the byte-array builder callback to ResponseCallback, keeping the url so every
        // callback call can name its request.
        return new ByteArrayCallback() {

            @Override
            public void onRequestStart(Request request, int id) {
                callback.onStart2(url);
            }

            // The progress fraction becomes a 0..100 integer by truncation; for example, 0.999
            // reports 99.
            @Override
            public void onProgress(float progress, long total, int id) {
                //0~100 progress
                callback.onProgress2(url, (int) (100 * progress));
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Transport failures are logged with the url and passed on unchanged through
                // onException.
                Log.i(logTag, "接口请求" + " 失败" + "----》 url=" + url + "\n" + e.getMessage());
                callback.onException(url, e);
            }

            /**
             * url  请求的api
             * bytes 返回的内容
             */
            @Override
            public void onResponse(byte[] bytes, int id) {
                try {
                    // The URL decides the format. A URL containing "/json/" or equal to
                    // ApiUrls.shareCopywritingUrl is decoded as UTF-8 JSON; any other URL is
                    // parsed as a protobuf responseMessage.
                    if (url.contains("/json/") || url.equals(ApiUrls.shareCopywritingUrl)) {
                        String json = new String(bytes, "UTF-8");
                        NetworkResult res = JsonUtil.fromJson(json, NetworkResult.class);
                        Log.d(logTag, "url=" + url + " msg=" + res.getMsg() + " code=" + res.getCode() + " \njson=" + json);

                        // A non-success result triggers onFailure2 and then still onJsonResponse,
                        // so a caller receives both calls for one reply.
                        if (!res.isSuccess()) {
                            callback.onFailure2(url, res);
                        }
                        callback.onJsonResponse(url, json);
                    } else {
                        // Bytes pass through AppUtil.transformBytes before protobuf parsing; a
                        // parse error falls through to the catch below.
                        ResponseProto.responseMessage message = ResponseProto.responseMessage.parseFrom(AppUtil.transformBytes(bytes));
                        String json = JsonUtil.protoToJson(message);
                        // The message is converted to JSON once more here so the common
                        // NetworkResult fields can be checked the same way as on the JSON path.
                        NetworkResult res = JsonUtil.fromJson(JsonUtil.protoToJson(message), NetworkResult.class);
                        Log.d(logTag, "url=" + url + " msg=" + res.getMsg() + " code=" + res.getCode() + " \njson=" + json);

                        // As on the JSON path, onFailure2 precedes onProtoResponse rather than
                        // replacing it.
                        if (!res.isSuccess()) {
                            callback.onFailure2(url, res);
                        }
                        callback.onProtoResponse(url, message);
                    }

                } catch (Exception e) {
                    // A decoding or callback exception lands here. The body is reread as JSON to
                    // report the server's error through onFailure2. If that also fails, the
                    // callback receives onException with the original error.
                    e.printStackTrace();
                    // The catch is reached on both paths, including when a callback method itself
                    // throws, so a reply may already have produced some callback calls before
                    // onFailure2 runs here.
                    try {
                        //按 json 解析错误信息
                        String json = new String(bytes, "UTF-8");
                        NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class);
                        callback.onFailure2(url, result);
                        Log.i(logTag, result.getMsg() + "---msg  code---" + result.getCode());
                    } catch (Exception k) {
                        k.printStackTrace();
                        // The first exception e is reported, not k from the JSON fallback.
                        callback.onException(url, e);
                    }
                }
            }
        };
    }
}
