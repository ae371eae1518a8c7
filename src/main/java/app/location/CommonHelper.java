/*
 * Provides one lazily created helper object that holds a single OkHttpClient for the whole app,
 * along with small screen and validation utilities. Opening an activity or returning a string
 * result to the caller goes through plain intents. Email checks use one regular expression.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

public class CommonHelper {

    // 地理位置管理器
    public LocationManager locationManager;

    // 提供者，GPS或NETWORK
    public String provider;

    // 定位结果
    public Location location;

    public static CommonHelper instance;

    // 全局的OkHttpClient
    public OkHttpClient httpClient = null;

    // 单例
    public static CommonHelper getInstance() {
        // The first call creates the object and stores it in the static field, and every later
        // call returns that same object.
        if (instance == null) {
            instance = new CommonHelper();
        }
        return instance;
    }

    // 打开指定的页面
    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    // 关闭界面
    public void finishWithResult(Activity activity, String key, String value, int resultCode) {
        // The key and value go into the result intent so the calling screen receives them with
        // resultCode; the result is set before finish() so it is delivered when the activity
        // closes.
        Intent intent = new Intent();
        intent.putExtra(key, value);
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    // 校验邮箱地址
    public boolean isValidEmail(String email) {
        boolean isValid = false;
        // Null or empty input returns false without compiling the pattern.
        if (email != null && !"".equals(email)) {
            String expression = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(email);
            isValid = matcher.matches();
        }
        return isValid;
    }

    /*******************************************************************************/
    // 获取OkHttpClient对象
    public OkHttpClient getHttpClient(){
        // The client is built once and reused, so every caller of this helper shares one client
        // and its connection pool.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /*******************************************************************************/
    // SYS定位方法
    private void initLocation(Context context) {
        //获取地理位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else {
                return;
            }
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
        }
    }
}
