/*
 * Presents a bottom-anchored Dialog for typing a comment, with a live length counter and a
 * listener that receives the text on send. The constructor inflates the layout and wires clicks,
 * the back key and a TextWatcher. toggleDialog either dismisses the dialog, saving the text into
 * text, or shows it with a hint built from setTitle and focuses the input. After each edit the
 * watcher trims the input back to maxLength and refreshes the counter. Length is measured either
 * as plain characters or as a weighted count, as chosen by useCharCount.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privoro.seaeyes.R;

import app.util.StringUtils2;
import app.analytics.ToastUtils;

public class CommentDialog implements
        View.OnClickListener {

    public Dialog dialog = null;
    public View rootView;
    public EditText editText;
    public TextView sendView;
    public Context context;
    public String text;
    public String hint;
    public String title;
    public String subtitle;
    public String extraText;
    public CommentListener listener;
    public String tag = CommentDialog.class.getSimpleName();
    /**
     * The limit is in the unit chosen by useCharCount: plain characters, or weighted units from
     * measureWeighted.
     */
    public int maxLength = 1000;

    public TextView counterView; // 计数

    /**
     * Written by onTextChanged and shown by the next beforeTextChanged.
     */
    public int currentCount = 0; // 计数
    /**
     * true counts every char as 1; false uses measureWeighted, where characters outside codes 1 to
     * 126 count 2.
     */
    public boolean useCharCount = true;

    public void setExtraText(String extralText) {

        this.extraText = extralText;
    }

    @SuppressLint("ResourceAsColor")
    public CommentDialog(final Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_comment, null);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();

        // A color of 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_photo_anim);

        editText = rootView.findViewById(R.id.et_content);
        sendView = rootView.findViewById(R.id.tv_send);
        counterView = rootView.findViewById(R.id.tv);
        counterView.setText("0/" + maxLength);
        // Root clicks reach onClick, which closes the dialog when the root's id is rl_parent.
        rootView.setOnClickListener(this);
        int[] unused = new int[2]; // 记录位置的两个整形数组

        editText.getLocationOnScreen(unused);
        sendView.setOnClickListener(this);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // With unsent text the back key only shows a toast and returns false, so the event
                // is not consumed here. With empty text the dialog is dismissed and the event is
                // consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    CommentDialog.this.text = editText.getText().toString();
                    if (!StringUtils2.isEmpty(text)) {
                        ToastUtils.showError(R.string.comment_has_not_pubblish);

                    } else {
                        toggleDialog(false);
                        return true;
                    }

                }
                return false;
            }
        });
        // textWatcher is a field initializer, so it is already built when the constructor body
        // runs this line.
        editText.addTextChangedListener(textWatcher);
    }


    /**
     * Stores into hint, not title; toggleDialog turns it into the input hint the next time the
     * dialog opens.
     */
    public void setTitle(String title) {
        this.hint = title;
    }

    public void toggleDialog(boolean post) {
        if (dialog.isShowing()) {
            text = editText.getText().toString();
            dialog.dismiss();
        } else {
            if (!StringUtils2.isEmpty(hint)) {
                // Keeps at most 6 characters: "Weekend" (7) becomes "Weeken...". The shortened
                // value is written back to hint.
                hint = hint.length() > 6 ? hint.substring(0, 6) + "..." : hint;
                editText.setHint(context.getResources().getString(R.string.S0091) + " " + hint);
            } else {
                editText.setHint(context.getString(R.string.S0087));
            }
            dialog.show();
            focusInput(editText);
        }
    }

    public void focusInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks for the soft keyboard to be shown together with the dialog window.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Send forwards only non-empty text to the listener, and closes the dialog in either case.
        switch (v.getId()) {
        case R.id.tv_send:
            text = editText.getText().toString();
            if (listener != null && !StringUtils2.isEmpty(text)) {
                listener.onSubmit(v, text);
            }
            toggleDialog(false);
            break;
        case R.id.rl_parent:
            toggleDialog(false);
            break;
        }
    }

    public interface CommentListener {
        void onSubmit(View v, String content);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        int selStart = 0;
        int selEnd = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Shows the count from the previous change; updateCounter overwrites this text once
            // afterTextChanged finishes.
            counterView.setText(currentCount + "/MAX_LENGTH");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentCount = editText.getText().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Captures the cursor so the loops below can delete the characters just before it.
            selStart = editText.getSelectionStart();
            selEnd = editText.getSelectionEnd();

            // 先去掉监听器，否则会出现栈溢出
            editText.removeTextChangedListener(textWatcher);
            if (useCharCount) {
                // Each pass deletes one character before the cursor and moves the cursor back.
                // Example: maxLength 1000, with 1000 chars and 3 more pasted at the end, gives
                // cursor 1003. The loop deletes at 1002, 1001 and 1000, leaving 1000 chars with
                // the cursor at 1000, and shows one toast per deleted character.
                while (countChars(s.toString()) > maxLength) {
                    s.delete(selStart - 1, selEnd);
                    selStart--;
                    selEnd--;
                    ToastUtils.showDefault(context.getResources()
                        .getString(R.string.S0205));
                }
            } else {
                // The same trimming by weighted length. Deleting a weight-2 character lowers the
                // count by 2, so the result can end one unit under the limit: with a limit of 10,
                // a count of 11 becomes 9.
                while (measureWeighted(s.toString()) > maxLength) {
                    s.delete(selStart - 1, selEnd);
                    selStart--;
                    selEnd--;
                    ToastUtils.showDefault(context.getResources()
                        .getString(R.string.S0205));
                }
            }

            // Puts the cursor back where the trimming stopped.
            editText.setSelection(selStart);

            editText.addTextChangedListener(textWatcher);

            updateCounter();
        }
    };

    // 字符统计
    private int countChars(CharSequence in) {
        int count = 0;
        for (int i = 0; i < in.length(); i++) {
            count++;
        }
        return count;
    }

    // 字区别中英文的统计
    private long measureWeighted(CharSequence text) {
        double count = 0;
        String realCmt = text.toString();
        for (int i = 0; i < realCmt.length(); i++) {
            int tempInt = realCmt.charAt(i);
            if ((tempInt > 0) && (tempInt < 127)) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }
        return Math.round(count);
    }

    private void updateCounter() {
        int count = 0;
        if (useCharCount) {
            count = countChars(editText.getText()
                .toString());
        } else {
            count = (int) measureWeighted(editText.getText()
                .toString());
        }

        showCount(count);
    }

    private void showCount(int count) {
        counterView.setText(String.valueOf(count) + "/" + maxLength);
    }
}
