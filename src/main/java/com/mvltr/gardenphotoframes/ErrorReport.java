package com.mvltr.gardenphotoframes;

import android.content.Context;

import app.callbacks.ErrorReportSender;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ErrorReport {
    /** Sends the report on the background dispatcher; the result is true when it was sent. */
    public static Deferred<Boolean> send(Context context, String className, String error) {
        return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ErrorReportSender(context, className, error, null));
    }
}
