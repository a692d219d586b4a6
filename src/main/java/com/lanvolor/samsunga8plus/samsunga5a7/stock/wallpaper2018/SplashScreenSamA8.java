/*
 * Opens the main activity and then finishes itself at once.
 */
package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018;

import android.content.Intent;
import android.os.Bundle;

import appcompat.AppCompatActivity;

public final class SplashScreenSamA8 extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivitySamA8.class));
        finish();
    }
}
