/*
 * Shows a bottom sheet that lists the user's addresses, or an empty-state panel with an
 * add-address button. onCreate records the screen's height-to-width ratio. onCreateDialog inflates
 * and fills the content at 70% of screen height. onStart pins the sheet expanded, turns any drag
 * back into expanded, and on screens with a ratio of 1.78 or less re-fits the sheet to its
 * measured content. Address taps go to the AddressSelectListener, and tapping the outer area or
 * the cancel icon dismisses the sheet. The activity is set through a constructor before onCreate,
 * which reads its resources; a sheet re-created without one closes.
 */
package com.privoro.seaeyes.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.PopBottomAddressListAdapter;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.utils.PageNavigator;

import java.lang.ref.WeakReference;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 底部弹窗：地址列表选择
 */
public class BottomAddressListPopWindow extends BottomSheetDialogFragment implements View.OnClickListener {

    public String title;
    public String subtitle;
    public String headerText, footerText;
    public View contentView;
    public Activity activity;
    public List<AddressBean> addressList;
    public PopBottomAddressListAdapter adapter;
    /**
     * Height divided by width, e.g. 2340 by 1080 gives about 2.17; onStart reads it to decide
     * whether to re-fit the sheet.
     */
    public float screenRatio = 0;

    public boolean isEmptyState = false; // 空数据状态
    public boolean showCheckbox = false; // 是否显示复选框
    /**
     * Read only once, when initContentView builds the adapter, so later changes to the field don't
     * reach an open sheet.
     */
    public int selectedIndex = 0; // 选中索引

    public AddressSelectListener selectListener; // 选择监听

    public interface AddressSelectListener {
        void onAddressSelected(String address, boolean isChecked, int position, AddressBean addressBean);
    }


    public BottomAddressListPopWindow() {
    }

    /**
     * @param activity      所在的 Activity
     * @param dataList      数据Data
     * @param isEmptyState  空态
     * @param showCheckbox  是否显示复选框
     * @param selectedIndex 选中item位置
     */
    public BottomAddressListPopWindow(Activity activity, List<AddressBean> dataList, boolean isEmptyState, boolean showCheckbox, int selectedIndex) {
        WeakReference<Activity> activityWek = new WeakReference<>(activity);
        this.activity = activityWek.get();
        this.addressList = dataList;
        this.isEmptyState = isEmptyState;
        this.showCheckbox = showCheckbox;
        this.selectedIndex = selectedIndex;
    }

    public BottomAddressListPopWindow(Activity activity, List<AddressBean> dataList, String headerText, String footerText, String content) {
        this.activity = activity;
        this.addressList = dataList;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void onClick(View view) {
        // Shared by the outer area and the cancel icon, so a tap on either one dismisses the
        // sheet.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the sheet has lost
        // its addresses and listener, so it takes the host activity and closes.
        if (activity == null) {
            activity = requireActivity();
            dismiss();
        }
        // 判断屏幕尺寸（高度/宽度）
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int sH = dm.heightPixels;
        int sW = dm.widthPixels;
        screenRatio = (float) sH / (float) sW;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.popwindow_bottom_address_list, null);
        initContentView(contentView);
        dialog.setContentView(contentView);
        // rl_all is looked up in the dialog's window, so the window must contain it; its
        // background is made transparent and a tap on it dismisses.
        dialog.getWindow().findViewById(R.id.rl_all).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);
        // Layout params are read after setContentView has attached the view, since a view inflated
        // with a null parent has none before that. The height is then forced to 70% of the screen,
        // e.g. 1680 pixels on a 2400-pixel-tall screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sH = dm.heightPixels;
        layoutParams.height = (int) (sH * 0.7);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior bottomSheetBehavior = null;
        Dialog dialog = getDialog();
        // The frame is looked up by the Material id design_bottom_sheet; if it is not found, only
        // the ratio-based fitting below runs.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            // 获取到 BottomSheetBehavior 对象
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Expanded, not hideable, and with a peek height of 70% of the activity's screen
            // height, so the sheet opens at full height straight away.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setHideable(false);
            // 设置 bottomSheetBehavior 的 peekHeight，这里直接使用的是像素值
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int sH = dm.heightPixels;
            bottomSheetBehavior.setPeekHeight((int) (sH * 0.7));
            // 拖动时恢复为展开状态，保持展开
            BottomSheetBehavior finalBottomSheetBehavior = bottomSheetBehavior;
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View view, int newState) {
                    Log.d("comment_log", newState + "---newState");
                    // Any drag is answered by setting the state back to expanded, so the user
                    // can't pull the sheet down; no state here dismisses it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        finalBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View view, float v) {

                }
            });
        }
        // Only screens with a ratio of 1.78 or below are re-fitted. 1920 by 1080 (about 1.777) is
        // re-fitted, while 2340 by 1080 (about 2.17) keeps the 70% peek height.
        if (screenRatio > 1.78) {
        } else {
            if (contentView != null) {
                View parent = (View) contentView.getParent(); // 使用CoordinatorLayout.LayoutParams，因为这在BottomSheetDialog内是父布局
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // measure(0, 0) passes unspecified specs, so the content's unconstrained measured
                // height replaces the 70% peek height.
                contentView.measure(0, 0);
                behavior.setPeekHeight(contentView.getMeasuredHeight());// 获取 View 的实际高度
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;// 注意：params.gravity 表示 contentView 在父布局中的位置，而不是 contentView内容的位置
                parent.setLayoutParams(params);
            }
        }
    }

    public final void initContentView(View contentView) {
        ImageView iv_cancel = contentView.findViewById(R.id.iv_cancel);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayout ll_empty_address = contentView.findViewById(R.id.ll_empty_address);
        TextView tv_add_address = contentView.findViewById(R.id.tv_add_address);

        iv_cancel.setOnClickListener(this);

        // The empty state only swaps visibility; the adapter below is still built and attached.
        if (isEmptyState) {
            recyclerView.setVisibility(View.GONE);
            ll_empty_address.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_empty_address.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Built from the constructor's list, checkbox flag and selected index; setAddressList
        // reaches this adapter only once it exists.
        adapter = new PopBottomAddressListAdapter(addressList, showCheckbox, selectedIndex);
        adapter.setSwipeEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Log.i("popBottomAdapter", "item=" + position);
                AddressBean item = (AddressBean) BottomAddressListPopWindow.this.adapter.getData().get(position);
            }
        });
        // The adapter's callback passes city, flag, index and bean straight to selectListener, and
        // the sheet stays open, so the caller dismisses it if needed.
        adapter.setClickListener(new PopBottomAddressListAdapter.AddressClickListener() {
            @Override
            public void onAddressClick(String city, boolean hasAll, int hasAllInt, AddressBean addressBean) {
                Log.i("popBottomAdapter", "AddressBean=" + city);
                if (selectListener != null) {
                    selectListener.onAddressSelected(city, hasAll, hasAllInt, addressBean);
                }
            }
        });
        tv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("popBottomAdapter", "add-address");
                // Dismisses the sheet first, then starts the add-address screen with request code
                // 0 on the held activity.
                dismiss();
                PageNavigator.openAddAddressForResult(activity, 0);
            }
        });
    }

    public void setOnAddressSelectListener(AddressSelectListener addressSelectListener) {
        this.selectListener = addressSelectListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Before the dialog is created, only the field changes and initContentView uses it later;
     * after that, the existing adapter is updated too.
     */
    public void setAddressList(List<AddressBean> dataList) {
        this.addressList = dataList;
        if (adapter != null) {
            adapter.setList(dataList);
        }
    }
}
