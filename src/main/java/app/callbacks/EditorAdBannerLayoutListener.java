/*
 * Runs the same one-time banner setup as the shared layout listener, bound only to a
 * PhotoEditorActivity. On the first global-layout callback it marks the activity loaded and sets
 * adView's unit id. It then sizes adView from the container width converted to dp, falling back to
 * the window width while the container is unmeasured, and finally passes a new o3.e_2 to adView.a.
 */
package app.callbacks;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.mvltr.gardenphotoframes.PhotoEditorActivity;
import com.mvltr.gardenphotoframes.R;

import kotlin.jvm.internal.Intrinsics;

public final class EditorAdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoEditorActivity activity;
    @Override
    public final void onGlobalLayout() {
        PhotoEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // loaded is set before the setup steps, so repeated layout passes, or a pass that throws
        // partway, never run setup twice.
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
            // Both branches fill in width only when the container reports 0, so a measured
            // container width always wins.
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
            // Example: an unmeasured container on a 720 px window at density 2.0 yields a width of
            // 720.0 and a size request of 360 dp.
            adView2.setAdSize(o3.f_2.a(activity, (int) (width / activity.getResources().getDisplayMetrics().density)));
            o3.i_2 adView3 = activity.adView;
            if (adView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
            o3.e_2.a_2 builder = new o3.e_2.a_2();
            adView3.a(new o3.e_2(builder));
        }
    }

    public EditorAdBannerLayoutListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
