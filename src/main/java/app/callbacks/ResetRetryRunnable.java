/*
 * Restarts PhotoActivity loading with the retry counter set back to 1 and calls load
 * unconditionally.
 */
package app.callbacks;

import com.mvltr.gardenphotoframes.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetRetryRunnable implements Runnable {
    public final PhotoActivity activity;
    @Override
    public final void run() {
        PhotoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starting from 1, RetryLoadRunnable allows three further loads before its limit stops
        // them.
        activity.retryCount = 1;
        activity.load();
    }

    public ResetRetryRunnable(PhotoActivity activity) {
        this.activity = activity;
    }
}
