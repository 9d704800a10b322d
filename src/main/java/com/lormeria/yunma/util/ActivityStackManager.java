package com.lormeria.yunma.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the screens that registered themselves, so that a logout or a forced logout can close
 * them by class or all at once.
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes every tracked screen of exactly this class and forgets it.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
