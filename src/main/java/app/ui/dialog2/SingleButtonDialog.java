/*
 * Shows a one-button message dialog with title, description and content texts. Chained setters
 * record values. onCreate inflates the layout and finds the views, then applySettings copies the
 * values onto them, so setters count only if called before the dialog is first created. Unset
 * values (size or color 0, gravity -1, empty text) keep the layout's value, while an empty title
 * or description hides its view. The button tap reports true to SingleButtonListener and then
 * dismisses. Back and outside taps, when dismissible, close the dialog without calling that
 * listener.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;

public class SingleButtonDialog extends Dialog implements
    View.OnClickListener {

    public final String tag = SingleButtonDialog.class.getSimpleName();
    public Context context;
    public TextView titleView;
    public TextView describeView;
    public TextView positiveView;
    public TextView contentView;

    public CharSequence titleText;
    public CharSequence describeText;
    public CharSequence contentText;
    public CharSequence positiveText;

    /**
     * Sizes are in sp, and 0 means unset.
     */
    public int titleSize;
    public int describeSize;
    public int contentSize;
    public int positiveSize;

    /**
     * Colors are ARGB ints, not resource ids, and 0 means unset.
     */
    public int titleColor;
    public int describeColor;
    public int contentColor;
    public int positiveColor;

    /**
     * -1 marks unset because 0 is a real value, Gravity.NO_GRAVITY.
     */
    public int titleGravity = -1;
    public int describeGravity = -1;
    public int contentGravity = -1;
    public int positiveGravity = -1;

    /**
     * Decides both back-key and outside-touch closing through applySettings.
     */
    public boolean dismissible = true;
    public SingleButtonListener listener;

    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The cancelable passed here is replaced by dismissible in applySettings. The listener stays
     * null here, so a tap only dismisses.
     */
    public SingleButtonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public SingleButtonDialog(Context context, int theme, SingleButtonListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each setter stores one value and returns this for chaining; only applySettings reads the
     * values, during onCreate.
     */
    public SingleButtonDialog setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    public SingleButtonDialog setDescribeText(CharSequence describeText) {
        this.describeText = describeText;
        return this;
    }

    public SingleButtonDialog setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public SingleButtonDialog setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public SingleButtonDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public SingleButtonDialog setDescribeGravity(int describeGravity) {
        this.describeGravity = describeGravity;
        return this;
    }

    public SingleButtonDialog setDescribeSize(int describeSize) {
        this.describeSize = describeSize;
        return this;
    }

    public SingleButtonDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public SingleButtonDialog setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
        return this;
    }

    public SingleButtonDialog setPositiveGravity(int positiveGravity) {
        this.positiveGravity = positiveGravity;
        return this;
    }

    public SingleButtonDialog setPositiveSize(int positiveSize) {
        this.positiveSize = positiveSize;
        return this;
    }

    public SingleButtonDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public SingleButtonDialog setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public SingleButtonDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public SingleButtonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public SingleButtonDialog setDescribeColor(int describeColor) {
        this.describeColor = describeColor;
        return this;
    }

    public SingleButtonDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /**
     * Only tv_positive is handled, so the listener always receives true, and it runs before
     * dismiss.
     */
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.tv_positive:
                if (listener != null) {
                    listener.onButtonClick(this, true);
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the views exist only after setContentView, and applySettings dereferences
        // the views found by findViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_single_button);
        findViews();
        applySettings();
    }

    private void applySettings() {
        positiveView.setOnClickListener(this);
        applyTexts();
        applySizes();
        applyColors();
        applyGravities();
        setCanceledOnTouchOutside(dismissible);
        // Cancelability is reapplied here, replacing any value given to the constructor.
        setCancelable(dismissible);
    }

    /**
     * Apply the configured gravities
     */
    private void applyGravities() {

        // Example: setTitleGravity(Gravity.CENTER) centers the title, while untouched fields stay
        // -1 and skip their call.
        if (titleGravity != -1) {
            titleView.setGravity(titleGravity);
        }
        if (describeGravity != -1) {
            describeView.setGravity(describeGravity);
        }
        if (contentGravity != -1) {
            contentView.setGravity(contentGravity);
        }
        if (positiveGravity != -1) {
            positiveView.setGravity(positiveGravity);
        }
    }

    /**
     * Apply the configured colors
     */
    private void applyColors() {

        // Title color
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        // Describe color
        if (describeColor != 0) {
            describeView.setTextColor(describeColor);
        }
        // Content Color
        if (contentColor != 0) {
            contentView.setTextColor(contentColor);
        }

        // Positive button color
        if (positiveColor != 0) {
            positiveView.setTextColor(positiveColor);
        }
    }

    /**
     * Apply the configured sizes
     */
    private void applySizes() {
        // Title size
        if (titleSize != 0) {
            // Example: setTitleSize(18) applies 18 sp, which scales with the user's font size
            // setting.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
        // describe size
        if (describeSize != 0) {
            describeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, describeSize);
        }
        // Content size
        if (contentSize != 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        // Positive button size
        if (positiveSize != 0) {
            positiveView.setTextSize(TypedValue.COMPLEX_UNIT_SP, positiveSize);
        }
    }

    /**
     * Apply texts to this dialog
     */
    private void applyTexts() {

        // An empty title hides the view, so a message without a title leaves no blank header.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(describeText)) {
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(describeText);
        } else {
            describeView.setVisibility(View.GONE);
        }
        // Empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        // An empty positiveText keeps the layout's button label.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveView.setText(positiveText);
        }
    }

    private void findViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        // The describe view id comes from the cn.dalvevel.core R class, not this app's R.
        describeView = findViewById(cn.dalvevel.core.R.id.tv_describe);
        contentView = findViewById(R.id.tv_content);
        positiveView = findViewById(R.id.tv_positive);
    }

    /**
     * Calls from this class's onClick always pass true as positive.
     */
    public interface SingleButtonListener {
        void onButtonClick(Dialog dialog, boolean positive);
    }
}
