/*
 * Full-screen popup that slides in from the end edge and lists RegionBean rows for picking a
 * region. Rows with the flag set report their province code through onProvinceSelected along with
 * this popup, so the caller can load the next level into setRegions while the popup stays open.
 * Other rows report their name and code through onRegionSelected and close the popup. Tapping the
 * empty space or the back icon also closes it. The activity window is never dimmed: both show and
 * dismiss set its opacity to 1.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoro.seaeyes.adapter.RegionListAdapter;
import com.privoro.seaeyes.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class RegionPopup extends PopupWindow implements View.OnClickListener {
    /**
     * While this is null, row taps do nothing, and leaf rows do not close the popup either.
     */
    public RegionSelectListener listener;
    public RegionListAdapter adapter;
    public View contentView;
    public Activity activity;

    public interface RegionSelectListener {
        void onRegionSelected(String regionName, String regionCode);

        void onProvinceSelected(RegionPopup regionPopup, String provinceCode);
    }

    public RegionPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        initRecyclerView();
        initPopup();
    }

    public final void initRecyclerView() {
        contentView = LayoutInflater.from(activity).inflate(com.privoro.seaeyes.R.layout.popwindow_right, null);
        // R here is the base library class imported at the top, so recycler_view resolves there
        // while the other ids name the app's R in full.
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        contentView.findViewById(com.privoro.seaeyes.R.id.v_space).setOnClickListener(this);
        contentView.findViewById(com.privoro.seaeyes.R.id.iv_back).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list; rows appear only through setRegions.
        adapter = new RegionListAdapter(new ArrayList<RegionBean>(), true);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(com.privoro.seaeyes.R.id.rl_region);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // position is the tapped row's index into the adapter's current data.
                RegionBean regionBean = (RegionBean) baseQuickAdapter.getData().get(position);
                if (regionBean.isFlag()) {
                    if (listener != null) {
                        // The popup is passed along so the caller can push the province's child
                        // regions into this same instance.
                        listener.onProvinceSelected(RegionPopup.this, regionBean.getProvinceCode());
                    }
                } else {
                    if (listener != null) {
                        listener.onRegionSelected(regionBean.getName(), regionBean.getCode());
                        dismiss();
                    }
                }
            }
        });
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }


    public void setRegions(List<RegionBean> data) {
        if (adapter != null) {
            adapter.setList(data);
        }
    }


    public final void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(com.privoro.seaeyes.R.style.main_menu_right_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }


    public void show() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // There is no id check, so every view registered here, the space and the back icon, closes
        // the popup.
        dismiss();
    }

}
