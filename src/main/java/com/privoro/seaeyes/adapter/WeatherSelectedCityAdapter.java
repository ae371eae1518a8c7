/*
 * Lists the user's saved weather cities with name, temperature and an icon chosen from the state
 * string. Row 0 can be the device-location entry. Tapping a row writes the chosen city into
 * UserPrefs, opens WeatherDetailsActivity and finishes the current activity. The location entry
 * stores its coordinates and name with setLocation(true); every other entry stores its city id and
 * name with setWeatherIsSearch(true). The delete button removes the same index from the stored
 * "weather_selected_list", so the adapter's order and the stored list's order must match.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.WeatherDetailsActivity;
import com.privoro.seaeyes.bean.WeatherSelectedCityBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WeatherSelectedCityAdapter extends BaseQuickAdapter<WeatherSelectedCityBean, BaseViewHolder> {

    /**
     * Used for UserPrefs access, for starting WeatherDetailsActivity and for finishing the screen
     * after a tap.
     */
    public Activity activity;

    public WeatherSelectedCityAdapter(List<WeatherSelectedCityBean> data, Activity activity) {
        super(R.layout.item_weather_selected_city, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull WeatherSelectedCityBean bean) {
        RelativeLayout rl_selected_item = (RelativeLayout) helper.getView(R.id.rl_selected_item);
        TextView tv_city_name = (TextView) helper.getView(R.id.tv_city_name);
        ImageView iv_selected_location = (ImageView) helper.getView(R.id.iv_selected_location);
        ImageView iv_selected_state = (ImageView) helper.getView(R.id.iv_selected_state);
        TextView iv_selected_wendu = (TextView) helper.getView(R.id.iv_selected_wendu);

        tv_city_name.setText(bean.getCityName());
        iv_selected_wendu.setText(bean.getTemperature());
        // The location marker can show only on row 0, and only for a location entry. Other rows
        // hide it explicitly, because a recycled view may still have it visible.
        if (helper.getLayoutPosition() == 0) {
            if (bean.isLocation()) {
                iv_selected_location.setVisibility(View.VISIBLE);
            } else {
                iv_selected_location.setVisibility(View.GONE);
            }
        } else {
            iv_selected_location.setVisibility(View.GONE);
        }

        // Exact, case-sensitive string matches; a state not listed here leaves the icon view's
        // current image in place.
        String weatherState = bean.getWeatherState();
        if (weatherState.equals("CLEAR_DAY")) {//白天晴
            iv_selected_state.setImageResource(R.mipmap.icon_weather_qingtian_baitian);
        } else if (weatherState.equals("CLEAR_NIGHT")) {//黑夜晴
            iv_selected_state.setImageResource(R.mipmap.icon_weather_qingtian_yejian);
        } else if (weatherState.equals("PARTLY_CLOUDY_DAY")) {//白天多云
            iv_selected_state.setImageResource(R.mipmap.icon_weather_duoyun_baitian);
        } else if (weatherState.equals("PARTLY_CLOUDY_NIGHT")) {//夜晚多云
            iv_selected_state.setImageResource(R.mipmap.icon_weather_duoyun_yejian);
        } else if (weatherState.equals("CLOUDY")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_yin);
        } else if (weatherState.equals("FOG")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_wu);
        } else if (weatherState.equals("WIND")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_dafeng);
        } else if (weatherState.equals("DUST")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_fuchen);
        } else if (weatherState.equals("SAND")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_shachen);
        } else if (weatherState.equals("LIGHT_HAZE")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_wumai_1);
        } else if (weatherState.equals("MODERATE_HAZE")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_wumai_2);
        } else if (weatherState.equals("HEAVY_HAZE")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_wumai_3);
        } else if (weatherState.equals("LIGHT_RAIN")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_yu_1);
        } else if (weatherState.equals("MODERATE_RAIN")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_yu_2);
        } else if (weatherState.equals("HEAVY_RAIN")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_yu_3);
        } else if (weatherState.equals("STORM_RAIN")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_yu_4);
        } else if (weatherState.equals("LIGHT_SNOW")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_xue_1);
        } else if (weatherState.equals("MODERATE_SNOW")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_xue_2);
        } else if (weatherState.equals("HEAVY_SNOW")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_xue_3);
        } else if (weatherState.equals("STORM_SNOW")) {
            iv_selected_state.setImageResource(R.mipmap.icon_weather_xue_4);
        }

        rl_selected_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped entirely when AppUtil.shouldAcceptClick600() returns false,
                // so nothing is saved or opened.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
                // Set before branching, so every accepted tap marks the selection.
                UserPrefs.getInstance(activity).setWeatherAddSelected(true);

                // The row position is read at tap time rather than captured at bind time.
                if (helper.getLayoutPosition() == 0) {
                    if (bean.isLocation()) {
                        String lat = bean.getLocationLat();
                        String cityName = bean.getCityName();
                        UserPrefs.getInstance(activity).setLocation(true);
                        // The value from getLocationLat is stored through setLatLngString.
                        UserPrefs.getInstance(activity).setLatLngString(lat);
                        UserPrefs.getInstance(activity).setWeatherCityName(cityName);
                        Intent intent = new Intent();
                        intent.setClass(activity, WeatherDetailsActivity.class);
                        activity.startActivity(intent);
                        // The current screen closes after the details screen starts, so going back
                        // does not return here.
                        activity.finish();
                    } else {
                        // A non-location entry at row 0 is saved exactly like any other row.
                        String cityId = bean.getCityId();
                        String cityName = bean.getCityName();
                        UserPrefs.getInstance(activity).setWeatherIsSearch(true);
                        UserPrefs.getInstance(activity).setWeatherSearchCityId(cityId);
                        UserPrefs.getInstance(activity).setWeatherSearchCityName(cityName);
                        Intent intent = new Intent();
                        intent.setClass(activity, WeatherDetailsActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    String cityId = bean.getCityId();
                    String cityName = bean.getCityName();
                    UserPrefs.getInstance(activity).setWeatherIsSearch(true);
                    UserPrefs.getInstance(activity).setWeatherSearchCityId(cityId);
                    UserPrefs.getInstance(activity).setWeatherSearchCityName(cityName);
                    Intent intent = new Intent();
                    intent.setClass(activity, WeatherDetailsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });

        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so the index matches the row's current place.
                int dataList_delete_index = helper.getLayoutPosition();
                removeAt(dataList_delete_index);
                // The stored list is reloaded and the same index removed. If the stored list is
                // shorter than that index, remove throws IndexOutOfBoundsException.
                List dataList = UserPrefs.getInstance(activity).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");
                dataList.remove(dataList_delete_index);
                Log.i("dsssadasda:", "dataList=" + dataList.size());
                // Writing the trimmed list back is what makes the deletion survive after the
                // screen closes.
                UserPrefs.getInstance(activity).saveListOrEmpty("weather_selected_list", dataList);
            }
        });
    }
}
