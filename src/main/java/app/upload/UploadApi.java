/*
 * Sends an image file as a multipart POST, signing each request with a fresh millisecond
 * timestamp, and queues it on the shared OkHttpClient. When the call ends, the result goes to
 * whichever callback is set at that moment, as a fixed message string. For upload() the type
 * argument and the outcome choose that string; recognizeFish() posts to a fixed address with
 * device and language headers. If no callback is set, failures are dropped and responses are
 * closed.
 */
package app.upload;

import android.util.Log;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.utils.AppUtil;

import java.io.File;
import java.io.IOException;

import com.privoro.seaeyes.utils.UserPrefs;
import appinfo.AppInstallChecker;
import device.DeviceInfo;
import app.config.ApiUrls;
import app.util.StringUtils2;
import app.util.FileHashUtil;
import app.location.CommonHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// 文件上传的API
public class UploadApi {

    /**
     * Tag used for every log line in this class.
     */
    public String tag = UploadApi.class.getSimpleName();

    // 回调接口
    public  UploadCallback callback = null;

    // CallBack接口
    public interface UploadCallback {
        /**
         * On a network failure response is null. When it is not null, this class does not close
         * it, so the receiver must.
         */
        void onResult(Response response, String message);
    }

    public void setCallback(UploadCallback callback){
        this.callback = callback;
    }

    /*******************************************************************************/
    // 上传文件
    public void upload(String photoPath, String url,
                               final String type, String token, String md5){

        String androidVersionName = DeviceInfo.getAndroidVersionName();
        String deviceBrand = DeviceInfo.getDeviceBrand();
        String appVersionName = AppInstallChecker.getVersionName();
        // The timestamp header and the sign come from the same value, so they must be taken
        // together for the server to match them.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = FileHashUtil.computeSign(timestamp);

        Log.i(tag, "upload() 11 \n " +
                "path=" + photoPath + "\n  " +
                "url=" + url + "\n  " +
                "type=" + type + "\n  " +
                "androidVersionName=" + androidVersionName + "\n  " +
                "deviceBrand=" + deviceBrand + "\n  " +
                "appVersionName=" + appVersionName + "\n  " +
                "timestamp=" + timestamp + "\n  " +
                "md5=" + md5);

        File file = new File(photoPath);
        final MediaType MEDIA_TYPE_FILE = MediaType.parse("image/*");
        // The body reads the file when the request is written, so the file must still exist after
        // this method returns.
        RequestBody fileBody = RequestBody.Companion.create(file, MEDIA_TYPE_FILE);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),fileBody)
                .addFormDataPart("type", type);
        // The md5 field is added only when StringUtils2 reports it as not empty.
        if (!StringUtils2.isEmpty(md5)) {
            builder.addFormDataPart("md5", md5);
        }

        MultipartBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("timestamp", timestamp)
                .addHeader("sign", sign)
                .addHeader("token", token)
                .addHeader("deviceName", deviceBrand)
                .addHeader("deviceVersion", androidVersionName)
                .addHeader("appVersion", appVersionName)
                .post(requestBody)
                .build();
        OkHttpClient httpclient = CommonHelper.getInstance().getHttpClient();
        Call call = httpclient.newCall(request);
        // The call runs asynchronously, and both callbacks run on an OkHttp worker thread, not the
        // main thread, so the listener must switch threads before touching views.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e(tag, "upload() 33" + " onFailure(Call call, IOException e) e=" + e.getMessage());
                // Without a listener there is nobody to report the failure to.
                if (callback == null) {
                    return;
                }
                // Only "photo", "vod" and "avatar" produce a failure message. Other types such as
                // "picture" or "backgroundUrl" report nothing when the network fails.
                switch (type) {
                    case "photo":
                        // 警告：图片上传失败.
                        Log.i(tag, "upload() 22-23" + " response.body()=" + e.getMessage());
                        callback.onResult(null,"upDataPicture_fail");
                        break;
                    case "vod":
                        // 警告：视频上传失败.
                        Log.i(tag, "upload() 22-24" + " response.body()=" + "upDataVideo_fail");
                        callback.onResult(null,"upDataVideo_fail");
                        break;
                    case "avatar":
                        // 警告：头像上传失败.
                        Log.i(tag, "upload() 22-25" + " response.body()=" + "upAatarPicture_fail");
                        callback.onResult(null,"upAatarPicture_fail");
                        break;
                }
                System.out.println(e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                Log.i(tag, "upload() 22-11");
                // With no listener, the body is closed here so its connection is released.
                if (callback == null) {
                    response.close();
                    return;
                }
                if (response.isSuccessful()) {
                    if (callback != null) {
                        Log.i(tag, "upload() 22-12");
                        // "picture" and "photo" both give upDataPicture_ok, and "backgroundUrl"
                        // falls through to the avatar case and gives upAatarPicture_ok. Any other
                        // type closes the response and reports nothing.
                        switch (type) {
                            case "picture":
                                // 警告：图片上传成功.
                                callback.onResult(response,"upDataPicture_ok");
                                break;
                            case "photo":
                                // 警告：图片上传成功.
                                callback.onResult(response,"upDataPicture_ok");
                                break;
                            case "vod":
                                // 警告：视频上传成功.
                                callback.onResult(response,"upDataVideo_ok");
                                break;
                            case "backgroundUrl":
                            case "avatar":
                                // 警告：头像上传成功.
                                callback.onResult(response,"upAatarPicture_ok");
                                break;
                            default:
                                response.close();
                                break;
                        }
                    }
                } else {

                    Log.i(tag, "upload() 22-21");

                    if (callback != null) {

                        Log.i(tag, "upload() 22-22");

                        // A non-2xx status is reported only for "photo", "vod" and "avatar". For
                        // example, "picture" with status 500 reaches default, which closes the
                        // response silently.
                        switch (type) {
                            case "photo":
                                // 警告：图片上传失败.
                                callback.onResult(response,"upDataPicture_fail");
                                break;
                            case "vod":
                                // 警告：视频上传失败.
                                callback.onResult(response,"upDataVideo_fail");
                                break;
                            case "avatar":
                                // 警告：头像上传失败.
                                callback.onResult(response,"upAatarPicture_fail");
                                break;
                            default:
                                response.close();
                                break;
                        }
                    }
                }
            }
        });
    }


    // 识别鱼类
    public void recognizeFish(String photoPath){

        String androidVersionName = DeviceInfo.getAndroidVersionName();
        String deviceBrand = DeviceInfo.getDeviceBrand();
        String appVersionName = AppInstallChecker.getVersionName();
        // The device code comes from the stored user preferences and replaces the token header
        // used by upload().
        String deviceCode = UserPrefs.getInstance(MyApplication.getContext()).getDeviceToken();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = FileHashUtil.computeSign(timestamp);
        // Any English locale sends "en"; every other locale sends "zh".
        String language = AppUtil.isEnglishLocale() ? "en" : "zh";

        File file = new File(photoPath);
        final MediaType MEDIA_TYPE_FILE = MediaType.parse("image/*");
        RequestBody fileBody = RequestBody.Companion.create(file, MEDIA_TYPE_FILE);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),fileBody);

        MultipartBody requestBody = builder.build();

        // Unlike upload, no token header is sent; the device code and language go instead, and
        // the URL is fixed.
        Request request = new Request.Builder()
                .url(ApiUrls.discernUrl)
                .addHeader("timestamp", timestamp)
                .addHeader("sign", sign)
                .addHeader("deviceName", deviceBrand)
                .addHeader("deviceVersion", androidVersionName)
                .addHeader("appVersion", appVersionName)
                .addHeader("deviceCode", deviceCode)
                .addHeader("language", language)
                .post(requestBody)
                .build();

        OkHttpClient httpclient = CommonHelper.getInstance().getHttpClient();
        Call call = httpclient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A failure with a null message, or with no listener, is dropped without a report.
                if(e.getMessage() == null || callback == null) {
                    return;
                }

                Log.i(tag, "recognitionFish() 33" + " response.body()=" + e.getMessage());

                // A message containing "timeout", such as "connect timeout", reports "timeout";
                // every other failure reports "fail".
                if (e.getMessage().contains("timeout")) {
                    callback.onResult(null,"timeout");
                } else {
                    callback.onResult(null,"fail");
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                Log.i(tag, "recognitionFish() 22-11");
                if (callback == null) {
                    response.close();
                    return;
                }
                // Any 2xx status reports "success" and passes the open response on, so the
                // listener reads and closes the body.
                if (response.isSuccessful()) {
                    if (callback != null) {
                        Log.i(tag, "recognitionFish() 22-12");
                        callback.onResult(response,"success");
                    }
                } else {
                    if (callback != null) {
                        Log.i(tag, "recognitionFish() 22-23" + " response.body()=" + response.body().toString());
                        callback.onResult(response,"fail");
                    }
                }
            }
        });
    }
}
