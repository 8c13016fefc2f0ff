/*
 * Shows the activity_videos layout; it has no state, listeners or lifecycle handling of its own.
 */
package com.evvedex.ezee4sale;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.a4sale.saleapp.R;

public class Videos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
    }
}
