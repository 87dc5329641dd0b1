/*
 * Counts one more load attempt on PhotoActivity and loads again only while the counter stays below
 * 5.
 */
package app.callbacks;

import com.mvltr.gardenphotoframes.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryLoadRunnable implements Runnable {
    public final PhotoActivity activity;
    @Override
    public final void run() {
        PhotoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.retryCount++;
        // From a reset value of 1, successive runs raise the counter to 2, 3 and 4 and reload each
        // time. The run that reaches 5 stops, as do all later runs.
        if (activity.retryCount < 5) {
            activity.load();
        }
    }

    public RetryLoadRunnable(PhotoActivity activity) {
        this.activity = activity;
    }
}
