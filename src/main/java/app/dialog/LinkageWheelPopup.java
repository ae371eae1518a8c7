/*
 * Bottom-anchored picker popup that lets the user choose a level from a linked wheel layout fed by
 * a LevelDataSource, and dims the activity while it is open. Confirming reports the second wheel's
 * current string to the listener and remembers both its position and the provider's item list. On
 * every dismiss the popup restores full window opacity and reloads the wheels from the remembered
 * list and position. Reopening therefore shows the last confirmed choice rather than where the
 * user last scrolled.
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
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.wheel_picker.widget.LinkageWheelLayout;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import provider.LevelDataSource;

public class LinkageWheelPopup extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public View contentView;
    public TextView okView;
    public TextView cancelView;
    public TextView titleView;
    public LinkageWheelLayout wheelLayout;
    public LevelDataSource dataProvider;
    public OnSelectListener listener;
    public String defaultValue = "";
    /**
     * This is the position in the second wheel that each dismiss restores; it is set by
     * setDefaultPosition or by confirming.
     */
    public int selectedPosition = 0;
    /**
     * Stays empty until the first confirm, and while it is empty, dismiss falls back to items.
     */
    public List<String> selectedItems = new ArrayList<>();
    /**
     * Replaced in the constructor by the provider's list as it stood before any wheel interaction.
     */
    public List<String> items = new ArrayList<>();

    public interface OnSelectListener {
        void onSelected(String level);
    }


    public LinkageWheelPopup(Activity activity, LevelDataSource dataProvider) {
        super(activity);
        this.activity = activity;
        this.dataProvider = dataProvider;
        // Read before initViews hands the provider to the wheels, so the fallback list reflects
        // the state at construction.
        items = dataProvider.getItems();
        initViews();
        initPopup();
    }

    public final void initViews() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_dive_level, null);
        okView = contentView.findViewById(R.id.tv_ok);
        titleView = contentView.findViewById(R.id.tv_title);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        // Clicks on the rl_all container also reach onClick; they match neither id and only close
        // the popup.
        contentView.findViewById(R.id.rl_all).setOnClickListener(this);
        okView.setOnClickListener(this);
        wheelLayout = contentView.findViewById(R.id.wheel_linkage);
        wheelLayout.setData(dataProvider);
        titleView.setText(R.string.S0122);
        // The base library's text_deep_color is used when the skin flag is set, and
        // text_deep_color_skin otherwise.
        if (UserPrefs.getInstance(activity).isChangeSkin()){
            wheelLayout.setTextColor(activity.getResources().getColor(cn.dalvevel.base.R.color.text_deep_color));
        }else {
            wheelLayout.setTextColor(activity.getResources().getColor(R.color.text_deep_color_skin));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public final void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Being focusable lets the popup take key input, so the back key closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.main_menu_photo_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                // Before any confirm there is no remembered list, so the provider gets back the
                // items captured at construction.
                if (selectedItems.size() == 0){
                    dataProvider.setItems(items);
                }else {
                    dataProvider.setItems(selectedItems);
                }
                wheelLayout.setData(dataProvider);
                wheelLayout.getSecondWheelView().setDefaultPosition(selectedPosition);
            }
        });
    }


    public void setDefaultPosition(int position) {
        selectedPosition=position;
        // Updates both the live wheel and the position that later dismisses restore to.
        wheelLayout.getSecondWheelView().setDefaultPosition(position);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }


    public void showAtBottom() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity to half opacity; the dismiss listener sets it back to 1.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // Reloads the last confirmed list before closing. Before any confirm that list is
            // empty, and the dismiss listener then swaps in the original items.
            dataProvider.setItems(selectedItems);
            wheelLayout.setData(dataProvider);
            wheelLayout.getSecondWheelView().setDefaultPosition(selectedPosition);
        } else if (id == R.id.tv_ok) {
            // The cast assumes the second wheel holds String items.
            String selectedItem = (String) wheelLayout.getSecondWheelView().getCurrentItem();
            if (listener != null) {
                listener.onSelected(selectedItem);
            }
            selectedPosition=wheelLayout.getSecondWheelView().getCurrentPosition();
            // Keeps a reference to the provider's current list so cancel and later dismisses can
            // reload it.
            selectedItems=dataProvider.getItems();
        }

        // Every branch, including clicks on the background container, ends by closing the popup.
        dismiss();
    }

}
