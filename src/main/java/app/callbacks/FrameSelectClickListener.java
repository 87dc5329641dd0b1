/*
 * Click handler for the item at a fixed index in a FrameGallery. It reports either the frame id at
 * that index or a selection of the gallery's final item to the gallery's listener.
 */
package app.callbacks;

import android.view.View;

import com.mvltr.gardenphotoframes.FrameGallery;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSelectClickListener implements View.OnClickListener {
    public final int index;
    public final FrameGallery frames;
    @Override
    public final void onClick(View view) {
        FrameGallery gallery = this.frames;
        Intrinsics.checkNotNullParameter(gallery, "this$0");
        // The last item is not a frame and gets its own callback
        if (this.index < gallery.frameIds.length - 1) {
            gallery.listener.onFrameSelected(gallery.frameIds[this.index]);
        } else {
            gallery.listener.onLastItemSelected();
        }
    }

    public FrameSelectClickListener(int index, FrameGallery frames) {
        this.index = index;
        this.frames = frames;
    }
}
