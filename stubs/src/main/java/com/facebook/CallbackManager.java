/*
 * Stand-in for the Facebook SDK (com.facebook.android facebook-core/common/login/share), which can't
 * run here: it must be initialised against Facebook's servers. No Facebook account can sign in or
 * share on this machine; this routes activity
 * results to the registered callbacks. No Facebook screen is ever opened, so no result is ever
 * Facebook's: onActivityResult handles none.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
