/*
 * Shows a bottom popup of linked wheel columns backed by a WheelDataSource, dimming the host
 * activity while it is open. Turning the first column notifies the listener, which receives the
 * wheel layout so it can refill the data. OK reports both chosen strings and remembers the
 * first-column list and both positions. Every dismissal, whether by OK, Cancel or a touch outside,
 * restores the window alpha and puts that remembered list and those positions back on the wheels,
 * so the next show opens at the last confirmed choice.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog2.wheel.data.WheelDataSource;

public class LinkagePopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View rootView;

    private TextView cancelView;
    private TextView okView;
    private LinkageWheelLayout wheelLayout;
    private LinkagePickListener pickListener;
    private WheelDataSource dataSource;
    /**
     * First-column value last reported; onFirstSelected fires only when that value changes, not
     * when the other columns move.
     */
    private String lastFirst = "";
    private int firstPosition = 0;
    private int secondPosition = 0;
    private List<String> savedFirstItems = new ArrayList<>();
    /**
     * First-column items taken at construction; they are restored on dismiss while no choice has
     * been confirmed yet.
     */
    private List<String> defaultItems = new ArrayList<>();

    public LinkagePopup(Activity activity, WheelDataSource dataSource) {
        super(activity);
        this.activity = activity;
        this.dataSource = dataSource;
        defaultItems = dataSource.getFirstItems();
        initViews();
        setupPopup();

    }


    private void initViews() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.popup_dive_level, null);


        okView = rootView.findViewById(R.id.tv_ok);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);

        wheelLayout = rootView.findViewById(R.id.wheel_linkage);

        wheelLayout.setData(dataSource);

        wheelLayout.setOnLinkageSelectedListener(new LinkageWheelLayout.OnLinkageSelectedListener() {

            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                // toString is called on first, so the layout must never report a null first item.
                if (lastFirst.equals(first.toString())) return;
                lastFirst = first.toString();
                if (pickListener != null) {
                    pickListener.onFirstSelected(first.toString(), wheelLayout);
                }
            }
        });
    }

    private void setupPopup() {
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击周围关闭
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.main_menu_photo_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);

                // Before any OK, savedFirstItems is still the empty list, so the list taken at
                // construction is restored instead.
                if (savedFirstItems.size() == 0) {
                    dataSource.setFirstItems(defaultItems);
                } else {
                    dataSource.setFirstItems(savedFirstItems);
                }
                wheelLayout.setData(dataSource);
                wheelLayout.getFirstWheelView().setDefaultPosition(firstPosition);
                wheelLayout.getSecondWheelView().setDefaultPosition(secondPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {

            // Before any OK this sets an empty list, but the dismiss below replaces it with
            // defaultItems. For example, open, scroll, then cancel leaves the wheels on
            // defaultItems at positions 0 and 0.
            dataSource.setFirstItems(savedFirstItems);
            wheelLayout.setData(dataSource);
            wheelLayout.getFirstWheelView().setDefaultPosition(firstPosition);
            wheelLayout.getSecondWheelView().setDefaultPosition(secondPosition);
        } else if (viewId == R.id.tv_ok) {

            // The items must be Strings, or the cast throws ClassCastException.
            String first = (String) wheelLayout.getFirstWheelView().getCurrentItem();
            String second = (String) wheelLayout.getSecondWheelView().getCurrentItem();
            if (pickListener != null) {
                pickListener.onPicked(first,second);
            }
            // Saved after the listener has run; the dismiss listener restores these positions and
            // this list, and they remain until the next OK.
            firstPosition = wheelLayout.getFirstWheelView().getCurrentPosition();
            secondPosition = wheelLayout.getSecondWheelView().getCurrentPosition();
            savedFirstItems = dataSource.getFirstItems();
        }
        dismiss();
    }

    public void show() {
        // Dims the whole activity window to half opacity; the dismiss listener sets it back to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setPickListener(LinkagePickListener pickListener) {
        this.pickListener = pickListener;
    }

    public interface LinkagePickListener {
        void onFirstSelected(String first, LinkageWheelLayout wheelLayout);
        void onPicked(String first,String second);
    }


}
