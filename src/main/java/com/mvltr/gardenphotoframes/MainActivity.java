/*
 * Home screen: sets up the banner, wires "More apps" to ActionClickListener code 1, and makes
 * "Start" open the frame picker.
 */
package com.mvltr.gardenphotoframes;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.ActionClickListener;
import app.callbacks.AdBannerLayoutListener;

public final class MainActivity extends BannerActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        addBanner(new AdBannerLayoutListener(this, 1));
        findViewById(R.id.more_apps).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.start).setOnClickListener(view -> startActivity(new Intent(this, FrameActivity.class)));
    }
}
