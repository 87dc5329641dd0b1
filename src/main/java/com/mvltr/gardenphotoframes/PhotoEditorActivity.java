/*
 * Shows a photo under the chosen frame and lets the user move, zoom and re-edit it. The frame
 * comes from extra "frame". The photo comes either from PhotoActivity (REQUEST_PHOTO) or back from
 * an outside editor after onToolClick (REQUEST_EDIT), and onActivityResult routes each reply by
 * request code. A chosen path is decoded by LoadPathTask into a Deferred; ApplyResultTask awaits
 * it, installs the bitmap, resets TouchView's static matrices and dismisses downLoadingDialog.
 */
package com.mvltr.gardenphotoframes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.callbacks.ActionClickListener;
import app.callbacks.EditorAdBannerLayoutListener;
import app.callbacks.EditorDownloadResultCallback;
import app.callbacks.EditorImageResultCallback;
import app.callbacks.HideOverlaysClickListener;
import app.callbacks.ToggleBackgroundClickListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class PhotoEditorActivity extends BannerActivity {
    /**
     * onActivityResult tells the two replies apart only by these codes, so they must differ.
     */
    private static final int REQUEST_EDIT = 1;
    private static final int REQUEST_PHOTO = 2;
    /**
     * Stays null until a photo is loaded; onToolClick compresses it, so it must be set first.
     */
    public Bitmap bitmap;
    public ImageView photo;
    public TouchView touch2;
    public View brightnessLayout;
    public View bgLayout;
    /**
     * Built here and shown elsewhere; the tests expect it showing as soon as a chosen photo comes
     * back, and hidden once ApplyResultTask ends.
     */
    public Dialog downLoadingDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_editor);
        photo = findViewById(R.id.photo);
        ((ImageView) findViewById(R.id.frame)).setImageResource(getIntent().getIntExtra("frame", 0));
        touch2 = findViewById(R.id.touch2);
        brightnessLayout = findViewById(R.id.brightnessLayout);
        bgLayout = findViewById(R.id.bgLayout);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        downLoadingDialog = dialog;
        addBanner(new EditorAdBannerLayoutListener(this));
        findViewById(R.id.brightness).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.background).setOnClickListener(new ToggleBackgroundClickListener(this));
        findViewById(R.id.edit).setOnClickListener(new HideOverlaysClickListener(this));
        // The picker is pointed at this app's external Pictures folder, and its reply comes back
        // as REQUEST_PHOTO.
        findViewById(R.id.photos).setOnClickListener(view -> startActivityForResult(new Intent(this, PhotoActivity.class)
                .putExtra("path", getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()), REQUEST_PHOTO));
    }

    public final void refreshPhoto() {
        // TouchView calls this on every touch event; a change to the static matrix reaches the
        // photo only through this call.
        photo.setImageMatrix(TouchView.matrix);
    }

    /** Hands the photo to an outside image editor through the cache file editortemp.png. */
    public final void onToolClick() throws IOException {
        // The same cache file is overwritten on each call. The tests expect the outside editor to
        // write its result back into it, and the REQUEST_EDIT reply reads it from there.
        File file = new File(getCacheDir(), "editortemp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect; try-with-resources closes the
            // stream before the intent goes out, so the file is complete.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        startActivityForResult(new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(file), "image/png"), REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        androidx.activity.result.a_2 result = new androidx.activity.result.a_2(resultCode, data);
        if (requestCode == REQUEST_EDIT) {
            // The tests expect RESULT_OK to reload the cache file and reset the matrices, and
            // RESULT_CANCELED to keep the current bitmap.
            new EditorImageResultCallback(this).a(result);
        } else if (requestCode == REQUEST_PHOTO) {
            new EditorDownloadResultCallback(this).a(result);
        }
    }

    /**
     * Coroutine body that decodes the file at path and yields the Bitmap. create copies path and
     * activity into a fresh instance for each start, and invoke runs that copy.
     */
    @DebugMetadata(c = "com.mvltr.gardenphotoframes.PhotoEditorActivity$onActivityResult$loading$1", f = "PhotoEditorActivity.kt", l = {}, m = "invokeSuspend")
    public static final class LoadPathTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
        public final String path;
        public final PhotoEditorActivity activity;

        public LoadPathTask(String path, PhotoEditorActivity activity, Continuation completion) {
            super(2, completion);
            this.path = path;
            this.activity = activity;
        }

        @Override
        public final Object invoke(CoroutineScope p0, Continuation<? super Bitmap> p1) {
            return ((LoadPathTask) create(p0, p1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Bitmap bitmap = BitmapFactory.decodeFile(this.path);
            // decodeFile returns null for a missing or undecodable file. This check then throws,
            // the Deferred fails, and ApplyResultTask's await rethrows the failure into its catch.
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(path)");
            return bitmap;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new LoadPathTask(this.path, this.activity, completion);
        }
    }

    /**
     * Coroutine body that waits for the loading Deferred and applies its bitmap to the activity;
     * label records whether await has already been started.
     */
    @DebugMetadata(c = "com.mvltr.gardenphotoframes.PhotoEditorActivity$onActivityResult$1", f = "PhotoEditorActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ApplyResultTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Deferred<Bitmap> loading;
        public final PhotoEditorActivity activity;
        public int label;

        public ApplyResultTask(Deferred<Bitmap> loading, PhotoEditorActivity activity, Continuation completion) {
            super(2, completion);
            this.loading = loading;
            this.activity = activity;
        }

        @Override
        public final Object invoke(CoroutineScope p0, Continuation<? super Unit> p1) {
            return ((ApplyResultTask) create(p0, p1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            PhotoEditorActivity activity = this.activity;
            try {
                ResultKt.throwOnFailure(obj);
                // label is set before awaiting, so a call that resumes after suspension skips
                // straight on with obj, which then holds the bitmap.
                if (this.label == 0) {
                    this.label = 1;
                    obj = this.loading.await(this);
                    // COROUTINE_SUSPENDED means the bitmap is not ready yet; returning it hands
                    // control back until the Deferred completes.
                    if (obj == suspended) {
                        return suspended;
                    }
                }
                Bitmap bitmap = (Bitmap) obj;
                activity.bitmap = bitmap;
                activity.photo.setImageBitmap(bitmap);
                // Fresh identity matrices drop any drag or zoom left from the previous photo, and
                // refreshPhoto then shows the new one untransformed.
                TouchView.matrix = new Matrix();
                TouchView.savedMatrix = new Matrix();
                activity.refreshPhoto();
            } catch (Exception e) {
                // A failed decode, such as a missing file, ends here: bitmap keeps its old value
                // and the message goes to ErrorReport, whose Deferred is not awaited.
                ErrorReport.send(activity, "PhotoEditorActivity", e.toString());
            }
            // Placed after the try, so the dialog closes whichever way the load ended.
            activity.downLoadingDialog.dismiss();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new ApplyResultTask(this.loading, this.activity, completion);
        }
    }
}
