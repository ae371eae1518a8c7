/*
 * Stand-in for the app-context holder library (package "appcontext" in the first commit; no
 * registry serves it): keeps the application context that init is given.
 */
package appcontext;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context get() {
        return context;
    }
}
