/*
 * Builds the bottom dialog once in the constructor and reuses it across shows. The wheels get
 * their data on each show, not at construction. Changes on the first wheel go to the callback
 * along with the wheel layout, and the callback is expected to fill the second wheel. Confirming
 * reads the current item of both wheels. Every click routed to onClick dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.wheel_picker.widget.LinkageWheelLayout;

import provider.LevelDataSource;

/**
 * Bottom dialog with the organisation and level wheels of a diving certificate. Turning the organisation wheel
 * reports it, with the wheels, so that the caller loads that organisation's levels into them; confirming reports the
 * chosen organisation and level.
 */
public class LevelPickerDialog implements View.OnClickListener {
    private final Dialog dialog;
    private final LevelDataSource data;
    private final LinkageWheelLayout wheelLayout;
    private final TextView titleView;
    /**
     * May stay null; both callbacks are then skipped and clicks still dismiss.
     */
    private LevelPickerCallback listener;

    public interface LevelPickerCallback {
        void onFirstLevelChanged(String main, LinkageWheelLayout first);

        void onSelected(String second, String third);
    }

    public LevelPickerDialog(Activity activity, LevelDataSource data) {
        this.data = data;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_dive_level, null);
        titleView = contentView.findViewById(R.id.tv_title);
        wheelLayout = contentView.findViewById(R.id.wheel_linkage);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Clicks on this view reach onClick too, and since it is not tv_ok they only dismiss.
        contentView.findViewById(R.id.rl_all).setOnClickListener(this);
        wheelLayout.setOnLinkageSelectedListener((position, item) -> {
            // A null item sends no callback.
            if (listener != null && item != null) {
                listener.onFirstLevelChanged(String.valueOf(item), wheelLayout);
            }
        });
        dialog = new Dialog(activity);
        // Must come before setContentView, or Android throws when the title feature is requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Set after setContentView, this makes the window span the screen width with the
            // height of its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDefaultText(String text) {
        titleView.setText(text);
    }

    public void setListener(LevelPickerCallback listener) {
        this.listener = listener;
    }

    public void show() {
        wheelLayout.setData(data);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The first wheel gives the organisation and the second the level; if either is null no
        // selection is reported, but the dialog is still dismissed below.
        if (view.getId() == R.id.tv_ok && listener != null) {
            Object org = wheelLayout.getFirstWheelView().getCurrentItem();
            Object level = wheelLayout.getSecondWheelView().getCurrentItem();
            if (org != null && level != null) {
                listener.onSelected(String.valueOf(org), String.valueOf(level));
            }
        }
        dialog.dismiss();
    }
}
