/*
 * Lets the user pick a frame from a tile strip, previews it, and starts the photo editor with that
 * pick. Tile taps arrive through FrameGallery.Listener and set frame, where 0 means no frame. The
 * action button reads frame when it builds the editor's intent.
 */
package com.mvltr.gardenphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.callbacks.ActionClickListener;
import app.callbacks.AdBannerLayoutListener;

public final class FrameActivity extends BannerActivity implements FrameGallery.Listener {
    public ImageView preview;
    /** The chosen frame's drawable id; 0 is no frame. */
    public int frame;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frame);
        addBanner(new AdBannerLayoutListener(this, 0));
        preview = findViewById(R.id.preview);
        FrameGallery gallery = findViewById(R.id.frames);
        gallery.listener = this;
        // frame_none goes last because the gallery's last tile is the one that clears the pick.
        gallery.setFrameIds(new int[]{R.drawable.frame_green, R.drawable.frame_brown, R.drawable.frame_blue, R.drawable.frame_none});
        findViewById(R.id.action).setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void onFrameSelected(int id) {
        frame = id;
        preview.setImageResource(id);
    }

    @Override
    public void onLastItemSelected() {
        frame = 0;
        preview.setImageDrawable(null);
    }

    public final void onActionClick() {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        // With no pick the extra is left out, so the editor falls back to its default of 0.
        if (frame != 0) {
            intent.putExtra("frame", frame);
        }
        startActivity(intent);
    }
}
