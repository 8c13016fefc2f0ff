/*
 * Application class that registers itself for every activity's lifecycle callbacks and sets up
 * OneSignal push notifications when the process starts. It keeps a static application context plus
 * two public fields, mApplicationOnPause and mCurrentActivity, that record the most recent resume
 * or pause across all activities.
 */
package com.evvedex.ezee4sale;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.onesignal.OneSignal;
import com.evvedex.ezee4sale.utils.onesignal.OneSignalNotification;

public class Sale4App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate; getAppContext returns null if called before that.
     */
    private static Context appContext;
    public boolean mApplicationOnPause = false;
    public Activity mCurrentActivity;

    /**
     * The cast succeeds only when the manifest declares this class as the application; otherwise
     * it throws ClassCastException.
     */
    public static Sale4App get(Context context) {
        return (Sale4App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        // OneSignal is set not to prompt for location, to show incoming notifications as system
        // notifications even while the app is in front, and to unsubscribe when the user disables
        // notifications.
        this.initOneSignal();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static Context getAppContext(){
        return appContext;
    }

    private void initOneSignal() {
        OneSignalNotification oneSignal = new OneSignalNotification(getApplicationContext());
        OneSignal.startInit(this).autoPromptLocation(false)
                .setNotificationReceivedHandler(oneSignal.new ExtraLifeNotificationReceivedHandler())
                .setNotificationOpenedHandler(oneSignal.new ExtraLifeNotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
    public String getOneSignalPlayerID(){
        try {
            // Any exception from the subscription lookup yields an empty string instead of
            // propagating.
            return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        }catch (Exception ex){
            return "";
        }
    }
    @Override
    public void onActivityResumed(Activity activity) {
        // onCreate registers this object for the activities' lifecycle callbacks.
        mApplicationOnPause = false;
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // mCurrentActivity still names the activity just paused, so readers should check
        // mApplicationOnPause before treating it as the visible one.
        mApplicationOnPause = true;
        mCurrentActivity = activity;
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
