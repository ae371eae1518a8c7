package scratchi10;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkProbeTest {
    @Test
    public void facebook() {
        try {
            com.facebook.CallbackManager cm = com.facebook.CallbackManager.Factory.create();
            System.out.println("PROBE cm ok " + cm);
            com.facebook.login.LoginManager lm = com.facebook.login.LoginManager.getInstance();
            System.out.println("PROBE lm ok " + lm);
        } catch (Throwable t) { System.out.println("PROBE fb fail " + t); }
    }
    @Test
    public void weibo() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            com.sina.weibo.sdk.auth.AuthInfo info = new com.sina.weibo.sdk.auth.AuthInfo(a, "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
            com.sina.weibo.sdk.openapi.IWBAPI api = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(a);
            api.registerApp(a, info);
            System.out.println("PROBE wb registered");
            api.authorize(a, new com.sina.weibo.sdk.auth.WbAuthListener() {
                public void onComplete(com.sina.weibo.sdk.auth.Oauth2AccessToken t) { System.out.println("PROBE wb complete"); }
                public void onError(com.sina.weibo.sdk.common.UiError e) { System.out.println("PROBE wb error " + e.errorMessage); }
                public void onCancel() { System.out.println("PROBE wb cancel"); }
            });
            System.out.println("PROBE wb next activity " + org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        } catch (Throwable t) { System.out.println("PROBE wb fail " + t); t.printStackTrace(System.out); }
    }
}
