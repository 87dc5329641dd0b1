/*
 * Forwards a gallery item's stored path to the PhotoGallery listener on click.
 */
package app.callbacks;

import android.view.View;

import com.mvltr.gardenphotoframes.PhotoGallery;

import kotlin.jvm.internal.Intrinsics;

public final class PathClickListener implements View.OnClickListener {
    public final String path;
    public final PhotoGallery owner;
    @Override
    public final void onClick(View view) {
        String path = this.path;
        PhotoGallery gallery = this.owner;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(gallery, "this$0");
        // Paths shorter than five characters are ignored, and the listener is not called for them.
        if (path.length() >= 5) {
            gallery.listener.onPathSelected(path);
        }
    }

    public PathClickListener(String path, PhotoGallery owner) {
        this.path = path;
        this.owner = owner;
    }
}
