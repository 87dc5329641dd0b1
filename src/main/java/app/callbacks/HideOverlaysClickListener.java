/*
 * Closes the editor's background and brightness panels after running the activity's tool-click
 * handler.
 */
package app.callbacks;

import android.view.View;

import com.mvltr.gardenphotoframes.PhotoEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideOverlaysClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    @Override
    public final void onClick(View view) {
        PhotoEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // onToolClick runs first. If it, or a null panel field, throws, the catch swallows the
            // exception and any panel not yet hidden keeps its visibility.
            activity.onToolClick();
            View view2 = activity.bgLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                throw null;
            }
            // 8 is View.GONE, so the panel is hidden and also gives up its layout space.
            view2.setVisibility(8);
            View view3 = activity.brightnessLayout;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            view3.setVisibility(8);
        } catch (Exception e) {
        }
    }

    public HideOverlaysClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
