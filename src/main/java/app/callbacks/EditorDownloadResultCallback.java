/*
 * Handles the result of an activity started from PhotoEditorActivity. On RESULT_OK it shows the
 * activity's downloading dialog, starts loading from the returned path on the IO dispatcher, and
 * hands the pending load to a coroutine on the main dispatcher. Any other result code does
 * nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.mvltr.gardenphotoframes.PhotoEditorActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class EditorDownloadResultCallback implements androidx.activity.result.b_2 {
    public final PhotoEditorActivity activity;
    @Override
    public final void a(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        PhotoEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK. Cancelled or failed results skip everything, including the
        // dialog.
        if (result.g == -1) {
            try {
                Intent intent = result.h;
                // The path stays null when the result carries no Intent or no path extra, and it
                // is passed to LoadPathTask unchanged.
                String stringExtra = intent != null ? intent.getStringExtra("path") : null;
                Dialog dialog = activity.downLoadingDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downLoadingDialog");
                    throw null;
                }
                dialog.show();
                // Load in the background, then handle the outcome on the main dispatcher
                Deferred<Bitmap> loading = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PhotoEditorActivity.LoadPathTask(stringExtra, activity, null));
                // The Deferred is handed to ApplyResultTask, so the main-thread work waits on the
                // IO load without blocking this callback. The dialog is shown here but not hidden
                // here.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoEditorActivity.ApplyResultTask(loading, activity, null));
            } catch (Exception e) {
                // Only failures while showing the dialog or starting the coroutines reach this
                // catch, and they are just printed.
                e.printStackTrace();
            }
        }
    }

    public EditorDownloadResultCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
