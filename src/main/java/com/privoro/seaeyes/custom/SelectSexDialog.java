/*
 * Shows a bottom-anchored list of three sex options and reports the tapped option's code to a
 * SexSelectListener. The options are the string codes "1", "2" and "3", each shown with its own
 * label string and icon when its row is bound. onCreateView wires the views and then calls
 * initData, which builds and attaches the adapter before filling sexList. A tap stores the code in
 * selectedSex, calls the listener and closes the dialog. onStart gives the window the full screen
 * width and 40% of the screen height.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import app.util.StringUtils2;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.SdkInitUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSexDialog extends DialogFragment implements View.OnClickListener {

    public RecyclerView recyclerView;

    public ImageView closeButton;

    public Context context;

    /**
     * Starts empty and is filled in initData after the adapter has been created.
     */
    public List<String> sexList = new ArrayList<>();

    public String tag = this.getClass().getSimpleName();

    public interface SexSelectListener {
        void onSelected(String sex);
    }

    public SexSelectListener listener;

    public QuickRecyclerAdapter adapter;

    /**
     * Taken from the constructor only when StringUtils2.isEmpty reports false, and replaced on
     * each tap. The shown binding code does not read it to highlight any row.
     */
    public String selectedSex;

    public SelectSexDialog() {
    }

    public SelectSexDialog(Context context, String selectedSex) {
        super();
        this.context = context;
        if (!StringUtils2.isEmpty(selectedSex)) {
            this.selectedSex = selectedSex;
        }
    }

    public final void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Reuses the country row layout: iv_country holds the sex icon and tv_country_name holds
        // the label.
        adapter = new QuickRecyclerAdapter<String>(context, sexList, R.layout.country_dialog_item_layout) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String item, int position) {
                ImageView leftIv = (ImageView) holder.getView(R.id.iv_country);
                String sex = item;
                // "1" pairs S0071 with icon_sex_man, "2" pairs S0072 with icon_sex_woman, and "3"
                // or any other code pairs S0073 with icon_sex_other.
                switch (sex) {
                    case "1":
                        holder.setText(R.id.tv_country_name, SelectSexDialog.this.getResources().getString(R.string.S0071));
                        leftIv.setImageDrawable(SelectSexDialog.this.getResources().getDrawable(R.mipmap.icon_sex_man));
                        break;
                    case "2":
                        holder.setText(R.id.tv_country_name, SelectSexDialog.this.getResources().getString(R.string.S0072));
                        leftIv.setImageDrawable(SelectSexDialog.this.getResources().getDrawable(R.mipmap.icon_sex_woman));
                        break;
                    case "3":
                        holder.setText(R.id.tv_country_name, SelectSexDialog.this.getResources().getString(R.string.S0073));
                        leftIv.setImageDrawable(SelectSexDialog.this.getResources().getDrawable(R.mipmap.icon_sex_other));
                        break;
                    default:
                        holder.setText(R.id.tv_country_name, SelectSexDialog.this.getResources().getString(R.string.S0073));
                        leftIv.setImageDrawable(SelectSexDialog.this.getResources().getDrawable(R.mipmap.icon_sex_other));
                        break;
                }

                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's code is stored before the callback.
                        selectedSex = item;
                        // The dialog closes only when a listener is set; without one, the tap only
                        // updates selectedSex.
                        if (listener != null) {
                            listener.onSelected(selectedSex);
                            dismiss();
                        }
                    }
                });
            }
        };

        // The adapter is attached while sexList is still empty; the three codes are added
        // afterwards and the list is passed to the adapter's replaceItems call.
        recyclerView.setAdapter(adapter);

        sexList.clear();
        sexList.add("1");
        sexList.add("2");
        sexList.add("3");

        adapter.replaceItems(sexList);
    }

    public void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycler_view);
        closeButton.setOnClickListener(this);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the dialog has lost
        // its context and listener, so it closes.
        if (context == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_select_country, container, false);
        // The views must be bound before initData uses recyclerView.
        bindViews(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_camera));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Anchored to the bottom at the full width and 40% of
                    // SdkInitUtils.screenHeight; a 2000 px screen gives 800 px.
                    params.gravity = Gravity.BOTTOM;
                    params.width = (int) (1.0 * SdkInitUtils.screenWidth);
                    params.height = (int) (SdkInitUtils.screenHeight * 0.4);
                    window.setAttributes(params);
                }
            }
        }

    }
}
