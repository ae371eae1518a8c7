package res;

import com.privoro.seaeyes.MyApplication;

/**
 * Reads string resources through the application context, for code that holds no context.
 */
public class ResUtil {

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
