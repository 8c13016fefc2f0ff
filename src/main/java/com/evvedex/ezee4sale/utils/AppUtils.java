/*
 * Static helpers shared by the screens: forcing the locale, checking connectivity, reading
 * strings, rounding, toasts and the no-internet dialog. The connectivity check and the dialog work
 * as a pair in the screens that load on start: those screens test isInternetAvailable first and
 * show the dialog when it returns false.
 */
package com.evvedex.ezee4sale.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.a4sale.saleapp.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class AppUtils {

    /**
     * The app is shown in Arabic whatever the device's language is.
     */
    public static void setLocale(Activity activity) {
        // Both the JVM default and the activity's resources change, so number formats and string
        // lookups use the same locale from then on.
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that exists but is not
        // connected counts as offline too.
        return info != null && info.isConnected();
    }

    public static String _s(Context context, int stringId) {
        return context.getString(stringId);
    }

    /**
     * Rounds half up to the given number of decimals, so 12.3456 with 2 places gives 12.35.
     */
    public static double round(double value, int places) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 rounds to
        // 2.68 and not to the 2.67 that its binary value would give.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static void showToastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The no-internet dialog of the screens that load on start: its button recreates the activity,
     * which retries the whole load.
     */
    public static void showNoInternetDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.no_internet, null);
        builder.setView(view);
        // show() creates and shows the dialog in one step and returns it, so the listener can
        // dismiss that same dialog.
        final AlertDialog alertDialog = builder.show();
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.recreate();
                alertDialog.dismiss();
            }
        });
    }
}
