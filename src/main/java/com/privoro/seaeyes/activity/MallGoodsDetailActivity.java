/*
 * Shows one shop product and lets the user pick an SKU, a quantity and a delivery address, then
 * add it to the cart, buy it, collect it or contact service. Requests go out through CommerceApi
 * and UserApiClient, and every reply comes back through onProtoResponse. That method dispatches on
 * the request URL and renders into a RecyclerView header built once in onInitData; a paged
 * recommendation grid sits below the header. SKU choice, quantity, collect state and the chosen
 * address live in fields shared by renderGoodsDetail, the bottom SKU sheet and the order or cart
 * requests that sheet starts. initViewListeners must run before onInitData, which uses the views,
 * ids and presenters it sets up, and renderGoodsDetail must have filled skuStockList before the
 * SKU sheet opens. A scroll listener keeps a running offset that drives the title style, the four
 * section tabs and the back-to-top button.
 */
package com.privoro.seaeyes.activity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.account.CommerceApi;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.KeyboardUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallShopRecommendAdapter;
import com.privoro.seaeyes.adapter.UrlImageAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.AddressResult;
import com.privoro.seaeyes.bean.MallCartCountResult;
import com.privoro.seaeyes.bean.MallCheckAddressFreeResult;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.MallGoodsDetailResult;
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.bean.MallSubmitAddressBean;
import com.privoro.seaeyes.bean.MallSubmitOrderBean;
import com.privoro.seaeyes.bean.MallUserCommentCountResult;
import com.privoro.seaeyes.bean.MallUserCommentResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.BottomAddressListPopWindow;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.SpaceItemDecoration;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.image.ImageLoaderHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城-商品详情界面
 */
public class MallGoodsDetailActivity extends AppActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Sends only the address-list request; its reply arrives in onProtoResponse under
     * addressInfoUrl and picks the address that the buy buttons depend on.
     */
    UserApiClient addressPresenter; //获取用户地址
    /**
     * Sends every product, recommendation, comment, cart, collect and address-check request; each
     * reply is matched by its URL constant in onProtoResponse.
     */
    CommerceApi goodsPresenter; //商品

    /**
     * Set from getActivity() in initViewListeners and handed to the CommerceApi constructor.
     */
    private Context appContext;

    /**
     * Switched to its content state when the first recommendation page (pageIndex 0) arrives, so a
     * failed first load leaves it as it was.
     */
    ProgressLinearLayout progressLayout;
    /**
     * 智能刷新布局
     */
    SmartRefreshLayout refreshLayout;
    /**
     * RecyclerView
     */
    RecyclerView recyclerView;

    /**
     * Its height is subtracted from every section offset, so a tab scroll lands the section just
     * below the overlaid title rather than under it.
     */
    private RelativeLayout titleLayout; //标题布局
    private RelativeLayout shoppingCartLayout; //进入购物车布局
    private LinearLayout tableShrinkLayout; //收缩商品参数
    private LinearLayout tableExpandLayout; //展开商品参数
    private LinearLayout skuLayout; //商品规格参数布局
    private LinearLayout addressLayout; //用户地址布局
    /**
     * The heights of detailLayoutOne, Two and Three are summed to find where each title-bar tab's
     * section starts; they are read live on every scroll and tab click, so they follow whatever
     * content is currently laid out.
     */
    private LinearLayout detailLayoutOne; //标题和轮播图布局高度
    private LinearLayout detailLayoutTwo; //售卖和服务布局高度
    private LinearLayout detailLayoutThree; //用户评论布局高度
    /**
     * Shown only while the running scroll offset exceeds screenHeight; tapping it smooth-scrolls
     * the list back to position 0.
     */
    private RelativeLayout topButtonLayout; //返回顶部
    private LinearLayout titleBarLayout; //标题栏

    private ImageView backButton; //返回按钮
    private ImageView collectButton; //收藏按钮
    private ImageView shareButton; //分享按钮
    private Banner bannerView; //轮播图
    private ImageView bannerVideoPlay; //视频播放按钮
    private TextView bannerPageText; //轮播图指示
    private ImageView serviceButton; //客服按钮
    private TextView priceText;
    private TextView originalPriceText;
    private TextView statusOneText; //商品状态1
    private TextView statusTwoText; //商品状态2
    private TextView goodsNameText; //商品名
    private TextView goodsDescriptionText; //商品描述
    private TextView saleText; //销售值
    private TextView skuText; //规格
    private TextView addressText; //地址文本
    private TextView freightText; //运费
    private LinearLayout servicesLayout;
    private LinearLayout servicesLayoutOne;
    private LinearLayout servicesLayoutTwo;
    private LinearLayout servicesLayoutThree;
    private LinearLayout servicesLayoutFour;
    private TextView servicesTextOne;
    private TextView servicesTextTwo;
    private TextView servicesTextThree;
    private TextView servicesTextFour;
    private RecyclerView servicesRecycler;
    private LinearLayout imageContainer; //正文图片
    private LinearLayout attributeTable; // 父容器，用于动态添加子布局
    private TextView noDataText; //无更多数据提示
    private TextView commentSumText; //评论总数
    private LinearLayout commentOneLayout;
    private TextView noCommentText; //无评论提示
    private ImageView commentOneUserIcon; //评论1
    private TextView commentOneName;
    private TextView commentOneTime;
    /**
     * Five star icons per comment; renderCommentOne fills the first N with the filled icon and
     * hides the rest.
     */
    private ImageView commentOneStar1,commentOneStar2,commentOneStar3,commentOneStar4,commentOneStar5;
    private TextView commentOneSku;
    private TextView commentOneContent;
    /**
     * Three picture slots; when the comment has a video cover, slot 1 holds the cover and slots 2
     * and 3 take the first two pictures.
     */
    private SimpleDraweeView commentOnePicture1,commentOnePicture2,commentOnePicture3;
    private ImageView commentOneVideoPlay;
    private LinearLayout commentTwoLayout;
    private ImageView commentTwoUserIcon; //评论2
    private TextView commentTwoName;
    private TextView commentTwoTime;
    private ImageView commentTwoStar1,commentTwoStar2,commentTwoStar3,commentTwoStar4,commentTwoStar5;
    private TextView commentTwoSku;
    private TextView commentTwoContent;
    private SimpleDraweeView commentTwoPicture1,commentTwoPicture2,commentTwoPicture3;
    private ImageView commentTwoVideoPlay;
    private TextView addCartText; //加入购物车
    private TextView buyNowText; //立即购买
    private TextView cartCountText; //购物车数量
    private TextView addressRectifyText; //地址警告
    private TextView titleBarText1; //标题栏选项
    private TextView titleBarText2;
    private TextView titleBarText3;
    private TextView titleBarText4;

    public static String ossBaseUrl = "https://assets.example/oss/";

    private MallShopRecommendAdapter shopRecommendAdapter;
    private StaggeredGridLayoutManager recommendLayoutManager;
    /**
     * Offset passed to getShopRecommend: 0 on first load and refresh, then 10 more per load-more
     * (0, 10, 20, ...). onProtoResponse uses pageIndex == 0 to decide whether a reply ends a
     * refresh or a load-more.
     */
    private int pageIndex = 0;
    /**
     * Raw default-display height in pixels, read in initViewListeners; the back-to-top button
     * shows once scrollY exceeds it.
     */
    private int screenHeight;;
    /**
     * Running sum of every dy the RecyclerView reports; the real offset is never read, so the sum
     * tracks position because scrollBy and smoothScrollToPosition also pass through onScrolled.
     */
    private int scrollY;
    /**
     * Quantity kept as text across sheet openings; the watcher and the plus and minus buttons keep
     * it between 1 and 99, and buildSubmitOrder sends it unchanged.
     */
    private String quantity="1";
    /**
     * Full attribute list kept so the expand and shrink clicks can rebuild the table from it.
     */
    private List<MallGoodsDetailResult.ProductAttributeValueArray> attributeValues;
    /**
     * SKU rows of the loaded product; every SKU read indexes it with selectedSkuIndex, so
     * renderGoodsDetail must have filled it before the sheet or any SKU handler runs.
     */
    private List<MallGoodsDetailResult.SkuStockArray> skuStockList;
    /**
     * Six counts as strings in the order all, good, picture, replay, middle, low, passed to the
     * evaluation list screen; null until the comment-count reply arrives.
     */
    private ArrayList<String> commentCounts;
    /**
     * 0 means delisted; it gates the buy and cart buttons here, in the SKU sheet and in the
     * address-check reply.
     */
    private int publishStatus;
    /**
     * Shop id from the detail reply, sent with cart changes and in the service chat bean.
     */
    private int shopId;
    private String goodsName;
    /**
     * Index into skuStockList of the chosen SKU. It is set from the intent's SKU id when the
     * detail arrives and by taps in the SKU sheet; it starts at 0, so with no matching id the
     * first SKU is shown.
     */
    private int selectedSkuIndex=0;
    /**
     * Id of the selected SKU, sent to changeCollect and changeCart; it is refreshed whenever an
     * SKU is rendered or confirmed.
     */
    private int selectedSkuId;
    /**
     * 1 when the selected SKU is collected; it is refreshed per SKU and again after a successful
     * changeCollect reply.
     */
    private int collectStatus;
    /**
     * Mirrors collectStatus after each render (1 if collected, else 2) and is flipped just before
     * changeCollect. Example: status 0 gives type 2; a tap flips it to 1 and sends a collect
     * request, and the success reply then derives status 1 from it.
     */
    private int collectType=2; //1-收藏 2-取消收藏
    private TextView skuDescribeText; //规格描述
    private SimpleDraweeView skuPicture;
    private TextView skuPriceText; //规格价格
    private TextView skuOriginalPriceText;
    private EditText goodsCountEdit; //数量
    /**
     * Value of getBaoyou from the address check; 1 enables buy and cart, and any other value
     * disables them once an address exists and the user is logged in.
     */
    private int freeShipping;
    /**
     * Read once from isChangeSkin in onInitData, before createHeaderView runs, so the header
     * backgrounds pick the matching drawable.
     */
    private boolean nightMode;

    /**
     * Address list from the last addressInfo reply; it is handed to BottomAddressListPopWindow
     * together with the flags below.
     */
    private List<AddressBean> addressList;
    /**
     * Address whose id goes to checkAddressFree and whose contact data goes into
     * buildSubmitAddress; it is set whenever hasAddress becomes true.
     */
    private AddressBean selectedAddress;
    /**
     * Flag sent with the order address; it is set true when a default or first address is taken,
     * or as the picker reports a selection.
     */
    boolean hasAddress=false;
    int addressIndex=0;
    /**
     * True when the server returned no addresses; the SKU sheet then keeps its buttons enabled
     * even without free shipping.
     */
    boolean addressEmpty=false;
    /**
     * Set by onActivityResult on RESULT_OK so that the next address reply also reopens the address
     * picker on the first entry.
     */
    boolean returnedFromAddress=false;

    /**
     * Snapshot of the chosen SKU sent to the customer-service chat; it is refreshed on detail
     * render and on every SKU-sheet selection, confirm or cancel.
     */
    private String selectedSkuSpec; //选中sku的规格
    private String selectedSkuPic; //选中图片
    private String selectedSkuPrice; //选中价格

    /**
     * From intent extra goods_detail_id, defaulting to 0; every product, comment and collect
     * request uses it.
     */
    private int goodsId;
    /**
     * SKU id requested by the caller, defaulting to 0; the detail reply looks for an SKU with this
     * id to set selectedSkuIndex.
     */
    private int skuId;

    /**
     * 标签
     */
    private String tag = getClass().getSimpleName();

    /**
     * Pull-to-refresh reloads everything except addresses. pageIndex is reset first so the
     * recommendation reply takes the refresh branch in onProtoResponse; unlike the first load,
     * getCartCount is sent without a login check.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // 下拉刷新数据
        pageIndex=0;
        goodsPresenter.getShopDetails(goodsId); //获取商品内容
        goodsPresenter.getShopRecommend(pageIndex,goodsId); //获取商品推荐
        goodsPresenter.getUserCommentCount(goodsId); //获取评论数量
        goodsPresenter.getUserComment(goodsId,0,0); //获取评论内容
        goodsPresenter.getCartCount(); //获取购物车数量
    }

    /**
     * Requests the next recommendation page; its reply takes the pageIndex != 0 branch and
     * finishes load-more. Example: after two loads pageIndex is 20.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // 上拉加载更多数据
        pageIndex = pageIndex + 10;
        goodsPresenter.getShopRecommend(pageIndex,goodsId);
    }

    //加入购物车底部弹窗
    private void showAddCartSheet() {
        // Builds a bottom sheet from the add-to-cart layout, sized to 80% of the screen height,
        // with a peek height equal to its measured height and its container pinned to the top of
        // the coordinator layout.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.popwindow_bottom_add_shopping_cart, null);
        dialog.setContentView(view);
        // The sheet root's clicks go to onClick, whose switch has no case for rl_all, so a tap
        // there is consumed and does nothing.
        dialog.getWindow().findViewById(R.id.rl_all).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);
        //弹窗高度为屏幕的80%
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        view.setLayoutParams(lp);

        // The content's parent is the container that holds the BottomSheetBehavior; it exists only
        // after setContentView.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) measures with unspecified specs, and the resulting height becomes the peek
        // height.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        dialog.show();
    }

    /**
     * 创建尾部View
     * @return
     */
    private View createFooterView() {
        // Inflates the footer and keeps noDataText, which the recommendation reply sets to empty
        // or to a no-more-data message.
        View inflate = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.activity_mall_goods_detail_footer, null);
        noDataText = (TextView) inflate.findViewById(R.id.goods_detail_footer_no_data);
        return inflate;
    }

    /**
     * 创建头部View
     * @return
     */
    private View createHeaderView() {
        // Inflates the scrolling header holding everything above the recommendation grid and binds
        // its views to fields; these fields stay null until onInitData calls this, so replies that
        // render into them must arrive later.
        View inflate = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.activity_mall_goods_detail_head, null);

        bannerView = (Banner) inflate.findViewById(R.id.mallBanner);
        bannerVideoPlay = (ImageView) inflate.findViewById(R.id.mallBanner_video_play);
        bannerPageText = (TextView) inflate.findViewById(R.id.mallBanner_page);
        priceText = (TextView) inflate.findViewById(R.id.goods_detail_price);
        originalPriceText = (TextView) inflate.findViewById(R.id.goods_detail_original_price);
        statusOneText = (TextView) inflate.findViewById(R.id.goods_detail_status_1);
        statusTwoText = (TextView) inflate.findViewById(R.id.goods_detail_status_2);
        goodsNameText = (TextView) inflate.findViewById(R.id.goods_detail_name);
        goodsDescriptionText = (TextView) inflate.findViewById(R.id.goods_detail_description);
        saleText = (TextView) inflate.findViewById(R.id.goods_detail_sale);
        skuLayout = (LinearLayout) inflate.findViewById(R.id.goods_detail_sku_layout);
        skuText = (TextView) inflate.findViewById(R.id.goods_detail_sku);
        addressLayout = (LinearLayout) inflate.findViewById(R.id.goods_detail_address_layout);
        addressText = (TextView) inflate.findViewById(R.id.goods_detail_address);
        freightText = (TextView) inflate.findViewById(R.id.goods_detail_freight);
        servicesRecycler =  (RecyclerView) inflate.findViewById(R.id.services_recycler);
        imageContainer =  (LinearLayout) inflate.findViewById(R.id.ll_image);
        attributeTable = inflate.findViewById(R.id.ll_table);
        tableExpandLayout = (LinearLayout) inflate.findViewById(R.id.ll_table_expand);
        tableShrinkLayout = (LinearLayout) inflate.findViewById(R.id.ll_table_shrink);
        commentSumText = (TextView) inflate.findViewById(R.id.goods_detail_comment_sum);
        commentOneLayout = (LinearLayout) inflate.findViewById(R.id.goods_detail_comment_1); //评论1
        commentTwoLayout = (LinearLayout) inflate.findViewById(R.id.goods_detail_comment_2); //评论2
        noCommentText = (TextView) inflate.findViewById(R.id.goods_detail_comment_no);
        commentOneUserIcon = (ImageView) inflate.findViewById(R.id.goods_detail_comment_user1);
        commentOneName = (TextView) inflate.findViewById(R.id.goods_detail_comment_1_name);
        commentOneTime = (TextView) inflate.findViewById(R.id.goods_detail_comment_1_time);
        commentOneStar1 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_1_star1);
        commentOneStar2 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_1_star2);
        commentOneStar3 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_1_star3);
        commentOneStar4 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_1_star4);
        commentOneStar5 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_1_star5);
        commentOneSku = (TextView) inflate.findViewById(R.id.goods_detail_comment_1_sku);
        commentOneContent = (TextView) inflate.findViewById(R.id.goods_detail_comment_1_content);
        commentOnePicture1 = (SimpleDraweeView) inflate.findViewById(R.id.sd_shopRecommend1_picture1);
        commentOnePicture2 = (SimpleDraweeView) inflate.findViewById(R.id.sd_shopRecommend1_picture2);
        commentOnePicture3 = (SimpleDraweeView) inflate.findViewById(R.id.sd_shopRecommend1_picture3);
        commentOneVideoPlay = (ImageView) inflate.findViewById(R.id.shopRecommend1_video_play);
        commentTwoUserIcon = (ImageView) inflate.findViewById(R.id.goods_detail_comment_user2);
        commentTwoName = (TextView) inflate.findViewById(R.id.goods_detail_comment_2_name);
        commentTwoTime = (TextView) inflate.findViewById(R.id.goods_detail_comment_2_time);
        commentTwoStar1 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_2_star1);
        commentTwoStar2 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_2_star2);
        commentTwoStar3 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_2_star3);
        commentTwoStar4 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_2_star4);
        commentTwoStar5 = (ImageView) inflate.findViewById(R.id.goods_detail_comment_2_star5);
        commentTwoSku = (TextView) inflate.findViewById(R.id.goods_detail_comment_2_sku);
        commentTwoContent = (TextView) inflate.findViewById(R.id.goods_detail_comment_2_content);
        commentTwoPicture1 = (SimpleDraweeView) inflate.findViewById(R.id.sd_shopRecommend2_picture1);
        commentTwoPicture2 = (SimpleDraweeView) inflate.findViewById(R.id.sd_shopRecommend2_picture2);
        commentTwoPicture3 = (SimpleDraweeView) inflate.findViewById(R.id.sd_shopRecommend2_picture3);
        commentTwoVideoPlay = (ImageView) inflate.findViewById(R.id.shopRecommend2_video_play);
        detailLayoutOne = (LinearLayout) inflate.findViewById(R.id.goods_detail_layout_1); //标题和轮播图布局
        detailLayoutTwo = (LinearLayout) inflate.findViewById(R.id.goods_detail_layout_2); //售卖和服务布局
        detailLayoutThree = (LinearLayout) inflate.findViewById(R.id.goods_detail_layout_3); //用户评论布局
        servicesLayout = (LinearLayout) inflate.findViewById(R.id.ll_services_layout); //售卖服务层级
        servicesLayoutOne = (LinearLayout) inflate.findViewById(R.id.services_layout_1); //售卖服务1
        servicesTextOne = (TextView) inflate.findViewById(R.id.services_layout_1_text); //售卖服务1
        servicesLayoutTwo = (LinearLayout) inflate.findViewById(R.id.services_layout_2); //售卖服务2
        servicesTextTwo = (TextView) inflate.findViewById(R.id.services_layout_2_text); //售卖服务2
        servicesLayoutThree = (LinearLayout) inflate.findViewById(R.id.services_layout_3); //售卖服务3
        servicesTextThree = (TextView) inflate.findViewById(R.id.services_layout_3_text); //售卖服务3
        servicesLayoutFour = (LinearLayout) inflate.findViewById(R.id.services_layout_4); //售卖服务4
        servicesTextFour = (TextView) inflate.findViewById(R.id.services_layout_4_text); //售卖服务4

        //监听
        skuLayout.setOnClickListener(this);
        // Header clicks go to the activity's onClick switch; tapping detailLayoutTwo opens the
        // evaluation list with commentCounts.
        addressLayout.setOnClickListener(this);
        tableExpandLayout.setOnClickListener(this);
        tableShrinkLayout.setOnClickListener(this);
        detailLayoutTwo.setOnClickListener(this);

        // The table and both toggle bars share one background, chosen by nightMode.
        attributeTable.setBackgroundResource(nightMode ? R.drawable.bg_goods_table_black : R.drawable.bg_goods_table_black_skin);
        tableExpandLayout.setBackgroundResource(nightMode ? R.drawable.bg_goods_table_black : R.drawable.bg_goods_table_black_skin);
        tableShrinkLayout.setBackgroundResource(nightMode ? R.drawable.bg_goods_table_black : R.drawable.bg_goods_table_black_skin);

        return inflate;
    }

    //加载图片的方法，设置固定宽高并按该尺寸解码图片
    private void loadResizedImage(SimpleDraweeView imageView, String imageUrl) {
        // 获取 SimpleDraweeView 的布局参数
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Forces the view to 180 by 180 pixels and decodes at that same size through
        // ResizeOptions, so a large SKU image is not decoded at full size; the path goes through
        // AppUtil.toFullUrl first.
        layoutParams.width = 180;  // 设置图片宽度为 180 像素
        layoutParams.height = 180; // 设置图片高度为 180 像素
        imageView.setLayoutParams(layoutParams); // 应用布局参数

        // 使用 ImageRequestBuilder 来构建图片请求
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(imageUrl))) // 解析图片的 URL
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height)) // 根据布局参数设置图片的尺寸
                .build();

        // 构建 DraweeController 并设置请求和控制器
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request) // 设置图片请求
                .setOldController(imageView.getController()) // 复用旧的控制器（如果有的话）
                .setControllerListener(new BaseControllerListener<>()).build();

        // 设置构建的 DraweeController 到 SimpleDraweeView 中
        imageView.setController(controller);
    }

    //渲染商品详情
    private void renderGoodsDetail(MallGoodsDetailResult result){
        // Two parallel lists: mPreViewImageList feeds the banner with full URLs and may start with
        // the video cover, while urls holds only album names for the photo preview. The banner
        // click handler relies on this one-page offset.
        ArrayList<String> mPreViewImageList = new ArrayList<>(); //商品展示图
        ArrayList<String> urls = new ArrayList<>(); //商品展示图，文件名
        MallGoodsDetailResult.DataBean data = result.getData();

        //渲染轮播图，添加视频
        String videoPic = data.getVideoPic(); //视频
        Log.i("detail-videoPic", "videoPic=" + videoPic);
        // An empty video cover adds no page; a non-empty one becomes banner page 0.
        if(!videoPic.isEmpty()){
            mPreViewImageList.add(toFullImageUrl(videoPic));
        }

        String albumPics = data.getAlbumPics(); //多个图
        // The album is comma separated; example: 'a.jpg,b.jpg' adds two pages after any video
        // cover. A single name without a comma is added alone, and an empty string adds nothing.
        if(albumPics.contains(",")){
            String[] albumPicsList = albumPics.split(","); //分割号字符串，","
            for (int i = 0; i < albumPicsList.length; i++) { //添加
                mPreViewImageList.add(toFullImageUrl(albumPicsList[i]));
                urls.add(albumPicsList[i]);
            }
        }else if(!albumPics.isEmpty()){ //单个图
            mPreViewImageList.add(toFullImageUrl(albumPics));
            urls.add(albumPics);
        }

        if(videoPic.isEmpty()){
            bannerVideoPlay.setVisibility(View.GONE); //视频
        }else{ //如果有视频
            bannerVideoPlay.setVisibility(View.VISIBLE); //视频
        }

        // Auto-loop is off, so banner page indexes line up directly with list indexes.
        UrlImageAdapter bannerAdapter = new UrlImageAdapter(mPreViewImageList, ImageView.ScaleType.CENTER_CROP);
        bannerView.setAdapter(bannerAdapter).addBannerLifecycleObserver(this); //设置图片资源:url或本地资源
        bannerView.isAutoLoop(false); //设置轮播到底是否再循环播放
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                Log.i("mallBanner-page", "page=" +position);
                // The counter is 1-based; example: index 2 of 4 shows 3/4. The play icon shows
                // only on page 0, and only when a video cover exists.
                bannerPageText.setText((position+1)+"/"+mPreViewImageList.size());

                if(position==0){
                    if(videoPic.isEmpty()){
                        bannerVideoPlay.setVisibility(View.GONE); //视频
                    }else{ //如果有视频
                        bannerVideoPlay.setVisibility(View.VISIBLE); //视频
                    }
                }else{
                    bannerVideoPlay.setVisibility(View.GONE); //视频
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A single page or no page hides the counter.
        if(mPreViewImageList.size()>1){
            bannerPageText.setVisibility(View.VISIBLE);
            bannerPageText.setText("1"+"/"+ mPreViewImageList.size());
        }else{
            bannerPageText.setVisibility(View.GONE);
        }
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object item, int position) {
                Log.i("OnBannerClick", "OnBannerClick=" +position);
                // On page 0 a non-empty video link opens the video player, otherwise the photo
                // preview opens. The choice is made on getVideoLink, not on the video cover that
                // built the pages.
                if(position==0){
                    //如果是视频
                    if(data.getVideoLink().isEmpty()){ //没有视频
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentPosition", position);
                        bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(urls));
                        openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                    }else{
                        //播放视频
                        PageNavigator.openVideoPreview(MallGoodsDetailActivity.this,"0", AppUtil.toFullUrl(data.getVideoLink()));
                    }
                }else{
                    //如果是图片
                    if(data.getVideoLink().isEmpty()){ //没有视频
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentPosition", position);
                        bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(urls));
                        openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                    }else{
                        //视频占用了1页
                        Bundle bundle = new Bundle();
                        // With a video, banner pages sit one ahead of urls. Example: cover plus
                        // three album pictures; tapping page 2 opens preview index 1, the second
                        // album picture.
                        bundle.putInt("currentPosition", position-1);
                        bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(urls));
                        openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                    }

                }

            }
        });

        //商品状态
        int newStatus = data.getNewStatus(); //是否新品
        int recommandStatus = data.getRecommandStatus(); //是否热销
        // Two badges for the new and recommended flags. Either flag alone uses the first badge,
        // both fill both badges in the order new then recommended, and neither hides both.
        if(newStatus==1||recommandStatus==1){
            if(newStatus==1&&recommandStatus!=1){
                statusOneText.setVisibility(View.VISIBLE);
                statusTwoText.setVisibility(View.GONE);
                statusOneText.setText(getString(R.string.mall_sb_006));
            }else if(newStatus!=1&&recommandStatus==1){
                statusOneText.setVisibility(View.VISIBLE);
                statusTwoText.setVisibility(View.GONE);
                statusOneText.setText(getString(R.string.mall_sb_007));
            }else if(newStatus==1&&recommandStatus==1){
                statusOneText.setVisibility(View.VISIBLE);
                statusTwoText.setVisibility(View.VISIBLE);
                statusOneText.setText(getString(R.string.mall_sb_006));
                statusTwoText.setText(getString(R.string.mall_sb_007));
            }
        }else{
            statusOneText.setVisibility(View.GONE);
            statusTwoText.setVisibility(View.GONE);
        }

        goodsNameText.setText(data.getName()); //商品名字
        goodsDescriptionText.setText(data.getDescription()); //商品描述
        // Sales above 999 display as 999+; example: 1500 gives the label plus '999+', and 42 gives
        // the label plus '42'.
        saleText.setText(data.getSale()>999?getString(R.string.mall_sb_008)+"999+":getString(R.string.mall_sb_008)+data.getSale()); //销售额

        //规格
        StringBuilder stringBuilder = new StringBuilder();

        // selectedSkuIndex was already set from the intent's SKU id in onProtoResponse before this
        // call.
        skuStockList = data.getSkuStockArray(); //取出sku数组
        if (skuStockList.size() > 0) {
            selectedSkuId = skuStockList.get(selectedSkuIndex).getSkuId();

            // The collect icon follows the selected SKU's flag, and collectType is reset to match
            // it.
            collectStatus = skuStockList.get(selectedSkuIndex).getIsCollect(); //收藏，1-已收藏
            if(collectStatus==1){
                collectType = 1;
                collectButton.setImageResource(R.mipmap.icon_mall_collect_yes);
            }else{
                collectType = 2;
                collectButton.setImageResource(scrollY>20 ? (nightMode ? R.mipmap.icon_mall_collect_no_2 : R.mipmap.icon_mall_collect_no) : R.mipmap.icon_mall_collect_no);
            }

            // spData is a JSON array of objects with a value field, and the values are joined with
            // commas; example: [{value:'Red'},{value:'L'}] gives 'Red,L'. A parse error is logged
            // and keeps whatever was joined so far. The same join repeats wherever a spec is
            // shown.
            String spData = skuStockList.get(selectedSkuIndex).getSpData(); //sku参数
            try {
                // 将字符串转换为 JSONArray
                JSONArray jsonArray = new JSONArray(spData);

                // 遍历 JSONArray 并提取各个元素
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    stringBuilder.append(jsonObject.getString("value"));
                    if (i != length - 1) {
                        stringBuilder.append(",");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            skuText.setText(stringBuilder);
            selectedSkuSpec = stringBuilder.toString();
        }

        if (skuStockList.size() > 0) {
            selectedSkuPic = skuStockList.get(selectedSkuIndex).getPic(); //选中商品图

            priceText.setText(skuStockList.get(selectedSkuIndex).getPrice());
            // The promotion price is shown struck through as the former price and is hidden unless
            // it exceeds the price. Example: promotion 129.00 and price 99.00 give 30 > 0, so
            // '￥129.00' shows crossed out. Both strings must parse as floats.
            originalPriceText.setText("￥"+skuStockList.get(selectedSkuIndex).getPromotionPrice());
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG); //文字中间加横线
            float promotionPrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPromotionPrice());
            float salePrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPrice());
            float priceGap = promotionPrice-salePrice;
            if(priceGap<=0){
                originalPriceText.setVisibility(View.GONE);
            }else{
                originalPriceText.setVisibility(View.VISIBLE);
            }

            // Kept for the service chat snapshot.
            selectedSkuPrice = skuStockList.get(selectedSkuIndex).getPrice(); //选中商品价格
        }

        //服务
        List<String> strings = new ArrayList<>(); //服务文本
        // Services come comma separated; one name without a comma becomes a single entry, and an
        // empty string gives none.
        String services = data.getServices();
        if(services.contains(",")){
            String[] servicesList = services.split(","); //分割号字符串，","
            for (int i = 0; i < servicesList.length; i++) { //添加
                strings.add(servicesList[i]);
            }
        }else if(!services.isEmpty()){ //单个服务
            strings.add(services);
        }

        // Up to four services fill the fixed slots in order, and unused slots are hidden. With
        // more than four, only the first four appear in the slots; an empty list hides the whole
        // row.
        if(strings.size()!=0){
            servicesLayout.setVisibility(View.VISIBLE);
            if(strings.size()==1){
                servicesLayoutOne.setVisibility(View.VISIBLE);
                servicesTextOne.setText(strings.get(0));
                servicesLayoutTwo.setVisibility(View.GONE);
                servicesLayoutThree.setVisibility(View.GONE);
                servicesLayoutFour.setVisibility(View.GONE);
            }else if(strings.size()==2){
                servicesLayoutOne.setVisibility(View.VISIBLE);
                servicesTextOne.setText(strings.get(0));
                servicesLayoutTwo.setVisibility(View.VISIBLE);
                servicesTextTwo.setText(strings.get(1));
                servicesLayoutThree.setVisibility(View.GONE);
                servicesLayoutFour.setVisibility(View.GONE);
            }else if(strings.size()==3){
                servicesLayoutOne.setVisibility(View.VISIBLE);
                servicesTextOne.setText(strings.get(0));
                servicesLayoutTwo.setVisibility(View.VISIBLE);
                servicesTextTwo.setText(strings.get(1));
                servicesLayoutThree.setVisibility(View.VISIBLE);
                servicesTextThree.setText(strings.get(2));
                servicesLayoutFour.setVisibility(View.GONE);
            }else if(strings.size()>=4){
                servicesLayoutOne.setVisibility(View.VISIBLE);
                servicesTextOne.setText(strings.get(0));
                servicesLayoutTwo.setVisibility(View.VISIBLE);
                servicesTextTwo.setText(strings.get(1));
                servicesLayoutThree.setVisibility(View.VISIBLE);
                servicesTextThree.setText(strings.get(2));
                servicesLayoutFour.setVisibility(View.VISIBLE);
                servicesTextFour.setText(strings.get(3));
            }

        }else{
            servicesLayout.setVisibility(View.GONE);
        }

        // All services, not just four, are bound to servicesRecycler, which uses the three-column
        // grid set up in onInitData.
        QuickRecyclerAdapter<String> quickRecyclerAdapter = new QuickRecyclerAdapter<String>(this, strings, R.layout.item_mall_goods_detail_services) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String item, int position) {
                holder.setText(R.id.services_text, item);
            }
        };
        servicesRecycler.setAdapter(quickRecyclerAdapter);

        //渲染详情
        ArrayList<String> detailPicNames = new ArrayList<>(); //商品详情图，文件名
        // Detail images use the same comma rule as the album and are handed to renderImages by
        // name.
        String detailPics = data.getDetailPics(); //多个图
        if(detailPics.contains(",")){
            String[] detailPicsList = detailPics.split(","); //分割号字符串，","
            for (int i = 0; i < detailPicsList.length; i++) { //添加
                detailPicNames.add(detailPicsList[i]);
            }
        }else if(!detailPics.isEmpty()){ //单个图
            detailPicNames.add(detailPics);
        }
        renderImages(detailPicNames);

        //渲染参数
        attributeValues = data.getProductAttributeValueArray(); //取出产品参数数组
        // With more than six attributes, only the first six rows are rendered and the expand bar
        // shows; the expand and shrink cases in onClick swap between the full list and this
        // six-row cut. Example: nine attributes show six rows until expanded.
        if (attributeValues.size() > 6) { //超过6个
            List<MallGoodsDetailResult.ProductAttributeValueArray> attributeValues2 = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                attributeValues2.add(attributeValues.get(i));
            }
            renderAttributeTable(attributeValues2);
            tableExpandLayout.setVisibility(View.VISIBLE);
            tableShrinkLayout.setVisibility(View.GONE);
        }else{
            renderAttributeTable(attributeValues);
            tableExpandLayout.setVisibility(View.GONE);
            tableShrinkLayout.setVisibility(View.GONE);
        }

        // For a delisted product, buy is greyed and disabled while add-to-cart stays enabled, but
        // its click only repeats the delisted notice; that notice also appears on each render.
        publishStatus = data.getPublishStatus(); //商品状态：0-已下架，1-已上架
        if(publishStatus==0){ //0-已下架
            buyNowText.setBackgroundResource(R.drawable.bg_login_btn_normal);
            buyNowText.setEnabled(false);
            addCartText.setBackgroundResource(R.drawable.bg_login_btn_normal);
            addCartText.setTextColor(getResources().getColor(R.color.color_white));
            addCartText.setEnabled(true);
            ToastUtils2.showInfoDialog(getString(R.string.mall_sb_012));
        }else{
            buyNowText.setBackgroundResource(R.drawable.bg_solid_red_16);
            buyNowText.setEnabled(true);
            addCartText.setBackgroundResource(R.drawable.bg_color_blue_light_14);
            addCartText.setTextColor(getResources().getColor(R.color.color_blue));
            addCartText.setEnabled(true);
        }
    }

    //获取地址字符串
    private String formatAddress(AddressBean addressBean) {
        // Joins province, city, area and street with single spaces, skipping empty parts and a
        // city equal to one of three fixed generic names. Example: province P, city C, area A and
        // street S give 'P C A S'. The street is always appended, even when empty.
        StringBuilder addressBuilder = new StringBuilder();

        if(!TextUtils.isEmpty(addressBean.getProvinceName())){
            addressBuilder.append(addressBean.getProvinceName()).append(" ");
        }

        if (!TextUtils.isEmpty(addressBean.getCityName()) && !addressBean.getCityName().equals("市辖区") && !addressBean.getCityName().equals("市") && !addressBean.getCityName().equals("县")) {
            addressBuilder.append(addressBean.getCityName()).append(" ");
        }

        if(!TextUtils.isEmpty(addressBean.getAreaName())){
            addressBuilder.append(addressBean.getAreaName()).append(" ");
        }

        addressBuilder.append(addressBean.getAddress());
        return addressBuilder.toString();
    }

    // 动态创建并添加参数行
    private void renderAttributeTable(List<MallGoodsDetailResult.ProductAttributeValueArray> productAttributeValueArray) {

        // The table is rebuilt from scratch on every call, so expand and shrink only need to pass
        // a different list.
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();

        // 清空旧的表格数据
        attributeTable.removeAllViews();

        // Each attribute becomes one horizontal row, centred vertically.
        for (int i = 0; i < productAttributeValueArray.size(); i++) {
            // 创建一行参数
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            // 动态创建两个单元格
            for (int j = 0; j < 2; j++) {
                // Two cells per row, both with zero width: the key cell at weight 1 and the value
                // cell at weight 2, so the key takes a third and the value two thirds of the space
                // left after the dividers.
                TextView cell = new TextView(this);

                // 设置权重，第一列权重为1，第二列权重为2
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, // 父布局处理宽度
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        (j == 0) ? 1 : 2 // 第一列和第二列的权重
                );
                cell.setLayoutParams(params);


                if( j == 0){
                    // 设置 key 和 value 文本
                    cell.setText(productAttributeValueArray.get(i).getKey());
                    cell.setTextColor(changeSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                    cell.setGravity(Gravity.CENTER_VERTICAL);
                    cell.setMaxLines(2); // 设置最大显示行数
                    cell.setEllipsize(TextUtils.TruncateAt.END); // 设置省略号显示位置
                }else{
                    cell.setText(productAttributeValueArray.get(i).getValue());
                    cell.setTextColor(changeSkin ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                    cell.setGravity(Gravity.CENTER);
                    cell.setMaxLines(2); // 设置最大显示行数
                    cell.setEllipsize(TextUtils.TruncateAt.END); // 设置省略号显示位置
                }
                // Padding is in raw pixels, not dp.
                cell.setPadding(32, 24, 32, 24); // 设置内边距


                // 将单元格添加到行
                row.addView(cell);

                // 创建竖分割线
                TextView verticalDivider = new TextView(this);
                // A 1-pixel vertical divider follows each cell, including the value cell, so every
                // row ends with a divider.
                verticalDivider.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                verticalDivider.setBackgroundColor(changeSkin ? getResources().getColor(R.color.text_more_light_color) : getResources().getColor(R.color.text_more_light_color_skin));
                row.addView(verticalDivider);
            }

            // Rows are separated by 1-pixel horizontal dividers, and the last row gets none.
            if(i != productAttributeValueArray.size() - 1){
                // 创建横向分割线（除最后一行外）
                TextView horizontalDivider = new TextView(this);
                horizontalDivider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                horizontalDivider.setBackgroundColor(changeSkin ? getResources().getColor(R.color.text_more_light_color) : getResources().getColor(R.color.text_more_light_color_skin));

                // 将动态创建的行添加到父容器中
                attributeTable.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                attributeTable.addView(horizontalDivider);
            }else{
                // 将动态创建的行添加到父容器中
                attributeTable.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    /**
     * Handles string events on the main thread: the address event refetches addresses and the
     * cart-count event refetches the badge. This class posts the cart-count string itself after a
     * successful cart change. Null or other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if (message == null) {
            return;
        } else if (message.equals("mall_goods_detail_address")) {
            addressPresenter.getAddressInfo();
        } else if (message.equals("mall_shopping_cart_count")) { //更新购物车数量
            goodsPresenter.getCartCount();
        }
    }

    //渲染图片集合
    private void renderImages(List<String> strings) {
        // Detail images are stacked at full width and wrapped height, each loaded by Glide from
        // toFullImageUrl. Tapping image i opens the photo preview at index i with the raw name
        // list.
        imageContainer.removeAllViews();     // 清空旧的图片数据
        if(strings.size()>0){
            for (int i = 0; i < strings.size(); i++) {
                // 创建一个 ImageView
                ImageView imageView = new ImageView(this);

                // 设置 ImageView 的布局属性，宽度填充父容器，高度自适应
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                //加载图片
                Glide.with(this)
                        .load(toFullImageUrl(strings.get(i)))
                        .placeholder(R.drawable.loading_default_conner)
                        .into(imageView);

                // 将 ImageView 添加到 LinearLayout 中
                imageContainer.addView(imageView);

                // The index is copied into a final local so each listener keeps its own position.
                final int index = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentPosition", index);
                        bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(strings));
                        openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                    }
                });

            }
        }
    }

    //渲染评论
    private void renderComments(List<MallUserCommentResult.UserCommentArray> userCommentArray) {
        // Only the first two comments are rendered, and an empty list changes nothing. The
        // visibility of the two comment blocks is set by the comment-count reply, not here.
        if(userCommentArray.size()>0){
            if(userCommentArray.size()==1){
                renderCommentOne(userCommentArray);
            }else if(userCommentArray.size()>=2){
                renderCommentOne(userCommentArray);
                renderCommentTwo(userCommentArray);
            }
        }
    }

    //渲染评论1
    private void renderCommentOne(List<MallUserCommentResult.UserCommentArray> userCommentArray) {
        // The avatar URL is ossBaseUrl plus the icon name, loaded by Glide with a bitmap transform
        // and a placeholder.
        Glide.with(this)
                .load(UrlConstants.ossBaseUrl+userCommentArray.get(0).getUserIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.image_ava)
                .into(commentOneUserIcon);
        //用户名字
        commentOneName.setText(userCommentArray.get(0).getUserName());
        //用户评论时间
        commentOneTime.setText(userCommentArray.get(0).getCreateTime().substring(0,10));
        //星级
        int star = userCommentArray.get(0).getStar();
        // A rating of N sets the first N icons to the filled image and hides the rest; a rating
        // outside 1 to 5 leaves all five icons as laid out.
        if(star==1){
            commentOneStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar2.setVisibility(View.GONE);
            commentOneStar3.setVisibility(View.GONE);
            commentOneStar4.setVisibility(View.GONE);
            commentOneStar5.setVisibility(View.GONE);
        }else if(star==2){
            commentOneStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar3.setVisibility(View.GONE);
            commentOneStar4.setVisibility(View.GONE);
            commentOneStar5.setVisibility(View.GONE);
        }else if(star==3){
            commentOneStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar3.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar4.setVisibility(View.GONE);
            commentOneStar5.setVisibility(View.GONE);
        }else if(star==4){
            commentOneStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar3.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar4.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar5.setVisibility(View.GONE);
        }else if(star==5){
            commentOneStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar3.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar4.setImageResource(R.mipmap.icon_mall_score_yes);
            commentOneStar5.setImageResource(R.mipmap.icon_mall_score_yes);
        }
        //参数规格
        StringBuilder stringBuilder = new StringBuilder();
        // The comment's SKU values are joined with commas, as for the product's own spec.
        String spData = userCommentArray.get(0).getSpData(); //sku参数
        try {
            // 将字符串转换为 JSONArray
            JSONArray jsonArray = new JSONArray(spData);

            // 遍历 JSONArray 并提取各个元素
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                stringBuilder.append(jsonObject.getString("value"));
                if (i != length - 1) {
                    stringBuilder.append(",");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentOneSku.setText(stringBuilder);
        //评论内容
        commentOneContent.setText(userCommentArray.get(0).getContent());

        //评论视频或者图片
        String commentOnePictures = userCommentArray.get(0).getPics(); //评论图片
        // Splitting an empty pics string yields one empty element, so the length checks below
        // still pass once; the visibility block at the end hides all slots when both pics and the
        // video cover are empty.
        String[] commentOnePicturesArray = commentOnePictures.split(",");

        String commentOneVideoPic = userCommentArray.get(0).getVideoPic(); //评论视频封面
        // Without a video, pictures fill slots 1 to 3. With a video, the cover takes slot 1 and
        // the pictures shift to slots 2 and 3, so a third picture is not shown. Example: a video
        // plus 'a,b,c' shows cover, a, b.
        if(commentOneVideoPic.isEmpty()){
            commentOneVideoPlay.setVisibility(View.GONE); //视频
            //判断有几个内容图
            if(commentOnePicturesArray.length>0){
                commentOnePicture1.setImageURI(AppUtil.toFullUrl(commentOnePicturesArray[0]));
            }
            if(commentOnePicturesArray.length>1){
                commentOnePicture2.setImageURI(AppUtil.toFullUrl(commentOnePicturesArray[1]));
            }
            if(commentOnePicturesArray.length>2) {
                commentOnePicture3.setImageURI(AppUtil.toFullUrl(commentOnePicturesArray[2]));
            }
        }else{
            commentOnePicture1.setImageURI(AppUtil.toFullUrl(commentOneVideoPic));

            commentOneVideoPlay.setVisibility(View.VISIBLE); //视频
            if(commentOnePicturesArray.length>0){
                commentOnePicture2.setImageURI(AppUtil.toFullUrl(commentOnePicturesArray[0]));
            }
            if(commentOnePicturesArray.length>1){
                commentOnePicture3.setImageURI(AppUtil.toFullUrl(commentOnePicturesArray[1]));
            }
        }

        // All three slots are shown or hidden together, even when fewer images were set.
        if(commentOnePictures.isEmpty()&&commentOneVideoPic.isEmpty()){
            commentOnePicture1.setVisibility(View.GONE);
            commentOnePicture2.setVisibility(View.GONE);
            commentOnePicture3.setVisibility(View.GONE);
        }else{
            commentOnePicture1.setVisibility(View.VISIBLE);
            commentOnePicture2.setVisibility(View.VISIBLE);
            commentOnePicture3.setVisibility(View.VISIBLE);
        }
    }

    //渲染评论2
    private void renderCommentTwo(List<MallUserCommentResult.UserCommentArray> userCommentArray) {
        // Same rendering as renderCommentOne, but reads index 1 and writes into the second block;
        // the list must hold at least two entries.
        Glide.with(this)
                .load(UrlConstants.ossBaseUrl+userCommentArray.get(1).getUserIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.image_ava)
                .into(commentTwoUserIcon);
        //用户名字
        commentTwoName.setText(userCommentArray.get(1).getUserName());
        //用户评论时间
        commentTwoTime.setText(userCommentArray.get(1).getCreateTime().substring(0,10));
        //星级
        int star = userCommentArray.get(1).getStar();
        // A rating of N fills the first N icons and hides the rest; other values leave the icons
        // as laid out.
        if(star==1){
            commentTwoStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar2.setVisibility(View.GONE);
            commentTwoStar3.setVisibility(View.GONE);
            commentTwoStar4.setVisibility(View.GONE);
            commentTwoStar5.setVisibility(View.GONE);
        }else if(star==2){
            commentTwoStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar3.setVisibility(View.GONE);
            commentTwoStar4.setVisibility(View.GONE);
            commentTwoStar5.setVisibility(View.GONE);
        }else if(star==3){
            commentTwoStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar3.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar4.setVisibility(View.GONE);
            commentTwoStar5.setVisibility(View.GONE);
        }else if(star==4){
            commentTwoStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar3.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar4.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar5.setVisibility(View.GONE);
        }else if(star==5){
            commentTwoStar1.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar2.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar3.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar4.setImageResource(R.mipmap.icon_mall_score_yes);
            commentTwoStar5.setImageResource(R.mipmap.icon_mall_score_yes);
        }
        //参数规格
        StringBuilder stringBuilder = new StringBuilder();
        String spData = userCommentArray.get(1).getSpData(); //sku参数
        try {
            // 将字符串转换为 JSONArray
            JSONArray jsonArray = new JSONArray(spData);

            // 遍历 JSONArray 并提取各个元素
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                stringBuilder.append(jsonObject.getString("value"));
                if (i != length - 1) {
                    stringBuilder.append(",");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentTwoSku.setText(stringBuilder);
        //评论内容
        commentTwoContent.setText(userCommentArray.get(1).getContent());

        //评论视频或者图片
        String commentTwoPictures = userCommentArray.get(1).getPics(); //评论图片
        // An empty pics string still splits into one empty element; the final visibility check
        // hides the slots in that case.
        String[] commentTwoPicturesArray = commentTwoPictures.split(",");

        String commentTwoVideoPic = userCommentArray.get(1).getVideoPic(); //评论视频封面
        // Same slot rule as the first comment: the video cover, when present, takes slot 1 and the
        // pictures shift right.
        if(commentTwoVideoPic.isEmpty()){
            commentTwoVideoPlay.setVisibility(View.GONE); //视频
            if(commentTwoPicturesArray.length>0){
                commentTwoPicture1.setImageURI(AppUtil.toFullUrl(commentTwoPicturesArray[0]));
            }
            if(commentTwoPicturesArray.length>1){
                commentTwoPicture2.setImageURI(AppUtil.toFullUrl(commentTwoPicturesArray[1]));
            }
            if(commentTwoPicturesArray.length>2) {
                commentTwoPicture3.setImageURI(AppUtil.toFullUrl(commentTwoPicturesArray[2]));
            }
        }else{
            commentTwoPicture1.setImageURI(AppUtil.toFullUrl(commentTwoVideoPic));

            commentTwoVideoPlay.setVisibility(View.VISIBLE); //视频
            if(commentTwoPicturesArray.length>0){
                commentTwoPicture2.setImageURI(AppUtil.toFullUrl(commentTwoPicturesArray[0]));
            }
            if(commentTwoPicturesArray.length>1){
                commentTwoPicture3.setImageURI(AppUtil.toFullUrl(commentTwoPicturesArray[1]));
            }
        }

        // All three slots are shown or hidden together.
        if(commentTwoPictures.isEmpty()&&commentTwoVideoPic.isEmpty()){
            commentTwoPicture1.setVisibility(View.GONE);
            commentTwoPicture2.setVisibility(View.GONE);
            commentTwoPicture3.setVisibility(View.GONE);
        }else{
            commentTwoPicture1.setVisibility(View.VISIBLE);
            commentTwoPicture2.setVisibility(View.VISIBLE);
            commentTwoPicture3.setVisibility(View.VISIBLE);
        }
    }

    //获取基本的Url地址
    private String toFullImageUrl(String pictureUrl) {
        // A value containing http and 'oss/' is rebased onto cdnBaseUrl from 'oss/' onward;
        // example: a full URL ending in 'oss/x.jpg' becomes cdnBaseUrl + 'oss/x.jpg'. Other values
        // get ossBaseUrl plus their text from the first 'oss/', so every input is expected to
        // contain that marker.
        if (pictureUrl.contains("http") && pictureUrl.contains("oss/")) {
            return UrlConstants.cdnBaseUrl + pictureUrl.substring(pictureUrl.indexOf("oss/"));
        } else {
            return UrlConstants.ossBaseUrl + pictureUrl.substring(pictureUrl.indexOf("oss/"));
        }
    }

    @Override
    public Object getContentLayout() {
        // Layout id handed to the base class for the content view.
        return R.layout.activity_mall_goods_detail;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // This runs after initViewListeners, whose views, goodsId and presenters it uses.
        super.onInitData(savedInstanceState);

        // Read before the header is built, because createHeaderView and the scroll styling both
        // depend on it.
        nightMode = UserPrefs.getInstance(this).isChangeSkin();

        //初始化mRecyclerView和mAdapter
        recommendLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        /**
         * 防止item 交换位置
         */
        recommendLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        // Two-column staggered grid for recommendations; the gap strategy lets the layout move
        // items between spans to fill gaps.
        recyclerView.setLayoutManager(recommendLayoutManager);

        //初始化推荐适配器，设置item点击监听，并绑定到RecyclerView
        shopRecommendAdapter = new MallShopRecommendAdapter(new ArrayList<>());
        shopRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Log.i("MallGoodsDetailActivity", "position="+position);
                Log.i("MallGoodsDetailActivity", "ShopId="+MallGoodsDetailActivity.this.shopRecommendAdapter.getItem(position).getShopId());
                // Tapping a recommendation opens another detail screen with that item's shop id as
                // the product id.
                PageNavigator.openMallGoodsDetail(MallGoodsDetailActivity.this, MallGoodsDetailActivity.this.shopRecommendAdapter.getItem(position).getShopId()); //跳转
            }
        });
        recyclerView.setAdapter(shopRecommendAdapter);

        // 12 dp converted to pixels for the spacing between items.
        int space = DensityUtil.dp2px(MyApplication.getContext(), 12.0F); // 间隔12dp
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));

        shopRecommendAdapter.addHeaderView(createHeaderView()); //添加头部
        shopRecommendAdapter.addFooterView(createFooterView()); //添加尾部

        // Services use their own three-column grid, separate from the recommendation list.
        StaggeredGridLayoutManager servicesLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        servicesLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        servicesRecycler.setLayoutManager(servicesLayoutManager);

        // The progress dialog closes itself after 10000 ms if the comment-count reply never hides
        // it; that reply hides it 200 ms after arriving.
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 10000);
        // The detail request goes out first and the rest follow 300 ms later. Addresses and the
        // cart count are requested only when the user is logged in.
        goodsPresenter.getShopDetails(goodsId); //获取商品内容

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsPresenter.getShopRecommend(pageIndex,goodsId); //获取商品推荐
                goodsPresenter.getUserCommentCount(goodsId); //评论数量
                goodsPresenter.getUserComment(goodsId,0,0); //评论内容
                if(UserPrefs.getInstance(MallGoodsDetailActivity.this).isLogin()){
                    addressPresenter.getAddressInfo(); //获取地址
                    goodsPresenter.getCartCount(); //获取购物车数量
                }
            }
        }, 300);

        // Tracks the scroll offset and restyles the title on every scroll event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 更新垂直滚动的偏移量

                scrollY += dy;
                Log.i("overallYScroll", "overallYScroll="+scrollY);

                // Past 20 pixels of scroll the title switches from the gradient with white icons
                // to a solid background with the tab bar visible, and the collect and share icons
                // take their nightMode variants.
                if(scrollY>20){
                    titleLayout.setBackgroundColor(nightMode ? getResources().getColor(R.color.color_deep_bg) : getResources().getColor(R.color.color_deep_bg_skin));
                    backButton.setImageResource(R.mipmap.icon_back_page);
                    titleBarLayout.setVisibility(View.VISIBLE);
                    if(collectStatus==1){
                        collectButton.setImageResource(R.mipmap.icon_mall_collect_yes);
                    }else{
                        collectButton.setImageResource(nightMode ? R.mipmap.icon_mall_collect_no_2 : R.mipmap.icon_mall_collect_no);
                    }
                    shareButton.setImageResource(nightMode ? R.mipmap.icon_mall_share_type_2 : R.mipmap.icon_mall_share_type);
                }else{
                    titleLayout.setBackgroundResource(R.drawable.bg_gradient_black_25);
                    backButton.setImageResource(R.mipmap.icon_back_page_white);
                    titleBarLayout.setVisibility(View.GONE);
                    if(collectStatus==1){
                        collectButton.setImageResource(R.mipmap.icon_mall_collect_yes);
                    }else{
                        collectButton.setImageResource(R.mipmap.icon_mall_collect_no);
                    }
                    shareButton.setImageResource(R.mipmap.icon_mall_share_type);
                }

                // Section boundaries minus the title height. Example: heights 800, 400 and 600
                // with a 150 title give h1 650, h2 1050 and h3 1650, so scrollY 700 highlights tab
                // 2 and 1700 highlights tab 4. At exactly a boundary no branch matches, and the
                // colors stay as they were.
                int h1 = detailLayoutOne.getHeight() - titleLayout.getHeight();
                int h2 = detailLayoutOne.getHeight() + detailLayoutTwo.getHeight() - titleLayout.getHeight();
                int h3 = detailLayoutOne.getHeight() + detailLayoutTwo.getHeight() + detailLayoutThree.getHeight() - titleLayout.getHeight();

                if(scrollY<h1){
                    titleBarText1.setTextColor(getResources().getColor(R.color.color_blue));
                    titleBarText2.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                    titleBarText3.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                    titleBarText4.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                }else{
                    if(scrollY>h1&&scrollY<h2){
                        titleBarText1.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                        titleBarText2.setTextColor(getResources().getColor(R.color.color_blue));
                        titleBarText3.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                        titleBarText4.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                    }else{
                        if(scrollY>h2&&scrollY<h3){
                            titleBarText1.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                            titleBarText2.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                            titleBarText3.setTextColor(getResources().getColor(R.color.color_blue));
                            titleBarText4.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                        }else{
                            if(scrollY>h3){
                                titleBarText1.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                                titleBarText2.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                                titleBarText3.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                                titleBarText4.setTextColor(getResources().getColor(R.color.color_blue));
                            }
                        }
                    }
                }

                // The back-to-top button appears after scrolling more than one screen height.
                if(scrollY>screenHeight){
                    topButtonLayout.setVisibility(View.VISIBLE);
                }else{
                    topButtonLayout.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void initViewListeners(View rootView) {
        // Binds the title, bottom-bar and list views, reads the product and SKU ids from the
        // intent and creates the two API clients; onInitData depends on all of these.
        super.initViewListeners(rootView);
        applyStatusBarTo(this);

        //获取商品id
        goodsId = getIntent().getIntExtra("goods_detail_id",0);
        skuId = getIntent().getIntExtra("goods_detail_sku_id",0);

        this.appContext = getActivity(); //上下文

        this.refreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        this.progressLayout = (ProgressLinearLayout)rootView.findViewById(R.id.progressLinearLayout);

        // This activity receives both the refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        serviceButton = (ImageView) findViewById(R.id.goods_detail_service_tal); //客服
        shoppingCartLayout = (RelativeLayout) findViewById(R.id.goods_detail_shopping_cart_layout); //进入购物车
        addCartText = (TextView) findViewById(R.id.goods_detail_add_shopping_cart); //加入购物车
        buyNowText = (TextView) findViewById(R.id.goods_detail_buy_now); //立即购买
        topButtonLayout = (RelativeLayout) findViewById(R.id.rl_top_button);
        cartCountText = (TextView) findViewById(R.id.goods_detail_cart_num);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.goods_detail_title);
        backButton = (ImageView) rootView.findViewById(R.id.goods_detail_back);
        titleBarLayout = (LinearLayout) rootView.findViewById(R.id.goods_detail_title_bar);
        titleBarText1 = (TextView) rootView.findViewById(R.id.goods_detail_title_bar_1);
        titleBarText2 = (TextView) rootView.findViewById(R.id.goods_detail_title_bar_2);
        titleBarText3 = (TextView) rootView.findViewById(R.id.goods_detail_title_bar_3);
        titleBarText4 = (TextView) rootView.findViewById(R.id.goods_detail_title_bar_4);
        collectButton = (ImageView) rootView.findViewById(R.id.goods_detail_collect);
        shareButton = (ImageView) rootView.findViewById(R.id.goods_detail_share);

        titleBarText1.setOnClickListener(this);
        titleBarText2.setOnClickListener(this);
        titleBarText3.setOnClickListener(this);
        titleBarText4.setOnClickListener(this);
        // Back finishes the activity directly, without going through onClick.
        backButton.setOnClickListener(v -> this.finish());
        collectButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        shoppingCartLayout.setOnClickListener(this);
        addCartText.setOnClickListener(this);
        buyNowText.setOnClickListener(this);
        topButtonLayout.setOnClickListener(this);

        addressRectifyText = (TextView) rootView.findViewById(R.id.goods_detail_address_rectify);

        // UserApiClient receives the activity twice; CommerceApi receives appContext, which holds
        // the getActivity() result.
        this.addressPresenter = new UserApiClient(this, this); //初始化用户Service
        this.goodsPresenter = new CommerceApi(this, appContext); //初始化商品Service

        Display display = getWindowManager().getDefaultDisplay();
        // Display.getHeight gives the default display's height in raw pixels.
        screenHeight = display.getHeight();
    }

    //点击事件
    @Override
    public void onClick(View view) {
        // One switch serves every view registered with this listener; ids without a case, such as
        // the sheets' rl_all roots, fall into default and do nothing.
        switch (view.getId()) {

            case R.id.rl_top_button: //返回顶部
                recyclerView.smoothScrollToPosition(0); //回到顶部
                break;
            case R.id.goods_detail_add_shopping_cart: //加入购物车
                // Add-to-cart on a delisted product only repeats the notice; buy-now opens the
                // sheet either way, where confirm is then disabled.
                if(publishStatus==0){
                    ToastUtils2.showInfoDialog(getString(R.string.mall_sb_012));
                }else{
                    showSkuSheet(1); //商品SKU数量列表
                }
                break;
            case R.id.goods_detail_buy_now: //立即购买
                showSkuSheet(2); //商品SKU数量列表
                break;
            case R.id.goods_detail_shopping_cart_layout: //跳至购物车
                PageNavigator.openMallShoppingCart(this);
                break;
            case R.id.goods_detail_service_tal: //商品客服
                // Passes the shop id, name and the selected SKU snapshot; before the detail reply
                // arrives these hold their defaults.
                ChatCustomMessageBean bean = new ChatCustomMessageBean();
                List<ChatCustomMessageBean.Pros> pro = new ArrayList<>();
                pro.add(new ChatCustomMessageBean.Pros(shopId,goodsName,selectedSkuSpec,selectedSkuId,selectedSkuPic,selectedSkuPrice));
                bean.setPros(pro);
                bean.setRightTitle("");
                bean.setType(1);
                PageNavigator.openMallService(this,bean);
                break;
            case R.id.goods_detail_address_layout: //配送至
                // AppUtil.shouldAcceptClick1000 drops rapid repeat taps.
                if(!AppUtil.shouldAcceptClick1000()) return; //防止重复点击

                if(UserPrefs.getInstance(this).isLogin()){

                    // The picker receives the current list, the empty flag, the selection flag and
                    // the index. Choosing an address stores it, shows its text and reruns the
                    // address check, which enables or disables the buy buttons.
                    BottomAddressListPopWindow tBottomAddressListPopWindow = new BottomAddressListPopWindow(this,addressList,addressEmpty,hasAddress, addressIndex);
                    tBottomAddressListPopWindow.show(getSupportFragmentManager(),"");
                    tBottomAddressListPopWindow.setOnAddressSelectListener(new BottomAddressListPopWindow.AddressSelectListener() {

                        @Override
                        public void onAddressSelected(String address, boolean selected, int index, AddressBean addressBean) {
                            Log.i("popBottomAdapter", "showResultView-AddressBean=" + address);
                            hasAddress=selected;
                            addressIndex=index;
                            addressText.setText(address);
                            selectedAddress=addressBean;
                            tBottomAddressListPopWindow.dismiss();
                            goodsPresenter.checkAddressFree(selectedAddress.getId()); //地址检测
                        }
                    });

                }else{ //添加快捷登录拦截
                    PageNavigator.openLoginNewTask(this);
                }
                break;
            case R.id.goods_detail_sku_layout: //商品SKU数量列表-规格
                showSkuSheet(0);
                break;
            // Expanding swaps the bars and renders every attribute.
            case R.id.ll_table_expand: //展开商品参数
                tableExpandLayout.setVisibility(View.GONE); //展开商品参数
                tableShrinkLayout.setVisibility(View.VISIBLE); //缩小商品参数
                renderAttributeTable(attributeValues);
                break;
            case R.id.ll_table_shrink: //缩小商品参数
                tableExpandLayout.setVisibility(View.VISIBLE); //展开商品参数
                tableShrinkLayout.setVisibility(View.GONE); //缩小商品参数
                // Shrinking renders only the first six again; with six or fewer attributes the
                // shrink bar is never shown.
                if (attributeValues.size() > 6) {
                    List<MallGoodsDetailResult.ProductAttributeValueArray> attributeValues2 = new ArrayList<>();
                    for (int i = 0; i < 6; i++) {
                        attributeValues2.add(attributeValues.get(i));
                    }
                    renderAttributeTable(attributeValues2);
                }
                break;
            case R.id.goods_detail_layout_2: //查看商品评价
                PageNavigator.openMallUserEvaluationList(this, goodsId, commentCounts); //用户评价宫格展示
                break;
            case R.id.goods_detail_title_bar_1: //商品
                // Scrolling by minus the running offset returns to the top; the title is reset to
                // its unscrolled look and tab 1 is highlighted.
                recyclerView.scrollBy(0, 0-scrollY);

                titleLayout.setBackgroundResource(R.drawable.bg_gradient_black_25);
                backButton.setImageResource(R.mipmap.icon_back_page_white);
                titleBarLayout.setVisibility(View.GONE);
                titleBarText1.setTextColor(getResources().getColor(R.color.color_blue));
                titleBarText2.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText3.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText4.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                break;
            case R.id.goods_detail_title_bar_2: //售卖服务
                //确定滚动高度

                Log.i("goods_detail_title_bar", "overallYScroll="+scrollY);
                Log.i("goods_detail_title_bar", "22222222="+detailLayoutOne.getHeight());
                // Distance to the second section is h1 minus the current offset; example: h1 650
                // scrolls 450 down at scrollY 200, and 250 up at 900.
                int yh = detailLayoutOne.getHeight()- titleLayout.getHeight() - scrollY;
                recyclerView.scrollBy(0, yh);

                titleBarText1.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText2.setTextColor(getResources().getColor(R.color.color_blue));
                titleBarText3.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText4.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                break;
            case R.id.goods_detail_title_bar_3: //商品参数
                // Same rule for the third section: the first two heights minus the title height
                // minus the offset.
                int yh2 = detailLayoutOne.getHeight()+ detailLayoutTwo.getHeight() - titleLayout.getHeight() - scrollY;
                recyclerView.scrollBy(0, yh2);
                titleBarText1.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText2.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText3.setTextColor(getResources().getColor(R.color.color_blue));
                titleBarText4.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                break;
            case R.id.goods_detail_title_bar_4: //评价
                // Same rule for the fourth section: all three heights minus the title height minus
                // the offset.
                int yh3 = detailLayoutOne.getHeight()+ detailLayoutTwo.getHeight() + detailLayoutThree.getHeight() - titleLayout.getHeight()  - scrollY;
                recyclerView.scrollBy(0, yh3);
                titleBarText1.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText2.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText3.setTextColor(nightMode ? getResources().getColor(R.color.text_deep_color) : getResources().getColor(R.color.text_deep_color_skin));
                titleBarText4.setTextColor(getResources().getColor(R.color.color_blue));
                break;
            case R.id.goods_detail_collect: //收藏
                // A logged-out user is sent to login for a result; onActivityResult treats any
                // RESULT_OK alike, so a successful return also sets returnedFromAddress and
                // refetches addresses.
                if(!UserPrefs.getInstance(this).isLogin()){
                    PageNavigator.openLoginForResult(this);
                }else{
                    if(!AppUtil.shouldAcceptClick1000()) return; //防止重复点击
                    Log.i("goods_detail_collect", "collectType="+collectType);
                    Log.i("goods_detail_collect", "isCollect="+collectStatus);
                    // Sets 1 (collect) or 2 (uncollect), the opposite of collectStatus, before the
                    // request; the success reply derives collectStatus from this value.
                    collectType = collectStatus==1 ? 2 : 1;
                    List<String>skuIds = new ArrayList<>();
                    skuIds.add(selectedSkuId+"");
                    goodsPresenter.changeCollect(goodsId,skuIds,collectType); //发起收藏
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so every request code that returns RESULT_OK takes this
        // path.
        switch (resultCode) {
            case RESULT_OK:
                returnedFromAddress = true;
                Log.i("onActivityResult", "getAddressList");
                addressPresenter.getAddressInfo();
                break;
        }
    }

    //显示SKU数量列表
    private void showSkuSheet(int type) { //type=0-sku,type=1-加入购物车,type=2-直接购买

        // type 0 opens from the spec row, 1 from add-to-cart and 2 from buy-now; it decides which
        // buttons show and what confirm does. Each opening rebinds the picture, price, description
        // and quantity fields to this sheet's views, so renderSkuPreview writes into the latest
        // sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.popwindow_bottom_sku, null);
        dialog.setContentView(view);
        //拦截点击，防止点击穿透
        dialog.getWindow().findViewById(R.id.rl_all).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);
        //弹窗高度为屏幕的80%
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // 80% of the screen height; example: a 2400-pixel screen gives a 1920-pixel sheet.
        lp.height = (int) (dm.heightPixels * 0.8);
        view.setLayoutParams(lp);

        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        dialog.show();

        ImageView cancelImage = (ImageView) view.findViewById(R.id.iv_cancel);

        skuPicture = (SimpleDraweeView) view.findViewById(R.id.sd_sku_picture);
        skuPriceText = (TextView) view.findViewById(R.id.tv_sku_price);
        skuOriginalPriceText = (TextView) view.findViewById(R.id.tv_sku_original_price);
        // The sheet's former price is always drawn crossed out; renderSkuPreview decides whether
        // it shows.
        skuOriginalPriceText.setPaintFlags(skuOriginalPriceText.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG); //文字中间加横线
        skuDescribeText = (TextView) view.findViewById(R.id.tv_sku_describe);
        RecyclerView tableRecyclerView = (RecyclerView) view.findViewById(R.id.sku_recycler_view);
        goodsCountEdit = (EditText) view.findViewById(R.id.tv_goods_sum);
        ImageView minusImageView = (ImageView) view.findViewById(R.id.iv_sum_minus);
        ImageView addImageView = (ImageView) view.findViewById(R.id.iv_sum_plus);
        TextView addCartText = (TextView) view.findViewById(R.id.tv_sku_add_cart);
        TextView confirmText = (TextView) view.findViewById(R.id.tv_sku_confirm);

        Log.i("tv_sku_confirm", "type="+type);
        // type 0 shows both add-to-cart and confirm; types 1 and 2 hide add-to-cart and label
        // confirm with the add or buy text.
        if(type==0){
            addCartText.setVisibility(View.VISIBLE); //加入购物车
        }else{
            addCartText.setVisibility(View.GONE); //加入购物车
            confirmText.setText(getString(R.string.mall_sb_016)); //确认

            if(type==1){
                confirmText.setText(getString(R.string.mall_sb_227));
            }else{
                confirmText.setText(getString(R.string.mall_sb_016));
            }
        }
        // Restores the last quantity, which may have been set in an earlier opening of the sheet.
        goodsCountEdit.setText(quantity);

        if(publishStatus==0){
            confirmText.setBackgroundResource(R.drawable.bg_login_btn_normal);
            confirmText.setEnabled(false); //禁用按钮
        }else{
            confirmText.setBackgroundResource(R.drawable.bg_color_red_light_26);
            confirmText.setEnabled(true);
        }

        // 渲染SKU
        renderSkuPreview();

        Log.i("pppppppppppp", "publishStatus= "+publishStatus);
        Log.i("pppppppppppp", "baoyou= "+freeShipping);
        Log.i("pppppppppppp", "isAddressEmpty= "+addressEmpty);

        // Button rules: delisted disables confirm; free shipping enables both; otherwise no
        // address enables both, a logged-in user with an address gets both disabled, and a
        // logged-out user gets both enabled.
        if(publishStatus==0){
            //0-已下架
            confirmText.setBackgroundResource(R.drawable.bg_login_btn_normal);
            confirmText.setEnabled(false); //禁用按钮

            addCartText.setBackgroundResource(R.drawable.bg_login_btn_normal);
            addCartText.setTextColor(getResources().getColor(R.color.color_white));
            addCartText.setEnabled(true);
        }else{
            //1-已上架
            if(freeShipping==1){ //商品直接可达
                confirmText.setBackgroundResource(R.drawable.bg_color_red_light_26);
                confirmText.setEnabled(true);
                addCartText.setBackgroundResource(R.drawable.bg_color_blue_light_26);
                addCartText.setTextColor(getResources().getColor(R.color.color_blue));
                addCartText.setEnabled(true);
            }else{
                //没有地址信息
                if(addressEmpty){
                    confirmText.setBackgroundResource(R.drawable.bg_color_red_light_26);
                    confirmText.setEnabled(true);

                    addCartText.setBackgroundResource(R.drawable.bg_color_blue_light_26);
                    addCartText.setTextColor(getResources().getColor(R.color.color_blue));
                    addCartText.setEnabled(true);
                }else{ //有地址信息
                    if(UserPrefs.getInstance(this).isLogin()){
                        confirmText.setBackgroundResource(R.drawable.bg_login_btn_normal);
                        confirmText.setEnabled(false); //禁用按钮

                        addCartText.setBackgroundResource(R.drawable.bg_login_btn_normal);
                        addCartText.setTextColor(getResources().getColor(R.color.color_white));
                        addCartText.setEnabled(false); //禁用按钮
                    }else{
                        confirmText.setBackgroundResource(R.drawable.bg_color_red_light_26);
                        confirmText.setEnabled(true);

                        addCartText.setBackgroundResource(R.drawable.bg_color_blue_light_26);
                        addCartText.setTextColor(getResources().getColor(R.color.color_blue));
                        addCartText.setEnabled(true);
                    }
                }
            }

        }

        // Clamps typed quantity to 1 to 99: empty or below 1 becomes 1 and above 99 becomes 99,
        // each with a notice. setText here fires the watcher again, and that second pass sees an
        // in-range value and only stores it. Example: typing 150 becomes 99 and quantity '99'.
        goodsCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                //实时监听输入
                if(editable.toString().isEmpty()){
                    goodsCountEdit.setText("1");
                    ToastUtils2.showInfoDialog(getString(R.string.mall_sb_028)); //商品不能少于1件
                }else{
                    int enteredCount =  Integer.parseInt(editable.toString());
                    if(enteredCount<1){
                        goodsCountEdit.setText("1");
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_028)); //商品不能少于1件
                    }
                    if(enteredCount>99){
                        goodsCountEdit.setText("99");
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_029)); //商品不能超过99件！
                    }
                }
                quantity = goodsCountEdit.getText().toString();
                // Moves the cursor to the end after any replacement.
                goodsCountEdit.setSelection(goodsCountEdit.length());
            }
        });

        // 设置垂直布局的 RecyclerView
        tableRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // One row per SKU showing its joined spec values; the row at selectedSkuIndex gets the
        // blue selected style.
        QuickRecyclerAdapter<MallGoodsDetailResult.SkuStockArray> skuAdapter = new QuickRecyclerAdapter<MallGoodsDetailResult.SkuStockArray>(this, skuStockList, R.layout.item_mall_goods_detail_sku) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, MallGoodsDetailResult.SkuStockArray item, int position) {
                // This local skuText shadows the activity field, which is why the tap handler
                // qualifies the field with MallGoodsDetailActivity.this.
                TextView skuText = (TextView) holder.getView(R.id.tv_sku_text);
                LinearLayout skuLayout = (LinearLayout) holder.getView(R.id.ll_sku_text); //规格

                StringBuilder stringBuilder = new StringBuilder();
                String spData = item.getSpData(); //sku参数
                try {
                    // 将字符串转换为 JSONArray
                    JSONArray jsonArray = new JSONArray(spData);

                    // 遍历 JSONArray 并提取各个元素
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        stringBuilder.append(jsonObject.getString("value"));
                        if (i != length - 1) {
                            stringBuilder.append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                skuText.setText(stringBuilder);

                // 根据点击的索引来更新背景
                if (selectedSkuIndex == holder.getAdapterPosition()) { //选中
                    skuText.setTextColor(getResources().getColor(R.color.color_blue));
                    skuText.setBackgroundResource(R.drawable.bg_storke_blue_radius_5_mall); // 选中状态的背景样式
                } else {
                    skuText.setTextColor(nightMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                    skuText.setBackgroundResource(nightMode ? R.drawable.bg_color_theme_5 : R.drawable.bg_solid_black_5); // 未选中状态的背景样式
                }
                Log.i("ll_sku_text", "======");
                // 设置点击事件
                skuText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // AppUtil.shouldAcceptClick600 drops rapid repeat taps.
                        if (!AppUtil.shouldAcceptClick600()) {
                            //防止重复点击
                            return;
                        }
                        Log.i("ll_sku_text", "Position="+holder.getAdapterPosition());
                        // Stores the tapped position and redraws every row so only the new one
                        // looks selected, then mirrors the choice onto the main page prices, the
                        // snapshot fields and the sheet header.
                        selectedSkuIndex = holder.getAdapterPosition();
                        //更新
                        notifyDataSetChanged();

                        StringBuilder stringBuilder = new StringBuilder();
                        String spData = skuStockList.get(selectedSkuIndex).getSpData(); //sku参数
                        try {
                            // 将字符串转换为 JSONArray
                            JSONArray jsonArray = new JSONArray(spData);

                            // 遍历 JSONArray 并提取各个元素
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                stringBuilder.append(jsonObject.getString("value"));
                                if (i != length - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //规格
                        MallGoodsDetailActivity.this.skuText.setText(stringBuilder);
                         //大的规格展示界面
                        priceText.setText(skuStockList.get(selectedSkuIndex).getPrice());
                        originalPriceText.setText("￥"+skuStockList.get(selectedSkuIndex).getPromotionPrice());
                        float promotionPrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPromotionPrice());
                        float salePrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPrice());
                        float priceGap = promotionPrice-salePrice;
                        // The main page's former price shows only when the promotion price exceeds
                        // the price.
                        originalPriceText.setVisibility(priceGap<=0 ? View.GONE : View.VISIBLE);

                        selectedSkuSpec = stringBuilder.toString();
                        selectedSkuPic = skuStockList.get(selectedSkuIndex).getPic();
                        selectedSkuPrice = skuStockList.get(selectedSkuIndex).getPrice();

                        // 渲染SKU
                        renderSkuPreview();
                    }
                });
            }
        };
        // 设置该适配器给的 RecyclerView
        tableRecyclerView.setAdapter(skuAdapter);

        // Previews the selected SKU's raw picture path as a one-item list at position 0.
        skuPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedSkuUrl = skuStockList.get(selectedSkuIndex).getPic();
                Bundle bundle = new Bundle();
                ArrayList<String> mPreViewImageList = new ArrayList<>(); //商品展示图
                mPreViewImageList.add(selectedSkuUrl);
                bundle.putInt("currentPosition", 0);
                bundle.putStringArrayList("mPreViewImageList", mPreViewImageList);
                openActivityWithBundle(PhotoPreviewActivity.class, bundle);
            }
        });

        // 添加点击事件监听器
        cancelImage.setOnClickListener(new View.OnClickListener() { //关闭SKU界面
            @Override
            public void onClick(View view) {
                // Closing with the cancel icon still applies the selected SKU to the main page
                // before dismissing.
                StringBuilder stringBuilder = new StringBuilder();
                String spData = skuStockList.get(selectedSkuIndex).getSpData(); //sku参数
                try {
                    // 将字符串转换为 JSONArray
                    JSONArray jsonArray = new JSONArray(spData);

                    // 遍历 JSONArray 并提取各个元素
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        stringBuilder.append(jsonObject.getString("value"));
                        if (i != length - 1) {
                            stringBuilder.append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //规格
                skuText.setText(stringBuilder);
                //大的规格展示界面
                priceText.setText(skuStockList.get(selectedSkuIndex).getPrice());
                originalPriceText.setText("￥"+skuStockList.get(selectedSkuIndex).getPromotionPrice());
                float promotionPrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPromotionPrice());
                float salePrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPrice());
                float priceGap = promotionPrice-salePrice;
                originalPriceText.setVisibility(priceGap<=0 ? View.GONE : View.VISIBLE);

                selectedSkuSpec = stringBuilder.toString();
                selectedSkuPic = skuStockList.get(selectedSkuIndex).getPic();
                selectedSkuPrice = skuStockList.get(selectedSkuIndex).getPrice();

                // 隐藏 Dialog
                dialog.dismiss();
            }
        });

        minusImageView.setOnClickListener(new View.OnClickListener() { //减少
            @Override
            public void onClick(View view) {
                if (!AppUtil.shouldAcceptClick600()) {
                    //防止重复点击
                    return;
                }
                // 减少数量
                String currentQuantity = goodsCountEdit.getText().toString();
                // Parses the current text; at 1 the value stays and a notice shows instead of
                // going lower.
                int currentCount =  Integer.parseInt(currentQuantity);
                if (currentCount != 1) {
                    goodsCountEdit.setText(""+(currentCount-1));
                } else {
                    goodsCountEdit.setText("1");
                    ToastUtils2.showInfoDialog(getString(R.string.mall_sb_028)); //商品不能少于1件
                }
                quantity = goodsCountEdit.getText().toString();
                // Hides the keyboard and clears focus so the edit stops taking input after a
                // button change.
                KeyboardUtils.hideKeyboard(MallGoodsDetailActivity.this);
                goodsCountEdit.clearFocus();
            }
        });

        addImageView.setOnClickListener(new View.OnClickListener() { //添加
            @Override
            public void onClick(View view) {
                if (!AppUtil.shouldAcceptClick600()) {
                    //防止重复点击
                    return;
                }
                // 增加数量
                String currentQuantity = goodsCountEdit.getText().toString();
                int currentCount =  Integer.parseInt(currentQuantity);
                // At 99 or above the value is held at 99 with a notice; otherwise it goes up by
                // one.
                if (currentCount >= 99) {
                    goodsCountEdit.setText("99");
                    ToastUtils2.showInfoDialog(getString(R.string.mall_sb_029)); //商品不能超过99件！
                } else {
                    goodsCountEdit.setText(""+(currentCount+1));
                }
                quantity = goodsCountEdit.getText().toString();
                KeyboardUtils.hideKeyboard(MallGoodsDetailActivity.this);
                goodsCountEdit.clearFocus();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() { //加入购物车 或者 提交订单
            @Override
            public void onClick(View v) {
                // Types 0 and 2 sync the main page, dismiss the sheet and open order submission
                // with one line from buildSubmitOrder and the address from buildSubmitAddress;
                // type 1 adds to the cart instead.
                if(type==0||type==2){
                    StringBuilder stringBuilder = new StringBuilder();
                    String spData = skuStockList.get(selectedSkuIndex).getSpData(); //sku参数
                    try {
                        // 将字符串转换为 JSONArray
                        JSONArray jsonArray = new JSONArray(spData);

                        // 遍历 JSONArray 并提取各个元素
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            stringBuilder.append(jsonObject.getString("value"));
                            if (i != length - 1) {
                                stringBuilder.append(",");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //规格
                    skuText.setText(stringBuilder);
                    //大的规格展示界面
                    priceText.setText(skuStockList.get(selectedSkuIndex).getPrice());
                    originalPriceText.setText("￥"+skuStockList.get(selectedSkuIndex).getPromotionPrice());
                    float promotionPrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPromotionPrice());
                    float salePrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPrice());
                    float priceGap = promotionPrice-salePrice;
                    originalPriceText.setVisibility(priceGap<=0 ? View.GONE : View.VISIBLE);

                    selectedSkuSpec = stringBuilder.toString();
                    selectedSkuPic = skuStockList.get(selectedSkuIndex).getPic();
                    selectedSkuPrice = skuStockList.get(selectedSkuIndex).getPrice();
                    dialog.dismiss();

                    //提交订单
                    ArrayList<MallSubmitOrderBean> goods = new ArrayList<>();
                    selectedSkuId = skuStockList.get(selectedSkuIndex).getSkuId();
                    goods.add(buildSubmitOrder());
                    MallSubmitAddressBean address = buildSubmitAddress();
                    PageNavigator.openSubmitOrder(MallGoodsDetailActivity.this, goodsId, address, goods, 1);
                }else{
                    // Delisted products only get the notice; otherwise the sheet closes first,
                    // then a logged-out user goes to login and a logged-in one sends changeCart
                    // with the shop id, the SKU id and the typed count.
                    if(publishStatus==0){ //已下架
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_012));
                    }else{ //添加商品
                        Log.i("tv_sku_confirm", "加入购物车");
                        dialog.dismiss();
                        if(!UserPrefs.getInstance(MallGoodsDetailActivity.this).isLogin()){
                            PageNavigator.openLoginForResult(MallGoodsDetailActivity.this);
                        }else{
                            selectedSkuId = skuStockList.get(selectedSkuIndex).getSkuId();
                            goodsPresenter.changeCart(shopId,selectedSkuId,Integer.parseInt(goodsCountEdit.getText().toString()),1,0,0);
                        }
                    }
                }
            }
        });

        // Same add-to-cart path as the type-1 confirm; a successful reply shows the success dialog
        // and posts the cart events.
        addCartText.setOnClickListener(new View.OnClickListener() { //加入购物车
            @Override
            public void onClick(View v) {
                if(publishStatus==0){ //已下架
                    ToastUtils2.showInfoDialog(getString(R.string.mall_sb_012));
                }else{ //添加商品
                    Log.i("tv_sku_confirm", "加入购物车");
                    dialog.dismiss();
                    if(!UserPrefs.getInstance(MallGoodsDetailActivity.this).isLogin()){
                        PageNavigator.openLoginForResult(MallGoodsDetailActivity.this);
                    }else{
                        selectedSkuId = skuStockList.get(selectedSkuIndex).getSkuId();
                        goodsPresenter.changeCart(shopId,selectedSkuId,Integer.parseInt(goodsCountEdit.getText().toString()),1,0,0);
                    }
                }
            }
        });
    }

    private MallSubmitAddressBean buildSubmitAddress() {
        //提交订单信息
        MallSubmitAddressBean mallSubmitAddressBean = new MallSubmitAddressBean();
        // Without an address only the flag is set; with one, the contact data comes from
        // selectedAddress but the address text is taken from the displayed addressText.
        mallSubmitAddressBean.setYouAddress(hasAddress);
        if(hasAddress){
            mallSubmitAddressBean.setName(selectedAddress.getConsignee());
            mallSubmitAddressBean.setMobileAreaCode(selectedAddress.getMobileAreaCode());
            mallSubmitAddressBean.setPhone(selectedAddress.getMobile());
            mallSubmitAddressBean.setAddress(addressText.getText().toString());
            mallSubmitAddressBean.setAddressId(selectedAddress.getId());
        }
        return mallSubmitAddressBean;
    }

    private MallSubmitOrderBean buildSubmitOrder() {
        // Positional constructor: picture, the displayed product name and spec, price, quantity
        // text, freight text, SKU id and 0; the argument order must match the constructor.
        return new MallSubmitOrderBean(skuStockList.get(selectedSkuIndex).getPic(),
                goodsNameText.getText().toString(),
                skuText.getText().toString(),
                skuStockList.get(selectedSkuIndex).getPrice(),
                quantity,
                freightText.getText().toString(),
                skuStockList.get(selectedSkuIndex).getSkuId(),0);
    }

    // 渲染SKU
    private void renderSkuPreview() {

        // AVIF images skip the fixed-size Fresco path: a value that looks like a device path goes
        // straight to Glide, and anything else goes to ImageLoaderHelper with a full URL.
        if(skuStockList.get(selectedSkuIndex).getPic().contains(".avif")){ //avif图片

            String imageUrl = skuStockList.get(selectedSkuIndex).getPic();
            // A path counts as local when it contains any of these substrings.
            if(imageUrl.contains("storage")||imageUrl.contains("emulated")||imageUrl.contains("Android")||imageUrl.contains("data")){//本地文件


                Glide.with(this)
                        .load(imageUrl)
                        .into(skuPicture);

            }else{
                ImageLoaderHelper.loadImageWithOptions(
                        skuPicture,
                        AppUtil.toFullUrl(skuStockList.get(selectedSkuIndex).getPic()),
                        R.drawable.loading_default_conner);
            }

        }else{ //按固定尺寸加载
            // Other formats are decoded at the fixed 180-pixel size.
            loadResizedImage(skuPicture,skuStockList.get(selectedSkuIndex).getPic()); //SKU图片
        }
        skuPriceText.setText(skuStockList.get(selectedSkuIndex).getPrice());
        skuOriginalPriceText.setText("￥"+skuStockList.get(selectedSkuIndex).getPromotionPrice());
        float promotionPrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPromotionPrice());
        float salePrice = Float.parseFloat(skuStockList.get(selectedSkuIndex).getPrice());
        float priceGap = promotionPrice-salePrice;
        // Updates both the main page's and the sheet's crossed-out prices with the same rule.
        originalPriceText.setVisibility(priceGap<=0 ? View.GONE : View.VISIBLE);
        skuOriginalPriceText.setVisibility(priceGap<=0 ? View.GONE : View.VISIBLE);

        // Switching SKU also switches the collect state, since collection is tracked per SKU.
        selectedSkuId = skuStockList.get(selectedSkuIndex).getSkuId();
        collectStatus = skuStockList.get(selectedSkuIndex).getIsCollect(); //收藏，1-已收藏
        if(collectStatus==1){
            collectType = 1;
            collectButton.setImageResource(R.mipmap.icon_mall_collect_yes);
        }else{
            collectType = 2;
            // The empty collect icon takes its nightMode variant only while the title is in its
            // scrolled style (scrollY > 20).
            collectButton.setImageResource(scrollY>20 ? (nightMode ? R.mipmap.icon_mall_collect_no_2 : R.mipmap.icon_mall_collect_no) : R.mipmap.icon_mall_collect_no);
        }
        StringBuilder stringBuilder = new StringBuilder();
        String spData = skuStockList.get(selectedSkuIndex).getSpData(); //sku参数
        try {
            // 将字符串转换为 JSONArray
            JSONArray jsonArray = new JSONArray(spData);

            // 遍历 JSONArray 并提取各个元素
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                stringBuilder.append(jsonObject.getString("value"));
                if (i != length - 1) {
                    stringBuilder.append(",");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The sheet header shows the spec label, a colon and the joined values.
        skuDescribeText.setText(getString(R.string.mall_sb_030)+":"+stringBuilder);
    }

    public void showAddCartDialog() {

        // Non-cancelable dialog shown after a successful cart add; one button only closes it, and
        // the other also opens the cart.
        AlertDialog.Builder cartDialogBuilder = new AlertDialog.Builder(this); //加入购物车成功提示框
        View view = View.inflate(this, R.layout.dialog_double_botton_addcart, null);
        cartDialogBuilder.setView(view);
        cartDialogBuilder.setCancelable(false);//点击外部不可dismiss
        TextView title = view.findViewById(R.id.dialog_title);
        TextView negativeText = view.findViewById(R.id.dialog_negative);//关闭对话框
        TextView positiveText = view.findViewById(R.id.dialog_positive);//前往购物车

        AlertDialog cartDialog = cartDialogBuilder.create();
        cartDialog.show();

        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        cartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        //关闭对话框
        negativeText.setOnClickListener(v -> dismissDialog(cartDialog, v)
        );
        //前往购物车
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartDialog.dismiss();

                PageNavigator.openMallShoppingCart(MallGoodsDetailActivity.this);


            }
        });
    }

    /**
     * Static helper used as the close button's lambda target; it only dismisses the dialog.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    //处理接口响应
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        // Every presenter reply arrives here with its request URL constant as url. The first
        // chain handles one reply type each, and the address check, cart change, collect and cart
        // count follow as separate ifs. Each reply is turned into JSON and parsed into its result
        // bean.
        super.onProtoResponse(url, response);

        if (url.equals(UrlConstants.addressInfoUrl)) { //获取地址
            AddressResult result = JsonUtil.fromJson(JsonUtil.toJson(response), AddressResult.class);
            if (result.isSuccess()) {
                addressList = result.getData().getAddress();
                // No addresses: the empty flag is set, which the SKU sheet uses to keep its
                // buttons enabled.
                if(addressList.size()==0){
                    addressEmpty = true;
                    hasAddress=false;
                }else{
                    addressEmpty = false;
                    // Picks the default address; if several are marked default, the last one wins.
                    for(int i=0;i<addressList.size();i++){
                        if(addressList.get(i).isDefault()){ //默认地址
                            addressText.setText(formatAddress(addressList.get(i))); //获取地址
                            hasAddress=true;
                            addressIndex=i;
                            selectedAddress=addressList.get(i);
                        }
                    }
                    // If no default was found, the first address is taken.
                    if(!hasAddress){
                        addressText.setText(formatAddress(addressList.get(0))); //获取地址
                        hasAddress=true;
                        addressIndex=0;
                        selectedAddress=addressList.get(0);
                    }
                    // Every non-empty list triggers an address check, whose reply sets
                    // freeShipping and the buy-button state.
                    goodsPresenter.checkAddressFree(selectedAddress.getId()); //地址检测
                }

                // After returning with RESULT_OK, the chosen address is shown and the picker
                // reopens on it.
                boolean reopenPicker = returnedFromAddress;
                returnedFromAddress = false;
                if(reopenPicker && !addressEmpty){
                    addressText.setText(formatAddress(selectedAddress)); //获取地址
                    addressEmpty = false;
                    hasAddress=true;
                    addressIndex=addressList.indexOf(selectedAddress);

                    BottomAddressListPopWindow tBottomAddressListPopWindow = new BottomAddressListPopWindow(this,addressList,addressEmpty,hasAddress, addressIndex);
                    tBottomAddressListPopWindow.show(getSupportFragmentManager(),"");
                    tBottomAddressListPopWindow.setOnAddressSelectListener(new BottomAddressListPopWindow.AddressSelectListener() {

                        @Override
                        public void onAddressSelected(String address, boolean selected, int index, AddressBean addressBean) {
                            Log.i("popBottomAdapter", "showResultView-AddressBean=" + address);
                            hasAddress=selected;
                            addressIndex=index;
                            addressText.setText(address);
                            selectedAddress=addressBean;
                            tBottomAddressListPopWindow.dismiss();
                            goodsPresenter.checkAddressFree(selectedAddress.getId()); //地址检测
                        }
                    });

                }
            }
        }else if (url.equals(UrlConstants.shopDetailsUrl)) { //商品详情
            MallGoodsDetailResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallGoodsDetailResult.class);
            if (result.isSuccess()) {
                // Kept for cart changes and the service chat.
                shopId = result.getData().getShopId(); //商店id
                goodsName = result.getData().getName(); //商品名字
                //获取上个界面的skuID
                List<MallGoodsDetailResult.SkuStockArray> skuStockArray = result.getData().getSkuStockArray();
                // Finds the SKU whose id matches the intent's; if several match the last wins, and
                // with no match the index keeps its previous value.
                for(int i=0;i<skuStockArray.size();i++){
                    int itemSkuId = skuStockArray.get(i).getSkuId();
                    if(skuId==itemSkuId){
                        selectedSkuIndex = i;
                    }
                }
                renderGoodsDetail(result);
            }
        } else if (url.equals(UrlConstants.shopRecommendUrl)) { //商品推荐
            MallShopRecommendResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallShopRecommendResult.class);
            if (result.isSuccess()) {
                List<MallShopRecommendResult.ShopRecommendArray> shopRecommendArray = result.getData().getShopRecommendArray();
                // Page 0 ends a refresh or the first load; any other page is appended through the
                // load-more path.
                if(pageIndex==0){
                    this.refreshLayout.finishRefresh();
                    this.progressLayout.showContent();
                    shopRecommendAdapter.setList(shopRecommendArray);
                }else{
                    shopRecommendAdapter.addData(shopRecommendArray);
                    this.refreshLayout.finishLoadMore();
                }
                // An empty page disables further load-more and puts the no-more-data text in the
                // footer.
                this.refreshLayout.setEnableLoadMore(result.getData().getShopRecommendArray().size() > 0);

                if(result.getData().getShopRecommendArray().size()>0){
                    noDataText.setText("");
                }else{
                    noDataText.setText(getString(R.string.mall_sb_001));
                }

            }
        } else if(url.equals(UrlConstants.userCommentCountUrl)){ //获取评论数量
            MallUserCommentCountResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallUserCommentCountResult.class);
            if (result.isSuccess()) {
                // 0 shows the no-comment text, 1 shows one block and anything higher shows both;
                // the blocks are filled by the separate comments reply.
                int allCount = result.getData().getAllCount();
                if(allCount==0){//没评论
                    commentOneLayout.setVisibility(View.GONE);
                    commentTwoLayout.setVisibility(View.GONE);
                    noCommentText.setVisibility(View.VISIBLE);
                }else if(allCount==1){//一个评论
                    commentOneLayout.setVisibility(View.VISIBLE);
                    commentTwoLayout.setVisibility(View.GONE);
                    noCommentText.setVisibility(View.GONE);
                }else{//俩评论
                    commentOneLayout.setVisibility(View.VISIBLE);
                    commentTwoLayout.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.GONE);
                }
                commentSumText.setText("("+result.getData().getAllCount()+")");

                // The order of these six counts is what the evaluation list receives.
                commentCounts = new ArrayList<>();
                commentCounts.add(result.getData().getAllCount()+"");
                commentCounts.add(result.getData().getGoodCount()+"");
                commentCounts.add(result.getData().getPicCount()+"");
                commentCounts.add(result.getData().getReplayCount()+"");
                commentCounts.add(result.getData().getMiddleCount()+"");
                commentCounts.add(result.getData().getLowCount()+"");

                // The progress dialog started in onInitData is hidden 200 ms after this reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                }, 200);
            }
        } else if(url.equals(UrlConstants.userCommentUrl)) { //获取评论
            MallUserCommentResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallUserCommentResult.class);
            if (result.isSuccess()) {
                // Renders at most the first two comments.
                renderComments(result.getData().getUserCommentArray());
            }
        } else if (url.equals(UrlConstants.findCustomerPhoneUrl)) { //客服电话
            // Shows a call dialog with the phone number from the reply.
            MallFindCustomerPhoneResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallFindCustomerPhoneResult.class);
            if (result.isSuccess()) {
                AppUtil.showCallPhoneDialog(this,result.getData().getPhone());
            }
        }



        //地址验证
        if (url.equals(UrlConstants.checkAddressFreeUrl)) { //验证是否有数据
            MallCheckAddressFreeResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallCheckAddressFreeResult.class);
            if (result.isSuccess()) {
                // A getBaoyou value of 1 means the product reaches the chosen address.
                freeShipping = result.getData().getBaoyou(); //是否免费 0-否  1-是
                // For a listed product, 1 hides the warning and enables both buttons, and any
                // other value shows the warning and disables both.
                if(publishStatus!=0){
                    if(freeShipping==1){ //商品直接可达
                        addressRectifyText.setVisibility(View.GONE);
                        buyNowText.setBackgroundResource(R.drawable.bg_solid_red_16);
                        buyNowText.setEnabled(true);
                        addCartText.setBackgroundResource(R.drawable.bg_color_blue_light_14);
                        addCartText.setTextColor(getResources().getColor(R.color.color_blue));
                        addCartText.setEnabled(true);
                    }else{
                        addressRectifyText.setVisibility(View.VISIBLE);
                        buyNowText.setBackgroundResource(R.drawable.bg_login_btn_normal);
                        buyNowText.setEnabled(false); //禁用按钮
                        addCartText.setBackgroundResource(R.drawable.bg_login_btn_normal);
                        addCartText.setTextColor(getResources().getColor(R.color.color_white));
                        addCartText.setEnabled(false); //禁用按钮
                    }
                }else{
                    // For a delisted product only add-to-cart is enabled again; its click still
                    // shows the delisted notice.
                    addCartText.setEnabled(true);
                }
            }
        }

        //添加商品到购物车
        if (url.equals(UrlConstants.changeCartUrl)) { //添加商品到购物车
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                // A successful add shows the dialog and posts refresh and count events; this class
                // receives the count event and refetches the badge. A failure shows the server
                // message.
                showAddCartDialog();
                //更新购物车界面
                EventBus.getDefault().post("mall_shopping_cart_refresh");
                EventBus.getDefault().post("mall_shopping_cart_count");
            }else{
                ToastUtils2.showInfoDialog(result.getMsg()); //error
            }
        }

        //商品收藏
        if (url.equals(UrlConstants.changeCollectUrl)) { //商品收藏
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                // collectType 1 means a collect request was sent, so status becomes 1; type 2
                // means uncollect, so status becomes 0.
                collectStatus = collectType==1 ? 1 : 0; //collectType: 1-收藏 2-取消收藏；collectStatus: 1-已收藏 0-未收藏
                // Stored back into the SKU row so reselecting this SKU keeps the new state.
                skuStockList.get(selectedSkuIndex).setIsCollect(collectStatus);
                if(collectStatus==1){
                    collectButton.setImageResource(R.mipmap.icon_mall_collect_yes);
                }else{
                    collectButton.setImageResource(scrollY>20 ? (nightMode ? R.mipmap.icon_mall_collect_no_2 : R.mipmap.icon_mall_collect_no) : R.mipmap.icon_mall_collect_no);
                }

                //更新收藏
                EventBus.getDefault().post("mall_shopping_collect_count"); //更新收藏数量
            }
        }

        //购物数量
        if (url.equals(UrlConstants.cartCountUrl)) { //商品数量
            MallCartCountResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallCartCountResult.class);
            if (result.isSuccess()) {
                // 0 hides the badge, 1 to 99 show the number, and more than 99 shows '99+'.
                int cartNum = result.getData().getCartNum();
                if(cartNum==0){
                    cartCountText.setVisibility(View.GONE);
                }else{
                    cartCountText.setVisibility(View.VISIBLE);
                    if(cartNum>99){
                        cartCountText.setText("99+");
                    }else{
                        cartCountText.setText(cartNum+"");
                    }
                }
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Sets the title text and hides the title bar's own back button.
        titleBar.setTitle("商品详情");
        titleBar.clearLeftIcon();
    }

}
