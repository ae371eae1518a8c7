package cn.dalvevel.base.swipeback.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities in the base module: an AppCompatActivity whose swipe-to-go-back
 * gesture can be switched off. BaseActivity switches it off for every screen.
 */
public class SwipeBackActivity extends AppCompatActivity {

    public boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
