/*
 * Keeps a process-wide list of activities in one shared instance so callers can finish all of
 * them, those of one class, or all but one class. Callers add and remove entries themselves, and
 * nothing here takes an activity off the list when it is finished. The current activity is a
 * separate field set by callers and is not tied to the list.
 */
package app.activity;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity stack management
 */
public class ActivityStack {

    /**
     * Copy-on-write list: for-each loops walk a snapshot, so adds or removes made while activities
     * finish do not disturb them.
     */
    public final CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();
    public static volatile ActivityStack instance;
    public Activity currentActivity;

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to other threads.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes every entry identical to the argument, not only the first; stepping i and size back
     * re-checks the element that shifted into the slot, so [A, B, A] becomes [B].
     */
    public synchronized void removeActivity(Activity activity) {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (activities.get(i) == activity) {
                activities.remove(i);
                size--;
                i--;
            }
        }
    }

    public void finishAll() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            activities.get(i).finish();
        }
    }

    /**
     * Finish all activities of specified class
     */
    public void finishActivities(Class<? extends Activity> cls) {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            // Matches by canonical class name, whereas hasOtherActivity and finishOthers compare
            // Class objects.
            if (activity.getClass().getCanonicalName().equals(cls.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * Finish first activity matching class
     */
    public void finishActivity(Class<? extends Activity> cls) {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity.getClass().getCanonicalName().equals(cls.getCanonicalName())) {
                activity.finish();
                break;
            }
        }
    }

    /**
     * Check if other activities exist
     */
    public boolean hasOtherActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity != null && !activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finish all except specified
     */
    public void finishOthers(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity != null && !activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }
}
