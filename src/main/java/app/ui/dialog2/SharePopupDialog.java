/*
 * Keeps one bottom-anchored share dialog per context and reports which share button was tapped.
 * getInstance creates or reuses the instance, and the constructor builds the Dialog and wires
 * every button in ShareButtons to this object's onClick. toggle shows or hides the dialog. Share
 * buttons only call the listener with the tapped view's id and never dismiss, so closing is left
 * to the cancel button, toggle, or the caller.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.privoro.seaeyes.R;

public class SharePopupDialog implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public View contentView;
    public ShareButtons buttons;
    public String shareUrl;
    /**
     * May be null; taps on share buttons are then ignored and the dialog stays open.
     */
    public OnShareClickListener listener;

    public interface OnShareClickListener {
        /**
         * type is the R.id of the tapped button, such as R.id.rl_we_chat, not a separate code, so
         * implementations compare against those ids.
         */
        void onShareTypeSelected(int type);
    }

    /**
     * Lazy singleton. It is rebuilt when a caller passes a different context, so the dialog stays
     * bound to the current caller's context. It is not synchronized, so call it from the UI thread.
     */
    public static SharePopupDialog sharedInstance;
    public static SharePopupDialog getInstance(Context context){
        // The check compares references; a replaced instance is dropped without dismissing its
        // dialog.
        if (sharedInstance == null || sharedInstance.context != context){
            sharedInstance = new SharePopupDialog(context);
        }
        return sharedInstance;
    }

    public SharePopupDialog(Context context) {
        this.context = context;
        setupDialog();
    }

    @SuppressLint("ResourceAsColor")
    private void setupDialog() {
        dialog = new Dialog(context, R.style.dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_share_layout, null);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        // A transparent background and bottom gravity make the inflated layout itself the visible
        // sheet at the screen's bottom edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_photo_anim);

        buttons = new ShareButtons(contentView);
        // The parent layout gets this listener too; onClick has no case for it, so taps on empty
        // areas of the sheet are consumed and do nothing.
        ShareButtons.getParentLayout(buttons).setOnClickListener(this);
        ShareButtons.getWeChatLayout(buttons).setOnClickListener(this);
        ShareButtons.getWeChatCircleLayout(buttons).setOnClickListener(this);
        ShareButtons.getSinaLayout(buttons).setOnClickListener(this);
        ShareButtons.getFacebookLayout(buttons).setOnClickListener(this);
        ShareButtons.getLinkLayout(buttons).setOnClickListener(this);
        ShareButtons.getCancelLayout(buttons).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each share case forwards the tapped view's own id; only cancel closes the dialog here.
        switch (v.getId()) {
            case R.id.rl_we_chat:
                if (listener != null) {
                    listener.onShareTypeSelected(R.id.rl_we_chat);
                }
                break;
            case R.id.rl_we_chat_circle:
                if (listener != null) {
                    listener.onShareTypeSelected(R.id.rl_we_chat_circle);
                }
                break;
            case R.id.rl_sina_wb:
                if (listener != null) {
                    listener.onShareTypeSelected(R.id.rl_sina_wb);
                }
                break;
            case R.id.rl_facebook:
                if (listener != null) {
                    listener.onShareTypeSelected(R.id.rl_facebook);
                }
                break;
            case R.id.rl_link:
                if (listener != null) {
                    listener.onShareTypeSelected(R.id.rl_link);
                }
                break;
            case R.id.rl_cancel:
                dialog.dismiss();
                break;
        }
    }

    public void setListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        // Uses the dialog's current state, so the same call opens a hidden dialog and closes a
        // visible one.
        if (dialog.isShowing())
            dialog.dismiss();
        else
            dialog.show();
    }

    /**
     * Holds the buttons found in the share layout once, at construction; the static getters take
     * the instance and return its fields.
     */
    public static class ShareButtons{
        public RelativeLayout parentLayout;
        public RelativeLayout weChatLayout;
        public RelativeLayout sinaLayout;
        public RelativeLayout weChatCircleLayout;
        public RelativeLayout facebookLayout;
        public RelativeLayout linkLayout;
        public RelativeLayout cancelLayout;

        /**
         * findViewById returns null for an id missing from the given view, and setupDialog would
         * then fail when attaching listeners.
         */
        public ShareButtons(View pView) {
            parentLayout = (RelativeLayout) pView.findViewById(R.id.rl_parent);
            weChatLayout = (RelativeLayout) pView.findViewById(R.id.rl_we_chat);
            sinaLayout = (RelativeLayout) pView.findViewById(R.id.rl_sina_wb);
            weChatCircleLayout = (RelativeLayout) pView.findViewById(R.id.rl_we_chat_circle);
            facebookLayout = (RelativeLayout) pView.findViewById(R.id.rl_facebook);
            linkLayout = (RelativeLayout) pView.findViewById(R.id.rl_link);
            cancelLayout = (RelativeLayout) pView.findViewById(R.id.rl_cancel);
        }

        public static RelativeLayout getParentLayout(ShareButtons buttons) {
            return buttons.parentLayout;
        }

        public static RelativeLayout getWeChatLayout(ShareButtons buttons) {
            return buttons.weChatLayout;
        }

        public static RelativeLayout getWeChatCircleLayout(ShareButtons buttons) {
            return buttons.weChatCircleLayout;
        }

        public static RelativeLayout getSinaLayout(ShareButtons buttons) {
            return buttons.sinaLayout;
        }

        public static RelativeLayout getFacebookLayout(ShareButtons buttons) {
            return buttons.facebookLayout;
        }

        public static RelativeLayout getLinkLayout(ShareButtons buttons) {
            return buttons.linkLayout;
        }

        public static RelativeLayout getCancelLayout(ShareButtons buttons) {
            return buttons.cancelLayout;
        }
    }
}
