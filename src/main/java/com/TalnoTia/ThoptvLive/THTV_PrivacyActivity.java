/*
 * Activity that only inflates the privacy policy layout. It holds no state and no logic of its
 * own.
 */
package com.TalnoTia.ThoptvLive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy.
 */
public class THTV_PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_privacy);
    }
}
