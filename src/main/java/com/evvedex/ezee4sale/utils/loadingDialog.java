package com.evvedex.ezee4sale.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinner shown while a request runs; the presenter that shows it dismisses it.
 */
public class loadingDialog {

    /**
     * The dialog is not cancelable, so back cannot close it. The caller must keep the returned
     * dialog and dismiss it, or it stays up.
     */
    public Dialog showDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, or requestWindowFeature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
