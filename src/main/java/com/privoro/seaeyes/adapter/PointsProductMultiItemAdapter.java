/*
 * Shows a points-store list that mixes a banner cell (type 1) with product cards (type 2), each
 * bound from its own layout. The banner cell is sized to a fixed dp box and filled by setupBanner,
 * whose click handler uses the banner type to pick which screen to open. Product cards show a
 * name, a points price span, a struck-through cash price and a cover image whose view is resized
 * once its bitmap arrives. Tapping a card opens the product details. The Activity passed in serves
 * the skin prefs, the banner indicator and navigation from banner clicks.
 */
package com.privoro.seaeyes.adapter;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.PointsProductMultiItem;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import org.jetbrains.annotations.NotNull;

import app.util.DensityUtil;

public class PointsProductMultiItemAdapter extends BaseMultiItemQuickAdapter<PointsProductMultiItem, BaseViewHolder> {
    /**
     * Log tag, taken from the runtime simple class name.
     */
    public String tag = getClass().getSimpleName();
    public Activity activity;
    public PointsProductMultiItemAdapter(List<PointsProductMultiItem> data, Activity activity) {
        super(data);
        // Any item type other than 1 is bound by the product branch of convert, so only types 1
        // and 2 have layouts here.
        addItemType(1, R.layout.layout_banner_point_product);
        addItemType(2, R.layout.item_rv_point_product);
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NotNull BaseViewHolder holder, PointsProductMultiItem item) {
        if (item.getItemType() == 1) {
            Log.i(tag, "test0610---convert() 11---PointsProductMultiItem.TYPE_BANNER" + " position=" + getItemPosition(item));
            Banner banner = holder.getView(R.id.banner);

            ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
            // Fixed 167x250 dp box, converted to px for the current density; a 5 dp radius value
            // is passed next.
            bannerParams.width = DensityUtil.dp2px(getContext(), 167);
            bannerParams.height = DensityUtil.dp2px(getContext(), 250);
            banner.setLayoutParams(bannerParams);

            banner.setBannerRound2(DensityUtil.dp2px(getContext(), 5));
            // A banner item without data keeps its box size but gets no pages.
            if (item.getData() != null) {
                setupBanner(banner, item.getData().getBannerBeanList());
            }
        } else {
            Log.i(tag, "test0610---convert() 22---PointsProductMultiItem.TYPE_POINTS_PRODUCT" + " position=" + getItemPosition(item));
            holder.setText(R.id.tv_device_name, item.getData().getProductName());
            holder.setText(R.id.tv_counts, buildPointsSpan(item.getData().getScorePrice(),
                    getContext().getResources().getString(R.string.label_points)));

            TextView tv_original_price = holder.getView(R.id.tv_original_price);
            // setFlags replaces the paint flags rather than adding to them, so anti-aliasing is
            // set again alongside strike-through.
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            tv_original_price.setText("￥" + item.getData().getPrice());

            SimpleDraweeView iv_picture = holder.getView(R.id.iv_picture);
            // The stored cover path is expanded to a full url before loading.
            loadProductImage(iv_picture, AppUtil.toFullUrl(item.getData().getProductCover()), getContext());

            // A new listener is set on every bind, so a recycled view always opens the product of
            // its current item.
            holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("proto", item.getData().getId());
                    PageNavigator.openPointsProductDetails(getContext(), item.getData().getId());
                }
            });

        }

    }

    /**
     * Builds the points label from the price truncated to an int (99.9 shows as 99) followed by
     * pointsStr. A 10 sp pixel size and a colour chosen by the skin flag are then passed into the
     * chain. When isChangeSkin is true, text_normal_color is used; otherwise
     * skin_text_normal_color.
     */
    public final CharSequence buildPointsSpan(double pricePoint, String pointsStr) {
        boolean change = UserPrefs.getInstance(activity).isChangeSkin();



        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(Integer.toString((int) pricePoint))
                .append(pointsStr)
                .setFontSize(DensityUtil.sp2px(getContext(), 10))
                .setForegroundColor(getContext().getResources().getColor(change ? R.color.text_normal_color : R.color.skin_text_normal_color));

        return spanUtils.create();
    }

    /**
     * Half of the screen width left after 42 dp of spacing. For example, a 1080 px screen at
     * density 3 gives (1080 - 126) / 2 = 477.
     */
    public int getCardWidth() {

        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 42)) / 2;
    }

    /**
     * Fetches the url as a Bitmap and uses it only for its width and height. Once it is ready, the
     * method sizes productIV and then hands the same url to the SimpleDraweeView to display.
     */
    public final void loadProductImage(SimpleDraweeView productIV, String url, Context context) {
        productIV.setTag(R.id.iv_picture, url);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!Objects.equals(url, productIV.getTag(R.id.iv_picture))) {
                            return;
                        }
                        int originalWidth = resource.getWidth();
                        int originalHeight = resource.getHeight();

                        // Mirrors getCardWidth's formula: subtract 42 dp, then halve.
                        int windowWidth = (com.xuexiang.xui.utils.DensityUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(context, 42)) / 2;

                        //resize image view
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth,
                                (int) ((float) (originalHeight * windowWidth) / originalWidth));
                        // The final params are windowWidth by windowWidth, so the view ends up
                        // square whatever the bitmap's ratio; an 800x600 bitmap at width 477 still
                        // ends at 477x477.
                        layoutParams.width = windowWidth;
                        layoutParams.height = windowWidth;
                        productIV.setLayoutParams(layoutParams);

                        productIV.setImageURI(url);
                    }
                });
    }
    /**
     * Fills the banner from bannerBeanList. An empty list returns before any adapter is set, so
     * the banner keeps whatever it showed before.
     */
    public final void setupBanner(Banner banner, List<BannerBean.DataBean> bannerBeanList) {


        Log.i("PointProductAdapter", "setBannerData() bannerBeanList.size()=" + bannerBeanList.size());

        if (bannerBeanList.size() == 0) {//no banner data
            return;
        }
        // Clicks index into bannerBeanList by page position, so this url list must keep the same
        // order and length as bannerBeanList.
        ArrayList<String> bannerList = AppUtil.getBannerUrls(bannerBeanList);

        banner

                .setAdapter(new UrlImageAdapter(bannerList, ImageView.ScaleType.CENTER_CROP))
                .setIndicator(new CircleIndicator(PointsProductMultiItemAdapter.this.activity))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        BannerBean.DataBean dataBean = bannerBeanList.get(position);
                        // Each type opens a different screen and passes the address as its id or
                        // url. Types outside 1 to 10 do nothing on click.
                        switch (dataBean.getType()) {
                            case 1://个人主页
                                PageNavigator.openPersonalHome(activity, dataBean.getAddress());
                                break;
                            case 2://主题详情
                                PageNavigator.openTopicDetail(activity, dataBean.getAddress());
                                break;
                            case 3://webview
                                // The web view also receives the banner name along with the
                                // address.
                                PageNavigator.openWebView(activity, dataBean.getAddress(), dataBean.getName());
                                break;
                            case 4://预定详情
                                PageNavigator.openBookingDetail(activity, dataBean.getAddress());
                                break;
                            case 5://潜店详情
                                PageNavigator.openDiveShopDetails(activity, dataBean.getAddress());
                                break;
                            case 6://品牌详情
                                PageNavigator.openBrandDetailById(activity, dataBean.getAddress());
                                break;
                            case 7://设备详情
                                PageNavigator.openDeviceDetail(activity, dataBean.getAddress());
                                break;
                            case 8://专题详情
                                PageNavigator.openSubject(activity, dataBean.getAddress());
                                break;
                            case 9://文章详情
                                // Type 9 also passes -1 and a fixed entrance label used for
                                // tracking on the article screen.
                                PageNavigator.openArticleDetailWithEntrance(activity, dataBean.getAddress(), -1, "埋点-我的-积分商品");
                                break;
                            case 10:
                                PageNavigator.openPointsProductDetails(activity, dataBean.getAddress());
                                break;
                        }
                    }
                });


    }
}
