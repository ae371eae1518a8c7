/*
 * A bottom-anchored, full-width input dialog that hands trimmed text to a TextSendListener. The
 * constructor builds the views and listeners first, then sets the window layout. A layout listener
 * measures the keyboard's height and closes the dialog once a keyboard that was shown goes away.
 * Each dismiss resets that height and reports the field's remaining text to the listener.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

/**
 * 这个是输入框Dialog
 */
public class InputTextMsgDialog extends AppCompatDialog {
    public Context context;
    public EditText editText;
    public RelativeLayout rootLayout;
    public TextSendListener listener;
    public InputMethodManager inputMethodManager;
    /**
     * Last measured keyboard height in pixels; 0 means no keyboard seen since the last dismiss.
     */
    public int keyboardHeight = 0;
    /**
     * Compared with the trimmed text at send time only.
     */
    public int maxLength = 1000;

    public InputTextMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Must be set before initView, which reads it for the input method service and toasts.
        this.context = context;
        initView();
        initWindow();
    }

    /**
     * Opens with the given text (a kept draft) in the field, the cursor at its end.
     */
    public InputTextMsgDialog(@NonNull Context context, int themeResId, String text) {
        // Runs the full setup first so editText exists before the text is put in it.
        this(context, themeResId);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }

    //************************************供外部调用的方法******************************************
    @Override
    public void dismiss() {
        super.dismiss();
        // Reset so the next layout pass after reopening doesn't take the missing keyboard as a
        // close signal.
        keyboardHeight = 0;
        if (listener != null)
            listener.onDismiss(editText.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This value replaces the whole soft input mode set in initWindow, so from start the
        // window neither resizes nor pans for the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置输入文字的最大长度
     */
    @SuppressLint("SetTextI18n")
    public void setMaxLength(int maxLength) {
        // Only changes the send-time check; typing past the limit is not blocked.
        this.maxLength = maxLength;
    }

    /**
     * Dialog背景窗口的初始化
     */
    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams win = getWindow().getAttributes();
        // Full width, with height wrapping the layout, at the bottom of the screen.
        win.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(win);
        setCancelable(true);
        //输入模式：窗口显示时弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_VISIBLE);
    }

    private void initView() {
        setContentView(R.layout.dialog_input_text_msg);
        editText = (EditText) findViewById(R.id.et_content);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_inputdlg_view);
        AppUtil.showKeyboard(editText);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        TextView sendButton = (TextView) findViewById(R.id.tv_send);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button checks trimmed text, so surrounding spaces don't count toward the
                // limit. The editor action path checks the same trimmed text.
                String msg = editText.getText().toString().trim();
                if (msg.length() > maxLength) {
                    Toast.makeText(context, "超过最大字数限制" + maxLength, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    // The listener must already be set, since onSend is called on it without a
                    // check. The button path keeps the dialog open after sending.
                    listener.onSend(msg, editText);
                    //弹出键盘
                    inputMethodManager.showSoftInput(editText, 2);
                    // 隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } else {
                    Toast.makeText(MyApplication.getContext(), "请输入文字", Toast.LENGTH_LONG).show();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Unlike the button, this path also closes the dialog after a successful send.
                    // Returning true consumes the action.
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER: {
                        String msg = editText.getText().toString().trim();
                        if (msg.length() > maxLength) {
                            Toast.makeText(context, "超过最大字数限制", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            listener.onSend(msg, editText);
                            // 隐藏键盘
                            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            //关闭dlg
                            InputTextMsgDialog.this.dismiss();
                        } else {
                            Toast.makeText(context, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                    case EditorInfo.IME_ACTION_SEND:
                        // Closes without sending; returning false leaves the action to the
                        // editor's default handling.
                        InputTextMsgDialog.this.dismiss();
                        return false;
                    default:
                        return false;
                }
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Logging only; returning false leaves the key to the field.
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Root height minus the visible frame's bottom: with a 2000 px root and a keyboard
                // pushing the frame's bottom to 1200, the result is 800; with the keyboard gone it
                // is 0.
                int heightDifference = screenHeight - r.bottom;
                // Checked before storing the new value, so it compares against the previous
                // height: 800 stored and 0 now means the keyboard closed.
                if (heightDifference <= 0 && getKeyboardHeight(InputTextMsgDialog.this) > 0) {
                    InputTextMsgDialog.this.dismiss();
                }
                setKeyboardHeight(InputTextMsgDialog.this, heightDifference);
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // Fires for both the down and up events of a back press, each with repeat
                    // count 0. Returning false also lets the dialog's own cancel run, so dismiss
                    // and onDismiss can run more than once.
                    InputTextMsgDialog.this.dismiss();
                }
                return false;
            }
        });
    }

    public static EditText getEditText(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.editText;
    }

    public static Context getDialogContext(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.context;
    }

    public static int getMaxLength(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.maxLength;
    }

    public static TextSendListener getListener(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.listener;
    }

    public static InputMethodManager getInputMethodManager(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.inputMethodManager;
    }

    public static int getKeyboardHeight(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.keyboardHeight;
    }


    /**
     * Returns the value it just stored.
     */
    public static int setKeyboardHeight(InputTextMsgDialog inputTextMsgDialog, int keyboardHeight) {
        return inputTextMsgDialog.keyboardHeight = keyboardHeight;
    }

    public interface TextSendListener {
        /**
         * Receives the trimmed, non-empty text and the field itself.
         */
        void onSend(String msg, EditText editText);

        /**
         * Hears every dismiss with the text left in the field, so a caller can keep it as a draft.
         */
        void onDismiss(String text);
    }

    /**
     * Should be called before the user can send, as both send paths call onSend directly.
     */
    public void setListener(TextSendListener listener) {
        this.listener = listener;
    }
}
