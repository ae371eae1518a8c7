/*
 * Shows the weather for one chosen place. Current conditions go into a header and banner texts,
 * and a 24-hour response fills five line charts: Sst, Wave, Wind, Seawater and ChaoXi, the last
 * with a second CombinedWater curve. At start-up onInitData reads the saved selection list under
 * "weather_selected_list" and asks InformationRequester for location-based or city-id-based data;
 * onResume does the same when UserPrefs flags say a new place was picked. onSuccess2 takes each
 * response by URL, fills the header, reorders and saves the selection history, and for each
 * non-empty series calls the plot method, background setter and marker setup in that order.
 * initViewListeners must configure every chart first, because the plot and marker methods read the
 * axis fields it caches, and the charts share marker selection through the static ChartSelector
 * and ChaoXiSelector.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.account.InformationRequester;
import app.config.UrlConstants;
import chart.ChartSelector;
import chart.ChaoXiSelector;
import chart.CustomXAxisRenderer;
import app.util.JsonUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.WeatherDetailsRealBean;
import com.privoro.seaeyes.bean.WeatherSelectedCityBean;
import com.privoro.seaeyes.bean.WeatherUniversal24hBean;
import com.privoro.seaeyes.custom.CustomLineChart;
import com.privoro.seaeyes.custom.CustomLineChart2;
import com.privoro.seaeyes.custom.LineChartMarkView;
import com.privoro.seaeyes.custom.LineChartMarkView2;
import com.privoro.seaeyes.custom.LineChartMarkView3;
import com.privoro.seaeyes.custom.LineChartMarkView4;
import com.privoro.seaeyes.custom.LineChartMarkView5;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.titlebar.TitleBar;

/**
 * Extends AppActivity and overrides its getContentLayout, onInitData, initViewListeners,
 * attachPopup and onSuccess2 hooks. It also acts as the click listener for its own back and search
 * buttons, and holds every view, axis and marker as a public field so the methods below can share
 * them without passing them around.
 */
public class WeatherDetailsActivity extends AppActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView locationIcon;
    public ImageView searchButton;
    public ImageView skyIcon;
    public TextView cityNameText;
    public TextView locationPermissionText;
    public TextView temperatureText;
    public TextView skyText;
    public TextView bannerText1;
    public TextView bannerText2;
    public TextView bannerText3;
    public TextView bannerText4;
    public TextView bannerText5;
    public TextView bannerText6;
    /**
     * Each chart's "no" text and "type" text are shown in opposite states: onSuccess2 shows the
     * type text with the chart when its series has data, and the no text alone when it does not.
     */
    public TextView chart1NoText;
    public TextView chart1TypeText;
    public CustomLineChart chart1;
    /**
     * The axis and legend fields for every chart stay null until the matching configureChart
     * method runs; the plot and setMarkerView methods read them without a check.
     */
    public XAxis chart1XAxis;
    public YAxis chart1LeftAxis;
    public YAxis chart1RightAxis;
    public Legend chart1Legend;
    public TextView chart2NoText;
    public TextView chart2TypeText;
    public CustomLineChart chart2;
    public XAxis chart2XAxis;
    public YAxis chart2LeftAxis;
    public YAxis chart2RightAxis;
    public Legend chart2Legend;
    public TextView chart3NoText;
    public TextView chart3TypeText;
    /**
     * Charts 3 and 4 also have a wrapper RelativeLayout that onSuccess2 shows and hides together
     * with the chart.
     */
    public RelativeLayout chart3Layout;
    public CustomLineChart chart3;
    public XAxis chart3XAxis;
    public YAxis chart3LeftAxis;
    public YAxis chart3RightAxis;
    public Legend chart3Legend;
    public TextView chart4NoText;
    public TextView chart4TypeText;
    public RelativeLayout chart4Layout;
    public CustomLineChart chart4;
    public XAxis chart4XAxis;
    public YAxis chart4LeftAxis;
    public YAxis chart4RightAxis;
    public Legend chart4Legend;

    public TextView chart5NoText;
    public TextView chart5TypeText;
    public LinearLayout chart5Layout;
    /**
     * chart5 is a CustomLineChart2 inside a LinearLayout wrapper, unlike the other four charts,
     * and it is the only chart that holds two datasets.
     */
    public CustomLineChart2 chart5;
    public XAxis chart5XAxis;
    public YAxis chart5LeftAxis;
    public YAxis chart5RightAxis;
    public Legend chart5Legend;

    public LimitLine limitLine1;
    public LimitLine limitLine2;
    public LimitLine limitLine3;
    public LimitLine limitLine4;
    public LimitLine limitLine5;
    /**
     * Marker views stay null until the first 24-hour response builds them, which is why
     * dispatchTouchEvent checks each one before resetting it.
     */
    public LineChartMarkView markerView1;
    public LineChartMarkView2 markerView2;
    public LineChartMarkView3 markerView3;
    public LineChartMarkView4 markerView4;
    public LineChartMarkView5 markerView5;

    /**
     * These start as empty strings rather than null, so onInitData can call isEmpty on them
     * directly to decide whether a location, a city id or neither was restored.
     */
    public String locationLat = "";
    public String cityName = "";
    public String cityId = "";

    public String cityLabel;
    /**
     * Filled from UserPrefs in onResume; it is both the argument of the location requests and the
     * locationLat stored on a new history entry in onSuccess2.
     */
    public String locationLabel;
    public String savedLocationName;
    /**
     * Read in onResume and used again in onSuccess2 to decide whether the saved entry is a
     * location entry or a searched city.
     */
    public boolean isLocationSelected;
    /**
     * True when the place on screen was loaded by coordinates; onResume shows
     * locationPermissionText only when this is true and no last-known location is available.
     */
    public boolean usingLocation = false;

    public Location currentLocation;

    /**
     * Read from UserPrefs in onResume; onSuccess2 clears it to an empty string when the place
     * being saved is a location.
     */
    public String savedCityId;
    public String savedCityName;
    public boolean isCitySelected;

    /**
     * Set by onResume; when true, the next successful realtime response inserts the current place
     * into the saved history.
     */
    public boolean saveSelectedCity = false;

    /**
     * Created in onInitData; onResume checks it for null before requesting anything.
     */
    public InformationRequester weatherPresenter;

    /**
     * Adds a second line to chart5 from each ChaoXi item's CombinedWater, using the list index as
     * x so it shares x positions with the HarmonicTide line. It appends to chart5's existing
     * LineData, so chart5.setData must already have run, which plotChaoXi makes sure of.
     * Afterwards chart5 holds two datasets, which setChart5Background relies on when it reads
     * index 1. Float.parseFloat throws for a null or non-numeric CombinedWater, which stops the
     * plotting.
     */
    public final void addCurve(List<WeatherUniversal24hBean.ChaoXi> dataList, String label, int color) {
        List<Entry> yVals1 = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            float val = Float.parseFloat(dataList.get(i).getCombinedWater());
            yVals1.add(new Entry(i, val));
        }

        LineDataSet set2 = new LineDataSet(yVals1, label);
        // Uses the same styling as the HarmonicTide line but with the color the caller passes;
        // plotChaoXi gives it color_weather_1.
        styleSet5(set2, color, LineDataSet.Mode.LINEAR);
        chart5.getLineData().addDataSet(set2);
        chart5.invalidate();

        set2.setHighLightColor(0);
        set2.setDrawValues(false);
    }

    /**
     * Returns null when there is no activity, otherwise whatever AppUtil.getLastKnownLocation
     * returns. onResume treats that result as possibly null when it decides whether to show the
     * permission hint.
     */
    public final Location getLocation() {
        if (getActivity() == null) {
            return null;
        } else {
            return AppUtil.getCachedLocation(getActivity());
        }
    }

    /**
     * Applies the shared look to chart1 and caches its x, left and right axes and its legend in
     * fields. plotSst and setMarkerView1 later read chart1XAxis and chart1LeftAxis, so this must
     * run first, as initViewListeners does. Touch and drag are enabled and scaling is disabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void configureChart1(CustomLineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);

        // The axes are cached here so the plot method can reconfigure them for each new response
        // without asking the chart again.
        chart1XAxis = chart.getXAxis();
        chart1LeftAxis = chart.getAxisLeft();
        chart1RightAxis = chart.getAxisRight();

        chart1XAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart1XAxis.setGranularity(1.0f);

        chart1XAxis.setAxisLineColor(Color.WHITE);

        //最右刻度开始值从0开始
        chart1RightAxis.setAxisMinimum(0f);
        chart1LeftAxis.setAxisLineColor(Color.TRANSPARENT);
        //X轴网格虚线是否可用
        chart1XAxis.setDrawGridLines(false);
        //右侧坐标轴网格虚线是否可用
        chart1RightAxis.setDrawGridLines(false);
        //左侧坐标轴网格虚线是否可用
        chart1LeftAxis.setDrawGridLines(false);
        chart1LeftAxis.enableGridDashedLine(10, 10, 0);
        chart1RightAxis.setEnabled(false);

        chart1Legend = chart.getLegend();

        //图例设置线段类型
        chart1Legend.setForm(Legend.LegendForm.LINE);
        //图例字体大小
        chart1Legend.setTextSize(12f);
        //图例下面
        chart1Legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例水平方面居左
        chart1Legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例标题水平排布
        chart1Legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart1Legend.setDrawInside(false);
        chart1Legend.setEnabled(false);

        // A new Description object is installed rather than changing the chart's current one.
        Description description = new Description();
        //是否在右下角画标题
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Makes the same calls as configureChart1, on chart2 and the chart2 axis and legend fields,
     * which plotWave and setMarkerView2 read.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void configureChart2(CustomLineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);

        chart2XAxis = chart.getXAxis();
        chart2LeftAxis = chart.getAxisLeft();
        chart2RightAxis = chart.getAxisRight();

        chart2XAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart2XAxis.setGranularity(1.0f);

        chart2XAxis.setAxisLineColor(Color.WHITE);

        //最右刻度开始值从0开始
        chart2RightAxis.setAxisMinimum(0f);
        chart2LeftAxis.setAxisLineColor(Color.TRANSPARENT);
        //X轴网格虚线是否可用
        chart2XAxis.setDrawGridLines(false);
        //右侧坐标轴网格虚线是否可用
        chart2RightAxis.setDrawGridLines(false);
        //左侧坐标轴网格虚线是否可用
        chart2LeftAxis.setDrawGridLines(false);
        chart2LeftAxis.enableGridDashedLine(10, 10, 0);
        chart2RightAxis.setEnabled(false);

        chart2Legend = chart.getLegend();

        //图例设置线段类型
        chart2Legend.setForm(Legend.LegendForm.LINE);
        //图例字体大小
        chart2Legend.setTextSize(12f);
        //图例下面
        chart2Legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例水平方面居左
        chart2Legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例标题水平排布
        chart2Legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart2Legend.setDrawInside(false);
        chart2Legend.setEnabled(false);

        Description description = new Description();
        //是否在右下角画标题
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Makes the same calls as configureChart1, on chart3 and the chart3 fields used by plotWind
     * and setMarkerView3.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void configureChart3(CustomLineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);

        chart3XAxis = chart.getXAxis();
        chart3LeftAxis = chart.getAxisLeft();
        chart3RightAxis = chart.getAxisRight();

        chart3XAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart3XAxis.setGranularity(1.0f);

        chart3XAxis.setAxisLineColor(Color.WHITE);

        //最右刻度开始值从0开始
        chart3RightAxis.setAxisMinimum(0f);
        chart3LeftAxis.setAxisLineColor(Color.TRANSPARENT);
        //X轴网格虚线是否可用
        chart3XAxis.setDrawGridLines(false);
        //右侧坐标轴网格虚线是否可用
        chart3RightAxis.setDrawGridLines(false);
        //左侧坐标轴网格虚线是否可用
        chart3LeftAxis.setDrawGridLines(false);
        chart3LeftAxis.enableGridDashedLine(10, 10, 0);
        chart3RightAxis.setEnabled(false);

        chart3Legend = chart.getLegend();

        //图例设置线段类型
        chart3Legend.setForm(Legend.LegendForm.LINE);
        //图例字体大小
        chart3Legend.setTextSize(12f);
        //图例下面
        chart3Legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例水平方面居左
        chart3Legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例标题水平排布
        chart3Legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart3Legend.setDrawInside(false);
        chart3Legend.setEnabled(false);

        Description description = new Description();
        //是否在右下角画标题
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Makes the same calls as configureChart1, on chart4 and the chart4 fields used by
     * plotSeawater and setMarkerView4.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void configureChart4(CustomLineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);

        chart4XAxis = chart.getXAxis();
        chart4LeftAxis = chart.getAxisLeft();
        chart4RightAxis = chart.getAxisRight();

        chart4XAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart4XAxis.setGranularity(1.0f);

        chart4XAxis.setAxisLineColor(Color.WHITE);

        //最右刻度开始值从0开始
        chart4RightAxis.setAxisMinimum(0f);
        chart4LeftAxis.setAxisLineColor(Color.TRANSPARENT);
        //X轴网格虚线是否可用
        chart4XAxis.setDrawGridLines(false);
        //右侧坐标轴网格虚线是否可用
        chart4RightAxis.setDrawGridLines(false);
        //左侧坐标轴网格虚线是否可用
        chart4LeftAxis.setDrawGridLines(false);
        chart4LeftAxis.enableGridDashedLine(10, 10, 0);
        chart4RightAxis.setEnabled(false);

        chart4Legend = chart.getLegend();

        //图例设置线段类型
        chart4Legend.setForm(Legend.LegendForm.LINE);
        //图例字体大小
        chart4Legend.setTextSize(12f);
        //图例下面
        chart4Legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例水平方面居左
        chart4Legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例标题水平排布
        chart4Legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart4Legend.setDrawInside(false);
        chart4Legend.setEnabled(false);

        Description description = new Description();
        //是否在右下角画标题
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Makes the same calls as configureChart1 but takes a CustomLineChart2, and fills the chart5
     * fields used by plotChaoXi and setMarkerView5.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void configureChart5(CustomLineChart2 chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);

        chart5XAxis = chart.getXAxis();
        chart5LeftAxis = chart.getAxisLeft();
        chart5RightAxis = chart.getAxisRight();

        chart5XAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart5XAxis.setGranularity(1.0f);

        chart5XAxis.setAxisLineColor(Color.WHITE);

        //最右刻度开始值从0开始
        chart5RightAxis.setAxisMinimum(0f);
        chart5LeftAxis.setAxisLineColor(Color.TRANSPARENT);
        //X轴网格虚线是否可用
        chart5XAxis.setDrawGridLines(false);
        //右侧坐标轴网格虚线是否可用
        chart5RightAxis.setDrawGridLines(false);
        //左侧坐标轴网格虚线是否可用
        chart5LeftAxis.setDrawGridLines(false);
        chart5LeftAxis.enableGridDashedLine(10, 10, 0);
        chart5RightAxis.setEnabled(false);

        chart5Legend = chart.getLegend();

        //图例设置线段类型
        chart5Legend.setForm(Legend.LegendForm.LINE);
        //图例字体大小
        chart5Legend.setTextSize(12f);
        //图例下面
        chart5Legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例水平方面居左
        chart5Legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例标题水平排布
        chart5Legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart5Legend.setDrawInside(false);
        chart5Legend.setEnabled(false);

        Description description = new Description();
        //是否在右下角画标题
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * Styles one dataset. A null mode falls back to CUBIC_BEZIER, although every caller in this
     * class passes LINEAR. The same color is passed to both setColor and setCircleColor. styleSet2 to styleSet4 make
     * identical calls; styleSet5 differs only in passing 2 rather than 3 to setCircleRadius.
     */
    public final void styleSet1(LineDataSet dataSet, int color, LineDataSet.Mode mode) {

        dataSet.setColor(color);

        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);   //线宽
        dataSet.setCircleRadius(3f);    //圆点大小

        dataSet.setDrawCircleHole(false);     //圆点是否为空心
        dataSet.setValueTextSize(10f);   //字体大小

        dataSet.setDrawFilled(true);     //是否画阴影
        dataSet.setHighlightLineWidth(1f);
        dataSet.setFormSize(15f);

        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Identical to styleSet1; plotWave uses it for the Wave line.
     */
    public final void styleSet2(LineDataSet dataSet, int color, LineDataSet.Mode mode) {

        dataSet.setColor(color);

        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);

        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);

        dataSet.setDrawFilled(true);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setFormSize(15f);

        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Identical to styleSet1; plotWind uses it for the wind-speed line.
     */
    public final void styleSet3(LineDataSet dataSet, int color, LineDataSet.Mode mode) {

        dataSet.setColor(color);

        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);

        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);

        dataSet.setDrawFilled(true);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setFormSize(15f);

        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Identical to styleSet1; plotSeawater uses it for the water-speed line.
     */
    public final void styleSet4(LineDataSet dataSet, int color, LineDataSet.Mode mode) {

        dataSet.setColor(color);

        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);

        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);

        dataSet.setDrawFilled(true);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setFormSize(15f);

        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Same as styleSet1 except for the setCircleRadius argument, 2 instead of 3; it styles both chart5 curves.
     */
    public final void styleSet5(LineDataSet dataSet, int color, LineDataSet.Mode mode) {

        dataSet.setColor(color);

        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);

        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);

        dataSet.setDrawFilled(true);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setFormSize(15f);

        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Applies the drawable to chart1's first dataset and redraws. It does nothing while chart1 has
     * no data or no datasets, so onSuccess2 calls it only after plotSst has set the data.
     */
    public void setChart1Background(Drawable drawable) {
        if (chart1.getData() != null && ((LineData) chart1.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) chart1.getData()).getDataSetByIndex(0);
            set.setDrawFilled(true);
            set.setFillDrawable(drawable);
            chart1.invalidate();
        }
    }

    /**
     * Same as setChart1Background for chart2; it has an effect only after plotWave has set data.
     */
    public void setChart2Background(Drawable drawable) {
        if (chart2.getData() != null && ((LineData) chart2.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) chart2.getData()).getDataSetByIndex(0);
            set.setDrawFilled(true);
            set.setFillDrawable(drawable);
            chart2.invalidate();
        }

    }

    /**
     * Same as setChart1Background for chart3; it has an effect only after plotWind has set data.
     */
    public void setChart3Background(Drawable drawable) {
        if (chart3.getData() != null && ((LineData) chart3.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) chart3.getData()).getDataSetByIndex(0);
            set.setDrawFilled(true);
            set.setFillDrawable(drawable);
            chart3.invalidate();
        }

    }

    /**
     * Same as setChart1Background for chart4; it has an effect only after plotSeawater has set
     * data.
     */
    public void setChart4Background(Drawable drawable) {
        if (chart4.getData() != null && ((LineData) chart4.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) chart4.getData()).getDataSetByIndex(0);
            set.setDrawFilled(true);
            set.setFillDrawable(drawable);
            chart4.invalidate();
        }

    }

    /**
     * Like the other background setters, but it also applies the drawable to the dataset at index
     * 1. It expects chart5 to hold at least two datasets once it has any, which holds after
     * plotChaoXi because that method adds the CombinedWater curve through addCurve.
     */
    public void setChart5Background(Drawable drawable) {
        if (chart5.getData() != null && ((LineData) chart5.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) chart5.getData()).getDataSetByIndex(0);
            set.setDrawFilled(true);
            set.setFillDrawable(drawable);
            chart5.invalidate();

            LineDataSet set2 = (LineDataSet) ((LineData) chart5.getData()).getDataSetByIndex(1);
            set2.setDrawFilled(true);
            set2.setFillDrawable(drawable);
            chart5.invalidate();
        }

    }

    /**
     * Resets every marker view that exists on each finger down and finger up, before super passes
     * the event on to the views. A marker therefore starts each gesture from its reset state.
     * Other actions such as ACTION_MOVE go straight through, and the result is always whatever
     * super returns.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                Log.i("000000dataList000", "MotionEvent111===");
                if (markerView1 != null) {
                    markerView1.reset();
                }

                if (markerView2 != null) {
                    markerView2.reset();
                }

                if (markerView3 != null) {
                    markerView3.reset();
                }

                if (markerView4 != null) {
                    markerView4.reset();
                }

                if (markerView5 != null) {
                    markerView5.reset();
                }
                break;

            case MotionEvent.ACTION_UP:
                Log.i("000000dataList000", "MotionEvent111---");
                if (markerView1 != null) {
                    markerView1.reset();
                }

                if (markerView2 != null) {
                    markerView2.reset();
                }

                if (markerView3 != null) {
                    markerView3.reset();
                }

                if (markerView4 != null) {
                    markerView4.reset();
                }

                if (markerView5 != null) {
                    markerView5.reset();
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds a new marker for chart1 from chart1XAxis.getValueFormatter(), attaches it and redraws. It needs
     * configureChart1 to have set chart1XAxis, and onSuccess2 calls it after plotSst. Each call
     * replaces markerView1, so every new 24-hour response brings a new marker.
     */
    public void setMarkerView1() {
        Log.i("000000dataList111", "setMarkerView=");
        markerView1 = new LineChartMarkView(WeatherDetailsActivity.this, chart1XAxis.getValueFormatter());
        markerView1.setChartView(chart1);
        chart1.setMarker(markerView1);
        chart1.invalidate();

        markerView1.setOnItemChangeListener(new LineChartMarkView.OnItemChangeListener() {
            @Override
            public void onItemChanged(int type, int option) {
                Log.i("000000dataList111", "type=" + option);
                chart1.invalidate();
                List<Integer> selectedIndexes = new ArrayList<>();
                selectedIndexes.add(type);
                ChartSelector.setSelectedIndexes(selectedIndexes);
            }
        });
    }

    /**
     * Same as setMarkerView1 for chart2, except the marker also gets the Wave list that was
     * plotted, so the list must be the one just passed to plotWave.
     */
    public void setMarkerView2(List<WeatherUniversal24hBean.Wave> waveList) {
        Log.i("000000dataList111", "setMarkerView=");
        markerView2 = new LineChartMarkView2(WeatherDetailsActivity.this, chart2XAxis.getValueFormatter(), waveList);
        markerView2.setChartView(chart2);
        chart2.setMarker(markerView2);
        chart2.invalidate();

        markerView2.setOnItemChangeListener(new LineChartMarkView2.OnItemChangeListener() {
            @Override
            public void onItemChanged(int type, int option) {
                Log.i("000000dataList111", "type=" + option);
                chart2.invalidate();
                List<Integer> selectedIndexes = new ArrayList<>();
                selectedIndexes.add(type);
                ChartSelector.setSelectedIndexes(selectedIndexes);
            }
        });
    }

    /**
     * Same as setMarkerView1 for chart3, with the Wind list that plotWind just used.
     */
    public void setMarkerView3(List<WeatherUniversal24hBean.Wind> windList) {
        Log.i("000000dataList111", "setMarkerView=");
        markerView3 = new LineChartMarkView3(WeatherDetailsActivity.this, chart3XAxis.getValueFormatter(), windList);
        markerView3.setChartView(chart3);
        chart3.setMarker(markerView3);
        chart3.invalidate();

        markerView3.setOnItemChangeListener(new LineChartMarkView3.OnItemChangeListener() {
            @Override
            public void onItemChanged(int type, int option) {
                Log.i("000000dataList111", "type=" + option);
                chart3.invalidate();
                List<Integer> selectedIndexes = new ArrayList<>();
                selectedIndexes.add(type);
                ChartSelector.setSelectedIndexes(selectedIndexes);
            }
        });
    }

    /**
     * Same as setMarkerView1 for chart4, with the Seawater list that plotSeawater just used.
     */
    public void setMarkerView4(List<WeatherUniversal24hBean.Seawater> seawaterList) {
        Log.i("000000dataList111", "setMarkerView=");
        markerView4 = new LineChartMarkView4(WeatherDetailsActivity.this, chart4XAxis.getValueFormatter(), seawaterList);
        markerView4.setChartView(chart4);
        chart4.setMarker(markerView4);
        chart4.invalidate();

        markerView4.setOnItemChangeListener(new LineChartMarkView4.OnItemChangeListener() {
            @Override
            public void onItemChanged(int type, int option) {
                Log.i("000000dataList111", "type=" + option);
                chart4.invalidate();
                List<Integer> selectedIndexes = new ArrayList<>();
                selectedIndexes.add(type);
                ChartSelector.setSelectedIndexes(selectedIndexes);
            }
        });
    }

    /**
     * Builds chart5's marker with the ChaoXi list. Unlike the other markers, it updates
     * ChaoXiSelector rather than ChartSelector.
     */
    public void setMarkerView5(List<WeatherUniversal24hBean.ChaoXi> chaoXiList) {
        Log.i("000000dataList555", "setMarkerView=");
        markerView5 = new LineChartMarkView5(WeatherDetailsActivity.this, chart5XAxis.getValueFormatter(), chaoXiList);
        markerView5.setChartView(chart5);
        chart5.setMarker(markerView5);
        chart5.invalidate();

        markerView5.setOnItemChangeListener(new LineChartMarkView5.OnItemChangeListener() {
            @Override
            public void onItemChanged(int type, int option) {
                Log.i("000000dataList555", "type=" + option);
                if (option == 5) {
                    ChaoXiSelector.setSelectable(true);
                    chart5.invalidate();
                    List<Integer> selectedIndexes = new ArrayList<>();
                    selectedIndexes.add(type);
                    ChaoXiSelector.setSelectedIndexes(selectedIndexes);
                }
            }
        });
    }

    /**
     * Fills chart1 with one point per Sst item, where x is the list index and y is the parsed
     * value, and sets the axis labels, bounds and dataset. The list must not be empty: the x label
     * formatter takes value modulo size, which divides by zero on an empty list, and onSuccess2
     * only calls this with items. Each call installs a new LineData, so repeated responses replace
     * the line rather than adding to it.
     */
    public void plotSst(List<WeatherUniversal24hBean.Sst> dataList, String label, int color) {
        Log.i("000000dataList", "dataList=" + dataList.size());
        chart1XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The label index is the axis value cut to int and wrapped by the list size, so
                // -0.4 gives index 0 and the value 24 with 24 items wraps to 0. substring(11, 16)
                // keeps the characters at index 11 through 15, so every datatime must be at least
                // 16 characters long or this throws.
                String time = dataList.get((int) value % dataList.size()).getDatatime().substring(11, 16);
                return time;
            }
        });

        // The two values sit 0.4 before the first index and 0.4 after the last: with 24 items they
        // are -0.4 and 23.4.
        chart1XAxis.setAxisMinimum((float) -0.4);
        chart1XAxis.setAxisMaximum((float) (dataList.size() - 0.6));
        chart1XAxis.setTextColor(Color.WHITE);
        chart1XAxis.setLabelCount(7, false);

        // The custom renderer is installed on the chart's current x axis and left transformer,
        // after the axis formatter has been set.
        chart1.setXAxisRenderer(new CustomXAxisRenderer(chart1.getViewPortHandler(), chart1.getXAxis(), chart1.getTransformer(YAxis.AxisDependency.LEFT)));

        chart1LeftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left labels show one decimal with at least one integer digit, so 18 prints as
                // "18.0" and 0.5 as "0.5".
                return new DecimalFormat("#0.0").format(value);
            }
        });


        chart1LeftAxis.setTextColor(Color.WHITE);
        chart1LeftAxis.setLabelCount(7, false);

        // min and max track the values cut to int, so fractions are dropped before the bounds are
        // found, and (int) rounds toward zero, making -1.7 count as -1. With values 18.7, 21.3 and
        // 19.9 the loop gives min 18 and max 21, so setAxisMinimum gets 17.8 and setAxisMaximum gets 23.
        int min = 0;
        int max = 0;

        if (dataList.size() > 0) {
            min = (int) (Float.parseFloat(dataList.get(0).getValue()));
            max = min;
        }

        int val = 0;

        for (int i = 0; i < dataList.size(); i++) {
            val = (int) (Float.parseFloat(dataList.get(i).getValue()));
            if (val < min) {
                min = val;
            }

            if (val > max) {
                max = val;
            }
        }

        // setAxisMinimum is not called when min is 0. That happens for an empty list, or when the lowest value
        // cuts to 0, which is anything above -1 and below 1.
        if (min != 0) {
            chart1LeftAxis.setAxisMinimum((float) (min - 0.2));
        }
        chart1LeftAxis.setAxisMaximum(max + 2);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // The points keep the full parsed float; only the bounds above use the values cut to int.
        for (int i = 0; i < dataList.size(); i++) {
            float val2 = Float.parseFloat(dataList.get(i).getValue());
            yVals1.add(new Entry(i, val2));
        }
        LineDataSet set1;

        set1 = new LineDataSet(yVals1, label);
        styleSet1(set1, color, LineDataSet.Mode.LINEAR);  //折线样式

        // create a data object with the datasets
        LineData data = new LineData(set1);
        // setData runs before the dataset calls below; setChart1Background, called next by
        // onSuccess2, checks that this data is present.
        chart1.setData(data);

        set1.setDrawHorizontalHighlightIndicator(true);
        set1.setHighLightColor(0);
        set1.setHighlightEnabled(true);
        chart1.highlightValue(0f, 0);

        // The value text is the value times 100 with two decimals and a percent sign: 0.123 prints
        // as "12.30%". A value under 0.01 prints without a leading zero, such as ".50%" for half a
        // percent.
        set1.setValueFormatter((iValueFormatter, entry, i, mViewPortHandler) -> {
            return new DecimalFormat(".00").format(iValueFormatter * 100) + "%";
        });

        set1.setDrawValues(false);
        chart1.setPinchZoom(true);

        // ratio is the item count divided by 13: 24 items give about 1.846, 13 give 1.0, and fewer
        // than 13 give a value below 1.
        float ratio = (float) dataList.size() / 13.0f;
        Log.i("000000dataList", "ratio=" + ratio);
        chart1.fitScreen();
        chart1.zoom(ratio, 1f, 0f, 0f);
        chart1.setVisibleXRange(0f, 7f);
    }

    /**
     * Follows the same steps as plotSst, on chart2 with WaveHeight. The differences are 6
     * left-axis labels instead of 7, an upper bound of max + 1 instead of max + 2, and 6 instead
     * of 7 in the final setVisibleXRange call. Heights 0.4, 1.6 and 2.1 cut to 0, 1 and 2, so min stays 0 and setAxisMinimum
     * is skipped, while setAxisMaximum gets 3.
     */
    public void plotWave(List<WeatherUniversal24hBean.Wave> dataList, String label, int color) {
        Log.i("000000dataList", "dataList=" + dataList.size());
        chart2XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = dataList.get((int) value % dataList.size()).getDatatime().substring(11, 16);
                return time;
            }
        });

        chart2XAxis.setAxisMinimum((float) -0.4);
        chart2XAxis.setAxisMaximum((float) (dataList.size() - 0.6));
        chart2XAxis.setTextColor(Color.WHITE);
        chart2XAxis.setLabelCount(7, false);

        chart2.setXAxisRenderer(new CustomXAxisRenderer(chart2.getViewPortHandler(), chart2.getXAxis(), chart2.getTransformer(YAxis.AxisDependency.LEFT)));


        chart2LeftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return new DecimalFormat("#0.0").format(value);
            }
        });


        chart2LeftAxis.setTextColor(Color.WHITE);
        chart2LeftAxis.setLabelCount(6, false);

        int min = 0;
        int max = 0;

        if (dataList.size() > 0) {
            min = (int) (Float.parseFloat(dataList.get(0).getWaveHeight()));
            max = min;
        }

        int val = 0;

        for (int i = 0; i < dataList.size(); i++) {
            val = (int) (Float.parseFloat(dataList.get(i).getWaveHeight()));
            if (val < min) {
                min = val;
            }

            if (val > max) {
                max = val;
            }
        }


        if (min != 0) {
            chart2LeftAxis.setAxisMinimum((float) (min - 0.2));
        }
        chart2LeftAxis.setAxisMaximum(max + 1);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            float val2 = Float.parseFloat(dataList.get(i).getWaveHeight());
            yVals1.add(new Entry(i, val2));
        }
        LineDataSet set2;

        set2 = new LineDataSet(yVals1, label);
        styleSet2(set2, color, LineDataSet.Mode.LINEAR);  //折线样式

        // create a data object with the datasets
        LineData data = new LineData(set2);
        chart2.setData(data);

        set2.setDrawHorizontalHighlightIndicator(true);
        set2.setHighLightColor(0);
        set2.setHighlightEnabled(true);
        chart2.highlightValue(0f, 0);

        set2.setValueFormatter((iValueFormatter, entry, i, mViewPortHandler) -> {
            return new DecimalFormat(".00").format(iValueFormatter * 100) + "%";
        });

        set2.setDrawValues(false);
        chart2.setPinchZoom(true);

        float ratio = (float) dataList.size() / 13.0f;
        Log.i("000000dataList", "ratio=" + ratio);
        chart2.fitScreen();
        chart2.zoom(ratio, 1f, 0f, 0f);
        chart2.setVisibleXRange(0f, 6f);
    }

    /**
     * Plots WindSpeed on chart3 the way plotSst does, but each x label has three lines: the item's
     * WindDirection, its Windleave and the five-character time slice. setTextSize is called with 10 and the
     * chart gets 30 extra bottom offset for these taller labels. The renderer is installed before
     * the axis bounds are set, and the upper bound is max + 1.
     */
    public void plotWind(List<WeatherUniversal24hBean.Wind> dataList, String label, int color) {
        Log.i("000000dataList", "dataList=" + dataList.size());
        chart3XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = dataList.get((int) value % dataList.size()).getDatatime();
                String direct = dataList.get((int) value % dataList.size()).getWindDirection();
                String wind = dataList.get((int) value % dataList.size()).getWindleave();
                // Each part is taken from the same wrapped index, so direction, level and time
                // always come from one item; the "\n" separators put them on separate lines.
                time = direct + "\n" + wind + "\n" + time.substring(11, 16);
                return time;
            }
        });
        chart3XAxis.setTextSize(10f);
        chart3.setExtraBottomOffset(30);
        chart3.setXAxisRenderer(new CustomXAxisRenderer(chart3.getViewPortHandler(), chart3.getXAxis(), chart3.getTransformer(YAxis.AxisDependency.LEFT)));

        chart3XAxis.setAxisMinimum((float) -0.4);
        chart3XAxis.setAxisMaximum((float) (dataList.size() - 0.6));
        chart3XAxis.setTextColor(Color.WHITE);
        chart3XAxis.setLabelCount(7, false);


        chart3LeftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Three trailing spaces make each left label wider than plotSst's; the number
                // itself is formatted the same way.
                return new DecimalFormat("#0.0").format(value) + "   ";
            }
        });


        chart3LeftAxis.setTextColor(Color.WHITE);
        chart3LeftAxis.setLabelCount(7, false);

        int min = 0;
        int max = 0;

        if (dataList.size() > 0) {
            min = (int) (Float.parseFloat(dataList.get(0).getWindSpeed()));
            max = min;
        }

        int val = 0;

        for (int i = 0; i < dataList.size(); i++) {
            val = (int) (Float.parseFloat(dataList.get(i).getWindSpeed()));
            if (val < min) {
                min = val;
            }

            if (val > max) {
                max = val;
            }
        }


        if (min != 0) {
            chart3LeftAxis.setAxisMinimum((float) (min - 0.2));
        }
        chart3LeftAxis.setAxisMaximum(max + 1);
        ArrayList<Entry> yVals3 = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            float val2 = Float.parseFloat(dataList.get(i).getWindSpeed());
            yVals3.add(new Entry(i, val2));
        }
        LineDataSet set3;

        set3 = new LineDataSet(yVals3, label);
        styleSet3(set3, color, LineDataSet.Mode.LINEAR);  //折线样式

        // create a data object with the datasets
        LineData data3 = new LineData(set3);
        chart3.setData(data3);

        set3.setDrawHorizontalHighlightIndicator(true);
        set3.setHighLightColor(0);
        set3.setHighlightEnabled(true);
        chart3.highlightValue(0f, 0);

        set3.setValueFormatter((iValueFormatter, entry, i, mViewPortHandler) -> {
            return new DecimalFormat(".00").format(iValueFormatter * 100) + "%";
        });

        set3.setDrawValues(false);
        chart3.setPinchZoom(true);

        // As in plotSst, 24 wind items give a ratio of about 1.846.
        float ratio = (float) dataList.size() / 13.0f;
        Log.i("000000dataList", "ratio=" + ratio);
        chart3.fitScreen();
        chart3.zoom(ratio, 1f, 0f, 0f);
        chart3.setVisibleXRange(0f, 6f);
    }

    /**
     * Plots WaterSpeed on chart4 the way plotWind does, but with two label lines, WaterDirection
     * and the time slice, and a bottom offset of 20 instead of 30. The upper bound is max + 5 and
     * the ratio divides by 10 instead of 13, so 24 items give 2.4.
     */
    public void plotSeawater(List<WeatherUniversal24hBean.Seawater> dataList, String label, int color) {
        Log.i("000000dataList", "dataList=" + dataList.size());
        chart4XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = dataList.get((int) value % dataList.size()).getDatatime();
                String direct = dataList.get((int) value % dataList.size()).getWaterDirection();
                time = direct + "\n" + time.substring(11, 16);
                return time;
            }
        });

        chart4XAxis.setTextSize(10f);
        chart4.setExtraBottomOffset(20);
        chart4.setXAxisRenderer(new CustomXAxisRenderer(chart4.getViewPortHandler(), chart4.getXAxis(), chart4.getTransformer(YAxis.AxisDependency.LEFT)));

        chart4XAxis.setAxisMinimum((float) -0.4);
        chart4XAxis.setAxisMaximum((float) (dataList.size() - 0.6));
        chart4XAxis.setTextColor(Color.WHITE);
        chart4XAxis.setLabelCount(7, false);


        chart4LeftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return new DecimalFormat("#0.0").format(value) + "   ";
            }
        });


        chart4LeftAxis.setTextColor(Color.WHITE);
        chart4LeftAxis.setLabelCount(7, false);

        int min = 0;
        int max = 0;

        if (dataList.size() > 0) {
            min = (int) (Float.parseFloat(dataList.get(0).getWaterSpeed()));
            max = min;
        }

        int val = 0;

        for (int i = 0; i < dataList.size(); i++) {
            val = (int) (Float.parseFloat(dataList.get(i).getWaterSpeed()));
            if (val < min) {
                min = val;
            }

            if (val > max) {
                max = val;
            }
        }


        if (min != 0) {
            chart4LeftAxis.setAxisMinimum((float) (min - 0.2));
        }

        // Water speeds 0.3 to 1.8 cut to 0 and 1, so setAxisMinimum is skipped and setAxisMaximum gets 6.
        chart4LeftAxis.setAxisMaximum(max + 5);
        ArrayList<Entry> yVals4 = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            float val2 = Float.parseFloat(dataList.get(i).getWaterSpeed());
            yVals4.add(new Entry(i, val2));
        }
        LineDataSet set4;

        set4 = new LineDataSet(yVals4, label);
        styleSet4(set4, color, LineDataSet.Mode.LINEAR);  //折线样式

        // create a data object with the datasets
        LineData data4 = new LineData(set4);
        chart4.setData(data4);

        set4.setDrawHorizontalHighlightIndicator(true);
        set4.setHighLightColor(0);
        set4.setHighlightEnabled(true);
        chart4.highlightValue(0f, 0);

        set4.setValueFormatter((iValueFormatter, entry, i, mViewPortHandler) -> {
            return new DecimalFormat(".00").format(iValueFormatter * 100) + "%";
        });

        set4.setDrawValues(false);
        chart4.setPinchZoom(true);

        float ratio = (float) dataList.size() / 10.0f;
        Log.i("000000dataList", "ratio=" + ratio);
        chart4.fitScreen();
        chart4.zoom(ratio, 1f, 0f, 0f);
        chart4.setVisibleXRange(0f, 6f);
    }

    /**
     * Plots HarmonicTide on chart5 as the first dataset. It then uses addCurve to add
     * CombinedWater from the same list as a second dataset, which setChart5Background needs. The
     * bounds have wider margins than the other charts, min - 20 and max + 60, so tides from 35.5
     * to 210.9 cut to 35 and 210 and give 15 and 270.
     */
    public void plotChaoXi(List<WeatherUniversal24hBean.ChaoXi> dataList, String label, int color) {
        Log.i("000000dataList", "dataList=" + dataList.size());
        chart5XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = dataList.get((int) value % dataList.size()).getDatatime().substring(11, 16);
                return time;
            }
        });

        chart5XAxis.setAxisMinimum((float) -0.4);
        chart5XAxis.setAxisMaximum((float) (dataList.size() - 0.6));
        chart5XAxis.setTextColor(Color.WHITE);
        chart5XAxis.setLabelCount(7, false);

        chart5.setXAxisRenderer(new CustomXAxisRenderer(chart5.getViewPortHandler(), chart5.getXAxis(), chart5.getTransformer(YAxis.AxisDependency.LEFT)));


        chart5LeftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left labels use plain float-to-string text, so 120 prints as "120.0" and no
                // DecimalFormat rounding is applied.
                return value + "";
            }
        });


        chart5LeftAxis.setTextColor(Color.WHITE);
        chart5LeftAxis.setLabelCount(7, false);

        int min = 0;
        int max = 0;

        if (dataList.size() > 0) {
            min = (int) (Float.parseFloat(dataList.get(0).getHarmonicTide()));
            max = min;
        }

        int val = 0;

        for (int i = 0; i < dataList.size(); i++) {
            val = (int) (Float.parseFloat(dataList.get(i).getHarmonicTide()));
            if (val < min) {
                min = val;
            }

            if (val > max) {
                max = val;
            }
        }


        if (min != 0) {
            chart5LeftAxis.setAxisMinimum(min - 20);
        }
        chart5LeftAxis.setAxisMaximum(max + 60);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < dataList.size(); i++) {
            float val2 = Float.parseFloat(dataList.get(i).getHarmonicTide());
            yVals1.add(new Entry(i, val2));
        }
        LineDataSet set1;

        set1 = new LineDataSet(yVals1, label);
        styleSet5(set1, color, LineDataSet.Mode.LINEAR);  //折线样式

        // create a data object with the datasets
        LineData data = new LineData(set1);
        chart5.setData(data);

        set1.setDrawHorizontalHighlightIndicator(true);
        set1.setHighLightColor(0);

        // Second curve: combined water level
        String label2 = "";
        // Runs after setData, so there is a LineData to append to. It also runs before the value
        // formatter and setDrawValues calls below, which therefore apply only to the HarmonicTide set;
        // addCurve makes its own setHighLightColor and setDrawValues calls on its set.
        addCurve(dataList, label2, getResources().getColor(R.color.color_weather_1));

        set1.setHighlightEnabled(true);
        chart5.highlightValue(0f, 0);

        set1.setValueFormatter((iValueFormatter, entry, i, mViewPortHandler) -> {
            return new DecimalFormat(".00").format(iValueFormatter * 100) + "%";
        });

        set1.setDrawValues(false);
        chart5.setPinchZoom(true);

        float ratio = (float) dataList.size() / 13.0f;
        Log.i("000000dataList", "ratio=" + ratio);
        chart5.fitScreen();
        chart5.zoom(ratio, 1f, 0f, 0f);
        chart5.setVisibleXRange(0f, 6f);
    }

    /**
     * Supplies the layout whose views onInitData and initViewListeners look up by id.
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_weather_details;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        backButton = (ImageView) findViewById(R.id.weather_back);
        cityNameText = (TextView) findViewById(R.id.weather_city);
        locationIcon = (ImageView) findViewById(R.id.weather_location_icon);
        searchButton = (ImageView) findViewById(R.id.weather_search);
        locationPermissionText = (TextView) findViewById(R.id.weather_location_permission);
        temperatureText = (TextView) findViewById(R.id.weather_temperature);
        skyText = (TextView) findViewById(R.id.weather_state);
        skyIcon = (ImageView) findViewById(R.id.weather_state_icon);
        bannerText1 = (TextView) findViewById(R.id.weather_banner_text1);
        bannerText2 = (TextView) findViewById(R.id.weather_banner_text2);
        bannerText3 = (TextView) findViewById(R.id.weather_banner_text3);
        bannerText4 = (TextView) findViewById(R.id.weather_banner_text4);
        bannerText5 = (TextView) findViewById(R.id.weather_banner_text5);
        bannerText6 = (TextView) findViewById(R.id.weather_banner_text6);

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        weatherPresenter = new InformationRequester(this, getActivity());

        // size() is called on the result directly, so getListOf is expected to return a list,
        // possibly empty, never null.
        List<WeatherSelectedCityBean> dataList = UserPrefs.getInstance(getApplicationContext()).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");

        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // If more than one entry is flagged last, the later one sets cityName. A
                // locationLat from any flagged location entry takes precedence over a cityId from
                // another, because locationLat is checked first below.
                if (dataList.get(i).isLast()) {
                    if (dataList.get(i).isLocation()) {
                        locationLat = dataList.get(i).getLocationLat();
                        locationIcon.setVisibility(View.VISIBLE);
                    } else {
                        cityId = dataList.get(i).getCityId();
                        locationIcon.setVisibility(View.GONE);
                    }

                    cityName = dataList.get(i).getCityName();
                }
            }
        }

        // cityName is shown only when a flagged entry supplied one; the fallback branch sets the
        // text itself.
        if (!cityName.isEmpty()) {
            cityNameText.setText(cityName);
        }
        if (!locationLat.isEmpty()) {
            // Two requests go out for the same coordinates. onSuccess2 tells their responses apart
            // by URL, so the order in which they arrive does not matter.
            showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
            weatherPresenter.requestLocationInfo(locationLat);
            weatherPresenter.requestLocationData(locationLat);
            usingLocation = true;
        } else if (!cityId.isEmpty()) {
            showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
            // Integer.parseInt throws NumberFormatException if the saved city id is not a whole
            // number.
            weatherPresenter.requestCityById(Integer.parseInt(cityId));
            weatherPresenter.requestCityData(Integer.parseInt(cityId));
            usingLocation = false;
        } else {
            Log.i("dsssadasda","dasdsada");
            // With no entry flagged last, entry 0 is used. With an empty list nothing is requested
            // and the header keeps the text from the layout.
            if (dataList.size() > 0) {
                if (dataList.get(0).isLocation()) {
                    // These locals shadow the locationLat and cityId fields, so the fields stay
                    // empty after this fallback.
                    String locationLat = dataList.get(0).getLocationLat();
                    cityName = dataList.get(0).getCityName();
                    locationIcon.setVisibility(View.VISIBLE);
                    showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                    weatherPresenter.requestLocationInfo(locationLat);
                    weatherPresenter.requestLocationData(locationLat);
                    usingLocation = true;
                } else {
                    String cityId = dataList.get(0).getCityId();
                    cityName = dataList.get(0).getCityName();
                    locationIcon.setVisibility(View.GONE);
                    showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                    weatherPresenter.requestCityById(Integer.parseInt(cityId));
                    weatherPresenter.requestCityData(Integer.parseInt(cityId));
                    usingLocation = false;
                }

                cityNameText.setText(cityName);
            }
        }

    }


    /**
     * Looks up each chart with its texts and wrapper layout, then configures it. The axis fields
     * set by the configure calls are what the plot and setMarkerView methods read later, so this
     * must run before any 24-hour response is handled.
     */
    @SuppressLint("NewApi")
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        applyStatusBarTo(this);

        chart1NoText = (TextView) findViewById(R.id.weather_lineChart_1_no);
        chart1TypeText = (TextView) findViewById(R.id.weather_lineChart_1_type);
        chart1 = (CustomLineChart) findViewById(R.id.weather_lineChart_1);

        configureChart1(chart1);

        chart2NoText = (TextView) findViewById(R.id.weather_lineChart_2_no);
        chart2TypeText = (TextView) findViewById(R.id.weather_lineChart_2_type);
        chart2 = (CustomLineChart) findViewById(R.id.weather_lineChart_2);

        configureChart2(chart2);

        chart3NoText = (TextView) findViewById(R.id.weather_lineChart_3_no);
        chart3TypeText = (TextView) findViewById(R.id.weather_lineChart_3_type);
        chart3Layout = (RelativeLayout) findViewById(R.id.weather_lineChart_3_rl);
        chart3 = (CustomLineChart) findViewById(R.id.weather_lineChart_3);

        configureChart3(chart3);

        chart4NoText = (TextView) findViewById(R.id.weather_lineChart_4_no);
        chart4TypeText = (TextView) findViewById(R.id.weather_lineChart_4_type);
        chart4Layout = (RelativeLayout) findViewById(R.id.weather_lineChart_4_rl);
        chart4 = (CustomLineChart) findViewById(R.id.weather_lineChart_4);

        configureChart4(chart4);

        chart5NoText = (TextView) findViewById(R.id.weather_lineChart_5_no);
        chart5TypeText = (TextView) findViewById(R.id.weather_lineChart_5_type);

        chart5 = (CustomLineChart2) findViewById(R.id.weather_lineChart_5);
        chart5Layout = (LinearLayout) findViewById(R.id.weather_lineChart_5_ll);

        configureChart5(chart5);
    }

    /**
     * Only the back and search buttons register this listener, in onInitData. Back finishes the
     * screen, search calls PageNavigator.openAddWeather, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.weather_back) {
            finish();
        } else if (viewId == R.id.weather_search) {
            PageNavigator.openAddWeather(getActivity());
        }
    }

    /**
     * Returns early for any result other than RESULT_OK and otherwise only logs it; no state
     * changes here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Log.i(tag, "test0523---resultCode=" + resultCode);

    }


    /**
     * Calls finish after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Checks UserPrefs for a place picked elsewhere and, if one is pending, reloads the weather
     * for it. The location flag is handled first and clears all three flags after requesting, so
     * if both the location and search flags were set, the search block reads isWeatherSearch as
     * false and does nothing. Flags are cleared only when a request was made, so an empty LatLng
     * string leaves them in place for the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean weatherAdded = UserPrefs.getInstance(this).isWeatherAddSelected();
        Log.i("000000onResume:", "onResume");
        isLocationSelected = UserPrefs.getInstance(this).isLocation();
        locationLabel = UserPrefs.getInstance(this).getLatLngString();
        savedLocationName = UserPrefs.getInstance(this).getWeatherCityName();
        if (isLocationSelected) {
            if (!locationLabel.isEmpty() && weatherPresenter != null) {
                // With the add flag set, every entry's last flag is cleared, the location entry's
                // flag is set, and the list is saved. saveSelectedCity false stops onSuccess2 from
                // inserting an entry; without the add flag, saveSelectedCity true makes onSuccess2
                // insert one once realtime data arrives.
                if (weatherAdded) {
                    saveSelectedCity = false;
                    List<WeatherSelectedCityBean> dataList = UserPrefs.getInstance(getApplicationContext()).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");

                    if (dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setLast(false);
                            if (dataList.get(i).isLocation()) {
                                dataList.get(i).setLast(true);
                            }
                        }

                        // An empty list is not written back, so nothing changes in the saved
                        // history in that case.
                        UserPrefs.getInstance(getApplicationContext()).saveListOrEmpty("weather_selected_list", dataList);
                    }
                } else {
                    saveSelectedCity = true;
                }

                locationIcon.setVisibility(View.VISIBLE);
                Log.i("000000onResume:", "onResume000");
                showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                weatherPresenter.requestLocationInfo(locationLabel);
                weatherPresenter.requestLocationData(locationLabel);
                usingLocation = true;

                // Clearing the flags after the request keeps the next onResume from reloading the
                // same place.
                UserPrefs.getInstance(this).setLocation(false);
                UserPrefs.getInstance(this).setWeatherIsSearch(false);
                UserPrefs.getInstance(this).setWeatherAddSelected(false);
            }

            // The saved name updates the header even when no request was made, but only once
            // cityNameText has been bound.
            if (!savedLocationName.isEmpty()) {
                if (cityNameText != null) {
                    cityNameText.setText(savedLocationName);
                    cityName = savedLocationName;
                }

            }
        }

        isCitySelected = UserPrefs.getInstance(this).isWeatherIsSearch();
        savedCityId = UserPrefs.getInstance(this).getWeatherSearchCityId();
        savedCityName = UserPrefs.getInstance(this).getWeatherSearchCityName();

        if (isCitySelected) {
            // Mirrors the location block for a searched city, keyed by savedCityId instead of the
            // location flag.
            if (!savedCityId.isEmpty() && weatherPresenter != null) {
                if (weatherAdded) {
                    saveSelectedCity = false;
                    List<WeatherSelectedCityBean> dataList = UserPrefs.getInstance(getApplicationContext()).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");

                    if (dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setLast(false);
                            // Only entries whose city id equals savedCityId are marked last.
                            // Location entries recorded by onSuccess2 carry an empty city id, and
                            // the guard above requires savedCityId to be non-empty, so those
                            // entries never match.
                            if (dataList.get(i).getCityId().equals(savedCityId)) {
                                dataList.get(i).setLast(true);
                            }
                        }

                        UserPrefs.getInstance(getApplicationContext()).saveListOrEmpty("weather_selected_list", dataList);
                    }
                } else {
                    saveSelectedCity = true;
                }

                locationIcon.setVisibility(View.GONE);
                Log.i("000000onResume:", "onResume111");
                showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
                // Throws NumberFormatException if the saved id is not a whole number, as in
                // onInitData.
                weatherPresenter.requestCityById(Integer.parseInt(savedCityId));
                weatherPresenter.requestCityData(Integer.parseInt(savedCityId));
                usingLocation = false;

                UserPrefs.getInstance(this).setLocation(false);
                UserPrefs.getInstance(this).setWeatherIsSearch(false);
                UserPrefs.getInstance(this).setWeatherAddSelected(false);
            }

            if (!savedCityName.isEmpty()) {
                if (cityNameText != null) {
                    cityNameText.setText(savedCityName);
                    cityName = savedCityName;
                }

            }
        }

        // currentLocation is refreshed on every resume. The hint depends on usingLocation, which
        // was last set by the branches above or by onInitData.
        currentLocation = getLocation();
        if (currentLocation != null) {
            locationPermissionText.setVisibility(View.GONE);
        } else {
            if (usingLocation) {
                locationPermissionText.setVisibility(View.VISIBLE);
            } else {
                locationPermissionText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hides the title bar passed in; the layout has its own back and search buttons.
     */
    @Override
    public void attachPopup(TitleBar titlebar) {
        titlebar.setVisible(false);
    }

    /**
     * Handles the two weather responses by URL; other URLs only reach super. WEATHER_REALTIME
     * fills the header and banner and, when saveSelectedCity is set, writes the place into the
     * saved history. WEATHER_24H rebuilds each chart whose series is non-empty and hides the rest,
     * or hides all of them when the response is unsuccessful.
     */
    @Override
    public void onSuccess2(String url, String json) {
        super.onSuccess2(url, json);
        //更新天气详情：实况
        if (url.equals(UrlConstants.weatherRealUrl)) {
            Log.i("WeatherDetailsActivity=", "test0716---content=" + json);

            // An unsuccessful response or missing data leaves the header unchanged and records
            // nothing.
            WeatherDetailsRealBean respInfo = JsonUtil.fromJson(json, WeatherDetailsRealBean.class);
            if (respInfo.isSuccess() && respInfo.getData() != null) {

                temperatureText.setText(respInfo.getData().getTemperature());
                skyText.setText(respInfo.getData().getSkycon());
                bannerText1.setText(respInfo.getData().getHumidity());
                bannerText2.setText(respInfo.getData().getVisibility());
                bannerText3.setText(respInfo.getData().getWind());
                bannerText4.setText(respInfo.getData().getApparent_temperature());
                bannerText5.setText(respInfo.getData().getPressure());
                bannerText6.setText(respInfo.getData().getPrecipitation());

                // skycon is matched exactly, case included. An unmatched value leaves the previous
                // icon in place, and a null value would throw on equals.
                String skycon = respInfo.getData().getSkyconType();
                if (skycon.equals("CLEAR_DAY")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_qingtian_baitian);
                } else if (skycon.equals("CLEAR_NIGHT")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_qingtian_yejian);
                } else if (skycon.equals("PARTLY_CLOUDY_DAY")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_duoyun_baitian);
                } else if (skycon.equals("PARTLY_CLOUDY_NIGHT")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_duoyun_yejian);
                } else if (skycon.equals("CLOUDY")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_yin);
                } else if (skycon.equals("FOG")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_wu);
                } else if (skycon.equals("WIND")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_dafeng);
                } else if (skycon.equals("DUST")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_fuchen);
                } else if (skycon.equals("SAND")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_shachen);
                } else if (skycon.equals("LIGHT_HAZE")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_wumai_1);
                } else if (skycon.equals("MODERATE_HAZE")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_wumai_2);
                } else if (skycon.equals("HEAVY_HAZE")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_wumai_3);
                } else if (skycon.equals("LIGHT_RAIN")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_yu_1);
                } else if (skycon.equals("MODERATE_RAIN")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_yu_2);
                } else if (skycon.equals("HEAVY_RAIN")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_yu_3);
                } else if (skycon.equals("STORM_RAIN")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_yu_4);
                } else if (skycon.equals("LIGHT_SNOW")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_xue_1);
                } else if (skycon.equals("MODERATE_SNOW")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_xue_2);
                } else if (skycon.equals("HEAVY_SNOW")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_xue_3);
                } else if (skycon.equals("STORM_SNOW")) {
                    skyIcon.setImageResource(R.mipmap.icon_weather_xue_4);
                }

                // The flag is not cleared in this method, so each later realtime response repeats
                // the insertion until onResume sets it false again.
                if (saveSelectedCity) {
                    if (isLocationSelected) {
                        // A location entry is stored with an empty city id. This also clears the
                        // field, which onResume reloads from UserPrefs on the next resume.
                        savedCityId = "";
                    }

                    // The new entry is the only one marked last once the loop below clears the
                    // others. It carries locationLabel even for a searched city, because only the
                    // location flag tells the two kinds apart.
                    WeatherSelectedCityBean weatherSelectedCityBean = new WeatherSelectedCityBean();
                    weatherSelectedCityBean.setLocation(isLocationSelected);
                    weatherSelectedCityBean.setCityName(cityName);
                    weatherSelectedCityBean.setWeatherState(skycon);
                    weatherSelectedCityBean.setTemperature(respInfo.getData().getTemperature());
                    weatherSelectedCityBean.setLocationLat(locationLabel);
                    weatherSelectedCityBean.setCityId(savedCityId);
                    weatherSelectedCityBean.setLast(true);

                    List<WeatherSelectedCityBean> dataList = UserPrefs.getInstance(getApplicationContext()).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");

                    Log.i("WeatherDetailsActivity=", "dataList=" + dataList.size());
                    Log.i("WeatherDetailsActivity=", "dataList=" + dataList.toString());
                    // Every old entry loses its last flag, and the same pass notes whether any
                    // location entry exists.
                    if (dataList.size() > 0) {
                        boolean forLocation = false;
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setLast(false);

                            if (dataList.get(i).isLocation()) {
                                forLocation = true;
                            }
                        }

                        // When a location entry exists, a new location replaces it at index 0. A
                        // searched city replaces any entry with the same id and goes in at index
                        // 1, right after the front entry. Index 1 is always in range on that path,
                        // because the location entry is not removed there and the list keeps at
                        // least one item.
                        if (forLocation) {
                            if (isLocationSelected) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).isLocation()) {
                                        dataList.remove(i);
                                    }
                                }

                                dataList.add(0, weatherSelectedCityBean);
                            } else {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (("" + dataList.get(i).getCityId()).equals(savedCityId)) {
                                        dataList.remove(i);
                                    }
                                }

                                dataList.add(1, weatherSelectedCityBean);
                            }
                        } else {
                            // With no location entry, the new entry replaces any match and goes to
                            // the front.
                            if (isLocationSelected) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).isLocation()) {
                                        dataList.remove(i);
                                    }
                                }
                            } else {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (("" + dataList.get(i).getCityId()).equals(savedCityId)) {
                                        dataList.remove(i);
                                    }
                                }
                            }

                            dataList.add(0, weatherSelectedCityBean);
                        }


                    } else {
                        // An empty history simply gets the new entry as its only item.
                        dataList.add(0, weatherSelectedCityBean);
                    }

                    Log.i("WeatherDetailsActivity=", "dataList=" + dataList.size());

                    // Keep at most 20 entries in the selected-city history
                    if (dataList.size() > 20) {
                        // For example, 21 entries after the insert save only indexes 0 to 19, so
                        // the entry in the last position drops out.
                        List<WeatherSelectedCityBean> subList = dataList.subList(0, 20);
                        UserPrefs.getInstance(getApplicationContext()).saveListOrEmpty("weather_selected_list", subList);
                    } else {
                        UserPrefs.getInstance(getApplicationContext()).saveListOrEmpty("weather_selected_list", dataList);
                    }
                } else {
                    UserPrefs.getInstance(getApplicationContext()).getListOf(WeatherSelectedCityBean.class, "weather_selected_list");
                }

            }


        }

        if (url.equals(UrlConstants.weatherUniversal24hUrl)) {
            // The dialog is dismissed before parsing, so it closes even when the response turns
            // out unsuccessful.
            dismissProgressDialog();
            Log.i("WeatherDetailsActivity=", "test0716---content=" + json);

            WeatherUniversal24hBean respInfo = JsonUtil.fromJson(json, WeatherUniversal24hBean.class);
            if (respInfo.isSuccess() && respInfo.getData() != null) {
                //更新天气详情：24小时海温数据
                if (respInfo.getData().getSst() != null && respInfo.getData().getSst().size() > 0) {
                    // The order matters: plotSst sets the data that setChart1Background needs,
                    // then the marker is built on the configured chart, and the selection is reset
                    // to index 0 for the new data.
                    List<WeatherUniversal24hBean.Sst> sstList = respInfo.getData().getSst();

                    Log.i("WeatherDetailsActivity=", "sstList=" + sstList.toString());
                    plotSst(sstList, "", getResources().getColor(R.color.skin_color_white));
                    setChart1Background(getResources().getDrawable(R.drawable.bg_color_weather_linechart));

                    setMarkerView1();

                    // Charts 1 to 4 share ChartSelector, so once this method has run the selection
                    // is [0] whichever of them had data.
                    List<Integer> selectedIndexes = new ArrayList<>();
                    selectedIndexes.add(0);

                    ChartSelector.setSelectedIndexes(selectedIndexes);

                    chart1NoText.setVisibility(View.GONE);
                    chart1TypeText.setVisibility(View.VISIBLE);
                    chart1.setVisibility(View.VISIBLE);
                } else {
                    chart1NoText.setVisibility(View.VISIBLE);
                    chart1TypeText.setVisibility(View.GONE);
                    chart1.setVisibility(View.GONE);
                }

                //更新天气详情：24小时波浪数据
                if (respInfo.getData().getWave() != null && respInfo.getData().getWave().size() > 0) {
                    // Follows the same sequence as the Sst branch for chart2; setMarkerView2 gets
                    // the same list that plotWave drew.
                    List<WeatherUniversal24hBean.Wave> waveList = respInfo.getData().getWave();
                    Log.i("WeatherDetailsActivity=", "waveList=" + waveList.toString());
                    plotWave(waveList, "", getResources().getColor(R.color.skin_color_white));
                    setChart2Background(getResources().getDrawable(R.drawable.bg_color_weather_linechart));

                    setMarkerView2(waveList);

                    List<Integer> selectedIndexes = new ArrayList<>();
                    selectedIndexes.add(0);

                    ChartSelector.setSelectedIndexes(selectedIndexes);

                    chart2NoText.setVisibility(View.GONE);
                    chart2TypeText.setVisibility(View.VISIBLE);
                    chart2.setVisibility(View.VISIBLE);
                } else {
                    chart2NoText.setVisibility(View.VISIBLE);
                    chart2TypeText.setVisibility(View.GONE);
                    chart2.setVisibility(View.GONE);
                }

                //更新天气详情：24小时风数据
                if (respInfo.getData().getWind() != null && respInfo.getData().getWind().size() > 0) {
                    // Follows the same sequence for chart3, whose wrapper layout is shown and
                    // hidden with it.
                    List<WeatherUniversal24hBean.Wind> windList = respInfo.getData().getWind();
                    Log.i("WeatherDetailsActivity=", "windList=" + windList.toString());
                    plotWind(windList, "", getResources().getColor(R.color.skin_color_white));
                    setChart3Background(getResources().getDrawable(R.drawable.bg_color_weather_linechart));

                    setMarkerView3(windList);

                    List<Integer> selectedIndexes = new ArrayList<>();
                    selectedIndexes.add(0);

                    ChartSelector.setSelectedIndexes(selectedIndexes);

                    chart3NoText.setVisibility(View.GONE);
                    chart3TypeText.setVisibility(View.VISIBLE);
                    chart3.setVisibility(View.VISIBLE);
                    chart3Layout.setVisibility(View.VISIBLE);
                } else {
                    chart3NoText.setVisibility(View.VISIBLE);
                    chart3TypeText.setVisibility(View.GONE);
                    chart3.setVisibility(View.GONE);
                    chart3Layout.setVisibility(View.GONE);
                }

                //更新天气详情：24小时海流数据
                if (respInfo.getData().getSeawater() != null && respInfo.getData().getSeawater().size() > 0) {
                    // Follows the same sequence for chart4, whose wrapper layout is also toggled
                    // with it.
                    List<WeatherUniversal24hBean.Seawater> seawaterList = respInfo.getData().getSeawater();
                    Log.i("WeatherDetailsActivity=", "seawaterList=" + seawaterList.toString());
                    plotSeawater(seawaterList, "", getResources().getColor(R.color.skin_color_white));
                    setChart4Background(getResources().getDrawable(R.drawable.bg_color_weather_linechart));

                    setMarkerView4(seawaterList);

                    List<Integer> selectedIndexes = new ArrayList<>();
                    selectedIndexes.add(0);

                    ChartSelector.setSelectedIndexes(selectedIndexes);

                    chart4NoText.setVisibility(View.GONE);
                    chart4TypeText.setVisibility(View.VISIBLE);
                    chart4.setVisibility(View.VISIBLE);
                    chart4Layout.setVisibility(View.VISIBLE);
                } else {
                    chart4NoText.setVisibility(View.VISIBLE);
                    chart4TypeText.setVisibility(View.GONE);
                    chart4.setVisibility(View.GONE);
                    chart4Layout.setVisibility(View.GONE);
                }

                // ChaoXi uses its own selector: selection starts disabled with every index
                // selected, so 24 items give indexes 0 to 23. setMarkerView5's listener narrows it
                // to one index when an option-5 change arrives. The color_weather_2 line and a
                // transparent background drawable set chart5 apart from the white charts.
                if (respInfo.getData().getChaoxi() != null && respInfo.getData().getChaoxi().size() > 0) {
                    List<WeatherUniversal24hBean.ChaoXi> chaoXiList = respInfo.getData().getChaoxi();

                    Log.i("WeatherDetailsActivity=", "chaoXiList=" + chaoXiList.toString());
                    plotChaoXi(chaoXiList, "", getResources().getColor(R.color.color_weather_2));
                    setChart5Background(getResources().getDrawable(R.drawable.bg_color_weather_linechart_transparent));

                    setMarkerView5(chaoXiList);

                    ChaoXiSelector.setSelectable(false);

                    List<Integer> selectedIndexes = new ArrayList<>();

                    for (int i = 0; i < chaoXiList.size(); i++) {
                        selectedIndexes.add(i);
                    }

                    ChaoXiSelector.setSelectedIndexes(selectedIndexes);

                    chart5NoText.setVisibility(View.GONE);
                    chart5TypeText.setVisibility(View.VISIBLE);
                    chart5.setVisibility(View.VISIBLE);
                    chart5Layout.setVisibility(View.VISIBLE);
                } else {
                    chart5NoText.setVisibility(View.VISIBLE);
                    chart5TypeText.setVisibility(View.GONE);
                    chart5.setVisibility(View.GONE);
                    chart5Layout.setVisibility(View.GONE);
                }
            } else {
                // An unsuccessful response or one without data hides all five charts and shows
                // their "no" texts; the header from the realtime response stays as it was.
                chart1NoText.setVisibility(View.VISIBLE);
                chart1TypeText.setVisibility(View.GONE);
                chart1.setVisibility(View.GONE);

                chart2NoText.setVisibility(View.VISIBLE);
                chart2TypeText.setVisibility(View.GONE);
                chart2.setVisibility(View.GONE);

                chart3NoText.setVisibility(View.VISIBLE);
                chart3TypeText.setVisibility(View.GONE);
                chart3.setVisibility(View.GONE);
                chart3Layout.setVisibility(View.GONE);

                chart4NoText.setVisibility(View.VISIBLE);
                chart4TypeText.setVisibility(View.GONE);
                chart4.setVisibility(View.GONE);
                chart4Layout.setVisibility(View.GONE);

                chart5NoText.setVisibility(View.VISIBLE);
                chart5TypeText.setVisibility(View.GONE);
                chart5.setVisibility(View.GONE);
                chart5Layout.setVisibility(View.GONE);
            }


        }
    }

}
