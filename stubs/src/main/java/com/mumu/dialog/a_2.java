/*
 * Stand-in for the loading dialog of an unpublished dialog library (obfuscated name com.mumu.dialog.a_2).
 * A plain Dialog holding a spinner and a message; built through the nested builder a_3 as the
 * app's base activities and fragments do: a_3(context).d(message).c(cancelable).b(cancelOnTouchOutside).a().
 */
package com.mumu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class a_2 extends Dialog {

    public final TextView messageView;

    public a_2(Context context, CharSequence message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 36, 48, 36);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(message);
        layout.addView(messageView);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Builder of the loading dialog. */
    public static class a_3 {
        private final Context context;
        private CharSequence message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public a_3(Context context) {
            this.context = context;
        }

        /** The message under the spinner. */
        public a_3 d(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Whether back cancels the dialog. */
        public a_3 c(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside cancels the dialog. */
        public a_3 b(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Builds the dialog; it is shown by the caller. */
        public a_2 a() {
            a_2 dialog = new a_2(context, message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
