package com.evvedex.ezee4sale.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Tells whether the app is in the foreground. It follows the activities' lifecycle from the first
 * call of get on; the app counts as gone to the background only when no activity has resumed
 * shortly after the last one paused, so moving between screens keeps it in the foreground.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    /**
     * A resume within 500 ms of a pause keeps the app in the foreground.
     */
    public static final long CHECK_DELAY = 500;
    /**
     * There is one instance per process, made on the first get. Later calls ignore their argument.
     */
    private static Foreground instance;

    private boolean foreground = false;
    /**
     * Nothing reads as foreground until the first resume after get.
     */
    private boolean paused = true;
    /**
     * Uses the main looper, so the lifecycle callbacks and the check run on one thread without
     * locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable check;

    public static Foreground get(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;
        // Cancelling the pending check means a pause quickly followed by a resume never flips the
        // app to background.
        if (check != null)
            handler.removeCallbacks(check);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Only the latest pause's check is kept, so exactly one timer is pending.
        if (check != null)
            handler.removeCallbacks(check);
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // paused is read when the check fires, not when it was posted.
                if (paused)
                    foreground = false;
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
