/*
 * Flips the editor's background panel between visible and gone, and then hides the brightness
 * panel so that the two are not left open together.
 */
package app.callbacks;

import android.view.View;

import com.mvltr.gardenphotoframes.PhotoEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleBackgroundClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    @Override
    public final void onClick(View view) {
        PhotoEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any exception, such as an unassigned panel field, is swallowed, and the remaining steps
        // are left undone.
        try {
            View view2 = activity.bgLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                throw null;
            }
            // 0 is View.VISIBLE. INVISIBLE (4) and GONE (8) both count as hidden, so a click makes
            // either state visible.
            boolean visible = view2.getVisibility() == 0;
            if (visible) {
                View view3 = activity.bgLayout;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                    throw null;
                }
                view3.setVisibility(8);
            } else {
                View view4 = activity.bgLayout;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                    throw null;
                }
                view4.setVisibility(0);
            }
            // The brightness panel is closed after the toggle either way. This mirrors the
            // brightness toggle in ActionClickListener, which closes the background panel.
            View view5 = activity.brightnessLayout;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            view5.setVisibility(8);
        } catch (Exception e) {
        }
    }

    public ToggleBackgroundClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
