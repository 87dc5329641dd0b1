package com.mvltr.gardenphotoframes;

import android.content.Context;

import app.callbacks.ErrorReportSender;

public final class ErrorReport {
    /** Sends the report on the background dispatcher; the result is true when it was sent. */
    public static n8.d0_2 send(Context context, String className, String error) {
        return d1.e_2.a(new ErrorReportSender(context, className, error, null));
    }
}
