/*
 * Calls the static PageNavigator helpers from a plain resumed host and reads what the host started
 * through its shadow: a direct start for a screen that needs no login, and a start for result
 * under LOGIN_REQUEST_CODE when login has to come first.
 */
package com.privoro.seaeyes.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.privoro.seaeyes.activity.MessageListActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConstants;

/** The navigator opens the screen its caller means, with its extras, and sends a logged-out user to login first. */
@RunWith(RobolectricTestRunner.class)
public class PageNavigatorTest {

    private final Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void personalHomeOpensWithTheUser() {
        PageNavigator.openPersonalHome(host, "u42");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u42", intent.getStringExtra("followUserId"));
    }

    @Test
    public void messagesNeedLoginExceptTheSystemList() {
        // The flag is static, so it is reset before the first call in case other code left it set.
        AppConstants.isLoginPageShowing = false;
        PageNavigator.openMessageList(host, 1);
        // Type 1 needs a login, and since the test sets no user, the navigator starts the login
        // screen for a result.
        assertEquals(PageNavigator.LOGIN_REQUEST_CODE, shadowOf(host).getNextStartedActivityForResult().requestCode);

        // Type 3, the system list, opens directly and carries the type in its extra.
        PageNavigator.openMessageList(host, 3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("type", 0));
    }
}
