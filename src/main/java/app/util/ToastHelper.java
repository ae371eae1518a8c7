/*
 * Shows short toast messages, either directly or by posting a message to a shared static Handler
 * that shows the text later in handleMessage. The post methods store the caller's context in
 * appContext before sending, because the handler shows the toast with that static context rather
 * than one carried in the message. Each post overwrites it.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {


	public static Toast toast;
	public static String lastMessage;
	public static long lastRequestTime = 0;
	public static long lastShownTime = 0;
	
	public static Context appContext;
	public static final int MSG_SHOW = 0;

	/**
	 * The text travels in the message Bundle under the key "TEXT"; messages with any other what
	 * value are ignored.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_SHOW:
				showToast(getAppContext(), msg.getData().getString("TEXT"));
				break;
			}
		}
	};


	public static Context getAppContext() {
		return appContext;
	}

	public static void showToastResId(Context context,int resId){
		showToast(context,context.getString(resId));
	}
	public static void showToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 12, 20);
		
		toast.setDuration(Toast.LENGTH_SHORT);
		// Null or empty text shows nothing.
		if(text!=null&&!text.equals(""))
		toast.show();
	}

	public static void postToastResId(Context context,int resId) {
		appContext = context;
		Message msg = handler.obtainMessage(MSG_SHOW);
		Bundle bundle = new Bundle();	     
	    // The resource string is looked up when the message is posted, not when it is shown.
	    bundle.putString("TEXT", context.getResources().getString(resId));  
	    msg.setData(bundle);	    
		handler.sendMessage(msg);
	}
	
	public static void postToast(Context context,String text) {
		appContext = context;
		Message msg = handler.obtainMessage(MSG_SHOW);
		Bundle bundle = new Bundle();	     
	    bundle.putString("TEXT", text);  
	    msg.setData(bundle);	    
		handler.sendMessage(msg);
	}
}
