/*
 * Drop-down popup that offers three sort choices and passes the chosen label to a SortListener.
 * The constructor inflates the view and wires the three text items before configuring the window,
 * because setupWindow installs that view as content. showBelow then opens it under an anchor, and
 * a tap on any item reports the choice and dismisses the popup.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.RegionListAdapter;

public class SortPopupWindow extends PopupWindow implements View.OnClickListener {
    public interface SortListener {
        void onSortSelected(String strSort);
    }
    public View sortView;
    public Activity activity;
    public SortListener listener;
    public RegionListAdapter regionAdapter;

    public SortPopupWindow(final Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setupWindow, which sets sortView as the content view; in the reverse
        // order the content would be set to null.
        initSortViews();
        setupWindow();
    }

    private void setupWindow() {
        this.setContentView(sortView);
        //设置PopupWindow宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        // With a background set, outside touch lets a tap outside close the popup, and focusable
        // lets the back key close it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 监听PopWindow消失
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the activity through the static accessor; dismissal resets the activity
                // window to full opacity.
                WindowManager.LayoutParams lp = getActivity(SortPopupWindow.this).getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity(SortPopupWindow.this).getWindow().setAttributes(lp);
            }
        });
    }

    public static Activity getActivity(SortPopupWindow sortPopupWindow) {
        return sortPopupWindow.activity;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the localized label string, not an id, so its text depends on the
        // current language.
        switch (v.getId()) {
            case R.id.tv_default:
                if (listener != null) {
                    listener.onSortSelected(activity.getResources().getString(R.string.label_comprehensive_sorting));
                }
                break;
            case R.id.tv_distance:
                if (listener != null) {
                    listener.onSortSelected(activity.getResources().getString(R.string.label_nearest));
                }
                break;
            case R.id.tv_publish:
                if (listener != null) {
                    listener.onSortSelected(activity.getResources().getString(R.string.label_latest_release));
                }
                break;
        }
        // Runs after every click, including when no listener is set.
        this.dismiss();
    }

    private void initSortViews() {
        sortView = LayoutInflater.from(activity).inflate(R.layout.popwindow_sort, null);
        sortView.findViewById(R.id.tv_default).setOnClickListener(this);
        sortView.findViewById(R.id.tv_distance).setOnClickListener(this);
        sortView.findViewById(R.id.tv_publish).setOnClickListener(this);
    }

    public void showBelow(View v) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        // Opens just under the anchor, offset 10 pixels down, with the window kept at full
        // opacity.
        showAsDropDown(v, 0, 10);
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }
}
