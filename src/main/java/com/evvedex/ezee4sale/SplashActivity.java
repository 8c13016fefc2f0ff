/*
 * Startup screen: it sets the app locale, schedules a switch to SponsorActivity after
 * SPLASH_TIME_OUT milliseconds, and meanwhile sends the OneSignal player id to the server when one
 * is available. The pending switch lives on mHandler, which onDestroy clears.
 */
package com.evvedex.ezee4sale;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.a4sale.saleapp.R;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.AppUtils;

public class SplashActivity extends AppCompatActivity {
    // Splash screen timer
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Built on the thread that creates the activity, the main thread, so the delayed runnable runs
     * on the UI thread and can start activities.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MultiDex.install(this);
        // Set the app locale
        AppUtils.setLocale(SplashActivity.this);

        // The delay is in milliseconds, so 3000 is three seconds. The posted runnable is removed
        // in onDestroy if the user leaves before then.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent sponsorIntent = new Intent(SplashActivity.this, SponsorActivity.class);
                // finish() follows so that back from SponsorActivity exits instead of returning to
                // the splash.
                startActivity(sponsorIntent);
                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
        // Runs right after scheduling, so the id request overlaps the splash delay instead of
        // lengthening it.
        this.requestSendingPlayerId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }
    public String getOneSignalPlayerID(){
        try {
        return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        }catch (Exception ex){
            return "";
        }
    }
    private void requestSendingPlayerId() {
        String playerId = this.getOneSignalPlayerID();
        // TextUtils.isEmpty covers both null and the empty string returned on an exception, so no
        // request is sent in either case.
        if(!TextUtils.isEmpty(playerId))
        {
            RestClient.sendPlayerId(playerId, new NetworkResponseListener<JsonObject>() {
                @Override
                public void networkOperationSuccess(NetworkResponse<JsonObject> response) {
                    // The reply is ignored; success and failure leave the app state unchanged.
                    Log.v("", "");
                }

                @Override
                public void networkOperationFail(Throwable e) {

                }
            });
        }
    }
}
