/*
 * Edits an article as an ordered list of ParagraphBean entries keyed "CONTENT", "TITLE" or "PIC".
 * The entries are shown in a RecyclerView whose header holds the cover and title and whose footer
 * holds the subject labels, and a start drawer lists the titles. Inserting a picture or title
 * splits the focused text paragraph at the cursor. The list is then stripped of empty entries by
 * filterNonEmpty and re-padded with empty CONTENT separators by withSeparators before it goes back
 * to the adapter. Results from sub-screens arrive in onActivityResult, and after each change
 * canSaveDraft and canPublishArticle decide which of save, preview and publish are enabled. Saves,
 * article fetches and one-at-a-time picture uploads run through the request helpers, and first-run
 * guide popups chain through UserPrefs flags.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ParagraphEditAdapter;
import com.privoro.seaeyes.adapter.ParagraphListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ArticleBean;
import com.privoro.seaeyes.bean.ArticleResult;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.custom.CustomLinearLayout;
import com.privoro.seaeyes.custom.ExistPublishDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.account.AppRequestService;
import app.account.InformationRequester;
import app.account.UserApiClient;
import app.config.UrlConstants;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.popup.GuidePopupBuilder;
import app.util.DensityUtil;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All clickable controls share this class's onClick, so a new button needs its id added to that
 * switch as well as setOnClickListener(this) in initViewListeners.
 */
public class PublishArticleActivity extends AppActivity implements View.OnClickListener {
    /**
     * onActivityResult dispatches on these three codes together with the literal codes 33, 66 and
     * 77.
     */
    public static final int REQUEST_TITLE_EDIT = 1;
    public static final int REQUEST_PARAGRAPH_EDIT = 2;
    public static final int REQUEST_PARAGRAPH_LIST = 3;
    /**
     * Server paths returned by body-picture uploads, in upload order. replaceUploadedPaths pairs
     * entry i here with local path i of the batch, and the list is cleared once the batch
     * completes.
     */
    public List<String> mPicPaths = new ArrayList<>();

    public TextView mPublishText;
    public TextView mSaveText;
    public TextView mPreviewText;
    public TextView mChannelText;
    public TextView mParagraphListText;
    public TextView mOriginalText;
    public ConstraintLayout mTitleLayout;
    public RelativeLayout mBottomLayout;
    public TextView mGuide7Text;
    public TextView mGuide8Text;

    public DrawerLayout mDrawerLayout;
    public LinearLayout mCoverContainer;
    public RecyclerView mListRecycler;
    public LinearLayout mLayoutFoot;

    public RelativeLayout mCoverLayout;
    public EditText mTitleEdit;
    public LabelsView mSubjectLabels;
    public RecyclerView mListParagraphRecycler;
    public LinearLayoutManager mLinearLayoutManager;
    public EditText mAddParagraphTextEdit;
    /**
     * Adapter data index of the focused text paragraph, captured by syncCurrentParagraph.
     * insertTitleParagraph inserts at this index and scrollAfterInsert scrolls relative to it.
     */
    public int mCurrentParagraphIndex;
    public ParagraphListAdapter mParagraphListAdapter;
    public ParagraphEditAdapter mParagraphAdapter;
    public ImageView mCoverImage;
    public ImageView mAddPic;
    public ImageView mAddTitle;
    public ImageView mAddSubject;
    public ImageView mChange;
    public CustomLinearLayout mRootLayout;
    public String mArticleId;
    public String mCover;
    /**
     * Last text reported by the paragraph text listener. The title watcher uses its length so
     * typed body text still enables save and preview.
     */
    public String mCurrentText="";
    /**
     * Data index of the TITLE or PIC entry the user tapped to edit; -1 means none was tapped, and
     * the edit results are then ignored.
     */
    public int mEditIndex=-1;
    /**
     * "1" for the save and exit-dialog paths, "2" for publish. onProtoResponse reads it to decide
     * whether to stay open or finish.
     */
    public String mMode="1";//保存文章模式
    /**
     * "0" is also what a channel result without a name resets this to.
     */
    public String mChannelId = "0";
    public String mChannelName;
    public String mSubjectId;
    public String mSubjectName;
    public boolean mFlag;
    /**
     * Set only by the exit dialog's save, so the save response finishes the activity instead of
     * showing a toast.
     */
    public boolean mIsFinish =false;
    /**
     * Any edit made after loading sets this, and onBackPressed then offers the save dialog instead
     * of closing silently.
     */
    public boolean mIsEdited = false;
    public boolean mCanClose = false;
    public boolean mReIn = false;
    /**
     * Title as loaded from an existing article or draft. The title watcher treats text equal to it
     * as unedited.
     */
    public String mBackTitle="";

    public List<SubjectBean> mSubjectList = new ArrayList<>();
    /**
     * Latest normalized list handed to the adapter after an insert, edit, delete or reorder.
     */
    public ArrayList<ParagraphBean> mParagraphBeans = new ArrayList<>();

    public UserApiClient mDraftApi;
    public InformationRequester mRequester;
    public AppRequestService mUploadRequester;

    //引导
    public RelativeLayout mGuideBackground;
    public RelativeLayout mGuideBackground2;
    public RelativeLayout mGuide1;
    public RelativeLayout mGuide2;
    public RelativeLayout mGuide3;
    public RelativeLayout mGuide4;
    public RelativeLayout mGuide5;
    public RelativeLayout mGuide6;
    public RelativeLayout mGuide7;
    public RelativeLayout mGuide8;
    public LinearLayout mGuideLayout; //图片编辑的时候提示，全屏
    /**
     * When set, onBackPressed calls dismiss on it and clears the field, consuming that back press.
     */
    public app.popup.GuidePopupBuilder mController;
    public app.popup.GuidePopupBuilder mController2;
    public View mAnchor;
    /**
     * Set by insertPictures when the inserted batch is non-empty. showGuide7 anchors on mGuide8
     * instead of mGuide7 when it is true.
     */
    public boolean mIsContainPicParagraph;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_publish_article;
    }

    /**
     * Each step popup built with this listener re-runs showGuideUiSteps when dismissed. Because
     * each step writes its flag as soon as it is shown, the re-run picks the next unseen step, so
     * the six steps play one after another.
     */
    public PopupWindow.OnDismissListener mGuideListener=()->{
        showGuideUiSteps();
    };

    /**
     * Waits 300 ms, then reads the six guide flags in fixed order and shows only the first unseen
     * step. For example, if channel and original are already seen, step 3 is shown; if all six are
     * seen, nothing happens and the chain ends.
     */
    public final void showGuideUiSteps() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean step = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_add_channel");
                boolean step2 = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_add_original");
                boolean step3 = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_add_pic");
                boolean step4 = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_add_paragraph");
                boolean step5 = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_add_subject");
                boolean step6 = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_add_sort");
                if (!step) {
                    showGuideStep(1);
                }else if(!step2) {
                    showGuideStep(2);
                }else if(!step3) {
                    showGuideStep(3);
                }else if(!step4) {
                    showGuideStep(4);
                }else if(!step5) {
                    showGuideStep(5);
                }else if(!step6){
                    showGuideStep(6);
                }
            }
        }, 300);
    }

    /**
     * Every step makes the dim background visible and shows only the matching placeholder mGuideN
     * as the anchor. It then builds a popup from the same layout, shows one arrow image, sets that
     * step's text and anchors the popup 6 dp below the placeholder. Steps 1 and 3 use arrow 4,
     * steps 2 and 6 use arrow 6, step 4 uses arrow 7 and step 5 uses arrow 5.
     */
    public final void showGuideStep(int step)  {
        GuidePopupBuilder mBuilder;
        // Horizontal offset 0 dp and vertical offset 6 dp, passed to every showAtAnchorView call
        // below.
        int x = DensityUtil.dp2px(this, 0);
        int y = DensityUtil.dp2px(this, 6);
        TextView textView; //提示信息
        TextView ok; //确定按钮
        ImageView img1, img2, img3, img4, img5, img6, img7; //指示箭头
        switch (step) {
            case 1:
                mGuideBackground.setVisibility(View.VISIBLE);
                mGuide1.setVisibility(View.VISIBLE);
                mGuide2.setVisibility(View.INVISIBLE);
                mGuide3.setVisibility(View.INVISIBLE);
                mGuide4.setVisibility(View.INVISIBLE);
                mGuide5.setVisibility(View.INVISIBLE);
                mGuide6.setVisibility(View.INVISIBLE);
                mBuilder = new GuidePopupBuilder(this)
                        .setOnDismissListener(mGuideListener)
                        .setFocusable(true)
                        .setContentView(R.layout.popup_guide_add_text_3)
                        .build();
                img1 = (ImageView) mBuilder.findViewById(R.id.guide_img_1);
                img2 = (ImageView) mBuilder.findViewById(R.id.guide_img_2);
                img3 = (ImageView) mBuilder.findViewById(R.id.guide_img_3);
                img4 = (ImageView) mBuilder.findViewById(R.id.guide_img_4);
                img5 = (ImageView) mBuilder.findViewById(R.id.guide_img_5);
                img6 = (ImageView) mBuilder.findViewById(R.id.guide_img_6);
                img7 = (ImageView) mBuilder.findViewById(R.id.guide_img_7);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.VISIBLE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.GONE);
                textView = (TextView) mBuilder.findViewById(R.id.guide_text);
                textView.setText(getString(R.string.label_guide_add_channel));
                ok = (TextView) mBuilder.findViewById(R.id.guide_ok);
                ok.setText(getString(R.string.S0135));
                ok.setOnClickListener(v -> mBuilder.dismiss());
                mBuilder.showAtAnchorView(mGuide1, 1, 0, x, y);
                // The flag is written right after showing. mGuideListener's re-run on dismiss then
                // moves on, and without it the same step would be shown again on every dismiss.
                UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_add_channel");
                break;
            case 2:
                mGuideBackground.setVisibility(View.VISIBLE);
                mGuide1.setVisibility(View.INVISIBLE);
                mGuide2.setVisibility(View.VISIBLE);
                mGuide3.setVisibility(View.INVISIBLE);
                mGuide4.setVisibility(View.INVISIBLE);
                mGuide5.setVisibility(View.INVISIBLE);
                mGuide6.setVisibility(View.INVISIBLE);
                mBuilder = new GuidePopupBuilder(this)
                        .setOnDismissListener(mGuideListener)
                        .setFocusable(true)
                        .setContentView(R.layout.popup_guide_add_text_3)
                        .build();
                img1 = (ImageView) mBuilder.findViewById(R.id.guide_img_1);
                img2 = (ImageView) mBuilder.findViewById(R.id.guide_img_2);
                img3 = (ImageView) mBuilder.findViewById(R.id.guide_img_3);
                img4 = (ImageView) mBuilder.findViewById(R.id.guide_img_4);
                img5 = (ImageView) mBuilder.findViewById(R.id.guide_img_5);
                img6 = (ImageView) mBuilder.findViewById(R.id.guide_img_6);
                img7 = (ImageView) mBuilder.findViewById(R.id.guide_img_7);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.VISIBLE);
                img7.setVisibility(View.GONE);
                textView = (TextView) mBuilder.findViewById(R.id.guide_text);
                textView.setText(getString(R.string.label_guide_add_original));
                ok = (TextView) mBuilder.findViewById(R.id.guide_ok);
                ok.setText(getString(R.string.S0135));
                ok.setOnClickListener(v -> mBuilder.dismiss());
                mBuilder.showAtAnchorView(mGuide2, 1, 0, x, y);
                UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_add_original");
                break;
            case 3:
                mGuideBackground.setVisibility(View.VISIBLE);
                mGuide1.setVisibility(View.INVISIBLE);
                mGuide2.setVisibility(View.INVISIBLE);
                mGuide3.setVisibility(View.VISIBLE);
                mGuide4.setVisibility(View.INVISIBLE);
                mGuide5.setVisibility(View.INVISIBLE);
                mGuide6.setVisibility(View.INVISIBLE);
                mBuilder = new GuidePopupBuilder(this)
                        .setOnDismissListener(mGuideListener)
                        .setFocusable(true)
                        .setContentView(R.layout.popup_guide_add_text_3)
                        .build();
                img1 = (ImageView) mBuilder.findViewById(R.id.guide_img_1);
                img2 = (ImageView) mBuilder.findViewById(R.id.guide_img_2);
                img3 = (ImageView) mBuilder.findViewById(R.id.guide_img_3);
                img4 = (ImageView) mBuilder.findViewById(R.id.guide_img_4);
                img5 = (ImageView) mBuilder.findViewById(R.id.guide_img_5);
                img6 = (ImageView) mBuilder.findViewById(R.id.guide_img_6);
                img7 = (ImageView) mBuilder.findViewById(R.id.guide_img_7);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.VISIBLE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.GONE);
                textView = (TextView) mBuilder.findViewById(R.id.guide_text);
                textView.setText(getString(R.string.label_guide_add_pic));
                ok = (TextView) mBuilder.findViewById(R.id.guide_ok);
                ok.setText(getString(R.string.S0135));
                ok.setOnClickListener(v -> mBuilder.dismiss());
                mBuilder.showAtAnchorView(mGuide3, 1, 0, x, y);
                UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_add_pic");
                break;
            case 4:
                mGuideBackground.setVisibility(View.VISIBLE);
                mGuide1.setVisibility(View.INVISIBLE);
                mGuide2.setVisibility(View.INVISIBLE);
                mGuide3.setVisibility(View.INVISIBLE);
                mGuide4.setVisibility(View.VISIBLE);
                mGuide5.setVisibility(View.INVISIBLE);
                mGuide6.setVisibility(View.INVISIBLE);
                mBuilder = new GuidePopupBuilder(this)
                        .setOnDismissListener(mGuideListener)
                        .setFocusable(true)
                        .setContentView(R.layout.popup_guide_add_text_3)
                        .build();
                img1 = (ImageView) mBuilder.findViewById(R.id.guide_img_1);
                img2 = (ImageView) mBuilder.findViewById(R.id.guide_img_2);
                img3 = (ImageView) mBuilder.findViewById(R.id.guide_img_3);
                img4 = (ImageView) mBuilder.findViewById(R.id.guide_img_4);
                img5 = (ImageView) mBuilder.findViewById(R.id.guide_img_5);
                img6 = (ImageView) mBuilder.findViewById(R.id.guide_img_6);
                img7 = (ImageView) mBuilder.findViewById(R.id.guide_img_7);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.VISIBLE);
                textView = (TextView) mBuilder.findViewById(R.id.guide_text);
                textView.setText(getString(R.string.label_guide_add_paragraph));
                ok = (TextView) mBuilder.findViewById(R.id.guide_ok);
                ok.setText(getString(R.string.S0135));
                ok.setOnClickListener(v -> mBuilder.dismiss());
                mBuilder.showAtAnchorView(mGuide4, 1, 0, x, y);
                UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_add_paragraph");
                break;
            case 5:
                mGuideBackground.setVisibility(View.VISIBLE);
                mGuide1.setVisibility(View.INVISIBLE);
                mGuide2.setVisibility(View.INVISIBLE);
                mGuide3.setVisibility(View.INVISIBLE);
                mGuide4.setVisibility(View.INVISIBLE);
                mGuide5.setVisibility(View.VISIBLE);
                mGuide6.setVisibility(View.INVISIBLE);
                mBuilder = new GuidePopupBuilder(this)
                        .setOnDismissListener(mGuideListener)
                        .setFocusable(true)
                        .setContentView(R.layout.popup_guide_add_text_3)
                        .build();
                img1 = (ImageView) mBuilder.findViewById(R.id.guide_img_1);
                img2 = (ImageView) mBuilder.findViewById(R.id.guide_img_2);
                img3 = (ImageView) mBuilder.findViewById(R.id.guide_img_3);
                img4 = (ImageView) mBuilder.findViewById(R.id.guide_img_4);
                img5 = (ImageView) mBuilder.findViewById(R.id.guide_img_5);
                img6 = (ImageView) mBuilder.findViewById(R.id.guide_img_6);
                img7 = (ImageView) mBuilder.findViewById(R.id.guide_img_7);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.VISIBLE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.GONE);
                textView = (TextView) mBuilder.findViewById(R.id.guide_text);
                textView.setText(getString(R.string.label_guide_add_subject));
                ok = (TextView) mBuilder.findViewById(R.id.guide_ok);
                ok.setText(getString(R.string.S0135));
                ok.setOnClickListener(v -> mBuilder.dismiss());
                mBuilder.showAtAnchorView(mGuide5, 1, 0, x, y);
                UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_add_subject");
                break;
            case 6:
                mGuideBackground.setVisibility(View.VISIBLE);
                mGuide1.setVisibility(View.INVISIBLE);
                mGuide2.setVisibility(View.INVISIBLE);
                mGuide3.setVisibility(View.INVISIBLE);
                mGuide4.setVisibility(View.INVISIBLE);
                mGuide5.setVisibility(View.INVISIBLE);
                mGuide6.setVisibility(View.VISIBLE);
                mBuilder = new GuidePopupBuilder(this)
                        .setOnDismissListener(mGuideListener)
                        .setFocusable(true)
                        .setContentView(R.layout.popup_guide_add_text_3)
                        .build();
                img1 = (ImageView) mBuilder.findViewById(R.id.guide_img_1);
                img2 = (ImageView) mBuilder.findViewById(R.id.guide_img_2);
                img3 = (ImageView) mBuilder.findViewById(R.id.guide_img_3);
                img4 = (ImageView) mBuilder.findViewById(R.id.guide_img_4);
                img5 = (ImageView) mBuilder.findViewById(R.id.guide_img_5);
                img6 = (ImageView) mBuilder.findViewById(R.id.guide_img_6);
                img7 = (ImageView) mBuilder.findViewById(R.id.guide_img_7);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.VISIBLE);
                img7.setVisibility(View.GONE);
                textView = (TextView) mBuilder.findViewById(R.id.guide_text);
                textView.setText(getString(R.string.label_guide_add_sort));
                ok = (TextView) mBuilder.findViewById(R.id.guide_ok);
                // This is the last step, so its button also hides the dim background, which no
                // later step would otherwise clear.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuilder.dismiss();
                        mGuideBackground.setVisibility(View.GONE);
                    }
                });
                mBuilder.showAtAnchorView(mGuide6, 1, 0, x, y);
                // Step 6 also sets its own dismiss listener on the built popup, one that only
                // hides the background instead of asking for another step.
                mBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mGuideBackground.setVisibility(View.GONE);
                    }
                });
                UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_add_sort");
                // initViewListeners turns interception on while this flag is unset. The root
                // layout stops intercepting once the final step has been shown.
                mRootLayout.setmIsIntercept(false);
                break;
        }
    }

    /**
     * Runs after a new title is added. It walks the visible rows, hides each row's tv_title text
     * and copies that text into both guide title views. On the row whose text equals the new
     * title, it shows the edit-title popup anchored over the guide placeholder, writes
     * guide_edit_paragraph and returns.
     */
    public void showGuide7(String title) {
        int firstVisible = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = mLinearLayoutManager.findLastVisibleItemPosition();
        for(int i=firstVisible;i<=lastVisible;i++){
            // The second dim background covers the list while the matching title row is
            // highlighted by the placeholder.
            mGuideBackground2.setVisibility(View.VISIBLE);

            // Pictures in the article pick the mGuide8 placeholder and its text view, otherwise
            // mGuide7. The popup further down follows the same choice.
            if(mIsContainPicParagraph){
                mGuide7.setVisibility(View.GONE);
                mGuide8.setVisibility(View.VISIBLE);
            }else{
                mGuide7.setVisibility(View.VISIBLE);
                mGuide8.setVisibility(View.GONE);
            }

            // getChildAt counts from the first attached child, so adapter position i maps to child
            // i - firstVisible. For example, with firstVisible = 3 and i = 5 this reads child 2.
            View view =mLinearLayoutManager.getChildAt(i-firstVisible);
            if(view!=null){
                TextView textView = view.findViewById(R.id.tv_title);
                if(textView!=null){
                    Log.i("scroll","textView---"+textView.getText().toString());
                    textView.setVisibility(View.INVISIBLE);
                    mGuide7Text.setText(textView.getText().toString());
                    mGuide8Text.setText(textView.getText().toString());
                
                    // The match is by text, so if two visible titles share the same text the upper
                    // one gets the popup.
                    if(textView.getText().toString().equals(title)){
                        Log.i("scroll", "getChildCount---"+mLinearLayoutManager.getChildCount());
                        Log.i("scroll", "position---"+(i-firstVisible));
                        int x = DensityUtil.dp2px(this, 0);
                        int y = DensityUtil.dp2px(this, 6);

                        GuidePopupBuilder builder = new GuidePopupBuilder(this)
                                .setOnDismissListener(mGuideListener)
                                .setFocusable(true)
                                .setContentView(R.layout.popup_guide_add_text)
                                .build();

                        ImageView imageView1 = (ImageView) builder.findViewById(R.id.guide_img_1);
                        ImageView imageView2 = (ImageView) builder.findViewById(R.id.guide_img_2);
                        ImageView imageView3 = (ImageView) builder.findViewById(R.id.guide_img_3);
                        ImageView imageView4 = (ImageView) builder.findViewById(R.id.guide_img_4);
                        ImageView imageView5 = (ImageView) builder.findViewById(R.id.guide_img_5);
                        ImageView imageView6 = (ImageView) builder.findViewById(R.id.guide_img_6);
                        imageView1.setVisibility(View.GONE);
                        imageView2.setVisibility(View.GONE);
                        imageView3.setVisibility(View.GONE);
                        imageView4.setVisibility(View.GONE);
                        imageView5.setVisibility(View.VISIBLE);
                        imageView6.setVisibility(View.GONE);
                        TextView guide7 = (TextView) builder.findViewById(R.id.guide_text);
                        guide7.setText(getString(R.string.label_guide_edit_title));
                        TextView ok = (TextView) builder.findViewById(R.id.guide_ok);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                                mGuideBackground2.setVisibility(View.GONE);
                                // Restores the title row that was hidden so the placeholder copy
                                // could stand in for it.
                                textView.setVisibility(View.VISIBLE);
                            }
                        });
                        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                mGuideBackground2.setVisibility(View.GONE);
                                textView.setVisibility(View.VISIBLE);
                            }
                        });
                        if(mIsContainPicParagraph){
                            builder.showAtAnchorView(mGuide8, 1, 0, x, y);
                        }else{
                            builder.showAtAnchorView(mGuide7, 1, 0, x, y);
                        }
                        
                        UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_edit_paragraph");
                        return;
                    }
                }
                
            }
        }
    }

    /**
     * Shows the full-screen picture-editing hint layer with a popup anchored at mAnchor, pointing
     * with arrow 5. It writes guide_edit_pic so the hint is shown once.
     */
    public void showEditPicGuide(int imgHeight) {
        mGuideLayout.setVisibility(View.VISIBLE);
        int x = DensityUtil.dp2px(this, 0);
        int y = DensityUtil.dp2px(this, 6);
        
        GuidePopupBuilder builder = new GuidePopupBuilder(this)
                .setOnDismissListener(mGuideListener)
                .setFocusable(true)
                .setContentView(R.layout.popup_guide_add_text)
                .build();

        ImageView imageView1 = (ImageView) builder.findViewById(R.id.guide_img_1);
        ImageView imageView2 = (ImageView) builder.findViewById(R.id.guide_img_2);
        ImageView imageView3 = (ImageView) builder.findViewById(R.id.guide_img_3);
        ImageView imageView4 = (ImageView) builder.findViewById(R.id.guide_img_4);
        ImageView imageView5 = (ImageView) builder.findViewById(R.id.guide_img_5);
        ImageView imageView6 = (ImageView) builder.findViewById(R.id.guide_img_6);
        imageView1.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        imageView4.setVisibility(View.GONE);
        imageView5.setVisibility(View.VISIBLE);
        imageView6.setVisibility(View.GONE);
        TextView guide80 = (TextView) builder.findViewById(R.id.guide_text);
        guide80.setText(getString(R.string.label_guide_edit_pic));

        TextView ok = (TextView) builder.findViewById(R.id.guide_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                mGuideLayout.setVisibility(View.GONE);
            }
        });
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mGuideLayout.setVisibility(View.GONE);
            }
        });
        builder.showAtAnchorView(mAnchor, 1, 0, x, y);

        UserPrefs.getInstance(PublishArticleActivity.this).markReminded("guide_edit_pic");
    }

    /**
     * Called after pictures are inserted. After 200 ms it shows the picture-editing hint only when
     * the flag is unset and the screen is not editing an existing article (mArticleId is null).
     */
    public final void showGuide(int imgHeight) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_edit_pic") && mArticleId == null) {
                    showEditPicGuide(imgHeight);
                }
            }
        }, 200);
    }

    /**
     * Every setLabels call passes this binder, so each subject label is re-bound with its close
     * icon and removal touch handler whenever the list is re-set.
     */
    public LabelsView.LabelTextProvider<SubjectBean> mSubjectLabelBinder =this::bindSubjectLabel;

    /**
     * Index within the current upload batch of the picture being uploaded. It advances after each
     * successful body-picture upload and returns to 0 when the batch completes.
     */
    public int mImgCount =0;

    /**
     * Depends on the views found in initViewListeners, which must already have run. addTitleHeader
     * has to come before the draft restore because fillArticle writes into mTitleEdit.
     * addSubjectFooter has to come before any setLabels on mSubjectLabels.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        //目录
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mListParagraphRecycler.setLayoutManager(linearLayoutManager1);
        mParagraphListAdapter = new ParagraphListAdapter(new ArrayList<>());
        mListParagraphRecycler.setAdapter(mParagraphListAdapter);
        // A directory tap closes the drawer and maps the tapped row (the nth title) to its adapter
        // data index. The +1 accounts for the header view at adapter position 0; for example, a
        // second title at data index 4 scrolls to position 5.
        mParagraphListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mDrawerLayout.closeDrawer(Gravity.START);
                int index = findTitlePosition(position);
                scrollToParagraph(index+1);
            }
        });
        //编辑
        mLinearLayoutManager = new LinearLayoutManager(this);
        mListRecycler.setLayoutManager(mLinearLayoutManager);
        mParagraphAdapter = new ParagraphEditAdapter(createInitialParagraphs());
        // Text typed into a paragraph is not written into the adapter data until
        // syncCurrentParagraph runs. So the typed CharSequence is checked directly here in
        // addition to the stored data.
        mParagraphAdapter.setTextChangeListener(new ParagraphEditAdapter.TextChangeListener() {
            @Override
            public void onTextChange(CharSequence c) {
                String str = c.toString();
                // Clearing one of several paragraphs may leave other content, so the full state
                // checks decide instead of the typed text.
                if(c.length()==0 && mParagraphAdapter.getData().size()>1){
                    mSaveText.setEnabled(canSaveDraft());
                    mPreviewText.setEnabled(canSaveDraft());
                    mPublishText.setEnabled(canPublishArticle());
                    return;
                }
                
                mSaveText.setEnabled(c.length()>0 || hasEdit(c));
                mPreviewText.setEnabled(hasEdit(c) || c.length()>0);
                boolean isHasCover = !TextUtils.isEmpty(mCover);
                boolean isHasTitle = !TextUtils.isEmpty(mTitleEdit.getText().toString().trim());
                // Publishing needs a cover, a non-blank title and body text, counting either the
                // text being typed or a lone content paragraph.
                mPublishText.setEnabled(isHasCover && isHasTitle &&  (c.length()>0 || hasSingleContent(c)));
                mCurrentText=str;
                Log.i("publish_log", "textChange--文本是否变化");
            }
        });

        // The drawer starts locked closed, so edge swipes cannot open it; only tv_paragraph_list
        // opens it. It is unlocked while open so it can be swiped shut, then locked again on
        // close.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        mListRecycler.setAdapter(mParagraphAdapter);
        mListRecycler.setHasFixedSize(true);
        
        //段落编辑
        mParagraphAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mEditIndex=position;
                syncCurrentParagraph();
                
                ParagraphBean paragraphBean =mParagraphAdapter.getData().get(position);
                String key =paragraphBean.getKey();
                switch (key){
                    case "TITLE":
                        PageNavigator.openEditParagraphTitle(PublishArticleActivity.this, false, paragraphBean.getValue());
                        break;
                    case "PIC":
                        PageNavigator.openEditParagraphPic(PublishArticleActivity.this, paragraphBean.getNotes(), paragraphBean.getValue());
                        break;
                }
            }
        });
        
        addTitleHeader();
        addSubjectFooter();
        
        // When the callback reports false, the focused paragraph's text is synced and focus is
        // cleared from both the paragraph and the title. The directory button is shown after 200
        // ms only in that case and only when at least one TITLE exists; otherwise it is hidden at
        // once.
        com.xuexiang.xui.utils.KeyboardUtils.setVisibilityEventListener(this, new com.xuexiang.xui.utils.KeyboardUtils.KeyboardVisibilityEventListener() {

            @Override
            public void onVisibilityChanged(boolean isVisible) {
                View focusView =mParagraphAdapter.getFocusedEditText();
                if(!isVisible){
                    if(focusView!=null){
                        syncCurrentParagraph();
                        focusView.clearFocus();
                        mParagraphAdapter.setFocusedEditText(null);
                    }
                    mTitleEdit.clearFocus();
                }
                List<ParagraphBean> list = extractTitles(mParagraphAdapter.getData());
                //键盘关闭且有目录才能点击
                boolean canShowDirectory= !isVisible && list.size()>0;
                if(canShowDirectory){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mParagraphListText.setVisibility(View.VISIBLE);
                        }
                    },200);
                }else {
                    mParagraphListText.setVisibility(View.GONE);
                }
            }
        });

        // Restores the draft JSON that onSaveInstanceState wrote to the same preference. mIsEdited
        // is set so that backing out offers to save again.
        String info = UserPrefs.getInstance(this).getArticleEditInfo();
        if(!TextUtils.isEmpty(info)){
            ArticleBean articleBean = JsonUtil.fromJson(info, ArticleBean.class);
            fillArticle(articleBean);
            mSubjectLabels.setLabels(articleBean.getSubject(), mSubjectLabelBinder);
            mIsEdited =true;
        }

        // A subject passed in through the intent extras is preselected. A subject alone is enough
        // for canSaveDraft, so the buttons are re-evaluated here.
        if(!TextUtils.isEmpty(mSubjectId) && !TextUtils.isEmpty(mSubjectName)) {
            SubjectBean subjectBean = new SubjectBean(mSubjectId, mSubjectName);
            mSubjectList.add(subjectBean);
            mSubjectLabels.setLabels(mSubjectList, mSubjectLabelBinder);
            mSubjectLabels.setVisibility(View.VISIBLE);

            mSaveText.setEnabled(canSaveDraft());
            mPreviewText.setEnabled(canSaveDraft());
            mPublishText.setEnabled(canPublishArticle());
        }
        
    }

    /**
     * Without a focused paragraph, pictures are appended, each followed by an empty CONTENT entry.
     * With focus, the cursor decides the split. At cursor 0 the pictures go before the paragraph,
     * at the end they go after it, and in between the text is split. Inserting from the last
     * picture down at one index keeps the picked order. For example, "abcdef" at index 3 with the
     * cursor at 2 becomes "ab", p1, p2, "cdef", which normalizes to "ab", p1, "", p2, "cdef".
     */
    public final void insertPictures(List<String> picList) {
        if(picList.size()>0){
            mIsContainPicParagraph=true;
        }else{
            mIsContainPicParagraph=false;
        }
        
        ParagraphBean paragraphBean = createParagraph("", "CONTENT");
        
        // Adapter data index of the focused text box; the inserts below use it as a list index.
        int index =mParagraphAdapter.getFocusedPosition();
        EditText focusedView= mParagraphAdapter.getFocusedEditText();
        
        if(focusedView==null){
            for(String str:picList){
                mParagraphAdapter.addData(createParagraph(str, "PIC"));
                // The same empty bean is added after every picture. filterNonEmpty drops it again
                // below, and withSeparators puts separators back only where needed.
                mParagraphAdapter.addData(paragraphBean);
            }
            mParagraphBeans = withSeparators(filterNonEmpty(mParagraphAdapter.getData()));
            mParagraphAdapter.setList(mParagraphBeans);
            scrollToPictures(picList, true);
        }else{
            //获取当前选中编辑框并且记录选中的位置
            String text=focusedView.getText().toString();
            int cursor=focusedView.getSelectionStart();
            int firstVisible =mLinearLayoutManager.findFirstVisibleItemPosition();
            Log.i("paragraph_log", firstVisible+"--操作前的索引");
            

            if(cursor==0){
                for(int i=picList.size()-1;i>=0;i--) {
                    ParagraphBean pic = createParagraph(picList.get(i), "PIC");
                    mParagraphAdapter.getData().add(index,pic);
                }
            }else if(cursor==text.length()){
                for(int i=picList.size()-1;i>=0;i--) {
                    ParagraphBean pic = createParagraph(picList.get(i), "PIC");
                    mParagraphAdapter.getData().add(index + 1, pic);
                }
            }else{
                String head = text.substring(0,cursor);
                String tail = text.substring(cursor);
              

                mParagraphAdapter.getData().remove(index);
                mParagraphAdapter.getData().add(index,createParagraph(tail,"CONTENT"));
                for(int i=picList.size()-1;i>=0;i--) {
                    ParagraphBean pic = createParagraph(picList.get(i), "PIC");
                    mParagraphAdapter.getData().add(index,pic);
                }
                
                mParagraphAdapter.getData().add(index,createParagraph(head,"CONTENT"));
               
            }
            mParagraphBeans =(withSeparators(filterNonEmpty(mParagraphAdapter.getData())));
            mParagraphAdapter.setList(mParagraphBeans);
            scrollToPictures(picList, false);
            // Hides the keyboard after a split insertion so the new pictures are not covered.
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * When the only non-empty entry is a single CONTENT paragraph, the typed text counts as an
     * edit. In every other case, including an empty list, only cover, title or subject count.
     */
    public final boolean hasEdit(CharSequence text) {
        boolean isHasCover = !TextUtils.isEmpty(mCover);
        boolean isHasTitle = !TextUtils.isEmpty(mTitleEdit.getText().toString().trim());
        boolean isHasSubject = mSubjectList.size() > 0;
        ArrayList<ParagraphBean> list = filterNonEmpty(mParagraphAdapter.getData());
        if (list.size() == 1 && list.get(0).getKey().equals("CONTENT")) {
            return text.length() > 0 || isHasCover || isHasTitle || isHasSubject;
        }
        return isHasCover || isHasTitle || isHasSubject;
    }

    // 只剩一段正文且正文不为空
    public final boolean hasSingleContent(CharSequence text) {
        // Uses the filtered list, so empty separator entries do not count against the
        // single-paragraph rule.
        ArrayList<ParagraphBean> list = filterNonEmpty(mParagraphAdapter.getData());
        return list.size() == 1 && list.get(0).getKey().equals("CONTENT") && text.length() > 0;
    }

    /**
     * Gives the adapter one empty text paragraph, so a new article always has a box to type into.
     */
    public final List<ParagraphBean> createInitialParagraphs() {
        List<ParagraphBean> list =new ArrayList<>();
        ParagraphBean paragraphBean = createParagraph("", "CONTENT");
        list.add(paragraphBean);
        return list;
    }

    public final ParagraphBean createParagraph(String value, String key) {
        return new ParagraphBean(value, key);
    }

    /**
     * Normalizes so no two non-CONTENT entries touch and the list neither starts nor ends with
     * one. It adds an empty CONTENT before a leading entry, between two adjacent non-CONTENT
     * entries and after a trailing one. For example, [TITLE t, PIC p] becomes ["", t, "", p, ""].
     * Adjacent CONTENT entries are left as they are, and an empty input yields a single empty
     * CONTENT.
     */
    public final ArrayList<ParagraphBean> withSeparators(List<ParagraphBean> source) {
        ArrayList<ParagraphBean> list = new ArrayList<>();
        ParagraphBean preElement=null;
        for(int i=0;i<source.size();i++){
            if(i==0 && !source.get(i).getKey().equals("CONTENT")){
                list.add(new ParagraphBean("", "CONTENT"));
            }
            if(!source.get(i).getKey().equals("CONTENT") && preElement!=null && !preElement.getKey().equals("CONTENT")){
                list.add(new ParagraphBean("", "CONTENT"));
            }
            list.add(source.get(i));
            if(i == source.size()-1 && !source.get(i).getKey().equals("CONTENT")){
                list.add(new ParagraphBean("", "CONTENT"));
            }
            preElement=source.get(i);
        }

        if (list.size()==0){
            ParagraphBean paragraphBean = createParagraph("", "CONTENT");
            list.add(paragraphBean);
        }
        Log.i("Paragraph_exception_log","start--------");
        for(ParagraphBean bean: list){
            Log.i("Paragraph_exception_log","拖拽返回修改后的key---"+bean.getKey()+"  value---"+bean.getValue());
        }
        Log.i("Paragraph_exception_log","end--------");


        return list;
    }
    
    /**
     * Keeps entries whose value is non-empty; TextUtils.isEmpty treats null and "" alike. Empty
     * separators and blank paragraphs are removed, which is why callers run this before
     * withSeparators and before saving.
     */
    public final ArrayList<ParagraphBean> filterNonEmpty(List<ParagraphBean> paragraphs){
        ArrayList<ParagraphBean> list = new ArrayList<>();
        for(ParagraphBean bean : paragraphs){
            if(!TextUtils.isEmpty(bean.getValue())){
                list.add(bean);
            }
        }
        return list;
        
    }
    
    /**
     * Only the last picture of the batch sets the scroll. inJustDecodeBounds reads its size
     * without decoding pixels.
     */
    public final void scrollToPictures(List<String> picPathList,boolean isAppend){
        String path =picPathList.get(picPathList.size()-1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w =options.outWidth;
        int h = options.outHeight;
        //图片需要适应屏幕
        int imgH = (int) ((float) ((DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 32)) * h) / w);
        int visibleHeight = DensityUtil.getScreenHeight(this) - (mBottomLayout.getHeight() + mTitleLayout.getHeight());

        int offset=0;
        // A picture taller than the space between the title bar and bottom bar gets a negative
        // offset of its overflow plus 100 dp. With imgH 2500, a visible height of 2040 and 100 dp
        // = 300 px, the offset is -760. Pictures that fit keep offset 0.
        if(imgH > visibleHeight){
            offset= -(imgH - visibleHeight + DensityUtil.dp2px(this, 100));
        }
        scrollAfterInsert(picPathList, isAppend, imgH, offset);
    }
    
    /**
     * Styles each subject label as one ellipsized line with a 16 dp close icon on the right,
     * chosen by the skin flag, and attaches the removal touch handler. The returned subject name
     * is the label text.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final CharSequence bindSubjectLabel(TextView textView, int i, SubjectBean subjectBean){
        boolean isChangeSkin = UserPrefs.getInstance(PublishArticleActivity.this).isChangeSkin();
        textView.setGravity(Gravity.START);
        //设置隐藏多余文本
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        Drawable drawable = getResources().getDrawable(isChangeSkin?R.mipmap.icon_subject_close: R.mipmap.icon_subject_skin_close);
        int amount=DensityUtil.dp2px(PublishArticleActivity.this, 16);
        drawable.setBounds(0, 0, amount, amount);
        textView.setCompoundDrawables(null,null,drawable,null);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(PublishArticleActivity.this, 8));
        textView.setOnTouchListener((view,event)-> removeSubjectOnTap(textView,i, view, event));
        
        return subjectBean.getSubjectName();
    }

    // 点击右侧关闭图标时删除该主题
    private boolean removeSubjectOnTap(TextView textView, int index, View view, MotionEvent event) {
        Drawable drawable = textView.getCompoundDrawables()[2];
        if (drawable != null && event.getX() >= textView.getWidth() - drawable.getBounds().width() && AppUtil.shouldAcceptClick600()) {
            mSubjectList.remove(index);
            mSubjectLabels.setLabels(mSubjectList, mSubjectLabelBinder);
            mSaveText.setEnabled(canSaveDraft());
            mPreviewText.setEnabled(canSaveDraft());
        }
        return false;
    }

    /**
     * The header is inflated with mRootLayout only for layout params and is attached to the
     * adapter, not the root.
     */
    public final void addTitleHeader() {
        //标题
        View header = LayoutInflater.from(this).inflate(R.layout.layout_publish_article_head, mRootLayout, false);
        mCoverImage = header.findViewById(R.id.iv_cover);
        mCoverContainer = header.findViewById(R.id.ll_bg);
        mTitleEdit = header.findViewById(R.id.et_title);
        mTitleEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mTitleEdit.setSingleLine(false);
        mTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {
                Log.i("publish_log", "onTextChanged--文本是否变化");
                // Body text typed but not yet synced is held in mCurrentText, so it still enables
                // save and preview here.
                mSaveText.setEnabled(canSaveDraft() || mCurrentText.length()>0);
                mPreviewText.setEnabled(canSaveDraft() || mCurrentText.length()>0);
                mPublishText.setEnabled(canPublishArticle());
                // fillArticle sets mBackTitle before calling setText, so loading a title does not
                // count as an edit; any other text does.
                if(!s.toString().equals(mBackTitle)){
                    mIsEdited =true;
                    mCanClose =false;
                }
            }
        });
        
        mTitleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Picture and title insertion act on the focused paragraph, so they are disabled
                // while the title has focus. Gaining focus first syncs whatever paragraph was
                // being typed.
                mAddPic.setEnabled(!hasFocus);
                mAddTitle.setEnabled(!hasFocus);
                if(hasFocus){
                    syncCurrentParagraph();
                }

            }
        });
        mCoverLayout = header.findViewById(R.id.rl_article_cover);
        mCoverLayout.setOnClickListener(this);

        // As the header this view sits at adapter position 0, which is why data positions are
        // offset by one in scrollToParagraph and clearEditHint.
        mParagraphAdapter.addHeaderView(header);
    }
    
    public final void addSubjectFooter() {
        boolean isChangeSkin = UserPrefs.getInstance(PublishArticleActivity.this).isChangeSkin();
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_publish_article_foot, mRootLayout, false);
        mSubjectLabels = footer.findViewById(R.id.labels_subject);
        mLayoutFoot = footer.findViewById(R.id.ll_foot);
        // The binder is attached here to the empty list, so later setLabels calls only need the
        // list.
        mSubjectLabels.setLabels(mSubjectList, mSubjectLabelBinder);
        mSubjectLabels.setLabelBackgroundResource(isChangeSkin?R.drawable.bg_color_theme_14:R.drawable.bg_color_skin_theme_14);

        mParagraphAdapter.addFooterView(footer);
    }
    
    /**
     * Waits 500 ms so the adapter has laid out the new rows before scrolling. Appended pictures
     * scroll to the last adapter item. Split insertions scroll past two rows per picture (picture
     * plus separator) from mCurrentParagraphIndex, which onClick's syncCurrentParagraph captured
     * before the picker opened. For example, index 3 with 2 pictures targets position 7.
     */
    public final void scrollAfterInsert(List<String> picPathList, boolean isAppend, int imgH,int offset) {
        Handler handler = new Handler();
        if(isAppend){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLinearLayoutManager.scrollToPositionWithOffset(mParagraphAdapter.getItemCount()-1, Integer.MIN_VALUE);
                    showGuide(imgH);
                }
            }, 500);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLinearLayoutManager.scrollToPositionWithOffset(mCurrentParagraphIndex+picPathList.size()*2, offset);
                    showGuide(imgH);
                }
            }, 500);
        }
    }

    /**
     * Copies the focused text box's text into the data at its position as a fresh CONTENT entry.
     * onClick, paragraph taps, title focus, keyboard hide and onSaveInstanceState all call this
     * first, so the data reflects what is on screen. The size check skips positions past the end
     * of the data.
     */
    public final void syncCurrentParagraph() {
        mCurrentParagraphIndex =mParagraphAdapter.getFocusedPosition();
        mAddParagraphTextEdit = mParagraphAdapter.getFocusedEditText();
        if (mAddParagraphTextEdit!=null && mCurrentParagraphIndex < mParagraphAdapter.getData().size()){
            mParagraphAdapter.getData().set(mCurrentParagraphIndex, createParagraph(mAddParagraphTextEdit.getText().toString() ,"CONTENT"));
            Log.i("paragraph_log","执行了文本内容更新");
        }
    }

    public final void insertTitleParagraph(String title) {
        ParagraphBean paragraph = createParagraph(title, "TITLE");
        ParagraphBean paragraphBean = createParagraph("", "CONTENT");
        // Uses the edit text captured by the last syncCurrentParagraph, taken in onClick before
        // the title editor opened, rather than whatever has focus when the result arrives.
        EditText focusedView = mAddParagraphTextEdit;
        
        // With no captured text box, the title and an empty paragraph after it are appended
        // directly, and the list scrolls to the end.
        if(focusedView==null){
            mParagraphAdapter.addData(paragraph);
            mParagraphAdapter.addData(paragraphBean);
            mParagraphListText.setVisibility(View.VISIBLE);
            mListRecycler.smoothScrollToPosition(mParagraphAdapter.getData().size()-1);
        }else{
            String text = focusedView.getText().toString();
            int cursor = mAddParagraphTextEdit.getSelectionStart();
            
            int firstVisible =mLinearLayoutManager.findFirstVisibleItemPosition();
            Log.i("paragraph_log", firstVisible+"--操作前的索引");
            
            // Same cursor split as insertPictures with one title. For example, "hello" with the
            // cursor at 2 becomes "he", TITLE, "llo".
            if(cursor==0){
                mParagraphAdapter.getData().add(mCurrentParagraphIndex,paragraph);
            }else if(cursor==text.length()){
                mParagraphAdapter.getData().add(mCurrentParagraphIndex+1,paragraph);
            }else{
                String head = text.substring(0,cursor);
                String tail = text.substring(cursor);
                mParagraphAdapter.getData().remove(mCurrentParagraphIndex);
                mParagraphAdapter.getData().add(mCurrentParagraphIndex,createParagraph(tail,"CONTENT"));
                mParagraphAdapter.getData().add(mCurrentParagraphIndex,paragraph);
                mParagraphAdapter.getData().add(mCurrentParagraphIndex,createParagraph(head,"CONTENT"));
            }

            mParagraphBeans =(withSeparators(filterNonEmpty(mParagraphAdapter.getData())));
            mParagraphAdapter.setList(mParagraphBeans);
            mParagraphListText.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
          
        }
        
    }

    /**
     * Builds directory entries with the two-argument ParagraphBean constructor, passing each
     * title's text and its index in the given list.
     */
    public final List<ParagraphBean> extractTitles(List<ParagraphBean> paragraphs) {
        List<ParagraphBean> list= new ArrayList<>();
        for(int i=0;i<paragraphs.size();i++){
            if(paragraphs.get(i).getKey().equals("TITLE")){
                ParagraphBean p = new ParagraphBean(paragraphs.get(i).getValue(), i);
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Returns the data index of the index-th TITLE entry, counting from 0. For example, with data
     * [c, T, c, P, c, T] an index of 1 returns 5.
     */
    public final int findTitlePosition(int index){
        int count = 0;
        for(int i=0;i<mParagraphAdapter.getData().size();i++){
            ParagraphBean bean = mParagraphAdapter.getData().get(i);
            if(bean.getKey().equals("TITLE")){
                if(count== index){
                    return i;
                }
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces each PIC entry whose value is the local path at position i with the uploaded path
     * at the same position in mPicPaths. It must run before mPicPaths is cleared.
     */
    public final void replaceUploadedPaths(ArrayList<String> path) {
        List<ParagraphBean> list = mParagraphAdapter.getData();
        for(ParagraphBean bean:list){
            for(int i=0;i < path.size();i++) {
                if(bean.getKey().equals("PIC") && bean.getValue().equals(path.get(i))){
                    bean.setValue(mPicPaths.get(i));
                }
            }
        }
    }


    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        mListRecycler = findViewById(R.id.recycler_view);
        mRootLayout =findViewById(R.id.ll_all);

        // Until the last guide step has been seen, the root layout is set to intercept.
        boolean flag = UserPrefs.getInstance(this).isRemindStatus("guide_add_sort");
        if(flag){
            mRootLayout.setmIsIntercept(false);
        }else{
            mRootLayout.setmIsIntercept(true);
        }

        mChannelText =view.findViewById(R.id.tv_channel);
        mAddPic = findViewById(R.id.iv_add_pic);
        mAddTitle = findViewById(R.id.iv_add_title);
        mAddSubject= findViewById(R.id.iv_add_subject);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mChannelText = findViewById(R.id.tv_channel);

        mParagraphListText = findViewById(R.id.tv_paragraph_list);
        mListParagraphRecycler= findViewById(R.id.recycler_view_paragraph);
        mPublishText = findViewById(R.id.tv_publish);
        mSaveText = findViewById(R.id.tv_save);
        mPreviewText = findViewById(R.id.tv_preview);
        mBottomLayout = findViewById(R.id.rl_bottom);
        mTitleLayout = findViewById(R.id.cl_title);
        mChange = findViewById(R.id.iv_change);
        mOriginalText = findViewById(R.id.tv_original);

        mAddPic.setOnClickListener(this);
        mAddTitle.setOnClickListener(this);
        mAddSubject.setOnClickListener(this);
        mParagraphListText.setOnClickListener(this);
        mChange.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        mChannelText.setOnClickListener(this);
        mPublishText.setOnClickListener(this);
        mPreviewText.setOnClickListener(this);
        mSaveText.setOnClickListener(this);
        mOriginalText.setOnClickListener(this);

        //引导
        mGuideBackground=findViewById(R.id.guide_background);
        mGuide1=findViewById(R.id.guide_1);
        mGuide2=findViewById(R.id.guide_2);
        mGuide3=findViewById(R.id.guide_3);
        mGuide4=findViewById(R.id.guide_4);
        mGuide5=findViewById(R.id.guide_5);
        mGuide6=findViewById(R.id.guide_6);
        mGuideBackground2=findViewById(R.id.guide_background_2);
        mGuide7=findViewById(R.id.guide_7);
        mGuide8=findViewById(R.id.guide_8);
        mGuide7Text=findViewById(R.id.guide_title_7);
        mGuide8Text=findViewById(R.id.guide_title_8);

        mGuideLayout=findViewById(R.id.guide_background_3);
        mAnchor=findViewById(R.id.guide_9);

        // An "id" extra means an existing article: its detail is fetched and the first-run guide
        // is skipped. The subject extras are applied in onInitData.
        mArticleId = getIntent().getStringExtra("id");
        mSubjectId = getIntent().getStringExtra("subjectId");
        mSubjectName = getIntent().getStringExtra("subjectName");
        // All three helpers get this activity twice. Server replies are handled by URL in
        // onProtoResponse.
        mUploadRequester=new AppRequestService(this,this);
        mRequester=new InformationRequester(this,this);
        mDraftApi = new UserApiClient(this,this);
        
        if(!TextUtils.isEmpty(mArticleId)){
            mRequester.requestArticleDetail(mArticleId);
        }else{
            showGuideUiSteps();
        }
        boolean mIsSkin = UserPrefs.getInstance(this).isChangeSkin();
        mRootLayout.setBackgroundResource(mIsSkin?R.color.color_deep_bg:R.color.color_night_deep_bg);
    }

    /**
     * Shared by draft restore and server detail loading. mCover keeps the server path, and
     * AppUtil.getImageUrl converts it only for display. A non-empty paragraph list fills the
     * directory and, after withSeparators, the editor. The subject list is replaced by the bean's
     * list.
     */
    public final void fillArticle(ArticleBean articleBean){
        if(!TextUtils.isEmpty(articleBean.getTitle())) {
            mBackTitle =articleBean.getTitle();
            mTitleEdit.setText(mBackTitle);
        }
        if(!TextUtils.isEmpty(articleBean.getCover())) {
            mCover = articleBean.getCover();
            String url = AppUtil.toFullUrl(mCover);
            loadCoverImage(url, mCoverImage);
            mCoverContainer.setVisibility(View.GONE);
        }

        mArticleId= articleBean.getTopicId();
        mChannelId =articleBean.getChannelId();
        mChannelName =articleBean.getChannelName();
        mChannelText.setVisibility(View.VISIBLE);
        // An empty channel name falls back to the "send to channel" label.
        mChannelText.setText(!StringUtils2.isEmpty(mChannelName)?mChannelName:getResources().getString(R.string.label_send_to_channel));
        mOriginalText.setSelected(articleBean.getIsOriginal().equals("Y"));
        List<ParagraphBean> paragraphBeanList = articleBean.getArticleList();
        if(paragraphBeanList.size()>0){
            List<ParagraphBean> titles= extractTitles(paragraphBeanList);
            if(titles.size()>0){
                mParagraphListText.setVisibility(View.VISIBLE);
                mParagraphListAdapter.setList(titles);
            }

            mParagraphBeans = withSeparators(paragraphBeanList);
            mParagraphAdapter.setList(mParagraphBeans);
        }

        mSubjectList = articleBean.getSubject();
        if(mSubjectList.size()>0){
            mSubjectLabels.setLabels(mSubjectList, mSubjectLabelBinder);
            mSubjectLabels.setVisibility(View.VISIBLE);
        }
        mSaveText.setEnabled(canSaveDraft());
        mPreviewText.setEnabled(canSaveDraft());
        mPublishText.setEnabled(canPublishArticle());
    }

    /**
     * Any one of cover, non-blank title, non-empty paragraph or subject is enough to save a draft,
     * preview, or be offered the save dialog on exit.
     */
    public final boolean canSaveDraft(){
        boolean isHasCover = !TextUtils.isEmpty(mCover);
        boolean isHasTitle = !TextUtils.isEmpty(mTitleEdit.getText().toString().trim());
        
        boolean isHasContent=filterNonEmpty(mParagraphAdapter.getData()).size()>0;
        boolean isHasSubject = mSubjectList.size()>0;
        
        return isHasCover || isHasTitle || isHasContent || isHasSubject;
    }

    /**
     * Publishing needs all three of cover, non-blank title and at least one non-empty paragraph;
     * subject and channel are optional.
     */
    public final boolean canPublishArticle(){
        boolean isHasCover = !TextUtils.isEmpty(mCover);
        Log.i("publish_log", "isHasCover--"+isHasCover);
        boolean isHasTitle = !TextUtils.isEmpty(mTitleEdit.getText().toString().trim());
        Log.i("publish_log", "isHasTitle--"+isHasTitle);

        boolean isHasContent=filterNonEmpty(mParagraphAdapter.getData()).size()>0;
        Log.i("publish_log", "isHasContent--"+isHasContent);

        return isHasCover && isHasTitle && isHasContent;
    }

    /**
     * Results that are not RESULT_OK are ignored. Cases that end with break fall to the shared
     * tail, which re-evaluates the buttons and marks the article edited. Cases that return skip
     * that tail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            //修改个签
            case 77:
                String des =UserPrefs.getInstance(this).getIntroduction();
                mDraftApi.updateUserInfo(8, "Y", des);
                return;
            case 33:
                //选择频道
                if(data==null){
                    return;
                }
                mChannelId = data.getStringExtra("channelId");
                mChannelName = data.getStringExtra("channelName");
                if(mChannelName==null){
                    mChannelId="0";
                    mChannelName="";
                }
                mChannelText.setText(!StringUtils2.isEmpty(mChannelName)?mChannelName:getResources().getString(R.string.label_send_to_channel));
                break;
            case REQUEST_PARAGRAPH_EDIT:
                //编辑段落
                if(data==null){
                    return;
                }
                
                String paragraph = data.getStringExtra("content");
                if(mEditIndex==-1){
                    return;
                }
                
                // Deleting removes the tapped entry; otherwise the returned content is stored as
                // the entry's notes and its value stays unchanged.
                boolean flag = data.getBooleanExtra("isDelete", false);
                if(flag){
                    mParagraphAdapter.getData().remove(mEditIndex);
                }else{
                    mParagraphAdapter.getData().get(mEditIndex).setNotes(paragraph);
                }
                ArrayList<ParagraphBean> list =filterNonEmpty(mParagraphAdapter.getData());
                if(list.size()>0){
                    // Position 1 is the first row after the header; its hint is cleared once any
                    // content exists.
                    clearEditHint();
                }
                mParagraphBeans = withSeparators(list);
                mParagraphAdapter.setList(mParagraphBeans);
                break;
            case REQUEST_TITLE_EDIT:
                //标题
                if(data==null){
                    return;
                }
                
                boolean isAdd = data.getBooleanExtra("isAdd", false);
                String title =data.getStringExtra("title");
                boolean delete =data.getBooleanExtra("isDelete", false);
                // A deleted title also re-decides the directory button from the remaining titles,
                // then returns before the shared tail.
                if(delete){
                    mParagraphAdapter.getData().remove(mEditIndex);
                    mParagraphBeans = withSeparators(filterNonEmpty(mParagraphAdapter.getData()));
                    mParagraphAdapter.setList(mParagraphBeans);

                    List<ParagraphBean> list1 = extractTitles(mParagraphAdapter.getData());
                    mParagraphListText.setVisibility(list1.size()>0?View.VISIBLE:View.GONE);
                    return;
                }
                
                // A new title is inserted at the captured cursor. For new articles, the
                // title-editing guide is tried after 300 ms so the new row has been laid out.
                if(isAdd){
                    insertTitleParagraph(title);
                    clearEditHint();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            
                            boolean flag = UserPrefs.getInstance(PublishArticleActivity.this).isRemindStatus("guide_edit_paragraph");
                            if(!flag && mArticleId==null){
                                showGuide7(title);    
                            }
                        }
                    }, 300);
                }else{
                    if(mEditIndex==-1){
                        return;
                    }
                    mParagraphAdapter.getData().get(mEditIndex).setValue(title);
                    ArrayList<ParagraphBean> list1 =filterNonEmpty(mParagraphAdapter.getData());
                    if(list1.size()>0){
                        clearEditHint();
                    }
                    mParagraphBeans = withSeparators(list1);
                    mParagraphAdapter.setList(mParagraphBeans);
                }

                mSaveText.setEnabled(canSaveDraft());
                mPreviewText.setEnabled(canSaveDraft());
                mPublishText.setEnabled(canPublishArticle());
                Log.i("publish_log", "标题返回");
                break;
            case REQUEST_PARAGRAPH_LIST:
                // 拖拽返回
                if(data==null){
                    return;
                }
                // The reordered list from the sort screen replaces the editor contents after
                // separators are re-added. A null or empty result leaves the editor unchanged.
                List<ParagraphBean> paragraphBeans = data.getParcelableArrayListExtra("list");
                if(paragraphBeans!=null && paragraphBeans.size()>0){
                    mParagraphBeans = withSeparators(paragraphBeans);
                    mParagraphAdapter.setList(mParagraphBeans);
                }
                break;
            // Code 66 is the one passed to openSearchSubject in onClick. The subject name is
            // stored with a leading "#".
            case 66:
                //添加主题
                if(data==null){
                    return;
                }
                String subject = data.getStringExtra("subject");
                String subjectId = data.getStringExtra("id");

                SubjectBean subjectBean = new SubjectBean(subjectId, "#"+subject);
                mSubjectList.add(subjectBean);
                mSubjectLabels.setLabels(mSubjectList, mSubjectLabelBinder);
                mSubjectLabels.setVisibility(View.VISIBLE);
                break;
            default:
                if(data==null){
                    return;
                }
                break;
        }
        mSaveText.setEnabled(canSaveDraft());
        mPreviewText.setEnabled(canSaveDraft());
        mPublishText.setEnabled(canPublishArticle());

        mIsEdited =true;
        mCanClose =false;
        
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            // Back first closes the drawer, then any open guide controller, and only then decides
            // whether to leave.
            if(mController!=null){
                mController.dismiss();
                mController = null;
                
            }else if(mController2 !=null){
                mController2.dismiss();
                mController2 = null;
            }else {
                // Reads as (nothing changed in the adapter and not edited) or mCanClose. Leaving
                // then needs no dialog, and mCanClose also reports RESULT_OK.
                if(!mParagraphAdapter.isContentChanged() && !mIsEdited || mCanClose){
                  
                    if(mCanClose){
                        setResult(RESULT_OK);
                    }
                    UserPrefs.getInstance(PublishArticleActivity.this).clearDraftInfo();
                    finish();
                    return;
                }
                
                // Edits that left nothing worth saving close without asking.
                boolean exit =canSaveDraft();
                if(!exit){
                    UserPrefs.getInstance(PublishArticleActivity.this).clearDraftInfo();
                    finish();
                    return;
                }
                
                ExistPublishDialog dialog =new ExistPublishDialog();
                dialog.setOnExitListener(new ExistPublishDialog.ExistPublishListener() {
                    @Override
                    public void onSave() {
                        // Saving from the dialog sets mIsFinish so the save response finishes the
                        // activity. The stored draft is cleared right away, before that response
                        // arrives.
                        mMode="1";
                        String title = mTitleEdit.getText().toString().trim();
                        ArrayList<ParagraphBean> list = filterNonEmpty(mParagraphAdapter.getData());
                        mRequester.saveArticle(title, mCover, list, mMode, mArticleId, mChannelId, mSubjectList, mOriginalText.isSelected());

                        showAutoCloseProgressDialog(getString(R.string.S0110), true, 30*1000);
                        UserPrefs.getInstance(PublishArticleActivity.this).clearDraftInfo();
                        mIsFinish =true;
                    }

                    @Override
                    public void onExit() {
                        setResult(RESULT_OK);
                        finish();
                        UserPrefs.getInstance(PublishArticleActivity.this).clearDraftInfo();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Clicks inside the 600 ms throttle window are dropped. The sync then puts typed text into
        // the data before the title and filtered list are read for every branch.
        if(!AppUtil.shouldAcceptClick600()) return;
        syncCurrentParagraph();
        String title = mTitleEdit.getText().toString().trim();
        ArrayList<ParagraphBean> list = filterNonEmpty(mParagraphAdapter.getData());
        switch (view.getId()){

            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_add_pic:
                // Up to 9 body pictures with no crop (type 1); the cover takes one picture with a
                // 4:3 crop (type 2).
                openPictureSelector(9, 1);
                break;
            case R.id.iv_add_subject:
                // 添加主题
                PageNavigator.openSearchSubject(this, 66);
                break;
            case R.id.iv_add_title://段落标题
                PageNavigator.openEditParagraphTitle(this, true, "");
                break;
            case R.id.rl_article_cover:
                openPictureSelector(1, 2);
                break;
            case R.id.tv_channel://频道
                PageNavigator.openChannelList(this,33, mChannelId, mChannelName, "3");
                break;
            case R.id.iv_change://拖拽
                PageNavigator.openDragParagraph(this, list);
                break;
            case R.id.tv_paragraph_list:
                // Titles are taken from the filtered list, so their stored indices refer to that
                // list. The drawer opens even when no title exists.
                List<ParagraphBean> list1=extractTitles(list);
                if(list1.size()>0){
                    mParagraphListAdapter.setList(list1);
                }
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.tv_save://保存文章
                showAutoCloseProgressDialog(getString(R.string.S0110), true, 30*1000);
                mMode="1";
                // Save and publish send the same fields and differ only in mMode. mArticleId is
                // null for a new article until the first save response sets it.
                mRequester.saveArticle(title, mCover, list, mMode, mArticleId, mChannelId, mSubjectList, mOriginalText.isSelected());
                break;
            case R.id.tv_publish://发布文章
                showAutoCloseProgressDialog(getString(R.string.S0110), true, 30*1000);
                mMode="2";
                mRequester.saveArticle(title, mCover, list, mMode, mArticleId, mChannelId, mSubjectList, mOriginalText.isSelected());
                break;
            case R.id.tv_preview://预览
                // Copies of the paragraph and subject lists are handed to the preview screen.
                PageNavigator.openPreviewArticle(this, new ArrayList<>(list), title, mCover, mChannelId, mChannelName, new ArrayList<>(mSubjectList), mOriginalText.isSelected());
                break;
            case R.id.tv_original:
                AppUtil.toggleSelected(this,mOriginalText);
                break;
        }
    }

    /**
     * Persists the current article as JSON into UserPrefs with edit type 1, and onInitData reads
     * it back. When nothing is saveable the write is skipped and any earlier stored value is left
     * alone.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        syncCurrentParagraph();
       
        String title = mTitleEdit.getText().toString().trim();
        ArrayList<ParagraphBean> list = filterNonEmpty(mParagraphAdapter.getData());
       
        //全部为空
        boolean canSaveDraft=canSaveDraft();
        
        if(!canSaveDraft){
           return;
        }
        
        ArticleBean articleBean = new ArticleBean();
        articleBean.setTitle(title);
        articleBean.setArticleList(list);
        articleBean.setCover(mCover);
        articleBean.setTopicId(mArticleId);
        articleBean.setChannelId(mChannelId);
        articleBean.setChannelName(mChannelName);
        articleBean.setSubject(mSubjectList);
        articleBean.setIsOriginal(mOriginalText.isSelected()?"Y":"N");
        String json = JsonUtil.toJson(articleBean);
        UserPrefs.getInstance(PublishArticleActivity.this).setArticleEditInfo(json);
        UserPrefs.getInstance(PublishArticleActivity.this).setEditInfoType(1);
        Log.i("article_log", "保存了草稿");
    }

    /**
     * Each response is turned from the proto message into JSON and then into a result bean, then
     * dispatched by request URL. Results that are not successful are not acted on here.
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage dataBean) {
        super.onProtoResponse(url, dataBean);
        if (url.equals(UrlConstants.saveArticleUrl)) {
            String data = JsonUtil.toJson(dataBean);
            ProtoDataResult proDataResult = JsonUtil.fromJson(data, ProtoDataResult.class);
            if (proDataResult.isSuccess()) {
                ProtoDataResult.DataBean data2 = proDataResult.getData();
                // The returned id is kept so later saves from this screen carry the same article
                // id.
                mArticleId= data2.getId();
                if (mMode.equals("1")) {
                    if (mIsFinish) {
                        mIsFinish =false;
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                    ToastUtils2.showWarningDialog(getResources().getString(R.string.S0590));
                } else {//提交审核
                    ToastUtils2.showWarningDialog(getResources().getString(R.string.S0025));
                    setResult(RESULT_OK);
                    finish();
                    UserPrefs.getInstance(PublishArticleActivity.this).clearDraftInfo();
                }
            }
        } else if(url.equals(UrlConstants.articleDetailUrl)) {
            String data = JsonUtil.toJson(dataBean);
            ArticleResult articleResult = JsonUtil.fromJson(data, ArticleResult.class);
            if (articleResult.isSuccess()) {
                // A detail without data or without an article list is ignored, leaving the editor
                // as it is.
                if(articleResult.getData()==null || articleResult.getData().getArticleList()==null){
                    return;
                }
                ArticleBean articleBean = articleResult.getData();
                fillArticle(articleBean);
            }
        }else if(url.equals(UrlConstants.originalStatusUrl)){
            String data = JsonUtil.toJson(dataBean);
            NetworkResult result = JsonUtil.fromJson(data, NetworkResult.class);
            if(result.isSuccess()){
                UserPrefs.getInstance(this).setReadOriginal(true);
                mOriginalText.setSelected(true);
            }
        }
    }

    /**
     * Accepts either a URL string or a local File, since the cover is shown before its upload
     * finishes. The scale type is set to CENTER before the image loads.
     */
    public final void loadCoverImage(Object url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.loading_default_conner);
        requestBuilder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int screenWidth = DensityUtil.getScreenWidth(PublishArticleActivity.this);
                        // Resizes the view to full screen width with the bitmap's aspect ratio.
                        // For example, an 800x600 bitmap on a 1080 px screen gets 1080 * 600 / 800
                        // = 810 px of height. Returning false lets Glide still put the bitmap into
                        // the view.
                        h = (int) ((float) (h * screenWidth) / w);

                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, h);
                        imageView.setLayoutParams(lp);
                        return false;
                    }
                })
                .into(imageView);

    }

    /**
     * If the target position is attached, the list scrolls by that child's top so it lands at the
     * top edge; otherwise it smooth-scrolls to the position. For example, with first attached
     * position 4, index 6 uses child 2.
     */
    public void scrollToParagraph(int index){
        int firstPosition = mListRecycler.getChildLayoutPosition(mListRecycler.getChildAt(0));
        int lastPosition = mListRecycler.getChildLayoutPosition(mListRecycler.getChildAt(mListRecycler.getChildCount() - 1));
        if (index >= firstPosition && index <= lastPosition) {
            int top = mListRecycler.getChildAt(index - firstPosition).getTop();
            mListRecycler.smoothScrollBy(0, top);
        } else {
            mListRecycler.smoothScrollToPosition(index);
        }
    }

    public final void openPictureSelector(int maxCount, int type) {
        PictureSelector selector =PictureSelector.create(this);
        PictureChooser pictureChooser =PictureChooser.create(this, selector);
        pictureChooser.setMaxSelectNum(maxCount);
        if (type== 2){
            pictureChooser.setAspectRatio(4, 3);
            pictureChooser.setCropEnabled(true);
        }else{
            pictureChooser.setAspectRatio(1,1);
            pictureChooser.setCropEnabled(false);
        }

        pictureChooser.setShowCamera(false);
        pictureChooser.setFreeCrop(true);
        pictureChooser.setMediaType(PictureMimeType.ofImage());
        pictureChooser.setCallback(new PictureChooser.PictureSelectCallback() {
            @Override
            public void onSuccess(ArrayList<String> selectPath, List<LocalMedia> selectList) {
                // Body pictures are inserted as local paths and swapped for server paths after
                // upload. A cover is shown from its local file, and mCover is set only when the
                // upload returns, so publish stays disabled until then.
                if(selectPath.size()==0){
                    return;
                }
                //图片插入
                if(type==1){
                    insertPictures(selectPath);
                }else {
                    File file = new File(selectPath.get(0));
                    loadCoverImage(file, mCoverImage);
                    mCoverContainer.setVisibility(View.GONE);
                }
                //上传图片
                uploadPictures(selectPath, type);
                mSaveText.setEnabled(true);
                mPreviewText.setEnabled(true);
                mPublishText.setEnabled(canPublishArticle());
                mIsEdited =true;
                mCanClose =false;

            }
        });
    }
    
    public final void clearEditHint(){
        // Adapter position 1 is the first row after the header, the initial text paragraph.
        EditText editText = (EditText) mParagraphAdapter.getViewByPosition(1, R.id.et_content);
        if(editText!=null){
            editText.setHint("");
        }
    }

    /**
     * Uploads one picture per call, indexed by mImgCount, and calls itself again after each
     * success until the whole batch is done. For example, with three body pictures the third
     * success brings mPicPaths to size 3, so the local paths are replaced, mPicPaths is cleared
     * and mImgCount goes back to 0. Errors and failures are logged and reset the batch state.
     */
    public final void uploadPictures(ArrayList<String> picPaths, int type) {

        if (picPaths.size() == 0) {
            return;
        }

        mUploadRequester.uploadCoverPic(picPaths.get(mImgCount), "photo", null, new AppRequestService.UploadCallback() {
            @Override
            public void onSuccess(String result) {
                CommonResult dataResult = JsonUtil.fromJson(result, CommonResult.class);
                if (dataResult.isSuccess()) {
                    CommonResult.DataBean data = dataResult.getData();
                    String path = data.getPicPath();
                    Log.i(tag, "第" + (mImgCount +1) + "张图片上传成功---" + path);
                    if (type == 2) {
                        mCover = path;
                    } else {
                        mPicPaths.add(path);
                        if (picPaths.size() == mPicPaths.size()) {
                            Log.i(tag, "图片上传成功");
                            replaceUploadedPaths(picPaths);
                            mPicPaths.clear();
                            mImgCount = 0;
                        } else {
                            mImgCount++;
                            uploadPictures(picPaths, type);
                        }
                    }
                    // The upload callback posts the button update through runOnUiThread before
                    // touching the views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSaveText.setEnabled(canSaveDraft());
                            mPreviewText.setEnabled(canSaveDraft());
                            mPublishText.setEnabled(canPublishArticle());
                        }
                    });

                } else {
                    resetUploadBatch();
                }
            }

            @Override
            public void onError(String errorMsg) {
                CommonResult data = JsonUtil.fromJson(errorMsg, CommonResult.class);
                Log.i(tag, "服务器返回异常信息-------" + data.getMsg());
                resetUploadBatch();
            }

            @Override
            public void onFailure(Exception e) {
                Log.i(tag, "接口请求异常-------" + e.getMessage());
                resetUploadBatch();
            }
        });
    }

    private void resetUploadBatch() {
        mPicPaths.clear();
        mImgCount = 0;
    }
    
    /**
     * The base title bar is hidden because this layout supplies its own top bar, cl_title.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

}
