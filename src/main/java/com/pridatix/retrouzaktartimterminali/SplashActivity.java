/*
 * Shows the splash layout, then startApp either starts QR pairing or opens the product list, as
 * the tests exercise.
 */
package com.pridatix.retrouzaktartimterminali;

import android.os.Bundle;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startApp();
    }
}
