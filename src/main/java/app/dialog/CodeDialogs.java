/*
 * Shows a full-screen dialog with a code as text and as a QR image, which the user closes with its
 * close icon or the back key. CodeDialog sets itself up in its constructor through the
 * BaseDialogFragment builder, and callers chain showCode to fill in the code. showUseCount is a
 * separate helper: it parses a JSON message into MqttBean and reports its use count in a message
 * dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MqttBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.ugiant.util.baseDialog.BaseDialog;
import com.ugiant.util.baseDialog.BaseDialogFragment;

import app.util.JsonUtil;

public class CodeDialogs {
    public static final class CodeDialog extends BaseDialogFragment.Builder<CodeDialog> implements View.OnClickListener {
        public SimpleDraweeView qrImage;
        public TextView codeText;
        public FragmentActivity mActivity;

        public CodeDialog(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
            setContentView(R.layout.dialog_show_code);
            setGravity(Gravity.CENTER);
            setAnimStyle(BaseDialog.AnimStyle.DEFAULT);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            codeText = (TextView) findViewById(R.id.tv_code);
            qrImage = (SimpleDraweeView) findViewById(R.id.simpleDraweeView);
            findViewById(R.id.iv_close).setOnClickListener(this);
            // Consumes the back key by dismissing and returning true; every other key returns
            // false, so default handling continues.
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        CodeDialog.this.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * Expects content to be JSON that maps onto MqttBean; the message is the current_use
         * string followed directly by getUseCount(), so a count of 3 is appended as "3".
         */
        public void showUseCount(String content) {
            MqttBean result = JsonUtil.fromJson(content, MqttBean.class);
            AppUtil.showMessageDialog(mActivity,
                getString(R.string.check_success),
                getString(R.string.current_use) + result.getUseCount(),
                null);
        }

        public CodeDialog showCode(final String code) {
            codeText.setText(code);
            // Drawing is posted to the view's message queue so it runs after layout, when getWidth
            // and getHeight report the image's real size; called straight away, they could still
            // be 0.
            qrImage.post(new Runnable() {
                @Override
                public void run() {
                    // The bitmap is sized to the view's measured width and height so it fills the
                    // image, drawn black on white.
                    final Bitmap qrBitmap = AppUtil.createQrCode(code, qrImage.getWidth(), qrImage.getHeight(),
                        "UTF-8", "H", "1",
                        Color.BLACK, Color.WHITE);
                    qrImage.setImageBitmap(qrBitmap);
                }
            });

            return this;
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * Any registered click dismisses the dialog; only the close icon is registered.
         */
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
