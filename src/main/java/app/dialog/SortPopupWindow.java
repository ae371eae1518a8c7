/*
 * Shows a drop-down sort menu with three options and reports the chosen option's label to a
 * SortListener. The constructor inflates the layout and wires the option clicks, then setupWindow
 * configures the popup. showAt anchors the popup below a given view. A tap on any option sends the
 * localized label string to the listener and then dismisses the popup, whose dismiss listener sets
 * the activity window alpha back to 1.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.RegionListAdapter;

public class SortPopupWindow extends PopupWindow implements View.OnClickListener {
    public View contentView;
    public Activity activity;
    public RegionListAdapter adapter;
    public SortPopupWindow(Activity activity){
        super(activity);
        this.activity = activity;
        initViews();
        setupWindow();
    }
    public final void initViews(){
        contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_sort,null);
        contentView.findViewById(R.id.tv_default).setOnClickListener(this);
        contentView.findViewById(R.id.tv_distance).setOnClickListener(this);
        contentView.findViewById(R.id.tv_publish).setOnClickListener(this);
    }

    public SortListener listener;
    public interface SortListener{
        /**
         * Receives the label text itself, not an id, so callers match against the strings
         * label_comprehensive_sorting, label_nearest or label_latest_release.
         */
        void onClick(String text);
    }

    public void setListener(SortListener listener){
        this.listener = listener;
    }

    public final void setupWindow(){
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Sets the host activity window's alpha back to 1 whenever the popup closes, whether
        // through an option click or any other dismissal.
        setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });
    }

    /**
     * Sets the activity window alpha to 1 before showing, then places the popup directly below the
     * anchor with no horizontal offset and a vertical offset of 10 pixels.
     */
    public void showAt(View view){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        showAsDropDown(view,0,10);
    }

    @Override
    public void onClick(View v) {
        // Each option passes its label only when a listener has been set.
        switch (v.getId()){
            case R.id.tv_default: {
                if (listener != null)
                    listener.onClick(activity.getResources().getString(R.string.label_comprehensive_sorting));
            };break;
            case R.id.tv_distance:{
                if (listener != null)
                    listener.onClick(activity.getResources().getString(R.string.label_nearest));
            };break;
            case R.id.tv_publish:{
                if (listener != null)
                    listener.onClick(activity.getResources().getString(R.string.label_latest_release));
            };break;
        }
        // Runs after the switch for every click, so the popup closes even when no listener is set.
        dismiss();
    }
}
