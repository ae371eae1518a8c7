/*
 * Shows a confirm dialog with title, description and content texts plus negative and positive
 * buttons. Chained setters only record texts, sp sizes, colors and gravities. onCreate inflates
 * the layout and finds the views, then applySettings copies the recorded values onto them, so
 * setters take effect only if called before the dialog is first created. Unset values (empty text,
 * size or color 0, gravity -1) keep the layout's own value, except that an empty description hides
 * its view. A tap on either button reports true or false to DoubleButtonListener and then
 * dismisses; the back key also reports false.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;

public class DoubleButtonDialog extends Dialog implements
    View.OnClickListener {

    public final String tag = DoubleButtonDialog.class.getSimpleName();
    public Context context;
    public TextView titleView;
    public TextView describeView;
    public TextView negativeView;
    public TextView positiveView;
    public TextView contentView;

    public CharSequence titleText;
    public CharSequence describeText;
    public CharSequence contentText;
    public CharSequence positiveText;
    public CharSequence negativeText;

    /**
     * Sizes are in sp, and 0 means unset.
     */
    public int titleSize;
    public int describeSize;
    public int contentSize;
    public int positiveSize;
    public int negativeSize;

    /**
     * Colors are ARGB ints, not resource ids. A value of 0 means unset, so a fully transparent
     * color cannot be applied through these fields.
     */
    public int titleColor;
    public int describeColor;
    public int contentColor;
    public int positiveColor;
    public int negativeColor;

    /**
     * -1 marks unset because 0 is a real value, Gravity.NO_GRAVITY.
     */
    public int titleGravity = -1;
    public int describeGravity = -1;
    public int contentGravity = -1;
    public int positiveGravity = -1;
    public int negativeGravity = -1;

    /**
     * Drives both setCancelable and setCanceledOnTouchOutside in applySettings.
     */
    public boolean dismissible = true;
    public DoubleButtonListener listener;

    public DoubleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The cancelable passed here is replaced by dismissible when applySettings calls
     * setCancelable. The listener stays null unless the field is set.
     */
    public DoubleButtonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public DoubleButtonDialog(Context context, int theme, DoubleButtonListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each setter stores one value and returns this for chaining; only applySettings reads the
     * values, during onCreate.
     */
    public DoubleButtonDialog setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    public DoubleButtonDialog setDescribeText(CharSequence describeText) {
        this.describeText = describeText;
        return this;
    }

    public DoubleButtonDialog setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public DoubleButtonDialog setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DoubleButtonDialog setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DoubleButtonDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public DoubleButtonDialog setDescribeSize(int describeSize) {
        this.describeSize = describeSize;
        return this;
    }

    public DoubleButtonDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public DoubleButtonDialog setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
        return this;
    }

    public DoubleButtonDialog setNegativeGravity(int negativeGravity) {
        this.negativeGravity = negativeGravity;
        return this;
    }

    public DoubleButtonDialog setNegativeSize(int negativeSize) {
        this.negativeSize = negativeSize;
        return this;
    }

    public DoubleButtonDialog setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
        return this;
    }

    public DoubleButtonDialog setPositiveGravity(int positiveGravity) {
        this.positiveGravity = positiveGravity;
        return this;
    }

    public DoubleButtonDialog setPositiveSize(int positiveSize) {
        this.positiveSize = positiveSize;
        return this;
    }

    public DoubleButtonDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public DoubleButtonDialog setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public DoubleButtonDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public DoubleButtonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public DoubleButtonDialog setDescribeColor(int describeColor) {
        this.describeColor = describeColor;
        return this;
    }

    public DoubleButtonDialog setDescribeGravity(int describeGravity) {
        this.describeGravity = describeGravity;
        return this;
    }

    public DoubleButtonDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public void onBackPressed() {
        // super cancels only when the dialog is cancelable. The listener gets false even when
        // dismissible is false and the dialog stays open.
        super.onBackPressed();
        if (listener != null) {
            listener.onButtonClick(this, false);
        }
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing; dismiss happens even
     * with no listener.
     */
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.tv_negative:
                if (listener != null) {
                    listener.onButtonClick(this, false);
                }
                this.dismiss();
                break;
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
        setContentView(R.layout.dialog_common_double_button);
        findViews();
        applySettings();
    }

    private void applySettings() {
        // Both buttons route to onClick, which tells them apart by id.
        negativeView.setOnClickListener(this);
        positiveView.setOnClickListener(this);
        applyTexts();
        applySizes();
        applyColors();
        applyGravities();
        // Cancelability is reapplied here, replacing any value given to the constructor.
        setCanceledOnTouchOutside(dismissible);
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
        if (negativeGravity != -1) {
            negativeView.setGravity(negativeGravity);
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
        // Negative button color
        if (negativeColor != 0) {
            negativeView.setTextColor(negativeColor);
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
        // Negative button size
        if (negativeSize != 0) {
            negativeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, negativeSize);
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

        // An empty title keeps whatever visibility the layout gives the title view.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(describeText)) {
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(describeText);
        } else {
            // An empty description hides the view so it takes no space.
            describeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
            // LinkMovementMethod lets clickable spans inside a spanned content text respond to
            // taps; it is set only when content is given.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());// 可点击默认不可点击
        }
        // Empty button texts keep the layout's labels.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeView.setText(negativeText);
        }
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
        negativeView = findViewById(R.id.tv_negative);
        positiveView = findViewById(R.id.tv_positive);
    }

    /**
     * positive is true for the positive button, and false for the negative button and the back
     * key.
     */
    public interface DoubleButtonListener {
        void onButtonClick(Dialog dialog, boolean positive);
    }
}
