/*
 * Builds one tappable image tile per frame drawable and reports taps to a Listener. Each tile's
 * FrameSelectClickListener gets the tile's index and the gallery itself.
 */
package com.mvltr.gardenphotoframes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.FrameSelectClickListener;

/** A strip of frame tiles; the last entry is not a frame but the "None" tile. */
public final class FrameGallery extends LinearLayout {
    public int[] frameIds;
    public Listener listener;

    public interface Listener {
        void onFrameSelected(int id);

        void onLastItemSelected();
    }

    public FrameGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setFrameIds(int[] ids) {
        frameIds = ids;
        // Tiles are appended without clearing existing children, so the strip is filled once. The
        // index i lets the last entry be told apart from the frames.
        for (int i = 0; i < ids.length; i++) {
            ImageView tile = new ImageView(getContext());
            tile.setImageResource(ids[i]);
            tile.setOnClickListener(new FrameSelectClickListener(i, this));
            addView(tile, 200, 200);
        }
    }
}
