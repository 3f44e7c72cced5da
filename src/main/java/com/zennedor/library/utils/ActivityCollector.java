/*
 * Keeps a static list of Activities, added without duplicates and kept until removeActivity is
 * called. finishAllExcludeList finishes every listed Activity whose exact class is not excluded
 * and that is not already finishing.
 */
package com.zennedor.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity 管理
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭除指定类之外的所有 Activity
     */
    public static void finishAllExcludeList(Class<?>... excludes) {
        List<Class<?>> list = Arrays.asList(excludes);
        // Loops over a copy, so a removal from the list during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // The match is on the exact class: a subclass of an excluded class is still finished.
            if (!list.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
