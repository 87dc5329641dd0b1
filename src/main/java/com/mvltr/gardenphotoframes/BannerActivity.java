package com.mvltr.gardenphotoframes;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** A screen with a banner: its container, its view, and whether the banner was set up. */
public abstract class BannerActivity extends e.d {
    public o3.i_2 adView;
    public FrameLayout adContainerView;
    public boolean loaded;

    /** The listener sets the banner up on the container's first layout pass. */
    protected final void addBanner(ViewTreeObserver.OnGlobalLayoutListener listener) {
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.addView(adView = new o3.i_2(this));
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
