/*
 * Fetches the remote app version and system config values, requests a screen config with a JSON
 * body sent by DELETE, and uploads an image file. Version and config requests are protobuf
 * messages sent through the inherited postBytes, and their replies reach the constructor's
 * ResponseCallback. All four config calls post to the same URL and differ only in the keys they
 * add, so one callback receives replies for several key sets. uploadFile bypasses HttpClient and
 * builds its own OkHttp multipart request on the shared client from HttpClientHolder. It reports
 * through its own UploadCallback instead of ResponseCallback.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import com.shop.protobuf.CommonProto;
import com.shop.protobuf.UserProto;

import java.io.File;
import java.io.IOException;

import request.RequestParams;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.util.FileHashUtil;
import appinfo.AppInstallChecker;
import device.DeviceInfo;
import com.privoro.seaeyes.utils.UserPrefs;
import app.config.ApiUrls;
import app.http.HttpClient;
import app.network.ResponseCallback;
import app.http.HttpClientHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemApi extends HttpClient {

    public Context context;
    /**
     * Tag used for this class's log lines.
     */
    public String tag = SystemApi.class.getSimpleName();

    public SystemApi(ResponseCallback callback, Context context) {
        super(callback);
        this.context = context;
    }

    public void getRemoteAppVersion() {
        UserProto.CheckVersionRequest.Builder builder = UserProto.CheckVersionRequest.newBuilder();
        // The device type is the fixed value "0", and no token is sent.
        builder.setDeviceType("0");
        postBytes(ApiUrls.checkVersionUrl, builder.build().toByteArray(), null);
        // Logged after postBytes returns.
        LogUtil.debug(tag, "getRemoteAppVersion() 222");

    }

    /**
     * 客服电话
     */
    public void getServicePhone() {
        LogUtil.debug(tag, "getServicePhone() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        // A single config key, sent with no token. The reply contents are whatever the server
        // returns for that key.
        builder.addKeys("CUSTOMER_SERVICE_TELEPHONE");
        postBytes(ApiUrls.systemConfigUrl, builder.build().toByteArray(), null);
    }

    /**
     * 客服ID
     */
    public void getCustomerServiceId(){
        LogUtil.debug(tag, "queryInviteSwitchStatusAndEntranceLink() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        builder.addKeys("CUSTOMER_SERVICE_ID");
        postBytes(ApiUrls.systemConfigUrl, builder.build().toByteArray(), null);
    }

    /**
     * 查询是否展示邀请入口
     */
    public void getInviteSwitchAndEntranceLink() {
        LogUtil.debug(tag, "queryInviteSwitchStatusAndEntranceLink() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        // Chained addKeys calls append both keys to one request, so a single reply covers both
        // values.
        builder.addKeys("INVITATION_ENABLE").addKeys("ENTRANCE_LINK");
        postBytes(ApiUrls.systemConfigUrl, builder.build().toByteArray(), null);
    }

    /**
     * 查询敏感词库的版本号和开关
     */
    public void getSensitiveWordVersionAndSwitch() {
        LogUtil.debug(tag, "querySensitiveWordVersionAndSwitch() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        // Two keys in one request, which returns the word-list version and its on/off flag
        // together.
        builder.addKeys("MASK_FILE_VERSION")
                .addKeys("MASK_FILE_ENABLE");
        postBytes(ApiUrls.systemConfigUrl, builder.build().toByteArray(), null);
    }

    /**
     *查询信弹窗
     */
    public void requestScreenConfig(){
        RequestParams data = new RequestParams();

        // Both puts use fixed string values. If either fails, the catch only prints the stack
        // trace and the request is still sent with whatever was already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sqlCode", "screen");
            jsonObject.put("platform","2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Concatenating with "" calls toString, which turns the object into JSON text holding both
        // fields. That text is stored under the single parameter "data".
        data.putString("data", jsonObject + "");
        // Sent through HttpClient's deleteWithBody with no token.
        deleteWithBody(ApiUrls.sqlCodeFourthUrl,  data,null);
    }

    /**
     * onSuccess and onFailure both receive the response body text, split by a 2xx or non-2xx
     * status. onError receives transport failures that produced no response. All of them run on
     * OkHttp's background thread, not the main thread.
     */
    public interface UploadCallback {
        void onSuccess(String msg);

        void onFailure(String msg);

        void onError(Exception e);
    }

    /**
     * 上传图片文件，md5 为空时不提交该字段
     */
    public void uploadFile(String filePath, String dirCode, String md5, final UploadCallback callback) {

        // The device and app details are read on every call and sent as plain headers.
        String deviceVersion = DeviceInfo.getDeviceVersion();
        String deviceName = DeviceInfo.getDeviceName();
        String appVersion = AppInstallChecker.getVersionName();


        // The same timestampText string goes into the timestamp header and into the sign input.
        // Both headers must come from this one value.
        long timestamp = System.currentTimeMillis();
        String timestampText = String.valueOf(timestamp);

        // The signature input is the timestamp text only. Neither the file, the token nor the md5
        // goes into it.
        String sign = FileHashUtil.computeSign(timestampText);

        String token = UserPrefs.getInstance(context).getToken();

        MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");

        File file = new File(filePath);

        // OkHttp reads the file when the body is written, not here. A bad path therefore shows up
        // later as an IOException through onError.
        RequestBody requestBody = RequestBody.Companion.create(file, MEDIA_TYPE_IMAGE);

        // The file goes in the form part "file" under its own name, and dirCode goes in the part
        // "type".
        MultipartBody.Builder mBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("type", dirCode);

        // The md5 part is added only when md5 is non-empty, so null and "" both leave it out.
        if (!StringUtils2.isEmpty(md5)) {
            mBuilder.addFormDataPart("md5", md5);
        }

        MultipartBody mRequestBody = mBuilder.build();

        Request request = new Request.Builder()
                .url(ApiUrls.uploadJsonUrl)

                .addHeader("timestamp", timestampText)
                .addHeader("sign", sign)

                .addHeader("token", token)

                .addHeader("deviceName", deviceName)
                .addHeader("deviceVersion", deviceVersion)
                .addHeader("appVersion", appVersion)

                .post(mRequestBody)
                .build();

        // Uses the shared client, so its timeouts and interceptors apply. enqueue returns at once,
        // and the result arrives later on an OkHttp thread.
        OkHttpClient client = HttpClientHolder.getInstance().getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers failures with no HTTP response, which are passed on unchanged.
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.i(tag, "upload() 22-11");

                // The body is read before the status check, so both the success and the failure
                // branch receive the server's text.
                String result = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            }
        });

    }

}
