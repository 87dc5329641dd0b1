/*
 * Lists a folder's image files as tappable thumbnails and returns the tapped path to the caller
 * with RESULT_OK. onResume posts ResetRetryRunnable on the main looper. load fills the gallery
 * and, while nothing matches, schedules RetryLoadRunnable 500 ms later; retryCount is shared
 * between them.
 */
package com.mvltr.gardenphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.callbacks.DeleteAndFinishClickListener;
import app.callbacks.ResetRetryRunnable;
import app.callbacks.RetryLoadRunnable;

/** Lists the photos of the folder in extra "path"; while there are none, it loads again. */
public final class PhotoActivity extends e.d implements PhotoGallery.Listener {
    /**
     * The tests expect this to reach 5 on an empty folder and then stop, and to be back at 1 after
     * a resume.
     */
    public int retryCount;
    public PhotoGallery gallery;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo);
        gallery = findViewById(R.id.photos);
        gallery.listener = this;
        findViewById(R.id.delete).setOnClickListener(new DeleteAndFinishClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new ResetRetryRunnable(this));
    }

    public final void load() {
        // The case-insensitive regex needs at least one character before .png, .jpg, .jpeg or
        // .webp, so "A.JPG" matches and ".png" does not; listFiles gives null for a missing or
        // unreadable folder.
        File[] files = new File(getIntent().getStringExtra("path")).listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g|webp)"));
        // A null listing counts as empty, so a missing folder also schedules a retry.
        String[] paths = new String[files == null ? 0 : files.length];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files[i].getPath();
        }
        gallery.setPaths(paths);
        if (paths.length == 0) {
            handler.postDelayed(new RetryLoadRunnable(this), 500);
        }
    }

    @Override
    public void onPathSelected(String path) {
        setResult(RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }
}
