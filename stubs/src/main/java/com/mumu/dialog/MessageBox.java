/*
 * Stand-in for the status message box of an unpublished dialog library.
 * The app shows it from the application context, so it is drawn as a toast: a coloured box with the
 * message, the colour telling the kind (0 info, 1 warning, 2 error / plain message, 3 success).
 * Built as new MessageBox.Builder(context).setMessage(message).setKind(kind).create().show().
 */
package com.mumu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class MessageBox {

    private static final int[] KIND_COLORS = {0xFF1E88E5, 0xFFF57C00, 0xFFD32F2F, 0xFF388E3C};

    private final Toast toast;

    public MessageBox(Context context, CharSequence message, int kind) {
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
    public static class Builder {
        private final Context context;
        private CharSequence message;
        private int kind = 2;

        public Builder(Context context) {
            this.context = context;
        }

        /** The message. */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** The message, given as text of a string resource. */
        public Builder setMessageText(String text) {
            this.message = text;
            return this;
        }

        /** The kind: 0 info, 1 warning, 2 error, 3 success. */
        public Builder setKind(int kind) {
            this.kind = kind;
            return this;
        }

        public MessageBox create() {
            return new MessageBox(context, message, kind);
        }
    }
}
