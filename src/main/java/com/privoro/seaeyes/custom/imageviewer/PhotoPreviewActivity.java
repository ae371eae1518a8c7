/*
 * Shows a full-screen, swipeable image preview with a "current/total" page indicator. During view
 * setup it reads the launch intent, and if the intent carries the "mPreViewImageList" list it
 * pages through it with UrlImageAdapter. When a sticky PhotoPreviewBeanEvent is delivered, a
 * MyImageAdapter over in-memory bitmaps replaces that pager. Both paths start at the intent's
 * "currentPosition" extra and keep currentPosition in step with swipes. With a "from" extra,
 * finishing reports the page on screen back to the caller, and onDestroy clears the sticky event
 * so these bitmaps are not delivered again.
 */
package com.privoro.seaeyes.custom.imageviewer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;

public class PhotoPreviewActivity extends AppActivity implements View.OnClickListener {



    private UrlImageAdapter urlAdapter;

    private PhotoViewPager viewPager;

    private ArrayList<String> imageUrls;

    private List<PhotoPreviewBeanEvent.BitmapBean> bitmapList = new ArrayList<>();

    private int currentPosition;

    private ImageView backButton;

    private TextView pageIndicator;

    private RelativeLayout showLayout;

    private TextView shareButton;
    private String from;
    private MyImageAdapter imageAdapter;
    String tag = this.getClass().getSimpleName();

    /**
     * Because the subscription is sticky, the last posted event arrives even if it was posted
     * before this activity subscribed. An empty or null list leaves whatever pager initUrlPager
     * set up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoPreviewEvent(PhotoPreviewBeanEvent event) {
        Log.i(tag,"===> Event(PhotoPreviewBeanEvent event)()---event.getBitmapList().size()=" + (event.getBitmapList() == null ? "null" : event.getBitmapList().size()));
        bitmapList = event.getBitmapList();

        if (null != bitmapList&&bitmapList.size()>0) {
            initBitmapPager();
        }
    }
 private void initBitmapPager(){
     currentPosition = getIntent().getIntExtra("currentPosition", 0);

     if (null != bitmapList&&bitmapList.size()>0) {
         // Java adds before it concatenates here, so currentPosition 2 with five bitmaps shows
         // "3/5".
         pageIndicator.setText(currentPosition + 1 + "/" + bitmapList.size());

         // Setting this adapter replaces any URL adapter that initUrlPager set earlier.
         imageAdapter = new MyImageAdapter(bitmapList, this);
         viewPager.setAdapter(imageAdapter);
         viewPager.setCurrentItem(currentPosition, false);
         viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
             @Override
             public void onPageSelected(int position) {
                 super.onPageSelected(position);
                 currentPosition = position;
                 pageIndicator.setText(currentPosition + 1 + "/" + bitmapList.size());
             }
         });
     }
    }

    private void initUrlPager() {

        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        imageUrls = getIntent().getStringArrayListExtra("mPreViewImageList");


        if (null != imageUrls && imageUrls.size() > 0) {
            // With a single URL the indicator keeps its layout text, so no "1/1" is shown.
            if (imageUrls.size() > 1) {
                pageIndicator.setText(currentPosition + 1 + "/" + imageUrls.size());
            }
            urlAdapter = new UrlImageAdapter(imageUrls, this);

            viewPager.setAdapter(urlAdapter);
            viewPager.setCurrentItem(currentPosition, false);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPosition = position;
                    if (imageUrls.size() > 1) {
                        pageIndicator.setText(currentPosition + 1 + "/" + imageUrls.size());
                    }
                }
            });
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_photo_preview;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    @Override
    public void finish() {
        // Only callers that passed a "from" extra get a result: RESULT_OK with the pager's current
        // item under "position". It is set before super.finish() so that it is delivered.
        if (!TextUtils.isEmpty(from)) {
            Intent intent = new Intent();
            intent.putExtra("position", viewPager.getCurrentItem());
            setResult(RESULT_OK, intent);
        }

        super.finish();
        // When coming from "detail", the closing animation is turned off.
        // overridePendingTransition has to follow finish() to take effect.
        if (!TextUtils.isEmpty(from) && from.equals("detail")) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        applyStatusBarTo(this);
        StatusBarUtils
                .setStatusBarDarkMode(this, true, false);

        backButton = findViewById(R.id.iv_back);
        pageIndicator = findViewById(R.id.tv_page_size);
        showLayout = findViewById(R.id.rl_show);
        shareButton = findViewById(R.id.tv_share);
        showLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager_photo);

        // from is kept in a field because finish reads it later to decide on the result and the
        // transition.
        from = getIntent().getStringExtra("from");
        initUrlPager();


        // When a caller passed "from", the back button is hidden, and tapping a URL page
        // (UrlImageAdapter finishes the activity) still closes the screen. The share button is
        // always hidden on this screen.
        if (!TextUtils.isEmpty(from))
            backButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public void onClick(View v) {
        // Only backButton is registered with this listener, so any click here means finish.
        finish();
    }




    @Override
    public void onDestroy() {
        // Removing the sticky event stops this bitmap list from being delivered to the next
        // preview screen that subscribes.
        PhotoPreviewBeanEvent beanEvent = EventBus.getDefault().getStickyEvent(PhotoPreviewBeanEvent.class);
        if (beanEvent != null) {
            EventBus.getDefault().removeStickyEvent(beanEvent);
        }
        super.onDestroy();
    }

}
