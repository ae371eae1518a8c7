/*
 * Refund-request screen for one order: it shows the order passed in the launching intent, lets the
 * user pick a reason from a dialog, add up to three images and a remark, then submits. Submission
 * runs as a chain: the commit click uploads the chosen image paths one at a time through the
 * uploader. Its callback records each returned URL and either starts the next upload or calls
 * submitRefund once every path has a URL. The reply to the save request arrives in onProtoResponse,
 * which closes the screen with RESULT_OK. The image grid, the picker callback and the delete
 * broadcast all edit selectedPaths, which has to stay index-aligned with the grid's items.
 */
package com.privoro.seaeyes.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConstants;
import app.dialog.RefundReasonDialog;
import engine.GlideImageEngine;
import app.account.OrderRequest;
import app.upload.UploadApi;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.ContentBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.OrderDetailBean;
import com.privoro.seaeyes.photo.FullyGridLayoutManager;
import com.privoro.seaeyes.photo.adapter.MyShopGridImageAdapter;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PictureChooser;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 申请退款页面
 */
public class ApplyRefundActivity extends AppActivity {
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.tv_refund_price)
    TextView mTvRefundPrice;
    @BindView(R.id.et_refund_show)
    EditText mEtRefundShow;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    public final String TAG = getClass().getSimpleName();
    public OrderDetailBean orderDetail;
    public OrderRequest presenter;

    //文件上传通道
    public UploadApi uploader;

    /**
     * -1 means no reason has been picked yet; it is handed to the dialog so it can mark the
     * current choice, and it takes the dialog's index after each pick.
     */
    public int reasonIndex = -1; //记录退款原因的索引号
    /**
     * Local file paths of the picked images, in grid order; uploadPicture reads the entry at
     * uploadIndex, and the list's size decides both whether the commit click uploads at all and
     * when the upload chain ends.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    //已经上传的图片Url
    public ArrayList<String> uploadedUrls = new ArrayList<>();

    public PictureChooser pictureHelper;
    public MyShopGridImageAdapter gridAdapter;
    public WeakReference<MyShopGridImageAdapter> adapterRef;
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Incremented by one in the upload callback after each successful upload, so files go up in
     * list order starting from index 0.
     */
    public int uploadIndex = 0; //当前上传的图片索引
    /**
     * Passed to the picker in onAddClick, limiting the selection to images.
     */
    public int mimeType = PictureMimeType.ofImage();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        pictureHelper = PictureChooser.create(this, PictureSelector.create(this));
        pictureHelper.init();

        // The order arrives as a Serializable extra under "item"; without it the method returns
        // before the uploader and image grid are set up, so both stay null.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("item");
        presenter = new OrderRequest(this, this);

        if (orderDetail == null) {
            return;
        }

        mTvName.setText(orderDetail.getProductName());
        mTvPrice.setText(buildPriceText(orderDetail.getOrderMoney()));
        mTvShopName.setText(orderDetail.getShopName());
        mTvBuyCount.setText("x" + orderDetail.getBuyNum());
        // The refund amount shown is the full order amount, the same value submitRefund sends.
        mTvRefundPrice.setText(String.valueOf(orderDetail.getOrderMoney()));

        if (!TextUtils.isEmpty(orderDetail.getProductCover())) {
            AppUtil.loadFrescoImage(mSimpleDraweeView, orderDetail.getProductCover());
        }

        uploader = new UploadApi();
        // Upload results come back through PictureUploadCallback, which drives the rest of the
        // submit chain.
        uploader.setCallback(new PictureUploadCallback());

        // Four-column grid with 8 dp spacing for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        gridAdapter = new MyShopGridImageAdapter(this, addPhotoListener);
        gridAdapter.setOnItemClickListener((view, position) -> {
            //预览图片
            List<LocalMedia> images = gridAdapter.getData();
            // Preview opens only when the grid holds items, starting at the tapped position.
            if (images.size() > 0) {
                //外部预览图片
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(PictureChooser.pictureStyle)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(position, images);
            }
        });

        // Keeps selectedPaths in step with the grid when an item is deleted; the size check skips
        // a position past the list's end.
        gridAdapter.setDeleteListener((position) -> {
            //选择的图片被删除
            if (selectedPaths != null) {
                if (selectedPaths.size() > position) {
                    selectedPaths.remove(position);
                }
            }
        });
        // Matches the picker limit of 3 set in onAddClick.
        gridAdapter.setMaxSize(3);

        mRecyclerview.setAdapter(gridAdapter);
        // Deletes made inside the preview screen arrive as this broadcast; onDestroy unregisters
        // it under the same action string.
        BroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(getApplicationContext())
                    .unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_commit, R.id.tv_refund_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commit:
                // The progress dialog closes itself after 10000 ms if nothing dismisses it first;
                // onProtoResponse dismisses it on a successful save.
                showAutoCloseProgressDialog(getString(R.string.S0110), true, 10000);

                // With images, saving waits until the upload chain finishes; without any, the
                // refund is saved at once with uploadedUrls as it stands.
                if (selectedPaths.size() > 0) {
                    uploadIndex = 0;
                    uploadedUrls.clear();
                    uploadPicture();
                } else {
                    submitRefund();
                }

                break;
            case R.id.tv_refund_reason:
                // The current reasonIndex is passed in so the dialog can show the previous choice
                // as selected.
                new RefundReasonDialog.Builder(this)
                        .setSelectedIndex(reasonIndex)
                        .setDialogTitle(getString(R.string.S0445))
                        .setReasons(getRefundReasons())
                        .setOnReasonListener(new RefundReasonDialog.OnReasonSelectedListener() {
                            @Override
                            public void onReasonSelected(String reason, int index) {
                                mTvRefundReason.setText(reason);
                                reasonIndex = index;

                                // The commit button is enabled here, after a reason has been
                                // picked.
                                mTvCommit.setEnabled(true);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is disabled on this screen.
        titleBar.setVisible(false);
    }

    //提交申请
    public final void submitRefund() {
        // The reason is read from the label, so the text shown, not reasonIndex, is what gets
        // sent.
        String refundReason = mTvRefundReason.getText().toString();
        String remark = mEtRefundShow.getText().toString();
        // Sends the order's item id, the full order amount as a string, reason, remark and every
        // collected image URL; the reply is handled in onProtoResponse.
        presenter.saveRefund(orderDetail.getItemId(), String.valueOf(orderDetail.getOrderMoney()), refundReason, remark, uploadedUrls);
    }

    /**
     * Five fixed reasons, none preselected; the index the dialog reports refers to this order.
     */
    public final List<ContentBean> getRefundReasons() {
        List<ContentBean> result = new ArrayList<>();
        result.add(new ContentBean(getString(R.string.S0452), false));
        result.add(new ContentBean(getString(R.string.S0453), false));
        result.add(new ContentBean(getString(R.string.S0454), false));
        result.add(new ContentBean(getString(R.string.S0455), false));
        result.add(new ContentBean(getString(R.string.S0456), false));
        return result;
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // Only a successful save closes the screen: the message is turned into JSON and read back
        // as NetworkResult to check its success flag, while other URLs or failed saves leave the
        // page open.
        if (url.equals(UrlConstants.saveRefundUrl)
                && JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class).isSuccess()) {
            dismissProgressDialog();
            ToastUtils2.showToastResInfo(R.string.S0224);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onProgress2(String pTag, int progress) {
    }

    /**
     * Builds "¥" at 8 dp followed by the price in bold at 13 dp, both in the same translucent
     * white; for example 12.5 shows as ¥12.5.
     */
    public final CharSequence buildPriceText(double price) {
        int smallSize = DensityUtil.dp2px(this, 8f);
        int bigSize = DensityUtil.dp2px(this, 13f);
        return new SpanUtils()
                .append("¥")
                .setFontSize(smallSize)
                .setForegroundColor(getResources().getColor(R.color.white_alpha_80))
                .append(String.valueOf(price))
                .setFontSize(bigSize)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.white_alpha_80))
                .create();
    }

    //上传图片
    public final void uploadPicture() {
        UserPrefs prefs = UserPrefs.getInstance(ApplyRefundActivity.this);
        String token = prefs.getToken();
        String uploadUrl = UrlConstants.jsonUploadUrl;

        // Uploads one file per call, the one at uploadIndex, as the "picture" field with the
        // user's token; the callback calls back here for the next index.
        uploader.upload(selectedPaths.get(uploadIndex), uploadUrl, "picture", token, null);
    }

    /***********Luck第三方图片选择控件*******************/
    public MyShopGridImageAdapter.OnAddClickListener addPhotoListener = new MyShopGridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Passing the current selection lets the picker open with earlier picks already
            // checked.
            pictureHelper.setSelectedList(selectedMedia);
            pictureHelper.setMaxSelectNum(3);
            pictureHelper.setCropEnabled(false);
            pictureHelper.setShowCamera(false);
            pictureHelper.setCompressEnabled(true);
            pictureHelper.setMediaType(mimeType);
            pictureHelper.setCallback(new PictureChooser.PictureSelectCallback() {
                @Override
                public void onSuccess(ArrayList<String> selectedPaths, List<LocalMedia> localMediaList) {
                    // The picker returns the whole new selection, which replaces the grid's list
                    // rather than adding to it.
                    adapterRef = new WeakReference<>(gridAdapter);

                    if (adapterRef.get() != null) {
                        adapterRef.get().setData(localMediaList);
                        adapterRef.get().notifyDataSetChanged();
                    }

                    //记录起来
                    ApplyRefundActivity.this.selectedPaths = selectedPaths;
                    // Both lists are replaced so that paths and grid items match and the next
                    // picker session starts from this selection.
                    ApplyRefundActivity.this.selectedMedia = localMediaList;
                }
            });
        }
    };

    /**
     * Handles one upload result per call, branching on the extraKey string the uploader reports.
     */
    public class PictureUploadCallback implements UploadApi.UploadCallback {

        @Override
        public void onResult(Response response, String extraKey) {
            switch (extraKey) {
                case "upDataPicture_ok":
                    try {
                        String body = response.body().string();
                        // Parsing as a JSONObject throws on a body that is not JSON, sending
                        // control to the catch so no URL is recorded.
                        new JSONObject(body);

                        CommonResult result = JsonUtil.fromJson(body, CommonResult.class);
                        if (result.isSuccess()) {
                            CommonResult.DataBean data = result.getData();
                            if (data != null) {
                                // URLs are appended in upload order, and the chain continues while
                                // there are fewer URLs than paths; with 3 paths it uploads indexes
                                // 1 and 2 in turn, then submits after the third URL arrives.
                                uploadedUrls.add(data.getPicPath());

                                //继续上传其它的图片
                                if (uploadedUrls.size() < selectedPaths.size()) {
                                    uploadIndex++;
                                    uploadPicture();
                                } else {
                                    //图片上传完毕，正式提交申请
                                    submitRefund();

                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case "upDataPicture_fail":
                    // The failure dialog is posted to the UI thread because it touches views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.showMessageDialog(ApplyRefundActivity.this, null, getString(R.string.S0314), null);
                        }
                    });
                    break;
            }
        }
    }

    //图片被删除的广播监听
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":

                    //刷新adapter
                    Bundle bundle = intent.getExtras();
                    if ((bundle != null)) {
                        // The preview reports the deleted position; the path list and the grid
                        // both drop that index so they stay aligned.
                        int position = bundle.getInt("position");
                        selectedPaths.remove(position);
                        gridAdapter.removeItem(position);
                        gridAdapter.notifyItemRemoved(position);
                    }

                    break;
            }
        }
    };

}
