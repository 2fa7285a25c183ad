/*
 * Holds a process-wide singleton list of activities in the order they were added, and treats the
 * last entry as the current activity. Callers add and remove entries themselves. The finish
 * methods take activities out of the list before finishing them, so a later remove for the same
 * activity finds nothing and leaves the list unchanged.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用内 Activity 栈，SinoApplication 在 Activity 创建时入栈、销毁时出栈。
 * 最后入栈的是当前 Activity。
 */
public class KapApplicationActivityQueue {

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final KapApplicationActivityQueue sInstance = new KapApplicationActivityQueue();

    /**
     * Insertion order is stack order; the end of the list is the top.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    private KapApplicationActivityQueue() {
    }

    public static KapApplicationActivityQueue shareActivityQueue() {
        return sInstance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        // Does not check for duplicates, so adding the same activity twice leaves two entries.
        mActivityList.add(activity);
    }

    /**
     * 出栈，不结束 Activity（在 onActivityDestroyed 里调用）
     */
    public void popCurrentActivity(Activity activity) {
        // Removes only the first matching entry.
        mActivityList.remove(activity);
    }

    /**
     * 当前 Activity，栈为空时为 null
     */
    public Activity currentActivity() {
        if (mActivityList.isEmpty()) {
            return null;
        }
        return mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * 栈中最上面的一个该类 Activity，没有时为 null
     */
    public Activity getActivityByClassName(Class<?> cls) {
        // Searches from the top, so the most recently added instance wins; getClass is compared
        // exactly, so subclasses do not match.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public boolean containsActivity(Class<?> cls) {
        return getActivityByClassName(cls) != null;
    }

    /**
     * 结束该 Activity 之上的所有 Activity
     */
    public void finishToActivity(Activity activity) {
        // indexOf uses the first occurrence; an activity that is not in the list leaves everything
        // untouched.
        int index = mActivityList.indexOf(activity);
        if (index < 0) {
            return;
        }
        // Removes from the top down so the lower indices stay valid; the given activity itself
        // stays in the list.
        for (int i = mActivityList.size() - 1; i > index; i--) {
            finish(mActivityList.remove(i));
        }
    }

    /**
     * 结束栈中最上面的该类 Activity 之上的所有 Activity
     */
    public void finishToActivity(Class<?> cls) {
        Activity activity = getActivityByClassName(cls);
        if (activity != null) {
            finishToActivity(activity);
        }
    }

    /**
     * 结束所有该类 Activity
     */
    public void finishOneActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityList.iterator();
        // Uses Iterator.remove because removing from the list inside a for-each loop would throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                finish(activity);
            }
        }
    }

    /**
     * 结束除该类以外的所有 Activity
     */
    public void finishExcludeActivityAllActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().equals(cls)) {
                iterator.remove();
                finish(activity);
            }
        }
    }

    private void finish(Activity activity) {
        // Skips activities that are already finishing, so finish is not called on them twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
