/*
 * Shows a loading dialog whose tip line can come from a string resource or from text. When a title
 * is given, it runs a one-second animation on a Handler that appends zero to three dots to the tip
 * text. Constructor fields are read only in onCreate, so they take effect when the dialog is first
 * created. dismiss removes the pending animation callback so the loop does not keep posting after
 * the dialog is gone.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;

public class LoadingDialog extends Dialog {
	public TextView titleView;
	public TextView tipsView;

	/**
	 * A non-zero resource id takes precedence over tipText for the initial tip.
	 */
	public int tipResId = 0;
	public String tipText = null;
	public String titleText = null;
	/**
	 * Passed to setCancelable in onCreate; false by default.
	 */
	public boolean cancelable = false;
	/**
	 * Created only when a title is shown; it stays null otherwise, which is why dismiss checks it.
	 */
	public Handler handler = null;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_style);
	}

	public LoadingDialog(Context context, int tipResId) {
		super(context, R.style.dialog_style);
		this.tipResId = tipResId;
	}

	public LoadingDialog(Context context, String tipText, boolean cancelable) {
		super(context, R.style.dialog_style);
		this.cancelable = cancelable;
		this.tipText = tipText;
	}

	public LoadingDialog(Context context, String title, String tipText) {
		super(context, R.style.dialog_style);
		this.titleText = title;
		this.tipText = tipText;
	}

	@Override
	public void dismiss() {
		if (handler != null) {
			// Stops the self-rescheduling dot task; without this it would keep posting every
			// second.
			handler.removeCallbacks(timerTask);
		}
		super.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views must exist before findViews and refreshTexts, so the layout is set first.
		setContentView(R.layout.t_loading);
		setCancelable(cancelable);
		findViews();
		refreshTexts();

	}

	private void refreshTexts() {
		if (tipResId != 0) {
			tipsView.setText(tipResId);
		} else if (tipText != null) {
			tipsView.setText(tipText);
		}
		// The tip is hidden only when there is neither a resource id nor non-empty text.
		if (tipResId == 0 && TextUtils.isEmpty(tipText)) {
			tipsView.setVisibility(View.GONE);
		} else {
			tipsView.setVisibility(View.VISIBLE);
		}

		// The dot animation starts only when a title was given and the layout has a title view;
		// dotCount is reset so it starts with no dots.
		if (titleText != null && titleView != null) {
			titleView.setText(titleText);
			dotCount = 0;
			handler = new Handler();
			handler.post(timerTask);// 启动加点定时器
		}
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		tipsView = (TextView) findViewById(R.id.tv_tips);
	}

	public boolean hasTitleText(){
		return titleText != null;
	}


	//动态后面加点点的实现
	public int dotCount=0;
	public Runnable timerTask=new Runnable() {
		@Override
		public void run() {
			try {
				// Reschedules before updating the text, so an exception in the update is logged
				// and the next tick still runs.
				handler.postDelayed(timerTask,1000);
				String dot = null;
				// Cycles by the remainder of four: counts 0, 1, 2, 3 give "", ".", "..", "..." and
				// count 5 gives "." again.
				switch (dotCount % 4) {
					case 0:
						dot = "";
						break;
					case 1:
						dot = ".";
						break;
					case 2:
						dot = "..";
						break;
					case 3:
						dot = "...";
						break;
				}
				// Each tick rebuilds the text from tipText, so a change made through setTipText
				// shows on the next tick.
				tipsView.setText(tipText+dot);
				dotCount++;
			} catch (Exception e) {
				Log.e("倒计时timer",e.toString());
			}
		}
	};


	/**
	 * Stores the text for later ticks and, once the view exists, shows it at once; it does not
	 * change the tip's visibility.
	 */
	public void setTipText(String text) {
		tipText = text;
		if (tipsView != null && text != null) {
			tipsView.setText(text);
		}
	}

	public interface OnViewClickListener {
		void onClick(View view);
	}

}
