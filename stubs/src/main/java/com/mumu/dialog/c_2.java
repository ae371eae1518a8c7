/*
 * Stand-in for the status message box of an unpublished dialog library (obfuscated name com.mumu.dialog.c_2).
 * The app shows it from the application context, so it is drawn as a toast: a coloured box with the
 * message, the colour telling the kind (0 info, 1 warning, 2 error / plain message, 3 success).
 * Built as new c_2.a_2(context).b(message).d(kind).a().show().
 */
package com.mumu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class c_2 {

    public static final int[] KIND_COLORS = {0xFF1E88E5, 0xFFF57C00, 0xFFD32F2F, 0xFF388E3C};

    public final Toast toast;
    public final CharSequence message;
    public final int kind;

    public c_2(Context context, CharSequence message, int kind) {
        this.message = message;
        this.kind = kind;
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setPadding(40, 24, 40, 24);
        view.setBackgroundColor(KIND_COLORS[kind >= 0 && kind < KIND_COLORS.length ? kind : 2]);
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }

    /** Builder of the message box. */
    public static class a_2 {
        private final Context context;
        private CharSequence message;
        private int kind = 2;

        public a_2(Context context) {
            this.context = context;
        }

        /** The message. */
        public a_2 b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** The message, given as text of a string resource. */
        public a_2 c(String text) {
            this.message = text;
            return this;
        }

        /** The kind: 0 info, 1 warning, 2 error, 3 success. */
        public a_2 d(int kind) {
            this.kind = kind;
            return this;
        }

        public c_2 a() {
            return new c_2(context, message, kind);
        }
    }
}
