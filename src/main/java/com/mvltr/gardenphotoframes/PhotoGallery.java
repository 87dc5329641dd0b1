/*
 * Shows each given path as a 200 by 200 tile decoded at reduced size. A tap passes that tile's
 * path through PathClickListener to the Listener.
 */
package com.mvltr.gardenphotoframes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.PathClickListener;

/** A strip of photos, each decoded small; a tap hands its path on. */
public final class PhotoGallery extends LinearLayout {
    public Listener listener;

    public interface Listener {
        void onPathSelected(String path);
    }

    public PhotoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setPaths(String[] paths) {
        // Clearing first lets PhotoActivity call this again on every retry without stacking tiles.
        removeAllViews();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 keeps every eighth pixel each way, so an 800 by 600 photo decodes to
        // 100 by 75; a file that won't decode gives a null bitmap and an empty tile.
        options.inSampleSize = 8;
        for (String path : paths) {
            ImageView tile = new ImageView(getContext());
            tile.setImageBitmap(BitmapFactory.decodeFile(path, options));
            tile.setOnClickListener(new PathClickListener(path, this));
            addView(tile, 200, 200);
        }
    }
}
