/*
 * Shows a level page built from the launching intent's extras: the current score, the next score,
 * a level number, a level name and whether the page belongs to the viewer. initViewListeners binds
 * the view fields and the click handlers, and onInitData then fills those views, so it needs the
 * binding to have happened first. onInitData calls applyLevelTheme to colour the screen and swap
 * its images for the level. When the page is the viewer's own, it also sizes a progress bar to the
 * ratio between the two scores after the first layout pass.
 */
package com.privoro.seaeyes.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.StatusBarUtils;

import app.titlebar.TitleBar;

/**
 * The view fields are public and are also read through the static getters below, which the
 * anonymous layout listener in onInitData uses.
 */
public class LevelActivity extends AppActivity implements View.OnClickListener {
    public LinearLayout progressLayout;
    public View progressView;
    public TextView scoreText;
    public TextView levelNameText;
    public ImageView levelImage;
    public ImageView levelTextIcon;
    public TextView moreText;
    public ImageView backButton;
    public RelativeLayout gradientLayout;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_level;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Missing extras fall back to 0 for both scores and to 1 for the level, so a bare intent
        // shows "0/0" with the level-1 theme.
        int currentScore = getIntent().getIntExtra("currentScore", 0);
        int nextScore = getIntent().getIntExtra("nextScore", 0);
        int level = getIntent().getIntExtra("level", 1);
        String scoreName = getIntent().getStringExtra("scoreName");
        boolean isMyself = getIntent().getBooleanExtra("isMyself", false);
        // With scores of 120 and 300 the label reads "120/300".
        String score = currentScore + "/" + nextScore;
        scoreText.setText(score);
        levelNameText.setText(scoreName);
        // The theme is applied before the ownership check, so other users' pages are still
        // coloured by level.
        applyLevelTheme(level);
        // On someone else's page the score and the bar are hidden rather than gone, so they keep
        // their space and the layout does not shift. The return means no layout listener is added.
        if (!isMyself){
            scoreText.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // Size the progress bar to the score ratio once the container has been laid out
        progressLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The ratio is computed in double so that integer division does not truncate it to
                // 0. For example, a 600 px container with 120/300 gives 600 × 0.4 = 240 px.
                int width = (int) (getProgressLayout(LevelActivity.this).getWidth() * (currentScore * 1.0 / nextScore));
                // The new LayoutParams use the container's height and replace any params the bar
                // had before, including its weight and margins.
                getProgressView(LevelActivity.this).setLayoutParams(new LinearLayout.LayoutParams(width, getProgressLayout(LevelActivity.this).getHeight()));
                // The listener removes itself so the sizing runs only once. Setting new layout
                // params asks for another layout, which would otherwise call this listener again.
                getProgressLayout(LevelActivity.this).removeOnLayoutChangeListener(this);
            }
        });

    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        applyStatusBarTo(this);
        progressLayout = findViewById(R.id.ll_progress);
        progressView = findViewById(R.id.v_progress);
        scoreText = findViewById(R.id.tv_level_content);
        levelNameText = findViewById(R.id.tv_level_name);
        levelImage = findViewById(R.id.iv_level);
        levelTextIcon = findViewById(R.id.iv_level_text);
        moreText = findViewById(R.id.tv_more);
        backButton = findViewById(R.id.iv_back);
        gradientLayout = findViewById(R.id.rl_level);
        // The same activity handles clicks on both the "more" text and the back icon, and tells
        // them apart by view id in onClick.
        moreText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back icon closes this screen. The "more" text opens the level explanation page
        // through PageNavigator.
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.tv_more){
            PageNavigator.openLevelExplain(this);
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Disables the title bar passed in by the base class.
        titleBar.setVisible(false);
    }

    /**
     * Returns the field's value at the time of the call, so it reflects whatever initViewListeners
     * bound.
     */
    public static LinearLayout getProgressLayout(LevelActivity context) {
        return context.progressLayout;
    }

    public static View getProgressView(LevelActivity context) {
        return context.progressView;
    }

    /**
     * Every case sets the same six properties: the text colour of the name and the score, the
     * level animation, the gradient background, the level text icon and the bar background.
     * Because default shares case 1, any level outside 1 to 10 gets the level-1 look.
     */
    public final void applyLevelTheme(int level) {
        switch (level) {
            case 1:
            default:
                levelNameText.setTextColor(Color.parseColor("#1C1B27"));
                scoreText.setTextColor(Color.parseColor("#1C1B27"));
                AppUtil.loadAnimation("anim/anim_level_1.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_1);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv1);
                progressView.setBackgroundResource(R.drawable.bg_color_level_1);
                break;
            case 2:
                levelNameText.setTextColor(Color.parseColor("#28508C"));
                scoreText.setTextColor(Color.parseColor("#28508C"));
                AppUtil.loadAnimation("anim/anim_level_2.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_2);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv2);
                progressView.setBackgroundResource(R.drawable.bg_color_level_2);
                break;
            case 3:
                levelNameText.setTextColor(Color.parseColor("#0073BB"));
                scoreText.setTextColor(Color.parseColor("#0073BB"));
                AppUtil.loadAnimation("anim/anim_level_3.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_3);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv3);
                progressView.setBackgroundResource(R.drawable.bg_color_level_3);
                break;
            case 4:
                levelNameText.setTextColor(Color.parseColor("#3743D4"));
                scoreText.setTextColor(Color.parseColor("#3743D4"));
                AppUtil.loadAnimation("anim/anim_level_4.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_4);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv4);
                progressView.setBackgroundResource(R.drawable.bg_color_level_4);
                break;
            case 5:
                levelNameText.setTextColor(Color.parseColor("#5E00B2"));
                scoreText.setTextColor(Color.parseColor("#5E00B2"));
                AppUtil.loadAnimation("anim/anim_level_5.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_5);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv5);
                progressView.setBackgroundResource(R.drawable.bg_color_level_5);
                break;
            case 6:
                levelNameText.setTextColor(Color.parseColor("#8A00C1"));
                scoreText.setTextColor(Color.parseColor("#8A00C1"));
                AppUtil.loadAnimation("anim/anim_level_6.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_6);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv6);
                progressView.setBackgroundResource(R.drawable.bg_color_level_6);
                break;
            case 7:
                levelNameText.setTextColor(Color.parseColor("#B2001C"));
                scoreText.setTextColor(Color.parseColor("#B2001C"));
                AppUtil.loadAnimation("anim/anim_level_7.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_7);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv7);
                progressView.setBackgroundResource(R.drawable.bg_color_level_7);
                break;
            case 8:
                levelNameText.setTextColor(Color.parseColor("#C83900"));
                scoreText.setTextColor(Color.parseColor("#C83900"));
                AppUtil.loadAnimation("anim/anim_level_8.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_8);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv8);
                progressView.setBackgroundResource(R.drawable.bg_color_level_8);
                break;
            case 9:
                levelNameText.setTextColor(Color.parseColor("#E56004"));
                scoreText.setTextColor(Color.parseColor("#E56004"));
                AppUtil.loadAnimation("anim/anim_level_9.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_9);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv9);
                progressView.setBackgroundResource(R.drawable.bg_color_level_9);
                break;
            case 10:
                // Level 10 uses the same text colour as level 5 but its own animation, gradient,
                // icon and bar assets.
                levelNameText.setTextColor(Color.parseColor("#5E00B2"));
                scoreText.setTextColor(Color.parseColor("#5E00B2"));
                AppUtil.loadAnimation("anim/anim_level_10.png", levelImage);
                gradientLayout.setBackgroundResource(R.drawable.shape_gradient_level_10);
                levelTextIcon.setBackgroundResource(R.mipmap.icon_text_lv10);
                progressView.setBackgroundResource(R.drawable.bg_color_level_10);
                break;
        }
    }
}
