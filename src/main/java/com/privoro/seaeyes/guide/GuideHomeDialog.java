package com.privoro.seaeyes.guide;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.UserPrefs;

/**
 * First-use guide over the home screen's tabs, shown once by MainActivity. Tapping the button sets the "guide_home" flag, which keeps the
 * guide from showing again, and closes it.
 */
public class GuideHomeDialog extends DialogFragment {

    public static final String FLAG = "guide_home";

    /** The flag that keeps this guide from showing again; the other guides extend this one with their own. */
    protected String flag() {
        return FLAG;
    }

    protected int text() {
        return R.string.common_guide_home;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guide, container, false);
        ((TextView) view.findViewById(R.id.tv_guide_text)).setText(text());
        view.findViewById(R.id.tv_guide_ok).setOnClickListener(v -> {
            UserPrefs.getInstance(requireContext()).markReminded(flag());
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
