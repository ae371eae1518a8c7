/*
 * Shows a bottom sheet listing places supplied by the caller; tapping a row passes that place's
 * address to the listener and closes the sheet, while the close icon only dismisses it. The
 * three-argument constructor must set the activity, places and listener before the fragment is
 * shown, because onCreateDialog reads the activity for screen height and initViews builds the
 * adapter from the list.
 */
package com.privoro.seaeyes.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.LocationAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BaiduLocationBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SelectLocationDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public AppActivity activity;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public List<BaiduLocationBean.Pois> pois;
    public LocationAdapter locationAdapter;
    public AddressSelectListener listener;

    public SelectLocationDialog() {
    }

    /**
     * The no-argument constructor leaves these three fields null, which onCreate answers by
     * dismissing.
     */
    public SelectLocationDialog(AppActivity activity, List<BaiduLocationBean.Pois> pois, AddressSelectListener listener) {
        this.pois = pois;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this handler, so any click reaching here just closes the
        // sheet.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the dialog has lost
        // its activity, places and listener, so it closes.
        if (activity == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The cast holds because a bottom sheet fragment's base dialog is a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_select_location, null);
        initViews(view);
        bottomSheetDialog.setContentView(view);
        // Clearing the sheet container's background lets the inflated layout's own background show
        // instead.
        bottomSheetDialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        // Layout params exist here only because setContentView has already attached the view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Fixes the sheet at 70% of screen height; a 2000-pixel-tall display gives 1400 pixels,
        // truncated to an int.
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7);
        view.setLayoutParams(layoutParams);
        return bottomSheetDialog;
    }

    public void initViews(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        locationAdapter = new LocationAdapter(pois);
        locationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The position indexes the adapter's current data, so the address comes from
                    // the tapped place; with no listener the sheet still closes.
                    listener.onAddressSelected(locationAdapter.getData().get(position).getAddr());
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(locationAdapter);

        closeButton.setOnClickListener(this);
    }

    public interface AddressSelectListener {
        void onAddressSelected(String address);
    }
}
