/*
 * Fills the shared two-button layout with fixed reminder strings from resources and sends both
 * buttons through choose, which reports true for the positive button and false for the negative
 * one.
 */
package com.privoro.seaeyes.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privoro.seaeyes.R;

/**
 * Tells the user that the app's notifications are off and offers to turn them on. Either button
 * closes the dialog and tells the listener which one was chosen.
 */
public class OpenNotificationReminderDialog extends DialogFragment {

    public interface OnChoiceListener {
        void onChoice(OpenNotificationReminderDialog dialog, boolean isOpen);
    }

    public OnChoiceListener listener;

    /**
     * The empty constructor lets the framework recreate the fragment; a recreated instance has no
     * listener, so its buttons only dismiss.
     */
    public OpenNotificationReminderDialog() {
    }

    public OpenNotificationReminderDialog(OnChoiceListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must provide tv_title, tv_content, tv_positive and tv_negative, because each
        // lookup is used at once.
        View view = inflater.inflate(R.layout.dialog_common_double_button, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.common_notification_reminder_title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.common_notification_reminder_content);
        TextView positive = view.findViewById(R.id.tv_positive);
        TextView negative = view.findViewById(R.id.tv_negative);
        positive.setText(R.string.common_notification_reminder_open);
        negative.setText(R.string.common_notification_reminder_later);
        positive.setOnClickListener(v -> choose(true));
        negative.setOnClickListener(v -> choose(false));
        return view;
    }

    private void choose(boolean isOpen) {
        // dismiss runs before the listener, so the handler runs while the dialog is already
        // closing.
        dismiss();
        if (listener != null) {
            listener.onChoice(this, isOpen);
        }
    }
}
