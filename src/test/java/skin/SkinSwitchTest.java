package skin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.skin.compat.SkinCompatVerficationCodeView;
import com.privoro.seaeyes.skin.compat.SkinSmartRefreshLinear;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The skin switch of the settings screen: the night skin draws the night R's colours, the default skin the light ones. */
@RunWith(RobolectricTestRunner.class)
public class SkinSwitchTest {

    private int backgroundOfNewScreen() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SkinSmartRefreshLinear view = new SkinSmartRefreshLinear(screen.get());
        view.setBackgroundResource(R.color.color_theme_bg);
        int color = ((ColorDrawable) view.getBackground()).getColor();
        // closed again, so that the next skin switch has no open screen to recreate
        screen.pause().stop().destroy();
        return color;
    }

    /** Screens that earlier tests in this sandbox left open would be recreated by the skin switch; forget them. */
    @Before
    public void noScreensOfEarlierTests() throws Exception {
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void lightAgain() {
        SkinManager.getInstance().restoreDefaultTheme();
    }

    @Test
    public void nightSkinDrawsTheNightColoursAndTheChoiceIsKept() {
        SkinManager.init(RuntimeEnvironment.getApplication());
        int light = backgroundOfNewScreen();
        assertEquals(0xFFFFFFFF, light);

        SkinManager.getInstance().loadSkin("app_dark.skin", 0);
        int night = backgroundOfNewScreen();
        assertEquals(0xFF141414, night);
        // the screens pick the X_skin names in the Deep skin (isChangeSkin false): those draw its colours too, and
        // app_color_white, a word colour on the title bar, stays light
        ActivityController<AppCompatActivity> deep = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertEquals(night, ContextCompat.getColor(deep.get(), R.color.color_theme_bg_skin));
        assertEquals(ContextCompat.getColor(deep.get(), R.color.text_deep_color), ContextCompat.getColor(deep.get(), R.color.text_deep_color_skin));
        assertEquals(0xFFFFFFFF, ContextCompat.getColor(deep.get(), R.color.app_color_white));
        deep.pause().stop().destroy();

        // the choice survives a restart of the app
        SkinManager.getInstance().skinName = "";
        SkinManager.init(RuntimeEnvironment.getApplication());
        assertEquals(night, backgroundOfNewScreen());

        SkinManager.getInstance().restoreDefaultTheme();
        assertEquals(light, backgroundOfNewScreen());
    }

    /** The code field takes the background its skin resolves (bg_edittext_normal when the layout names none). */
    @Test
    public void theCodeFieldDrawsItsSkinnedBackground() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SkinCompatVerficationCodeView code = new SkinCompatVerficationCodeView(screen.get());
        assertEquals(R.drawable.bg_edittext_normal, shadowOf(code.editText.getBackground()).getCreatedFromResId());
        screen.pause().stop().destroy();
    }
}
