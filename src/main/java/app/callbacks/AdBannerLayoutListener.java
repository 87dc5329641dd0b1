/*
 * Performs one-time banner setup when a FrameActivity (type 0) or a MainActivity (any other type)
 * first lays out its views. Both branches run the same sequence on the owner's fields: they set
 * adView's unit id from a string resource, size adView to the ad container's width in
 * density-independent pixels, and then pass a freshly built o3.e_2 to adView.a. The owner's loaded
 * flag is the shared state that turns later global-layout callbacks into no-ops, unless something
 * else clears it.
 */
package app.callbacks;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.mvltr.gardenphotoframes.FrameActivity;
import com.mvltr.gardenphotoframes.MainActivity;
import com.mvltr.gardenphotoframes.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chooses the owner's type: 0 casts to FrameActivity and every other value to MainActivity. A
     * mismatched owner throws ClassCastException.
     */
    public final int type;
    public final e.d owner;
    @Override
    public final void onGlobalLayout() {
        int type = this.type;
        e.d owner = this.owner;
        switch (type) {
            case 0: {
                FrameActivity activity = (FrameActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Global-layout callbacks fire on every layout pass. Setting loaded before any
                // work makes later passes return at once, even if a step below throws.
                if (!activity.loaded) {
                    activity.loaded = true;
                    // Each field read is null-checked and throws
                    // UninitializedPropertyAccessException naming the field if it was never
                    // assigned. The field is re-read for every use.
                    o3.i_2 adView = activity.adView;
                    if (adView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    adView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_id));
                    o3.i_2 adView2 = activity.adView;
                    if (adView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    View view = activity.adContainerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                        throw null;
                    }
                    // Use the window width while the container has not been measured yet
                    float width = view.getWidth();
                    // From API 30 the window width comes from the WindowMetrics bounds. Older
                    // releases read the default display's metrics instead, because
                    // getCurrentWindowMetrics is unavailable there.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                        Intrinsics.checkNotNullExpressionValue(windowMetrics, "getWindowManager().getCurrentWindowMetrics()");
                        Rect bounds = windowMetrics.getBounds();
                        Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
                        // The window width is used only when the container reports 0; a measured
                        // container width always takes precedence.
                        if (width == 0.0F) {
                            width = bounds.width();
                        }
                    } else {
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        if (width == 0.0F) {
                            width = metrics.widthPixels;
                        }
                    }
                    // Pixels are converted to dp by dividing by the screen density and truncating.
                    // For example, a 1080 px width at density 2.75 gives 392.7, which is passed as
                    // 392.
                    adView2.setAdSize(o3.f_2.a(activity, (int) (width / activity.getResources().getDisplayMetrics().density)));
                    o3.i_2 adView3 = activity.adView;
                    if (adView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    // A new builder and o3.e_2 are created for each setup, and neither is kept in
                    // a field.
                    o3.e_2.a_2 builder = new o3.e_2.a_2();
                    adView3.a(new o3.e_2(builder));
                    return;
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs the same one-time sequence as the FrameActivity branch on MainActivity's
                // own loaded, adView and adContainerView fields.
                if (!activity.loaded) {
                    activity.loaded = true;
                    o3.i_2 adView = activity.adView;
                    if (adView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    adView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_id));
                    o3.i_2 adView2 = activity.adView;
                    if (adView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    View view = activity.adContainerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                        throw null;
                    }
                    // Use the window width while the container has not been measured yet
                    float width = view.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                        Intrinsics.checkNotNullExpressionValue(windowMetrics, "getWindowManager().getCurrentWindowMetrics()");
                        Rect bounds = windowMetrics.getBounds();
                        Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
                        if (width == 0.0F) {
                            width = bounds.width();
                        }
                    } else {
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        if (width == 0.0F) {
                            width = metrics.widthPixels;
                        }
                    }
                    adView2.setAdSize(o3.f_2.a(activity, (int) (width / activity.getResources().getDisplayMetrics().density)));
                    o3.i_2 adView3 = activity.adView;
                    if (adView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    o3.e_2.a_2 builder = new o3.e_2.a_2();
                    adView3.a(new o3.e_2(builder));
                    return;
                }
                return;
            }
        }
    }

    public AdBannerLayoutListener(e.d owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
