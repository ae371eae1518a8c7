/*
 * Shows a full-screen dialog with a text code and a QR image generated from the same string, plus
 * a helper that reports a use count from a JSON message in a tip dialog. The constructor inflates
 * the layout and wires the close button and the back key to dismiss. showCode then fills both
 * views, drawing the QR only once the view has a size.
 */
package app.ui.dialog2;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MqttBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.ugiant.util.baseDialog.BaseDialog;
import com.ugiant.util.baseDialog.BaseDialogFragment;

import m.datetime.JsonUtil;

public class ShareCodeDialogs {

    /**
     * 显示二维码
     */
    public static final class ShareCodeDialog extends BaseDialogFragment.Builder<ShareCodeDialog> implements View.OnClickListener{
        // 显示二维码的控件
        public SimpleDraweeView qrView;

        public TextView codeView;

        public FragmentActivity activity;

        public ShareCodeDialog(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
            setContentView(R.layout.dialog_show_code);
            setGravity(Gravity.CENTER);
            setAnimStyle(BaseDialog.AnimAction.DEFAULT);
            // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
            setWidth(-1);
            setHeight(-1);

            codeView = (TextView) findViewById(R.id.tv_code);
            qrView = (SimpleDraweeView) findViewById(R.id.simpleDraweeView);
            findViewById(R.id.iv_close).setOnClickListener(this);
            //返回键监听
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the back key is consumed by returning true; any other key returns false
                    // so normal handling continues.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * 显示二维码
         */
        public ShareCodeDialog showCode(final String code) {
            codeView.setText(code);
            // Posting defers QR generation until the view's queue runs after layout, so getWidth
            // and getHeight give the real size for the bitmap instead of 0 before the first
            // measure.
            qrView.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = AppUtil.createQrCode(code, qrView.getWidth(), qrView.getHeight(), "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                    qrView.setImageBitmap(bitmap);
                }
            });
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        public void showUseCount(String info) {
            // The info string must be JSON that maps to MqttBean; its use count is appended to the
            // localized label.
            MqttBean bean = JsonUtil.fromJson(info, MqttBean.class);
            AppUtil.showTipDialog(activity, getString(R.string.check_success), getString(R.string.current_use) + bean.getUseCount(), null);
        }
    }
}
