/*
 * Previews in-memory bitmaps in a swipeable pager and lets the user share the one on screen. A
 * sticky PhotoPreviewBeanEvent supplies the bitmaps, and initBitmapPager builds a MyImageAdapter
 * over them, keeping currentPosition and currentBitmap in step with swipes. The share button opens
 * ShareDialogUtil's dialog with currentBitmap and the Weibo API registered in initViewListeners. A
 * share that completes through Weibo comes back via onActivityResult, and a "share" String posted
 * on the event bus has the same effect. Both award growth value through UserApiClient.
 */
package com.privoro.seaeyes.custom.imageviewer;

import app.account.UserApiClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;

public class PhotoPreviewSharePosterActivity extends AppActivity implements HandlerUtils.MessageCallback, View.OnClickListener {

    String tag = this.getClass().getSimpleName();

    private PhotoViewPager viewPager;

    private List<PhotoPreviewBeanEvent.BitmapBean> bitmapList = new ArrayList<>();

    private MyImageAdapter imageAdapter;

    private int currentPosition;

    private ImageView backButton;

    private TextView pageIndicator;

    private TextView shareButton;

    private boolean isSharing;
    private IWBAPI weiboApi;

    private HandlerUtils.WeakHandler handler;

    private Bitmap posterBitmap;
    private Bitmap currentBitmap;
    private Context context;
    private String shareUrl = "https://www.pgyer.com/exampleapp";
    private UserApiClient sharePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    /**
     * Sticky delivery means the bitmaps arrive even if they were posted before this activity
     * subscribed. An empty list leaves the pager with no adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoPreviewEvent(PhotoPreviewBeanEvent event) {
        Log.i(tag, "===> Event(PhotoPreviewBeanEvent event)()---event.getBitmapList().size()=" + event.getBitmapList().size());
        bitmapList = event.getBitmapList();

        if (null != bitmapList && bitmapList.size() > 0) {
            initBitmapPager();
        }
    }

    /**
     * Any String posted on the bus arrives here. Null is ignored before equals is called, and only
     * exactly "share" counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String key) {
        if (null == key) {
            return;
        }

        if (key.equals("share")) {

            sharePresenter.addGrowthValue(37);
        }
    }

    private void initBitmapPager() {
        // The intent's "currentPosition" must be a valid index into bitmapList, because
        // currentBitmap is read from it before any range check.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // currentBitmap is seeded here because the listener below is added after setCurrentItem
        // and so never covers the starting page.
        currentBitmap = bitmapList.get(currentPosition).getBitmap();

        if (null != bitmapList && bitmapList.size() > 0) {
            pageIndicator.setText(currentPosition + 1 + "/" + bitmapList.size());
            imageAdapter = new MyImageAdapter(bitmapList, this);
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(currentPosition, false);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPosition = position;

                    // The initial text is always set, but later updates happen only when there is
                    // more than one bitmap, which is the only case where a swipe can occur.
                    if (bitmapList.size() > 1) {
                        pageIndicator.setText(currentPosition + 1 + "/" + bitmapList.size());
                    }
                    // currentBitmap follows the visible page, so the share button always sends
                    // what is on screen.
                    currentBitmap = bitmapList.get(position).getBitmap();
                }
            });
        }
    }

    private void initLayoutExtras() {
    }

    private void initWeiboSdk() {

        // Registers the Weibo SDK for this activity. weiboApi is later passed to the share dialog
        // and used by handleWeiboResult to read the client's reply.
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");

        weiboApi = WBAPIFactory.createWBAPI(PhotoPreviewSharePosterActivity.this);
        weiboApi.registerApp(PhotoPreviewSharePosterActivity.this, mAuthInfo);
    }

    private void handleWeiboResult(Intent data) {
        // receives the result of a share started in the Weibo client
        if (weiboApi != null)
            weiboApi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    ToastUtils2.showWarningDialog(getString(R.string.shared_successful));
                    // A successful Weibo share awards the same growth value as the "share" bus
                    // event.
                    sharePresenter.addGrowthValue(37);
                }

                @Override
                public void onError(UiError error) {
                    ToastUtils2.showDialogMessage(getString(R.string.shared_failure));
                    Log.i(tag, "WeiboException---" + error.errorMessage);
                }

                @Override
                public void onCancel() {
                    ToastUtils2.showDialogMessage(getString(R.string.user_cancel_share));
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Weibo handler whatever the requestCode is.
        // handleWeiboResult does nothing until initWeiboSdk has set weiboApi.
        handleWeiboResult(data);

    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // This needs initViewListeners to have run first, because that is where backButton and
        // shareButton are assigned.
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        context = this;
        viewPager = findViewById(R.id.view_pager_photo);
        backButton = findViewById(R.id.iv_back);
        pageIndicator = findViewById(R.id.tv_page_size);
        shareButton = findViewById(R.id.tv_share);

        // The handler is kept in a field so that onDestroy can drop its pending messages.
        handler = new HandlerUtils.WeakHandler(PhotoPreviewSharePosterActivity.this);
        initWeiboSdk();

        sharePresenter = new UserApiClient(this, this);

        applyStatusBarTo(this);
        StatusBarUtils
                .setStatusBarDarkMode(this, true, false);

    }

    @Override
    public void attachPopup(TitleBar titleBar) {

        titleBar.setVisible(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_share) {
            // The share dialog opens only once bitmaps have arrived and the position is in range.
            // Otherwise the tap does nothing.
            if (null != bitmapList && bitmapList.size() > 0 && currentPosition < bitmapList.size()) {
                ShareDialogUtil.showShareDialog(this, getWindow(), currentBitmap, weiboApi);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the sticky event keeps these bitmaps from reaching the next subscriber.
        // Removing all handler callbacks and messages stops them from running after the activity
        // is gone.
        PhotoPreviewBeanEvent beanEvent = EventBus.getDefault().getStickyEvent(PhotoPreviewBeanEvent.class);
        if (beanEvent != null) {
            EventBus.getDefault().removeStickyEvent(beanEvent);
        }

        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(Message msg) {
    }
}
