/*
 * Lets the user add a city to the weather screen, either by opening city search or by turning the
 * device's cached location into a city name and opening WeatherDetailsActivity. Tapping the
 * location row checks the fine-location permission: if it is already granted, useCurrentLocation
 * runs at once; otherwise an explanation dialog comes first, then the XPermission request, whose
 * success comes back to useCurrentLocation and whose denial leads to a settings prompt. Results go
 * to UserPrefs as a location flag, a "longitude,latitude" string and a city name before the
 * details screen opens and this one finishes. fetchCityName is a network fallback that reads a
 * Google Maps geocoding JSON reply with the parse helpers and stores the same values.
 */
package com.privoro.seaeyes.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.WeatherSelectedCityAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.LocationToCityBean;
import com.privoro.seaeyes.bean.WeatherSelectedCityBean;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionFragment;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import app.titlebar.TitleBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddWeatherActivity extends AppActivity implements View.OnClickListener {
    public LinearLayout searchLayout;
    public LinearLayout locationCityLayout;
    public TextView selectedCityText;
    public RecyclerView selectedRecyclerView;
    public WeatherSelectedCityAdapter selectedCityAdapter;
    /**
     * Holds the rounded coordinates as "longitude,latitude", the reverse of the latitude-first
     * string used for logging, and is the value saved with setLatLngString.
     */
    public String locationQuery;
    /**
     * Filled by decoding encodedApiKey only in useCurrentLocation's empty-locality branch, and
     * appended as the key parameter of fetchCityName's request.
     */
    public String apiKey;
    public String encodedApiKey="QUk4CFK0FcpRwXjggtvNywLiJPmbsEpTdFsqZHE4CJwgpEHTUCMjA";

    /**
     * Request code for the app-details settings screen opened from the location-disabled dialog.
     */
    public static final int REQUEST_CODE_APP_SETTINGS = 55;
    @Override
    public Object getContentLayout() {
        return R.layout.activity_weather_add;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        locationCityLayout = (LinearLayout) findViewById(R.id.ll_location_city);
        selectedCityText = (TextView) findViewById(R.id.tv_selected_city);
        selectedRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_selected);
        searchLayout.setOnClickListener(this);
        locationCityLayout.setOnClickListener(this);
        //已经选择的城市列表
        List<WeatherSelectedCityBean> datalist = UserPrefs.getInstance(getApplicationContext()).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");

        Log.i("000000dataList:", "dataList=" + datalist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        selectedRecyclerView.setLayoutManager(linearLayoutManager);
        selectedCityAdapter = new WeatherSelectedCityAdapter(datalist,this);
        selectedRecyclerView.setAdapter(selectedCityAdapter);
        // The "selected cities" header is shown only when at least one saved city exists, so an
        // empty list leaves no label above an empty RecyclerView.
        if(datalist.size()>0){
            selectedCityText.setVisibility(View.VISIBLE);
        }else{
            selectedCityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing both flags on back means a later visit to the weather flow starts with no
        // location result and no search result marked as pending.
        UserPrefs.getInstance(this).setLocation(false);
        UserPrefs.getInstance(this).setWeatherIsSearch(false);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                PageNavigator.openSearchWeather(getActivity());
                // On the first entry into this screen, search replaces it instead of stacking on
                // top of it; the flag is cleared so later visits keep this screen under the search
                // screen.
                if(UserPrefs.getInstance(this).isWeatherFirstEnterAdd()){
                    UserPrefs.getInstance(this).setWeatherFirstEnterAdd(false);
                    finish();
                }
                break;
            case R.id.ll_location_city:
                // Taps that AppUtil.shouldAcceptClick600 rejects are dropped, so quick repeated
                // taps do not open several permission dialogs or location lookups.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
               checkLocationPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_weather_add_city));
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Only ACCESS_FINE_LOCATION is checked here; if it is held, the explanation dialog and the
     * runtime request are skipped and the cached location is used directly.
     */
    public final void checkLocationPermission() {
        if (!PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionDialog(this);
        } else {
            useCurrentLocation();
        }
    }
    /**
     * Builds the custom explanation dialog shown before the runtime location request; it can't be
     * cancelled, so the user has to press one of its two buttons.
     */
    public void showLocationPermissionDialog(Activity activity) {
        boolean change=UserPrefs.getInstance(activity).isChangeSkin();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //2.引入视图
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_permission_accessing, null);
        //3.依赖
        builder.setView(view);
        builder.setCancelable(false);
        //4.初始化视图
        TextView title = view.findViewById(R.id.access_title);
        ImageView icon=view.findViewById(R.id.access_icon);
        TextView accessDescribe = view.findViewById(R.id.access_describe);
        TextView access_no=view.findViewById(R.id.access_no);
        TextView access_yes=view.findViewById(R.id.access_yes);
        //5.创建对话框
        AlertDialog dialog = builder.create();
        //6.显示对话框
        dialog.show();
        // The window background is made transparent after show so that only the inflated layout's
        // own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The skin flag picks the icon: true uses icon_permission_accessing_location, false uses
        // the _skin variant.
        icon.setImageResource(change ? R.mipmap.icon_permission_accessing_location :R.mipmap.icon_permission_accessing_location_skin);
        title.setText(getString(R.string.mall_sb_216));
        accessDescribe.setText(getString(R.string.mall_sb_217));
        access_no.setOnClickListener(v->{
            dismissDialog(dialog,v);
        });
        access_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explanation dialog is closed before the system permission request starts, so
                // the two are never on screen together.
                dialog.dismiss();
                XPermission.with(activity)
                        .permissions(Permission.LOCATION)
                        .request(new PermissionListener() {
                            @Override
                            public void onFailed(String[] deniedPermissions) {
                                // A denied request leads to a dialog whose positive button opens
                                // this app's system settings page.
                                showLocationDisabledDialog(getResources().getString(R.string.label_weather_location_describe));
                            }
                            @Override
                            public void onSucceed() {
                                locateCurrentCity(AddWeatherActivity.this);
                            }
                        });
            }
        });
    }
    public static void dismissDialog(AlertDialog dialog,View v) {
        dialog.dismiss();
    }
    public static String decodeUnicodeEscapes(String input) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            char unicodeChar = (char) Integer.parseInt(matcher.group(2), 16);
            input = input.replace(matcher.group(1), "" + unicodeChar);
        }
        return input;
    }

    /**
     * Resolves the city from the last cached fix with the platform Geocoder, asking for at most
     * one address. Three outcomes follow: no fix or no locality shows the no-location message; an
     * empty locality decodes the key and shows that message from a new thread; a non-empty
     * locality is saved and the details screen opens.
     */
    public final void useCurrentLocation() {
        Location cachedLocation = getLastKnownLocation();
        if (cachedLocation == null) {
            ToastUtils2.showSuccessDialog(getString(R.string.label_no_location_message));
            return;
        }
        double latitude = cachedLocation.getLatitude();
        double longitude = cachedLocation.getLongitude();

        // Both coordinates are rounded to two decimals; for example, 22.5431 and 114.0579 become
        // "22.54" and "114.06", so locationQuery is "114.06,22.54".
        DecimalFormat df = new DecimalFormat("#0.00");
        String latitudeStr = df.format(latitude);//返回的是String类型的
        String longitudeStr = df.format(longitude);//返回的是String类型的
        String locationStr = latitudeStr + "," + longitudeStr;
        locationQuery = longitudeStr + "," + latitudeStr;
        Geocoder geocoder = new Geocoder(this);
        List<Address> list;
        String locality = null;
        try {
            // The Geocoder is given float-cast coordinates; an IOException leaves list null, which
            // takes the same no-locality path as an empty result.
            list = geocoder.getFromLocation((float) latitude, (float) longitude, 1);

        } catch (IOException e) {
            list = null;
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            // 获取城市名
            for (int i = 0; i < list.size(); i++) {
                Address address = list.get(i);
                locality = address.getLocality();
            }
        }
        Log.i("0000000location:", "locality=" + locality);
        if (locality != null) {
            if (locality.isEmpty()) {
                apiKey = decodeBase64(encodedApiKey);
                Log.i("0000000location:", "locationStr=" + locationStr);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showSuccessDialog(getString(R.string.label_no_location_message));
                    }
                }).start();

            } else {
                // The UserPrefs writes must come before startActivity, because the new screen is
                // opened with an empty intent and gets its city only from these stored values.
                dismissProgressDialog();
                UserPrefs.getInstance(this).setLocation(true);
                UserPrefs.getInstance(this).setLatLngString(locationQuery);
                UserPrefs.getInstance(this).setWeatherCityName(locality);
                Intent intent = new Intent();
                intent.setClass(AddWeatherActivity.this, WeatherDetailsActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils2.showSuccessDialog(getString(R.string.label_no_location_message));
        }

    }

    /**
     * Requires the decoded reply to hold at least one result and reads only the first. It returns
     * the long_name of the first address component tagged "locality", or "" when none is tagged,
     * which lets fetchCityName try the next level.
     */
    public final String parseLocality(String json) {
        LocationToCityBean locationToCityBean = JsonUtil.fromJson(json, LocationToCityBean.class);
        List<LocationToCityBean.ResultsBean> results = locationToCityBean.getResults();
        LocationToCityBean.ResultsBean resultsBean = results.get(0);
        List<LocationToCityBean.AddressComponents> addressComponentsList = resultsBean.getAddress_components();
        for (int i = 0; i < addressComponentsList.size(); i++) {
            List<String> types_temp = addressComponentsList.get(i).getTypes();
            for (int j = 0; j < types_temp.size(); j++) {
                if (types_temp.get(j).equals("locality")) {
                    return addressComponentsList.get(i).getLong_name();
                }
            }
        }
        return "";
    }

    /**
     * Same scan as parseLocality, matching the "sublocality_level_1" tag; fetchCityName uses it
     * when no locality was found.
     */
    public final String parseSublocality(String json) {
        LocationToCityBean locationToCityBean = JsonUtil.fromJson(json, LocationToCityBean.class);
        List<LocationToCityBean.ResultsBean> results = locationToCityBean.getResults();
        LocationToCityBean.ResultsBean resultsBean = results.get(0);
        List<LocationToCityBean.AddressComponents> addressComponentsList = resultsBean.getAddress_components();
        for (int i = 0; i < addressComponentsList.size(); i++) {
            List<String> types_temp = addressComponentsList.get(i).getTypes();
            for (int j = 0; j < types_temp.size(); j++) {
                if (types_temp.get(j).equals("sublocality_level_1")) {
                    return addressComponentsList.get(i).getLong_name();
                }
            }
        }
        return "";
    }

    /**
     * Same scan again for "administrative_area_level_1", the last fallback in fetchCityName; it
     * returns "" if even this tag is missing.
     */
    public final String parseAdministrativeArea(String json) {
        LocationToCityBean locationToCityBean = JsonUtil.fromJson(json, LocationToCityBean.class);
        List<LocationToCityBean.ResultsBean> results = locationToCityBean.getResults();
        LocationToCityBean.ResultsBean resultsBean = results.get(0);
        List<LocationToCityBean.AddressComponents> addressComponentsList = resultsBean.getAddress_components();
        for (int i = 0; i < addressComponentsList.size(); i++) {
            List<String> types_temp = addressComponentsList.get(i).getTypes();
            for (int j = 0; j < types_temp.size(); j++) {
                if (types_temp.get(j).equals("administrative_area_level_1")) {
                    return addressComponentsList.get(i).getLong_name();
                }
            }
        }
        return "";
    }

    /**
     * Does blocking network I/O, so it has to run off the main thread. It sends a GET with
     * latLngStr, a zh-CN language and apiKey, then picks the first non-empty name in the order
     * locality, sublocality, administrative area, and runs it through decodeUnicodeEscapes. On an
     * IOException nothing is saved and the screen stays open.
     */
    public void fetchCityName(String latLngStr) {
        String requestUrl = "https://maps.google.com/maps/api/geocode/json?latlng=" + latLngStr + "&language=zh-CN&sensor=true&key=" + apiKey;
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(true);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(3000);
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            String jsonString = "";
            // The body is read only for HTTP 200; any other code leaves jsonString as "", and that
            // empty text is still handed to the parsers.
            if (responseCode == 200) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                while ((line = br.readLine()) != null) {
                    jsonString += line + "\n";
                }
                br.close();
            }
            urlConnection.disconnect();
            System.out.println(jsonString);
            Log.i("0000000location:", "msg=" + jsonString);
            String city = "";
            // Parse the JSON string and extract the desired city information based on the response format
            city = parseLocality(jsonString);
            if (city.isEmpty()) {
                city = parseSublocality(jsonString);
                if (city.isEmpty()) {
                    city = parseAdministrativeArea(jsonString);
                    city = decodeUnicodeEscapes(city);
                } else {
                    city = decodeUnicodeEscapes(city);
                }
            } else {
                city = decodeUnicodeEscapes(city);
            }
            Log.i("0000000location:", "name=" + city);
            // As in useCurrentLocation, the values are saved before the details screen starts
            // because that screen reads the city from UserPrefs.
            dismissProgressDialog();
            UserPrefs.getInstance(this).setLocation(true);
            UserPrefs.getInstance(this).setLatLngString(locationQuery);
            UserPrefs.getInstance(this).setWeatherCityName(city);
            Intent intent = new Intent();
            intent.setClass(AddWeatherActivity.this, WeatherDetailsActivity.class);
            startActivity(intent);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the UTF-8 bytes as Base64 with NO_WRAP, so the output has no line breaks; null input
     * gives "".
     */
    public static String encodeBase64(String src){
        String res = "";
        if (src != null) {
            try {
                res = new String(Base64.encode(src.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return res;
    }
    /**
     * Reverses encodeBase64 into UTF-8 text; null gives "", and input that is not valid Base64
     * makes Base64.decode throw IllegalArgumentException, which the catch does not handle.
     */
    public static String decodeBase64(String src){
        String res = "";
        if (src != null) {
            try {
                res = new String(Base64.decode(src, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Returns null when no activity is attached; AppUtil's cached fix may itself be null, which
     * useCurrentLocation handles with the no-location message.
     */
    public final Location getLastKnownLocation() {
        if (getActivity() == null) {
            return null;
        }

        return AppUtil.getCachedLocation(getActivity());
    }

    public void showLocationDisabledDialog(String describe) {
        // The dialog can't be dismissed by back or by an outside touch, so the user must choose
        // between the two buttons.
        PermissionFragment.CustomDialog dialog = new PermissionFragment.CustomDialog(getActivity(), R.layout.dialog_common_double_button);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView title = dialog.findViewById(R.id.tv_title);
        TextView content = dialog.findViewById(R.id.tv_content);
        TextView negativeButton = dialog.findViewById(R.id.tv_negative);
        TextView positiveButton = dialog.findViewById(R.id.tv_positive);

        title.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.label_weather_location_enable));
        positiveButton.setText(getString(R.string.label_weather_location_turn_on));
        content.setText(describe);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        positiveButton.setOnClickListener(v -> {
            // Opens the settings page for this package with REQUEST_CODE_APP_SETTINGS, then closes
            // the dialog.
            openAppDetailSettings(this);
            dialog.dismiss();
        });

        dialog.show();
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
    }

    public static void openAppDetailSettings(AddWeatherActivity activity) {
        activity.openAppSettings();
    }

    /**
     * Static helper used by the permission-success callback to run useCurrentLocation on the given
     * activity.
     */
    public static void locateCurrentCity(AddWeatherActivity activity) {
        activity.useCurrentLocation();
    }
}
