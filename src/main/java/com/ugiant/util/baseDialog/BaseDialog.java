package com.ugiant.util.baseDialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that BaseDialogFragment.Builder fills: a plain dialog in the app's dialog theme.
 */
public class BaseDialog extends Dialog {

    /** Window animations a builder can choose; DEFAULT keeps the theme's own. */
    public interface AnimStyle {
        int DEFAULT = 0;
        int BOTTOM = cn.dalvevel.base.R.style.Anim_Dialog_Bottom;
    }

    public BaseDialog(Context context) {
        super(context, cn.dalvevel.base.R.style.Theme_Dialog);
    }
}
