/*
 * Builds a bottom-anchored share dialog from popup_share_layout and reports which share target the
 * user tapped. The constructor inflates the layout and, through ShareViewHolder, makes this object
 * the click listener of every row. Callers then register a ShareListener and call toggle to show
 * or hide the dialog. onClick turns the tapped row into one onShareSelected callback and passes
 * the row's view id as the choice. getInstance hands out one shared instance, which is rebuilt
 * when it is called with a different context.
 */
package app.dialog;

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

public class ShareDialog implements View.OnClickListener{
    public Dialog dialog;
    public Context context;
    public View contentView;
    public ShareViewHolder views;
    public String shareText;
    public ShareListener listener;
    /**
     * Receives the resource id of the chosen row, for example R.id.rl_facebook, so implementations
     * compare it against the same R.id constants.
     */
    public interface ShareListener{
        void onShareSelected(int id);
    }
    public static ShareDialog instance;
    /**
     * Creates the shared dialog lazily; a later call with a different context builds a new
     * dialog for that context.
     */
    public static ShareDialog getInstance(Context context){
        if (instance == null || instance.context != context)
            instance = new ShareDialog(context);
        return instance;
    }
    public ShareDialog(Context context){
        this.context = context;
        initViews();
    }

    /**
     * Called from the constructor, so dialog and views are always assigned before toggle or
     * onClick can run.
     */
    @SuppressLint("ResourceAsColor")
    public final void initViews(){
        dialog = new Dialog(context, R.style.dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_share_layout,null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Color 0 is fully transparent, so only the inflated layout's own background is visible,
        // and BOTTOM gravity pins the dialog to the lower screen edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_photo_anim);
        views = new ShareViewHolder(contentView);
        // All seven rows send their clicks to onClick, including the parent container and the
        // cancel row.
        ShareViewHolder.getParent(views).setOnClickListener(this);
        ShareViewHolder.getWeChat(views).setOnClickListener(this);
        ShareViewHolder.getWeChatCircle(views).setOnClickListener(this);
        ShareViewHolder.getSinaWb(views).setOnClickListener(this);
        ShareViewHolder.getFacebook(views).setOnClickListener(this);
        ShareViewHolder.getLink(views).setOnClickListener(this);
        ShareViewHolder.getCancel(views).setOnClickListener(this);
    }

    public void setListener(ShareListener listener){
        this.listener = listener;
    }

    /**
     * Chooses between dismiss and show from the dialog's current state, so one call site can both
     * open and close it.
     */
    public void toggle(){
        if (dialog.isShowing()){
            dialog.dismiss();
        }else {
            dialog.show();
        }
    }

    /**
     * Looks up the row views once from the inflated content so that initViews can attach
     * listeners; the static getters only read these fields.
     */
    public static class ShareViewHolder {
        public RelativeLayout parent;
        public RelativeLayout weChat;
        public RelativeLayout sinaWb;
        public RelativeLayout weChatCircle;
        public RelativeLayout facebook;
        public RelativeLayout cancel;
        public RelativeLayout link;

        public ShareViewHolder(View view){
            parent = view.findViewById(R.id.rl_parent);
            weChat = view.findViewById(R.id.rl_we_chat);
            sinaWb = view.findViewById(R.id.rl_sina_wb);
            weChatCircle = view.findViewById(R.id.rl_we_chat_circle);
            facebook = view.findViewById(R.id.rl_facebook);
            link = view.findViewById(R.id.rl_link);
            cancel = view.findViewById(R.id.rl_cancel);
        }
        public static RelativeLayout getParent(ShareViewHolder holder){
            return holder.parent;
        }
        public static RelativeLayout getWeChat(ShareViewHolder holder){
            return holder.weChat;
        }
        public static RelativeLayout getSinaWb(ShareViewHolder holder){
            return holder.sinaWb;
        }
        public static RelativeLayout getWeChatCircle(ShareViewHolder holder){
            return holder.weChatCircle;
        }
        public static RelativeLayout getFacebook(ShareViewHolder holder){
            return holder.facebook;
        }
        public static RelativeLayout getLink(ShareViewHolder holder){
            return holder.link;
        }
        public static RelativeLayout getCancel(ShareViewHolder holder){
            return holder.cancel;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the five share rows have cases; a click on the parent or cancel row matches none,
        // so no callback is called. Every click then dismisses the dialog. Each case skips the
        // callback when no listener is set.
        switch (v.getId()){
            case R.id.rl_facebook:{
                if (listener !=null)
                    listener.onShareSelected(R.id.rl_facebook);
            }break;
            case R.id.rl_link:{
                if (listener !=null)
                    listener.onShareSelected(R.id.rl_link);
            }break;
            case R.id.rl_sina_wb:{
                if (listener !=null)
                    listener.onShareSelected(R.id.rl_sina_wb);
            }break;
            case R.id.rl_we_chat:{
                if (listener !=null)
                    listener.onShareSelected(R.id.rl_we_chat);
            }break;
            case R.id.rl_we_chat_circle:{
                if (listener !=null)
                    listener.onShareSelected(R.id.rl_we_chat_circle);
            }break;
        }
        dialog.dismiss();
    }

}
