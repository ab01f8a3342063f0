/*
 * Keeps a process-wide list of open BaseActivity instances, newest last, held through weak
 * references so a listed activity can still be collected. Activities register with addActivity.
 * The navigation methods walk the list from the newest end, call stackRemoveFinish on each entry
 * above a target class, and drop those entries along with any cleared references. The single
 * instance is made lazily by getInstance.
 */
package com.dalvizo.app.utils;

import com.dalvizo.app.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ActivityManager {
    private static ActivityManager activityManager;

    /**
     * Ordered oldest to newest; cleared references stay here until a walk in gotoActivity or
     * gotoAndFinishActivity removes them.
     */
    private final List<WeakReference<BaseActivity>> activityStack = new ArrayList<>();

    //    入栈
    public void addActivity(BaseActivity activity) {
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 跳转,关闭多余实例,指定的实例不销毁
     */
    public void gotoActivity(Class<? extends BaseActivity> cls) {
        ListIterator<WeakReference<BaseActivity>> iterator = activityStack.listIterator(activityStack.size());
        while (iterator.hasPrevious()) {
            BaseActivity activity = iterator.previous().get();
            if (activity != null) {
                // Exact class match, so a subclass of cls does not stop the walk; if no instance
                // of cls is listed, every entry is finished and the list ends empty.
                if (activity.getClass().equals(cls)) {
                    return;
                }
                activity.stackRemoveFinish();
            }
            iterator.remove();
        }
    }


    /**
     * 跳转,关闭多余实例,指定的实例销毁
     */
    public void gotoAndFinishActivity(Class<? extends BaseActivity> cls) {
        ListIterator<WeakReference<BaseActivity>> iterator = activityStack.listIterator(activityStack.size());
        while (iterator.hasPrevious()) {
            BaseActivity activity = iterator.previous().get();
            if (activity != null) {
                // The match is finished too, but the return comes before iterator.remove, so its
                // entry stays in the list.
                activity.stackRemoveFinish();
                if (activity.getClass().equals(cls)) {
                    return;
                }
            }
            iterator.remove();
        }
    }

    /**
     * 有指定的activity实例
     */
    public boolean hasActivity(Class<? extends BaseActivity> cls) {
        ListIterator<WeakReference<BaseActivity>> iterator = activityStack.listIterator(activityStack.size());
        while (iterator.hasPrevious()) {
            BaseActivity activity = iterator.previous().get();
            if (activity != null && activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭指定的activity销毁
     */
    public boolean finishActivity(BaseActivity ac) {
        // Compares by identity and only removes the entry; it does not call stackRemoveFinish, and
        // cleared references met on the way are left in place.
        ListIterator<WeakReference<BaseActivity>> iterator = activityStack.listIterator(activityStack.size());
        while (iterator.hasPrevious()) {
            BaseActivity activity = iterator.previous().get();
            if (activity != null && ac == activity) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public static ActivityManager getInstance() {
        if (activityManager == null) {
            synchronized (ActivityManager.class) {
                if (activityManager == null) {
                    activityManager = new ActivityManager();
                }
            }
        }
        return activityManager;
    }
}
