/*
 * Shows a read-only preview of an article assembled entirely from Intent extras (paragraph list,
 * title, cover URL, channel and subjects), with author name, avatar and badge taken from the
 * logged-in user's UserPrefs. initViewListeners looks up every view, and onInitData then wires
 * adapters, listeners and data onto them, so the lookups must happen first. A one-shot
 * global-layout listener records the combined height of the cover and top block in
 * scrollThreshold. The scroll listener uses that value to show or hide the sticky header, and the
 * drawer's title list uses it to compute where to jump. Title paragraphs are copied into the
 * drawer list with their position in the full list, so a tap can be mapped back to a scroll
 * offset.
 */
package com.privoro.seaeyes.activity;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ParagraphAdapter;
import com.privoro.seaeyes.adapter.ParagraphListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;

import app.util.StringUtils2;

import app.titlebar.TitleBar;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PreviewArticleActivity extends AppActivity implements View.OnClickListener{
    public NestedScrollView scrollView;
    public ConstraintLayout headerLayout;
    public LinearLayout articleTopLayout,articleUserLayout;
    public TextView paragraphListView,channelView,channelNameView,authorBigView,authorSmallView,titleView,lookNumView;
    public TextView noSettingView;
    public SimpleDraweeView coverImage,authorBigAvatar,authorSmallAvatar;
    public ImageView backView,coachTagView,coachTagView2;
    public RelativeLayout coverLayout,allLayout;
    public DrawerLayout drawerLayout;
    public String channelName,channelId;
    public Animation alphaInAnimation;
    public ParagraphListAdapter paragraphListAdapter;
    public RecyclerView contentRecyclerView;
    public RecyclerView paragraphRecyclerView;
    public ParagraphAdapter paragraphAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Stays 0 until the first global layout of articleTopLayout; until then any scroll above 0
     * shows the header and jumps omit the cover height.
     */
    public int scrollThreshold=0;
    @Override
    public Object getContentLayout() {
        return R.layout.activity_preview_article;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Kept in a field because measureHeightBefore reads this manager's attached children to
        // compute jump offsets.
        layoutManager = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(layoutManager);
        paragraphAdapter = new ParagraphAdapter(new ArrayList<>());
        contentRecyclerView.setAdapter(paragraphAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        paragraphRecyclerView.setLayoutManager(layoutManager2);
        paragraphListAdapter = new ParagraphListAdapter(new ArrayList<>());
        paragraphRecyclerView.setAdapter(paragraphListAdapter);

        // Locked closed so a swipe cannot open the drawer; it opens only through openDrawer in
        // onClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        paragraphListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getIndex is the paragraph's position in the full article list, as set by
                // filterTitleParagraphs, not its row in the drawer.
                int i=paragraphListAdapter.getData().get(position).getIndex();
                // Skips the cover and top block and the author row, then subtracts the header so
                // the target isn't hidden under it, and adds the heights of earlier paragraph
                // rows; e.g. 600 + 80 - 120 + 400 = 960.
                int scrollY=scrollThreshold+articleUserLayout.getHeight()-headerLayout.getHeight()+measureHeightBefore(i);
                scrollView.scrollTo(0,scrollY);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        // Listeners are bound and the layout observer is registered before data is bound, so the
        // first layout after the views are filled is measured.
        bindClickListeners();
        observeTopLayoutHeight();
        bindArticleData();
        showSubjects();
        alphaInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past the threshold, the fade-in starts only when the header was fully
                // transparent, i.e. on crossing from the hidden state; alpha is then pinned to 1
                // so further scrolling doesn't restart the animation.
                if(scrollY>scrollThreshold){
                    headerLayout.setVisibility(View.VISIBLE);
                    if(headerLayout.getAlpha()==0){
                        headerLayout.startAnimation(alphaInAnimation);
                    }
                    headerLayout.setAlpha(1);
                }else{
                    // Alpha is reset to 0 so the next crossing of the threshold replays the
                    // fade-in.
                    headerLayout.setVisibility(View.INVISIBLE);
                    headerLayout.setAlpha(0);
                }
            }
        });
    }
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        applyStatusBarTo(this);
        scrollView=findViewById(R.id.ne_scroll);
        coverLayout = findViewById(R.id.rl_cover);
        allLayout = findViewById(R.id.rl_all);

        headerLayout = findViewById(R.id.cl_header);

        paragraphListView = findViewById(R.id.tv_paragraph_list);
        coverImage = findViewById(R.id.simpleDraweeView);
        articleTopLayout = findViewById(R.id.ll_article_top);
        coachTagView = findViewById(R.id.iv_coach_tag);
        coachTagView2 = findViewById(R.id.iv_coach_tag2);

        drawerLayout = findViewById(R.id.drawer_layout);

        noSettingView = findViewById(R.id.tv_no_setting);

        articleUserLayout = findViewById(R.id.ll_article_user);
        lookNumView = findViewById(R.id.tv_look_num);
        channelView = findViewById(R.id.tv_channel);
        channelNameView = findViewById(R.id.tv_channel_name);
        titleView=findViewById(R.id.tv_article_tile);
        authorBigView = findViewById(R.id.tv_author_big);

        backView = findViewById(R.id.iv_back);
        authorSmallView = findViewById(R.id.tv_author_small);

        authorBigAvatar = findViewById(R.id.simpleDraweeView_author_big);
        authorSmallAvatar = findViewById(R.id.simpleDraweeView_author_small);

        contentRecyclerView = findViewById(R.id.recycler_view_content);
        paragraphRecyclerView = findViewById(R.id.recycler_view_paragraph);

        // The skin flag selects the drawer background: set gives color_deep_bg, unset gives
        // color_night_deep_bg.
        if (UserPrefs.getInstance(this).isChangeSkin()) {
            drawerLayout.setBackgroundColor(getResources().getColor(R.color.color_deep_bg));
        }else{
            drawerLayout.setBackgroundColor(getResources().getColor(R.color.color_night_deep_bg));
        }
    }



    public final void showSubjects(){
        ArrayList<SubjectBean> subjectList=getIntent().getParcelableArrayListExtra("subjectList");
        TextView textView=new TextView(this);
        // Full-width, wrap-content params, 14sp text in the app blue, so the subject line spans
        // the content column.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setTextColor(getResources().getColor(R.color.color_app_blue));
        // Names are joined with two spaces, and a trailing pair is kept; e.g. "A", "B" gives "A  B
        // ".
        StringBuilder subResult = new StringBuilder();
        for (SubjectBean sub : subjectList) {
            subResult.append(sub.getSubjectName()).append("  ");
        }
        textView.setText(subResult.toString());
        // The finished TextView is handed to paragraphAdapter through addFooterView after bindArticleData has
        // loaded the paragraphs.
        paragraphAdapter.addFooterView(textView, -1, LinearLayout.VERTICAL);
    }

    /**
     * Adds up the measured heights of the layout manager's attached children 0..index-1; e.g.
     * index 2 with children of 100 and 150 px gives 250.
     */
    public final int measureHeightBefore(int index) {
        if (index == 0) {
            // 目标项是第一个项，不需要测量之前项的高度
            return 0;
        } else {
            int totalHeight = 0;
            // When the target lies beyond the attached children, 0 is returned and the jump stops
            // at the start of the paragraph content.
            if(index>=layoutManager.getChildCount()){
                return 0;
            }
            for (int i = 0; i < index; i++) {
                // 遍历之前的项
                View itemView = layoutManager.getChildAt(i);
                // A null child adds nothing rather than aborting the sum.
                if (itemView != null) {
                    // 累加上当前项的高度
                    totalHeight += itemView.getMeasuredHeight();
                }
            }
            return totalHeight;
        }
    }

    /**
     * Keeps only entries keyed "TITLE", rebuilding each as a bean of its value plus its position
     * in the input; e.g. keys TEXT, TITLE, IMAGE, TITLE give beans with indexes 1 and 3.
     */
    public final List<ParagraphBean> filterTitleParagraphs(List<ParagraphBean> paragraphBeanList) {
        List<ParagraphBean> filteredList = new ArrayList<>();
        for (int i = 0; i < paragraphBeanList.size(); i++) {
            ParagraphBean bean = paragraphBeanList.get(i);
            if (bean.getKey().equals("TITLE")) {
                filteredList.add(new ParagraphBean(bean.getValue(), i));
            }
        }
        return filteredList;
    }


    public final void bindArticleData() {
        // The extras read here are "list", "title", "cover", "channelId" and "channelName"; the
        // channel values are also kept in fields.
        ArrayList<ParagraphBean> list=getIntent().getParcelableArrayListExtra("list");
        String title = getIntent().getStringExtra("title");
        String imageUrl=getIntent().getStringExtra("cover");
        channelId=getIntent().getStringExtra("channelId");
        channelName=getIntent().getStringExtra("channelName");

        // The channel label and the channel name are shown or hidden together.
        if(!StringUtils2.isEmpty(channelName)){
            channelView.setVisibility(View.VISIBLE);
            channelNameView.setVisibility(View.VISIBLE);
            channelNameView.setText(channelName);
        }else{
            channelView.setVisibility(View.GONE);
            channelNameView.setVisibility(View.GONE);
        }

        // With a null or empty list both adapters keep the empty lists given in onInitData, and
        // the drawer entry keeps its layout visibility.
        if(list!=null&&list.size()>0){
            paragraphAdapter.setList(list);
            List<ParagraphBean>titleList=filterTitleParagraphs(list);
            paragraphListAdapter.setList(titleList);
            // The drawer entry is made visible only when at least one title paragraph exists.
            if(titleList.size()>0){
                paragraphListView.setVisibility(View.VISIBLE);
            }
        }

        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }else{
            // A missing title shows the label_title_not_set string instead of an empty header.
            titleView.setText(getResources().getString(R.string.label_title_not_set));
        }

        // The author block shows the current user's stored profile, not any data from the Intent.
        String avatar= UserPrefs.getInstance(this).getAvatar();
        String authLogo = UserPrefs.getInstance(this).getAuthIcon();
        String nickName = UserPrefs.getInstance(this).getNickName();

        if(!TextUtils.isEmpty(avatar)){
            // Both avatars get the same image after the path goes through AppUtil.toFullUrl; with
            // no stored avatar they keep their layout defaults.
            authorBigAvatar.setImageURI(AppUtil.toFullUrl(avatar));
            authorSmallAvatar.setImageURI(AppUtil.toFullUrl(avatar));
        }

        Log.i("preview",authLogo+"--authLogo");
        if(!TextUtils.isEmpty(authLogo)){
            // The same badge resource goes to both tag views, which become visible only when an
            // auth icon is stored.
            coachTagView.setImageResource(AppUtil.getVipBadgeIcon(authLogo,2));
            coachTagView2.setImageResource(AppUtil.getVipBadgeIcon(authLogo,2));
            coachTagView.setVisibility(View.VISIBLE);
            coachTagView2.setVisibility(View.VISIBLE);
        }

        // Either the cover image or the "not set" text is shown, never both.
        if(!TextUtils.isEmpty(imageUrl)){
            coverImage.setVisibility(View.VISIBLE);
            noSettingView.setVisibility(View.GONE);
            loadCoverImage(coverImage, AppUtil.toFullUrl(imageUrl));
        }else{
            coverImage.setVisibility(View.GONE);
            noSettingView.setVisibility(View.VISIBLE);
        }

        // The view count is always shown as "0" followed by the browse label.
        lookNumView.setText("0"+getResources().getString(R.string.label_browse));
        authorBigView.setText(nickName);
        authorSmallView.setText(nickName);
    }

    public final void observeTopLayoutHeight(){
        articleTopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复调用
                articleTopLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Threshold is the cover height plus the top block height; e.g. 500 + 100 = 600
                // px.
                int measuredHeight = coverLayout.getHeight()+articleTopLayout.getHeight();
                scrollThreshold = measuredHeight;
            }
        });
    }

    public final void bindClickListeners() {
        backView.setOnClickListener(this);
        paragraphListView.setOnClickListener(this);
        authorSmallAvatar.setOnClickListener(this);
        authorBigAvatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back button and the paragraph-list entry are handled here.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_paragraph_list) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }
    /**
     * Loads the cover through Fresco and, once the final image arrives, resizes the view to the
     * full screen width at the image's aspect ratio.
     */
    public void loadCoverImage(SimpleDraweeView imageView,String imageUrl) {
        int screenWidth = DensityUtil.getScreenWidth(this);
        // Assumes the view's parent is a RelativeLayout; the same params object is changed in the
        // callback and then set again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // Without image info the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                int intrinsicHeight = imageInfo.getHeight();
                int intrinsicWidth = imageInfo.getWidth();

                // Scale the cover to the screen width, keeping the image's aspect ratio
                layoutParams.width = screenWidth;
                // Height follows from the width ratio; e.g. screen 1080 and an image of 800x600
                // gives 1080 * 600 / 800 = 810.
                layoutParams.height = (int) ((float) (screenWidth * intrinsicHeight) / intrinsicWidth);
                imageView.setLayoutParams(layoutParams);
                // Measure again after the cover's new size has been laid out.
                observeTopLayoutHeight();
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load is only logged; the view keeps its size and stays visible.
                throwable.printStackTrace();
            }
        };

        // ResizeOptions cap decoding at the screen size held in SdkInitUtils.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(SdkInitUtils.screenWidth, SdkInitUtils.screenHeight))
                .build();

        // Passing the old controller lets Fresco reuse it instead of building a fresh one for this
        // view.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setOldController(imageView.getController())
                .setImageRequest(request);

        imageView.setController(builder.build());
    }

}
