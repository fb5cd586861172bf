// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Tracks the live activities; BaseApplication feeds it from ActivityLifecycleCallbacks. */
public final class AppManager {
    private final Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
    }

    /** The activity most recently created or resumed that is still alive; null if none. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.mCurrentActivity = activity;
    }

    /** Live activities, oldest first. */
    public List<Activity> getActivityList() {
        return mActivityList;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) mActivityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
            if (mCurrentActivity == activity)
                mCurrentActivity = mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** The first live activity of that class, or null. */
    public Activity findActivity(Class<?> activityClass) {
        synchronized (mActivityList) {
            for (Activity activity : mActivityList)
                if (activity.getClass().equals(activityClass)) return activity;
        }
        return null;
    }

    /** Finishes every live activity of that class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : snapshot())
            if (activity.getClass().equals(activityClass)) activity.finish();
    }

    public void killAll() {
        for (Activity activity : snapshot()) activity.finish();
    }

    /** Finishes every activity and ends the process. */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Starts from the current activity, else from the application in a new task. */
    public void startActivity(Intent intent) {
        Activity current = mCurrentActivity;
        if (current != null) {
            current.startActivity(intent);
        } else {
            mApplication.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void startActivity(Class<?> activityClass) {
        Activity current = mCurrentActivity;
        startActivity(new Intent(current != null ? current : mApplication, activityClass));
    }

    private List<Activity> snapshot() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }
}
