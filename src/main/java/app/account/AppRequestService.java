/*
 * Builds and sends app-level requests: a launch report, a version check, system-config lookups and
 * a multipart cover-image upload. Most methods encode a protobuf request to bytes and pass it to
 * the inherited postBytes with a null third argument, so their results come back through the
 * ResponseCallback given to the constructor, not as a return value. The upload alone skips
 * ApiClient: it builds its own OkHttp request with timestamp, sign and token headers and reports
 * through the UploadCallback passed with each call. The application context kept at construction
 * is what the upload uses to read the stored token.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import app.config.UrlConstants;
import device.DeviceInfo;
import app.http.HttpClientHolder;
import appinfo.AppInstallChecker;
import app.network.ApiClient;
import app.network.ResponseCallback;
import app.http.util.DebugLog;
import app.util.FileHashUtil;
import app.util.StringUtils2;

import com.shop.protobuf.CommonProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.utils.UserPrefs;

import java.io.File;
import java.io.IOException;

import request.RequestParams;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRequestService extends ApiClient {
    public Context appContext;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    public String logTag = getClass().getSimpleName();

    /**
     * Returns the given instance's logTag; a null argument throws NullPointerException.
     */
    public static String getTag(AppRequestService that) {
        return that.logTag;
    }

    public AppRequestService(ResponseCallback callbackI, Context context) {
        super(callbackI);
        // Keeps the application context instead of the one passed in, so this service never holds
        // a caller's Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * 启动应用监听
     */
    public void reportAppLaunch() {
        RequestParams requestParams = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        // If put throws, the exception is only printed and whatever was put so far is still sent.
        try {
            jsonObject.put("sqlCode", "screen");
            jsonObject.put("platform", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object goes out as text under the single parameter "data".
        String jsonStr = String.valueOf(jsonObject);
        requestParams.putString("data", jsonStr);
        Log.i("启动应用监听", "000000000");
        // Goes through postWithDeviceInfo rather than postBytes, with a null third argument.
        postWithDeviceInfo(UrlConstants.sqlCodeTertiaryUrl, requestParams, null);
    }

    /**
     * 获取服务器最新版本版本
     */
    public void getRemoteAppVersion() {
        UserProto.CheckVersionRequest.Builder builder = UserProto.CheckVersionRequest.newBuilder();
        builder.setDeviceType("0");
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.checkVersionUrl, bs, null);
        DebugLog.print(logTag, "getRemoteAppVersion() 222");
    }

    /**
     * 获取服务器上客服电话
     */
    public void getServicePhone() {
        DebugLog.print(logTag, "getServicePhone() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        // Asks for one config key; the reply arrives through the constructor's callback.
        builder.addKeys("CUSTOMER_SERVICE_TELEPHONE");
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.systemConfigUrl, bs, null);
    }

    /**
     * 获取服务器上客服ID
     */
    public void getCustomerServiceId() {
        DebugLog.print(logTag, "queryInviteSwitchStatusAndEntranceLink() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        builder.addKeys("CUSTOMER_SERVICE_ID");
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.systemConfigUrl, bs, null);
    }

    /**
     * 获取邀请开关、入口链接、敏感字及客服等配置
     */
    public void getInviteSwitchStatus() {
        DebugLog.print(logTag, "queryInviteSwitchStatusAndEntranceLink() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        // Asks in one request for every key that getServicePhone, getCustomerServiceId and
        // getSensitiveWordConfig ask for separately, plus the two invitation keys.
        builder.addKeys("INVITATION_ENABLE")
                .addKeys("ENTRANCE_LINK")
                .addKeys("MASK_FILE_VERSION")
                .addKeys("MASK_FILE_ENABLE")
                .addKeys("CUSTOMER_SERVICE_TELEPHONE")
                .addKeys("CUSTOMER_SERVICE_ID");
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.systemConfigUrl, bs, null);
    }


    /**
     * 获取敏感字版本和开关
     */
    public void getSensitiveWordConfig() {
        DebugLog.print(logTag, "querySensitiveWordVersionAndSwitch() 111");
        CommonProto.GetSystemConfigRequest.Builder builder = CommonProto.GetSystemConfigRequest.newBuilder();
        // Same two keys that getInviteSwitchStatus also includes.
        builder.addKeys("MASK_FILE_VERSION")
                .addKeys("MASK_FILE_ENABLE");
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.systemConfigUrl, bs, null);
    }

    /**
     * Each upload calls exactly one of these: onFailure when OkHttp reports an IOException,
     * onSuccess with the body for a 2xx status, onError with the body for any other status.
     */
    public interface UploadCallback {
        void onSuccess(final String responseData);

        void onFailure(final Exception returnError);//连接失败

        void onError(final String errorMsg);//请求成功返回错误处理
    }


    /**
     * 上传视频封面
     */
    public void uploadCoverPic(String path, String type, String md5, final UploadCallback callback) {
        String deviceVersion = DeviceInfo.getDeviceVersion();
        String deviceName = DeviceInfo.getDeviceName();
        String appVersion = AppInstallChecker.getVersionName();
        // One millisecond timestamp string feeds both the timestamp header and the sign, so the
        // two headers always match.
        String utc = String.valueOf(System.currentTimeMillis());
        String sign = FileHashUtil.computeSign(utc);
        // Token is read from UserPrefs on every upload, so it reflects the login at call time.
        String token = UserPrefs.getInstance(appContext).getToken();
        File file = new File(path);
        // The same media type is used whatever the file's real format.
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");//创建MediaType
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.Companion.create(file, MEDIA_TYPE_PNG))//添加图片信息的参数
                .addFormDataPart("type", type);
        // The md5 part is added only when md5 is not empty, so the form has two parts or three.
        if (!StringUtils2.isEmpty(md5)) {
            builder.addFormDataPart("md5", md5);
        }
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url(UrlConstants.jsonUploadUrl)
                .addHeader("timestamp", utc)
                .addHeader("sign", sign)
                .addHeader("token", token)
                .addHeader("deviceName", deviceName)
                .addHeader("deviceVersion", deviceVersion)
                .addHeader("appVersion", appVersion)
                .post(multipartBody)
                .build();
        // enqueue returns at once; OkHttp runs these callbacks on its own worker thread, so
        // UploadCallback methods are not called on the main thread.
        HttpClientHolder.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("000uploadCoverPic:", "上传视频失败111");
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.i(logTag, "upload() 22-11");
                // The body is read once, before the status check, so both onSuccess and onError
                // receive the same text.
                String responseText = response.body().string();
                Log.i("000uploadCoverPic:", "上传视频信息=" + response.message());
                // isSuccessful is true for codes 200 to 299; a 413 reply, for example, goes to
                // onError with its body.
                if (response.isSuccessful()) {
                    Log.i("000uploadCoverPic:", "上传视频成功");
                    callback.onSuccess(responseText);
                } else {
                    Log.i("000uploadCoverPic:", "上传视频失败000");
                    callback.onError(responseText);
                }
            }
        });
    }
}
