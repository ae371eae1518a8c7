package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.CalendarAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CalendarBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.GridItemDecorationCalendar;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import app.account.UserSignService;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.DateHelper;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MyPointsActivity extends AppActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleText;
    private TextView totalScoreText;
    private TextView scoreExpireText;
    private RelativeLayout exchangeRecordLayout;
    private TextView continuousDaysText;
    private Button signInButton;
    private RelativeLayout giftLayout;

    private CalendarAdapter calendarAdapter;
    private ProgressLinearLayout progressLayout;
    private CalendarBean calendarData;
    private UserSignService signPresenter;
    private List<CalendarBean.DataBean.SignListBean> signList;
    private List<CalendarBean.DataBean.SignListBean> visibleWeekList;
    private List<CalendarBean.DataBean.SignListBean> currentWeekList;
    private boolean expanded;
    private ImageView expandToggle;
    private TextView integralDescText;

    private Handler handler = new Handler();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_points;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        backButton.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.label_my_score));
        signPresenter = new UserSignService(this, this);
        signPresenter.getSignInfo();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        applyStatusBarTo(this);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        totalScoreText = (TextView) view.findViewById(R.id.tv_total_score);
        scoreExpireText = (TextView) view.findViewById(R.id.tv_score_expiration_time);
        exchangeRecordLayout = (RelativeLayout) view.findViewById(R.id.rl_receipts_payments_exchange_record);
        continuousDaysText = (TextView) view.findViewById(R.id.tv_consecutive_check_in_days);
        signInButton = (Button) view.findViewById(R.id.bt_sign_in);
        RecyclerView calendarRecyclerView = (RecyclerView) view.findViewById(R.id.rv_calendar);
        expandToggle = (ImageView) view.findViewById(R.id.iv_spanner);
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        integralDescText = (TextView) view.findViewById(R.id.tv_integral_description);
        integralDescText.setOnClickListener(this);
        giftLayout = (RelativeLayout) view.findViewById(R.id.rl_score_change_gift);

        int spanCount = 7;
        int spacing = 10;
        boolean includeEdge = true;

        calendarRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        calendarRecyclerView.addItemDecoration(new GridItemDecorationCalendar(this, spanCount, spacing, includeEdge));

        List<CalendarBean.DataBean.SignListBean> list = new ArrayList<>();
        calendarAdapter = new CalendarAdapter(list);

        calendarRecyclerView.setAdapter(calendarAdapter);

    }

    @Override
    public void onError2(String uri, Exception exception) {
        Log.d(tag, "showErrorView() url=" + uri + " msg=" + exception.getMessage());//重试按钮
        if (progressLayout == null) return;
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), v -> {
            progressLayout.showLoading();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    signPresenter.getSignInfo();
                    handler.removeCallbacks(this);
                }
            }, 1000);
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_receipts_payments_exchange_record:
                PageNavigator.openIntegral(this, totalScore);
                break;
            case R.id.tv_integral_description:
                PageNavigator.openWebView(this, AppUtil.isEnglishLocale() ?
                        "https://app.example/static/files/yaoqing/score_explain_en.html" :
                        "https://app.example/static/files/yaoqing/score_explain.html", "instructions");
                break;
            case R.id.rl_score_change_gift:
                PageNavigator.openPointsMall(this);
                break;
        }
    }


    @Override
    public void onProtoResponse(String uri, ResponseProto.responseMessage message) {
        super.onProtoResponse(uri, message);
        if (uri.equals(UrlConstants.signInfoUrl)) {//初始化日历
            String json = JsonUtil.toJson(message);
            calendarData = JsonUtil.fromJson(json, CalendarBean.class);
            if (calendarData.isSuccess()) {
                signList = calendarData.getData().getSignList();
                visibleWeekList = new ArrayList<>();
                currentWeekList = new ArrayList<>();
                bindSummary();
                setupCalendar();
                Log.i(tag,"test0511 showResultView() 积分区间  第一次  加载~~~~~~~~~~~~~~");
            }
        } else if (uri.equals(UrlConstants.signUrl)) {//签到
            Log.i(tag,"test0425 showResultView() URL_SIGN_IN");
            String str = JsonUtil.toJson(message);
            ProtoDataResult data = JsonUtil.fromJson(str, ProtoDataResult.class);
            if (data.isSuccess()) {
                signPresenter.getSignInfo();
                ToastUtils2.showWarningDialog(getResources().getString(R.string.label_points) + "+" + data.getData().getRewardScore());
            }
        } else if (uri.equals(UrlConstants.supplementarySignUrl)) {//补签到
            String str = JsonUtil.toJson(message);
            ProtoDataResult data = JsonUtil.fromJson(str, ProtoDataResult.class);
            if (data.isSuccess()) {
                signPresenter.getSignInfo();
                ToastUtils2.showWarningDialog(getResources().getString(R.string.label_points) + "+" + data.getData().getRewardScore());
            }
        }
    }

    private String totalScore;

    private void bindSummary() {
        exchangeRecordLayout.setOnClickListener(this);
        totalScore = calendarData.getData().getSumScore();
        totalScoreText.setText(calendarData.getData().getSumScore());
        scoreExpireText.setText(String.format(getResources().getString(R.string.label_point_expiration_time_tips), calendarData.getData().getInvalidScore()));
        scoreExpireText.setVisibility(calendarData.getData().getInvalidScore() == 0 ? View.GONE : View.VISIBLE);
        continuousDaysText.setText(String.format(getResources().getString(R.string.label_continue_sign_days), calendarData.getData().getContinuousSignCount()));

        boolean isSignedForToday = false;
        String todayStr = DateHelper.getDateString(DateHelper.getDeviceTimeZoneId());
        for (CalendarBean.DataBean.SignListBean signListBean : calendarData.getData().getSignList()) {
            int sameDate = DateHelper.compareDates(signListBean.getSignDate(), todayStr, "yyyy-MM-dd");
            if (sameDate != 0) continue;
            isSignedForToday = !StringUtils2.isEmpty(signListBean.getIsSign()) && signListBean.getIsSign().equals("Y");
            Log.i(tag,"test0425---isSignedForToday="+isSignedForToday+" signListBean.getSignDate()="+signListBean.getSignDate());
            signInButton.setEnabled(!isSignedForToday);
            signInButton.setText(getResources().getString(isSignedForToday ? R.string.label_signed_in : R.string.label_sign_in));
            break;
        }

    }

    private void setupCalendar() {
        String todayStr = DateHelper.getDateString(DateHelper.getDeviceTimeZoneId());
        int year = Integer.parseInt(todayStr.split("-")[0]);
        int month = Integer.parseInt(todayStr.split("-")[1]);

        int prevMonth = month == 1 ? 12 : month - 1;
        // in January the previous month is last year's December
        String prevMonthLastDayStr = DateHelper.formatDate(DateHelper.getMonthEnd(month == 1 ? year - 1 : year, prevMonth), "yyyy-MM-dd");
        String thisMonthLastDayStr = DateHelper.formatDate(DateHelper.getMonthEnd(year, month), "yyyy-MM-dd");
        // this month's first day: when it is a Sunday, the grid's rows start there
        String fullMonthDayStr = todayStr.substring(0, 8) + "01";


        int prevMonthLastDayForWeekIndex = DateHelper.getDayOfWeek(prevMonthLastDayStr);
        int thisMonthLastDayForWeekIndex = DateHelper.getDayOfWeek(thisMonthLastDayStr);
        int fullMonthLastDayForWeekIndex = DateHelper.getDayOfWeek(fullMonthDayStr);
        for (int i = 0; i < signList.size(); i++) {

            if (fullMonthLastDayForWeekIndex == 1) {
                if (signList.get(i).getSignDate().equals(fullMonthDayStr)) {
                    visibleWeekList = signList.subList(i, 42);
                    break;
                }
            } else {
                int startIndex = 6 - (prevMonthLastDayForWeekIndex - 1);
                int endIndex = 7 - thisMonthLastDayForWeekIndex;
                if (signList.get(i).getSignDate().equals(thisMonthLastDayStr)) {
                    visibleWeekList = signList.subList(startIndex, i + endIndex + 1);
                    break;
                }
            }

        }

        // the row of 7 days that contains today
        for (int i = 0; i < visibleWeekList.size(); i++) {
            int rowType = DateHelper.compareDates(visibleWeekList.get(i).getSignDate(), todayStr, "yyyy-MM-dd");
            if (rowType == 0) {
                int start = i / 7 * 7;
                currentWeekList = visibleWeekList.subList(start, start + 7);
            }
        }

        calendarAdapter.setMakeUpFlag(calendarData.getData().getSurplusCount());
        calendarAdapter.setList(expanded ? visibleWeekList : currentWeekList);
        expandToggle.setImageResource(expanded ? R.mipmap.icon_expansion_up : R.mipmap.icon_expansion_down);
        expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                calendarAdapter.setList(expanded ? visibleWeekList : currentWeekList);
                expandToggle.setImageResource(expanded ? R.mipmap.icon_expansion_up : R.mipmap.icon_expansion_down);
            }
        });


        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signPresenter.signIn();
            }
        });

        calendarAdapter.addChildClickViewIds(R.id.iv_sign_in);
        calendarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_sign_in) {
                    String signDate = ((CalendarBean.DataBean.SignListBean) calendarAdapter.getData().get(position)).getSignDate();
                    boolean isSign = ((CalendarBean.DataBean.SignListBean) calendarAdapter.getData().get(position)).getIsSign().equals("Y");
                    int actualMonth = Integer.parseInt(signDate.split("-")[1]);
                    int makeupFlag = calendarAdapter.getMakeUpFlag();
                    if (actualMonth == month && DateHelper.compareDates(signDate, todayStr, "yyyy-MM-dd") < 0 && !isSign && makeupFlag != 0) {
                        String title = String.format(getResources().getString(R.string.label_use_points_to_sign_up), "15");
                        String contentText = String.format(getResources().getString(R.string.label_dialog_sign_describe), makeupFlag);
                        DialogBean dialogBean = new DialogBean();
                        dialogBean
                                .setTitleText(title)
                                .setContentText(contentText)
                                .setPositiveText(getString(R.string.label_fill_check))
                                .setNegativeTextColor(getResources().getColor(R.color.color_app_blue))
                                .setPositiveTextColor(getResources().getColor(R.color.color_app_blue));
                        AppUtil.showCustomDialog(MyPointsActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean positive) {
                                if (positive){
                                    signPresenter.supplementarySign(signDate);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
}
