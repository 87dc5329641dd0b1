/*
 * Deletes the file or directory tree named by the PhotoActivity's path extra. It then finishes the
 * activity with RESULT_OK and returns the activity's own intent carrying the same path.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.mvltr.gardenphotoframes.PhotoActivity;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAndFinishClickListener implements View.OnClickListener {
    public final PhotoActivity activity;
    @Override
    public final void onClick(View view) {
        PhotoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        File file = new File(activity.getIntent().getStringExtra("path"));
        if (file.exists()) {
            // Walk the tree and delete every entry, tracking whether all of them are gone
            Iterator<File> it = FilesKt.walkBottomUp(file).iterator();
            boolean allDeleted = true;
            while (it.hasNext()) {
                File f = it.next();
                // A delete that returns false still counts as done when the entry no longer
                // exists. Walking bottom-up empties each directory before its own delete is tried.
                if ((f.delete() || !f.exists()) && allDeleted) {
                    continue;
                }
                allDeleted = false;
            }
        }
        // The result reuses the launching intent and rewrites the path extra with its current
        // value. setResult(-1) is RESULT_OK and is sent even when the file was missing or not
        // fully deleted.
        Intent intent = activity.getIntent();
        intent.putExtra("path", activity.getIntent().getStringExtra("path"));
        activity.setResult(-1, intent);
        activity.finish();
    }

    public DeleteAndFinishClickListener(PhotoActivity activity) {
        this.activity = activity;
    }
}
