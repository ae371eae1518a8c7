/*
 * Shows a dialog anchored to the bottom of the screen with twelve radio rows, and writes the name
 * string of the chosen row into a text view of this activity. The public fields carry the picker's
 * state from one call to the next: defaultIndex says which row starts checked, and companyName
 * holds the string that the confirm button writes. showCompanyPicker inflates the layout, checks
 * and paints the row at defaultIndex, and shows the dialog. It then wires the listeners. The radio
 * group listener updates both fields and repaints all twelve rows on every change, and the confirm
 * listener copies companyName into the text view and dismisses. The context field must be set
 * before the picker is opened.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;

/**
 * Keeps the picker's state in public fields. Callers can therefore set context, darkMode or
 * defaultIndex before showCompanyPicker runs and read companyName afterwards.
 */
public class MallAfterSaleScheduleActivity extends AppActivity {
    /**
     * Source for both the Dialog and the LayoutInflater in showCompanyPicker. It has no
     * initializer, so it must be assigned before the picker is opened. The colors used to paint
     * the rows come from this activity's own getResources(), not from this context.
     */
    public Context context;

    public String orderSn;
    public String afterSaleStatus;

    /**
     * Read only by the first painting switch in showCompanyPicker. When true, unselected rows get
     * text_normal_color, and when false they get skin_text_normal_color. Rows repainted later by
     * the radio listener choose between the same two colors through isLoaded(this), not through
     * this flag.
     */
    public boolean darkMode;

    /**
     * Name string of the current choice. The radio listener overwrites it on every check change,
     * and the confirm button writes it into the text view. Its initial value is the same string
     * that the first listener case assigns, which matches defaultIndex starting at 0. So
     * confirming without touching the list writes the first row's name. It changes when the
     * checked row changes, not on confirm, so a choice followed by a cancel is still held here.
     */
    public String companyName = "百世快递";

    // 默认第一个选中
    public int defaultIndex = 0;

    public TextView deliveryCompanyView;

    /**
     * Builds and shows a new dialog on every call. Nothing from an earlier dialog is reused except
     * the values in defaultIndex and companyName. It needs context set and defaultIndex inside the
     * radio group's child range. It returns as soon as the dialog is shown, and the result comes
     * later through the confirm listener, which updates the text view.
     */
    public final void showCompanyPicker()
    {
        // The ActionSheetDialogStyle theme is passed in at construction. The bottom gravity and
        // full width are applied to the dialog's window further down, after the content is set.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_bottom_order_logistics_company, null);

        // Root view of the inflated layout. Its click is forwarded with this dialog to
        // onOutsideAreaClick. That is separate from the dialog's own outside-touch cancel, which
        // is enabled below.
        RelativeLayout rl_all = (RelativeLayout) inflate.findViewById(R.id.rl_all);
        // Its click goes to onCancelClick with the dialog. companyName and defaultIndex keep
        // whatever values the radio listener last set.
        ImageView iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel); // 取消
        // All twelve rows are children of this group, so only one can be checked at a time. The
        // group, not each button, reports changes to the listener set below.
        RadioGroup rg_radio_group = (RadioGroup) inflate.findViewById(R.id.rg_radio_group);  //单选按钮组
        // The only control that copies companyName into the text view. Closing the dialog any
        // other way leaves that view as it was.
        TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm); //确定

        // Checks the row at position defaultIndex by looking up that child's id. This runs before
        // the change listener is attached, so it fires no callback and does not overwrite
        // companyName or defaultIndex. getChildAt returns null for an index outside the group's
        // children, and getId on that null would throw. So defaultIndex must lie between 0 and one
        // less than the child count. Example: defaultIndex 2 checks the third child.
        rg_radio_group.check(((RadioButton) rg_radio_group.getChildAt(defaultIndex)).getId());

        // The buttons are found by id, while the check above picks a row by child position. The
        // painting below assumes rb_button_1 to rb_button_12 are children 0 to 11 in that order.
        // If the layout were reordered, the checked row and the blue row would no longer match.
        RadioButton rb_button_1 = (RadioButton) inflate.findViewById(R.id.rb_button_1);  //百世快递
        RadioButton rb_button_2 = (RadioButton) inflate.findViewById(R.id.rb_button_2);  //中通
        RadioButton rb_button_3 = (RadioButton) inflate.findViewById(R.id.rb_button_3);  //申通快递
        RadioButton rb_button_4 = (RadioButton) inflate.findViewById(R.id.rb_button_4);  //圆通速递
        RadioButton rb_button_5 = (RadioButton) inflate.findViewById(R.id.rb_button_5);  //韵达速递
        RadioButton rb_button_6 = (RadioButton) inflate.findViewById(R.id.rb_button_6);  //邮政快递包裹
        RadioButton rb_button_7 = (RadioButton) inflate.findViewById(R.id.rb_button_7);  //EMS
        RadioButton rb_button_8 = (RadioButton) inflate.findViewById(R.id.rb_button_8);  //顺丰速运
        RadioButton rb_button_9 = (RadioButton) inflate.findViewById(R.id.rb_button_9);  //京东快递
        RadioButton rb_button_10 = (RadioButton) inflate.findViewById(R.id.rb_button_10);  //优速快递
        RadioButton rb_button_11 = (RadioButton) inflate.findViewById(R.id.rb_button_11);  //德邦快递
        RadioButton rb_button_12 = (RadioButton) inflate.findViewById(R.id.rb_button_12);  //极兔速递

        // Paints the starting state to match the row checked above. The row at defaultIndex gets
        // color_blue text and the icon_right_select indicator. Every other row gets
        // icon_right_normal and a text color chosen by darkMode. The indicator images are swapped
        // by hand here and in the listener, so the visible mark follows these calls.
        switch (defaultIndex) {
            // Index 0 highlights rb_button_1 and resets rb_button_2 to rb_button_12. With darkMode
            // true, all eleven of those get text_normal_color. With darkMode false, they get
            // skin_text_normal_color.
            case 0:
                // The selected row always uses color_blue, whatever darkMode holds. Only the
                // unselected rows depend on the flag.
                rb_button_1.setTextColor(getResources().getColor(R.color.color_blue));
                // Puts the selected image in place of the radio indicator. Each of the other
                // eleven rows gets icon_right_normal a line after its text color.
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_select);
                // Unselected pattern used for every non-chosen row in every branch: the
                // darkMode-dependent text color, then icon_right_normal on the next line.
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                // Without this break, index 0 would fall into the next branch, and rb_button_2
                // would end up as the highlighted row.
                break;

            // Index 1 highlights only rb_button_2. rb_button_1 and rb_button_3 to rb_button_12 get
            // the darkMode color and the normal icon. Every branch writes all twelve rows, so the
            // result does not depend on what the layout file set before.
            case 1:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                // Highlight for the second row, matching getChildAt(1), which the check above
                // selected for index 1.
                rb_button_2.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 2 highlights rb_button_3, and the other eleven get the normal look. Example
            // with darkMode false: rb_button_1, rb_button_2 and rb_button_4 to rb_button_12 all
            // receive skin_text_normal_color and icon_right_normal.
            case 2:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                // The third row is the blue one for index 2. In every branch the highlighted
                // button's number is the index plus one.
                rb_button_3.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 3 highlights rb_button_4, the fourth child, which matches getChildAt(3)
            // checked above.
            case 3:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                // Blue text and the selected icon for the fourth row only. The three rows above
                // and the eight below are reset.
                rb_button_4.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 4 highlights rb_button_5 and resets the other eleven rows to the darkMode
            // color and normal icon.
            case 4:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                // The fifth row, position 4, becomes the blue one.
                rb_button_5.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 5 highlights rb_button_6. Example: a caller that set defaultIndex to 5 before
            // opening sees the sixth row both checked and blue.
            case 5:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                // The sixth row gets color_blue and icon_right_select. Rows 1 to 5 and 7 to 12 are
                // reset.
                rb_button_6.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 6 highlights rb_button_7, the seventh child.
            case 6:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                // Highlight for position 6. It is the only row in this branch that does not read
                // darkMode.
                rb_button_7.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 7 highlights rb_button_8 and resets the other eleven rows.
            case 7:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                // The eighth row becomes the blue one for index 7.
                rb_button_8.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 8 highlights rb_button_9, the ninth child in the group.
            case 8:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                // The ninth row is painted as selected, and every other row gets the normal icon.
                rb_button_9.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 9 highlights rb_button_10. From here on the button number has two digits while
            // the index still lags by one.
            case 9:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                // The tenth row gets color_blue and the selected icon.
                rb_button_10.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 10 highlights rb_button_11, the second to last row.
            case 10:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                // The eleventh row becomes the blue one. Only rb_button_12 lies below it and is
                // reset.
                rb_button_11.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 11, the largest value the listener ever stores, highlights rb_button_12, the
            // last row.
            case 11:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                // The twelfth row is the selected one. The eleven rows before it were reset above.
                rb_button_12.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_select);
                break;

            // Reached only for an index that the check call above accepted but that is not 0 to
            // 11. Such a value leaves every row with the look the layout file gave it.
            default:
        }

        // Installs the inflated view tree as the dialog's content. It has to come before show so
        // the dialog has something to display, and the window settings below then apply to it.
        dialog.setContentView(inflate);
        // The dialog's window carries the position and size settings. They are changed here, after
        // the content is set and before show.
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog to the bottom edge of the screen instead of the centre.
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Lets a touch outside the dialog window cancel it. As with the cancel icon, this leaves
        // the fields as the radio listener last set them and does not touch the text view.
        dialog.setCanceledOnTouchOutside(true); // 点击弹窗外部可取消

        // The attributes object is read, changed and written back. Changing lp alone, without the
        // setAttributes call that follows, would not be guaranteed to resize the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取窗口属性
        // Full screen width, so the sheet spans the display. The height keeps whatever value the
        // window's attributes already held.
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT); // 宽度
        // Applies the changed width to the window before it is shown.
        dialogWindow.setAttributes(lp);

        // Shows the dialog before any listeners are attached. If this method runs on the UI
        // thread, input events are only handled after it returns. The listeners below are
        // therefore in place before the user can tap anything.
        dialog.show();

        // 单选按钮组的选择监听事件
        rg_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Runs on every change of the checked row. It stores the row's name string and index,
            // then repaints all twelve rows so that exactly one has color_blue and
            // icon_right_select. A RadioGroup reports only changes, so tapping the row that is
            // already checked runs none of this.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The switch is on the view id, not on a position. Each case maps rb_button_N to
                // index N minus 1 by hand. That keeps defaultIndex in step with the getChildAt
                // check when the picker is reopened.
                switch (checkedId) {
                    // First row: stores the first name string and index 0. Example: after picking
                    // this row, cancelling and reopening, getChildAt(0) is checked and the index 0
                    // painting branch runs.
                    case R.id.rb_button_1:
                        // The same string as the field's initial value, so choosing this row and
                        // never touching the list give the same confirmed text.
                        companyName = "百世快递";
                        // Kept so the next showCompanyPicker call starts with this row checked. It
                        // changes here, not on confirm.
                        defaultIndex = 0;
                        // The chosen row is painted blue with the selected icon, and the other
                        // rows are then reset. Each row is written once per case, so the order
                        // inside a case does not change the result.
                        rb_button_1.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_select);
                        // isLoaded is called with this activity once for each unselected row,
                        // eleven times per change. A true result picks text_normal_color and a
                        // false one picks skin_text_normal_color.
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Without the break, the next case would run and overwrite companyName and
                        // defaultIndex with the second row's values.
                        break;

                    // Second row: stores its name string and index 1, then makes rb_button_2 the
                    // blue row. Reopening after this checks getChildAt(1).
                    case R.id.rb_button_2:
                        companyName = "中通快递";
                        defaultIndex = 1;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Highlight for the second row. rb_button_1 above and rb_button_3 to
                        // rb_button_12 below get the isLoaded-dependent color.
                        rb_button_2.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Third row: stores index 2 and its name string. Example: confirming now
                    // writes that string into the text view, and the next opening checks the third
                    // child.
                    case R.id.rb_button_3:
                        companyName = "申通快递";
                        defaultIndex = 2;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The third row becomes blue. Every other row, whatever it showed before,
                        // is reset to icon_right_normal.
                        rb_button_3.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Fourth row: stores index 3 and the row's name string, then paints
                    // rb_button_4 as selected.
                    case R.id.rb_button_4:
                        companyName = "圆通速递";
                        defaultIndex = 3;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Selected look for the fourth row. The three rows above it were reset
                        // just before.
                        rb_button_4.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Fifth row: index 4 is stored, which the index 4 painting branch reads when
                    // the picker opens again.
                    case R.id.rb_button_5:
                        companyName = "韵达速递";
                        defaultIndex = 4;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The fifth row is painted blue with the selected icon.
                        rb_button_5.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Sixth row: stores index 5 and its name string. A cancel after this still
                    // leaves the sixth row preselected next time.
                    case R.id.rb_button_6:
                        companyName = "邮政快递包裹";
                        defaultIndex = 5;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Highlight for the sixth row. Rows 7 to 12 are reset after it.
                        rb_button_6.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Seventh row: stores index 6. Its name string is plain ASCII, and the text
                    // view receives it unchanged on confirm.
                    case R.id.rb_button_7:
                        companyName = "EMS";
                        defaultIndex = 6;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The seventh row becomes the selected one.
                        rb_button_7.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Eighth row: stores index 7 and its name string, then paints rb_button_8
                    // blue.
                    case R.id.rb_button_8:
                        companyName = "顺丰速运";
                        defaultIndex = 7;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Selected look for the eighth row. The four rows below it are reset next.
                        rb_button_8.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Ninth row: index 8 is stored. Reopening then calls getChildAt(8), which must
                    // be rb_button_9 for the check and the highlight to match.
                    case R.id.rb_button_9:
                        companyName = "京东快递";
                        defaultIndex = 8;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The ninth row is painted as selected.
                        rb_button_9.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Tenth row: stores index 9 and its name string.
                    case R.id.rb_button_10:
                        companyName = "优速快递";
                        defaultIndex = 9;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Blue text and the selected icon for the tenth row.
                        rb_button_10.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Eleventh row: stores index 10. Example: confirm then writes this row's
                    // string, and the next opening runs the index 10 painting branch.
                    case R.id.rb_button_11:
                        companyName = "德邦快递";
                        defaultIndex = 10;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The eleventh row becomes the blue one. Only rb_button_12 is reset after
                        // it.
                        rb_button_11.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Last row: index 11 is the largest value this listener stores, so reopening
                    // afterwards calls getChildAt(11), the twelfth child.
                    case R.id.rb_button_12:
                        companyName = "极兔速递";
                        defaultIndex = 11;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The twelfth row is painted last, as the selected row. All eleven rows
                        // before it were reset above.
                        rb_button_12.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_select);
                        break;
                }
            }
        });

        // Forwards clicks on the layout's root view, together with this dialog, to
        // onOutsideAreaClick.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOutsideAreaClick(dialog, v);
            }
        });
        // Forwards the cancel icon's click, with the dialog, to onCancelClick. companyName is not
        // copied into the text view on this path.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(dialog, v);
            }
        });
        // 确定 点击监听事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            // Confirm path: logs companyName, writes it into the text view, then dismisses the
            // dialog. It is the only path that changes the displayed company.
            @Override
            public void onClick(View v) {
                // Info-level log of the value about to be written. It does not affect the result.
                Log.i("my_order_button", "rg_radio_group=" + companyName);

                // Writes into the view that getDeliveryCompanyView returns for this activity.
                // companyName holds the string from the last check change, or its initial value if
                // the checked row never changed in this or any earlier opening.
                getDeliveryCompanyView(MallAfterSaleScheduleActivity.this).setText(companyName);
                // Dismisses only after the text is set. The dialog object is not kept, so the next
                // call to showCompanyPicker builds a new one and starts again from defaultIndex.
                dialog.dismiss();
            }
        });
    }
}
